/*
 * Bundles a bottom bar proto with the app proto, the screen state and two ScreenViewModel
 * references that the bar is built against.
 */
package app.platform.model

import app.screen.ScreenState
import app.screen2.ScreenViewModel
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.screen.ZPBottomBarView

data class BottomBarUiData(
    val bottomBar: ZPBottomBarView,
    val binder: ScreenViewModel,
    val componentListener: ScreenState,
    val app: ZPApp,
    val actionBridge: ScreenViewModel
) {
    /**
     * Replaces the generated toString and prints every field under the ZPlatformBottomBarUIData
     * label.
     */
    override fun toString(): String {
        return "ZPlatformBottomBarUIData(bottomBar=$bottomBar, binder=$binder, componentListener=$componentListener, app=$app, actionBridge=$actionBridge)"
    }
}
