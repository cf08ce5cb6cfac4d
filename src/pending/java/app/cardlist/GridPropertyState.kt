package app.cardlist

import app.ui.callbacks.CardItem
import app.ui.binding.inputParam
import kotlinx.coroutines.CoroutineScope

import P8.g0_2
import P8.t0_2
import app.ui.binding.GridViewAction
import app.ui.binding.ListComponent
import app.ui.binding.SpacingProperties
import app.ui.binding.BackgroundSource
import app.ui.binding.SpacingModel
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import app.shared.CommonHelpers
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPGridProperty
import app.keys.ComposeBridgeUtils
import actions.ActionFactory

/**
 * Builds static-scoped parameter states from a grid property and binds each one to state variables
 * on the coroutine scope. A null property or field falls back to a default.
 */
class GridPropertyState(
    property: ZPGridProperty?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: G_2
) : ListItemLayout {

    private val draggable: t0_2<ZPInputParam>

    private val insetProperties: SpacingProperties

    private val alignmentState: t0_2<Int>

    private val directionState: t0_2<Int>

    private val directionBinding: StateValue

    private val scrollState: ListComponent

    private val scrollProvider: ListComponent

    private val lazyLoadedState: t0_2<ZPInputParam>

    private val lazyLoadedBinding: StateValue

    private val onScrollAction: GridViewAction

    private val reversedState: t0_2<ZPInputParam>

    private val reversedBinding: StateValue

    private val stickyHeaderState: t0_2<ZPInputParam>

    private val mainAxisCountState: t0_2<ZPInputParam>

    private val mainAxisCountBinding: StateValue

    private val itemSpacingState: t0_2<ZPInputParam>

    private val itemSpacingBinding: StateValue

    private val lineSpacingState: t0_2<ZPInputParam>

    private val lineSpacingBinding: StateValue

    init {
        val draggableParam = property?.isDraggable
            ?: inputParam(ZPScope.Static, null)
        draggable = g0_2.c(draggableParam)
        ComposeBridgeUtils.createParamStateFlow(
            draggable, getStateVariable, coroutineScope
        )
        val draggableFallback = property?.isDraggable?.value_
        insetProperties = SpacingProperties(
            property?.listInset, getStateVariable, coroutineScope
        )
        // Horizontal grids read the horizontal alignment and all other grids read the vertical
        // one. A null property counts as non-horizontal, and a missing alignment defaults to 0.
        alignmentState = if (property?.direction == ZPDirection.horizontal) {
            ComposeBridgeUtils.createScopedParam(
                property?.alignment?.horizontalAlignment?.value ?: 0, ZPScope.Static
            )
        } else {
            ComposeBridgeUtils.createScopedParam(
                property?.alignment?.verticalAlignment?.value ?: 0, ZPScope.Static
            )
        }
        CommonHelpers.bindAlignment(
            property?.alignment, alignmentState, getStateVariable, coroutineScope
        )
        // Direction defaults to 0 when the property or its direction is null.
        directionState = ComposeBridgeUtils.createScopedParam(
            property?.direction?.value ?: 0, ZPScope.Static
        )
        val directionFlow = ComposeBridgeUtils.createParamStateFlow(
            directionState, getStateVariable, coroutineScope
        )
        // The direction binding gets no fallback value, unlike the other bindings.
        directionBinding = StateValue(directionFlow, null, null)
        scrollState = ListComponent(
            property?.scrollProperty, getStateVariable, coroutineScope
        )
        // The same ListComponent instance backs padding2.
        scrollProvider = scrollState
        lazyLoadedState = g0_2.c(
            property?.isLazyLoaded ?: inputParam(ZPScope.Static, null)
        )
        // The property's own value_ is passed as the second StateValue argument, and it is null
        // when the field is absent.
        lazyLoadedBinding = StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                lazyLoadedState, getStateVariable, coroutineScope
            ),
            property?.isLazyLoaded?.value_, null
        )
        onScrollAction = GridViewAction(
            property?.action?.onScroll?.let {
                ActionFactory.createAction(it, getStateVariable, coroutineScope)
            }
        )
        reversedState = g0_2.c(
            property?.isReversed ?: inputParam(ZPScope.Static, null)
        )
        reversedBinding = StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                reversedState, getStateVariable, coroutineScope
            ),
            property?.isReversed?.value_, null
        )
        stickyHeaderState = g0_2.c(
            property?.isStickyHeader ?: inputParam(ZPScope.Static, null)
        )
        ComposeBridgeUtils.createParamStateFlow(
            stickyHeaderState, getStateVariable, coroutineScope
        )
        val stickyHeaderFallback = property?.isStickyHeader?.value_
        mainAxisCountState = g0_2.c(
            property?.mainAxisCount ?: inputParam(ZPScope.Static, 1)
        )
        mainAxisCountBinding = StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                mainAxisCountState, getStateVariable, coroutineScope
            ),
            property?.mainAxisCount?.value_, null
        )
        itemSpacingState = g0_2.c(
            property?.itemSpacing ?: inputParam(ZPScope.Static, 0.0f)
        )
        itemSpacingBinding = StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                itemSpacingState, getStateVariable, coroutineScope
            ),
            property?.itemSpacing?.value_, null
        )
        lineSpacingState = g0_2.c(
            property?.lineSpacing ?: inputParam(ZPScope.Static, 0.0f)
        )
        lineSpacingBinding = StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                lineSpacingState, getStateVariable, coroutineScope
            ),
            property?.lineSpacing?.value_, null
        )
    }

    override val padding2: BackgroundSource
        get() = scrollProvider

    override val direction: ParamValue?
        get() = directionBinding

    override val itemSpacing: ParamValue?
        get() = itemSpacingBinding

    override val lineSpacing: ParamValue?
        get() = lineSpacingBinding

    override val listInset: SpacingModel?
        get() = insetProperties

    override val height: ParamValue?
        get() = lazyLoadedBinding

    override val margin: ParamValue?
        get() = mainAxisCountBinding

    override val width: ParamValue?
        get() = reversedBinding

}
