/*
 * Stand-in for the support library's AppCompatActivity, which no registry reached here serves.
 * Only what the app calls: getSupportActionBar() hands on the platform's own action bar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public ActionBar getSupportActionBar() {
        // The real one returns AppCompat's own bar.
        return getActionBar();
    }
}
