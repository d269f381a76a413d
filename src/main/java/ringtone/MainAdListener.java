package ringtone;

import com.google.android.gms.ads.d_2;

class MainAdListener extends com.google.android.gms.ads.b_2 {
    final ActivityMain main;

    MainAdListener(ActivityMain activityMain) {
        this.main = activityMain;
    }

    @Override
    public void a() {
        // Loads a fresh request in a(), so the shared interstitial can be shown again later.
        RingtoneCatalog.interstitialAd.a(new d_2.a_2().a());
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void e() {
    }
}
