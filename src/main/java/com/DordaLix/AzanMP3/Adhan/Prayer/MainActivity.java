/*
 * Hosts the sound lists. It opens on list A and lets the options menu swap among lists A, B, C and
 * the favorite list, each shown through a FragmentClass call on the support fragment manager.
 */
package com.DordaLix.AzanMP3.Adhan.Prayer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.DordaLix.AzanMP3.Adhan.FragmentPack.FragmentClass;
import com.DordaLix.AzanMP3.Adhan.Utils.PrefMemory;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Loads list A on every create, so the app starts on it.
        FragmentClass.FragmentA(getSupportFragmentManager());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_a:
                FragmentClass.FragmentA(getSupportFragmentManager());
                return true;
            case R.id.menu_b:
                FragmentClass.FragmentB(getSupportFragmentManager());
                return true;
            case R.id.menu_c:
                FragmentClass.FragmentC(getSupportFragmentManager());
                return true;
            // No return here: after clearing, control falls into the favorite case and shows the
            // emptied list.
            case R.id.menu_clear:
                //clear all favorite sound, then show the empty favorite list
                PrefMemory.ClearPreferences(this);
            case R.id.menu_favorite:
                FragmentClass.FragmentFavorite(getSupportFragmentManager());
                return true;
        }
        // Ids not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
