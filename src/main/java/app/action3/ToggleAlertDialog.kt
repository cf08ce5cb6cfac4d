package app.action3

import com.zoho.desk.platform.proto.businessLogic.ToggleUI
import kotlinx.serialization.Serializable

/**
 * Log of an alert-dialog toggle: the state asked for and the dialog's key.
 */
@Serializable
data class ToggleAlertDialog(
    val state: ToggleUI.SheetState,
    val dialogKey: String?
) : Action()
