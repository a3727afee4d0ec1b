// Stand-in for the ad SDK's start-up (MainActivity's initialise call): marks the SDK initialised
// and tells the listener, with no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** The status handed to the listener; null until initialised. */
    public static InitializationStatus status;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        status = new InitializationStatus() {
        };
        // The listener runs at once in this stub; the real SDK reports completion later.
        listener.onInitializationComplete(status);
    }
}
