package com.zoho.desk.conversation.chat.holder

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager with the given orientation. It adds no behaviour of its own.
 */
class DataViewLayoutManager(orientation: Int): LinearLayoutManager(orientation)
