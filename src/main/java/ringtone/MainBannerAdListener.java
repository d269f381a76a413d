package ringtone;

import android.view.View;

import com.google.android.gms.ads.AdView;

class MainBannerAdListener extends com.google.android.gms.ads.b_2 {
    final AdView banner;
    final ActivityMain main;

    MainBannerAdListener(ActivityMain activityMain, AdView adView) {
        this.main = activityMain;
        this.banner = adView;
    }

    /**
     * The banner appears only from d(). From a(int) it becomes GONE and frees its layout space.
     */
    @Override
    public void d() {
        this.banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int i) {
        this.banner.setVisibility(View.GONE);
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }
}
