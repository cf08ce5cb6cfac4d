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
import androidx.compose.runtime.getValue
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
import com.zoho.platform.base.manager.ui.BottomSheetType

/**
 * A screen layout's bottom sheets and alert dialogs (their composables stand nowhere in the first commit;
 * written from the engine's bottom-sheet and toggle-alert actions, which AppLogicHandler hands to the app
 * view model): a request whose key names one of this layout's sheets or dialogs is taken here, and the
 * sheet or dialog draws its item with the screen's engine. A sheet opens as its type and position say
 * (a Full sheet has no partial state; a Full position expands it), a toggle swaps full and partial for the
 * expandable types only, close hides it; a dismissed sheet or dialog is no longer shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SheetsAndDialogs(layout: ZPLayout, engine: MethodEngine, appViewModel: AppViewModel) {
    var shownSheet by remember { mutableStateOf<Pair<String, OpenBottomSheet>?>(null) }
    var closing by remember { mutableStateOf(false) }
    var toggles by remember { mutableStateOf(0) }
    var shownDialog by remember { mutableStateOf<String?>(null) }

    val sheetRequest = appViewModel.bottomSheetState.value
    LaunchedEffect(sheetRequest) {
        val (key, action) = sheetRequest ?: return@LaunchedEffect
        // Another screen's sheet: left to that screen.
        if (key !in layout.bottomSheets) return@LaunchedEffect
        when (action) {
            is OpenBottomSheet -> { shownSheet = key to action; closing = false; toggles = 0 }
            TypeSingletons.SECOND -> toggles++
            else -> closing = true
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

    shownSheet?.let { (key, open) ->
        val sheet = layout.bottomSheets[key] ?: return@let
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = open.type == BottomSheetType.Full)
        LaunchedEffect(sheetState, open) {
            if (open.position == BottomSheetPosition.Full) sheetState.expand()
        }
        LaunchedEffect(toggles) {
            // Only the expandable types toggle, between full and partial; a hidden sheet stays hidden.
            if (toggles > 0 && open.type in listOf(BottomSheetType.PartialExpand, BottomSheetType.AutoExpand)) {
                when (sheetState.currentValue) {
                    SheetValue.Expanded -> sheetState.partialExpand()
                    SheetValue.PartiallyExpanded -> sheetState.expand()
                    else -> Unit
                }
            }
        }
        LaunchedEffect(closing) {
            if (closing) {
                sheetState.hide()
                shownSheet = null
                closing = false
            }
        }
        ModalBottomSheet(
            onDismissRequest = { shownSheet = null },
            sheetState = sheetState,
            shape = cornerRadius(sheet.property_?.cornerRadius, engine)?.let { RoundedCornerShape(topStart = it.dp, topEnd = it.dp) }
                ?: BottomSheetDefaults.ExpandedShape,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = flag(sheet.property_?.dismissOnBackPress, engine))
        ) {
            sheet.item?.let { ItemContent(Modifier, it, engine) }
        }
    }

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

/** A dismiss flag of a sheet or dialog: true unless its value says false. */
private fun flag(param: ZPInputParam?, engine: MethodEngine): Boolean =
    param?.let { engine.resolveParamValue(it, emptyMap())?.boolValue } ?: true

/** A corner radius in dp (float, double or int); null when none is given. */
private fun cornerRadius(param: ZPInputParam?, engine: MethodEngine): Float? =
    param?.let { engine.resolveParamValue(it, emptyMap()) }?.let { it.floatValue ?: it.doubleValue?.toFloat() ?: it.intValue?.toFloat() }
