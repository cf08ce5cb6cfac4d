/*
 * Bundles the input for a FAB group, with optional group details, an optional notched-FAB key and
 * a (String, Int) callback.
 */
package app.fab.layout

import app.platform.model.FabGroupDetails
import app.screen.ScreenState

data class ZPlatformFABGroupUIData(
    val fabGroupData: FabGroupData,
    val componentListener: ScreenState,
    val fabGroupDetails: FabGroupDetails?,
    val notchedFabKey: String?,
    val calculateMaxNotchedFabHeight: (String, Int) -> Unit,
)
