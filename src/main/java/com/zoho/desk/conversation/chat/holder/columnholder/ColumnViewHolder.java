/*
 * Abstract base for column row holders; it adds nothing to RecyclerView.ViewHolder beyond the item
 * view.
 */
package com.zoho.desk.conversation.chat.holder.columnholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ColumnViewHolder extends RecyclerView.ViewHolder {

    public ColumnViewHolder(View itemView) {
        super(itemView);
    }
}
