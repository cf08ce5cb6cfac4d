/*
 * Data for a single FAB: the key of the group it belongs to, its proto and state source, the
 * ScreenState, nullable notched-FAB details, and a horizontal alignment position.
 */
package app.fab.layout

import app.platform.model.NotchedFabDetails
import app.screen.ScreenState
import app.ui.binding.ButtonStateSource
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButton
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment

data class ZPlatformFabUIData(
    val fabGroupKey: String,
    val zpFab: ZPFloatingActionButton,
    val fab: ButtonStateSource,
    val componentListener: ScreenState,
    val notchedFabDetails: NotchedFabDetails?,
    val position: ZPHorizontalAlignment
)
