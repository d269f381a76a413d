/*
 * Opens a "set as" dialog when a ringtone row is tapped, listing five actions, each with an icon.
 * The chosen position goes to a RingtoneChoiceListener built from this listener, so that listener
 * can read the tapped item and the adapter.
 */
package ringtone;

import android.app.AlertDialog;
import android.view.View;

import ringtone.RingtoneAdapter.IconListAdapter;

import premium.ringtones.sound.llc.hindi.song.ring.R;

class OptionsClickListener implements View.OnClickListener {

    final RingtoneItem item;
    final RingtoneAdapter adapter;

    OptionsClickListener(RingtoneAdapter adapter, RingtoneItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        RingtoneChoiceListener ringtoneChoiceListener = new RingtoneChoiceListener(this);

        // Labels and icons are matched by position, so both arrays must keep the same length and
        // order.
        String[] values = new String[]{
                adapter.context.getString(R.string.set_ringtone),
                adapter.context.getString(R.string.set_alarm),
                adapter.context.getString(R.string.set_notification),
                adapter.context.getString(R.string.set_contact),
                adapter.context.getString(R.string.set_share)
        };

        Integer[] images = new Integer[]{
                R.drawable.ic_ringtone,
                R.drawable.ic_alarm,
                R.drawable.ic_notifications,
                R.drawable.ic_contact,
                R.drawable.ic_menu_share
        };

        IconListAdapter ila = adapter.new IconListAdapter(adapter.context, values, images);

        // Uses the activity, since showing a dialog needs an activity window.
        new AlertDialog.Builder(adapter.activity)
                .setTitle(R.string.set_txt_set_As)
                .setAdapter(ila, ringtoneChoiceListener)
                .show();
    }
}
