package app.render2

import app.webview2.CustomWebView

/**
 * The web view's update callback (kind 25 of the merged app.ui.binding.MultiLambda, which
 * ScreenRendererKt names ViewCallback): runs the configuration on the web view it was built with.
 */
class ViewCallback(
    val target: (CustomWebView) -> Unit,
    val arg: CustomWebView,
) : (CustomWebView) -> Unit {

    override fun invoke(p1: CustomWebView) {
        target.invoke(arg)
    }
}
