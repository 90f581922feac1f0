/*
 * Copies a bundled raw sound onto external storage as an mp3, registers that file in the media
 * store, and makes it the device's default ringtone, notification or alarm sound. RingtoneManager
 * runs the whole path: it copies the file, then RingtoneContentValues inserts the media row and
 * leaves its URI in the static newUri, which the switch reads afterwards, so the insert has to
 * happen before any setting call. The which argument picks the type: 1 ringtone, 2 notification, 3
 * alarm. If setting the default throws, the media rows for the same path are deleted, a fresh row
 * is inserted and the setting is tried once more.
 */
package com.DordaLix.AzanMP3.Adhan.Utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import com.DordaLix.AzanMP3.Adhan.Prayer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * RingtonesManager
 *
 * set sound as ringtones in device
 *
 */

public class RingtonesManager {
    // set azan sound as ringtones in device
    public static Uri newUri;

    public static void RingtoneManager(String s, int i, Context context, String[] sound_name, boolean A, boolean B, boolean C, int which) {
        // create folder in app directory
        File sampleDir = new File(Environment.getExternalStorageDirectory(), "/" + context.getResources().getString(R.string.app_name) + "/");
        if (!sampleDir.exists()) {
            // Creating the folder on first use gives the FileOutputStream below a parent directory
            // to write into.
            sampleDir.mkdirs();
        }
        // read path of file in app folder for writing
        String extstore = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name) + "/";
        // create mp3 file in app folder for writing
        File fmp3 = new File(extstore + "/", sound_name[i] + ".mp3");

