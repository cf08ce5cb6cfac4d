package app.ui.binding

import androidx.compose.material3.internal.A_2
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPInputProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each input property gets its own MutableStateFlow, seeded from the property or a default when
 * absent. The flow is wrapped in a StateValue and returned through an override.
 */
class TextFieldRenderer(
    property: ZPInputProperty?,
    getStateVariable: Function1<*, *>,
    val scope: CoroutineScope
) : A_2(property, getStateVariable, scope) {

    // ── Font ──────────────────────────────────────────────────────────────────────

    val fontState = MutableStateFlow(
        property?.font ?: inputParam(ZPScope.Static, null)
    )
    /**
     * Font goes through createFontStateFlow rather than createParamStateFlow, and defaults to a
     * Static-scoped null.
     */
    val fontBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(fontState, getStateVariable, scope),
        localizationInfo = property?.font?.value_,
        null
    )

    override fun i() = fontBinding

    // ── Colors ────────────────────────────────────────────────────────────────────

    val colorState = MutableStateFlow(
        property?.color ?: inputParam(ZPScope.Resource, ZPThemeColor())
    )
    /**
     * Colors go through createStateFlow and default to a Resource-scoped empty ZPThemeColor,
     * unlike the Static defaults used elsewhere.
     */
    val colorBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(colorState, getStateVariable, scope),
        localizationInfo = property?.color?.value_,
        null
    )

    override fun f() = colorBinding

    // ── Hint text ─────────────────────────────────────────────────────────────────

    val hintText = TextPropertyState(
        property = property?.hintTextProperty,
        getStateVariable = getStateVariable,
        scope = scope
    )

    override fun j(): TextPropertyState = hintText

    // ── Alignment ─────────────────────────────────────────────────────────────────

    val alignmentState = ComposeBridgeUtils.createScopedParam(
        property?.alignment?.value ?: DefaultAlignment.START, ZPScope.Static
    )
    /**
     * localizationInfo is null because the state is built from the raw alignment value, which
     * falls back to START, not from a parameter.
     */
    val alignmentBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(alignmentState, getStateVariable, scope),
        localizationInfo = null,
        null
    )

    override fun d() = alignmentBinding

    // ── Spacing ───────────────────────────────────────────────────────────────────

    val lineSpacingState = MutableStateFlow(
        property?.lineSpacing ?: inputParam(ZPScope.Static, null)
    )
    /**
     * Spacing values default to a Static-scoped null when unset.
     */
    val lineSpacingBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(lineSpacingState, getStateVariable, scope),
        localizationInfo = property?.lineSpacing?.value_,
        null
    )

    override fun m() = lineSpacingBinding

    val letterSpacingState = MutableStateFlow(
        property?.letterSpacing ?: inputParam(ZPScope.Static, null)
    )
    val letterSpacingBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(letterSpacingState, getStateVariable, scope),
        localizationInfo = property?.letterSpacing?.value_,
        null
    )

    override fun l() = letterSpacingBinding

    // ── maxLines ──────────────────────────────────────────────────────────────────

    val maxLinesState = MutableStateFlow(
        property?.maxLines ?: inputParam(ZPScope.Static, Int.MAX_VALUE)
    )
    /**
     * With no maxLines set, Int.MAX_VALUE places no practical limit on line count.
     */
    val maxLinesBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(maxLinesState, getStateVariable, scope),
        localizationInfo = property?.maxLines?.value_,
        null
    )

    override fun o() = maxLinesBinding

    // ── InputType ─────────────────────────────────────────────────────────────────

    val inputTypeState = MutableStateFlow(
        inputParam(
            ZPScope.Static, (property?.inputType ?: ZPInputProperty.ZPTextInputType.text).value
        )
    )
    /**
     * Input type is always Static-scoped and built from the enum value, so any scope on the
     * property is dropped. It defaults to text.
     */
    val inputTypeBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(inputTypeState, getStateVariable, scope),
        localizationInfo = null,
        null
    )

    override fun k() = inputTypeBinding

    // ── Editable & Copy ───────────────────────────────────────────────────────────

    val editableState = MutableStateFlow(
        property?.isEditable ?: inputParam(ZPScope.Static, true)
    )
    /**
     * Fields are editable unless the property says otherwise.
     */
    val editableBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(editableState, getStateVariable, scope),
        localizationInfo = property?.isEditable?.value_,
        null
    )

    override fun q() = editableBinding

    val enableTextCopyState = MutableStateFlow(
        property?.enableTextCopy ?: inputParam(ZPScope.Static, true)
    )
    /**
     * Text copy is allowed unless the property disables it.
     */
    val enableTextCopyBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(enableTextCopyState, getStateVariable, scope),
        localizationInfo = property?.enableTextCopy?.value_,
        null
    )

    override fun h() = enableTextCopyBinding

    // ── Autocorrect ───────────────────────────────────────────────────────────────

    val autoCorrectState = MutableStateFlow(
        property?.enableAutoCorrect ?: inputParam(ZPScope.Static, true)
    )

    init {
        // The flow is created, but no binding is kept for it
        ComposeBridgeUtils.createParamStateFlow(autoCorrectState, getStateVariable, scope)
        property?.enableAutoCorrect?.value_
    }

    // ── Accessibility ─────────────────────────────────────────────────────────────

    val accessibleFontState = MutableStateFlow(
        property?.isAccessibleFont ?: inputParam(ZPScope.Static, true)
    )
    /**
     * The accessible font defaults to true when unset.
     */
    val accessibleFontBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(accessibleFontState, getStateVariable, scope),
        localizationInfo = property?.isAccessibleFont?.value_,
        null
    )

    override fun p() = accessibleFontBinding

    // ── Cursor ────────────────────────────────────────────────────────────────────

    val cursorColorState = MutableStateFlow(
        property?.cursorColor ?: inputParam(ZPScope.Resource, ZPThemeColor())
    )
    /**
     * Cursor color follows the same Resource-scoped empty-theme default as the text color.
     */
    val cursorColorBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(cursorColorState, getStateVariable, scope),
        localizationInfo = property?.cursorColor?.value_,
        null
    )

    override fun g() = cursorColorBinding

    // ── Max character length ──────────────────────────────────────────────────────

    val maxCharacterLengthState = MutableStateFlow(
        property?.maxCharacterLength ?: inputParam(ZPScope.Static, 0)
    )
    /**
     * An unset maximum length defaults to a Static-scoped 0.
     */
    val maxCharacterLengthBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(maxCharacterLengthState, getStateVariable, scope),
        localizationInfo = property?.maxCharacterLength?.value_,
        null
    )

    override fun n() = maxCharacterLengthBinding

    // ── Secure text ───────────────────────────────────────────────────────────────

    val secureTextState = MutableStateFlow(
        property?.isSecureText ?: inputParam(ZPScope.Static, false)
    )
    /**
     * Text is shown in plain form unless isSecureText is set.
     */
    val secureTextBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(secureTextState, getStateVariable, scope),
        localizationInfo = property?.isSecureText?.value_,
        null
    )

    override fun r() = secureTextBinding
}
