package com.DordaLix.AzanMP3.Adhan.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.DordaLix.AzanMP3.Adhan.Prayer.CustomAdapter;
import com.DordaLix.AzanMP3.Adhan.Prayer.R;

/**
 * PrefMemory
 *
 * Store favorite sound
 *
 */

public class PrefMemory {

    //write preferences
    public static void WritePrefernces(Context context, String key, int value) {
        // All helpers here use the default shared preferences file, so favorites share it with any
        // other default preferences.
        SharedPreferences Prefernces = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = Prefernces.edit();
        editor.putInt(key, value);
        // commit writes synchronously before returning, so a read right after sees the new value.
        editor.commit();
    }

    //read preferences
    public static int ReadPreferences(Context context, String key) {
        SharedPreferences Prefernces = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 means the key is absent and stands for "not a favorite"; a stored value of -1 would
        // read the same way.
        return Prefernces.getInt(key, -1);
    }

    //remove favorite sound
    public static void RemovePreferences(Context context, String key) {
        SharedPreferences Prefernces = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = Prefernces.edit();
        editor.remove(key);
        editor.commit();
    }

    //favorite button when clicked
    public static void FavSetterButton(Context context, String key, int position, CustomAdapter.ViewHolder viewHolder, int[] sound_fav) {
        //if the sound is already stored as favorite
        if (ReadPreferences(context, key + String.valueOf(position)) != -1) {
            // remove favorite sound and get one less element from array size in shared preference
            RemovePreferences(context, key + String.valueOf(position));
            // The counter moves only together with a real add or remove, which keeps it equal to
            // the number of stored favorites.
            WritePrefernces(context, "arraySize", ReadArraySize(context, "arraySize") - 1);
            // change favorite button drawable
            viewHolder.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav));

        } else {
            //change favorite button drawable
            viewHolder.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav_ok));
            // store favorite sound and get one more element from array size in shared preference
            WritePrefernces(context, key + String.valueOf(position), sound_fav[position]);
            WritePrefernces(context, "arraySize", ReadArraySize(context, "arraySize") + 1);
        }
    }
    // set the current display favorite circle
    public static void FavSetterAdapter(Context context, String key, int position, CustomAdapter.ViewHolder viewHolder, int[] sound_fav) {
        //set the favorite button drawable
        if (ReadPreferences(context, key + String.valueOf(position)) != -1) {
            // Same key rule as FavSetterButton: key "fav" at position 3 reads "fav3".
            viewHolder.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav_ok));

        } else {
            viewHolder.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav));

        }
    }
    //get the size of array from shared preference
    public static int ReadArraySize(Context context, String key) {
        SharedPreferences Prefernces = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to 0 when no favorite has been counted yet.
        return Prefernces.getInt(key, 0);

    }
    //clear all favorite sound
    public static void ClearPreferences(Context context) {
        SharedPreferences Prefernces = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = Prefernces.edit();
        // clear removes every key in the default file, including arraySize, not just the
        // favorites.
        editor.clear();
        editor.commit();
    }


}
