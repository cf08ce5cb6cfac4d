/*
 * Resolves a stencil view's animation duration and chooses its animation effect once, at
 * construction. getDuration and getEffect then return those same instances on every call.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.flow2.ItemListener
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPStencilView

class StencilRenderer(
    view: ZPStencilView,
    override val key: String,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    stateResolver: (CardItem) -> ParamValue,
    override val accessibility: AccessibilityState
) : ToolbarSource, ItemListener {

    val animationDurationBinding =
        stateResolver(ValueVariable(view.animationDuration, TypedValue()))

    /**
     * Pulse takes precedence: for a view that sets both pulse and shimmer, the pulse effect is
     * used. Shimmer is chosen whenever pulse is absent.
     */
    private val effect: AnimationSpec2 = if (view.pulse != null)
        PulseAnimationEffect(view.pulse, stateResolver)
    else
        ShimmerEffect(view.shimmer, stateResolver)

    override fun getDuration(): ParamValue = animationDurationBinding

    override fun getEffect(): AnimationSpec2 = effect

    override fun bindItem(item: ZPItem) {}
}
