// Stand-in for the ads SDK's ad listener (the SDK is not rebuilt here): each callback does nothing unless a subclass overrides it.
package com.google.android.gms.ads;

public class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The request failed with this error code. */
    public void a(int errorCode) {
    }

    /** The user left the app from the ad. */
    public void c() {
    }

    /** The ad was loaded. */
    public void d() {
    }

    /** The ad was opened. */
    public void e() {
    }
}
