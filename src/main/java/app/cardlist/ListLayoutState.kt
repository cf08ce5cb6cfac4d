/*
 * Gathers the layout parameters of a card or chip list into StateValues that the list styles read.
 * Both constructors follow the same pattern for each parameter: seed a MutableStateFlow from the
 * property or a Static default, derive a flow with createParamStateFlow using the state reader and
 * scope, and wrap it in a StateValue together with the raw value_. The two constructors fill the
 * same fields from different parameters, so a field's meaning depends on which constructor ran,
 * and several style getters share one field. The internal flows stay writable, so ChipViewBinding
 * can emit new values into them after construction.
 */
package app.cardlist

import app.ui.binding.inputParam
import actions.ActionFactory
import app.keys.ComposeBridgeUtils
import app.ui.binding.CardViewActions
import app.ui.binding.ScrollPropertyState
import app.ui.binding.SpacingModel
import app.ui.binding.SpacingProperties
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPCardProperty
import com.zoho.desk.platform.proto.ui.item.ZPChipViewProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implements both style interfaces, so one instance serves as a card binding's style and as a chip
 * binding's spacing style.
 */
class ListLayoutState : ListLayoutStyle, ListSpacingStyle {
    // 0 when built from a card property, 1 when built from a chip view property
    private val kind: Int
    private val stateReader: (CardItem) -> ParamValue
    /**
     * Internal so that bindings launch their emissions on the same scope the derived flows were
     * created with.
     */
    internal val scope: CoroutineScope
    /**
     * The cast succeeds only for a card-built instance, where scrollAction is a CardViewActions; a
     * chip-built instance holds a ScrollPropertyState there.
     */
    override val padding: CardViewActions
        get() = scrollAction as CardViewActions
    /**
     * The reverse of padding: only the chip constructor stores a ScrollPropertyState in
     * scrollAction.
     */
    override val scrollStyle: ScrollPropertyState
        get() = scrollAction as ScrollPropertyState
    /**
     * Both branches return the same field, so kind has no effect here; the same holds for
     * direction below.
     */
    final override val listInset: SpacingModel
        get() = when (kind) {
            0 -> spacingData
            else -> spacingData
        }
    final override val direction: ParamValue
        get() = when (kind) {
            0 -> directionValue
            else -> directionValue
        }

    /**
     * Built from the property's listInset; ChipViewBinding applies later insets to this object
     * through applySpacing.
     */
    private val spacingData: SpacingProperties
    /**
     * Seeded with the direction enum's int value, or 0 when it is absent; later emissions replace
     * it with Static params.
     */
    internal val directionState: MutableStateFlow<ZPInputParam>
    private val directionValue: StateValue
    /**
     * Card: spacing, default 0.0f. Chip: mainAxisCount, default 1.
     */
    internal val spacingState: MutableStateFlow<ZPInputParam>
    private val spacingParam: StateValue
    /**
     * Card: axisCount, default 1. Chip: itemSpacing, default 0.0f.
     */
    internal val axisCountState: MutableStateFlow<ZPInputParam>
    private val itemSpacingParam: StateValue
    /**
     * Card: the pagingMode enum value, default 0. Chip: lineSpacing, default 0.0f.
     */
    internal val lineSpacingState: MutableStateFlow<ZPInputParam>
    private val lineSpacingParam: StateValue
    /**
     * Card: the layout model chosen in the constructor. Chip: a ScrollPropertyState, the same
     * object as scrollAction.
     */
    internal val layoutModel: Any
    private val scrollAction: Any
    /**
     * Card: isInfiniteScroll, default false. Chip: the alignment enum value, default 0.
     */
    internal val infiniteScrollState: MutableStateFlow<ZPInputParam>
    private val infiniteScroll: StateValue
    /**
     * margin and spacing read the same StateValue, as do axisCount and itemSpacing, behavior and
     * lineSpacing, and visibility and alignment.
     */
    override val margin: ParamValue
        get() = spacingParam
    override val behavior: ParamValue
        get() = lineSpacingParam
    /**
     * For a card with no recognised layout type, layoutModel here is NoopLayout.INSTANCE.
     */
    override val layoutType: LayoutType
        get() = layoutModel as LayoutType
    override val visibility: ParamValue
        get() = infiniteScroll
    override val alignment: ParamValue
        get() = infiniteScroll
    override val spacing: ParamValue
        get() = spacingParam
    override val axisCount: ParamValue
        get() = itemSpacingParam
    override val itemSpacing: ParamValue
        get() = itemSpacingParam
    override val lineSpacing: ParamValue
        get() = lineSpacingParam

