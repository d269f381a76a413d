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
            // The catch retries the same intent. A second ActivityNotFoundException propagates out
            // of onClick.
            this.home.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.home.getString(R.string.account_url))));
        } catch (ActivityNotFoundException e) {
            ActivityHome activityHome = this.home;
            activityHome.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activityHome.getString(R.string.account_url))));
        }
    }
}
