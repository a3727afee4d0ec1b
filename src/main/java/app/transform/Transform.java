package app.transform;

import kotlin.jvm.functions.Function1;

public interface Transform<T, R> extends Pipe<R>, Function1<T, R> {

  /**
   * Mapper is neither a Pipe nor a Transform; it is a KCallable through Writer.
   */
  interface Mapper<T, R> extends Pipe.Writer<R>, Function1<T, R> {
  }
}
