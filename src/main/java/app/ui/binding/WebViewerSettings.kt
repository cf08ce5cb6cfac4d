package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A web viewer's settings as its holders hand them on (the getters of the live
 * [WebViewerPropertyState]; [WebViewerSettingsState] resolves them once).
 */
interface WebViewerSettings {
    fun getZoomState(): ParamValue
    fun getScrollEnabledState(): ParamValue
    fun getCacheEnabledState(): ParamValue
    fun getScrollIndicatorState(): ParamValue
    fun getJavaScriptState(): ParamValue
    fun getLocalStorageState(): ParamValue
    fun getSinglePageNavigationState(): ParamValue
}
