/*
 * Resolves each text input attribute with a ValueVariable, ColorVariable or FontVariable holding
 * the property's param. Most values also get a TypedValue fallback or a Static param for when the
 * property is null or leaves them unset. These are open vals with initializers, so the base
 * constructor still initializes its own fields. As a result, getStateVariable runs for every
 * attribute even when a subclass overrides them.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.FontVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPInputProperty
import kotlinx.coroutines.CoroutineScope

/**
 * A text input's property: each attribute is
 * resolved once at construction through getStateVariable; the live [TextFieldRenderer] overrides
 * each with a binding that follows later items (TextInputBinder builds
 * it, TextFieldRenderer overrides its getters).
 */
open class InputPropertyState(
    property: ZPInputProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    scope: CoroutineScope
) {
    open val font: ParamValue = getStateVariable(FontVariable(property?.font))

    open val color: ParamValue = getStateVariable(ColorVariable(property?.color))

    open val hint: TabDescriptor = TextPropertyState2(property?.hintTextProperty, getStateVariable, scope)

    /**
     * Alignment is always passed as a Static param, holding either the property's enum number or
     * DefaultAlignment.START.
     */
    open val alignment: ParamValue = getStateVariable(ValueVariable(
        inputParam(ZPScope.Static, property?.alignment?.value ?: DefaultAlignment.START)))

    open val lineSpacing: ParamValue = getStateVariable(ValueVariable(property?.lineSpacing, TypedValue(null, null, null, 0f)))

    open val letterSpacing: ParamValue = getStateVariable(ValueVariable(property?.letterSpacing, TypedValue(null, null, null, 0f)))

    /**
     * An unset maxLines falls back to Int.MAX_VALUE, and maxCharacterLength below falls back to 0.
     */
    open val maxLines: ParamValue = getStateVariable(ValueVariable(property?.maxLines, TypedValue(null, Int.MAX_VALUE)))

    /**
     * A missing input type becomes the text type's number in a Static param.
     */
    open val inputType: ParamValue = getStateVariable(ValueVariable(
        inputParam(ZPScope.Static, (property?.inputType ?: ZPInputProperty.ZPTextInputType.text).value)))

    /**
     * Editing, text copy and accessible font default to true, and secure text defaults to false.
     */
    open val isEditable: ParamValue = getStateVariable(ValueVariable(property?.isEditable, TypedValue(null, null, true)))

    open val enableTextCopy: ParamValue = getStateVariable(ValueVariable(property?.enableTextCopy, TypedValue(null, null, true)))

    open val isAccessibleFont: ParamValue = getStateVariable(ValueVariable(property?.isAccessibleFont, TypedValue(null, null, true)))

    open val cursorColor: ParamValue = getStateVariable(ColorVariable(property?.cursorColor))

    open val maxCharacterLength: ParamValue = getStateVariable(ValueVariable(property?.maxCharacterLength, TypedValue(null, 0)))

    open val isSecureText: ParamValue = getStateVariable(ValueVariable(property?.isSecureText, TypedValue(null, null, false)))
}
