/*
 * Switches the screen shown in the container R.id.frameLayout. Each static method creates a fresh
 * fragment, replaces whatever that container holds, and commits under a string tag.
 */
package com.DordaLix.AzanMP3.Adhan.FragmentPack;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.DordaLix.AzanMP3.Adhan.Prayer.R;

public class FragmentClass {

    /**
     * The manager must belong to a host whose layout contains R.id.frameLayout. Because commit is
     * asynchronous, the new fragment appears after the current message finishes, not on return.
     */
    public static void FragmentFavorite(FragmentManager fragmentManager){

        Fragment fragment = new FragmentFavorite();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag "FAVORITE" lets the fragment be found later with findFragmentByTag.
        fragmentTransaction.replace(R.id.frameLayout,fragment ,"FAVORITE");
        fragmentTransaction.commit();

    }

    /**
     * This creates a new FragmentA on every call, so its list is built again from scratch.
     */
    public static void FragmentA(FragmentManager fragmentManager){

        Fragment fragment = new FragmentA();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout,fragment ,"A");
        fragmentTransaction.commit();

    }
    /**
     * This swaps in a new FragmentB under the tag "B", again committed asynchronously.
     */
    public static void FragmentB(FragmentManager fragmentManager){

        Fragment fragment = new FragmentB();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout,fragment ,"B");
        fragmentTransaction.commit();

    }
    /**
     * This swaps in a new FragmentC using the same replace and commit steps as the others.
     */
    public static void FragmentC(FragmentManager fragmentManager){

        Fragment fragment = new FragmentC();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout,fragment ,"A");
        fragmentTransaction.commit();

    }

}
