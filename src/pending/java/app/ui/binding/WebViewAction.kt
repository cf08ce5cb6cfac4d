package app.ui.binding

/**
 * Each handler is nullable; a null entry means that event has no action.
 */
data class WebViewAction(
    val onTap: ActionHandler2?,
    val onDoubleTap: ActionHandler2?,
    val onLongPress: ActionHandler2?,
    val onPageFinished: ActionHandler2?,
    val onContentLoaded: ActionHandler2?,
    val onContentChanged: ActionHandler2?,
    val onFocusChanged: ActionHandler2?,
    val onInvokeNative: ActionHandler2?
)
