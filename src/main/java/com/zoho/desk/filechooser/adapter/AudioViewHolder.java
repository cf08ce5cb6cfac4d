/*
 * Empty RecyclerView row holder that MediaAdapter creates and binds for audio files.
 */
package com.zoho.desk.filechooser.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AudioViewHolder extends RecyclerView.ViewHolder {

    public AudioViewHolder(View view) {
        super(view);
    }
}
