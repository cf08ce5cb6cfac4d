/*
 * Exposes the minimum and maximum alpha of a pulse effect as StateValues backed by private flows.
 * The flows are seeded from the animation or from defaults and are refreshed when a stencil view
 * is bound.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPPulseAnimation
import com.zoho.desk.platform.proto.ui.item.ZPStencilView
import kotlinx.coroutines.CoroutineScope
import app.keys.ComposeBridgeUtils

class PulseAnimationModel(animation: ZPPulseAnimation?, stateReader: (CardItem) -> ParamValue, private val scope: CoroutineScope) : PulseEffect, StencilBinder {

    /**
     * With no animation, the pulse ranges from 0f to 1f, and the raw value passed to StateValue is
     * null.
     */
    private val minAlphaState = MutableStateFlow(animation?.minAlpha ?: inputParam(ZPScope.Static, 0f))
    override val minAlpha = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            minAlphaState,
            stateReader,
            scope
        ), animation?.minAlpha?.value_, null
    )


    private val maxAlphaState = MutableStateFlow(animation?.maxAlpha ?: inputParam(ZPScope.Static, 1f))
    override val maxAlpha = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            maxAlphaState,
            stateReader,
            scope
        ), animation?.maxAlpha?.value_, null
    )

    override fun bindStencil(view: ZPStencilView) {
        // A stencil without a pulse leaves both alphas at their current values.
        view.pulse?.let {
            ComposeBridgeUtils.launchParamUpdate(minAlphaState, it.minAlpha, scope)
            ComposeBridgeUtils.launchParamUpdate(maxAlphaState, it.maxAlpha, scope)
        }
    }
}
