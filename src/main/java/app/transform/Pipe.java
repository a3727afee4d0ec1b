package app.transform;

public interface Pipe<R> extends Sink<R> {

  interface Reader<R> {
  }

  /**
   * A Writer is also a Reader and an Emitter, hence a Sink.
   */
  interface Writer<R> extends Reader<R>, Emitter<R> {
  }
}
