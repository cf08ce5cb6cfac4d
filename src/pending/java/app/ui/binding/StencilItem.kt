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
import P8.g0_2

class StencilItem(
    override val key: String,
    view: ZPStencilView,
    override val size: ItemSize,
    override val style: ViewStyleSource,
    multiAction: (CardItem) -> ParamValue,
    private val scope: G_2,
    override val owner: AttachmentDao
) : StencilContract, ItemListener {

    /**
     * Kept as a field because the animation flow and update() both use this same object. New
     * durations therefore reach the existing flow.
     */
    private val animationDuration =
        g0_2.c(
            view.animationDuration
                ?: inputParam(ZPScope.Static, 0)
        )
    override val animation = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            animationDuration,
            multiAction,
            scope
        ),
        view.animationDuration?.value_,
        null
    )
    /**
     * Pulse takes precedence over shimmer; the shimmer holder is built only when view.pulse is
     * null.
     */
    override val animator =
        view.pulse?.let { PulseAnimationData(it, multiAction, scope) } ?: DefaultStateHolder(
            view.shimmer,
            multiAction,
            scope
        )

    /**
     * Updates without a stencilView leave the item unchanged.
     */
    override fun bindItem(item: ZPItem) {
        val updateSpec = item.stencilView ?: return
        ComposeBridgeUtils.launchParamUpdate(
            animationDuration,
            updateSpec.animationDuration,
            scope
        )
        (animator as StencilAnimationData).bindStencil(updateSpec)
    }
}
