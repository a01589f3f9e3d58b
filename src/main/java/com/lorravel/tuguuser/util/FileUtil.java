package com.lorravel.tuguuser.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.lorravel.tuguuser.TufleetUserApplication;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for the order attachment: the camera's photo file, and the path and content URI of a
 * picked image.
 */
public class FileUtil {

    /**
     * A new, empty photo file in the app's pictures folder. Its path is remembered, since the
     * camera hands no data back when it writes to EXTRA_OUTPUT.
     */
    public static File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = TufleetUserApplication.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile("IMG_" + timeStamp + "_", ".jpg", storageDir);
        PreferenceHelper.getInstance().setCacheLastPath(image.getAbsolutePath());
        return image;
    }

    /**
     * A plain or file URI is its own path; a content URI is looked up in its provider. Null when
     * the provider knows no path.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * The FileProvider URI of a file, with the authority the manifest declares.
     */
    public static Uri getContentUri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }
}
