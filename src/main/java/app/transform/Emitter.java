package app.transform;

import kotlin.Function;
import kotlin.reflect.KCallable;

/**
 * Adds no members; any Emitter passes wherever a KCallable or Function is expected.
 */
public interface Emitter<R> extends KCallable<R>, Function<R> {
}
