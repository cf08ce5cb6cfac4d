package app.ui.binding

import app.animations.createAnimationStateHolder
import app.colors.createRunTimeColorHolder
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.asap.api.localdata.SessionHelper
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPLineSeparator
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import kotlinx.coroutines.CoroutineScope

/**
 * Every state comes from stateVariableGetter. When the separator or a field is null, thickness
 * falls back to 0F and rounded edge to false.
 */
internal open class LineSeparatorItem(
    separator: ZPLineSeparator?,
    private val stateVariableGetter: StateVariableGetter,
    private val coroutineScope: CoroutineScope?
) : SeparatorStateSource, SeparatorViewUpdater {
    private val colorState = stateVariableGetter.invoke(ColorVariable(separator?.color))
    private val thicknessState =
        stateVariableGetter.invoke(ValueVariable(separator?.thickness, TypedValue(null, null, null, 0F)))
    private val roundedEdgeState =
        stateVariableGetter.invoke(ValueVariable(separator?.isRoundedEdge, TypedValue(null, null, false)))
    /**
     * The animation holders need both a scope and a separator. With a null scope they stay null,
     * even if the separator defines an animation.
     */
    private val colorAnimationItem =
        if (coroutineScope != null && separator != null) separator.colorAnimation?.let { createRunTimeColorHolder(it, stateVariableGetter, coroutineScope) } else null
    private val thicknessAnimationItem =
        if (coroutineScope != null && separator != null) separator.thicknessAnimation?.let { createAnimationStateHolder(it, stateVariableGetter, coroutineScope) } else null

    open fun getThickness(): ParamValue = thicknessState

    open fun getThicknessAnimationItem(): SessionHelper? = thicknessAnimationItem

    open fun isRoundedEdge(): ParamValue = roundedEdgeState

    override fun getColorAnimationItem(): ColorAnimationItem? {
        return colorAnimationItem
    }

    override fun updateView(view: ZPSeparatorView) {}

    override fun getColorState(): ParamValue? {
        return colorState
    }

}
