/*
 * Serializable Action named "ToggleBottomSheet", pairing a required ToggleUI.SheetState with an
 * optional sheet id.
 */
package app.action3

import com.zoho.desk.platform.proto.businessLogic.ToggleUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ToggleBottomSheet")
internal data class ToggleBottomSheet(
    internal val sheetState: ToggleUI.SheetState,
    internal val sheetId: String?
) : Action()
