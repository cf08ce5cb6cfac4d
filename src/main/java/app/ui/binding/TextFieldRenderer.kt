/*
 * Extends InputPropertyState with one reactive binding per text-input attribute. Most attributes
 * follow the same pattern. First, a MutableStateFlow is seeded with the property's own param, or
 * with a scoped default. Then a StateValue is built from that flow, the resolver and the scope,
 * with the raw initial value_ as its second argument. Each override getter returns that
 * StateValue, so consumers read resolved values while the flows stay reachable for updates.
 * Alignment and input type are seeded from plain values instead, so their StateValue gets no raw
 * initial value.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPInputProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * property may be null; every attribute then takes its default, for example editable true, secure
 * text false and maxLines Int.MAX_VALUE.
 */
class TextFieldRenderer(
    property: ZPInputProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    val scope: CoroutineScope
) : InputPropertyState(property, getStateVariable, scope) {

    // ── Font ──────────────────────────────────────────────────────────────────────

    val fontState = MutableStateFlow(
        property?.font ?: inputParam(ZPScope.Static, null)
    )
    /**
     * With no font set, both the raw value passed here and the seeded param's value are null.
     */
    val fontBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(fontState, getStateVariable, scope),
        property?.font?.value_,
        null
    )

    /**
     * The getter returns the same StateValue instance each time rather than building a new one.
     */
    override val font: ParamValue get() = fontBinding

    // ── Colors ────────────────────────────────────────────────────────────────────

    val colorState = MutableStateFlow(
        property?.color ?: inputParam(ZPScope.Resource, ZPThemeColor())
    )
    /**
     * The color defaults use Resource scope with an empty ZPThemeColor, unlike the Static defaults
     * of the other attributes; the cursor color below does the same.
     */
    val colorBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(colorState, getStateVariable, scope),
        property?.color?.value_,
        null
    )

    override val color: ParamValue get() = colorBinding

    // ── Hint text ─────────────────────────────────────────────────────────────────

    val hintText = TextPropertyState(property?.hintTextProperty, getStateVariable, scope)

    override val hint: TextPropertyState get() = hintText

    // ── Alignment ─────────────────────────────────────────────────────────────────

    val alignmentState = ComposeBridgeUtils.createScopedParam(
        property?.alignment?.value ?: DefaultAlignment.START, ZPScope.Static
    )
    /**
     * The alignment state comes from createScopedParam with the property's alignment value, or
     * DefaultAlignment.START, in Static scope; the raw initial value is null because no proto
     * param is kept here.
     */
    val alignmentBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(alignmentState, getStateVariable, scope),
        null,
        null
    )

    override val alignment: ParamValue get() = alignmentBinding

    // ── Spacing ───────────────────────────────────────────────────────────────────

    val lineSpacingState = MutableStateFlow(
        property?.lineSpacing ?: inputParam(ZPScope.Static, null)
    )
    /**
     * Line and letter spacing both default to a Static param with a null value.
     */
    val lineSpacingBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(lineSpacingState, getStateVariable, scope),
        property?.lineSpacing?.value_,
        null
    )

    override val lineSpacing: ParamValue get() = lineSpacingBinding

    val letterSpacingState = MutableStateFlow(
        property?.letterSpacing ?: inputParam(ZPScope.Static, null)
    )
    val letterSpacingBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(letterSpacingState, getStateVariable, scope),
        property?.letterSpacing?.value_,
        null
    )

    override val letterSpacing: ParamValue get() = letterSpacingBinding

    // ── maxLines ──────────────────────────────────────────────────────────────────

    val maxLinesState = MutableStateFlow(
        property?.maxLines ?: inputParam(ZPScope.Static, Int.MAX_VALUE)
    )
    /**
     * When unset, the line limit is Int.MAX_VALUE, the largest possible Int.
     */
    val maxLinesBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(maxLinesState, getStateVariable, scope),
        property?.maxLines?.value_,
        null
    )

    override val maxLines: ParamValue get() = maxLinesBinding

    // ── InputType ─────────────────────────────────────────────────────────────────

    val inputTypeState = MutableStateFlow(
        inputParam(
            ZPScope.Static, (property?.inputType ?: ZPInputProperty.ZPTextInputType.text).value
        )
    )
    /**
     * The enum's value is wrapped in a Static param, falling back to ZPTextInputType.text when the
     * property has no input type; the raw initial value is therefore null.
     */
    val inputTypeBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(inputTypeState, getStateVariable, scope),
        null,
        null
    )

    override val inputType: ParamValue get() = inputTypeBinding

    // ── Editable & Copy ───────────────────────────────────────────────────────────

    val editableState = MutableStateFlow(
        property?.isEditable ?: inputParam(ZPScope.Static, true)
    )
    /**
     * Editing is allowed by default.
     */
    val editableBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(editableState, getStateVariable, scope),
        property?.isEditable?.value_,
        null
    )

    override val isEditable: ParamValue get() = editableBinding

    /**
     * Copying text is allowed by default.
     */
    val enableTextCopyState = MutableStateFlow(
        property?.enableTextCopy ?: inputParam(ZPScope.Static, true)
    )
    val enableTextCopyBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(enableTextCopyState, getStateVariable, scope),
        property?.enableTextCopy?.value_,
        null
    )

    override val enableTextCopy: ParamValue get() = enableTextCopyBinding

    // ── Autocorrect ───────────────────────────────────────────────────────────────

    val autoCorrectState = MutableStateFlow(
        property?.enableAutoCorrect ?: inputParam(ZPScope.Static, true)
    )

    /**
     * Autocorrect is enabled unless the property disables it.
     */
    val autoCorrectBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(autoCorrectState, getStateVariable, scope),
        property?.enableAutoCorrect?.value_,
        null
    )

    // ── Accessibility ─────────────────────────────────────────────────────────────

    val accessibleFontState = MutableStateFlow(
        property?.isAccessibleFont ?: inputParam(ZPScope.Static, true)
    )
    /**
     * The accessible font flag defaults to true.
     */
    val accessibleFontBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(accessibleFontState, getStateVariable, scope),
        property?.isAccessibleFont?.value_,
        null
    )

    override val isAccessibleFont: ParamValue get() = accessibleFontBinding

    // ── Cursor ────────────────────────────────────────────────────────────────────

    val cursorColorState = MutableStateFlow(
        property?.cursorColor ?: inputParam(ZPScope.Resource, ZPThemeColor())
    )
    val cursorColorBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(cursorColorState, getStateVariable, scope),
        property?.cursorColor?.value_,
        null
    )

    override val cursorColor: ParamValue get() = cursorColorBinding

    // ── Max character length ──────────────────────────────────────────────────────

    val maxCharacterLengthState = MutableStateFlow(
        property?.maxCharacterLength ?: inputParam(ZPScope.Static, 0)
    )
    /**
     * When the property lacks a maximum length, the flow is seeded with a Static 0.
     */
    val maxCharacterLengthBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(maxCharacterLengthState, getStateVariable, scope),
        property?.maxCharacterLength?.value_,
        null
    )

    override val maxCharacterLength: ParamValue get() = maxCharacterLengthBinding

    // ── Secure text ───────────────────────────────────────────────────────────────

    val secureTextState = MutableStateFlow(
        property?.isSecureText ?: inputParam(ZPScope.Static, false)
    )
    /**
     * This is the only boolean default in the class that is false; the others default to true.
     */
    val secureTextBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(secureTextState, getStateVariable, scope),
        property?.isSecureText?.value_,
        null
    )

    override val isSecureText: ParamValue get() = secureTextBinding
}
