/*
 * Resolves a tab view's indicator line into bindable style values served through ShapeSource: a
 * colour flow plus height, width, margin and corner radius states, each built from the line with
 * the card-state lookup and the coroutine scope. applyIndicator later pushes a new line's values
 * into these same states, so the getters keep handing out the objects built here.
 */
package app.tabs

import app.keys.ComposeBridgeUtils
import app.ui.binding.BreadCrumbListDataBridge
import app.ui.binding.CornerRadiusState
import app.ui.binding.ShapeSource
import app.ui.binding.SizeProperty
import app.ui.binding.SizeState
import app.ui.binding.SpacingModel
import app.ui.binding.SpacingProperties
import app.ui.binding.inputParam
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPSize
import com.zoho.desk.platform.proto.ui.item.ZPTabIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A tab view's line indicator that follows its item: colour, height, width, margin and corner
 * radius.
 */
class TabIndicatorProperty(
    indicator: ZPTabIndicator?,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : ShapeSource {
    private val line = indicator?.line

    /**
     * With no line or no line colour, the flow starts from a resource-scope theme colour param
     * with both fields null; applyIndicator launches later colours into this same flow.
     */
    private val colorState = MutableStateFlow(line?.color ?: inputParam(ZPScope.Resource, ZPThemeColor(null, null)))
    /**
     * The exposed colour is the flow resolved through getStateVariable, seeded with the line
     * colour's raw value when one is set and null otherwise.
     */
    private val color: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(colorState, getStateVariable, coroutineScope), line?.color?.value_, null
    )
    private val height = SizeProperty(line?.height, getStateVariable, coroutineScope)
    private val width = SizeProperty(line?.width, getStateVariable, coroutineScope)
    private val margin = SpacingProperties(line?.margin, getStateVariable, coroutineScope)
    /**
     * The corner radius is built only here; applyIndicator never updates it.
     */
    private val cornerRadius: BreadCrumbListDataBridge = CornerRadiusState(line?.cornerRadius, getStateVariable, coroutineScope)

    override fun getColor(): ParamValue = color
    override fun getPadding(): SpacingModel = margin
    override fun getHeight(): SizeState = height
    override fun getCornerRadius(): BreadCrumbListDataBridge = cornerRadius
    override fun getWidth(): SizeState = width

    /** Takes a later tab view's line: its colour, height, width and margin (the corner radius stays as resolved here). */
    fun applyIndicator(indicator: ZPTabIndicator?) {
        // A null indicator, or one with no line, leaves every state unchanged.
        val line = indicator?.line ?: return
        ComposeBridgeUtils.launchParamUpdate(colorState, line.color, coroutineScope)
        // Height and width change only when the new line sets them; each takes the new value and a
        // static type param, which is wrapContent when the size gives no type.
        for ((size, state) in listOf(line.height to height, line.width to width)) size?.let {
            state.setValueParam(it.value_)
            state.setTypeParam(inputParam(ZPScope.Static, (it.type ?: ZPSize.ZPItemSizeType.wrapContent).value))
        }
        // The margin's own applySpacing takes the new margin.
        margin.applySpacing(line.margin)
    }
}
