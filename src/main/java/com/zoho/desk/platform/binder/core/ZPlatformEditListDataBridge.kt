/*
 * Declares what an editable list screen's data source must provide, built on the same bridges as
 * the detail screen. Rows arrive asynchronously through getZPlatformEditListData callbacks. Item
 * binding, section binding, the header and the post-render hook all have defaults, so implementers
 * override only the ones they need.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

interface ZPlatformEditListDataBridge : ZPlatformBaseDataBridge, ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge,
    ZPlatformUtilityBridge,
    ZPlatformInputActionBridge {

    /**
     * The default returns null instead of a list, so an implementer that binds nothing does not
     * need to override this.
     */
    fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null

    fun bindSectionItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null

    /**
     * The Boolean result is separate from the callbacks, and the default returns false without
     * calling either callback.
     */
    fun getZPlatformListHeaderData(onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPUIStateType) -> Unit): Boolean = false

    /**
     * This method has no default body, so every implementer must deliver the rows or a failure
     * state.
     */
    fun getZPlatformEditListData(onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPUIStateType) -> Unit)

    fun initialize(
        arguments: Bundle?,
        onSuccess: (() -> Unit),
        onFail: (ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

    /**
     * The default does nothing.
     */
    fun onListRendered() {}

}
