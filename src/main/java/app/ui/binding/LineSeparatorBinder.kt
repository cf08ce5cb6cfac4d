/*
 * Turns a line separator's color, thickness and rounded-edge inputs into observable bindings for
 * rendering. Each property lives in a MutableStateFlow that starts from the separator definition
 * or from a static default. That flow is wrapped in a StateValue whose stream is built by
 * ComposeBridgeUtils.createParamStateFlow, using the state-variable resolver and the coroutine
 * scope. updateFromView later pushes a view's line values into those same flows, so the getters
 * keep returning the same binding objects while their contents change. The color and thickness
 * animators are built only when the separator defines them.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPLineSeparator
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import app.effects.createColorAnimationHandler
import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class LineSeparatorBinder(
    separator: ZPLineSeparator?,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : LineSeparatorItem(separator,getStateVariable, coroutineScope) {

    /**
     * When there is no separator or no color, the flow starts as a static param holding an empty
     * ZPThemeColor, and the StateValue's second argument is null.
     */
    private val colorState = MutableStateFlow<ZPInputParam>(separator?.color ?: inputParam(ZPScope.Static, ZPThemeColor()))
    private val colorBinding =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(colorState,getStateVariable, coroutineScope),
            separator?.color?.value_,
            null
        )

    /**
     * With no thickness given, this falls back to a static 0f, so the line starts with no visible
     * width.
     */
    private val thicknessState = MutableStateFlow<ZPInputParam>(separator?.thickness ?: inputParam(ZPScope.Static, 0f))
    private val thicknessBinding =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(thicknessState, getStateVariable,coroutineScope),
            separator?.thickness?.value_,
            null
        )

    /**
     * With no rounded-edge flag given, this falls back to a static false.
     */
    private val roundedEdgeState = MutableStateFlow<ZPInputParam>(separator?.isRoundedEdge ?: inputParam(ZPScope.Static, false))
    private val roundedEdgeBinding =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(roundedEdgeState, getStateVariable,coroutineScope),
            separator?.isRoundedEdge?.value_,
            null
        )

    /**
     * Null unless the separator defines a color animation; getColorAnimationItem returns this
     * value unchanged.
     */
    private val colorAnimator = separator?.colorAnimation?.let { createColorAnimationHandler(it,getStateVariable, coroutineScope) }

    override fun getColorAnimationItem(): ColorAnimationItem? = colorAnimator

    override fun getColorState(): ParamValue = colorBinding

    override fun updateFromView(view: ZPSeparatorView?) {
        // A null view, or a view without a line, leaves all three flows as they were. Otherwise
        // color, thickness and rounded edge are each handed to launchParamUpdate with the
        // coroutine scope, in that order.
        view?.line?.let { line ->
            ComposeBridgeUtils.launchParamUpdate(colorState, line.color, coroutineScope)
             ComposeBridgeUtils.launchParamUpdate(thicknessState, line.thickness, coroutineScope)
             ComposeBridgeUtils.launchParamUpdate(roundedEdgeState, line.isRoundedEdge, coroutineScope)
        }
    }



    /**
     * Null unless the separator defines a thickness animation.
     */
    private val thicknessAnimator = separator?.thicknessAnimation?.let { ValueAnimationBinding(it,getStateVariable, coroutineScope) }


    override fun getThickness(): ParamValue = thicknessBinding
    override fun getThicknessAnimationItem(): ValueAnimationBinding? = thicknessAnimator
    override fun isRoundedEdge(): ParamValue = roundedEdgeBinding
}
