/*
 * Copies the chosen raw sound to a folder named after the app on external storage, then registers
 * it in the media store and applies the choice in RingtoneCatalog.setAsType. doInBackground does
 * the copy off the main thread and returns "SUCCESS" or "FAIL"; onPostExecute runs on the main
 * thread with that result. The file name, title and choice come from RingtoneCatalog's static
 * fields, so those must be set before execute. The copied file is kept in target for
 * onPostExecute.
 */
package ringtone;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import premium.ringtones.sound.llc.hindi.song.ring.R;

@SuppressWarnings({"WeakerAccess", "UnusedReturnValue"})
public class RingtoneSaveTask extends AsyncTask<String, String, String> {

    private Context context;
    private File target;

    RingtoneSaveTask(Context context){
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            File folder = new File(Environment.getExternalStorageDirectory() + File.separator + context.getResources().getString(R.string.app_name));
            // The mkdir result is not checked; a folder that already exists is left as it is.
            folder.mkdir();
            target = new File(folder, RingtoneCatalog.ringtoneFile);
            // An existing copy is reused without copying again, so any file with that name is
            // taken as already complete.
            if(target.exists())
                return "SUCCESS";

            AssetFileDescriptor afd = null;
            try {
                Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + RingtoneCatalog.ringtoneFile.substring(0, RingtoneCatalog.ringtoneFile.lastIndexOf('.')));
                afd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            } catch (FileNotFoundException e) {
                return "FAIL";
            }

            FileInputStream is = afd.createInputStream();
            FileOutputStream out = new FileOutputStream(target);

            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) > 0)
                out.write(buf, 0, len);

            is.close();
            out.close();
            return "SUCCESS";
        } catch (IOException ignored) {}

        return "FAIL";
    }

    @Override
    protected void onPostExecute(String s) {
        if(s.equals("SUCCESS")){
            ContentResolver resolver = context.getContentResolver();
            ContentValues content = new ContentValues();

            // All three flags start false so that only the chosen type is set; the contact (104)
            // and share (105) choices match no case and leave all three false.
            content.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            content.put(MediaStore.Audio.Media.IS_RINGTONE, false);
            content.put(MediaStore.Audio.Media.IS_ALARM, false);
            String fileTitle = RingtoneCatalog.ringtoneTitle;
            switch (RingtoneCatalog.setAsType) {
                case RingtoneManager.TYPE_NOTIFICATION:
                    content.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                    Toast.makeText(context, fileTitle + context.getString(R.string.info_set_notification), Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_ALARM:
                    content.put(MediaStore.Audio.Media.IS_ALARM, true);
                    Toast.makeText(context, fileTitle + context.getString(R.string.info_set_alarm), Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_RINGTONE:
                    content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    Toast.makeText(context, fileTitle + context.getString(R.string.info_set_ringtone), Toast.LENGTH_SHORT).show();
            }
            content.put(MediaStore.Audio.Media.IS_MUSIC, true);

            content.put(MediaStore.Audio.Media.ARTIST , context.getString(R.string.app_name));
            content.put(MediaStore.MediaColumns.DATA, target.getAbsolutePath());
            content.put(MediaStore.MediaColumns.TITLE, RingtoneCatalog.ringtoneTitle);
            content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            content.put(MediaStore.MediaColumns.SIZE, target.length());

            Uri uri = MediaStore.Audio.Media.getContentUriForPath(target.getAbsolutePath());
            // Looks for an existing media row with the same file path, so that no duplicate entry
            // is made.
            Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[]{target.getAbsolutePath()}, null);

            Uri newUri = null;
            // If a row is found, it is updated in place and its URI is built from the _ID, e.g. id
            // 42 gives the table URI ending in /42. An update failure is ignored, and the URI is
            // still used.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                long id = cursor.getLong(0);
                try {
                    resolver.update(uri, content, MediaStore.MediaColumns.DATA + "=?", new String[]{target.getAbsolutePath()});
                } catch (Exception ignored) { }
                newUri = ContentUris.withAppendedId(uri, id);
                cursor.close();
            }
            else {
                if (cursor != null)
                    cursor.close();
                // If no row is found, or the query returned null, a new row is inserted; insert
                // may return null, which skips the final step.
                newUri = resolver.insert(uri, content);
            }
            if(newUri != null) {
                // 104: assign to a contact, 105: share, otherwise a RingtoneManager type
                if (RingtoneCatalog.setAsType == 104)
                {
                    // Kept for the contact-pick result handler; for this cast to work, the context
                    // must be an ActivityMain.
                    RingtoneCatalog.pickedRingtoneUri = newUri.toString();
                    ((ActivityMain)context).startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 505);
                }
                else if (RingtoneCatalog.setAsType == 105)
                {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, newUri);
                    shareIntent.setType("audio/mp3");
                    // Lets the receiving app read the media URI without needing its own storage
                    // permission.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(shareIntent, RingtoneCatalog.shareTitle));
                }
                else
                {
                    // Here setAsType is used directly as the RingtoneManager type.
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneCatalog.setAsType, newUri);
                }
            }
        }
    }
}
