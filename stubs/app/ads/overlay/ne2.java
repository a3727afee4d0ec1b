// Stand-in for the ad SDK's start-up (MainActivity's initialise call): marks the SDK initialised
// and tells the listener, with no network.
package app.ads.overlay;

import android.content.Context;

import a.e.b.a.a.t.b_2;
import a.e.b.a.a.t.c_2;

public final class ne2 {
    private static final ne2 INSTANCE = new ne2();

    /** The status handed to the listener; null until initialised. */
    public b_2 status;

    public static ne2 b() {
        return INSTANCE;
    }

    public void a(Context context, String appId, c_2 listener) {
        status = new b_2();
        listener.a(status);
    }
}
