/*
 * Refreshes a linear layout whose children are built from an item description, then binds the
 * given data to it.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.sdk.ui.classic.addComponents
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyHuggingPriorities
import com.zoho.desk.platform.sdk.ui.classic.customviews.TextWeightLayout

internal class LinearLayoutRefreshAction(
    private val shouldReset: Boolean,
    private val layout: LinearLayout,
    private val item: ZPItem,
    private val key: String,
    private val uiData: (String) -> ZPlatformViewData?,
    private val componentListener: ScreenViewModel,
    private val styleItem: ZPItem
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(data: ZPlatformViewData?) {
        // When shouldReset is true, every existing child is removed and the children are rebuilt
        // from item, so views added by other means are lost; when false, the current children are
        // kept and only rebound.
        if (shouldReset) {
            layout.removeAllViews()
            addComponents(item, layout, key, uiData, componentListener, null)
        }
        // Hugging priorities are read from styleItem, which may differ from item, and are applied
        // only to TextWeightLayout instances, after any rebuild.
        if (layout is TextWeightLayout) {
            layout.applyHuggingPriorities(styleItem)
        }
        ViewGroupBinder.bind(layout, data, item, componentListener)
    }
}
