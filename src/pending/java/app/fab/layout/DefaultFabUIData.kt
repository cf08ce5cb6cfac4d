/*
 * Groups what a default floating action button needs: its key, its proto definition, its binding
 * item, a PortalResponseHandler named fabProperty, and the ScreenState listener.
 */
package app.fab.layout

import app.screen.ScreenState
import app.ui.binding.FloatingActionButtonItem2
import com.zoho.answerbot.chat.database.PortalResponseHandler
import com.zoho.desk.platform.proto.ui.ZPDefaultFloatingActionButton

data class ZPDefaultFABUIData(
    val key: String,
    val zpDefaultFab: ZPDefaultFloatingActionButton,
    val defaultFab: FloatingActionButtonItem2,
    val fabProperty: PortalResponseHandler,
    val componentListener: ScreenState
)
