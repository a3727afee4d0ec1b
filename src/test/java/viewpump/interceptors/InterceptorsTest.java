/*
 * Tests the ViewPump interceptor chain in this package. The first test expects
 * RealInterceptorChain to run the interceptors in list order from its start index, and
 * ViewCreationInterceptor to end the chain by creating the view through the request's
 * ReflectiveViewCreator. Running past the list, a null request, and class names that are unknown
 * or not views each have an expected outcome.
 */
package viewpump.interceptors;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {

    /** A view with only the Context constructor. */
    public static class ContextOnlyView extends View {
        public ContextOnlyView(Context context) {
            super(context);
        }
    }

    static InflateRequest request(String name) {
        // No attributes and no parent; the application serves as the context.
        return new InflateRequest(name, RuntimeEnvironment.getApplication(), null, null, new ReflectiveViewCreator());
    }

    static InflateResult inflate(String name) {
        InflateRequest request = request(name);
        // A chain holding only the creating interceptor, started at index 0.
        return new RealInterceptorChain(Collections.singletonList(new ViewCreationInterceptor()), 0, request).proceed(request);
    }

    @Test
    public void chainRunsInterceptorsInOrderThenFails() {
        final List<String> order = new ArrayList<>();
        Interceptor first = chain -> {
            order.add("first");
            return chain.proceed(chain.request());
        };
        List<Interceptor> interceptors = Arrays.asList(first, new ViewCreationInterceptor());
        InflateRequest request = request(TextView.class.getName());
        InflateResult result = new RealInterceptorChain(interceptors, 0, request).proceed(request);
        // The first interceptor runs exactly once, before the creator builds the TextView.
        assertEquals(Collections.singletonList("first"), order);
        assertTrue(result.view() instanceof TextView);
        assertEquals(TextView.class.getName(), result.name());

        try {
            // Index 2 equals the list size, one past the last interceptor, so proceed fails with
            // that AssertionError.
            new RealInterceptorChain(interceptors, 2, request).proceed(request);
            fail();
        } catch (AssertionError expected) {
            assertEquals("no interceptors added to the chain", expected.getMessage());
        }
        try {
            // A null request is rejected while the chain is being constructed.
            new RealInterceptorChain(interceptors, 0, null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void viewsAreCreatedByClassName() {
        assertTrue(inflate(ContextOnlyView.class.getName()).view() instanceof ContextOnlyView);
        // An unknown class name yields a result with a null view that still carries the requested
        // name.
        InflateResult unknown = inflate("no.such.View");
        assertNull(unknown.view());
        assertEquals("no.such.View", unknown.name());
        try {
            // A class that exists but is not a View throws ClassCastException.
            inflate("java.lang.String");
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
