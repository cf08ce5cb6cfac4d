/*
 * Holds the shimmer angle and highlight color as resolved parameter flows. Each is backed by a
 * MutableStateFlow of the raw input parameter, so that bindStencil can replace it later. When the
 * animation is missing, the angle falls back to a static 0.0f and the highlight color to a default
 * theme color.
 */
package app.ui.binding

import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPShimmerAnimation
import com.zoho.desk.platform.proto.ui.item.ZPStencilView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.callbacks.CardItem

class ShimmerAnimationProperties(
    protoAnimation: ZPShimmerAnimation?,
    getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) : ShimmerSpec, StencilBinder {

    val angleParamState = MutableStateFlow(protoAnimation?.angle ?: inputParam(ZPScope.Static, 0.0f))
    /**
     * The initial raw value is the proto angle's value, or null when there is no angle, even
     * though the parameter itself falls back to 0.0f.
     */
    val _angle = StateValue(ComposeBridgeUtils.createParamStateFlow(angleParamState, getStateVariable, coroutineScope), protoAnimation?.angle?.value_, null)
    override val angle: ParamValue
        get() = _angle

    val highlightColorParamState = MutableStateFlow(protoAnimation?.highlightColor ?: inputParam(ZPScope.Static, ZPThemeColor()))
    val _highlightColor = StateValue(ComposeBridgeUtils.createParamStateFlow(highlightColorParamState, getStateVariable, coroutineScope), protoAnimation?.highlightColor?.value_, null)

    override val highlightColor: ParamValue
        get() = _highlightColor

    override fun bindStencil(protoStencil: ZPStencilView) {
        // A stencil without shimmer settings returns early and keeps the current angle and color.
        val shimmerProps = protoStencil.shimmer ?: return
        // Updates use the same scope the flows were created in.
        ComposeBridgeUtils.launchParamUpdate(angleParamState, shimmerProps.angle, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(highlightColorParamState, shimmerProps.highlightColor, coroutineScope)
    }
}
