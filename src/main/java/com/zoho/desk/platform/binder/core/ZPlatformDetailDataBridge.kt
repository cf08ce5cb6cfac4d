/*
 * Declares what a detail screen's data source must provide by combining the base, initialisation,
 * action, utility and input-action bridges into one interface. Both of its own methods report
 * results only through callbacks, and failures arrive as a ZPUIStateType.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Implementers inherit every member of the five parent interfaces, so default methods declared
 * there also apply here.
 */
interface ZPlatformDetailDataBridge : ZPlatformBaseDataBridge, ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge,
    ZPlatformUtilityBridge,
    ZPlatformInputActionBridge {

    /**
     * This method has no default body, so every implementer must either deliver header content or
     * report a failure state.
     */
    fun getZPlatformHeaderData(onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPUIStateType) -> Unit)

    /**
     * Completion is signalled by the callbacks, not a return value.
     */
    fun initialize(
        arguments: Bundle?,
        onSuccess: (() -> Unit),
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

}
