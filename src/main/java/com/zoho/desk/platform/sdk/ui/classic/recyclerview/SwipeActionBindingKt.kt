/*
 * Rebuilds this ViewGroup's children as one padded, uppercase text label per left- or right-swipe
 * action in the segment, each passing its action to the handler when clicked; other action types
 * are skipped.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ItemActionHandler
import com.zoho.desk.platform.sdk.ui.util.dpToPx
import java.util.Locale

internal fun ViewGroup.bindSwipeActions(
    segmentData: ZPlatformUIProto.ZPSegment,
    onClick: ItemActionHandler
) {
    // Clearing first makes rebinding a reused view replace old labels instead of appending
    // duplicates.
    removeAllViews()

    segmentData.actionsList?.filter {
        it.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.leftSwipe
                || it.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.rightSwipe
    }?.forEach { action ->
        val textView = TextView(context).apply {
            text = action.actionKey.uppercase(Locale.getDefault())
            // 8dp converted to pixels for the device density, applied to all four sides.
            val paddingVal = 8f.dpToPx(context).toInt()
            setPaddingRelative(paddingVal, paddingVal, paddingVal, paddingVal)
            setOnClickListener { onClick.invoke(action) }
        }
        addView(textView)
    }
}
