package app.ui.binding

import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ParamValue

/**
 * A media player item's holder ([MediaPlayerBinder]): media type, source or url with its headers and
 * authorization, the video scale type, the player's actions and its play callback.
 */
interface MediaItem : ItemHolder {
    fun getScaleTypeState(): ParamValue
    fun getActionBinder(): MediaPlayerAction?
    fun getStateBinder(): ItemSize
    fun getUrlState(): ParamValue
    fun getSourceState(): ParamValue
    fun getPlayCallback(): () -> Unit
    fun getAuthorizationState(): ParamValue
    fun getHeadersState(): Map<String, ParamValue>
    fun getMediaTypeState(): ParamValue
    fun getActionHolder(): AccessibilityState
}
