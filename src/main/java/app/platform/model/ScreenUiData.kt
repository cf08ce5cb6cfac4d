/*
 * Bundles a screen layout proto with the app proto, the screen state and two ScreenViewModel
 * references that the screen is built against.
 */
package app.platform.model

import app.screen.ScreenState
import app.screen2.ScreenViewModel
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.ui.ZPLayout

data class ScreenUiData(
    val layout: ZPLayout,
    val binder: ScreenViewModel,
    val componentListener: ScreenState,
    val app: ZPApp,
    val actionBridge: ScreenViewModel
) {
    /**
     * Custom toString that prints all fields under the ZPlatformScreenUIData label.
     */
    override fun toString(): String {
        return "ZPlatformScreenUIData(layout=$layout, binder=$binder, componentListener=$componentListener, app=$app, actionBridge=$actionBridge)"
    }
}
