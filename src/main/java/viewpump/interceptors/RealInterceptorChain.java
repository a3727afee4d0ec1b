/*
 * Passes an inflate request down a list of ViewPump interceptors. Each proceed call hands the
 * interceptor at index a new chain positioned one step further, so that interceptor can call
 * proceed in turn to reach the next. The chain itself never changes; each step builds a new object
 * rather than advancing a counter.
 */
package viewpump.interceptors;

import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * A concrete interceptor chain that carries the entire interceptor chain: all the interceptors in the chain, the
 * current position within the chain, and the request.
 */
public final class RealInterceptorChain implements Interceptor.Chain {
    public final List<Interceptor> interceptors;
    public final int index;
    public final InflateRequest request;

    public RealInterceptorChain(List<? extends Interceptor> interceptors, int index, InflateRequest request) {
        if (interceptors == null) {
            Intrinsics.checkNotNullParameter(interceptors, "interceptors");
            throw null;
        }
        if (request == null) {
            Intrinsics.checkNotNullParameter(request, "request");
            throw null;
        }

        this.interceptors = (List<Interceptor>) interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public InflateRequest request() {
        return request;
    }

    @Override
    public InflateResult proceed(InflateRequest request) {
        if (request == null) {
            Intrinsics.checkNotNullParameter(request, "request");
            throw null;
        }

        // Past the last interceptor there is nothing to hand off to: with two interceptors,
        // proceed works at index 0 and 1 and fails at index 2. The last interceptor must produce a
        // result without proceeding.
        if (index >= interceptors.size()) throw new AssertionError("no interceptors added to the chain");

        // call the next interceptor in the chain.
        final RealInterceptorChain next = new RealInterceptorChain(interceptors, index + 1, request);
        final Interceptor interceptor = interceptors.get(index);
        final InflateResult response = interceptor.intercept(next);

        return response;
    }

}
