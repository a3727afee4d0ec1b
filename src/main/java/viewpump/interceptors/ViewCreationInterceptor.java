package viewpump.interceptors;

import android.view.View;

import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the view with the request's fallback view creator and wraps it in an {@link InflateResult}, naming the
 * result after the created view's class, or after the requested name when no view was created.
 */
public final class ViewCreationInterceptor implements Interceptor {

    /**
     * Nothing goes on to proceed(), so any interceptor listed after this one is never reached. The
     * result is named after the created view's class, or after the requested name when no view was
     * created.
     */
    @Override
    public InflateResult intercept(Interceptor.Chain chain) {
        // checkNotNullParameter throws for the null chain; the following throw null only satisfies
        // the compiler's flow analysis.
        if (chain == null) {
            Intrinsics.checkNotNullParameter(chain, "chain");
            throw null;
        }

        // Reads the field directly, so the chain must be a RealInterceptorChain; any other Chain
        // fails with ClassCastException.
        final InflateRequest request = ((RealInterceptorChain) chain).request;
        View view = request.fallbackViewCreator().onCreateView(
                request.parent(), request.name(), request.context(), request.attrs());

        String viewName;
        if (view != null) {
            viewName = view.getClass().getName();
        } else {
            viewName = request.name();
        }
        return new InflateResult(view, viewName, request.context(), request.attrs());
    }
}
