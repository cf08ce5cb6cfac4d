package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

/**
 * Passes [ZPlatformUIProto.ZPAction] events and their pattern data to the fragment.
 */
internal class ScreenActionHandler(private val fragment: BaseScreenFragment) : (ZPlatformUIProto.ZPAction, ZPlatformPatternData?) -> Unit {
    /**
     * The data may be null and is passed on unchanged with the action.
     */
    override fun invoke(action: ZPlatformUIProto.ZPAction, data: ZPlatformPatternData?) =
        fragment.onComponentAction(action, data)
}
