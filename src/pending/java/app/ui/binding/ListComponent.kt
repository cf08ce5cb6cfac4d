/*
 * Turns a grid or card list property message into one object that several list, picker and slider
 * state interfaces can read. Each constructor resolves the message's fields through the supplied
 * getStateVariable function, stores the results in ten untyped slots and then records layoutKind.
 * The override getters cast those slots back to whatever type their interface expects. One slot
 * holds different things per constructor: bezierY2 is the line spacing for a grid but a
 * SwipeAction for a card. So a getter only works for the kind that filled its slot, and a
 * mismatched cast throws ClassCastException.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import actions.ActionFactory
import app.alignment.AlignmentParser
import app.cardlist.CardListState
import app.cardlist.CarouselScaleParams
import app.cardlist.GridListState
import app.cardlist.LayoutType
import app.cardlist.NoopLayout
import app.cardlist.OverlapListState
import app.cardlist.ParallaxLayout
import app.cardlist.ScaleLayout
import app.cardlist.StackedCardLayout
import app.chat.session.ChatSessionHandler
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import app.util3.AbstractEncoder
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.CubicBezierCurve
import com.zoho.desk.platform.proto.ui.item.Curve
import com.zoho.desk.platform.proto.ui.item.KeyFrameProperty
import com.zoho.desk.platform.proto.ui.item.KeyFrames
import com.zoho.desk.platform.proto.ui.item.SpringCurve
import com.zoho.desk.platform.proto.ui.item.ZPCardProperty
import com.zoho.desk.platform.proto.ui.item.ZPCardViewScaleLayout
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePickerProperty
import com.zoho.desk.platform.proto.ui.item.ZPGridProperty
import com.zoho.desk.platform.proto.ui.item.ZPOverlapListProperty
import com.zoho.desk.platform.proto.ui.item.ZPSliderProperty
import com.zoho.platform.data.state.property.AnimationCurveType
import com.zoho.platform.data.state.property.list.OverlapSizeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Holds the state of one curve, date-time picker, slider, card, grid or overlap list property (the scroll
 * kind stands in ScrollPropertyState, the date-time picker and slider kinds' constructors in
 * DateTimePickerPropertyState and SliderPropertyLiveState).
 * [layoutKind] records which constructor filled the shared fields.
 */
