/*
 * Row holder that looks up the info text view once, so binding code can set its text without
 * repeated findViewById calls.
 */
package com.zoho.desk.conversation.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.conversation.R;

public final class InfoTextViewHolder extends RecyclerView.ViewHolder {

    public final TextView infoView = itemView.findViewById(R.id.info);

    public InfoTextViewHolder(View itemView) {
        super(itemView);
    }
}
