/*
 * Shows or hides the main screen's banner to match the result of its ad load. It keeps a reference
 * to the activity, but only the banner is used.
 */
package ringtone;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class MainBannerAdListener extends AdListener {
    /**
     * The view whose visibility both load callbacks change.
     */
    final AdView banner;
    final ActivityMain main;

    MainBannerAdListener(ActivityMain activityMain, AdView adView) {
        this.main = activityMain;
        this.banner = adView;
    }

    /**
     * The banner appears only from onAdLoaded. From onAdFailedToLoad it becomes GONE and frees its
     * layout space.
     */
    @Override
    public void onAdLoaded() {
        this.banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.banner.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }
}
