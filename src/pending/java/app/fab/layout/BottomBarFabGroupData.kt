package app.fab.layout

import app.ui.binding.BottomBarFabGroup
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroup
import R3.e_2

/**
 * Carries the proto bottom-bar group and its binding together as one e_2.
 */
data class BottomBarFabGroupData(
    val zpFabGroup: ZPBottomBarFABGroup,
    val fabGroup: BottomBarFabGroup
) : e_2()
