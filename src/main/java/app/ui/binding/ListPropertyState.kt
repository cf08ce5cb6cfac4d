/*
 * Builds the state behind a list layout from an optional ZPListProperty, as a ListStyle. All the
 * work happens in the constructor. For each setting it seeds a MutableStateFlow from the property
 * or from a static default, wraps most of them in StateValue objects, and builds nested spacing,
 * scroll and action holders. The getters then return those fixed objects. Several fields are typed
 * Any, and their getters cast them back to the concrete types the constructor stores.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import app.ui.callbacks.CardItem
import kotlinx.coroutines.flow.MutableStateFlow
import actions.ActionFactory
import app.cardlist.ListStyle
import kotlinx.coroutines.CoroutineScope
import app.keys.ComposeBridgeUtils
import androidx.compose.runtime.MutableState
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPListProperty
import com.zoho.desk.platform.proto.ui.item.ZPWebViewerProperty

// Backs list properties (the web viewer form stands in WebViewerPropertyState).
class ListPropertyState :
    ListStyle {
    private val stateVariableGetter: (CardItem) -> ParamValue
    internal val coroutineScope: CoroutineScope
    internal val draggable: MutableStateFlow<ZPInputParam>
    /**
     * Holds the SpacingProperties built in the constructor; getListInset casts it back.
     */
    internal val listInset: Any
    internal val alignment: MutableStateFlow<ZPInputParam>
    internal val direction: MutableStateFlow<ZPInputParam>
    private val directionState: StateValue
    internal val scrollProperty: Any
    private val scrollHolder: Any
    internal val lazyLoaded: MutableStateFlow<ZPInputParam>
    private val lazyLoadedState: StateValue
    /**
     * Holds the ListViewAction built in the constructor; getActions casts it back.
     */
    internal val actions: Any
    internal val reversed: MutableStateFlow<ZPInputParam>
    private val reversedState: StateValue
    internal val stickyHeader: MutableStateFlow<ZPInputParam>
    private val stickyHeaderState: StateValue

    /**
     * property may be null. Every setting then falls back to its static default and every action
     * to null.
     */
    constructor(
        property: ZPListProperty?,
        getStateVariable: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope
    ) {
        this.stateVariableGetter = getStateVariable
        this.coroutineScope = coroutineScope
        // With no draggable flag, the flow starts from a static param whose value is null.
        val draggableDefault = property?.isDraggable ?: inputParam(ZPScope.Static, null)
        draggable = MutableStateFlow(draggableDefault)
        ComposeBridgeUtils.createParamStateFlow(draggable, getStateVariable, coroutineScope)
        property?.isDraggable?.value_
        listInset = SpacingProperties(property?.listInset, getStateVariable, coroutineScope)
        // Horizontal alignment is read only when the direction is horizontal. A vertical or unset
        // direction, or a null property, reads vertical alignment instead. Either way a missing
        // alignment gives 0. Example: a horizontal list with no horizontalAlignment ends up with
        // 0.
        alignment = if (property?.direction == ZPDirection.horizontal) {
            ComposeBridgeUtils.createScopedParam(
                property?.alignment?.horizontalAlignment?.value ?: 0,
                ZPScope.Static
            )
        } else {
            ComposeBridgeUtils.createScopedParam(
                property?.alignment?.verticalAlignment?.value ?: 0,
                ZPScope.Static
            )
        }
        ComposeBridgeUtils.createParamStateFlow(
            alignment,
            getStateVariable,
            coroutineScope
        )
        // Stores the direction enum's numeric value, or 0 when there is no direction.
        this.direction = ComposeBridgeUtils.createScopedParam(
            property?.direction?.value ?: 0,
            ZPScope.Static
        )
        // The direction state has a null default, unlike the lazy, reversed and sticky states,
        // which take the property's value_.
        this.directionState = StateValue(
            flow = ComposeBridgeUtils.createParamStateFlow(
                this.direction, getStateVariable, coroutineScope
            ), defaultValue = null, dotPath = null
        )
        scrollProperty = ScrollPropertyState(property?.scrollProperty, getStateVariable, coroutineScope)
        // Both fields point to the same ScrollPropertyState, so getScrollProperty and
        // getLocalStorageState return one object for lists.
        scrollHolder = scrollProperty
        // Lazy loading defaults to a static true, yet the StateValue default stays null when the
        // property omits the flag.
        lazyLoaded = MutableStateFlow(
            property?.isLazyLoaded ?: inputParam(ZPScope.Static, true)
        )
        lazyLoadedState = StateValue(
            flow = ComposeBridgeUtils.createParamStateFlow(
                lazyLoaded, getStateVariable, coroutineScope
            ),
            defaultValue = property?.isLazyLoaded?.value_, dotPath = null
        )
        // Each of the three list actions is created only when the property defines it. Any missing
        // one is passed to ListViewAction as null.
        val posAction = property?.action
        val scroll = posAction?.onScroll
        val scrollAction = scroll?.let {
            ActionFactory.createAction(it, getStateVariable, coroutineScope)
        }
        val leftSwipe = posAction?.onItemLeftSwipe
        val leftSwipeAction = leftSwipe?.let {
            ActionFactory.createAction(it, getStateVariable, coroutineScope)
        }
        val rightSwipe = posAction?.onItemRightSwipe
        val listViewAction = ListViewAction(
            onScroll = scrollAction,
            onItemLeftSwipe = leftSwipeAction,
            onItemRightSwipe = rightSwipe?.let {
                ActionFactory.createAction(it, getStateVariable, coroutineScope)
            }
        )
        actions = listViewAction
        // Reversed and sticky header both start from a static null param when absent.
        reversed = MutableStateFlow(
            property?.isReversed ?: inputParam(ZPScope.Static, null)
        )
        reversedState = StateValue(
            flow = ComposeBridgeUtils.createParamStateFlow(
                this.reversed, getStateVariable, coroutineScope
            ),
            defaultValue = property?.isReversed?.value_, dotPath = null
        )
        stickyHeader = MutableStateFlow(
            property?.isStickyHeader ?: inputParam(ZPScope.Static, null)
        )
        stickyHeaderState = StateValue(
            flow = ComposeBridgeUtils.createParamStateFlow(
                this.stickyHeader, getStateVariable, coroutineScope
            ),
            defaultValue = property?.isStickyHeader?.value_, dotPath = null
        )
    }

    /**
     * The cast holds because the constructor assigns a ListViewAction to actions, and actions is a
     * val.
     */
    override fun getActions(): ListViewAction {
        return actions as ListViewAction
    }

    override fun getStickyHeaderState(): ParamValue {
        return stickyHeaderState
    }

    /**
     * Returns the ScrollPropertyState built in the constructor; scrollHolder is never reassigned.
     */
    override fun getScrollProperty(): ScrollPropertyState {
        return scrollHolder as ScrollPropertyState
    }

    override fun getLazyLoadedState(): ParamValue {
        return lazyLoadedState
    }

    override fun getDirection(): ParamValue {
        return directionState
    }

    /**
     * Returns the SpacingProperties as SpacingModel, which compiles only because SpacingProperties
     * is a SpacingModel.
     */
    override fun getListInset(): SpacingModel {
        return listInset as SpacingProperties
    }

    override fun getReversedState(): ParamValue {
        return reversedState
    }
}
