/*
 * Handlers for documentScrollListener: INVOKING runs the block it is given, and NO_OP drops it.
 */
package app.webview2

object ScrollListener {
    val INVOKING: (() -> Unit) -> Unit = { it() }
    val NO_OP: (() -> Unit) -> Unit = {}
}
