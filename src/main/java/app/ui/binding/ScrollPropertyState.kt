/*
 * Builds a list's scroll state from a ZPScrollProperty. Scroll enabled, scroll bar and over-scroll
 * effect each start as a MutableStateFlow of input params, which
 * ComposeBridgeUtils.createParamStateFlow turns into the flow behind a StateValue. Pull-to-refresh
 * becomes a RefreshState only when the property has one. The constructor keeps the param flows,
 * the state lookup and the scope in the Any? fields. applyScrollProperty later pushes new params
 * into those same flows, so the StateValues the getters hand out keep following updates.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPScrollProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A list's scroll property state:
 * scroll enabled, scroll bar, over-scroll effect and the pull-to-refresh state; ListPropertyState's list
 * form builds it and ListViewController applies later scroll properties to it.
 */
class ScrollPropertyState {

    /**
     * Casts back the StateValue the constructor stored; the next three getters read their fields
     * the same way.
     */
    val scrollEnabled: ParamValue get() = layoutDecor as StateValue

    val showScrollBar: ParamValue get() = stiffness as StateValue

    val showOverScrollEffect: ParamValue get() = bezierY1 as StateValue

    val pullToRefreshState: RefreshState? get() = bezierY2 as RefreshState?

    val stateScope: Any?
    val springOrKeyFrame: Any?
    val insetHolder: Any?
    val layoutDecor: Any?
    val damping: Any?
    val stiffness: Any?
    val bezierX1: Any?
    val bezierY1: Any?
    val bezierX2: Any?
    val bezierY2: Any?

    // Extract from ScrollProperty
    constructor(property: ZPScrollProperty?, getStateVariable: (CardItem) -> ParamValue, coroutineScope: CoroutineScope) {
        val prop = property
        // A missing property or flag starts the flow as a static input with no value, and the
        // StateValue then gets a null raw value.
        val scrollEnabledParam = MutableStateFlow(prop?.isScrollEnabled ?: inputParam(ZPScope.Static, null));
        this.insetHolder = scrollEnabledParam;
        this.stateScope = getStateVariable;
        // applyScrollProperty reads this scope back to launch its updates.
        this.springOrKeyFrame = coroutineScope;
        val scrollEnabledFlow = ComposeBridgeUtils.createParamStateFlow(scrollEnabledParam, getStateVariable, coroutineScope);
        val value = prop?.isScrollEnabled?.value_;
        this.layoutDecor = StateValue(scrollEnabledFlow, value, null);
        val scrollBarParam = MutableStateFlow(prop?.showScrollBar ?: inputParam(ZPScope.Static, null));
        this.damping = scrollBarParam;
        val scrollBarFlow = ComposeBridgeUtils.createParamStateFlow(scrollBarParam, getStateVariable, coroutineScope);
        val value2 = prop?.showScrollBar?.value_;
        this.stiffness = StateValue(scrollBarFlow, value2, null);
        val overScrollParam = MutableStateFlow(prop?.showOverScrollEffect ?: inputParam(ZPScope.Static, null));
        this.bezierX1 = overScrollParam;
        val overScrollFlow = ComposeBridgeUtils.createParamStateFlow(overScrollParam, getStateVariable, coroutineScope);
        val value3 = prop?.showOverScrollEffect?.value_;
        this.bezierY1 = StateValue(overScrollFlow, value3, null);
        // Null when the property has no pullToRefresh. bezierY2 holds the same instance, so
        // pullToRefreshState and applyScrollProperty work on one RefreshState.
        this.bezierX2 = prop?.pullToRefresh?.let { RefreshState(it, getStateVariable, coroutineScope) };
        this.bezierY2 = this.bezierX2;
    }

    /**
     * Pushes the new flags into the param flows kept at construction, in the stored scope; a null
     * property changes nothing.
     */
    fun applyScrollProperty(property: ZPScrollProperty?) {
        val prop = property
        if (prop == null) return;
        val scope = springOrKeyFrame as CoroutineScope
        ComposeBridgeUtils.launchParamUpdate(this.insetHolder as MutableStateFlow<ZPInputParam>, prop.isScrollEnabled, scope);
        ComposeBridgeUtils.launchParamUpdate(this.damping as MutableStateFlow<ZPInputParam>, prop.showScrollBar, scope);
        ComposeBridgeUtils.launchParamUpdate(this.bezierX1 as MutableStateFlow<ZPInputParam>, prop.showOverScrollEffect, scope);
        // Refresh updates need both a RefreshState from construction and a pullToRefresh in this
        // property, so a list built without pull-to-refresh never gains it here.
        val refreshState = this.bezierX2 as RefreshState?
        if (refreshState != null) {
            val pullToRefresh = prop.pullToRefresh
            if (pullToRefresh != null) {
                val refreshScope = refreshState.coroutineScope
                ComposeBridgeUtils.launchParamUpdate(refreshState.enabledFlow, pullToRefresh.isEnabled, refreshScope);
                ComposeBridgeUtils.launchParamUpdate(refreshState.tintColorFlow, pullToRefresh.tintColor, refreshScope);
                // The refresh action's enabled param follows the pull's new isEnabled.
                refreshState.onRefresh?.setInputParam(pullToRefresh.isEnabled);
                // Set directly rather than launched; a missing isRefreshing makes the flag null.
                refreshState.refreshingFlow.value = pullToRefresh.isRefreshing?.value_
            }
        }
    }
}
