/*
 * Plain LinearLayoutManager with the caller's orientation, never laid out in reverse.
 */
package com.zoho.desk.conversation.chat.holder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DataViewLayoutManager(context: Context, orientation: Int): LinearLayoutManager(context, orientation, false)
