// Stand-in for the ad SDK's holder of its internal services; B.b is the overlay launcher.
package a.e.b.a.a.u;

import a.e.b.a.a.u.a.n;

public final class r {
    public static final r B = new r();

    public final n b = new n();
}
