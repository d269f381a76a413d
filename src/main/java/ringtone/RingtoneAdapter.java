/*
 * Shows the ringtone list in a RecyclerView and drives each row's play state and options dialog.
 * Each bind resets a row to the idle look, then marks it as playing only when the shared
 * MusicPlayer is playing and the static playingPath names the row's file. Play taps go to
 * PlayClickListener and row taps go to OptionsClickListener, whose dialog uses the inner
 * IconListAdapter. checkPermissionsAndSave starts the background save of the chosen file.
 */
package ringtone;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.Arrays;
import java.util.List;

import premium.ringtones.sound.llc.hindi.song.ring.R;

public class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * File name of the sound last started; it is compared with RingtoneItem.fileName to find the
     * playing row.
     */
    public static String playingPath;
    Context context;
    Activity activity;
    private List<RingtoneItem> items;

    RingtoneAdapter(Activity activity, List<RingtoneItem> items) {
        this.context = activity.getBaseContext();
        this.items = items;
        this.activity = activity;
    }

    /**
     * Starts RingtoneSaveTask at once below API 23, or when the app may already write system
     * settings. Otherwise the storage, contacts and settings permissions must all be granted; if
     * any one is missing, it shows the denial message instead of saving.
     */
    final void checkPermissionsAndSave() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasWriteContactPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS);
            int hasSettingsPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS);
            if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED && hasWriteContactPermission == PackageManager.PERMISSION_GRANTED && hasSettingsPermission == PackageManager.PERMISSION_GRANTED)
                new RingtoneSaveTask(activity).execute();
            else
                ActivityMain.showPermissionDenied();
        } else
            new RingtoneSaveTask(activity).execute();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.adapter_ringtone, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RingtoneItem currentItem = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.titleView.setText(currentItem.title);
        // Rows are recycled, so the equalizer, icon and visibility are reset before the playing
        // check; without this a reused row would keep a stale animation.
        viewHolder.equalizerView.stopBars();

        viewHolder.equalizerView.setVisibility(View.GONE);
        viewHolder.playButton.setImageResource(R.drawable.ic_play);
        if (MusicPlayer.isPlaying() && RingtoneAdapter.playingPath.equals(currentItem.fileName)) {
            viewHolder.equalizerView.animateBars();
            viewHolder.equalizerView.setVisibility(View.VISIBLE);
            viewHolder.playButton.setImageResource(R.drawable.ic_pause);
        }

        // One listener serves both the button and the layout around it, so a tap on either toggles
        // the same item.
        PlayClickListener pcl = new PlayClickListener(this, currentItem, viewHolder);
        viewHolder.playButtonLayout.setOnClickListener(pcl);
        viewHolder.playButton.setOnClickListener(pcl);
        viewHolder.fullLayout.setOnClickListener(new OptionsClickListener(this, currentItem));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout fullLayout;
        private TextView titleView;
        private RelativeLayout playButtonLayout;
        ImageView playButton;
        EqualizerView equalizerView;

        ViewHolder(View itemView) {
            super(itemView);

            fullLayout = (RelativeLayout) itemView.findViewById(R.id.relativeFull);
            titleView = (TextView) itemView.findViewById(R.id.header_title);
            playButtonLayout = (RelativeLayout) itemView.findViewById(R.id.relViewPlayButton);
            playButton = (ImageView) itemView.findViewById(R.id.btn_play);
            equalizerView = (EqualizerView) itemView.findViewById(R.id.equalizer_view);
        }
    }

    /**
     * Dialog list adapter that draws an icon beside each option label; each icon is looked up by
     * the same position as its label in values.
     */
    public class IconListAdapter extends ArrayAdapter<String> {
        private List<Integer> icons;

        IconListAdapter(Context context, String[] values, Integer[] icons) {
            super(context, android.R.layout.select_dialog_item, values);
            this.icons = Arrays.asList(icons);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            TextView title = (TextView) view.findViewById(android.R.id.text1);
            title.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));

            // API 17+ uses the relative start side, so the icon sits on the right in right-to-left
            // layouts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(icons.get(position), 0, 0, 0);
            else
                title.setCompoundDrawablesWithIntrinsicBounds(icons.get(position), 0, 0, 0);

            // Converts 12dp to pixels for the current density, e.g. 24px at density 2.0.
            title.setCompoundDrawablePadding(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics())
            );
            return view;
        }
    }
}
