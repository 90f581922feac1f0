/*
 * Robolectric tests drive MainActivity through its options menu and list rows, checking list
 * titles and names, playback, favorites, setting ringtones and sharing. The helpers build rows by
 * calling the adapter's getView with no recycled view, so every call makes a new row and reads
 * stored state afresh. The menu helper and explicit idles let fragment changes land before the
 * list is read.
 */
package com.DordaLix.AzanMP3.Adhan.Prayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.DordaLix.AzanMP3.Adhan.Utils.PrefMemory;
import com.DordaLix.AzanMP3.Adhan.Utils.RingtonesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // Every data source gets a duration of 1000 ms and no preparation delay, so
        // MediaPlayer.create succeeds under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() takes the activity through create, start and resume, so list A is already shown.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    //picks an item of the options menu that the activity makes
    private void menu(int id) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Routes through the options panel as a real menu tap would, and idling the main looper
        // lets the fragment change commit.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list() {
        return activity.findViewById(R.id.listview);
    }

    private String[] rows() {
        String[] rows = new String[list().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = ((TextView) row(i).findViewById(R.id.txt_name)).getText().toString();
        }
        return rows;
    }

    private View row(int position) {
        // A null convertView makes a fresh row each call; a row from one call is not the one the
        // ListView itself holds.
        return list().getAdapter().getView(position, null, list());
    }

    private void assertList(int title, int names) {
        assertEquals(activity.getString(title), activity.getActionBar().getTitle());
        assertArrayEquals(activity.getResources().getStringArray(names), rows());
    }

    private int raw(String name) {
        // Resolves a raw sound's id by name, 0 when none exists.
        return activity.getResources().getIdentifier(name, "raw", activity.getPackageName());
    }

    private int icon(View row) {
        // Id of the drawable set on the row's heart: ico_fav when unmarked, ico_fav_ok when
        // marked.
        return shadowOf(((ImageView) row.findViewById(R.id.img_fav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startsOnListA() {
        assertList(R.string.str_Fragment_A, R.array.SoundNameA);
    }

    @Test
    public void menuBrowsesListsBAndCAndBackToA() {
        menu(R.id.menu_b);
        assertList(R.string.str_Fragment_B, R.array.SoundNameB);
        menu(R.id.menu_c);
        assertList(R.string.str_Fragment_C, R.array.SoundNameC);
        menu(R.id.menu_a);
        assertList(R.string.str_Fragment_A, R.array.SoundNameA);
    }

    @Test
    public void tapOnRowPlaysItsSoundInsteadOfTheOneBefore() {
        row(0).performClick();
        assertEquals(raw("a0"), shadowOf(CustomAdapter.mediaPlayer).getSourceResId());
        ShadowMediaPlayer first = shadowOf(CustomAdapter.mediaPlayer);
        row(2).performClick();
        // The shadow of the first player reaches END once the second tap releases it.
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        assertEquals(raw("a2"), shadowOf(CustomAdapter.mediaPlayer).getSourceResId());
        assertTrue(CustomAdapter.mediaPlayer.isPlaying());
    }

    @Test
    public void favoriteButtonMarksThenUnmarks() {
        View row = row(0);
        assertEquals(R.drawable.ico_fav, icon(row));
        row.findViewById(R.id.img_fav).performClick();
        assertEquals(R.drawable.ico_fav_ok, icon(row));
        // A marked sound stores its raw id under its name and raises the count; after unmarking,
        // the name reads -1 and the count drops to 0.
        assertEquals(raw("a0"), PrefMemory.ReadPreferences(activity, "a0"));
        assertEquals(1, PrefMemory.ReadArraySize(activity, "arraySize"));
        // A newly built row reads the stored mark, not the clicked view.
        assertEquals(R.drawable.ico_fav_ok, icon(row(0)));

        row.findViewById(R.id.img_fav).performClick();
        assertEquals(R.drawable.ico_fav, icon(row));
        assertEquals(-1, PrefMemory.ReadPreferences(activity, "a0"));
        assertEquals(0, PrefMemory.ReadArraySize(activity, "arraySize"));
    }

    @Test
    public void favoriteListHoldsMarkedSoundsAndDropsAnUnmarkedOne() {
        menu(R.id.menu_b);
        row(1).findViewById(R.id.img_fav).performClick();
        menu(R.id.menu_a);
        row(0).findViewById(R.id.img_fav).performClick();
        menu(R.id.menu_favorite);

        assertEquals(activity.getString(R.string.str_Fragment_F), activity.getActionBar().getTitle());
        String[] a = activity.getResources().getStringArray(R.array.SoundNameA);
        String[] b = activity.getResources().getStringArray(R.array.SoundNameB);
        // Although b1 was marked first, the favorite list shows a0's name before b1's.
        assertArrayEquals(new String[]{a[0], b[1]}, rows());
        assertEquals(R.drawable.ico_fav_ok, icon(row(1)));
        row(1).performClick();
        // The favorite row plays b1's sound, as its resource name comes from soundNick and not
        // from the position.
        assertEquals(raw("b1"), shadowOf(CustomAdapter.mediaPlayer).getSourceResId());

        row(0).findViewById(R.id.img_fav).performClick();
        // Unmarking on the favorite list rebuilds the fragment; idling commits it before the rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{b[1]}, rows());
        assertEquals(-1, PrefMemory.ReadPreferences(activity, "a0"));
        assertEquals(1, PrefMemory.ReadArraySize(activity, "arraySize"));
    }

    @Test
    public void clearFavoritesEmptiesTheFavoriteList() {
        row(0).findViewById(R.id.img_fav).performClick();
        row(1).findViewById(R.id.img_fav).performClick();
        // Clear falls through to the favorite list, and the count is already 0.
        menu(R.id.menu_clear);
        assertEquals(0, PrefMemory.ReadArraySize(activity, "arraySize"));
        menu(R.id.menu_favorite);
        assertEquals(0, list().getCount());
        menu(R.id.menu_a);
        assertEquals(R.drawable.ico_fav, icon(row(0)));
    }

    @Test
    public void setAsRingtoneNotificationAndAlarm() {
        menu(R.id.menu_b);
        String name = activity.getResources().getStringArray(R.array.SoundNameB)[0];
        String[] settings = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        int[] toasts = {R.string.succesRingTone, R.string.succesNotifyTone, R.string.succesAlarmTone};
        // Dialog items 0, 1 and 2 set the ringtone, notification sound and alarm alert in turn.
        for (int which = 0; which < 3; which++) {
            row(0).findViewById(R.id.img_ring).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);

            File file = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/" + name + ".mp3");
            // The sound is copied into a folder named after the app on external storage, with the
            // sound's name and a known byte length.
            assertEquals(4 * 417, file.length());
            assertEquals(RingtonesManager.newUri.toString(), Settings.System.getString(activity.getContentResolver(), settings[which]));
            assertEquals(name + " " + activity.getString(toasts[which]), ShadowToast.getTextOfLatestToast());
        }

        //a sound that can't be copied is not set
        String other = activity.getResources().getStringArray(R.array.SoundNameB)[1];
        // A directory sitting at the copy's path makes the copy fail, so choosing the alarm gives
        // the error toast and leaves the earlier alarm Uri in place.
        new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/" + other + ".mp3").mkdirs();
        row(1).findViewById(R.id.img_ring).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(other + " " + activity.getString(R.string.errorAlarmTone), ShadowToast.getTextOfLatestToast());
        assertEquals(RingtonesManager.newUri.toString(), Settings.System.getString(activity.getContentResolver(), Settings.System.ALARM_ALERT));
    }

    @Test
    public void shareStartsChooserWithTheSoundFile() {
        menu(R.id.menu_c);
        row(1).findViewById(R.id.img_share).performClick();

        // The chooser wraps an ACTION_SEND of audio whose stream is a content Uri under the
        // package's ".provider" authority, pointing at s.mp3 in the external storage root.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("audio/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        File file = new File(Environment.getExternalStorageDirectory(), "s.mp3");
        assertEquals(file.getAbsolutePath(), uri.getPath());
        assertEquals(4 * 417, file.length());

        //no share when the sound can't be copied
        file.delete();
        // A directory at s.mp3 blocks the copy; the earlier chooser was already taken off the
        // queue, so null means no new activity started.
        file.mkdirs();
        row(0).findViewById(R.id.img_share).performClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
