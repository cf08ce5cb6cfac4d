/*
 * Holds a custom FAB item together with the ScreenState that receives its events.
 */
package app.fab.layout

import com.zoho.desk.platform.proto.ui.item.ZPItem
import app.screen.ScreenState

data class ZPCustomFabUIData(
    val zpCustomFab: ZPItem,
    val componentListener: ScreenState,
)
