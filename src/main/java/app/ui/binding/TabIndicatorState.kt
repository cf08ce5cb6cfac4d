/*
 * Builds each part of the indicator's line when the object is created, using getStateVariable and,
 * for the two sizes and the corner radius, the coroutine scope. The ShapeSource getters then
 * return those same instances on every call. A null indicator or line still produces every part,
 * each built from a null input.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.ZPTabIndicator
import kotlinx.coroutines.CoroutineScope

/**
 * A tab view's line indicator resolved once: colour, height, width, margin and corner radius
 * (as FixedTabBinding and TabsBinder read it).
 */
class TabIndicatorState(
    indicator: ZPTabIndicator?,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ShapeSource {
    /**
     * Null when the indicator or its line is absent, so each part below receives null rather than
     * throwing.
     */
    private val line = indicator?.line
    private val color: ParamValue = getStateVariable(ColorVariable(line?.color))
    private val height = SizeState(line?.height, getStateVariable, coroutineScope)
    private val width = SizeState(line?.width, getStateVariable, coroutineScope)
    private val margin = SpacingModel(line?.margin, getStateVariable)
    private val cornerRadius: BreadCrumbListDataBridge = CornerRadiusState(line?.cornerRadius, getStateVariable, coroutineScope)

    override fun getColor(): ParamValue = color
    /**
     * The line's margin is what ShapeSource reads as padding.
     */
    override fun getPadding(): SpacingModel = margin
    override fun getHeight(): SizeState = height
    override fun getCornerRadius(): BreadCrumbListDataBridge = cornerRadius
    override fun getWidth(): SizeState = width
}
