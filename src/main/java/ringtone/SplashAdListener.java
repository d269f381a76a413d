package ringtone;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final ActivitySplash splash;

    SplashAdListener(ActivitySplash activitySplash) {
        this.splash = activitySplash;
    }

    /**
     * Only onAdClosed is overridden. Home opens solely from it once the splash has shown the ad.
     */
    @Override
    public void onAdClosed() {
        this.splash.openHome();
    }
}
