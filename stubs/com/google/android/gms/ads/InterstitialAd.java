// Stand-in for the ads SDK's interstitial (the SDK is not rebuilt here): it is loaded only when
// requests are filled, and showing it reports onAdOpened then onAdClosed, as if the ad were shown
// and closed.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored, and loadAd works without one, while the real SDK throws when no ad unit
     * id is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer(() -> {
            loaded = AdRequest.fill;
            AdRequest.report(listener);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad; it is then no longer loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
