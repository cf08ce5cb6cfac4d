/*
 * Contract for a screen binder that combines core binding, rendering and the system and screen
 * action bridges. Only prepareScreenData has no default here. Rendering defaults to a fixed
 * segment order, and back presses default to calling perform on the given ZPBackPress.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPScreenActionBridge
import com.zoho.desk.platform.binder.core.action.ZPScreenActionNotifier
import com.zoho.desk.platform.binder.core.action.ZPSystemActionBridge
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.handlers.ZPScreenHandler
import com.zoho.desk.platform.binder.core.util.ZPBackPress
import com.zoho.desk.platform.binder.core.util.ZPCoreBinder
import com.zoho.desk.platform.binder.core.util.ZPRendering
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.binder.core.util.ZPUIStateType

interface ZPScreen : ZPCoreBinder, ZPRendering, ZPSystemActionBridge, ZPScreenActionBridge {

    fun prepareScreenData(screenDataSource: ZPScreenDataSource)

    /**
     * The default hands prepareDataItem an empty callback, so any item it emits is ignored.
     */
    fun prepareUIStateData(type: ZPUIStateType, prepareDataItem: ((ZPDataItem) -> Unit) -> Unit) {
        prepareDataItem {}
    }

    override fun onScreenAction(actionNotifier: ZPScreenActionNotifier) {
        // Explicitly picks ZPScreenActionBridge's implementation of this member.
        super<ZPScreenActionBridge>.onScreenAction(actionNotifier)
    }

    /**
     * Calls render once per segment in this order, from top navigation to bottom navigation. An
     * override can skip or reorder segments.
     */
    fun doRender(render: (ZPScreenSegmentType) -> Unit) {
        render(ZPScreenSegmentType.TOP_NAVIGATION)
        render(ZPScreenSegmentType.COLLAPSING_HEADER)
        render(ZPScreenSegmentType.FLOATING_HEADER)
        render(ZPScreenSegmentType.CONTAINER)
        render(ZPScreenSegmentType.BOTTOM_NAVIGATION)
    }

    fun onScreenHandler(screenHandler: ZPScreenHandler) {}

    /**
     * Overriding this decides whether backPress.perform() is called at all.
     */
    fun onBackPressed(backPress: ZPBackPress) {
        backPress.perform()
    }

    fun onResultData(requestKey: String, data: Bundle?) {}

    fun resumeFromBackStack() {}
}
