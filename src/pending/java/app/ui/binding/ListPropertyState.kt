package app.ui.binding

import app.actions.ActionFactory
import app.cardlist.ListStyle
import app.coroutines.CoroutineScope
import app.keys.ComposeBridgeUtils
import app.shared.CommonHelpers
import app.state.MutableState
import app.state.StateFactory
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPListProperty
import com.zoho.desk.platform.proto.ui.item.ZPWebViewerProperty

// Backs both list and web viewer properties; each constructor fills the same fields with its own states.
class ListPropertyState :
    ListPropertyContract,
    ListStyle {
    /**
     * One class serves both property kinds, so each field holds a different setting depending on
     * the constructor. Getters that cast a field only succeed on an instance built by the matching
     * constructor.
     */
    private val stateVariableGetter: (String) -> Any?
    private val coroutineScope: CoroutineScope
    private val draggable: MutableState<*>
    private val listInset: Any
    private val alignment: MutableState<*>
    private val direction: MutableState<*>
    private val directionState: StateValue
    private val scrollProperty: Any
    private val scrollHolder: Any
    private val lazyLoaded: MutableState<*>
    private val lazyLoadedState: StateValue
    private val actions: Any
    private val reversed: MutableState<*>
    private val reversedState: StateValue
    private val stickyHeader: MutableState<*>
    private val stickyHeaderState: StateValue

    /**
     * List form. Absent settings fall back to static defaults: draggable, reversed and sticky
     * header to null, lazy loading to true, direction and alignment to 0.
     */
    constructor(
        property: ZPListProperty?,
        getStateVariable: (String) -> Any?,
        coroutineScope: CoroutineScope
    ) {
        this.stateVariableGetter = getStateVariable
        this.coroutineScope = coroutineScope
        val draggableDefault = property?.isDraggable ?: inputParam(ZPScope.Static, null)
        draggable = StateFactory.create(draggableDefault)
        ComposeBridgeUtils.bindState(draggable, getStateVariable, coroutineScope)
        property?.isDraggable?.value_
        listInset = ListInsetState2(property?.listInset, getStateVariable, coroutineScope)
        // Only horizontal lists read horizontalAlignment; every other direction, including a
        // missing one, reads verticalAlignment.
        alignment = if (property?.direction == ZPDirection.horizontal) {
            ComposeBridgeUtils.intParamState(
                property?.alignment?.horizontalAlignment?.value ?: 0,
                ZPScope.Static
            )
        } else {
            ComposeBridgeUtils.intParamState(
                property?.alignment?.verticalAlignment?.value ?: 0,
                ZPScope.Static
            )
        }
        CommonHelpers.bindAlignment(
            property?.alignment,
            alignment,
            getStateVariable,
            coroutineScope
        )
        this.direction = ComposeBridgeUtils.intParamState(
            property?.direction?.value ?: 0,
            ZPScope.Static
        )
        // Unlike the other StateValues, this one carries no raw value; only the bound key reaches
        // the UI.
        this.directionState = StateValue(
            key = ComposeBridgeUtils.bindState(
                this.direction, getStateVariable, coroutineScope
            ), value = null, reference = null
        )
        scrollProperty = CarouselParams(property?.scrollProperty, getStateVariable, coroutineScope)
        // Both fields point to the same CarouselParams, so getScrollProperty and
        // getLocalStorageState return one object for lists.
        scrollHolder = scrollProperty
        lazyLoaded = StateFactory.create(
            property?.isLazyLoaded ?: inputParam(ZPScope.Static, true)
        )
        lazyLoadedState = StateValue(
            key = ComposeBridgeUtils.bindState(
                lazyLoaded, getStateVariable, coroutineScope
            ),
            value = property?.isLazyLoaded?.value_, reference = null
        )
        // Each swipe or scroll action is built only when the property defines it; otherwise that
        // slot stays null.
        val posAction = property?.action
        val unboundAction = posAction?.onScroll
        val appInteractAction = unboundAction?.let {
            ActionFactory.createAction(it, getStateVariable, coroutineScope)
        }
        val unboundAction2 = posAction?.onItemLeftSwipe
        val appInteractAction2 = unboundAction2?.let {
            ActionFactory.createAction(it, getStateVariable, coroutineScope)
        }
        val unboundAction3 = posAction?.onItemRightSwipe
        val listViewAction = ListViewAction(
            onScroll = appInteractAction,
            onItemLeftSwipe = appInteractAction2,
            onItemRightSwipe = unboundAction3?.let {
                ActionFactory.createAction(it, getStateVariable, coroutineScope)
            }
        )
        actions = listViewAction
        reversed = StateFactory.create(
            property?.isReversed ?: inputParam(ZPScope.Static, null)
        )
        reversedState = StateValue(
            key = ComposeBridgeUtils.bindState(
                this.reversed, getStateVariable, coroutineScope
            ),
            value = property?.isReversed?.value_, reference = null
        )
        stickyHeader = StateFactory.create(
            property?.isStickyHeader ?: inputParam(ZPScope.Static, null)
        )
        stickyHeaderState = StateValue(
            key = ComposeBridgeUtils.bindState(
                this.stickyHeader, getStateVariable, coroutineScope
            ),
            value = property?.isStickyHeader?.value_, reference = null
        )
    }

    /**
     * Web viewer form. The list-named fields are reused: draggable holds zoom, alignment holds
     * scroll enabled, direction holds cache, lazyLoaded holds the scroll indicator, reversed holds
     * JavaScript, stickyHeader holds local storage, and listInset holds single-page navigation.
     * Zoom and single-page navigation default to false; the rest default to true.
     */
    constructor(
        property: ZPWebViewerProperty?,
        getStateVariable: (String) -> Any?,
        coroutineScope: CoroutineScope
    ) {
        this.stateVariableGetter = getStateVariable
        this.coroutineScope = coroutineScope
        draggable = StateFactory.create(
            property?.isZoomEnabled ?: inputParam(ZPScope.Static, false)
        )
        directionState = StateValue(
            key = ComposeBridgeUtils.bindState(
                draggable, getStateVariable, coroutineScope
            ),
            value = property?.isZoomEnabled?.value_, reference = null
        )
        alignment = StateFactory.create(
            property?.isScrollEnabled ?: inputParam(ZPScope.Static, true)
        )
        lazyLoadedState = StateValue(
            key = ComposeBridgeUtils.bindState(
                alignment, getStateVariable, coroutineScope
            ),
            value = property?.isScrollEnabled?.value_, reference = null
        )
        direction = StateFactory.create(
            property?.isCacheEnabled ?: inputParam(ZPScope.Static, true)
        )
        reversedState = StateValue(
            key = ComposeBridgeUtils.bindState(
                direction, getStateVariable, coroutineScope
            ),
            value = property?.isCacheEnabled?.value_, reference = null
        )
        lazyLoaded = StateFactory.create(
            property?.isScrollIndicatorEnabled ?: inputParam(ZPScope.Static, true)
        )
        stickyHeaderState = StateValue(
            key = ComposeBridgeUtils.bindState(
                lazyLoaded, getStateVariable, coroutineScope
            ),
            value = property?.isScrollIndicatorEnabled?.value_, reference = null
        )
        reversed = StateFactory.create(
            property?.isJavaScriptEnabled ?: inputParam(ZPScope.Static, true)
        )
        scrollProperty = StateValue(
            key = ComposeBridgeUtils.bindState(
                reversed, getStateVariable, coroutineScope
            ),
            value = property?.isJavaScriptEnabled?.value_, reference = null
        )
        stickyHeader = StateFactory.create(
            property?.isLocalStorageEnabled ?: inputParam(ZPScope.Static, true)
        )
        scrollHolder = StateValue(
            key = ComposeBridgeUtils.bindState(
                stickyHeader, getStateVariable, coroutineScope
            ),
            value = property?.isLocalStorageEnabled?.value_, reference = null
        )
        listInset = StateFactory.create(
            property?.isSinglePageNavigation ?: inputParam(ZPScope.Static, false)
        )
        // listInset was just assigned a MutableState above, so this cast holds in this
        // constructor.
        actions = StateValue(
            key = ComposeBridgeUtils.bindState(
                this.listInset as MutableState<*>, getStateVariable, coroutineScope
            ),
            value = property?.isSinglePageNavigation?.value_, reference = null
        )
    }

    /**
     * Only valid for the list form; the web viewer form stores a StateValue here.
     */
    override fun getActions(): ListViewAction {
        return actions as ListViewAction
    }

    /**
     * Only valid for the web viewer form; the list form stores a CarouselParams here.
     */
    override fun getLocalStorageState(): ParamValue {
        return scrollHolder as StateValue
    }

    /**
     * Shares its field with getScrollIndicatorState; which setting it reflects depends on the
     * constructor used.
     */
    override fun getStickyHeaderState(): ParamValue {
        return stickyHeaderState
    }

    /**
     * Only valid for the list form.
     */
    override fun getScrollProperty(): ScrollPropertyContract {
        return scrollHolder as CarouselParams
    }

    override fun getScrollIndicatorState(): ParamValue {
        return stickyHeaderState
    }

    /**
     * Shares its field with getScrollEnabledState.
     */
    override fun getLazyLoadedState(): ParamValue {
        return lazyLoadedState
    }

    override fun getDirection(): ParamValue {
        return directionState
    }

    /**
     * Only valid for the list form; the web viewer form stores a MutableState in this field.
     */
    override fun getListInset(): ListInsetContract {
        return listInset as ListInsetState2
    }

    override fun getScrollEnabledState(): ParamValue {
        return lazyLoadedState
    }

    /**
     * Shares its field with getCacheEnabledState.
     */
    override fun getReversedState(): ParamValue {
        return reversedState
    }

    override fun getCacheEnabledState(): ParamValue {
        return reversedState
    }

    /**
     * Only valid for the web viewer form.
     */
    override fun getJavaScriptState(): ParamValue {
        return scrollProperty as StateValue
    }

    /**
     * Only valid for the web viewer form.
     */
    override fun getSinglePageNavigationState(): ParamValue {
        return actions as StateValue
    }

    /**
     * Shares its field with getDirection; for the web viewer form it holds the zoom setting.
     */
    override fun getZoomState(): ParamValue {
        return directionState
    }
}
