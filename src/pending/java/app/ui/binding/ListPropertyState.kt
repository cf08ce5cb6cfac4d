package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import app.ui.callbacks.CardItem
import kotlinx.coroutines.flow.MutableStateFlow
import actions.ActionFactory
import app.cardlist.ListStyle
import kotlinx.coroutines.CoroutineScope
import app.keys.ComposeBridgeUtils
import app.shared.CommonHelpers
import androidx.compose.runtime.MutableState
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
    private val stateVariableGetter: (CardItem) -> ParamValue
    private val coroutineScope: CoroutineScope
    private val draggable: MutableStateFlow<ZPInputParam>
    private val listInset: Any
    private val alignment: MutableStateFlow<ZPInputParam>
    private val direction: MutableStateFlow<ZPInputParam>
    private val directionState: StateValue
    private val scrollProperty: Any
    private val scrollHolder: Any
    private val lazyLoaded: MutableStateFlow<ZPInputParam>
    private val lazyLoadedState: StateValue
    private val actions: Any
    private val reversed: MutableStateFlow<ZPInputParam>
    private val reversedState: StateValue
    private val stickyHeader: MutableStateFlow<ZPInputParam>
    private val stickyHeaderState: StateValue

    /**
     * List form. Absent settings fall back to static defaults: draggable, reversed and sticky
     * header to null, lazy loading to true, direction and alignment to 0.
     */
    constructor(
        property: ZPListProperty?,
        getStateVariable: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope
    ) {
        this.stateVariableGetter = getStateVariable
        this.coroutineScope = coroutineScope
        val draggableDefault = property?.isDraggable ?: inputParam(ZPScope.Static, null)
        draggable = MutableStateFlow(draggableDefault)
        ComposeBridgeUtils.createParamStateFlow(draggable, getStateVariable, coroutineScope)
        property?.isDraggable?.value_
        listInset = ListInsetState2(property?.listInset, getStateVariable, coroutineScope)
        // Only horizontal lists read horizontalAlignment; every other direction, including a
        // missing one, reads verticalAlignment.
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
        CommonHelpers.bindAlignment(
            property?.alignment,
            alignment,
            getStateVariable,
            coroutineScope
        )
        this.direction = ComposeBridgeUtils.createScopedParam(
            property?.direction?.value ?: 0,
            ZPScope.Static
        )
        // Unlike the other StateValues, this one carries no raw value; only the bound key reaches
        // the UI.
        this.directionState = StateValue(
            key = ComposeBridgeUtils.createParamStateFlow(
                this.direction, getStateVariable, coroutineScope
            ), value = null, reference = null
        )
        scrollProperty = CarouselParams(property?.scrollProperty, getStateVariable, coroutineScope)
        // Both fields point to the same CarouselParams, so getScrollProperty and
        // getLocalStorageState return one object for lists.
        scrollHolder = scrollProperty
        lazyLoaded = MutableStateFlow(
            property?.isLazyLoaded ?: inputParam(ZPScope.Static, true)
        )
        lazyLoadedState = StateValue(
            key = ComposeBridgeUtils.createParamStateFlow(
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
        reversed = MutableStateFlow(
            property?.isReversed ?: inputParam(ZPScope.Static, null)
        )
        reversedState = StateValue(
            key = ComposeBridgeUtils.createParamStateFlow(
                this.reversed, getStateVariable, coroutineScope
            ),
            value = property?.isReversed?.value_, reference = null
        )
        stickyHeader = MutableStateFlow(
            property?.isStickyHeader ?: inputParam(ZPScope.Static, null)
        )
        stickyHeaderState = StateValue(
            key = ComposeBridgeUtils.createParamStateFlow(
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
        getStateVariable: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope
    ) {
        this.stateVariableGetter = getStateVariable
        this.coroutineScope = coroutineScope
        draggable = MutableStateFlow(
            property?.isZoomEnabled ?: inputParam(ZPScope.Static, false)
        )
        directionState = StateValue(
            key = ComposeBridgeUtils.createParamStateFlow(
                draggable, getStateVariable, coroutineScope
            ),
            value = property?.isZoomEnabled?.value_, reference = null
        )
        alignment = MutableStateFlow(
            property?.isScrollEnabled ?: inputParam(ZPScope.Static, true)
        )
        lazyLoadedState = StateValue(
            key = ComposeBridgeUtils.createParamStateFlow(
                alignment, getStateVariable, coroutineScope
            ),
            value = property?.isScrollEnabled?.value_, reference = null
        )
        direction = MutableStateFlow(
            property?.isCacheEnabled ?: inputParam(ZPScope.Static, true)
        )
        reversedState = StateValue(
            key = ComposeBridgeUtils.createParamStateFlow(
                direction, getStateVariable, coroutineScope
            ),
            value = property?.isCacheEnabled?.value_, reference = null
        )
        lazyLoaded = MutableStateFlow(
            property?.isScrollIndicatorEnabled ?: inputParam(ZPScope.Static, true)
        )
        stickyHeaderState = StateValue(
            key = ComposeBridgeUtils.createParamStateFlow(
                lazyLoaded, getStateVariable, coroutineScope
            ),
            value = property?.isScrollIndicatorEnabled?.value_, reference = null
        )
        reversed = MutableStateFlow(
            property?.isJavaScriptEnabled ?: inputParam(ZPScope.Static, true)
        )
        scrollProperty = StateValue(
            key = ComposeBridgeUtils.createParamStateFlow(
                reversed, getStateVariable, coroutineScope
            ),
            value = property?.isJavaScriptEnabled?.value_, reference = null
        )
        stickyHeader = MutableStateFlow(
            property?.isLocalStorageEnabled ?: inputParam(ZPScope.Static, true)
        )
        scrollHolder = StateValue(
            key = ComposeBridgeUtils.createParamStateFlow(
                stickyHeader, getStateVariable, coroutineScope
            ),
            value = property?.isLocalStorageEnabled?.value_, reference = null
        )
        listInset = MutableStateFlow(
            property?.isSinglePageNavigation ?: inputParam(ZPScope.Static, false)
        )
        // listInset was just assigned a MutableState above, so this cast holds in this
        // constructor.
        actions = StateValue(
            key = ComposeBridgeUtils.createParamStateFlow(
                this.listInset as MutableStateFlow<ZPInputParam>, getStateVariable, coroutineScope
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
