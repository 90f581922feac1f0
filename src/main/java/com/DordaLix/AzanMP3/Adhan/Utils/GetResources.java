package com.DordaLix.AzanMP3.Adhan.Utils;

import android.content.Context;

import com.DordaLix.AzanMP3.Adhan.Prayer.R;

/**
 * GetResources
 *
 * get string array from res folder
 *
 */

public class GetResources {

    //get string array A from res folder
    public static String[] ArrayResourceA(Context context, String[] sound_name) {
        // Reads R.array.SoundNameA through the given context, so the result follows that context's
        // current locale and configuration.
        return context.getResources().getStringArray(R.array.SoundNameA);
    }
    //get string array B from res folder
    public static String[] ArrayResourceB(Context context, String[] sound_name) {
        return context.getResources().getStringArray(R.array.SoundNameB);
    }
    //get string array C from res folder
    public static String[] ArrayResourceC(Context context, String[] sound_name) {
        return context.getResources().getStringArray(R.array.SoundNameC);
    }



}
