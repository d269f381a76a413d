/*
 * Robolectric tests of the launch flow and the home screen. Each test builds screens through Host,
 * which idles the main looper after starting them, so posted work has run before the asserts. Ads
 * are off by default, and a test turns them on with AdRequest.setFill(true) before starting a
 * screen. Dialog, menu and row clicks are checked through the intents the screen starts, as the
 * shadow records them.
 */
package ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import premium.ringtones.sound.llc.hindi.song.ring.R;

/** The splash, then home: its toolbar, banners, rows, sharing and rating. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void noAdServer() {
        AdRequest.setFill(false);
    }

    @Test
    public void splashOpensHomeAfterThreeSeconds() throws Exception {
        Activity splash = Host.launch();
        assertTrue(splash instanceof ActivitySplash);
        // Real time, not looper time: the splash's timer runs on its own thread, so only sleeping
        // lets it advance; at 2.5 s the splash must still be open.
        Thread.sleep(2500);
        Host.idle();
        assertFalse(splash.isFinishing());

        // runOut keeps sleeping and idling until the splash finishes, up to 10 s, then returns the
        // intent it started.
        Intent next = Host.runOut(splash);
        assertTrue(splash.isFinishing());
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashShowsLoadedInterstitialThenHomeOnceClosed() throws Exception {
        AdRequest.setFill(true);
        Activity splash = Host.launch();
        assertTrue(RingtoneCatalog.interstitialAd.isLoaded());

        Intent next = Host.runOut(splash);
        // Loaded at launch and not loaded after the splash runs out: the test takes that change as
        // proof the interstitial was shown before home opened.
        assertFalse("the ad was shown", RingtoneCatalog.interstitialAd.isLoaded());
        assertTrue(splash.isFinishing());
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeShowsToolbarRowsAndImageWhenBannerFails() throws Exception {
        // Home is opened from the intent the splash really started rather than built directly, so
        // this also checks which screen the splash targets.
        ActivityHome home = (ActivityHome) Host.open(Host.runOut(Host.launch()));
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertNotNull(home.getSupportActionBar());
        // An empty title with the app name as subtitle, set on the toolbar that the activity uses
        // as its action bar.
        assertEquals("", toolbar.getTitle().toString());
        assertEquals(home.getString(R.string.app_name), toolbar.getSubtitle());
        assertEquals(View.VISIBLE, home.findViewById(R.id.nativeImageView).getVisibility());
        int primary = home.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, ((TextView) home.findViewById(R.id.textName1)).getCurrentTextColor());
        assertEquals(primary, ((TextView) home.findViewById(R.id.textName2)).getCurrentTextColor());
    }

    @Test
    public void loadedBannerHidesImage() {
        AdRequest.setFill(true);
        ActivityHome home = home();
        // INVISIBLE rather than GONE, so the image keeps its space in the layout when a banner
        // loads.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.nativeImageView).getVisibility());
    }

    @Test
    public void firstRowOpensRingtoneList() {
        ActivityHome home = home();
        home.findViewById(R.id.goMain1).performClick();
        assertEquals(ActivityMain.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondRowOpensStorePage() {
        ActivityHome home = home();
        home.findViewById(R.id.goMain2).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(home.getString(R.string.account_url)), page.getData());

        // With no app for the page, the system chooser takes the same intent.
        handledBy(home, new Intent(Intent.ACTION_CHOOSER), "android", "com.android.internal.app.ChooserActivity");
        // With this on, Robolectric throws ActivityNotFoundException for an intent that no
        // registered activity resolves; only the chooser is registered, so the page intent fails
        // and the tap must fall back to a chooser wrapping it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.goMain2).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(page.getData(), chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData());
    }

    @Test
    public void shareAppFromHomeAndList() {
        // Both screens carry the same share item in their toolbar menus and must build the same
        // text.
        for (Class<? extends Activity> screen : new Class[]{ActivityHome.class, ActivityMain.class}) {
            Activity activity = Host.start(screen);
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            assertTrue(toolbar.getMenu().performIdentifierAction(R.id.share_app, 0));
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            // The text is the share line, a space, the app name, a blank line, then the share link
            // followed directly by the package name.
            String expected = activity.getString(R.string.share_text) + " " + activity.getString(R.string.app_name) + "\n\n"
                    + activity.getString(R.string.share_link) + activity.getPackageName();
            assertEquals(expected, share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void backAsksForRatingUntilRated() {
        ActivityHome home = home();
        // The first back press shows the rating dialog instead of finishing the screen.
        AlertDialog dialog = back(home);
        assertFalse(home.isFinishing());
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals(home.getString(R.string.rate_title) + " " + home.getString(R.string.app_name), title.getText().toString());
        assertEquals(home.getString(R.string.rate_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rating opens the store's market page for this package; after that a back press finishes
        // at once, so the rated state outlives the dialog.
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), store.getData());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateOpensStoreLinkWhenNoAppTakesMarket() {
        ActivityHome home = home();
        String link = home.getString(R.string.share_link) + home.getPackageName();
        // Only the web store link resolves here, so the market intent fails under checkActivities
        // and the tap must start the link instead.
        handledBy(home, new Intent(Intent.ACTION_VIEW, Uri.parse(link)), "browser", "browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Host.click(back(home).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Uri.parse(link), shadowOf(home).getNextStartedActivity().getData());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void laterLeavesWithoutSettingTheFlag() {
        ActivityHome home = home();
        // Later finishes the screen straight away and starts nothing.
        Host.click(back(home).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(home.isFinishing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // A fresh home in the same test still asks on back, so choosing later left the rating
        // prompt in place.
        ActivityHome again = home();
        back(again);
        assertFalse(again.isFinishing());
    }

    private static ActivityHome home() {
        return Host.start(ActivityHome.class);
    }

    /** An installed activity that takes intent, as the package manager would list it. */
    private static void handledBy(ActivityHome home, Intent intent, String packageName, String activity) {
        // A bare ResolveInfo holding only the package and activity names is enough for the shadow
        // package manager to report the intent as resolvable.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activity;
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private static AlertDialog back(ActivityHome home) {
        home.onBackPressed();
        // The dialog is the support library's AlertDialog, so its title is found under the
        // appcompat alertTitle id.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
