/*
 * Robolectric tests of the ringtone list: row contents, play and stop, the end of a track, leaving
 * the screen, and when the interstitial shows. RingtoneCatalog.ringtoneMode acts as a counter the
 * tests read: the four taps in fifthPlay each raise it by one, a loaded interstitial shows on the
 * fifth, and leaving sets it to 20 and withholds the ad. Rows are inspected through Host.row, by
 * their button drawables and equalizer bars.
 */
package ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import premium.ringtones.sound.llc.hindi.song.ring.R;

/** The ringtone list: rows, play and stop, the interstitial between plays, leaving. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {
    /**
     * Every tone reports 2000 ms; endOfTrackResetsRows idles 100 ms past that so the completion is
     * due.
     */
    private static final int TRACK_MILLIS = 2000;

    @Before
    public void reset() {
        AdRequest.setFill(false);
        // Application statics outlive Robolectric's per-test reset, so the mode and the playing
        // path are set back before every test.
        RingtoneCatalog.ringtoneMode = 1;
        RingtoneAdapter.playingPath = null;
        // The device's decoder: every raw tone lasts TRACK_MILLIS.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MILLIS, 0));
    }

    @Test
    public void listShowsEveryTitleWithPlayButton() {
        ActivityMain main = Host.start(ActivityMain.class);
        String[] titles = main.getResources().getStringArray(R.array.show_ringtone);
        // Comparing the child count, not the adapter's count, checks that each title has an
        // attached row view.
        assertEquals(titles.length, rows(main).getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) Host.row(main, i).findViewById(R.id.header_title)).getText().toString());
        }
        // -1 matches no position, so every row must show play and no bars.
        assertOnlyPlaying(main, -1);
    }

    @Test
    public void playThenStopSameRow() {
        ActivityMain main = Host.start(ActivityMain.class);
        play(main, 0);
        assertTrue(MusicPlayer.isPlaying());
        assertOnlyPlaying(main, 0);
        // One play moves the mode from 1 to 2.
        assertEquals(2, RingtoneCatalog.ringtoneMode);

        play(main, 0);
        assertFalse(MusicPlayer.isPlaying());
        assertOnlyPlaying(main, -1);
    }

    @Test
    public void playingAnotherRowSwitchesToIt() {
        ActivityMain main = Host.start(ActivityMain.class);
        play(main, 0);
        play(main, 1);
        assertTrue(MusicPlayer.isPlaying());
        assertOnlyPlaying(main, 1);
    }

    @Test
    public void endOfTrackResetsRows() {
        ActivityMain main = Host.start(ActivityMain.class);
        play(main, 2);
        // Advances the paused main looper's clock by 2100 ms, past the reported length, so the
        // player's completion runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TRACK_MILLIS + 100));
        assertFalse(MusicPlayer.isPlaying());
        assertOnlyPlaying(main, -1);
    }

    @Test
    public void leavingTheScreenStopsPlayback() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        Host.idle();
        play(controller.get(), 1);
        // Pausing alone must stop playback and reset the rows.
        controller.pause();
        Host.idle();
        assertFalse(MusicPlayer.isPlaying());
        assertOnlyPlaying(controller.get(), -1);
    }

    @Test
    public void fifthPlayShowsLoadedInterstitialInstead() {
        AdRequest.setFill(true);
        ActivityMain main = Host.start(ActivityMain.class);
        assertTrue(RingtoneCatalog.interstitialAd.isLoaded());
        // Taps rows 0, 1, 0 and 1, each switching rows, so the mode climbs from 1 to 5 and row 1
        // ends up playing.
        for (int i = 0; i < 4; i++) {
            play(main, i % 2);
        }
        assertEquals(5, RingtoneCatalog.ringtoneMode);
        play(main, 2);
        // At mode 5 with an ad loaded, the tap shows the interstitial instead of playing row 2:
        // the mode falls back to 1 and row 1 keeps playing.
        assertEquals(1, RingtoneCatalog.ringtoneMode);
        assertOnlyPlaying(main, 1);
        assertTrue("a new interstitial was requested when the ad closed", RingtoneCatalog.interstitialAd.isLoaded());

        // The mode is 1 now, so even with a new ad loaded this tap plays row 2.
        play(main, 2);
        assertOnlyPlaying(main, 2);
    }

    @Test
    public void resumeShowsLoadedInterstitial() {
        AdRequest.setFill(true);
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        Host.idle();
        controller.pause().resume();
        // A pause and resume with an ad loaded must leave the mode at 4.
        assertEquals(4, RingtoneCatalog.ringtoneMode);
    }

    @Test
    public void backNavigationAndHomeLeaveWithoutAd() {
        AdRequest.setFill(true);
        ActivityController<ActivityMain> back = Robolectric.buildActivity(ActivityMain.class).setup();
        back.get().onBackPressed();
        assertLeft(back);

        ActivityController<ActivityMain> navigation = Robolectric.buildActivity(ActivityMain.class).setup();
        Toolbar toolbar = navigation.get().findViewById(R.id.toolbar);
        // Toolbar gives no handle to its navigation button, so the button is found among the
        // children by matching the navigation content description.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i).getContentDescription() != null
                    && toolbar.getChildAt(i).getContentDescription().equals(toolbar.getNavigationContentDescription())) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertLeft(navigation);

        ActivityController<ActivityMain> home = Robolectric.buildActivity(ActivityMain.class).setup();
        // Sends the home item through the activity's menu handling; true means it was handled.
        assertTrue(shadowOf(home.get()).clickMenuItem(android.R.id.home));
        assertLeft(home);
    }

    @Test
    public void bannerShowsWhenLoadedAndGoesWhenFailed() {
        // Two separate screens: with fill off the banner is GONE, and with it on the banner is
        // VISIBLE.
        assertEquals(View.GONE, Host.start(ActivityMain.class).findViewById(R.id.adView).getVisibility());
        AdRequest.setFill(true);
        assertEquals(View.VISIBLE, Host.start(ActivityMain.class).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void privacyPolicyShowsDisclaimer() {
        ActivityMain main = Host.start(ActivityMain.class);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.privacy_policy, 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.disclaimer_title),
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(main.getString(R.string.disclaimer_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(main.getString(R.string.disclaimer_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // A dialog button with no text is hidden, so GONE here means only the OK button was set.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    /** The activity left, mode 20 is set, and a loaded interstitial does not show on resume. */
    private static void assertLeft(ActivityController<ActivityMain> controller) {
        Host.idle();
        assertTrue(controller.get().isFinishing());
        assertEquals(20, RingtoneCatalog.ringtoneMode);
        // Still loaded after leaving means the interstitial was not shown on the way out.
        assertTrue(RingtoneCatalog.interstitialAd.isLoaded());
        controller.pause().resume();
        assertTrue(RingtoneCatalog.interstitialAd.isLoaded());
        // Set back so the next block in the same test starts from mode 1.
        RingtoneCatalog.ringtoneMode = 1;
    }

    private static RecyclerView rows(ActivityMain main) {
        return main.findViewById(R.id.recyclerView);
    }

    private static void play(ActivityMain main, int position) {
        Host.click(Host.row(main, position).findViewById(R.id.btn_play));
    }

    /** The row at position shows pause and moving bars; every other row shows play and no bars. */
    private static void assertOnlyPlaying(ActivityMain main, int position) {
        for (int i = 0; i < rows(main).getAdapter().getItemCount(); i++) {
            ImageView button = Host.row(main, i).findViewById(R.id.btn_play);
            ViewGroup equalizer = Host.row(main, i).findViewById(R.id.equalizer_view);
            // getCreatedFromResId tells which drawable resource the button currently shows.
            assertEquals(i == position ? R.drawable.ic_pause : R.drawable.ic_play, shadowOf(button.getDrawable()).getCreatedFromResId());
            assertEquals(i == position ? View.VISIBLE : View.GONE, equalizer.getVisibility());
            for (int bar = 0; bar < equalizer.getChildCount(); bar++) {
                // A bar counts as moving when an animation is attached to it.
                assertEquals("bars move only while playing", i == position, equalizer.getChildAt(bar).getAnimation() != null);
            }
        }
    }
}
