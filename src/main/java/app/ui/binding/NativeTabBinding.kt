/*
 * Binds a native tab view by keeping its selected index and its data in mutable state flows,
 * seeded from the view or from static defaults. Both flows are exposed through
 * ComposeBridgeUtils.createParamStateFlow in the given scope. bindTabView later pushes new
 * parameters into those same flows and applies tab properties, and setTabIndex emits a static
 * index. At construction the binder is given the data-backed selected value.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.flow2.ItemList
import app.keys.ComposeBridgeUtils
import app.proto.ComponentState
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPNativeTabView
import com.zoho.desk.platform.proto.ui.item.ZPTabView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NativeTabBinding(
    view: ZPNativeTabView,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    binder: ItemList
) : TabContext, TabBinder {

    /**
     * When the view has no selectedIndex, the state starts as a static 0.
     */
    private val selectedIndexState =
        view.selectedIndex?.let { MutableStateFlow(it) } ?: MutableStateFlow(
            inputParam(
                ZPScope.Static,
                0
            )
        )

    override val selectedIndexVar = ComposeBridgeUtils.createParamStateFlow(
        state = selectedIndexState,
        getStateVariable = getStateVariable,
        scope = coroutineScope
    )

    /**
     * When the view has no data, the state starts as a static null value.
     */
    private val dataState =
        view.data_?.let { MutableStateFlow(it) } ?: MutableStateFlow(
            inputParam(
                ZPScope.Static,
                null
            )
        )

    private val dataFlow = ComposeBridgeUtils.createParamStateFlow(
        state = dataState,
        getStateVariable = getStateVariable,
        scope = coroutineScope
    )

    /**
     * The initial value is taken from the view's data value, or null when the view has no data.
     */
    private val selectedValue = StateValue(
        dataFlow,
        view.data_?.value_,
        null
    )

    override val property =
        ComponentState(
            property = view.property_,
            getStateVariable = getStateVariable,
            coroutineScope = coroutineScope
        )

    override val binder: ItemList = binder

    init {
        view.selectedIndex?.value_
        // Called once, during construction, so the binder receives the data-backed value before
        // any bindTabView call.
        binder.handleEvent(selectedValue)
    }

    /**
     * Updates go into the existing flows, so collectors created at construction see the new
     * values. The property cast throws ClassCastException if property is not a BadgeStyleProvider.
     */
    override fun bindTabView(view: ZPTabView) {
        // A tab view without a native part leaves every state unchanged.
        val native = view.nativeTabView ?: return

        native.data_.let {
            ComposeBridgeUtils.launchParamUpdate(dataState, it, coroutineScope)
        }

        native.selectedIndex.let {
            ComposeBridgeUtils.launchParamUpdate(selectedIndexState, it, coroutineScope)
        }

        (property as BadgeStyleProvider).applyTabViewProperty(native.property_)
    }

    override fun setTabIndex(index: Int) {
        // This runs on a new IO scope rather than coroutineScope, so cancelling the binding's
        // scope does not stop it, and the method returns before the value is stored. Emitting an
        // equal index is conflated by the state flow and does not notify collectors.
        CoroutineScope(Dispatchers.IO).launch {
            selectedIndexState.emit(
                inputParam(
                    ZPScope.Static,
                    index
                )
            )
        }
    }
}
