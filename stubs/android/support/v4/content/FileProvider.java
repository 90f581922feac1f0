/*
 * Stand-in for the support library's FileProvider, which no registry reached here serves.
 * Only what the app calls: getUriForFile() names a file by a content Uri of the given authority.
 */
package android.support.v4.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        // Keeps the absolute path and checks no configured root, unlike the real one, which throws
        // for files outside them.
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }
}
