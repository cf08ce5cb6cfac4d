package app.fab.layout

import app.screen.ScreenState
import com.zoho.desk.asap.localdata.CallbackDispatcher
import R3.e_2

/**
 * Pairs an e_2 group with its view manager and screen state.
 */
data class ZPlatformFabGroupViewUIData(
    val fabGroupData: e_2,
    val fabViewManager: CallbackDispatcher,
    val componentListener: ScreenState
)
