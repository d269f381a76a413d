/*
 * Ringtone list screen, with static helpers used by other screens for sharing and dialogs.
 * onCreate publishes this activity in the static instance field and rebuilds the shared
 * interstitial in RingtoneCatalog. It also fills a RecyclerView from
 * RingtoneCatalog.loadRingtones. Setting a ringtone goes through a chain: the three runtime
 * permissions (request code 101), then write-settings access (request code 404), then
 * RingtoneSaveTask. Request code 505 writes the picked ringtone URI onto a chosen contact.
 * RingtoneCatalog.ringtoneMode, which is shared with PlayClickListener and RingtoneChoiceListener,
 * decides whether onResume shows the interstitial.
 */
package ringtone;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import premium.ringtones.sound.llc.hindi.song.ring.R;

public class ActivityMain extends AppCompatActivity {

    /**
     * Set in onCreate and read by the static permission helpers. They need onCreate to have run
     * first, and they act on the most recently created instance.
     */
    static ActivityMain instance;
    public RingtoneAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * The shared text is share_text, a space, the app name, a blank line, then share_link with the
     * package name appended. It is sent as a plain-text ACTION_SEND without a chooser.
     */
    public static void shareApp(Context context) {
        String text = context.getResources().getString(R.string.share_text) + " " + context.getResources().getString(R.string.app_name) + "\n\n" + context.getResources().getString(R.string.share_link) + context.getApplicationContext().getPackageName();
        Intent intent = new Intent();
        intent.setType("text/plain");
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", text);
        context.startActivity(intent);
    }

    /**
     * Each null text leaves that part out. A button given a null listener still closes the dialog
     * when tapped, because the dialog closes itself after any button click.
     */
    public static void showDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.create().show();
    }

    /**
     * Only a positive button is shown. Its PermissionDialogListener asks again, so the user can
     * loop until all three permissions are granted.
     */
    public static void showPermissionDenied() {
        showDialog(instance, instance.getResources().getString(R.string.permission_title), instance.getResources().getString(R.string.permission_msg), instance.getResources().getString(R.string.permission_positive), new PermissionDialogListener(), null, null);
    }

    public static void requestPermissions() {
        // onRequestPermissionsResult checks result indices 0 to 2, so this array's length and
        // order must stay in step with that check.
        ActivityCompat.requestPermissions(instance, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"}, 101);
    }

    /**
     * Settings.System.canWrite exists only from API 23. Without the grant, the system settings
     * page opens with code 404, and onActivityResult checks again when the user returns.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestWriteSettings() {
        if (!Settings.System.canWrite(this)) {
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 404);
        } else {
            new RingtoneSaveTask(this).execute();
        }
    }

    void showDisclaimer() {
        // The single OK button has no listener, so tapping it only closes the dialog.
        showDialog(this, getResources().getString(R.string.disclaimer_title), getResources().getString(R.string.disclaimer_msg), getResources().getString(R.string.disclaimer_ok), null, null, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main);
        // Shared catalog state is set before the adapter is built from the catalog below.
        RingtoneCatalog.appPrefix = getApplication().getPackageName();
        instance = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            toolbar.setNavigationOnClickListener(new MainBackListener(this));
            setSupportActionBar(toolbar);
        }
        // Replaces any interstitial the splash screen left in the shared field. MainAdListener
        // reloads it after each close.
        RingtoneCatalog.interstitialAd = new InterstitialAd(this);
        RingtoneCatalog.interstitialAd.setAdUnitId(getString(R.string.adFull));
        RingtoneCatalog.interstitialAd.loadAd(new AdRequest.Builder().build());
        RingtoneCatalog.interstitialAd.setAdListener(new MainAdListener(this));
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // The banner's visibility follows its load result, shown on load and GONE on failure.
        adView.setAdListener(new MainBannerAdListener(this, adView));
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.adapter = new RingtoneAdapter(this, RingtoneCatalog.loadRingtones(this));
        this.recyclerView.setAdapter(this.adapter);
        new MusicPlayer(this.adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The navigation button takes the same path as a back press, so ringtoneMode is set to 20
        // in both cases.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.privacy_policy) {
            showDisclaimer();
            return true;
        } else if (itemId != R.id.share_app) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            shareApp(this);
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mode 20 stops onResume from showing the interstitial.
        RingtoneCatalog.ringtoneMode = 20;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: after the ad shows here the mode is 4. One play in PlayClickListener raises it
        // to 5, and the next play tap shows the ad if it is loaded.
        if (RingtoneCatalog.interstitialAd.isLoaded() && RingtoneCatalog.ringtoneMode != 20) {
            RingtoneCatalog.interstitialAd.show();
            RingtoneCatalog.ringtoneMode = 4;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping playback and rebinding every row returns the play icons to their idle state.
        MusicPlayer.stop();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 505 is the contact picker. The picked ringtone URI becomes that
        // contact's custom_ringtone, then a toast shows the title, message and contact name. Any
        // failure is caught and dropped, and no toast shows.
        if (requestCode == 505 && resultCode == RESULT_OK && intent.getData() != null) {
            try {
                Cursor query = getContentResolver().query(intent.getData(), new String[]{"_id", "display_name"}, null, null, null);
                if (query != null) {
                    // The result of moveToFirst is not checked. An empty cursor makes getString
                    // throw, which lands in the catch below.
                    query.moveToFirst();
                    String contactId = query.getString(query.getColumnIndexOrThrow("_id"));
                    String contactName = query.getString(query.getColumnIndexOrThrow("display_name"));
                    query.close();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("custom_ringtone", RingtoneCatalog.pickedRingtoneUri);
                    // The update matches the row in the contacts table whose _id equals the picked
                    // contact's id.
                    getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, contentValues, "_id=?", new String[]{contactId});
                    Toast.makeText(this, RingtoneCatalog.ringtoneTitle + " " + getString(R.string.success_contact_ring) + " " + contactName, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } else if (requestCode == 404 && Settings.System.canWrite(this)) {
            new RingtoneSaveTask(this).execute();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // All three permissions must be granted. Any refusal, or a cancelled request with empty
            // arrays, shows the denial dialog, whose button asks again.
            if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // With all three permissions granted, the chain moves on to the write-settings
                // step.
                requestWriteSettings();
            } else {
                showPermissionDenied();
            }
        }
    }
}
