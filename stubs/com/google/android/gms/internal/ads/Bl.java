// Stand-in for the ads SDK's logger (the SDK is not rebuilt here): it writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Bl {
    private static final String TAG = "Ads";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void b(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
