/*
 * Turns one ZPStyle_v1 into style state, all at construction. Each scalar goes through the
 * supplied resolver with a default, and nested holders for gradient, shadow, border, corner radius
 * and animations are built in the same coroutine scope. The getters hand out those fixed
 * instances. The stroke and fill animation getters return null.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPStyle
import com.zoho.desk.platform.proto.ui.item.ZPStyle_v1
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.ValueVariable

open class ItemStyleBinder(
    style: ZPStyle_v1,
    stateResolver: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ViewStyleSource, ElementStyle {
    private val scope = coroutineScope

    /**
     * Visibility defaults to true, so a style that omits it leaves the item visible.
     */
    private val visibility = stateResolver(ValueVariable(
        style.visibility?.value_,
        TypedValue(boolValue = true)
    ))

    /**
     * An empty TypedValue is the default when no background colour is given.
     */
    private val backgroundColor = stateResolver(ValueVariable(
        style.bgColor?.color,
        TypedValue()
    ))

    // Gradient
    private val gradient = GradientStyleState(style.gradient?.value_, stateResolver, coroutineScope)

    // Shadow style
    private val shadowStyle = ShadowStyleState(style.shadowStyle, stateResolver, coroutineScope)

    // Border style (line/dash/dot), falling back to an empty line separator
    private val borderStyle: ItemSpacing = (
        style.borderStyle?.line?.let { LineSeparatorItem(it, stateResolver, coroutineScope) }
            ?: style.borderStyle?.dash?.let { DashSeparatorBase(it, stateResolver, coroutineScope) }
            ?: style.borderStyle?.dot?.let { DotSeparatorData(it, stateResolver, coroutineScope) }
    ) ?: LineSeparatorItem(null, stateResolver, coroutineScope)

    // Corner radius
    private val cornerRadius = CornerRadiusAnimated(style.cornerRadius, stateResolver, coroutineScope)

    /**
     * Enabled also defaults to true. Unlike visibility, it passes style.isEnabled itself rather
     * than a nested value field.
     */
    private val isEnabled = stateResolver(ValueVariable(
        style.isEnabled,
        TypedValue(boolValue = true)
    ))

    // Visibility animation
    private val animation = style.visibility?.animation?.let {
        // Created only when visibility carries an animation; otherwise getAnimation returns null.
        VisibilityAnimationEffects(it, stateResolver, coroutineScope)
    }

    // Background color animation
    override val backgroundAnimation = style.bgColor?.animation?.let {
        // The background and gradient animations share the ColorAnimationItem type but read
        // different sources. Each is null when its source has no animation.
        ColorAnimationItem(it, stateResolver, coroutineScope)
    }

    // Gradient animation
    override val gradientAnimation = style.gradient?.animation?.let {
        ColorAnimationItem(it, stateResolver, coroutineScope)
    }

    override fun applyStyleV1(style: ZPStyle_v1?) {}

    override fun applyStyle(style: ZPStyle?) {}

    override fun getVisibility(): ParamValue? = visibility

    override fun getBackground(): ParamValue? = backgroundColor

    override fun getGradient(): GradientStyleHolder? = gradient

    override fun getShadowStyle(): ShadowStyleModel? = shadowStyle

    /**
     * Never null. Line wins over dash and dash over dot, and when none is set the chain ends in a
     * LineSeparatorItem built from null.
     */
    override fun getBorderStyle(): ItemSpacing? = borderStyle

    override fun getCornerRadius(): BreadCrumbListDataBridge? = cornerRadius

    override fun isEnabled(): ParamValue? = isEnabled

    override fun getAnimation(): VisibilityAnimationEffects? = animation

    override fun getStrokeAnimation(): ColorAnimationItem? = null

    override fun getFillAnimation(): ColorAnimationItem? = null
}
