package app.ui.lazylist

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.ui2.color
import app.ui.binding.RefreshState
import app.ui.binding.currentValue
import app.ui2.observed
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import app.ui.binding.ArgumentSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.events.EventKey

/**
 * A list under its scroll property's pull to refresh (drawn in material3's PullToRefreshBox):
 * without one, or with it disabled, the list alone. A pull runs the refresh action's method with the list's
 * values, the list showing it refreshes until the method returns; the indicator takes the tint colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PullToRefreshList(refresh: RefreshState?, engine: MethodEngine, values: Map<String, TypedValue?>, modifier: Modifier, content: @Composable (Modifier) -> Unit) {
    if (refresh == null || refresh.enabled.observed()?.boolValue == false) {
        content(modifier)
        return
    }
    val refreshing = refresh.refreshingFlow.collectAsState().value?.boolValue ?: false
    val tint = refresh.indicatorColor().observed().color()
    val scope = rememberCoroutineScope()
    val state = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = onRefresh@{
            val job = runListAction(refresh.onRefresh, engine, scope, values) ?: return@onRefresh
            refresh.setFlag(true)
            job.invokeOnCompletion { refresh.setFlag(false) }
        },
        modifier = modifier,
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(state, refreshing, Modifier.align(Alignment.TopCenter),
                color = tint ?: PullToRefreshDefaults.indicatorColor)
        }
    ) {
        content(Modifier)
    }
}

/**
 * Runs a list action's method on the engine, off the main thread, with its arguments and the list's (or row's)
 * values; nothing (null) when the action is missing or its enabled value is false.
 */
internal fun runListAction(sink: ArgumentSink?, engine: MethodEngine, scope: CoroutineScope, values: Map<String, TypedValue?>): Job? {
    if (sink == null || sink.isEnabled()?.currentValue()?.boolValue == false) return null
    val handler = sink.createActionHandler(EventKey.CONFIRM)
    return scope.launch(Dispatchers.IO) {
        val params = HashMap(values)
        params.putAll(engine.resolveArguments(handler.arguments.filterIsInstance<ZPArgument>(), HashMap(values), ArrayList()))
        engine.executeMethod(handler.methodId, params, TriggeredActionType.Unknown)
    }
}
