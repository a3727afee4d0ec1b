package app.lang.functions;

public interface UnaryFunction<T, R> {
}
