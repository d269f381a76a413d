/*
 * Receives audio focus changes for requests made below API 26 and ignores them.
 */
package ringtone;

import android.media.AudioManager;

final class LegacyFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int focusChange) { }
}
