package app.transform;

import kotlin.reflect.KCallable;

public interface Pipe<R> extends KCallable<R> {

  interface Reader<R> {
  }

  /**
   * A Writer is also a Reader and an Emitter, hence a KCallable.
   */
  interface Writer<R> extends Reader<R>, Emitter<R> {
  }
}
