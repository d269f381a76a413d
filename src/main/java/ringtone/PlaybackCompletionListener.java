/*
 * On playback end, stops the player and redraws the list's play icons.
 */
package ringtone;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener{
    public void onCompletion(MediaPlayer mp) {
        MusicPlayer.stop();
        MusicPlayer.adapter.notifyDataSetChanged();
    }
}
