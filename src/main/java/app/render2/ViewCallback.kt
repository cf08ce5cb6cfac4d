package app.render2

import app.webview2.CustomWebView

/**
 * The web view's update callback: runs the configuration on the web view it was built with.
 */
class ViewCallback(
    val target: (CustomWebView) -> Unit,
    val arg: CustomWebView,
) : (CustomWebView) -> Unit {

    override fun invoke(p1: CustomWebView) {
        target.invoke(arg)
    }
}
