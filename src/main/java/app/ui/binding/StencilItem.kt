/*
 * Holds a stencil placeholder's animation duration and effect. The raw duration param sits in a
 * MutableStateFlow that ComposeBridgeUtils turns into a resolved StateValue. The effect is a pulse
 * model when the view has a pulse and a shimmer model otherwise. bindItem pushes a new item's
 * duration into that same flow and hands the stencil spec to the animator, so the duration and
 * effect objects given out earlier receive the updates.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.flow2.ItemListener
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPStencilView
import app.keys.ComposeBridgeUtils
import kotlinx.coroutines.flow.MutableStateFlow

class StencilItem(
    override val key: String,
    view: ZPStencilView,
    override val size: ItemSize,
    override val style: ViewStyleSource,
    multiAction: (CardItem) -> ParamValue,
    private val scope: CoroutineScope,
    override val accessibility: AccessibilityState
) : ToolbarSource, ItemListener {

    /**
     * With no duration on the view, this starts from a static input param of 0.
     */
    private val animationDuration =
        MutableStateFlow(
            view.animationDuration
                ?: inputParam(ZPScope.Static, 0)
        )
    /**
     * The second argument is the view's raw duration value, or null when the view has none.
     */
    val animation = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            animationDuration,
            multiAction,
            scope
        ),
        view.animationDuration?.value_,
        null
    )
    /**
     * A pulse takes precedence; the shimmer model is built even if view.shimmer is null.
     */
    val animator: AnimationSpec2 =
        view.pulse?.let { PulseAnimationModel(it, multiAction, scope) } ?: ShimmerAnimationProperties(
            view.shimmer,
            multiAction,
            scope
        )

    override fun getDuration(): ParamValue = animation

    override fun getEffect(): AnimationSpec2 = animator

    override fun bindItem(item: ZPItem) {
        val updateSpec = item.stencilView ?: return
        // Updates the duration flow first, then casts the animator to StencilBinder, which relies
        // on the chosen effect model also implementing that interface.
        ComposeBridgeUtils.launchParamUpdate(
            animationDuration,
            updateSpec.animationDuration,
            scope
        )
        (animator as StencilBinder).bindStencil(updateSpec)
    }
}