class ListComponent : DateTimePickerState, CommunityTopicsRequest, SliderState, CardListState, GridListState,
    OverlapListState {

    /**
     * Only a card-built instance holds a SwipeAction in bezierY2; a grid-built one holds a
     * getStateVariable result there.
     */
    override val content: SwipeAction get() = bezierY2 as SwipeAction

    /**
     * Reads insetHolder as a StateValue whatever layoutKind is, and both shown constructors fill
     * insetHolder with a ListInsetState.
     */
    override val color: ParamValue
        get() = when (layoutKind) {
            1 -> insetHolder as StateValue
            else -> insetHolder as StateValue
        }

    override val minimumDate: ParamValue get() = damping as StateValue

    /**
     * Only the grid constructor puts a ChatSessionHandler in layoutDecor; the card constructor
     * puts a layout object there.
     */
    override val padding2: CommunityTopicsRequest get() = layoutDecor as ChatSessionHandler

    override val defaultColor: StaticValue
        get() {
            // Builds a new StaticValue on every read: a TypedValue whose only non-null slot is a
            // theme color made of two RGB hex colors.
            val type = ZPColor.HexStringType.RGB
            val value = TypedValue(
                null, null, null, null, null, null, null, null, null, null,
                ZPThemeColor(null, ZPColor("#000000", type), ZPColor("#FFFFFF", type))
            )
            return StaticValue(value, null, null)
        }

    override val compactView: ParamValue get() = bezierX2 as StateValue

    /**
     * Kinds 4 (card) and 5 (grid) both keep the resolved direction in damping; any other kind
     * reads layoutDecor as a StateValue instead.
     */
    override val direction: ParamValue
        get() = when (layoutKind) {
            4 -> damping as ParamValue
            5 -> damping as ParamValue
            else -> layoutDecor as StateValue
        }

    override val itemSpacing: ParamValue get() = bezierX2 as ParamValue

    /**
     * For a card this is NoopLayout, ScaleLayout, StackedCardLayout, CarouselScaleParams or
     * ParallaxLayout, as chosen in the card constructor.
     */
    override val layoutType: LayoutType get() = layoutDecor as LayoutType

    override val lineSpacing: ParamValue get() = bezierY2 as ParamValue

    override val listInset: ListInsetState
        get() = when (layoutKind) {
            4 -> insetHolder as ListInsetState
            else -> insetHolder as ListInsetState
        }

    /**
     * The stiffness slot holds spacing for a card and isLazyLoaded for a grid, so spacing and
     * lazyLoaded read the same object.
     */
    override val spacing: ParamValue get() = stiffness as ParamValue

    override val pagingMode: ParamValue get() = bezierY1 as ParamValue

    /**
     * The bezierX1 slot holds the axis count for a card but isReversed for a grid, so axisCount
     * and reversed share it.
     */
    override val axisCount: ParamValue get() = bezierX1 as ParamValue

    override val timeZone: ParamValue get() = bezierY2 as StateValue

    override val maximumDate: ParamValue get() = bezierX1 as StateValue

    /**
     * The bezierX2 slot holds the infinite-scroll flag for a card and itemSpacing for a grid.
     */
    override val infiniteScroll: ParamValue get() = bezierX2 as ParamValue

    override val lazyLoaded: ParamValue get() = stiffness as ParamValue

    override val stepCount: ParamValue get() = bezierY2 as StateValue

    override val thumbColor: ParamValue get() = bezierX1 as StateValue

    override val trackColor: ParamValue get() = damping as StateValue

    /**
     * Generic type arguments are erased at runtime, so this cast checks only for a
     * MutableStateFlow, and a wrong element type surfaces later when values are read.
     */
    override val overlapSizeInfo: MutableStateFlow<OverlapSizeInfo>
        get() = bezierY2 as MutableStateFlow<OverlapSizeInfo>

    override val reversed: ParamValue get() = bezierX1 as ParamValue

    /**
     * The bezierY1 slot holds the paging mode for a card and mainAxisCount for a grid.
     */
    override val mainAxisCount: ParamValue get() = bezierY1 as ParamValue

    override val overlapSize: ParamValue get() = stiffness as StateValue

    override val overlapPercent: ParamValue get() = bezierY1 as StateValue

    /**
     * None of these vals has an initializer and the class has no primary constructor, so every
     * constructor must assign all of them and layoutKind, or the class will not compile.
     */
    val stateScope: Any?
    val springOrKeyFrame: Any?
    val insetHolder: Any?
    val layoutDecor: Any?
    val damping: Any?
    val stiffness: Any?
    val bezierX1: Any?
    val bezierY1: Any?
    val bezierX2: Any?
    val bezierY2: Any?


    // Extracted from ZPGridProperty
    constructor(property: ZPGridProperty?, getStateVariable: (CardItem) -> ParamValue, coroutineScope: CoroutineScope) {
        // Both constructors first keep the lookup function and the coroutine scope they were
        // given.
        this.stateScope = getStateVariable;
        this.springOrKeyFrame = coroutineScope;
        getStateVariable(ValueVariable(property?.isDraggable, TypedValue()));
        this.insetHolder = ListInsetState(property?.listInset, getStateVariable);
        // Uses the direction's numeric value, or 0 when the property or its direction is null,
        // wrapped as a Static-scoped input param.
        this.damping = getStateVariable(ValueVariable(inputParam(ZPScope.Static, property?.direction?.value ?: 0), TypedValue()));
        AlignmentParser.parse(property?.alignment, getStateVariable);
        // The grid's scroll settings go into layoutDecor, which the padding2 getter later reads
        // back as a ChatSessionHandler.
        this.layoutDecor = ChatSessionHandler(property?.scrollProperty, getStateVariable, coroutineScope);
        this.stiffness = getStateVariable(ValueVariable(property?.isLazyLoaded, TypedValue()));
        val onScroll = property?.action?.onScroll
        // The scroll action is only built when onScroll is present; a null property skips it.
        if (onScroll != null) {
            ActionFactory.create(onScroll, getStateVariable, coroutineScope);
        }
        this.bezierX1 = getStateVariable(ValueVariable(property?.isReversed, TypedValue()));
        getStateVariable(ValueVariable(property?.isStickyHeader, TypedValue()));
        this.bezierY1 = getStateVariable(ValueVariable(property?.mainAxisCount, TypedValue()));
        this.bezierX2 = getStateVariable(ValueVariable(property?.itemSpacing, TypedValue()));
        this.bezierY2 = getStateVariable(ValueVariable(property?.lineSpacing, TypedValue()));
        this.layoutKind = 5
    }

    // Extracted from ZPCardProperty
    constructor(
        property: ZPCardProperty?,
        getStateVariable: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope
    ) {
        stateScope = getStateVariable
        springOrKeyFrame = coroutineScope
        
        // List inset
        insetHolder = ListInsetState(property?.listInset, getStateVariable)
        
        // Direction
        damping = getStateVariable(ValueVariable(inputParam(ZPScope.Static, property?.direction?.value ?: 0), TypedValue()))
        // Spacing
        stiffness = getStateVariable(ValueVariable(property?.spacing, TypedValue()))
        //Axis Count
        bezierX1 = getStateVariable(ValueVariable(property?.axisCount ?: inputParam(ZPScope.Static, 1), TypedValue()))
        // Paging Mode
        bezierY1 = getStateVariable(ValueVariable(inputParam(ZPScope.Static, property?.pagingMode?.value ?: 0), TypedValue()))
        // Layout Type
        layoutDecor = when (val layoutType = property?.layoutType) {
            // A null layoutType gives NoopLayout; otherwise the first non-null of scale, stack,
            // curved and parallax wins in that order, so a message with both scale and stack set
            // yields a ScaleLayout.
            null -> NoopLayout
            else -> when {
                layoutType.scale != null -> {
                    val scale: ZPCardViewScaleLayout = layoutType.scale!!
                    val min = getStateVariable(ValueVariable(scale.offScreenScale, TypedValue()))
                    val max = getStateVariable(ValueVariable(scale.offScreenOpacity, TypedValue()))
                    ScaleLayout(min, max)
                }

                layoutType.stack != null -> {
                    val stacked = layoutType.stack!!
                    val scale = getStateVariable(ValueVariable(stacked.stackedCardScale, TypedValue()))
                    val offset = getStateVariable(ValueVariable(stacked.visibleStackDepth, TypedValue()))
                    val rotation = getStateVariable(ValueVariable(stacked.stackedCardOpacity, TypedValue()))
                    val ratio = getStateVariable(ValueVariable(stacked.stackedCardPeek, TypedValue()))
                    StackedCardLayout(scale, offset, rotation, ratio)
                }

                layoutType.curved != null -> {
                    val curved = layoutType.curved!!
                    val radius = getStateVariable(ValueVariable(curved.barrelCurvature, TypedValue()))
                    val arc = getStateVariable(ValueVariable(curved.unFocusedCardScale, TypedValue()))
                    CarouselScaleParams(radius, arc)
                }

                layoutType.parallax != null -> {
                    val parallax = layoutType.parallax!!
                    val scrollFactor = getStateVariable(ValueVariable(parallax.intensity, TypedValue()))
                    val targetId = parallax.parallaxChildKey
                    // The child key is passed through as it is, not resolved through
                    // getStateVariable like the intensity.
                    ParallaxLayout(scrollFactor, targetId)
                }

                else -> NoopLayout
            }
        }
        
        // Action run when scrolling ends
        val actionProp = property?.action?.onScrollEnd
        // When there is no onScrollEnd, actionFn is null and the SwipeAction wraps null.
        val actionFn = actionProp?.let { ActionFactory.create(it, getStateVariable, coroutineScope) }
        bezierY2 = SwipeAction(actionFn)
        
        // Infinite scroll
        bezierX2 = getStateVariable(ValueVariable(
            property?.isInfiniteScroll ?: inputParam(ZPScope.Static, false),
            TypedValue()
        ))
        // Marks this instance as the card kind, which the direction getter checks.
        layoutKind = 4
    }

    /**
     * Set last by each constructor: 0 curve, 1 date-time picker, 3 slider, 4 card, 5 grid, 6 overlap
     * list (2, the scroll kind, stands in ScrollPropertyState).
     */
    val layoutKind: Int
}
