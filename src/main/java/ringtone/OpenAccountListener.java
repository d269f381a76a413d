package ringtone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import premium.ringtones.sound.llc.hindi.song.ring.R;

class OpenAccountListener implements View.OnClickListener {
    final ActivityHome home;

    OpenAccountListener(ActivityHome activityHome) {
        this.home = activityHome;
    }

    @Override
    public void onClick(View view) {
        try {
            // With no app for the page, the catch hands the same intent to the system chooser,
            // which tells the user that no app can open it.
            this.home.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.home.getString(R.string.account_url))));
        } catch (ActivityNotFoundException e) {
            this.home.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(this.home.getString(R.string.account_url))), null));
        }
    }
}
