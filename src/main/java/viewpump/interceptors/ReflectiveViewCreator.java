/*
 * Last-resort view factory: it loads the view class by name and builds it through reflection. It
 * prefers the (Context, AttributeSet) constructor and falls back to the (Context) constructor when
 * the class lacks the first. The two signature arrays are the parameter lists searched for.
 */
package viewpump.interceptors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.github.inflationx.viewpump.FallbackViewCreator;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Creates views using {@link Class#getConstructor}.
 */
public final class ReflectiveViewCreator implements FallbackViewCreator {
    public static final Class<?>[] contextSignature = {Context.class};
    public static final Class<?>[] contextAttrsSignature = {Context.class, AttributeSet.class};

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        try {
            // name must be a fully qualified class name; a class that is not a View makes
            // asSubclass throw ClassCastException, which is rethrown below.
            Class<? extends View> clazz = Class
                    .forName(name)
                    .asSubclass(View.class);

            try {
                Constructor<? extends View> constructor =
                        clazz.getConstructor(contextAttrsSignature);
                constructor.setAccessible(true);
                return constructor.newInstance(context, attrs);
            } catch (NoSuchMethodException e) {
                // fall back to the context-only constructor.
            }

            Constructor<? extends View> constructor =
                    clazz.getConstructor(contextSignature);
            constructor.setAccessible(true);
            return constructor.newInstance(context);
        } catch (Exception e) {
            // The listed reflection failures are logged and yield null; every other exception that
            // can reach here is unchecked and is rethrown unchanged.
            if (e instanceof ClassNotFoundException
                    || e instanceof NoSuchMethodException
                    || e instanceof IllegalAccessException
                    || e instanceof InstantiationException
                    || e instanceof InvocationTargetException) {
                e.printStackTrace();
            } else {
                throw (RuntimeException) e;
            }
        }
        return null;
    }
}
