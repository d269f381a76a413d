/*
 * Chains Host's three calls, each taking the result of the one before, then prints the class of
 * the activity that comes out and the text of its visible views, read from the window's decor view
 * down.
 */
package ringtone;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way Android does, with Robolectric as the host: the launcher activity that
 * the manifest declares, then the screen it opens when its 3 seconds run out. Run it with
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity next = Host.open(Host.runOut(Host.launch()));
        System.out.println("Screen: " + next.getClass().getName());
        print(next.getWindow().getDecorView());
    }

    /**
     * Walks depth first; a view that is not VISIBLE ends the walk for itself and its whole
     * subtree, even if one of its children is visible.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            System.out.println("Toolbar title: \"" + toolbar.getTitle() + "\", subtitle: \"" + toolbar.getSubtitle() + "\"");
        } else if (view instanceof TextView) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        // A Toolbar's children are not visited because its title and subtitle were already printed
        // above, so its inner title text does not print a second time.
        if (view instanceof ViewGroup && !(view instanceof Toolbar)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
