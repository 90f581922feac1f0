/*
 * Fills each row of a sound list from two parallel arrays (display names and raw sound ids) and
 * wires four actions to it: a row tap plays the sound, the heart toggles a favorite through
 * PrefMemory, the bell opens a dialog that passes the picked type to RingtonesManager, and the
 * share icon hands the sound to ShareSound. Each row builds a resource name from the list tag and
 * its position, or from FragmentFavorite.soundNick when the tag is "f". That name is split into a
 * one-letter key and a number for the favorite helpers. A single static MediaPlayer is shared by
 * every adapter instance.
 */
package com.DordaLix.AzanMP3.Adhan.Prayer;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.DordaLix.AzanMP3.Adhan.FragmentPack.FragmentA;
import com.DordaLix.AzanMP3.Adhan.FragmentPack.FragmentB;
import com.DordaLix.AzanMP3.Adhan.FragmentPack.FragmentC;
import com.DordaLix.AzanMP3.Adhan.FragmentPack.FragmentClass;
import com.DordaLix.AzanMP3.Adhan.FragmentPack.FragmentFavorite;
import com.DordaLix.AzanMP3.Adhan.Utils.PrefMemory;
import com.DordaLix.AzanMP3.Adhan.Utils.RingtonesManager;
import com.DordaLix.AzanMP3.Adhan.Utils.ShareSound;

/**
 * CustomAdapter
 *
 * rows of a sound list: tap to play, favorite, set as ringtone, share
 *
 */

public class CustomAdapter extends BaseAdapter {

    private Context context;
    /**
     * Parallel to sound: soundName[i] is shown for sound[i], and getCount reads only this array,
     * so sound must be at least as long.
     */
    private String[] soundName;
    private int[] sound;
    /**
     * Prefix of each row's resource name, and "f" for the favorite list.
     */
    private String tag;
    // one player for all lists, so a new sound never plays over the one before
    static MediaPlayer mediaPlayer;

    public CustomAdapter(Context context, String[] soundName, int[] sound, String tag) {
        this.context = context;
        this.soundName = soundName;
        this.sound = sound;
        this.tag = tag;
    }

    /**
     * Holds the row's child views on the row's tag, so a recycled row skips findViewById.
     */
    public static class ViewHolder {
        TextView txt_name;
        public ImageView img_fav;
        ImageView img_ring;
        ImageView img_share;
    }

    @Override
    public int getCount() {
        return soundName.length;
    }

    @Override
    public Object getItem(int position) {
        return soundName[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means a fresh row to inflate; otherwise the holder stored at
        // inflation is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.txt_name = convertView.findViewById(R.id.txt_name);
            viewHolder.img_fav = convertView.findViewById(R.id.img_fav);
            viewHolder.img_ring = convertView.findViewById(R.id.img_ring);
            viewHolder.img_share = convertView.findViewById(R.id.img_share);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // raw resource name of the sound: tag and position, or the favorite's own name (a0, b2...)
        final String resName = tag.equals("f") ? FragmentFavorite.soundNick[position] : tag + position;
        // For "b12" the key is "b" and the index is 12; anything but digits after the first letter
        // makes parseInt throw.
        final String key = resName.substring(0, 1);
        final int index = Integer.parseInt(resName.substring(1));

        viewHolder.txt_name.setText(soundName[position]);
        // Runs on every bind, so a recycled row takes its heart icon from this position's stored
        // state.
        PrefMemory.FavSetterAdapter(context, key, index, viewHolder, sound);

        // Listeners are set again on each bind, replacing those of the position the recycled row
        // showed before.
        convertView.setOnClickListener(v -> {
            // play the sound of this row instead of the one before
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(context, sound[position]);
            mediaPlayer.start();
        });
        viewHolder.img_fav.setOnClickListener(v -> {
            PrefMemory.FavSetterButton(context, key, index, viewHolder, sound);
            // an unmarked favorite leaves the favorite list
            if (tag.equals("f")) {
                // Rebuilds the favorite list so its rows match the stored favorites; context must
                // be a FragmentActivity or the cast throws.
                FragmentClass.FragmentFavorite(((FragmentActivity) context).getSupportFragmentManager());
            }
        });
        // The dialog's item index is zero-based and is passed on plus one, so the first type
        // arrives as 1; the three flags tell which of lists A, B or C the tag matches.
        viewHolder.img_ring.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setItems(R.array.ring_types, (dialog, which) -> RingtonesManager.RingtoneManager(resName, position, context, soundName,
                        tag.equals(FragmentA.TAG_NAME_A), tag.equals(FragmentB.TAG_NAME_B), tag.equals(FragmentC.TAG_NAME_C), which + 1))
                .show());
        viewHolder.img_share.setOnClickListener(v -> ShareSound.ShareSound(context, resName));
        return convertView;
    }
}
