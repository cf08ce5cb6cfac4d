package com.zoho.desk.platform.sdk.v2.ui.component.listview

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.j0_2

/**
 * Holds optional recycler extras; either property may stay null.
 */
data class ZPRecyclerViewProperties(
    var overlapItemDecoration: j0_2? = null,
    var pagerSnapHelper: PagerSnapHelper? = null
)
