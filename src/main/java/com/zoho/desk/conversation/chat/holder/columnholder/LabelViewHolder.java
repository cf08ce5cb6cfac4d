/*
 * Row holder that keeps the label text view found at construction, so binding code sets text
 * directly; it is null if the layout has no label id.
 */
package com.zoho.desk.conversation.chat.holder.columnholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.conversation.R;

public final class LabelViewHolder extends RecyclerView.ViewHolder {

    public final TextView labelView = itemView.findViewById(R.id.label);

    public LabelViewHolder(View itemView) {
        super(itemView);
    }
}