    /**
     * Card variant. A null property gives every default: spacing starts at Static 0.0f, axis count
     * at 1, paging mode at 0, infinite scroll at false, and the layout is NoopLayout with no
     * scroll-end action.
     */
    constructor(
        property: ZPCardProperty?,
        getStateVariable: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope,
    ) : super() {
        this.kind = 0
        this.stateReader = getStateVariable
        this.scope = coroutineScope
        this.spacingData = SpacingProperties(property?.listInset, getStateVariable, coroutineScope)
        val zPScope = ZPScope.Static
        val zPInputParam = property?.direction
        // Enum params are reduced to their int value; a missing direction becomes 0 and
        // createScopedParam wraps it with the Static scope.
        val int = if (zPInputParam != null) {
            zPInputParam.value
        } else {
            0
        }
        this.directionState = ComposeBridgeUtils.createScopedParam(int, zPScope)
        val paramStateFlow = ComposeBridgeUtils.createParamStateFlow(directionState, getStateVariable, coroutineScope)
        this.directionValue = StateValue(paramStateFlow, null, null)
        // A missing spacing falls back to inputParam with Static and 0.0f. The raw value_ passed beside
        // it stays null in that case, so the flow and the raw value can differ.
        val spacingInput = property?.spacing ?: inputParam(zPScope, 0.0f)
        this.spacingState = MutableStateFlow(spacingInput)
        val spacingFlow = ComposeBridgeUtils.createParamStateFlow(spacingState, getStateVariable, coroutineScope)
        this.spacingParam = StateValue(
            spacingFlow,
            property?.spacing?.value_,
            null
        )
        // Follows the same pattern as spacing but with default 1; value_ stays null when axisCount
        // is absent.
        val axisCountInput = property?.axisCount ?: inputParam(zPScope, 1)
        this.axisCountState = MutableStateFlow(axisCountInput)
        val axisCountFlow = ComposeBridgeUtils.createParamStateFlow(axisCountState, getStateVariable, coroutineScope)
        this.itemSpacingParam = StateValue(
            axisCountFlow,
            property?.axisCount?.value_,
            null
        )
        // Paging mode is stored in lineSpacingState and exposed as behavior and lineSpacing; like
        // direction, its raw value is null.
        val pagingMode = property?.pagingMode
        val pagingModeValue = if (pagingMode != null) {
            pagingMode.value
        } else {
            0
        }
        this.lineSpacingState = MutableStateFlow(inputParam(zPScope, pagingModeValue))
        val pagingModeFlow = ComposeBridgeUtils.createParamStateFlow(lineSpacingState, getStateVariable, coroutineScope)
        this.lineSpacingParam = StateValue(pagingModeFlow, null, null)
        val layoutType = property?.layoutType
        // Falls back to the default layout when no known layout type is set
        var layoutModel: Any = NoopLayout.INSTANCE
        // Only the first layout that is set takes effect, in the order scale, stack, curved,
        // parallax. For example, a property with both stack and parallax set yields a
        // StackedCardLayout, and the parallax intensity is not read.
        if (layoutType != null) {
            val scale = layoutType.scale
            if (scale != null) {
                // Each sub-parameter defaults to Static 0.0f. ScaleLayout also receives both
                // mutable flows besides their StateValues.
                val offScreenScaleState = MutableStateFlow(scale.offScreenScale ?: inputParam(zPScope, 0.0f))
                val offScreenOpacityState = MutableStateFlow(scale.offScreenOpacity ?: inputParam(zPScope, 0.0f))
                layoutModel = ScaleLayout(
                    StateValue(
                        ComposeBridgeUtils.createParamStateFlow(offScreenScaleState, getStateVariable, coroutineScope),
                        scale.offScreenScale?.value_,
                        null,
                    ), StateValue(
                        ComposeBridgeUtils.createParamStateFlow(offScreenOpacityState, getStateVariable, coroutineScope),
                        scale.offScreenOpacity?.value_,
                        null,
                    ), offScreenScaleState, offScreenOpacityState
                )
            } else {
                val effect = layoutType.stack
                if (effect != null) {
                    // No reference to these four mutable flows is kept in this class or passed to
                    // StackedCardLayout; only their derived StateValues are.
                    val stackedCardScaleState = MutableStateFlow(effect.stackedCardScale ?: inputParam(zPScope, 0.0f))
                    val visibleStackDepthState = MutableStateFlow(effect.visibleStackDepth ?: inputParam(zPScope, 0.0f))
                    val stackedCardOpacityState = MutableStateFlow(effect.stackedCardOpacity ?: inputParam(zPScope, 0.0f))
                    val stackedCardPeekState = MutableStateFlow(effect.stackedCardPeek ?: inputParam(zPScope, 0.0f))
                    layoutModel =
                        StackedCardLayout(StateValue(ComposeBridgeUtils.createParamStateFlow(stackedCardScaleState, getStateVariable, coroutineScope), effect.stackedCardScale?.value_, null), StateValue(ComposeBridgeUtils.createParamStateFlow(visibleStackDepthState, getStateVariable, coroutineScope), effect.visibleStackDepth?.value_, null), StateValue(ComposeBridgeUtils.createParamStateFlow(stackedCardOpacityState, getStateVariable, coroutineScope), effect.stackedCardOpacity?.value_, null), StateValue(ComposeBridgeUtils.createParamStateFlow(stackedCardPeekState, getStateVariable, coroutineScope), effect.stackedCardPeek?.value_, null))
                } else {
                    val curved = layoutType.curved
                    if (curved != null) {
                        val barrelCurvatureState = MutableStateFlow(curved.barrelCurvature ?: inputParam(zPScope, 0.0f))
                        val unFocusedCardScaleState = MutableStateFlow(curved.unFocusedCardScale ?: inputParam(zPScope, 0.0f))
                        // CarouselScaleParams receives the mutable flow for unfocused card scale,
                        // but not the one for barrel curvature.
                        layoutModel =
                            CarouselScaleParams(StateValue(ComposeBridgeUtils.createParamStateFlow(barrelCurvatureState, getStateVariable, coroutineScope), curved.barrelCurvature?.value_, null), StateValue(ComposeBridgeUtils.createParamStateFlow(unFocusedCardScaleState, getStateVariable, coroutineScope), curved.unFocusedCardScale?.value_, null), unFocusedCardScaleState)
                    } else {
                        val parallax = layoutType.parallax
                        if (parallax != null) {
                            val intensityState = MutableStateFlow(parallax.intensity ?: inputParam(zPScope, 0.0f))
                            // parallaxChildKey is passed through as it is, without a flow.
                            layoutModel = ParallaxLayout(StateValue(ComposeBridgeUtils.createParamStateFlow(intensityState, getStateVariable, coroutineScope), parallax.intensity?.value_, null), parallax.parallaxChildKey, intensityState)
                        }
                    }
                }
            }
        }
        this.layoutModel = layoutModel
        val action = property?.action
        val onScrollEnd = action?.onScrollEnd
        // Wraps the onScrollEnd action built by ActionFactory, or null when the property, its
        // action or onScrollEnd is missing; padding reads it back.
        this.scrollAction = CardViewActions(
            if (onScrollEnd != null) {
                ActionFactory.createAction(onScrollEnd, getStateVariable, coroutineScope)
            } else {
                null
            }
        )
        // Defaults to Static false and is exposed as both visibility and alignment.
        val infiniteScrollInput = property?.isInfiniteScroll ?: inputParam(zPScope, false)
        this.infiniteScrollState = MutableStateFlow(infiniteScrollInput)
        val scrollAnimationParam = ComposeBridgeUtils.createParamStateFlow(infiniteScrollState, getStateVariable, coroutineScope)
        this.infiniteScroll = StateValue(
            scrollAnimationParam,
            property?.isInfiniteScroll?.value_,
            null
        )
    }

