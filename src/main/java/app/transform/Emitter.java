package app.transform;

import app.Function;

/**
 * Adds no members; any Emitter passes wherever a Sink or Function is expected.
 */
public interface Emitter<R> extends Sink<R>, Function<R> {
}
