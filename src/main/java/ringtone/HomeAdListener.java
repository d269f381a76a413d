package ringtone;

import android.widget.ImageView;

import premium.ringtones.sound.llc.hindi.song.ring.R;

/**
 * Ties nativeImageView to the large banner. a(int) sets it to 0 (VISIBLE); d() sets it to 4
 * (INVISIBLE), which keeps its space.
 */
class HomeAdListener extends com.google.android.gms.ads.b_2 {
    final ActivityHome home;

    HomeAdListener(ActivityHome activityHome) {
        this.home = activityHome;
    }

    @Override
    public void a(int i) {
        ((ImageView) this.home.findViewById(R.id.nativeImageView)).setVisibility(0);
    }

    @Override
    public void d() {
        ((ImageView) this.home.findViewById(R.id.nativeImageView)).setVisibility(4);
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
