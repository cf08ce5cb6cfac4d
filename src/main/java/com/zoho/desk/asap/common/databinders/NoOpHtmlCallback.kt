package com.zoho.desk.asap.common.databinders

// no-op value changed callback
internal val NO_OP_HTML_CALLBACK: (Int, Int, String) -> Unit = NoOpHtmlCallback()


/**
 * Callback that ignores word coordinates and their html.
 */
private class NoOpHtmlCallback : (Int, Int, String) -> Unit {
    // Discards the index, the current index and the html.
    override fun invoke(p1: Int, p2: Int, p3: String) {
    }


}
