package app.ui.binding

import app.scroll.MultiActionLambda
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPAccessibilityProperty
import kotlinx.coroutines.CoroutineScope

open class AccessibilityState(
  property: ZPAccessibilityProperty,
  getStateVariable: MultiActionLambda,
  coroutineScope: CoroutineScope
) {
  /**
   * Text properties default to an empty string and flags to false when the property binds no
   * value.
   */
  open val contentDescription: ParamValue = getStateVariable.resolveStateVariable(
    ValueVariable(property.contentDescription, TypedValue(string_value = ""))
  )

  open val valueDescription: ParamValue = getStateVariable.resolveStateVariable(
    ValueVariable(property.valueDescription, TypedValue(string_value = ""))
  )

  open val actionHint: ParamValue = getStateVariable.resolveStateVariable(
    ValueVariable(property.actionHint, TypedValue(string_value = ""))
  )

  open val accessibilityElement: ParamValue = getStateVariable.resolveStateVariable(
    ValueVariable(property.isAccessibilityElement, TypedValue(bool_value = false))
  )

  open val elementsHidden: ParamValue = getStateVariable.resolveStateVariable(
    ValueVariable(property.accessibilityElementsHidden, TypedValue(bool_value = false))
  )

  open val heading: ParamValue = getStateVariable.resolveStateVariable(
    ValueVariable(property.isHeading, TypedValue(bool_value = false))
  )

  /**
   * The base implementation ignores the new property, so values stay as resolved at construction
   * unless a subclass overrides this.
   */
  open fun update(property: ZPAccessibilityProperty) {}
}
