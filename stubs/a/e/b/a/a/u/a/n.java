// Stand-in for the ad SDK's overlay launcher: starts the overlay activity's intent. Where no such
// activity is installed, startActivity throws and the caller handles it.
package a.e.b.a.a.u.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class n {
    public static final String OVERLAY_ACTIVITY = "com.google.android.gms.ads.AdActivity";

    public static void a(Context context, AdOverlayInfoParcel overlayInfo, boolean newTaskAllowed) {
        Intent intent = new Intent().setClassName(context, OVERLAY_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
