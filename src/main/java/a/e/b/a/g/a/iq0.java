package a.e.b.a.g.a;

import android.content.Context;

import a.e.b.a.a.u.a.n;
import a.e.b.a.a.u.r;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class iq0 implements x90 {
    public final hm a_5;

    public iq0(hm overlayInfo) {
        this.a_5 = overlayInfo;
    }

    @Override
    public final void a(boolean flag, Context context) {
        hm overlayInfo = this.a_5;
        try {
            n launcher = r.B.b;
            // Assumes get() returns an AdOverlayInfoParcel; a failed cast is swallowed by the
            // catch like any other exception.
            n.a(context, (AdOverlayInfoParcel) overlayInfo.get(), true);
        } catch (Exception e) {
            // Failures while opening the overlay are ignored.
        }
    }
}
