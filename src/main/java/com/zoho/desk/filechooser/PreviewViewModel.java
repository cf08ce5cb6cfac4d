package com.zoho.desk.filechooser;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Outlives configuration changes, so the pending-load flag and result survive rotation.
 */
public final class PreviewViewModel extends ViewModel {
    public boolean hasPendingLoad;
    public final MutableLiveData resultLiveData=new MutableLiveData();

    /**
     * Reads the media rows of the chooser's query into the result (runs in the background, so the
     * list is posted). Each entry carries the pending-load flag (the chooser's isGCEnabled).
     */
    public void loadContent(Cursor cursor) {
        ArrayList<FileInfo> localFiles = new ArrayList<>();
        // A cursor with no rows still publishes an empty list below.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                FileInfo fileInfo = new FileInfo();
                fileInfo.path = cursor.getString(cursor.getColumnIndex("_data"));
                fileInfo.mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
                fileInfo.name = cursor.getString(cursor.getColumnIndex("_display_name"));
                fileInfo.isSelected = hasPendingLoad;
                localFiles.add(fileInfo);
                // Without advancing, isAfterLast never turns true and the loop never ends.
                cursor.moveToNext();
            }
            cursor.close();
        }
        resultLiveData.postValue(localFiles);
    }
}
