package com.zoho.desk.asap.common.databinders

// no-op value changed callback
internal val NO_OP_VALUE_CHANGE: (Any?) -> Unit = ArticleListCallback<Any?>()

/**
 * Callback that ignores the value it receives.
 */
private class ArticleListCallback<in T> : (T) -> Unit {
    // Accepts any value, null included, and discards it.
    override fun invoke(value: T) {
    }
}
