/*
 * Robolectric tests of saving a ringtone and using it. A tap on a row opens a platform AlertDialog
 * with five options, and choose picks one. The save runs synchronously because AsyncTask work is
 * routed onto the calling thread. A content provider registered under the media authority records
 * what the save inserts. The tests read back its rows, the files written under external storage,
 * the system settings, toasts, and the intents started for contacts, sharing and permissions.
 */
package ringtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import premium.ringtones.sound.llc.hindi.song.ring.R;

/** A row tap, the "set as" dialog, the permissions and the save. */
@RunWith(RobolectricTestRunner.class)
public class SetAsTest {
    /**
     * The order matters: both the request and the answers built in answerPermissions use exactly
     * this array.
     */
    private static final String[] ASKED = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};

    private TableProvider media;
    private ActivityMain main;

    @Before
    public void setUp() {
        AdRequest.setFill(false);
        RingtoneCatalog.ringtoneMode = 1;
        // Runs AsyncTask background work inline on the caller, so a save finishes inside the click
        // and idle that started it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // "media" is MediaStore's authority, so media-store inserts and updates made by the save
        // land in this provider.
        media = Robolectric.setupContentProvider(TableProvider.class, "media");
        main = Host.start(ActivityMain.class);
    }

    @Test
    public void rowOpensDialogWithFiveOptions() {
        // findViewById returns the first match in the list, so this taps row 0.
        Host.click(main.findViewById(R.id.recyclerView).findViewById(R.id.relativeFull));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.set_txt_set_As), shadowOf(dialog).getTitle().toString());
        int[] labels = {R.string.set_ringtone, R.string.set_alarm, R.string.set_notification, R.string.set_contact, R.string.set_share};
        int[] icons = {R.drawable.ic_ringtone, R.drawable.ic_alarm, R.drawable.ic_notifications, R.drawable.ic_contact, R.drawable.ic_menu_share};
        ListAdapter options = dialog.getListView().getAdapter();
        assertEquals(labels.length, options.getCount());
        for (int i = 0; i < labels.length; i++) {
            TextView option = (TextView) options.getView(i, null, dialog.getListView());
            assertEquals(main.getString(labels[i]), option.getText().toString());
            // Index 0 of the relative compound drawables is the start one, where each option's
            // icon sits.
            Drawable icon = option.getCompoundDrawablesRelative()[0];
            assertEquals(icons[i], shadowOf(icon).getCreatedFromResId());
        }
    }

    @Test
    public void setAsRingtoneAlarmAndNotification() throws Exception {
        allowWriteSettings(true);
        String[] titles = main.getResources().getStringArray(R.array.show_ringtone);
        String[] flags = {"is_ringtone", "is_alarm", "is_notification"};
        String[] defaults = {Settings.System.RINGTONE, Settings.System.ALARM_ALERT, Settings.System.NOTIFICATION_SOUND};
        int[] infos = {R.string.info_set_ringtone, R.string.info_set_alarm, R.string.info_set_notification};
        // Option n is used on row n: row 0 as ringtone, row 1 as alarm, row 2 as notification.
        // Each row saves a different file and so adds a row, and the test expects ids from 1 in
        // insert order; option 2 gives id 3.
        for (int option = 0; option < 3; option++) {
            choose(option, option);
            ContentValues row = media.rows.get(option);
            for (String flag : flags) {
                // Only the flag of the chosen use is true; the other two are stored false.
                assertEquals(flag, flag.equals(flags[option]), row.getAsBoolean(flag));
            }
            assertEquals(saved(option).getAbsolutePath(), row.getAsString("_data"));
            assertEquals(titles[option], row.getAsString("title"));
            assertEquals(mediaUri(option + 1).toString(), Settings.System.getString(main.getContentResolver(), defaults[option]));
            // The title and the info string are joined with no separator.
            assertEquals(titles[option] + main.getString(infos[option]), ShadowToast.getTextOfLatestToast());
        }
        // The copy is byte-for-byte the raw resource.
        assertArrayEquals(raw(0), Files.readAllBytes(saved(0).toPath()));
    }

    @Test
    public void secondSaveReusesFileAndRow() throws Exception {
        allowWriteSettings(true);
        choose(1, 0);
        long copied = saved(1).lastModified();
        // Backdated by 60 s; if the second save copied the file again, the time would move
        // forward.
        saved(1).setLastModified(copied - 60000);
        choose(1, 1);
        assertEquals(copied - 60000, saved(1).lastModified());
        // One row in the provider: the second save updated the existing entry, switching its flags
        // from ringtone to alarm.
        assertEquals(1, media.rows.size());
        assertTrue(media.rows.get(0).getAsBoolean("is_alarm"));
        assertFalse(media.rows.get(0).getAsBoolean("is_ringtone"));
        assertEquals(mediaUri(1).toString(), Settings.System.getString(main.getContentResolver(), Settings.System.ALARM_ALERT));
    }

    @Test
    public void setAsContactRingtone() throws Exception {
        allowWriteSettings(true);
        // A second provider under the contacts authority; Ann is its first row, and her URI is
        // returned as the picker's result.
        TableProvider contacts = Robolectric.setupContentProvider(TableProvider.class, ContactsContract.AUTHORITY);
        ContentValues ann = new ContentValues();
        ann.put("display_name", "Ann");
        Uri picked = contacts.insert(ContactsContract.Contacts.CONTENT_URI, ann);

        choose(2, 3);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // 505 is the request code the screen uses for the contact picker.
        assertEquals(505, picker.requestCode);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.intent.getData());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // This test saved one file, so the contact's custom_ringtone points at media id 1.
        assertEquals(mediaUri(1).toString(), contacts.rows.get(0).getAsString("custom_ringtone"));
        String title = main.getResources().getStringArray(R.array.show_ringtone)[2];
        // The toast reads title, space, success text, space, contact name.
        assertEquals(title + " " + main.getString(R.string.success_contact_ring) + " Ann", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareRingtone() throws Exception {
        allowWriteSettings(true);
        choose(0, 4);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(RingtoneCatalog.shareTitle, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("audio/mp3", share.getType());
        assertEquals(mediaUri(1), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open the media URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Sharing saves the file first, like the other options.
        assertTrue(saved(0).exists());
    }

    @Test
    public void permissionsThenWriteSettingsThenSave() throws Exception {
        allowWriteSettings(false);
        choose(0, 0);
        // Without the permissions nothing is written; the permission dialog asks instead.
        assertFalse(saved(0).exists());
        askAgainFromPermissionDialog();

        // Any refusal, or a cancelled request, brings the dialog back.
        answerPermissions(0, 0, -1);
        askAgainFromPermissionDialog();
        // A cancelled permission request arrives with RESULT_CANCELED and no data.
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", 101, Activity.RESULT_CANCELED, null);
        askAgainFromPermissionDialog();

        // With the permissions granted and every answer 0, the platform's PERMISSION_GRANTED, the
        // screen moves on to asking for write-settings access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        answerPermissions(0, 0, 0);
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(404, settings.requestCode);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.parse("package:" + main.getPackageName()), settings.intent.getData());

        // Back without write access: nothing is saved.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Host.idle();
        assertFalse(saved(0).exists());

        allowWriteSettings(true);
        // Both results are RESULT_CANCELED, yet only this one saves: the screen decides by the
        // write-settings app-op, not by the result code.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Host.idle();
        assertTrue(saved(0).exists());
        assertEquals(1, media.rows.size());
    }

    @Test
    public void rawFileThatCannotBeOpenedFailsTheSave() {
        RingtoneCatalog.ringtoneFile = "missing.mp3";
        // Calls doInBackground directly; a raw name that cannot be opened makes it return FAIL
        // instead of throwing.
        assertEquals("FAIL", new RingtoneSaveTask(main).doInBackground());
    }

    private void askAgainFromPermissionDialog() {
        // This dialog is the support library's AlertDialog, unlike the platform one that choose
        // reads.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.permission_title),
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(ASKED, request.requestedPermissions);
    }

    /** The system's permission screen answers the last request. */
    private void answerPermissions(int... results) {
        // These extras match the platform's permission result. The @android:requestPermissions:
        // who makes the activity route it to onRequestPermissionsResult with request code 101. A
        // result of -1 is PERMISSION_DENIED.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", ASKED)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", 101, Activity.RESULT_OK, answer);
        Host.idle();
    }

    /** Taps a row, then one of the dialog's options, and lets the save finish. */
    private void choose(int row, int option) {
        Host.click(Host.row(main, row).findViewById(R.id.relativeFull));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks the option at that list position; 0 to 4 follow the order checked in
        // rowOpensDialogWithFiveOptions.
        shadowOf(dialog.getListView()).performItemClick(option);
        Host.idle();
    }

    /** The write-settings app-op, as the user sets it in the system's settings screen. */
    private void allowWriteSettings(boolean allowed) {
        AppOpsManager appOps = (AppOpsManager) main.getSystemService(Context.APP_OPS_SERVICE);
        // Settings.System.canWrite reads this app-op, so MODE_ERRORED reads as no access.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private File saved(int row) {
        String name = main.getResources().getStringArray(R.array.raw_file_ringtone)[row];
        // Each raw name is saved as that name plus .mp3, in a folder named after the app under
        // external storage.
        return new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name) + "/" + name + ".mp3");
    }

    /** The media store's URI of row id, for a file saved where the app saves. */
    private Uri mediaUri(long id) {
        // getContentUriForPath picks the internal or external audio URI from the path; every save
        // shares the folder, so row 0's path serves every id.
        return ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(saved(0).getAbsolutePath()), id);
    }

    private byte[] raw(int row) throws Exception {
        String name = main.getResources().getStringArray(R.array.raw_file_ringtone)[row];
        // getIdentifier finds the raw resource by its name in raw_file_ringtone.
        try (InputStream in = main.getResources().openRawResource(main.getResources().getIdentifier(name, "raw", main.getPackageName()))) {
            return in.readAllBytes();
        }
    }
}
