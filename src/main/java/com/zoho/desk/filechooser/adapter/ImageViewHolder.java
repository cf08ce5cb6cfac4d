/*
 * Empty RecyclerView row holder that MediaAdapter creates and binds for image files.
 */
package com.zoho.desk.filechooser.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageViewHolder(View view) {
        super(view);
    }
}
