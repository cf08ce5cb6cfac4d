/*
 * Collects the screen view model's event channel once per model, shows each matching snack-bar
 * request in one shared Material3 host state and, once the bar leaves, runs the request's dismiss
 * action through MethodCallCoroutine on the IO dispatcher. The request last shown stays in
 * composition state so the box below can place bars at the top or the bottom. The bar's message
 * carries the resolved layout key rather than text, and the host's content lambda uses it to find
 * the item to draw.
 */
package app.screen2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.action3.TriggerModel.TriggerSource
import app.action3.TriggerModel.TriggeredActionType
import app.screen.ItemContent
import com.zoho.desk.platform.proto.businessLogic.DismissSnackBar
import com.zoho.desk.platform.proto.businessLogic.ShowSnackBar
import com.zoho.desk.platform.proto.businessLogic.ZPSnackBarPosition
import com.zoho.desk.platform.proto.ui.ZPLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.events.EmptyResult
import ui.events.ZPActionHandler
import kotlin.jvm.internal.Ref

/**
 * The snack bars of a screen's show-snack-bar actions (AppLogicHandler puts
 * ShowSnackBar and DismissSnackBar on the screen view model's eventChannel): the layout's snack bar its
 * uiKey names draws its item at its position for its duration; a dismiss hides it; once gone, its onDismiss
 * method runs on the screen's engine.
 */
@Composable
internal fun SnackBarHost(layout: ZPLayout, model: ScreenViewModel) {
    val engine = model.stateManager.value
    val host = remember { SnackbarHostState() }
    var shown by remember { mutableStateOf<ShowSnackBar?>(null) }
    LaunchedEffect(model) {
        model.eventChannel.collect { event ->
            when (event) {
                is ShowSnackBar -> {
                    // The uiKey param is resolved against the engine with no extra values; a key
                    // that does not resolve finds no snack bar below, and the request is dropped.
                    val key = event.uiKey?.let { engine.resolveParamValue(it, emptyMap())?.stringValue }
                    if (layout.snackBars[key] == null) return@collect
                    // A bar already up is dismissed first, so its showSnackbar call returns and
                    // its own onDismiss runs before this one is shown.
                    host.currentSnackbarData?.dismiss()
                    // Launched in the collector's scope so collection goes on while showSnackbar
                    // suspends until the bar is dismissed or times out.
                    launch {
                        shown = event
                        // The message is the layout key, not display text: the SnackbarHost
                        // content below looks it up again to draw the item.
                        host.showSnackbar(key.orEmpty(), duration = when (event.duration) {
                            ShowSnackBar.ZPSnackBarDuration.Short -> SnackbarDuration.Short
                            ShowSnackBar.ZPSnackBarDuration.Long -> SnackbarDuration.Long
                            ShowSnackBar.ZPSnackBarDuration.Indefinite -> SnackbarDuration.Indefinite
                        })
                        // Reached after showSnackbar returns, whether by timeout, a
                        // DismissSnackBar event or a newer request dismissing this one.
                        event.onDismiss?.let { a ->
                            val trigger = Ref.ObjectRef<TriggerSource>().apply { element = TriggeredActionType.Unknown }
                            withContext(Dispatchers.IO) { MethodCallCoroutine(model, ZPActionHandler(a.actionKey, EmptyResult, a.methodId, a.arguments), HashMap(), trigger).invoke(this) }
                        }
                    }
                }
                is DismissSnackBar -> host.currentSnackbarData?.dismiss()
            }
        }
    }
    // Only top_snack places bars at the top; any other position, or no request yet, uses the
    // bottom.
    val top = shown?.position == ZPSnackBarPosition.top_snack
    Box(Modifier.fillMaxSize(), contentAlignment = if (top) Alignment.TopCenter else Alignment.BottomCenter) {
        SnackbarHost(host) { data ->
            Snackbar { layout.snackBars[data.visuals.message]?.item?.let { ItemContent(Modifier, it, engine) } }
        }
    }
}
