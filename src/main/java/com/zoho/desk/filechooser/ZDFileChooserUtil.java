/*
 * Static helpers shared by the file chooser screens. They copy a content URI into the app's
 * attachment store, build a MediaStore MIME-type selection, read a display name, format playback
 * times, style the action bar, resolve a themed color and open a file in another app through
 * FileProvider. The only shared state is the AttachmentStore singleton that getInputStream creates
 * on first use.
 */
package com.zoho.desk.filechooser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import androidx.appcompat.app.ActionBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import storage.AttachmentStore;

public class ZDFileChooserUtil {

    public static final int SEND_CODE = 100;
    public static final String CROP_FOLDER_NAME = "cropped_folder";

   /**
    * Copies the content behind uri into the attachment store under fileName and returns a File for
    * ZDAttachments/fileName in the store context's files directory. It returns null when the URI
    * cannot be opened or the resolver gives no stream.
    */
   public static File getInputStream(Context context, Uri uri,String fileName) {
       // The store is created lazily on the first call; later calls reuse it, including the
       // context it was built with.
       if (AttachmentStore.instance == null) {
           AttachmentStore.instance = new AttachmentStore(context, 1);
       }
       AttachmentStore attachmentStore = AttachmentStore.instance;
       try {
           InputStream inputStream = context.getContentResolver().openInputStream(uri);
           if (inputStream != null) {
               attachmentStore.save(fileName, inputStream);
               return new File(attachmentStore.context.getFilesDir() + File.separator + "ZDAttachments" + File.separator + fileName);
           }
       } catch (FileNotFoundException e) {
           // the uri could not be opened
       }
      return null;
   }

    /**
     * Does nothing without an action bar; otherwise it shows the up arrow with the given icon and
     * sets the title.
     */
    public static void setActionBarIcon(@DrawableRes int resId, @Nullable ActionBar supportActionBarCompat, String addName) {
        if (supportActionBarCompat != null) {
            supportActionBarCompat.setDisplayHomeAsUpEnabled(true);
            supportActionBarCompat.setHomeAsUpIndicator(resId);
            supportActionBarCompat.setTitle(addName);
        }
    }

    @Nullable
    public static String buildMimeTypeFilter(@Nullable ArrayList<String> mimeTypesToFilter) {
        if (mimeTypesToFilter != null && !mimeTypesToFilter.isEmpty()) {
            String value = mimeTypesToFilter.toString().replace("[", "").replace("]", "");
            value = value.replaceAll(",", "','");
            // Removing spaces strips the ", " separators left by ArrayList.toString, and any space
            // inside an entry as well.
            value = value.replaceAll(" ", "");
            return MediaStore.Files.FileColumns.MIME_TYPE + " in('" + value + "')";
        } else {
            return null;
        }
    }

    @ColorInt
    public static int getColorFromAttr(@AttrRes int resId, @NonNull Context context) {
        TypedValue value = new TypedValue();
        int[] attrs = {resId};
        TypedArray a = context.obtainStyledAttributes(value.data, attrs);
        // Falls back to opaque black when the attribute holds no color.
        int color = a.getColor(0, 0xFF000000);
        a.recycle();
        return color;
    }

    @NonNull
    public static String getDataColumn(@NonNull Context context, @NonNull Uri uri) {
        Cursor cursor = null;
        final String[] projection = {
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE
        };
        try {
            cursor = context.getContentResolver().
                    query(uri, projection, null, null, null);
            String filePath = "";
            if (cursor != null) {
                int index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
                cursor.moveToFirst();
                filePath = cursor.getString(index);
            }
            return filePath;
        } catch (Exception e) {
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Formats milliseconds as mm:ss below one hour and hh:mm:ss from one hour up, e.g. 65000 gives
     * "01:05" and 3725000 gives "01:02:05".
     */
    public static String getDuration(long duration) {
        String displayDurationText = "";
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        if (hours == 0) {
            // Each field subtracts the larger units already counted: total minutes minus whole
            // hours, total seconds minus whole minutes.
            displayDurationText=String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(duration) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                    TimeUnit.MILLISECONDS.toSeconds(duration) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
        } else {
            displayDurationText = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration),
                    TimeUnit.MILLISECONDS.toMinutes(duration) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                    TimeUnit.MILLISECONDS.toSeconds(duration) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));

        }
        return displayDurationText;
    }
    /**
     * Opens file in any app that can view it, through a content URI from the app's FileProvider;
     * nothing happens when no such app exists.
     */
    public static void openIntentChooser(Context context,File file){
        String encodedFileName = null;
        try {
            // The name is URL-encoded, with spaces as %20, so the URL-based extension parser is
            // not stopped by such characters; "My Song.MP3" becomes "My%20Song.MP3" and yields
            // "MP3".
            encodedFileName = URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            encodedFileName = file.getName();
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(encodedFileName);
        if (!TextUtils.isEmpty(extension)) {
            // The extension and MIME type are lowercased, so "MP3" is looked up as "mp3" and maps
            // to audio/mpeg.
            extension = extension.toLowerCase();
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (!TextUtils.isEmpty(mimeType)) {
            mimeType = mimeType.toLowerCase();
        }
        // The authority is the package name plus ".gcprovider"; it must match a declared
        // FileProvider whose configured paths cover file, or getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName()+".gcprovider", file);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(contentUri, mimeType);
            // This grants the receiving app read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                context.startActivity(intent);
        }  catch (ActivityNotFoundException e) {
                                // no app can open this file
        }
    }
}
