/*
 * Receives audio focus changes for API 26+ focus requests and ignores each one.
 */
package ringtone;

import android.media.AudioManager;

final class ModernFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int focusChange) { }
}
