/*
 * Pairs a coroutine scope with an untyped mutable flow, giving observers a read-only notifier and
 * a WebViewHandlerImpl bound to this instance.
 */
package com.zoho.desk.platform.sdk.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

data class WebViewData(
    @JvmField public val viewModelScope: CoroutineScope,
    @JvmField public val mNotifierType: MutableSharedFlow<Any>
) {
    @JvmField public val notifier: SharedFlow<Any> = mNotifierType.asSharedFlow()
    @JvmField public val handler: WebViewHandlerImpl

    init {
        // The handler receives this instance during init, once notifier is already set.
        this.handler = WebViewHandlerImpl(this)
    }

    /**
     * Prints only the constructor values, leaving out notifier and handler.
     */
    public override fun toString(): String {
        return "ZPWebViewData(viewModelScope=" + this.viewModelScope + ", mNotifierType=" + this.mNotifierType + ")"
    }
}
