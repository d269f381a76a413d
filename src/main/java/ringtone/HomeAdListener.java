package ringtone;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;

import premium.ringtones.sound.llc.hindi.song.ring.R;

/**
 * Ties nativeImageView to the large banner. onAdFailedToLoad sets it to 0 (VISIBLE); onAdLoaded
 * sets it to 4 (INVISIBLE), which keeps its space.
 */
class HomeAdListener extends AdListener {
    final ActivityHome home;

    HomeAdListener(ActivityHome activityHome) {
        this.home = activityHome;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        ((ImageView) this.home.findViewById(R.id.nativeImageView)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        ((ImageView) this.home.findViewById(R.id.nativeImageView)).setVisibility(View.INVISIBLE);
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
