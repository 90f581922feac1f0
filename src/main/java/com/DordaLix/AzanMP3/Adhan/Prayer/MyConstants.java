package com.DordaLix.AzanMP3.Adhan.Prayer;

/**
 * MyConstants
 *
 * number of sounds in each list, raw sounds a0.., b0.., c0..
 *
 */

public class MyConstants {

    /**
     * 3 means raw sounds a0, a1 and a2.
     */
    public static final int TOTAL_SOUND_A = 3;
    public static final int TOTAL_SOUND_B = 3;
    public static final int TOTAL_SOUND_C = 3;
}
