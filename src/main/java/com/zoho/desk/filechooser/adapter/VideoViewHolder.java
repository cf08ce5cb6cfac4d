package com.zoho.desk.filechooser.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty marker holder. onBindViewHolder picks the video preview binding by this class.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public VideoViewHolder(View view) {
        super(view);
    }
}
