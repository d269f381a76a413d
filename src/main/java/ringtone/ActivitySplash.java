/*
 * Splash screen. It loads the shared interstitial and starts a thread that waits three seconds.
 * Then, on the UI thread, it either shows the ad or opens the home screen. When the ad is shown,
 * SplashAdListener opens home as the ad closes, so home is reached by exactly one of these two
 * paths.
 */
package ringtone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import premium.ringtones.sound.llc.hindi.song.ring.R;

public class ActivitySplash extends Activity {
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for a 32-bit RGBA window surface.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash);
        RingtoneCatalog.interstitialAd = new InterstitialAd(this);
        RingtoneCatalog.interstitialAd.setAdUnitId(getString(R.string.adFull));
        RingtoneCatalog.interstitialAd.loadAd(new AdRequest.Builder().build());
        RingtoneCatalog.interstitialAd.setAdListener(new SplashAdListener(this));
        new SplashTimer().start();
    }

    void openHome() {
        // Finishing the splash first keeps it out of the back stack, so back from home does not
        // return here.
        finish();
        startActivity(new Intent(this, ActivityHome.class));
    }

    @Override
    public void onBackPressed() {
        finish();
        // Ends the whole process, not just this activity.
        System.exit(0);
    }

    /**
     * Sleeping on this worker thread keeps the UI thread free during the wait.
     */
    private class SplashTimer extends Thread {

        long delayMillis = 3000;

        class NavigateHomeRunnable implements Runnable {
            NavigateHomeRunnable() {
            }

            @Override
            public void run() {
                // If the ad has not loaded by the time the wait ends, it is skipped and home opens
                // straight away.
                if (RingtoneCatalog.interstitialAd.isLoaded()) {
                    RingtoneCatalog.interstitialAd.show();
                } else {
                    ActivitySplash.this.openHome();
                }
            }
        }

        @Override
        public void run() {
            try {
                Thread.sleep(this.delayMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Because this runs in finally, navigation still happens even if the sleep is
                // interrupted.
                ActivitySplash.this.runOnUiThread(new NavigateHomeRunnable());
            }
        }
    }
}
