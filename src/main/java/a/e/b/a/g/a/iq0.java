/*
 * Reads overlay info from the held hm at call time and passes it, with the caller's context and
 * true, to n.a.
 */
package a.e.b.a.g.a;

import android.content.Context;

import a.e.b.a.a.u.a.n;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class iq0 implements x90 {
    public final hm overlayInfo;

    public iq0(hm overlayInfo) {
        this.overlayInfo = overlayInfo;
    }

    @Override
    public final void a(boolean flag, Context context) {
        try {
            // get() must yield an AdOverlayInfoParcel, since a failed cast is swallowed like any
            // other exception.
            n.a(context, (AdOverlayInfoParcel) overlayInfo.get(), true);
        } catch (Exception e) {
            // Failures while opening the overlay are ignored.
        }
    }
}
