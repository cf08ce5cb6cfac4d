/*
 * Builds a view style from a nullable ZPStyle, resolving each aspect once at construction through
 * getStateVariable or a dedicated state object. Sub-states get the same resolver and coroutine
 * scope. applyStyle and applyStyleV1 do nothing, so a new style does not change these values. The
 * animation getters always return null.
 */
package app.ui.binding

import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import app.ui.callbacks.CardItem
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPStyle
import com.zoho.desk.platform.proto.ui.item.ZPStyle_v1
import kotlinx.coroutines.CoroutineScope

open class StyleItem(data: ZPStyle?,
                private val getStateVariable: (CardItem) -> ParamValue,
                private val coroutineScope: CoroutineScope
): ViewStyleSource,StyleBinder {

    /**
     * Visibility defaults to true, so a null style or a missing visibility leaves the view
     * visible.
     */
    private val _visibility = getStateVariable.invoke(
        ValueVariable(data?.visibility, TypedValue(
            boolValue = true))) as ParamValue
    /**
     * Background falls back to an empty TypedValue when bgColor is absent.
     */
    private val _backgroundColor = getStateVariable(
        ColorVariable(data?.bgColor, TypedValue())) as ParamValue

    /**
     * Built even when data is null; the state receives a null gradient.
     */
    private val _gradient = GradientStyleState(data?.gradient, getStateVariable, coroutineScope)
    private val _shadowStyle = DualShadowState(data?.shadowStyle?.innerShadow, data?.shadowStyle?.shadow, getStateVariable, coroutineScope)
    /**
     * Picks line first, then dash, then dot, so a border with both dash and dot set becomes a
     * DashSeparatorBase. With none set, it uses a LineSeparatorItem built from null, so
     * getBorderStyle never returns null.
     */
    private val _borderStyle = (data?.borderStyle?.line?.let {
        LineSeparatorItem(
            it, getStateVariable, coroutineScope
        )
    }
        ?: data?.borderStyle?.dash?.let {
            DashSeparatorBase(it, getStateVariable, coroutineScope)
        }
            ?: data?.borderStyle?.dot?.let {
                DotSeparatorData(it, getStateVariable, coroutineScope)
            }
            ?: LineSeparatorItem(null, getStateVariable, coroutineScope))
    private val _cornerRadius =
        CornerRadiusState(data?.cornerRadius, getStateVariable, coroutineScope)

    /**
     * Enabled defaults to true when isEnabled is missing.
     */
    private val _enabled = getStateVariable(
        ValueVariable(data?.isEnabled, TypedValue(boolValue = true))) as ParamValue


    override fun getGradient(): GradientStyleHolder? {
        return _gradient
    }

    /**
     * Left empty, so later v1 styles do not change this object.
     */
    override fun applyStyleV1(data: ZPStyle_v1?) {
        // Not needed
    }

    override fun applyStyle(styles: ZPStyle?) {
        //not needed
    }

    override fun getVisibility(): ParamValue? {
        return _visibility
    }

    override fun getBackground(): ParamValue? {
        return _backgroundColor
    }

    override fun getAnimation(): VisibilityAnimationEffects? {
        return null
    }

    override fun getBorderStyle(): ItemSpacing? {
        return _borderStyle
    }

    override fun getCornerRadius(): BreadCrumbListDataBridge? {
        return _cornerRadius
    }

    override fun getShadowStyle(): ShadowStyleModel? {
        return _shadowStyle
    }

    override fun getStrokeAnimation(): ColorAnimationItem? {
        return null
    }

    override fun getFillAnimation(): ColorAnimationItem? {
        return null
    }

    override fun isEnabled(): ParamValue? {
        return _enabled
    }


}
