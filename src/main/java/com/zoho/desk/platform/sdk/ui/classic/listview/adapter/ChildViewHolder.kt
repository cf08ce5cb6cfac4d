/*
 * Pairs an owning ListItemsRenderer with the container that holds one chip's components.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview.adapter

import android.view.ViewGroup
import android.widget.LinearLayout

class ChildViewHolder constructor(val owner: ListItemsRenderer, contentChild: LinearLayout) {
    val view: ViewGroup = contentChild
}
