package app;

public interface Function<R> {
}