    /**
     * Chip variant: the spacing, axis count and line spacing flows carry mainAxisCount,
     * itemSpacing and lineSpacing, which is the mapping ChipViewBinding.onListView uses when it
     * writes updates.
     */
    constructor(
        property: ZPChipViewProperty?,
        getStateVariable: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope,
    ) : super() {
        this.kind = 1
        this.stateReader = getStateVariable
        this.scope = coroutineScope
        this.spacingData = SpacingProperties(property?.listInset, getStateVariable, coroutineScope)
        val zPScope = ZPScope.Static
        val zPInputParam = property?.direction
        val int = if (zPInputParam != null) {
            zPInputParam.value
        } else {
            0
        }
        this.directionState = ComposeBridgeUtils.createScopedParam(int, zPScope)
        val paramStateFlow = ComposeBridgeUtils.createParamStateFlow(directionState, getStateVariable, coroutineScope)
        this.directionValue = StateValue(paramStateFlow, null, null)
        val mainAxisCountInput = property?.mainAxisCount ?: inputParam(zPScope, 1)
        this.spacingState = MutableStateFlow(mainAxisCountInput)
        val mainAxisCountFlow = ComposeBridgeUtils.createParamStateFlow(spacingState, getStateVariable, coroutineScope)
        this.spacingParam = StateValue(
            mainAxisCountFlow,
            property?.mainAxisCount?.value_,
            null
        )
        val itemSpacingInput = property?.itemSpacing ?: inputParam(zPScope, 0.0f)
        this.axisCountState = MutableStateFlow(itemSpacingInput)
        val itemSpacingFlow = ComposeBridgeUtils.createParamStateFlow(axisCountState, getStateVariable, coroutineScope)
        this.itemSpacingParam = StateValue(
            itemSpacingFlow,
            property?.itemSpacing?.value_,
            null
        )
        val lineSpacingInput = property?.lineSpacing ?: inputParam(zPScope, 0.0f)
        this.lineSpacingState = MutableStateFlow(lineSpacingInput)
        val lineSpacingFlow = ComposeBridgeUtils.createParamStateFlow(lineSpacingState, getStateVariable, coroutineScope)
        this.lineSpacingParam = StateValue(
            lineSpacingFlow,
            property?.lineSpacing?.value_,
            null
        )
        // One ScrollPropertyState serves as both layoutModel and scrollAction, so
        // ChipViewBinding's cast of layoutModel and the scrollStyle cast both succeed for this
        // variant.
        this.layoutModel = ScrollPropertyState(property?.scrollProperty, getStateVariable, coroutineScope)
        this.scrollAction = layoutModel
        val alignment = property?.alignment
        // Alignment is reduced to its enum int, or 0 when absent, and stored in
        // infiniteScrollState with a null raw value.
        val alignmentValue = if (alignment != null) {
            alignment.value
        } else {
            0
        }
        this.infiniteScrollState = MutableStateFlow(inputParam(zPScope, alignmentValue))
        val infiniteScrollFlow = ComposeBridgeUtils.createParamStateFlow(infiniteScrollState, getStateVariable, coroutineScope)
        this.infiniteScroll = StateValue(infiniteScrollFlow, null, null)
    }
}
