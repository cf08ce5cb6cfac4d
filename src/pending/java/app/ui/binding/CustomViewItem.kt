/*
 * Adapts a custom view into a component. Every property becomes a mutable parameter state, and
 * each state is turned into a StateFlow of plain values keyed by property name. Clicks and changes
 * are passed to the supplied callbacks, and actions are built from the view's action list.
 * bindItem feeds later data for the same framework and class into the existing property states and
 * action flags, so the state flows keep running across updates.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import actions.ActionFactory
import app.flow2.ItemListener
import app.keys.ComposeBridgeUtils
import app.keys.resolveTypedValue
import app.keys.updateParamState
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPCustomView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * CustomViewItem - Handler for Custom View items, identified by framework name and framework class name.
 */
class CustomViewItem(
  private val key: String,
  private val customView: ZPCustomView,
  private val style: ViewStyleSource,
  private val parent: ItemSize,
  private val getStateVariable: (CardItem) -> ParamValue,
  private val coroutineScope: CoroutineScope,
  stateFlow: StateFlow<*>,
  private val onClickFn: (Any?) -> Unit,
  private val onChangeFn: (Any?) -> Unit,
  private val accessibility: AccessibilityState
) : ComponentSource, ItemListener {

  override val frameworkName: String = customView.frameworkName ?: ""
  override val frameworkClassName: String = customView.frameworkClassName ?: ""
  /**
   * A null property map gives an empty map, which leaves the view with no states.
   */
  private val propertyMap: Map<String, MutableStateFlow<ZPInputParam>> = customView.property_
    ?.mapValues { (_, value) -> MutableStateFlow(value) }
    ?: emptyMap()

  /**
   * A LinkedHashMap, so the states keep the iteration order of the property map.
   */
  override val states: LinkedHashMap<String, StateFlow<Any?>>

  init {
    val inputMap: Map<String, ParamValue> = propertyMap.mapValues { (_, value) ->
      StateValue(
        flow = ComposeBridgeUtils.createParamStateFlow(value, getStateVariable, coroutineScope),
        staticValue = value.value.value_,
        parent = null
      )
    }
    // Each property becomes a state flow: dynamic values follow their source, static ones are fixed
    states = inputMap.mapValuesTo(LinkedHashMap()) { (_, value) ->
      when (value) {
        is StateValue -> value.flow?.let { sourceFlow ->
          flow<Any?> {
            // Emissions that are not a TypedValue map to null; TypedValue emissions are unwrapped
            // by resolveTypedValue.
            sourceFlow.collect { emit((it as? TypedValue)?.let { typed -> resolveTypedValue(typed) }) }
          }.stateIn(coroutineScope, P8.i0_2.b, null)
        } ?: MutableStateFlow(null)

        is StaticValue -> MutableStateFlow(value.typedValue?.let { resolveTypedValue(it) })
      }
    }
  }

  /**
   * onClick ignores its argument and reports the current value of stateFlow, while onClickAction
   * passes the caller's value through unchanged.
   */
  override val onClick: (Any?) -> Unit = { onClickFn(stateFlow.value) }
  override val onClickAction: (Any?) -> Unit = { onClickFn(it) }
  override val onChangeAction: (Any?) -> Unit = { onChangeFn(it) }

  override fun getParent(): ItemSize = parent
  override fun getKey(): String = key
  override fun getStyle(): ViewStyleSource = style
  override fun getAccessibility(): AccessibilityState = accessibility

  override val actions: List<ItemAction> = customView.actions?.map {
    ActionFactory.createAction(it, getStateVariable, coroutineScope)
  } ?: emptyList()

  /**
   * Property keys not already in propertyMap are skipped, so bindItem cannot add properties.
   * Likewise, new actions with no matching key are ignored, and only the enabled flag of matched
   * actions changes.
   */
  override fun bindItem(item: ZPItem) {
    val customView = item.customView ?: return

    // Only a custom view with the same framework and class is updated
    if (this.customView.frameworkName != customView.frameworkName ||
      this.customView.frameworkClassName != customView.frameworkClassName
    ) {
      return
    }

    // Update properties
    customView.property_.forEach { (key, param) ->
      val myStateKey = propertyMap[key]
      if (myStateKey != null) {
        myStateKey.updateParamState(param, coroutineScope)
      }
    }

    // Update actions
    customView.actions.forEach { newAction ->
      val existingAction = actions.find { it.getKey() == newAction.actionKey }
      if (existingAction != null) {
        existingAction.updateEnabled(newAction.isEnabled)
      }
    }
  }
}
