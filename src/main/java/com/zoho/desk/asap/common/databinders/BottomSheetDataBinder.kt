/*
 * Base class for bottom-sheet binders. initialize stores the bottom-sheet UI handler and
 * navigation handler supplied by the platform, and reads an optional "reqKey" string from the
 * attributes. Subclasses then use these fields, and triggerAnEvent forwards events through the
 * shared DeskCommonUtil instance. The handlers stay null until initialize has run.
 */
package com.zoho.desk.asap.common.databinders

import android.os.Bundle
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class BottomSheetDataBinder : ZPlatformBottomSheetDataBridge {


    /**
     * Stays unchanged when attributes is null or has no "reqKey" string, so it stays empty unless
     * a key was supplied.
     */
    var reqKey = ""
    var uiHandler: ZPlatformOnBottomSheetUIHandler? = null
    var navHandler: ZPlatformOnNavigationHandler? = null
    var deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()

    /**
     * Neither onSuccess nor onFail is invoked here, only the handlers and reqKey are stored.
     */
    override fun initialize(
        attributes: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        this.uiHandler = bottomSheetUIHandler
        this.navHandler = navigationHandler
        attributes?.let {
            it.getString("reqKey")?.let {
                reqKey = it
            }
        }
    }

    /**
     * The optional source and extra data default to null and are passed on unchanged.
     */
    fun triggerAnEvent(eventName: ZDPEvents.EventName, eventScreen: ZDPEvents.EventScreen, eventSource: ZDPEvents.EventSource? = null, extraData: String? = null) {
        deskCommonUtil.checkAndTriggerEvent(eventName, eventScreen, eventSource, extraData)
    }
}
