/*
 * For each of the seven web-viewer settings, builds a MutableStateFlow seeded from the property's
 * param or a static default. It pairs each flow with a StateValue over
 * ComposeBridgeUtils.createParamStateFlow(flow, getStateVariable, scope), whose default is the
 * item's raw value. The public flows are where new params go. The WebViewerSettings getters hand
 * out the StateValues, each built right after its flow and from that same flow.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPWebViewerProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A web viewer's property state (its flows named for the settings they hold, as WebViewBinding reads them).
 */
class WebViewerPropertyState : WebViewerSettings {
    /**
     * Kept from the constructor, but the StateValues are built from the getStateVariable argument
     * directly.
     */
    private val stateVariableGetter: (CardItem) -> ParamValue
    val scope: CoroutineScope
    @JvmField
    val zoomEnabledState: MutableStateFlow<ZPInputParam>
    @JvmField
    val scrollEnabledState: MutableStateFlow<ZPInputParam>
    @JvmField
    val cacheEnabledState: MutableStateFlow<ZPInputParam>
    @JvmField
    val scrollIndicatorEnabledState: MutableStateFlow<ZPInputParam>
    @JvmField
    val javaScriptEnabledState: MutableStateFlow<ZPInputParam>
    @JvmField
    val localStorageEnabledState: MutableStateFlow<ZPInputParam>
    /**
     * Typed Any although the constructor assigns it only a MutableStateFlow.
     */
    val singlePageNavigationState: Any
    /**
     * Each field's contents go by the code, not its name. directionState wraps the zoom flow,
     * lazyLoadedState the scroll flow, reversedState the cache flow and stickyHeaderState the
     * scroll-indicator flow.
     */
    private val directionState: StateValue
    private val lazyLoadedState: StateValue
    private val reversedState: StateValue
    private val stickyHeaderState: StateValue
    /**
     * scrollProperty holds the JavaScript StateValue, scrollHolder the local-storage one and
     * actions the single-page-navigation one. Because these are typed Any, their getters cast them
     * back.
     */
    private val scrollProperty: Any
    private val scrollHolder: Any
    private val actions: Any

    /**
     * Zoom and single-page navigation default to false; the rest default to true.
     */
    constructor(
        property: ZPWebViewerProperty?,
        getStateVariable: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope
    ) {
        this.stateVariableGetter = getStateVariable
        this.scope = coroutineScope
        // Example: with no isZoomEnabled param, the flow starts as a static false, and the
        // StateValue's default is null because property?.isZoomEnabled?.value_ is null.
        zoomEnabledState = MutableStateFlow(
            property?.isZoomEnabled ?: inputParam(ZPScope.Static, false)
        )
        directionState = StateValue(
            flow = ComposeBridgeUtils.createParamStateFlow(
                zoomEnabledState, getStateVariable, coroutineScope
            ),
            defaultValue = property?.isZoomEnabled?.value_, dotPath = null
        )
        // Scroll, cache, scroll indicator, JavaScript and local storage each start as a static
        // true when their param is missing.
        scrollEnabledState = MutableStateFlow(
            property?.isScrollEnabled ?: inputParam(ZPScope.Static, true)
        )
        lazyLoadedState = StateValue(
            flow = ComposeBridgeUtils.createParamStateFlow(
                scrollEnabledState, getStateVariable, coroutineScope
            ),
            defaultValue = property?.isScrollEnabled?.value_, dotPath = null
        )
        cacheEnabledState = MutableStateFlow(
            property?.isCacheEnabled ?: inputParam(ZPScope.Static, true)
        )
        reversedState = StateValue(
            flow = ComposeBridgeUtils.createParamStateFlow(
                cacheEnabledState, getStateVariable, coroutineScope
            ),
            defaultValue = property?.isCacheEnabled?.value_, dotPath = null
        )
        scrollIndicatorEnabledState = MutableStateFlow(
            property?.isScrollIndicatorEnabled ?: inputParam(ZPScope.Static, true)
        )
        stickyHeaderState = StateValue(
            flow = ComposeBridgeUtils.createParamStateFlow(
                scrollIndicatorEnabledState, getStateVariable, coroutineScope
            ),
            defaultValue = property?.isScrollIndicatorEnabled?.value_, dotPath = null
        )
        javaScriptEnabledState = MutableStateFlow(
            property?.isJavaScriptEnabled ?: inputParam(ZPScope.Static, true)
        )
        scrollProperty = StateValue(
            flow = ComposeBridgeUtils.createParamStateFlow(
                javaScriptEnabledState, getStateVariable, coroutineScope
            ),
            defaultValue = property?.isJavaScriptEnabled?.value_, dotPath = null
        )
        localStorageEnabledState = MutableStateFlow(
            property?.isLocalStorageEnabled ?: inputParam(ZPScope.Static, true)
        )
        scrollHolder = StateValue(
            flow = ComposeBridgeUtils.createParamStateFlow(
                localStorageEnabledState, getStateVariable, coroutineScope
            ),
            defaultValue = property?.isLocalStorageEnabled?.value_, dotPath = null
        )
        // Single-page navigation follows the same pattern, and a missing param starts as a static
        // false.
        singlePageNavigationState = MutableStateFlow(
            property?.isSinglePageNavigation ?: inputParam(ZPScope.Static, false)
        )
        // singlePageNavigationState was just assigned a MutableState above, so this cast holds in this
        // constructor.
        actions = StateValue(
            flow = ComposeBridgeUtils.createParamStateFlow(
                this.singlePageNavigationState as MutableStateFlow<ZPInputParam>, getStateVariable, coroutineScope
            ),
            defaultValue = property?.isSinglePageNavigation?.value_, dotPath = null
        )
    }

    /**
     * Local storage.
     */
    override fun getLocalStorageState(): ParamValue {
        // The cast holds because the constructor assigns scrollHolder only a StateValue.
        return scrollHolder as StateValue
    }

    /**
     * stickyHeaderState is the StateValue built over scrollIndicatorEnabledState.
     */
    override fun getScrollIndicatorState(): ParamValue {
        return stickyHeaderState
    }

    /**
     * lazyLoadedState is the StateValue built over scrollEnabledState.
     */
    override fun getScrollEnabledState(): ParamValue {
        return lazyLoadedState
    }

    /**
     * reversedState is the StateValue built over cacheEnabledState.
     */
    override fun getCacheEnabledState(): ParamValue {
        return reversedState
    }

    /**
     * Only valid for the web viewer form.
     */
    override fun getJavaScriptState(): ParamValue {
        // scrollProperty is the StateValue built over javaScriptEnabledState.
        return scrollProperty as StateValue
    }

    /**
     * Only valid for the web viewer form.
     */
    override fun getSinglePageNavigationState(): ParamValue {
        // actions is the StateValue built over singlePageNavigationState.
        return actions as StateValue
    }

    /**
     * Shares its field with getDirection; for the web viewer form it holds the zoom setting.
     */
    override fun getZoomState(): ParamValue {
        // directionState was built over zoomEnabledState at construction.
        return directionState
    }
}
