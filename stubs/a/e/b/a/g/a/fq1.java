// Stand-in for the ad SDK's internal throwable helper that iq1 extends.
package a.e.b.a.g.a;

import java.io.PrintWriter;

public abstract class fq1 {
    public abstract void a(Throwable throwable, PrintWriter printWriter);

    public abstract void a(Throwable throwable, Throwable suppressed);
}
