/*
 * Holds the item layout's info text view, found once when the holder is built; it is null if the
 * layout lacks that id.
 */
package com.zoho.desk.conversation.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.conversation.R;

public final class InfoViewHolder extends RecyclerView.ViewHolder {

    public final TextView infoView = itemView.findViewById(R.id.info);

    public InfoViewHolder(View itemView) {
        super(itemView);
    }
}
