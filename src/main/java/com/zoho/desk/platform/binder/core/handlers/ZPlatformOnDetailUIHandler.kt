/*
 * Extends ZPlatformOnUIHandler with detail-screen operations: refresh, expand or collapse, header
 * item updates, scrolling a view picked by key, and looking up a view's top offset.
 */
package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType

public interface ZPlatformOnDetailUIHandler: ZPlatformOnUIHandler {

    public fun refresh()

    public fun setExpanded(expand: Boolean, animate: Boolean = false)

    public fun updateHeaderItemUI(viewData: ZPlatformViewData)

    public fun updateHeaderItemUI(viewData: ArrayList<ZPlatformViewData>)

    public fun scrollTo(x: Int, y: Int, isSmoothScroll: Boolean, viewKey: String)

    /**
     * The default body is empty, so result is never called unless an implementer overrides this;
     * the offset passed to result is nullable.
     */
    public fun getViewOffsetTop(segmentType: ZPSegmentType, viewData: ZPlatformViewData? = null, result: (Int?) -> Unit) {}

}
