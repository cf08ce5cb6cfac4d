/*
 * Declares action callbacks with default bodies, so implementers override only what they need.
 */
package com.zoho.desk.platform.binder.core.action

import android.os.Bundle
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

interface ZPlatformActionBridge : ZPlatformBaseDataBridge{

    fun onResultData(requestKey: String, data: Bundle?) {
    }

    /**
     * Returns null unless overridden, so callers must allow for no bundle.
     */
    fun passData(): Bundle? = null
    fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
    }
}
