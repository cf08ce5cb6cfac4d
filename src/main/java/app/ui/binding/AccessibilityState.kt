/*
 * Resolves each accessibility setting of a property into a ParamValue once, at construction,
 * through the supplied resolver. The three text descriptions fall back to an empty string and the
 * three flags fall back to false. Members are open, so subclasses can replace any value or give
 * update a body. Here update does nothing, so later property changes are not picked up.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPAccessibilityProperty
import kotlinx.coroutines.CoroutineScope

open class AccessibilityState(
  property: ZPAccessibilityProperty,
  getStateVariable: (CardItem) -> ParamValue,
  coroutineScope: CoroutineScope
) {
  open val contentDescription: ParamValue = getStateVariable(
    ValueVariable(property.contentDescription, TypedValue(stringValue = ""))
  )

  open val valueDescription: ParamValue = getStateVariable(
    ValueVariable(property.valueDescription, TypedValue(stringValue = ""))
  )

  open val actionHint: ParamValue = getStateVariable(
    ValueVariable(property.actionHint, TypedValue(stringValue = ""))
  )

  open val accessibilityElement: ParamValue = getStateVariable(
    ValueVariable(property.isAccessibilityElement, TypedValue(boolValue = false))
  )

  open val elementsHidden: ParamValue = getStateVariable(
    ValueVariable(property.accessibilityElementsHidden, TypedValue(boolValue = false))
  )

  open val heading: ParamValue = getStateVariable(
    ValueVariable(property.isHeading, TypedValue(boolValue = false))
  )

  open fun update(property: ZPAccessibilityProperty) {}
}
