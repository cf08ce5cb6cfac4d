/*
 * Pushes each list emitted by an observed LiveData into the chooser activity's media adapter,
 * replacing its items and redrawing the whole grid.
 */
package com.zoho.desk.filechooser;

import androidx.lifecycle.Observer;

import com.zoho.desk.filechooser.adapter.MediaAdapter;

import java.util.ArrayList;

public final class AdapterUpdateObserver implements Observer {
    public final ZDFileChooserActivity activity;

    public AdapterUpdateObserver(ZDFileChooserActivity zDFileChooserActivity) {
        activity = zDFileChooserActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The emitted value must be an ArrayList, or this cast throws.
        ArrayList result = (ArrayList) obj;
        MediaAdapter mediaAdapter = activity.adapter;
        mediaAdapter.items = result;
        // notifyDataSetChanged rebinds every row, since no per-item difference is computed.
        mediaAdapter.notifyDataSetChanged();

    }
}
