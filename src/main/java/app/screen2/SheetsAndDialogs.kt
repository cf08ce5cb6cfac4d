package app.screen2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.action.MethodEngine
import app.platform.session.AppViewModel
import app.proto.OpenBottomSheet
import app.proto.TypeSingletons
import app.screen.ItemContent
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.ZPLayout
import com.zoho.platform.base.manager.ui.BottomSheetPosition
import com.zoho.platform.base.manager.ui.BottomSheetTransition
import com.zoho.platform.base.manager.ui.BottomSheetType

/**
 * A screen layout's bottom sheets and alert dialogs (for the engine's bottom-sheet and toggle-alert
 * actions, which AppLogicHandler hands to the app view model): a request whose key names one of this layout's sheets or dialogs is taken here, and the
 * sheet or dialog draws its item with the screen's engine. An opened sheet gets a BottomSheetController in
 * the screen's view model, with the type and position it opens as (a Full sheet has no partial state; a
 * Full position expands it); a toggle goes to its toggleTransition (full and partial swap for the
 * expandable types only), close hides it; a dismissed sheet or dialog is no longer shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SheetsAndDialogs(layout: ZPLayout, screenViewModel: ScreenViewModel, appViewModel: AppViewModel) {
    val engine = screenViewModel.stateManager.value
    val shownSheets by screenViewModel.bottomSheetsState.collectAsState()
    var shownDialog by remember { mutableStateOf<String?>(null) }

    val sheetRequest = appViewModel.bottomSheetState.value
    LaunchedEffect(sheetRequest) {
        val (key, action) = sheetRequest ?: return@LaunchedEffect
        // Another screen's sheet: left to that screen.
        val sheet = layout.bottomSheets[key] ?: return@LaunchedEffect
        val shown = screenViewModel.bottomSheetsState.value.lastOrNull { it.inputCombiner == key }
        when (action) {
            // one controller per shown sheet: an open sheet opened again starts anew
            is OpenBottomSheet -> screenViewModel.bottomSheetsState.value = screenViewModel.bottomSheetsState.value.filterNot { it === shown } +
                BottomSheetController(screenViewModel, key, sheet, HashMap(), sheet).apply {
                    sheetType.value = action.type
                    transitionState.value = if (action.position == BottomSheetPosition.Full) BottomSheetTransition.Full else BottomSheetTransition.Partial
                }
            TypeSingletons.SECOND -> shown?.toggleTransition()
            else -> shown?.transitionState?.value = BottomSheetTransition.Hidden
        }
        appViewModel.bottomSheetState.value = null
    }
    val dialogRequest = appViewModel.alertDialogState.value
    LaunchedEffect(dialogRequest) {
        val (key, show) = dialogRequest ?: return@LaunchedEffect
        if (key !in layout.alertDialogs) return@LaunchedEffect
        shownDialog = if (show) key else null
        appViewModel.alertDialogState.value = null
    }

    shownSheets.forEach { controller -> key(controller.uuid) { LayoutBottomSheet(controller, screenViewModel, engine) } }

    shownDialog?.let { key ->
        val dialog = layout.alertDialogs[key] ?: return@let
        val property = dialog.property_
        Dialog(
            onDismissRequest = { shownDialog = null },
            properties = DialogProperties(
                dismissOnBackPress = flag(property?.dismissOnBackPress, engine),
                dismissOnClickOutside = flag(property?.dismissOnClickOutside, engine)
            )
        ) {
            Surface(shape = RoundedCornerShape((cornerRadius(property?.cornerRadius, engine) ?: 0f).dp)) {
                dialog.item?.let { ItemContent(Modifier, it, engine) }
            }
        }
    }
}

/**
 * One shown sheet, moved as its controller's transition says (Full expands it, Partial takes an
 * expanded sheet back to partial, Hidden hides it); its settled states go back to the controller
 * through CollectRoutesEffect, which runs the sheet's onSheetStateChange method and removes it once hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LayoutBottomSheet(controller: BottomSheetController, screenViewModel: ScreenViewModel, engine: MethodEngine) {
    val sheet = controller.bottomSheet
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = controller.sheetType.value == BottomSheetType.Full)
    LaunchedEffect(controller) {
        controller.transitionState.collect { transition ->
            // The switch table: Hidden 1, Partial 2, Full 3.
            when (BottomSheetTransitionSwitch.`$SwitchMap$com$zoho$platform$base$manager$ui$BottomSheetTransition`[transition.ordinal]) {
                3 -> if (sheetState.currentValue != SheetValue.Expanded) sheetState.expand()
                2 -> if (sheetState.currentValue == SheetValue.Expanded) sheetState.partialExpand()
                1 -> sheetState.hide()
            }
        }
    }
    LaunchedEffect(controller) { CollectRoutesEffect(controller, screenViewModel, sheetState).invoke(this) }
    ModalBottomSheet(
        onDismissRequest = { controller.transitionState.value = BottomSheetTransition.Hidden },
        sheetState = sheetState,
        shape = cornerRadius(sheet.property_?.cornerRadius, engine)?.let { RoundedCornerShape(topStart = it.dp, topEnd = it.dp) }
            ?: BottomSheetDefaults.ExpandedShape,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = flag(sheet.property_?.dismissOnBackPress, engine))
    ) {
        sheet.item?.let { ItemContent(Modifier, it, engine) }
    }
}

/** A dismiss flag of a sheet or dialog: true unless its value says false. */
private fun flag(param: ZPInputParam?, engine: MethodEngine): Boolean =
    param?.let { engine.resolveParamValue(it, emptyMap())?.boolValue } ?: true

/** A corner radius in dp (float, double or int); null when none is given. */
private fun cornerRadius(param: ZPInputParam?, engine: MethodEngine): Float? =
    param?.let { engine.resolveParamValue(it, emptyMap()) }?.let { it.floatValue ?: it.doubleValue?.toFloat() ?: it.intValue?.toFloat() }
