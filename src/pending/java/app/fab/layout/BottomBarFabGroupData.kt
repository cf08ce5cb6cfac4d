/*
 * FabGroupData variant that pairs a bottom-bar FAB group proto with its binding.
 */
package app.fab.layout

import app.ui.binding.BottomBarFabGroup
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroup

data class BottomBarFabGroupData(
    val zpFabGroup: ZPBottomBarFABGroup,
    val fabGroup: BottomBarFabGroup
) : FabGroupData()
