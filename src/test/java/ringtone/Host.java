/*
 * Test helpers that act for the system: they start activities with Robolectric, run the main
 * looper's due tasks after each step, and wait out the splash's timer thread in real time.
 */
package ringtone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import premium.ringtones.sound.llc.hindi.song.ring.R;

/** The host's part, as Android would do it: starting screens and running the main looper. */
final class Host {

    /** Starts the activity that the manifest declares as MAIN/LAUNCHER. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(launch);
    }

    static Activity open(Intent intent) throws Exception {
        // Resolves the class named by the intent, so callers open whatever screen another screen
        // actually started.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and making it
        // visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /** The list row that shows the ringtone at position. */
    static ViewGroup row(ActivityMain main, int position) {
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // may only ask for rows that are attached.
        return (ViewGroup) rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks as a user would; a dialog's button answers through the main looper. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Lets the splash's own timer thread run out, then returns the screen that it started. */
    static Intent runOut(Activity splash) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Each 50 ms pause lets the other thread run, and the idle then runs what it posted to the
        // main looper. After 10 s the loop gives up, and the returned intent may be null.
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
