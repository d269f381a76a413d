/*
 * The denial dialog's button runs ActivityMain.requestPermissions again, whatever button index
 * arrives.
 */
package ringtone;

import android.content.DialogInterface;

final class PermissionDialogListener implements DialogInterface.OnClickListener {
    PermissionDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityMain.requestPermissions();
    }
}
