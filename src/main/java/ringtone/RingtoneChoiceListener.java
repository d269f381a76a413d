/*
 * Turns the chosen index in the set-as dialog into RingtoneCatalog.setAsType. It also copies the
 * row's file name and title into the catalog, sets ringtoneMode to 20, and starts the adapter's
 * permission-and-save chain.
 */
package ringtone;

import android.content.DialogInterface;
import android.media.RingtoneManager;

class RingtoneChoiceListener implements DialogInterface.OnClickListener {
    final OptionsClickListener optionsClickListener;

    RingtoneChoiceListener(OptionsClickListener optionsClickListener) {
        this.optionsClickListener = optionsClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        RingtoneCatalog.ringtoneFile = this.optionsClickListener.item.fileName;
        RingtoneCatalog.ringtoneTitle = this.optionsClickListener.item.title;
        // Index 0 gives ringtone, 1 alarm, 2 notification, and 3 and 4 give the codes 104 and 105.
        // Any other index leaves the previous setAsType in place.
        if (i != 0) {
            if (i == 1) {
                RingtoneCatalog.setAsType = RingtoneManager.TYPE_ALARM;
            } else if (i == 2) {
                RingtoneCatalog.setAsType = RingtoneManager.TYPE_NOTIFICATION;
            } else if (i == 3) {
                RingtoneCatalog.setAsType = 104;
            } else if (i == 4) {
                RingtoneCatalog.setAsType = 105;
            }
        } else {
            RingtoneCatalog.setAsType = RingtoneManager.TYPE_RINGTONE;
        }
        // Mode 20 keeps ActivityMain.onResume from showing the interstitial after the permission
        // or settings screens return.
        RingtoneCatalog.ringtoneMode = 20;
        this.optionsClickListener.adapter.checkPermissionsAndSave();
    }
}
