package app.transform;

public interface Sink<R> {
}
