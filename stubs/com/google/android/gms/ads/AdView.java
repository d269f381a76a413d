// Stand-in for the ads SDK's banner view (the SDK is not rebuilt here): it shows nothing, and a
// load reports onAdLoaded when requests are filled, else onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No ad size or ad unit id is needed here, unlike the real AdView, which needs both before
     * loading.
     */
    public void loadAd(AdRequest request) {
        AdRequest.answer(() -> AdRequest.report(listener));
    }
}