        // read sound from res and covert to uri
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + s);

        //get content resolver
        ContentResolver cr = context.getContentResolver();
        AssetFileDescriptor soundFile = null;
        try {
            // Opens the raw resource read-only through the content resolver, using the
            // android.resource URI built from the package name and s.
            soundFile = cr.openAssetFileDescriptor(uri, "r");
        } catch (FileNotFoundException ignore) {
        }

        try {
            // write and save sound to mp3 created file in app folder
            byte[] buffer = new byte[1024];

            FileInputStream in = soundFile.createInputStream();
            FileOutputStream out = new FileOutputStream(fmp3);
            // Copies in 1024-byte chunks until read returns -1; a 2500-byte sound is written as
            // 1024, 1024 and 452 bytes.
            int read = in.read(buffer);
            while (read != -1) {
                out.write(buffer, 0, read);
                read = in.read(buffer);
            }
            // Closing the stream here puts every byte on disk before RingtoneContentValues reads
            // the file length into the SIZE column.
            out.close();

        } catch (IOException e) {
            // copy failed: register and set nothing
            Toast.makeText(context, sound_name[i] + " " + context.getResources().getString(new int[]{R.string.errorRingTone, R.string.errorotifyTone, R.string.errorAlarmTone}[which - 1]), Toast.LENGTH_SHORT).show();
            // Returning here means a failed copy never inserts a media row and never changes a
            // system setting.
            return;
        }

        // set content value from mp3 file in app folder
        RingtoneContentValues(fmp3, sound_name, i, cr);

        // set it as ringtone or notification or alarm depending on which
        switch (which) {

            // RINGTONE_TYPE
            case 1:
                // Any failure in this block, including newUri being null because the insert
                // produced no row, is caught as a Throwable.
                try {
                    //set sound as ringtone
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
                    Settings.System.putString(cr, Settings.System.RINGTONE,
                            newUri.toString());

                    Toast.makeText(context, sound_name[i] + " " + context.getResources().getString(R.string.succesRingTone), Toast.LENGTH_SHORT).show();

                } catch (Throwable t) {
                    //delete old content value
                    Uri uri_old = MediaStore.Audio.Media.getContentUriForPath(fmp3.getAbsolutePath());
                    String pathNew = fmp3.getAbsolutePath();
                    // Deletes every media row whose DATA column equals this file's path, and
                    // retries only when at least one row was removed.
                    if (cr.delete(uri_old, MediaStore.MediaColumns.DATA + "=?", new String[]{pathNew}) > 0) {

                        // Write new content value
                        RingtoneContentValues(fmp3, sound_name, i, cr);

                        // set new ringtone
                        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
                        // This retry has no catch of its own, so an exception thrown here leaves
                        // the method.
                        Settings.System.putString(cr, Settings.System.RINGTONE,
                                newUri.toString());

                        Toast.makeText(context, sound_name[i] + " " + context.getResources().getString(R.string.succesRingTone), Toast.LENGTH_SHORT).show();

                    } else {
                        // Reached when no row matched the path, so the default ringtone is left
                        // unchanged.
                        Toast.makeText(context, sound_name[i] + " " + context.getResources().getString(R.string.errorRingTone), Toast.LENGTH_SHORT).show();

                    }
                }
                break;

            // NOTIFICATION_TYPE
            case 2:
                // Same steps as the ringtone case, but for the notification type and the
                // NOTIFICATION_SOUND setting.
                try {
                    //set sound as notification
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    Settings.System.putString(cr, Settings.System.NOTIFICATION_SOUND,
                            newUri.toString());

                    Toast.makeText(context, sound_name[i] + " " + context.getResources().getString(R.string.succesNotifyTone), Toast.LENGTH_SHORT).show();


                } catch (Throwable t) {
                    //delete old content value
                    Uri uri_old = MediaStore.Audio.Media.getContentUriForPath(fmp3.getAbsolutePath());
                    String pathNew = fmp3.getAbsolutePath();
                    // Deletes the rows for this path and re-inserts one before a single retry.
                    if (cr.delete(uri_old, MediaStore.MediaColumns.DATA + "=?", new String[]{pathNew}) > 0) {

                        // write new content value
                        RingtoneContentValues(fmp3, sound_name, i, cr);

                        // set sound as notification
                        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, newUri);
                        Settings.System.putString(cr, Settings.System.NOTIFICATION_SOUND,
                                newUri.toString());

                        Toast.makeText(context, sound_name[i] + " " + context.getResources().getString(R.string.succesNotifyTone), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(context, sound_name[i] + " " + context.getResources().getString(R.string.errorotifyTone), Toast.LENGTH_SHORT).show();

                    }
                }
                break;

            //ALARM_TYPE
            case 3:

                // Same steps again, for the alarm type and the ALARM_ALERT setting.
                try {
                    //set sound as alarm
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newUri);
                    Settings.System.putString(cr, Settings.System.ALARM_ALERT,
                            newUri.toString());

                    Toast.makeText(context, sound_name[i] + " " + context.getResources().getString(R.string.succesAlarmTone), Toast.LENGTH_SHORT).show();

                } catch (Throwable t) {
                    //delete old content value
                    Uri uri_old = MediaStore.Audio.Media.getContentUriForPath(fmp3.getAbsolutePath());
                    String pathNew = fmp3.getAbsolutePath();

                    // When nothing was deleted, only the alarm error toast is shown.
                    if (cr.delete(uri_old, MediaStore.MediaColumns.DATA + "=?", new String[]{pathNew}) > 0) {

                        //write new content value
                        RingtoneContentValues(fmp3, sound_name, i, cr);

                        //set sound as alarm
                        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newUri);
                        Settings.System.putString(cr, Settings.System.ALARM_ALERT,
                                newUri.toString());

                        Toast.makeText(context, sound_name[i] + " " + context.getResources().getString(R.string.succesAlarmTone), Toast.LENGTH_SHORT).show();

                    } else
                        Toast.makeText(context, sound_name[i] + " " + context.getResources().getString(R.string.errorAlarmTone), Toast.LENGTH_SHORT).show();

                }
                break;

        }
    }

    /**
     * Builds one media row for the copied file and inserts it at the content URI that matches the
     * file's path. The URI of the new row goes into the static newUri rather than the return
     * value, and the caller reads it right after this call; the returned ContentValues only echoes
     * the columns.
     */
    public static ContentValues RingtoneContentValues(File fileData, String[] sound_name, int i, ContentResolver cr) {
        // set values to content values
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, fileData.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, sound_name[i]);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        // SIZE comes from the file on disk, so this must run after the copy has finished and the
        // stream is closed.
        values.put(MediaStore.MediaColumns.SIZE, fileData.length());
        values.put(MediaStore.Audio.Media.ARTIST, R.string.app_name);
        // The row is flagged as ringtone, notification and alarm at once, so one insert works for
        // all three values of which.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // insert content values into the media store
        newUri = cr.insert(MediaStore.Audio.Media.getContentUriForPath(fileData.getAbsolutePath()), values);
        return values;
    }


}
