/*
 * Resolves every text property of a ZPTextProperty once, at construction, by passing a variable
 * wrapper to getStateVariable, and exposes each resulting ParamValue as a TabDescriptor member. A
 * null property still yields all states, each built around null input and, where one is given, a
 * fallback TypedValue. applyProperty and applyTextProperty are open and empty here, so changes
 * after construction only take effect in subclasses that override them.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.FontVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPTextProperty
import kotlinx.coroutines.CoroutineScope

open class TextPropertyState2(
    property: ZPTextProperty?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : TabDescriptor {

    private val fontState = getStateVariable(FontVariable(property?.font))
    override val font: ParamValue = fontState

    open fun applyProperty(property: FontSource) {

    }

    private val colorState = getStateVariable(ColorVariable(property?.color))
    override val color: ParamValue = colorState

    /**
     * The alignment enum value is wrapped as a Static param, and the fallback TypedValue carries
     * 0.
     */
    private val alignmentState = getStateVariable(ValueVariable(
        inputParam(ZPScope.Static, property?.alignment?.value),
        TypedValue(null, 0)))
    override val alignment: ParamValue = alignmentState

    private val lineSpacingState = getStateVariable(ValueVariable(
        property?.lineSpacing,
        TypedValue(null, null, null, 0f)))
    override val lineSpacing: ParamValue = lineSpacingState

    private val letterSpacingState = getStateVariable(ValueVariable(
        property?.letterSpacing,
        TypedValue(null, null, null, 0f)))
    override val letterSpacing: ParamValue = letterSpacingState

    /**
     * With Int.MAX_VALUE as the fallback, an unset maxLines imposes no practical line limit.
     */
    private val maxLinesState = getStateVariable(ValueVariable(
        property?.maxLines,
        TypedValue(null, Int.MAX_VALUE)))
    override val maxLines: ParamValue = maxLinesState

    /**
     * Unlike the other states, truncation gets no fallback TypedValue.
     */
    private val truncateTypeState = getStateVariable(ValueVariable(
        inputParam(ZPScope.Static, property?.truncateType?.value)))
    override val truncateType: ParamValue = truncateTypeState

    /**
     * Accessible font falls back to true.
     */
    private val accessibleFontState = getStateVariable(ValueVariable(
        property?.isAccessibleFont,
        TypedValue(null, null, true)
    ))
    override val isAccessibleFont: ParamValue = accessibleFontState

    open fun applyTextProperty(textProperty: ZPTextProperty?) {

    }
}
