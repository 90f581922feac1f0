/*
 * Copies a named raw sound to a fixed file on external storage and opens a share chooser for it
 * through a FileProvider content URI.
 */
package com.DordaLix.AzanMP3.Adhan.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.DordaLix.AzanMP3.Adhan.Prayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * ShareSound
 *
 * share sound always to all media
 *
 */

public class ShareSound {

    public static void ShareSound(final Context context, String Name) {

        try {
            InputStream in = context.getResources().openRawResource(context.getResources().getIdentifier(Name, "raw", context.getPackageName()));
            // The fixed name s.mp3 means each share overwrites the file from the previous one.
            FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "s.mp3"));
            byte[] buff = new byte[1024];
            int read;
            // The loop ends when read returns -1 at the end of the stream.
            while ((read = in.read(buff)) > 0)
                out.write(buff, 0, read);
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // When the copy fails, no share intent is sent.
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        File f = new File(Environment.getExternalStorageDirectory() + "/s.mp3");
        // FileProvider gives a content URI only when a provider with this authority, the package
        // name plus .provider, covers the file's path.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()+".provider", f);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("audio/*");
        context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share_title)));

    }
}
