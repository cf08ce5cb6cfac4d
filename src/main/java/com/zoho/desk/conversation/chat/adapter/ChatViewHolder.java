/*
 * RecyclerView holder that only wraps the given item view and adds no state.
 */
package com.zoho.desk.conversation.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatViewHolder
  extends RecyclerView.ViewHolder
{
  public ChatViewHolder(View view)
  {
    super(view);
  }
}
