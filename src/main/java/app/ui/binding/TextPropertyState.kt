/*
 * Extends TextPropertyState2 with one mutable flow per text attribute: font, color, alignment,
 * line and letter spacing, max lines, truncation and accessible font. Each flow starts from the
 * ZPTextProperty or a default and is wrapped once in a StateValue via
 * ComposeBridgeUtils.createParamStateFlow, using the shared lookup and scope. The getters return
 * those wrappers, so later writes to the flows reach anyone already holding a binding.
 * applyProperty writes the flows directly inside one launched coroutine. applyTextProperty sends
 * most fields through launchParamUpdate and rewraps alignment and truncation as Static params.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPTextProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TextPropertyState(
    property: ZPTextProperty?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
): TextPropertyState2(property,getStateVariable,coroutineScope) {
    /**
     * Unlike color, a missing font defaults to a Static param with a null payload.
     */
    internal val fontSource = MutableStateFlow(property?.font ?: inputParam(ZPScope.Static, null))
    private val fontBinding: ParamValue = StateValue(ComposeBridgeUtils.createParamStateFlow(fontSource,getStateVariable,coroutineScope), property?.font?.value_, null)

    internal val colorSource = MutableStateFlow(
        property?.color ?: inputParam(
            ZPScope.Resource, ZPThemeColor()
        )
    )
    private val colorBinding: ParamValue = StateValue(ComposeBridgeUtils.createParamStateFlow(colorSource,getStateVariable,coroutineScope), property?.color?.value_, null)

    /**
     * Alignment is rebuilt from the property's alignment value alone, so its original scope is
     * dropped and it is always Static. DefaultAlignment supplies the value when it is absent, and
     * the binding gets null as its raw value.
     */
    internal val alignmentSource = ComposeBridgeUtils.createScopedParam(
        property?.alignment?.value ?: DefaultAlignment.alignment,
        ZPScope.Static
    )
    private val alignmentBinding: ParamValue = StateValue(ComposeBridgeUtils.createParamStateFlow(alignmentSource,getStateVariable,coroutineScope), null, null)

    internal val lineSpacingSource = MutableStateFlow(property?.lineSpacing ?: inputParam(
        ZPScope.Static, null))
    private val lineSpacingBinding: ParamValue = StateValue(ComposeBridgeUtils.createParamStateFlow(lineSpacingSource,getStateVariable,coroutineScope), property?.lineSpacing?.value_, null)

    internal val letterSpacingSource = MutableStateFlow(property?.letterSpacing ?: inputParam(
        ZPScope.Static, null))
    private val letterSpacingBinding: ParamValue = StateValue(ComposeBridgeUtils.createParamStateFlow(letterSpacingSource,getStateVariable,coroutineScope), property?.letterSpacing?.value_, null)


    /**
     * A missing max lines defaults to Int.MAX_VALUE, so the line count has no practical cap unless
     * the property sets one.
     */
    internal val maxLinesSource = MutableStateFlow(property?.maxLines ?: inputParam(
        ZPScope.Static, Int.MAX_VALUE))
    private val maxLinesBinding: ParamValue = StateValue(ComposeBridgeUtils.createParamStateFlow(maxLinesSource,getStateVariable,coroutineScope), property?.maxLines?.value_, null)

    /**
     * Like alignment, truncation keeps only the value and is always wrapped as Static, and its
     * binding also gets null as the raw value.
     */
    internal val truncateTypeSource = MutableStateFlow(
        inputParam(
            ZPScope.Static, property?.truncateType?.value ?: DefaultAlignment.truncateType
        )
    )
    private val truncateTypeBinding: ParamValue = StateValue(ComposeBridgeUtils.createParamStateFlow(truncateTypeSource,getStateVariable,coroutineScope), null, null)

    internal val accessibleFontSource = MutableStateFlow(property?.isAccessibleFont ?: inputParam(
        ZPScope.Static, true))
    private val accessibleFontBinding: ParamValue = StateValue(ComposeBridgeUtils.createParamStateFlow(accessibleFontSource,getStateVariable,coroutineScope), property?.isAccessibleFont?.value_, null)

    override val color: ParamValue get() = colorBinding

    override val alignment: ParamValue get() = alignmentBinding

    override val font: ParamValue get() = fontBinding

    override val letterSpacing: ParamValue get() = letterSpacingBinding

    override val lineSpacing: ParamValue get() = lineSpacingBinding

    override val maxLines: ParamValue get() = maxLinesBinding

    override val truncateType: ParamValue get() = truncateTypeBinding

    override val isAccessibleFont: ParamValue get() = accessibleFontBinding


    /**
     * A TextPropertyValue sets six flows and leaves alignment and truncation alone. Any field it
     * lacks becomes a Static null param rather than the constructor default: a null maxLines
     * replaces Int.MAX_VALUE with null, and a null color drops the Resource-scoped theme color. A
     * ButtonTextProperty sets only font, color and alignment, and alignment falls back to Static
     * 1. Any other FontSource type changes nothing.
     */
    override fun applyProperty(property: FontSource) {
        coroutineScope.launch {
            property.let {
                when (it) {
                    is TextPropertyValue -> {
                        fontSource.value = it.font ?: inputParam(ZPScope.Static, null)
                        colorSource.value = it.color ?: inputParam(
                            ZPScope.Static, null
                        )
                        lineSpacingSource.value = it.lineSpacing ?: inputParam(ZPScope.Static, null)
                        letterSpacingSource.value = it.letterSpacing ?: inputParam(ZPScope.Static, null)
                        maxLinesSource.value = it.maxLines ?: inputParam(ZPScope.Static, null)
                        accessibleFontSource.value = it.accessibleFont ?: inputParam(ZPScope.Static, null)

                    }
                    is ButtonTextProperty->{
                        fontSource.value = it.font ?: inputParam(ZPScope.Static, null)
                        colorSource.value = it.color ?: inputParam(
                            ZPScope.Static, null
                        )
                        alignmentSource.value = it.alignment ?: inputParam(ZPScope.Static, 1)
                    }
                }
            }
        }
    }

    /**
     * A null property does nothing. Alignment and truncation are written only when present, each
     * in its own launched coroutine, and are rewrapped as Static to match how the constructor
     * built them.
     */
    override fun applyTextProperty(property: ZPTextProperty?) {
        property?.let {
            ComposeBridgeUtils.launchParamUpdate(fontSource, it.font, coroutineScope)
            ComposeBridgeUtils.launchParamUpdate(colorSource, it.color, coroutineScope)
            ComposeBridgeUtils.launchParamUpdate(lineSpacingSource, it.lineSpacing, coroutineScope)
            ComposeBridgeUtils.launchParamUpdate(letterSpacingSource, it.letterSpacing, coroutineScope)
            ComposeBridgeUtils.launchParamUpdate(maxLinesSource, it.maxLines, coroutineScope)
            ComposeBridgeUtils.launchParamUpdate(accessibleFontSource, it.isAccessibleFont, coroutineScope)
            it.alignment?.let { coroutineScope.launch {
                alignmentSource.emit(inputParam(ZPScope.Static, it.value))
            } }
            it.truncateType?.let { coroutineScope.launch {
                truncateTypeSource.emit(inputParam(ZPScope.Static, it.value))
            } }
        }

    }


}
