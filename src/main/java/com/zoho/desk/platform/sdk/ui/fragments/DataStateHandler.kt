/*
 * Reacts to data states emitted for an edit-list screen. A Success re-renders the optional list
 * header from the new data. A ListSuccess replaces the adapter's data and rebuilds the list body
 * inside a new scroll view that restores its saved scroll position. A LoadFailure ends loading and
 * shows the retry error state, and a Failure does nothing.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegmentItems
import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import android.widget.LinearLayout
import com.zoho.desk.platform.sdk.ui.classic.applyPadding
import com.zoho.desk.platform.sdk.ui.classic.customviews.SavedScrollView
import com.zoho.desk.platform.sdk.ui.classic.screens.ChildContentBinder
import com.zoho.desk.platform.sdk.ui.classic.screens.ScrollLayoutListener
import com.zoho.desk.platform.sdk.ui.classic.setEdgeGlowColor
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import com.zoho.desk.platform.sdk.ui.util.getSavedViewState
import com.zoho.desk.platform.sdk.util.Failure
import com.zoho.desk.platform.sdk.util.ListSuccess
import com.zoho.desk.platform.sdk.util.LoadFailure
import com.zoho.desk.platform.sdk.util.ScrollEventBase
import com.zoho.desk.platform.sdk.util.Success
import com.zoho.desk.platform.sdk.view.R

internal class DataStateHandler(private val screen: EditListFragment) : (ScrollEventBase) -> Unit {
    override fun invoke(it: ScrollEventBase) {
        when (it) {
            is Success -> {
                // Nothing is rendered when the screen has no header segment, and the header items
                // come from BindContentItemsLambda over the success data.
                screen.listHeaderSegment?.let { segment ->
                    renderSegmentItems(
                        wrapper = screen.headerWrapper,
                        tag = "header",
                        segment = segment,
                        getItems = BindContentItemsLambda(screen, it.data),
                        componentListener = screen.componentListener,
                        fromViewTag = null
                    )
                }
            }

            is Failure -> {
            }

            is ListSuccess -> {
                // Without an adapter the new data is dropped, but the error state is still hidden
                // and loading ended below.
                screen.listAdapter?.let { adapter ->
                    val dataList = it.data
                    // Clearing first makes the adapter hold exactly the new list rather than
                    // appending to the old one.
                    adapter.dataList.clear()
                    @Suppress("UNCHECKED_CAST")
                    adapter.dataList.addAll(dataList as ArrayList<ZPlatformContentPatternData>)
                    val adapterData = adapter.adapterData
                    val parent = adapter.parent
                    // Old children are removed so each ListSuccess rebuilds the body from scratch
                    // instead of stacking a second scroll view.
                    parent.removeAllViews()
                    val segment = adapter.itemSegment
                    val layoutRendered = adapterData.onLayoutRendered
                    val componentListener = adapterData.componentListener
                    val context = parent.context

                    // The key given here is the one looked up in savedInstanceBundle below to read
                    // the previous scroll position.
                    val scrollView = SavedScrollView(
                        context,
                        "Z_PLATFORM_EDIT_LIST_SCROLL_STATE",
                        componentListener.getSavedViewState()
                    ).apply {
                        id = R.id.z_platform_edit_list_scroll_view
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Segment padding goes on the scroll view, so it surrounds all items
                        // together.
                        segment?.segmentSizeAttribute?.let { padding ->
                            this.applyPadding(padding)
                        }
                        // isFillViewport stretches the content to at least the viewport height
                        // when there are few items.
                        isFillViewport = true
                        hideKeyBoard = true
                    }
                    val linearLayout = LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // The vertical layout is handed to ChildContentBinder for the adapter's items
                    // before it is attached and reported through onLayoutRendered.
                    ChildContentBinder(adapter).invoke(linearLayout)
                    scrollView.addView(linearLayout)
                    layoutRendered.invoke(linearLayout)
                    // The edge glow takes the segment tint only if the palette resolves the color
                    // id; otherwise the default glow stays.
                    segment?.style?.tintColorId?.let { tintColorId ->
                        ThemeValueResolver.resolve(tintColorId, componentListener.appDataHolder.paletteManager, null)
                            ?.let { resolvedColor ->
                                scrollView.setEdgeGlowColor(resolvedColor)
                            }
                    }
                    // A missing bundle or a stored 0 skips restoring. For example, a saved 480
                    // hides the scroll view and registers ScrollLayoutListener to act with
                    // position 480 on the next global layout.
                    scrollView.savedInstanceBundle?.getInt(scrollView.key, 0)
                        ?.takeIf { position -> position > 0 }
                        ?.let { scrollPosition ->
                            if (scrollView.visibility == View.VISIBLE && scrollPosition != 0) {
                                // INVISIBLE, unlike GONE, still lets the view be laid out, which
                                // the global layout listener waits for.
                                scrollView.visibility = View.INVISIBLE
                            }
                            val viewTreeObserver = scrollView.viewTreeObserver
                            viewTreeObserver.addOnGlobalLayoutListener(
                                ScrollLayoutListener(
                                    view = scrollView,
                                    scrollPosition = scrollPosition,
                                    observer = viewTreeObserver
                                )
                            )
                        }
                    parent.addView(scrollView)
                }
                screen.hideErrorState()
                screen.setLoading(false)
            }

            is LoadFailure -> {
                // Loading ends first: setLoading(false) hides the error state, which is then shown.
                screen.setLoading(false)
                screen.retryUiState(it.errorState)
            }
        }

    }
}
