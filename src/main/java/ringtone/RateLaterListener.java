/*
 * The later button closes the home screen without setting the rate flag, so the dialog appears
 * again on a later back press.
 */
package ringtone;

import android.content.DialogInterface;

class RateLaterListener implements DialogInterface.OnClickListener {
    final ActivityHome home;

    RateLaterListener(ActivityHome activityHome) {
        this.home = activityHome;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.home.finish();
    }
}
