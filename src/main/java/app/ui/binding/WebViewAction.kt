/*
 * Holds one optional ArgumentSink per web view event, covering taps, page finish, content changes,
 * focus and native invocations.
 */
package app.ui.binding

data class WebViewAction(
    val onTap: ArgumentSink?,
    val onDoubleTap: ArgumentSink?,
    val onLongPress: ArgumentSink?,
    val onPageFinished: ArgumentSink?,
    val onContentLoaded: ArgumentSink?,
    val onContentChanged: ArgumentSink?,
    val onFocusChanged: ArgumentSink?,
    val onInvokeNative: ArgumentSink?
)
