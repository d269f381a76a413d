/*
 * A home-screen tile click opens ActivityMain with an explicit intent built from the application
 * context.
 */
package ringtone;

import android.content.Intent;
import android.view.View;

class OpenMainListener implements View.OnClickListener {
    final ActivityHome home;

    OpenMainListener(ActivityHome activityHome) {
        this.home = activityHome;
    }

    @Override
    public void onClick(View view) {
        this.home.startActivity(new Intent(this.home.getApplication(), ActivityMain.class));
    }
}
