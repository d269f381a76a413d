// Stand-in for the ads SDK's ad request and its builder (the SDK is not rebuilt here).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    /** The SDK's error code for a request that no ad filled. */
    static final int NO_FILL = 3;
    /** No ad server is reachable here, so every request fails until a test calls setFill(true). */
    static boolean fill;

    public static void setFill(boolean fill) {
        AdRequest.fill = fill;
    }

    /** Answers on the main looper, after the caller's own set-up, as the SDK does. */
    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Tells the listener, if one is set, that the request was filled, or else that it failed. */
    static void report(AdListener listener) {
        if (listener == null) {
            return;
        }
        if (fill) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(NO_FILL);
        }
    }

    public static final class Builder {
        /**
         * The request holds no settings in this stub, while the real builder also takes keywords,
         * test devices and other targeting.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
