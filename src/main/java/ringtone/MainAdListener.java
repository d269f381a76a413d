package ringtone;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class MainAdListener extends AdListener {
    final ActivityMain main;

    MainAdListener(ActivityMain activityMain) {
        this.main = activityMain;
    }

    @Override
    public void onAdClosed() {
        // Loads a fresh request when the ad closes, so the shared interstitial can be shown again
        // later.
        RingtoneCatalog.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }
}
