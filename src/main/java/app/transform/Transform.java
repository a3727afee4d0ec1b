package app.transform;

import app.lang.functions.UnaryFunction;

public interface Transform<T, R> extends Pipe<R>, UnaryFunction<T, R> {

  /**
   * Mapper is neither a Pipe nor a Transform; it is a Sink through Writer.
   */
  interface Mapper<T, R> extends Pipe.Writer<R>, UnaryFunction<T, R> {
  }
}
