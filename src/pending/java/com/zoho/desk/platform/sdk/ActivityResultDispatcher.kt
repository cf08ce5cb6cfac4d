package com.zoho.desk.platform.sdk

import activity.a_2

/**
 * Hands every result unchanged to the wrapped callback.
 */
class ActivityResultDispatcher(private val callback: (a_2) -> Unit) : (a_2) -> Unit {
    override fun invoke(output: a_2) {
        callback.invoke(output)
    }
}
