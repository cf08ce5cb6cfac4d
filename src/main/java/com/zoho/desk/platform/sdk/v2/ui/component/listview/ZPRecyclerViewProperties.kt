/*
 * Holds an optional overlap item decoration and pager snap helper for a RecyclerView; both are
 * mutable and null by default.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

data class ZPRecyclerViewProperties(
    var overlapItemDecoration: RecyclerView.ItemDecoration? = null,
    var pagerSnapHelper: PagerSnapHelper? = null
)
