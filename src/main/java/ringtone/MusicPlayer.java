/*
 * Wraps one shared MediaPlayer held in static fields, so every caller drives the same playback.
 * The constructor must run first, because it creates the player and stores the adapter that the
 * completion listener refreshes. play loads a raw resource and fetches the AudioManager that
 * requestFocus needs, so play must come before requestFocus; start then begins playback. stop acts
 * only on a player that is currently playing.
 */
package ringtone;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;

public class MusicPlayer{

    private static MediaPlayer player;
    static RingtoneAdapter adapter;
    private static AudioManager audioManager;
    private static AudioFocusRequest focusRequest;
    private static AudioAttributes audioAttributes;

    public MusicPlayer(RingtoneAdapter adapter){
        player = new MediaPlayer();
        MusicPlayer.adapter = adapter;
    }

    public static void play(Context context, int fileId) {
        // Halts any sound that is playing before the player is replaced.
        stop();

        player.release();
        player = new MediaPlayer();

        player = MediaPlayer.create(context, fileId);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static boolean isPlaying() {
        return player.isPlaying();
    }

    public static void setCompletionListener(){
        player.setOnCompletionListener(new PlaybackCompletionListener());
    }

    public static void requestFocus(){
        // On API 26+ focus is requested with an AudioFocusRequest that carries media/music
        // attributes and accepts delayed gain; older versions use the stream-based call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(new ModernFocusListener(), new Handler())
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        } else
            audioManager.requestAudioFocus(new LegacyFocusListener(),AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public static void start() { player.start(); }

    public static void stop(){
        if(player != null && player.isPlaying()){
            player.pause();
            player.stop();
        }
    }
}
