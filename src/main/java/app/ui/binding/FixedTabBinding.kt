/*
 * Holds the selected tab index of a fixed tab view as a state flow and exposes it, along with the
 * item list and the tab indicator shape, to navigation code. The index starts from the resolved
 * selectedIndex value: a static value is copied once, and a dynamic one is mirrored from its
 * source flow in the given scope. At construction the view's data value is also resolved and
 * handed to the item list through handleEvent.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.flow2.ItemList
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPFixedTabView
import com.zoho.desk.platform.proto.ui.item.ZPTabView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FixedTabBinding(
  view: ZPFixedTabView, binder: ItemList, getStateVariable: (CardItem) -> ParamValue, coroutineScope: CoroutineScope
) : NavigationItemSource, TabBinder {
  val selectedIndex: StateFlow<TypedValue>

  val binder: ItemList

  /**
   * This is a local write, so when the index comes from a source flow, the next emission from that
   * flow replaces it.
   */
  override fun setTabIndex(value: Int) {
    selectedIndexState.value = TypedValue(intValue = value)
  }

  override fun bindTabView(view: ZPTabView) {
  }

  val tabIndicator: ShapeSource

  override fun getItemList(): ItemList = binder

  override fun getFlow(): StateFlow<TypedValue?> = selectedIndex

  override fun getShape(): ShapeSource = tabIndicator

  private val selectedIndexState: MutableStateFlow<TypedValue>
  private val coroutineScope: CoroutineScope

  init {
    val selectedIndexValue = getStateVariable(
      ValueVariable(view.selectedIndex, TypedValue())
    )
    selectedIndexState = MutableStateFlow(TypedValue())
    // Example: a static 2 sets the index to TypedValue(intValue = 2) at once. A StateValue with a
    // null flow launches nothing, so the index stays an empty TypedValue. Null emissions are
    // replaced by an empty TypedValue, so the flow never holds null.
    when (selectedIndexValue) {
      is StaticValue -> selectedIndexState.value =
        selectedIndexValue.staticValue ?: TypedValue()

      is StateValue -> coroutineScope.launch {
        selectedIndexValue.flow?.collect {
          selectedIndexState.value = it ?: TypedValue()
        }
      }
    }
    selectedIndex = selectedIndexState
    this.tabIndicator = TabIndicatorState(view.tabIndicator, getStateVariable, coroutineScope)
    this.binder = binder
    this.coroutineScope = coroutineScope
    val stateVariable = getStateVariable(
      ValueVariable(view.data_, TypedValue())
    )
    binder.handleEvent(stateVariable)
  }
}
