package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPWebViewerProperty

/**
 * A web viewer's settings, each resolved once at construction (as WebViewItem2 uses them). A null property still
 * resolves each flag from a null input: zoom and single-page navigation are then off, the rest on.
 */
class WebViewerSettingsState(
    property: ZPWebViewerProperty?,
    stateGetter: (CardItem) -> ParamValue
) : WebViewerSettings {
    private val zoom = stateGetter(ValueVariable(property?.isZoomEnabled, TypedValue()))
    private val scroll = stateGetter(ValueVariable(property?.isScrollEnabled, TypedValue(boolValue = true)))
    private val cache = stateGetter(ValueVariable(property?.isCacheEnabled, TypedValue(boolValue = true)))
    private val scrollIndicator = stateGetter(ValueVariable(property?.isScrollIndicatorEnabled, TypedValue(boolValue = true)))
    private val javaScript = stateGetter(ValueVariable(property?.isJavaScriptEnabled, TypedValue(boolValue = true)))
    private val localStorage = stateGetter(ValueVariable(property?.isLocalStorageEnabled, TypedValue(boolValue = true)))
    private val singlePageNavigation = stateGetter(ValueVariable(property?.isSinglePageNavigation, TypedValue()))

    override fun getZoomState(): ParamValue = zoom
    override fun getScrollEnabledState(): ParamValue = scroll
    override fun getCacheEnabledState(): ParamValue = cache
    override fun getScrollIndicatorState(): ParamValue = scrollIndicator
    override fun getJavaScriptState(): ParamValue = javaScript
    override fun getLocalStorageState(): ParamValue = localStorage
    override fun getSinglePageNavigationState(): ParamValue = singlePageNavigation
}
