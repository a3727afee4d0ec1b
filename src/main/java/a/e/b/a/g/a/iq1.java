/*
 * Fills fq1's two hooks directly with Throwable's own printing and suppression methods.
 */
package a.e.b.a.g.a;

import java.io.PrintWriter;

public final class iq1 extends fq1 {

    @Override
    public final void a(Throwable throwable, PrintWriter printWriter) {
        throwable.printStackTrace(printWriter);
    }

    @Override
    public final void a(Throwable throwable, Throwable suppressed) {
        // Throws if suppressed is null or throwable itself.
        throwable.addSuppressed(suppressed);
    }
}
