package app.ui.binding

import kotlinx.coroutines.CoroutineScope

import app.flow2.ItemListener
import app.scroll.MultiActionLambda
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPStencilView
import paramstate.createParamStateFlow
import paramstate.launchParamUpdate
import P8.g0_2
import CoroutineScope

class StencilItem(
    override val key: String,
    view: ZPStencilView,
    override val state: InputParamList,
    override val style: ItemStyle,
    multiAction: MultiActionLambda,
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
        createParamStateFlow(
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
    override fun update(item: ZPItem) {
        val updateSpec = item.stencilView ?: return
        launchParamUpdate(
            animationDuration,
            updateSpec.animationDuration,
            scope
        )
        (animator as StencilAnimationData).bindStencil(updateSpec)
    }
}
