/*
 * Sends the user to the app's store listing. If no app handles the store scheme, it opens a web
 * link built from share_link plus the package name. Afterwards it sets the rate flag so that back
 * presses from home leave without the dialog.
 */
package ringtone;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import premium.ringtones.sound.llc.hindi.song.ring.R;

class RateYesListener implements DialogInterface.OnClickListener {
    final ActivityHome home;

    RateYesListener(ActivityHome activityHome) {
        this.home = activityHome;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            this.home.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=premium.ringtones.sound.llc.hindi.song.ring")));
        } catch (ActivityNotFoundException e) {
            this.home.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.home.getResources().getString(R.string.share_link) + "premium.ringtones.sound.llc.hindi.song.ring")));
        }
        // Reached after either launch succeeds, so the flag is set whichever page opened.
        this.home.prefs.setFlag(RingtoneCatalog.rateKey, true);
    }
}
