/*
 * Home screen. It sets up the toolbar, loads two banners, colours two labels and gives two tiles
 * click listeners, one opening ActivityMain and one opening a page. Back presses go through a
 * rating dialog until the Preferences flag under RingtoneCatalog.rateKey is true. RateYesListener
 * sets that flag, and RateLaterListener only finishes the activity. The menu offers only sharing,
 * through ActivityMain.shareApp.
 */
package ringtone;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import premium.ringtones.sound.llc.hindi.song.ring.R;

public class ActivityHome extends AppCompatActivity {
    /**
     * Created at the end of onCreate. onBackPressed reads it, and RateYesListener writes the rate
     * flag through it.
     */
    Preferences prefs;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            toolbar.setSubtitle(getString(R.string.app_name));
            setSupportActionBar(toolbar);
        }
        // Only this banner gets a HomeAdListener, which shows or hides a placeholder image
        // depending on whether the ad loaded.
        AdView adView = (AdView) findViewById(R.id.adViewLarge);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new HomeAdListener(this));
        ((AdView) findViewById(R.id.adViewSmart)).loadAd(new AdRequest.Builder().build());
        ((TextView) findViewById(R.id.textName1)).setTextColor(ContextCompat.getColor(getApplication(), R.color.colorPrimary));
        ((TextView) findViewById(R.id.textName2)).setTextColor(ContextCompat.getColor(getApplication(), R.color.colorPrimary));
        ((RelativeLayout) findViewById(R.id.goMain1)).setOnClickListener(new OpenMainListener(this));
        ((RelativeLayout) findViewById(R.id.goMain2)).setOnClickListener(new OpenAccountListener(this));
        this.prefs = new Preferences(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Until the flag is true, every back press opens the dialog instead of leaving. Choosing
        // later finishes the activity but leaves the flag unset, so the dialog comes back on a
        // later visit.
        if (this.prefs.getFlag(RingtoneCatalog.rateKey)) {
            super.onBackPressed();
        } else {
            showRateDialog();
        }
    }

    void showRateDialog() {
        // The title is the rate title and the app name joined by one space.
        String title = getResources().getString(R.string.rate_title) + " " + getResources().getString(R.string.app_name);
        String message = getResources().getString(R.string.rate_msg);
        // Both buttons are given, so the dialog offers rating or finishing the screen.
        ActivityMain.showDialog(this, title, message, getResources().getString(R.string.rate_ok), new RateYesListener(this), getResources().getString(R.string.rate_later), new RateLaterListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_only, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the share item is handled here. Any other id goes to the superclass.
        if (menuItem.getItemId() != R.id.share_app) {
            return super.onOptionsItemSelected(menuItem);
        }
        ActivityMain.shareApp(this);
        return true;
    }
}
