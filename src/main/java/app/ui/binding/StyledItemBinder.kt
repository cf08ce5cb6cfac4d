/*
 * Turns a ZPStyle into observable style state: background colour, visibility and enabled flag as
 * flows, plus gradient, shadow, border and corner-radius holders. The init block seeds each
 * MutableStateFlow from the style or a default, then derives a resolved flow from it with the
 * shared state getter and scope. applyStyle later writes new parameters into those same flows and
 * holders, so consumers keep the objects they already hold. The stroke, fill and visibility
 * animations are always null, and applyStyleV1 does nothing.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.CardItem
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPStyle
import com.zoho.desk.platform.proto.ui.item.ZPStyle_v1
import app.keys.ComposeBridgeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class StyledItemBinder(
    style: ZPStyle?,
    private val stateVariableGetter: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : StyleItem(style, stateVariableGetter, coroutineScope) {

    private val visibilityState: MutableStateFlow<ZPInputParam>

    private val bgColorState: MutableStateFlow<ZPInputParam>

    private val enabledState: MutableStateFlow<ZPInputParam>

    private val visibilityProperty: StateValue

    private val bgColorProperty: StateValue

    private val gradientBinder: GradientStyleState

    private val shadowStyleBinder: DualShadowState

    /**
     * Held as Any because it may be a line, dash or dot separator binder. getBorderStyle and
     * applyStyle cast it to ItemSpacing, so each of those binder types has to implement it or the
     * cast throws.
     */
    private val borderStyleBinder: Any

    private val cornerRadiusBinder: CornerRadiusInput

    private val enabledProperty: StateValue

    override fun getBackground(): ParamValue = bgColorProperty

    override fun getGradient(): GradientStyleHolder = gradientBinder

    override fun getStrokeAnimation(): ColorAnimationItem? = null

    override fun getFillAnimation(): ColorAnimationItem? = null

    override fun getAnimation(): VisibilityAnimationEffects? = null

    override fun getBorderStyle(): ItemSpacing = borderStyleBinder as ItemSpacing

    override fun getCornerRadius(): BreadCrumbListDataBridge = cornerRadiusBinder

    override fun getShadowStyle(): ShadowStyleModel = shadowStyleBinder

    override fun getVisibility(): ParamValue = visibilityProperty

    override fun isEnabled(): ParamValue = enabledProperty

    override fun applyStyleV1(styleV1: ZPStyle_v1?) {
    }

    /**
     * Flow-backed values are updated through launched updates in the scope. Corner radius and
     * shadow are touched only when the new style carries them, so a style without them keeps the
     * previous values.
     */
    override fun applyStyle(style: ZPStyle?) {
        val param = style?.bgColor
        ComposeBridgeUtils.launchParamUpdate(bgColorState, param, coroutineScope)
        val param2 = style?.visibility
        ComposeBridgeUtils.launchParamUpdate(visibilityState, param2, coroutineScope)
        val cornerRadius = style?.cornerRadius
        if (cornerRadius != null) {
            cornerRadiusBinder.setBottomLeft(cornerRadius.topLeft)
            cornerRadiusBinder.setTopLeft(cornerRadius.topRight)
            cornerRadiusBinder.setTopRight(cornerRadius.bottomLeft)
            cornerRadiusBinder.setBottomRight(cornerRadius.bottomRight)
        }
        val gradientStyle = style?.gradient
        // Gradient and border are passed on even when the new style is null or lacks them. The
        // border binder chosen in init is reused, so a style that switches from dash to line still
        // updates the dash binder.
        gradientBinder.applyGradient(gradientStyle)
        val borderView = style?.borderStyle
        (borderStyleBinder as ItemSpacing).updateFromView(borderView)
        val shadowStyle = style?.shadowStyle
        if (shadowStyle != null) {
            shadowStyleBinder.updateInnerShadow(shadowStyle.innerShadow)
            shadowStyleBinder.updateShadow(shadowStyle.shadow)
        }
        val enabled = style?.isEnabled
        ComposeBridgeUtils.launchParamUpdate(enabledState, enabled, coroutineScope)
    }

    init {
        // With no style, visibility starts as static true, background as a resource-scoped default
        // ZPThemeColor and enabled as static true. The StateValue initial values below read the
        // style directly and stay null in that case.
        val visibility: ZPInputParam =
            style?.visibility ?: inputParam(ZPScope.Static, true)
        visibilityState = MutableStateFlow(visibility)

        val bgColor: ZPInputParam =
            style?.bgColor ?: inputParam(ZPScope.Resource, ZPThemeColor())
        bgColorState = MutableStateFlow(bgColor)

        val enabled: ZPInputParam =
            style?.isEnabled ?: inputParam(ZPScope.Static, true)
        enabledState = MutableStateFlow(enabled)

        val visibilityFlow = ComposeBridgeUtils.createParamStateFlow(
            visibilityState,
            stateVariableGetter,
            coroutineScope
        )
        visibilityProperty = StateValue(visibilityFlow, style?.visibility?.value_, null)

        val bgColorFlow = ComposeBridgeUtils.createParamStateFlow(
            bgColorState,
            stateVariableGetter,
            coroutineScope
        )
        bgColorProperty = StateValue(bgColorFlow, style?.bgColor?.value_, null)

        val gradientStyle = style?.gradient
        gradientBinder = GradientStyleState(gradientStyle, stateVariableGetter, coroutineScope)

        val innerShadow = style?.shadowStyle?.innerShadow
        val shadow = style?.shadowStyle?.shadow
        // Inner and outer shadow are passed separately, each null when the style or its
        // shadowStyle is missing.
        shadowStyleBinder = DualShadowState(innerShadow, shadow, stateVariableGetter, coroutineScope)

        val line = style?.borderStyle?.line
        val dash = style?.borderStyle?.dash
        val dot = style?.borderStyle?.dot
        // The first separator kind present wins; without one a plain line separator is used.
        val border: Any = when {
            line != null -> LineSeparatorBinder(line, stateVariableGetter, coroutineScope)
            dash != null -> DashSeparatorState(dash, stateVariableGetter, coroutineScope)
            dot != null -> DotSeparatorData(dot, stateVariableGetter, coroutineScope)
            else -> LineSeparatorBinder(null, stateVariableGetter, coroutineScope)
        }
        borderStyleBinder = border

        val cornerRadius = style?.cornerRadius
        cornerRadiusBinder = CornerRadiusInput(cornerRadius, stateVariableGetter, coroutineScope)

        val enabledFlow = ComposeBridgeUtils.createParamStateFlow(
            enabledState,
            stateVariableGetter,
            coroutineScope
        )
        enabledProperty = StateValue(enabledFlow, style?.isEnabled?.value_, null)
    }
}
