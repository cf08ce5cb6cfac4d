/*
 * Shows or hides floating action buttons by view tag as a RecyclerView scrolls. A positive dy
 * shows every button tagged in showFabIds. A dy of zero or below hides every button tagged in
 * hideFabIds, and this includes the zero-offset calls RecyclerView makes after layout changes. A
 * null root, a missing tag or a view that is not a FloatingActionButton is skipped.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Scroll listener that toggles FABs based on scroll direction.
 */
class FabScrollListener(
    private val showFabIds: ArrayList<String>,
    private val hideFabIds: ArrayList<String>,
    private val root: ViewGroup?,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (dy > 0) {
            showFabIds.forEach { id ->
                (root?.let { it.findViewByTag(id) } as? FloatingActionButton)
                    ?.show()
            }
        } else {
            hideFabIds.forEach { id ->
                (root?.let { it.findViewByTag(id) } as? FloatingActionButton)
                    ?.hide()
            }
        }
    }
}
