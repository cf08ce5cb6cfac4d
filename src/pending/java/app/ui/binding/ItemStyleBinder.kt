package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.ui.binding.GradientStyleHolder
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPStyle
import com.zoho.desk.platform.proto.ui.item.ZPStyle_v1
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.ValueVariable

/**
 * Resolves every ZPStyle_v1 property once, at construction, into a state value or holder. All
 * holders share the given coroutine scope.
 */
open class ItemStyleBinder(
    style: ZPStyle_v1,
    stateResolver: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ViewStyleSource, ElementStyle {
    private val scope = coroutineScope

    /**
     * Visibility and isEnabled fall back to a dynamic default TypedValue. Background colour uses a
     * plain default instead.
     */
    override val visibility = stateResolver(ValueVariable(
        style.visibility?.value_,
        TypedValue(isDynamic = true)
    ))

    override val backgroundColor = stateResolver(ValueVariable(
        style.bgColor?.color,
        TypedValue()
    ))

    // Gradient
    override val gradient = GradientStyleHolder(style.gradient?.value_, stateResolver, coroutineScope)

    // Shadow style
    override val shadowStyle = PropertyHolder(style.shadowStyle, stateResolver, coroutineScope)

    // Border style (line/dash/dot), falling back to an empty line separator
    override val borderStyle: ItemSpacing = (
        style.borderStyle?.line?.let { LineSeparatorItem(it, stateResolver, coroutineScope) }
            ?: style.borderStyle?.dash?.let { DashSeparatorBase(it, stateResolver, coroutineScope) }
            ?: style.borderStyle?.dot?.let { SeparatorData(it, stateResolver, coroutineScope) }
    ) ?: LineSeparatorItem(null, stateResolver, coroutineScope)

    // Corner radius
    override val cornerRadius = CornerRadiusAnimated(style.cornerRadius, stateResolver, coroutineScope)

    override val isEnabled = stateResolver(ValueVariable(
        style.isEnabled,
        TypedValue(isDynamic = true)
    ))

    // Visibility animation
    override val animation = style.visibility?.animation?.let {
        // Each animation holder is null unless the style carries an animation for that property.
        VisibilityAnimationEffects(it, stateResolver, coroutineScope)
    }

    // Background color animation
    override val backgroundAnimation = style.bgColor?.animation?.let {
        ColorAnimationItem(it, stateResolver, coroutineScope)
    }

    // Gradient animation
    override val gradientAnimation = style.gradient?.animation?.let {
        ColorAnimationItem(it, stateResolver, coroutineScope)
    }

    override fun updateStyleV1(style: ZPStyle_v1) {}

    override fun updateStyle(style: ZPStyle) {}
}
