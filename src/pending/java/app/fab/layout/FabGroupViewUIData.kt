/*
 * Pairs a FAB group's data with a CallbackDispatcher and the screen's ScreenState.
 */
package app.fab.layout

import app.screen.ScreenState
import com.zoho.desk.asap.localdata.CallbackDispatcher

data class ZPlatformFabGroupViewUIData(
    val fabGroupData: FabGroupData,
    val fabViewManager: CallbackDispatcher,
    val componentListener: ScreenState
)
