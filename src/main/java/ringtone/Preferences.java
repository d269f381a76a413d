/*
 * Stores boolean flags in a private preferences file named "APP2"; keys that were never set read
 * as false.
 */
package ringtone;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    Preferences(Context context){
        prefs = context.getSharedPreferences(RingtoneCatalog.appPrefix + 2, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    void setFlag(String key, Boolean data){
        editor.putBoolean(key, data);
        // commit writes synchronously, so the flag is on disk before setFlag returns.
        editor.commit();
    }

    boolean getFlag(String key){
        return prefs.getBoolean(key, false);
    }
}
