/*
 * Builds reactive style state for an item from a ZPStyle_v1 and lets a later style update it.
 * Visibility, background colour and the enabled flag each live in a MutableStateFlow.
 * ComposeBridgeUtils.createParamStateFlow combines that flow with the getStateVariable resolver
 * and the scope to make a StateValue, which the binder getters return. Gradient, shadow, border
 * and corner radius go to their own state objects, built from the same resolver and scope.
 * applyStyleV1 pushes a new style into all of these, while applyStyle does nothing.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPShadowProperty
import com.zoho.desk.platform.proto.ui.item.ZPStyle
import com.zoho.desk.platform.proto.ui.item.ZPStyle_v1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ItemStyleState(
    style: ZPStyle_v1,
    val getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) : ItemStyleBinder(style, getStateVariable, coroutineScope) {

    /**
     * Starts from the style's visibility param or, when that is absent, a Static param holding
     * true, so unset visibility reads as true.
     */
    val visibility2 = MutableStateFlow(style.visibility?.value_ ?: inputParam(ZPScope.Static, true))

    /**
     * Falls back to a Resource-scoped param with an empty ZPThemeColor when the style sets no
     * background colour.
     */
    val bgColor = MutableStateFlow<ZPInputParam>(
        style.bgColor?.color ?: inputParam(ZPScope.Resource, ZPThemeColor())
    )
    val enabled2 = MutableStateFlow(style.isEnabled ?: inputParam(ZPScope.Static, true))

    /**
     * Must stay declared after visibility2, because property initializers run in order and this
     * one reads that flow. The second argument is the style's own value, which is null when
     * visibility is unset even though the flow holds the true fallback.
     */
    val visibilityState =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(visibility2, getStateVariable, coroutineScope),
            style.visibility?.value_?.value_,
            null
        )
    override fun getVisibility(): ParamValue = visibilityState

    val bgColorState = StateValue(
        ComposeBridgeUtils.createParamStateFlow(bgColor, getStateVariable, coroutineScope),
        style.bgColor?.color?.value_,
        null
    )
    override fun getBackground(): ParamValue = bgColorState

    val gradientStyle = GradientStyleState(style.gradient?.value_, getStateVariable, coroutineScope)
    override fun getGradient(): GradientStyleHolder = gradientStyle

    override fun applyStyle(zpStyle: ZPStyle?) {
    }

    val shadowStyle2 = ShadowStyleState(
        style.shadowStyle,
        getStateVariable,
        coroutineScope
    )
    override fun getShadowStyle(): ShadowStyleState = shadowStyle2

    // The first separator kind that is set wins; without any, an empty line separator is used
    val borderStyle2: ItemSpacing = run {
        val bStyle = style.borderStyle
        bStyle?.line?.let { LineSeparatorBinder(it, getStateVariable, coroutineScope) }
            ?: bStyle?.dash?.let { DashSeparatorState(it, getStateVariable, coroutineScope) }
            ?: bStyle?.dot?.let { DotSeparatorData(it, getStateVariable, coroutineScope) }
            ?: LineSeparatorBinder(null, getStateVariable, coroutineScope)
    }
    override fun getBorderStyle(): ItemSpacing = borderStyle2

    private val cornerRadius2 =
        CornerRadiusState2(style.cornerRadius, getStateVariable, coroutineScope)

    override fun getCornerRadius(): CornerRadiusState2 = cornerRadius2

    /**
     * Built once from the initial style; because it is a val, applyStyleV1 never replaces it,
     * unlike visibilityAnimation2.
     */
    override val gradientAnimation: ColorAnimationItem? = style.gradient?.animation?.let {
        ColorAnimationItem(it, getStateVariable, coroutineScope)
    }
    var visibilityAnimation2: VisibilityAnimationEffects? = style.visibility?.animation?.let {
        VisibilityAnimationEffects(
            it,
            getStateVariable,
            coroutineScope
        )
    }
    override val backgroundAnimation: ColorAnimationItem? = style.bgColor?.animation?.let {
        ColorAnimationItem(it, getStateVariable, coroutineScope)
    }

    override fun getAnimation(): VisibilityAnimationEffects? = visibilityAnimation2

    /**
     * A null style is ignored. Otherwise flows change through updates launched on coroutineScope,
     * and the sub-states' setters are called directly.
     */
    override fun applyStyleV1(zpStyle: ZPStyle_v1?) {
        if (zpStyle == null) return
        ComposeBridgeUtils.launchParamUpdate(bgColor, zpStyle.bgColor?.color, coroutineScope)

        ComposeBridgeUtils.launchParamUpdate(visibility2, zpStyle.visibility?.value_, coroutineScope)

        // Corners are only touched when the new style has a cornerRadius block; each corner is
        // then set, even to null.
        zpStyle.cornerRadius?.let{
            cornerRadius2.setTopLeft(it.topLeft?.value_)
            cornerRadius2.setTopRight(it.topRight?.value_)
            cornerRadius2.setBottomLeft(it.bottomLeft?.value_)
            cornerRadius2.setBottomRight(it.bottomRight?.value_)
        }
        gradientStyle.applyGradient(zpStyle.gradient?.value_)
        // borderStyle2 keeps the separator kind chosen at construction. A later style with a
        // different kind still goes to that same object's updateFromView.
        borderStyle2.updateFromView(zpStyle.borderStyle)
        // Copies each shadow's colour, radius, opacity and offset into a new ZPShadowProperty; an
        // absent shadow or inner shadow is passed on as null.
        zpStyle.shadowStyle?.let {
            shadowStyle2.updateShadow(it.shadow?.let{ shadow->
                ZPShadowProperty(
                    color = shadow.color,
                    radius = shadow.radius,
                    opacity = shadow.opacity,
                    shadowOffset = shadow.shadowOffset,
                )
            })

            shadowStyle2.updateInnerShadow(it.innerShadow?.let { innerShadow ->
                ZPShadowProperty(
                    color = innerShadow.color,
                    radius = innerShadow.radius,
                    opacity = innerShadow.opacity,
                    shadowOffset = innerShadow.shadowOffset,
                )
            })
        }
        ComposeBridgeUtils.launchParamUpdate(enabled2, zpStyle.isEnabled, coroutineScope)
        // Replaced on every call, so a style without a visibility animation clears the previous
        // one to null.
        this.visibilityAnimation2 = zpStyle.visibility?.animation?.let {
            VisibilityAnimationEffects(it, getStateVariable, coroutineScope)
        }
    }
    /**
     * Declared after enabled2 for the same initialization-order reason as visibilityState.
     */
    val enabledState =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(enabled2, getStateVariable, coroutineScope),
            style.isEnabled?.value_,
            null
        )
    override fun isEnabled(): ParamValue = enabledState

}
