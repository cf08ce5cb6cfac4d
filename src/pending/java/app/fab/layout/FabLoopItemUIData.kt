/*
 * Per-item data for one FAB inside a group's loop: the group data, ScreenState, the button state
 * source and proto, and nullable notched-FAB details.
 */
package app.fab.layout

import app.platform.model.NotchedFabDetails
import app.screen.ScreenState
import app.ui.binding.ButtonStateSource
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButton

data class ZPlatformFABLoopItemUIData(
    val fabGroupData: FabGroupData,
    val componentListener: ScreenState,
    val fab: ButtonStateSource,
    val zpFab: ZPFloatingActionButton,
    val notchedFabDetails: NotchedFabDetails?
)
