package ringtone;

class SplashAdListener extends com.google.android.gms.ads.b_2 {
    final ActivitySplash splash;

    SplashAdListener(ActivitySplash activitySplash) {
        this.splash = activitySplash;
    }

    /**
     * Only a() is overridden. Home opens solely from it once the splash has shown the ad.
     */
    @Override
    public void a() {
        this.splash.openHome();
    }
}
