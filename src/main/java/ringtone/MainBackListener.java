/*
 * Routes the toolbar's navigation click to ActivityMain.onBackPressed, which also sets
 * ringtoneMode to 20.
 */
package ringtone;

import android.view.View;

class MainBackListener implements View.OnClickListener {
    final ActivityMain main;

    MainBackListener(ActivityMain activityMain) {
        this.main = activityMain;
    }

    @Override
    public void onClick(View view) {
        this.main.onBackPressed();
    }
}
