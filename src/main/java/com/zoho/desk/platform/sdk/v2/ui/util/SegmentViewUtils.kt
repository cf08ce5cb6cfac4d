package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.findItemByKey
import com.zoho.desk.platform.sdk.v2.ui.component.util.generateItemView
import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveSegmentItems
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyleDefault
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData

/**
 * Builds a segment view inside the given [group] from the [segmentData] proto.
 *
 * Creates a [LinearLayout], applies size and group style attributes, resolves the
 * segment items, finds the item matching [itemKey], and generates its view via
 * [ItemViewFactory.generateItemView].
 */
internal fun buildSegment(
    group: ViewGroup,
    segmentData: ZPlatformUIProto.ZPSegment,
    prepareUiState: (ComponentDataItem) -> Unit,
    componentListener: ScreenComponent,
    itemKey: String?
) {
    // Clearing first makes a repeated build replace the segment instead of stacking layouts.
    group.removeAllViews()
    val layout = LinearLayout(group.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = createLayoutParamsForView(segmentData.segmentSizeAttribute, null)
    }
    layout.applyGroupStyleDefault(
        componentListener,
        segmentData.style
    )
    // The layout is attached before items are resolved, so the group keeps an empty styled layout
    // when no item matches.
    group.addView(layout)

    val itemList = segmentData.resolveSegmentItems(
        componentListener.appDataProvider
    )

    itemList.findItemByKey(
        componentListener.appDataProvider.appId,
        itemKey
    )?.let {
        generateItemView(
            ZPViewGenerationData(
                layout,
                it,
                prepareUiState,
                componentListener
            )
        )
    }
}

/**
 * On touch down and move, passes the event to the touched view and hides the keyboard
 * without clearing focus; other touch events are left unhandled.
 */
internal fun RecyclerView.setOnTouchListenerForHideKeyboard() {
    setOnTouchListener { view, event ->
        performClick()
        // Only DOWN and MOVE are consumed; UP and CANCEL return false and fall through to the
        // RecyclerView's own handling.
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            view.onTouchEvent(event)
            // false keeps focus on the current field while the keyboard hides.
            hideKeyboard(false)
            true
        } else {
            false
        }
    }
}
