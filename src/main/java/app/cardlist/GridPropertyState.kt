/*
 * Turns an optional grid property message into observable layout state. Each input param is
 * wrapped in a MutableStateFlow, using a Static-scope default when the property or field is
 * absent. Each flow is then passed to ComposeBridgeUtils.createParamStateFlow with the shared
 * getStateVariable resolver and coroutine scope. Most resulting flows are wrapped in a StateValue
 * that also carries the message's own value_ as a fallback. The GridItemLayout overrides hand
 * those StateValue objects, the spacing model and the scroll state to consumers. All fields are
 * built once in init, so only the flows' contents change afterwards.
 */
package app.cardlist

import app.ui.callbacks.CardItem
import app.ui.binding.inputParam
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.binding.GridViewAction
import app.ui.binding.ScrollPropertyState
import app.ui.binding.SpacingProperties
import app.ui.binding.SpacingModel
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPGridProperty
import app.keys.ComposeBridgeUtils
import actions.ActionFactory

/**
 * A null property still produces every field from defaults, so callers need not check for a
 * missing grid property.
 */
class GridPropertyState(
    property: ZPGridProperty?,
    private val getStateVariable: (CardItem) -> ParamValue,
    internal val coroutineScope: CoroutineScope
) : GridItemLayout {

    internal val draggable: MutableStateFlow<ZPInputParam>

    internal val insetProperties: SpacingProperties

    internal val alignmentState: MutableStateFlow<ZPInputParam>

    internal val directionState: MutableStateFlow<ZPInputParam>

    private val directionBinding: StateValue

    internal val scrollState: ScrollPropertyState

    private val scrollProvider: ScrollPropertyState

    internal val lazyLoadedState: MutableStateFlow<ZPInputParam>

    private val lazyLoadedBinding: StateValue

    internal val onScrollAction: GridViewAction

    internal val reversedState: MutableStateFlow<ZPInputParam>

    private val reversedBinding: StateValue

    internal val stickyHeaderState: MutableStateFlow<ZPInputParam>

    internal val mainAxisCountState: MutableStateFlow<ZPInputParam>

    private val mainAxisCountBinding: StateValue

    internal val itemSpacingState: MutableStateFlow<ZPInputParam>

    private val itemSpacingBinding: StateValue

    internal val lineSpacingState: MutableStateFlow<ZPInputParam>

    private val lineSpacingBinding: StateValue

    /**
     * Each MutableStateFlow is assigned before it is passed to createParamStateFlow, because the
     * helper receives the flow itself. Defaults are null for the boolean-style params, 1 for the
     * main axis count and 0.0f for both spacings.
     */
    init {
        val draggableParam = property?.isDraggable
            ?: inputParam(ZPScope.Static, null)
        draggable = MutableStateFlow(draggableParam)
        ComposeBridgeUtils.createParamStateFlow(
            draggable, getStateVariable, coroutineScope
        )
        val draggableFallback = property?.isDraggable?.value_
        insetProperties = SpacingProperties(
            property?.listInset, getStateVariable, coroutineScope
        )
        // Alignment follows the direction: only a horizontal direction reads horizontalAlignment,
        // and any other direction, including a null property, reads verticalAlignment. For
        // example, direction horizontal with horizontalAlignment value 2 yields a Static param
        // holding 2, while a missing alignment yields 0.
        alignmentState = if (property?.direction == ZPDirection.horizontal) {
            ComposeBridgeUtils.createScopedParam(
                property?.alignment?.horizontalAlignment?.value ?: 0, ZPScope.Static
            )
        } else {
            ComposeBridgeUtils.createScopedParam(
                property?.alignment?.verticalAlignment?.value ?: 0, ZPScope.Static
            )
        }
        ComposeBridgeUtils.createParamStateFlow(
            alignmentState, getStateVariable, coroutineScope
        )
        // Stores the enum's numeric value, so a missing property becomes 0 under Static scope.
        directionState = ComposeBridgeUtils.createScopedParam(
            property?.direction?.value ?: 0, ZPScope.Static
        )
        val directionFlow = ComposeBridgeUtils.createParamStateFlow(
            directionState, getStateVariable, coroutineScope
        )
        // Unlike the other bindings, direction gets no static fallback, so only the flow supplies
        // its value.
        directionBinding = StateValue(directionFlow, null, null)
        scrollState = ScrollPropertyState(
            property?.scrollProperty, getStateVariable, coroutineScope
        )
        // scrollProvider is the same object as scrollState, so padding2 and scrollState expose one
        // shared scroll state.
        scrollProvider = scrollState
        lazyLoadedState = MutableStateFlow(
            property?.isLazyLoaded ?: inputParam(ZPScope.Static, null)
        )
        // The second argument is the message's literal value_, which is null whenever the grid
        // property or its isLazyLoaded field is absent.
        lazyLoadedBinding = StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                lazyLoadedState, getStateVariable, coroutineScope
            ),
            property?.isLazyLoaded?.value_, null
        )
        // An onScroll action is built only when the message defines one; otherwise GridViewAction
        // receives null.
        onScrollAction = GridViewAction(
            property?.action?.onScroll?.let {
                ActionFactory.createAction(it, getStateVariable, coroutineScope)
            }
        )
        reversedState = MutableStateFlow(
            property?.isReversed ?: inputParam(ZPScope.Static, null)
        )
        reversedBinding = StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                reversedState, getStateVariable, coroutineScope
            ),
            property?.isReversed?.value_, null
        )
        stickyHeaderState = MutableStateFlow(
            property?.isStickyHeader ?: inputParam(ZPScope.Static, null)
        )
        ComposeBridgeUtils.createParamStateFlow(
            stickyHeaderState, getStateVariable, coroutineScope
        )
        val stickyHeaderFallback = property?.isStickyHeader?.value_
        // A missing main axis count defaults to 1 in the flow, while the StateValue fallback below
        // stays null in that case.
        mainAxisCountState = MutableStateFlow(
            property?.mainAxisCount ?: inputParam(ZPScope.Static, 1)
        )
        mainAxisCountBinding = StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                mainAxisCountState, getStateVariable, coroutineScope
            ),
            property?.mainAxisCount?.value_, null
        )
        // Both spacings default to 0.0f in their flows, yet their StateValue fallbacks stay null
        // when the field is absent.
        itemSpacingState = MutableStateFlow(
            property?.itemSpacing ?: inputParam(ZPScope.Static, 0.0f)
        )
        itemSpacingBinding = StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                itemSpacingState, getStateVariable, coroutineScope
            ),
            property?.itemSpacing?.value_, null
        )
        lineSpacingState = MutableStateFlow(
            property?.lineSpacing ?: inputParam(ZPScope.Static, 0.0f)
        )
        lineSpacingBinding = StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                lineSpacingState, getStateVariable, coroutineScope
            ),
            property?.lineSpacing?.value_, null
        )
    }

    override val padding2: ScrollPropertyState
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
