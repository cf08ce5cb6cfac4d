package com.zoho.desk.conversation.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for rows that only show what their layout holds; binding skips it.
 */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
