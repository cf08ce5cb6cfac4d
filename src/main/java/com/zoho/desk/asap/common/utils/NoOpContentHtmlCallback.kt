/*
 * A stateless two-argument callback that ignores its content and extra value; the companion holds
 * two distinct shared instances.
 */
package com.zoho.desk.asap.common.utils

class NoOpContentHtmlCallback private constructor() : Function2<String, Any?, Unit> {
    override fun invoke(content: String, extra: Any?) = Unit

    companion object {
        val NO_OP_CALLBACK = NoOpContentHtmlCallback()
        val NO_OP_CALLBACK_ALT = NoOpContentHtmlCallback()
    }
}
