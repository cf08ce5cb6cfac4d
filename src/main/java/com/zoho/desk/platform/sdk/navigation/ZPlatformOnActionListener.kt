/*
 * Declares three onZPlatformAction overloads: one for a screen id with an action handler, one for
 * an action key with optional pattern data, and one for a navigation key. Each returns false
 * unless it is overridden. passData is a lambda that supplies a Bundle on demand and may return
 * null.
 */
package com.zoho.desk.platform.sdk.navigation

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

interface ZPlatformOnActionListener {
    fun onZPlatformAction(screenId: String, actionHandler: ZPActionHandler): Boolean = false
    fun onZPlatformAction(
        screenId: String,
        actionKey: String,
        data: ZPlatformPatternData?,
        passData: (() -> Bundle?),
    ): Boolean = false
    fun onZPlatformAction(
        screenId: String,
        navigationKey: String,
        passData: (() -> Bundle?),
    ): Boolean = false
}
