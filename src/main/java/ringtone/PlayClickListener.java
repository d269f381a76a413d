/*
 * Play and pause for one ringtone row. RingtoneAdapter.playingPath records which file is playing,
 * and RingtoneCatalog.ringtoneMode counts plays between interstitials.
 */
package ringtone;

import android.view.View;

import premium.ringtones.sound.llc.hindi.song.ring.R;

class PlayClickListener implements View.OnClickListener {
    final RingtoneAdapter adapter;
    final RingtoneItem item;
    final RingtoneAdapter.ViewHolder holder;

    PlayClickListener(RingtoneAdapter ringtoneAdapter, RingtoneItem ringtoneItem, RingtoneAdapter.ViewHolder viewHolder) {
        this.adapter = ringtoneAdapter;
        this.item = ringtoneItem;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Tapping the row that is already playing stops it and puts the play icon back.
        if (MusicPlayer.isPlaying() && RingtoneAdapter.playingPath.equals(this.item.fileName)) {
            RingtoneAdapter.playingPath = null;
            MusicPlayer.stop();
            this.holder.equalizerView.stopBars();
            this.holder.playButton.setVisibility(View.VISIBLE);
            this.holder.playButton.setImageResource(R.drawable.ic_play);
        } else if (!RingtoneCatalog.interstitialAd.isLoaded() || RingtoneCatalog.ringtoneMode < 5) {
            RingtoneAdapter.playingPath = this.item.fileName;
            // The raw name is the file name cut at its last '.', so "bell.mp3" looks up raw
            // "bell". A name without a dot makes substring throw.
            MusicPlayer.play(this.adapter.context, this.adapter.context.getResources().getIdentifier(RingtoneAdapter.playingPath.substring(0, RingtoneAdapter.playingPath.lastIndexOf('.')), "raw", this.adapter.context.getPackageName()));
            MusicPlayer.requestFocus();
            MusicPlayer.start();
            MusicPlayer.setCompletionListener();
            this.holder.playButton.setImageResource(R.drawable.ic_pause);
            // Example: a count of 1 reaches 5 after four plays, so the fifth tap shows the ad if
            // it has loaded.
            RingtoneCatalog.ringtoneMode++;
        } else {
            this.adapter.notifyDataSetChanged();
            RingtoneCatalog.interstitialAd.show();
            // The count restarts at 1 after the ad, allowing four plays before the next one.
            RingtoneCatalog.ringtoneMode = 1;
        }
        // Rebinding every row lets rows other than this one update their icons to match the new
        // playingPath.
        this.adapter.notifyDataSetChanged();
    }
}
