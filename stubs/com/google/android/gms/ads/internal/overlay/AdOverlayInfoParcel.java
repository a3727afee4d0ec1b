// Stand-in for the ad SDK's AdOverlayInfoParcel: what the overlay launcher opens.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
}
