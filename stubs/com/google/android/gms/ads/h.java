// Stand-in for the ads SDK's interstitial (the SDK is not rebuilt here): it is loaded only when
// requests are filled, and showing it reports e() then a(), as if the ad were shown and closed.
package com.google.android.gms.ads;

import android.content.Context;

public final class h {
    private b_2 listener;
    private boolean loaded;

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        d_2.answer(() -> {
            loaded = d_2.fill;
            d_2.report(listener);
        });
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad; it is then no longer loaded. */
    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.e();
            listener.a();
        }
    }
}
