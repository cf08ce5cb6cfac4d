/*
 * Makes a dash separator's properties follow later view updates. For each of color, dash height,
 * width, gap and rounded edge, it keeps a MutableStateFlow of the raw input param.
 * ComposeBridgeUtils.createParamStateFlow turns that flow into resolved state using
 * getStateVariable and the scope. The result is wrapped in a StateValue along with the separator's
 * own value_. updateFromView pushes new params from a view's dash into those flows, so the
 * bindings returned by the overridden getters track them. The base init still resolves its own
 * states, but every getter here returns this class's bindings instead.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.effects.createColorAnimationHandler
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPDashSeparator
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import app.keys.ComposeBridgeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The non-null scope is also handed to the base, so the base builds its own animation objects too;
 * the overridden animation getters return only the ones created here.
 */
class DashSeparatorState(
    separator: ZPDashSeparator?,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : DashSeparatorBase(separator, getStateVariable, coroutineScope) {

    /**
     * Kept here because the base's coroutineScope field is private, and updateFromView needs a
     * scope to launch updates.
     */
    private val scope: CoroutineScope = coroutineScope
    private val colorParamState: MutableStateFlow<ZPInputParam>
    private val colorBinding: StateValue
    private val dashHeightParamState: MutableStateFlow<ZPInputParam>
    private val dashHeightBinding: StateValue
    private val dashWidthParamState: MutableStateFlow<ZPInputParam>
    private val dashWidthBinding: StateValue
    private val dashGapParamState: MutableStateFlow<ZPInputParam>
    private val dashGapBinding: StateValue
    private val roundedEdgeParamState: MutableStateFlow<ZPInputParam>
    private val roundedEdgeBinding: StateValue
    private val colorAnimationHolder: ColorAnimationItem?
    private val dashHeightAnimationHolder: ValueAnimationBinding?
    private val dashWidthAnimationHolder: ValueAnimationBinding?
    private val dashGapAnimationHolder: ValueAnimationBinding?

    init {
        // A missing separator or color falls back to a static input holding a default
        // ZPThemeColor.
        val color = separator?.color ?: inputParam(
            ZPScope.Static,
            ZPThemeColor()
        )
        this.colorParamState = MutableStateFlow(color)
        val colorFlow = ComposeBridgeUtils.createParamStateFlow(this.colorParamState, getStateVariable, coroutineScope)
        // The second argument is null when the separator has no color, even though the flow then
        // holds the default param.
        this.colorBinding = StateValue(colorFlow, separator?.color?.value_, null)

        // Missing dash sizes fall back to a static 0.0f, matching the base's typed default.
        val dashHeight = separator?.dashHeight ?: inputParam(ZPScope.Static, 0.0f)
        this.dashHeightParamState = MutableStateFlow(dashHeight)
        val dashHeightFlow =
            ComposeBridgeUtils.createParamStateFlow(this.dashHeightParamState, getStateVariable, coroutineScope)
        this.dashHeightBinding = StateValue(dashHeightFlow, separator?.dashHeight?.value_, null)

        val dashWidth = separator?.dashWidth ?: inputParam(ZPScope.Static, 0.0f)
        this.dashWidthParamState = MutableStateFlow(dashWidth)
        val dashWidthFlow =
            ComposeBridgeUtils.createParamStateFlow(this.dashWidthParamState, getStateVariable, coroutineScope)
        this.dashWidthBinding = StateValue(dashWidthFlow, separator?.dashWidth?.value_, null)

        val dashGap = separator?.dashGap ?: inputParam(ZPScope.Static, 0.0f)
        this.dashGapParamState = MutableStateFlow(dashGap)
        val dashGapFlow =
            ComposeBridgeUtils.createParamStateFlow(this.dashGapParamState, getStateVariable, coroutineScope)
        this.dashGapBinding = StateValue(dashGapFlow, separator?.dashGap?.value_, null)

        // A missing rounded-edge flag falls back to a static false.
        val roundedEdge = separator?.isRoundedEdge ?: inputParam(ZPScope.Static, false)
        this.roundedEdgeParamState = MutableStateFlow(roundedEdge)
        val roundedEdgeFlow =
            ComposeBridgeUtils.createParamStateFlow(this.roundedEdgeParamState, getStateVariable, coroutineScope)
        this.roundedEdgeBinding = StateValue(roundedEdgeFlow, separator?.isRoundedEdge?.value_, null)

        // No scope check is needed, unlike the base, because the scope here is non-null; each
        // animation exists only if the separator defines it.
        this.colorAnimationHolder = separator?.colorAnimation?.let { animation ->
            createColorAnimationHandler(animation, getStateVariable, coroutineScope)
        }
        this.dashHeightAnimationHolder = separator?.dashHeightAnimation?.let { animation ->
            ValueAnimationBinding(animation, getStateVariable, coroutineScope)
        }
        this.dashWidthAnimationHolder = separator?.dashWidthAnimation?.let { animation ->
            ValueAnimationBinding(animation, getStateVariable, coroutineScope)
        }
        this.dashGapAnimationHolder = separator?.dashGapAnimation?.let { animation ->
            ValueAnimationBinding(animation, getStateVariable, coroutineScope)
        }
    }

    override fun getColorAnimation(): ColorAnimationItem? {
        return this.colorAnimationHolder
    }

    override fun getColorState(): ParamValue {
        return this.colorBinding
    }

    override fun getDashGapState(): ParamValue {
        return this.dashGapBinding
    }

    override fun getDashGapAnimation(): ValueAnimationBinding? {
        return this.dashGapAnimationHolder
    }

    override fun getDashHeightState(): ParamValue {
        return this.dashHeightBinding
    }

    override fun getDashHeightAnimation(): ValueAnimationBinding? {
        return this.dashHeightAnimationHolder
    }

    override fun getDashWidthState(): ParamValue {
        return this.dashWidthBinding
    }

    override fun getDashWidthAnimation(): ValueAnimationBinding? {
        return this.dashWidthAnimationHolder
    }

    override fun getRoundedEdgeState(): ParamValue {
        return this.roundedEdgeBinding
    }

    /**
     * A null view or a view without a dash changes nothing. Otherwise, each of the five params is
     * launched as its own update on the stored scope, in the order color, height, width, gap,
     * rounded edge.
     */
    override fun updateFromView(view: ZPSeparatorView?) {
        view?.dash?.let { dash ->
            val colorState = dash.color
            ComposeBridgeUtils.launchParamUpdate(this.colorParamState, colorState, this.scope)
            val dashHeight = dash.dashHeight
            ComposeBridgeUtils.launchParamUpdate(this.dashHeightParamState, dashHeight, this.scope)
            val dashWidth = dash.dashWidth
            ComposeBridgeUtils.launchParamUpdate(this.dashWidthParamState, dashWidth, this.scope)
            val dashGap = dash.dashGap
            ComposeBridgeUtils.launchParamUpdate(this.dashGapParamState, dashGap, this.scope)
            val isRoundedEdge = dash.isRoundedEdge
            ComposeBridgeUtils.launchParamUpdate(this.roundedEdgeParamState, isRoundedEdge, this.scope)
        }
    }
}
