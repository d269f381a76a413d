/*
 * Holds app-wide static values and the pending "set as" choice that the save task reads, and
 * builds the ringtone list from two parallel string-array resources.
 */
package ringtone;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import premium.ringtones.sound.llc.hindi.song.ring.R;

public class RingtoneCatalog {

    public static String shareTitle = "Share Audio File";
    public static String appPrefix = "APP";
    public static String rateKey = "RATE" + 2;
    public static int ringtoneMode = 1;
    public static int setAsType;
    public static String ringtoneTitle;
    public static String ringtoneFile;
    public static String pickedRingtoneUri;
    public static InterstitialAd interstitialAd;

    public static List<RingtoneItem> loadRingtones(Context context){
        String[] titles = context.getResources().getStringArray(R.array.show_ringtone);
        String[] rawFiles = context.getResources().getStringArray(R.array.raw_file_ringtone);

        List<RingtoneItem> items = new ArrayList<>();
        // Titles and raw names pair by index, so the raw-name array needs at least as many entries
        // as titles; raw name "bell" becomes file "bell.mp3".
        for(int i=0;i<titles.length;i++) {
            String file = rawFiles[i] + ".mp3";
            items.add(new RingtoneItem(file, titles[i]));
        }

        return items;
    }
}
