package app.ui.binding

import actions.ActionFactory
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPPullToRefresh
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A list's pull-to-refresh state, as a scroll property builds it ([ScrollPropertyState]): whether
 * pulling is enabled, the indicator's tint, the refresh action and whether a refresh is running.
 * Later scroll properties update the enabled and tint params and the refreshing flag in place.
 */
class RefreshState(
    pullToRefresh: ZPPullToRefresh,
    getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) {
    val enabledFlow: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(pullToRefresh.isEnabled ?: inputParam(ZPScope.Static, null))
    val enabled: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(enabledFlow, getStateVariable, coroutineScope),
        pullToRefresh.isEnabled?.value_, null
    )

    val tintColorFlow: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(pullToRefresh.tintColor ?: inputParam(ZPScope.Static, null))
    private val tintColor: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(tintColorFlow, getStateVariable, coroutineScope),
        pullToRefresh.tintColor?.value_, null
    )

    /** The refresh action; its enabled param follows the pull's. Null without an onRefresh. */
    val onRefresh: ArgumentSink? = pullToRefresh.onRefresh?.let {
        ActionFactory.createAction(it, getStateVariable, coroutineScope)
    }

    val refreshingFlow: MutableStateFlow<TypedValue?> = MutableStateFlow(pullToRefresh.isRefreshing?.value_)

    fun indicatorColor(): ParamValue = tintColor

    fun setFlag(refreshing: Boolean) {
        refreshingFlow.value = TypedValue(boolValue = refreshing)
    }
}
