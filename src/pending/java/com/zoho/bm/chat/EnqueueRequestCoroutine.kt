/*
 * Wraps both callbacks in a Request keyed by requestId, adds it to the helper's delegate, then
 * emits it through the owner cast to EventFlow.
 */
package com.zoho.bm.chat

import app.flow.EventFlow
import com.zoho.desk.asap.api.localdata.SessionHelper

/**
 * Enqueues a request and emits it
 */
 suspend fun enqueueRequestCoroutine(
    requestId: String,
    onRequestSuccess: suspend () -> Unit,
    onRequestSuspended: suspend () -> Unit,
    requestQueue: SessionHelper
) {
    val request = Request(
        id = requestId,
        onRequestSuccess = onRequestSuccess,
        onRequestSuspended = onRequestSuspended
    )

    // Adding comes before the cast, so an owner that is not an EventFlow throws only after the
    // request is stored.
    requestQueue.delegate.add(request)
    (requestQueue.owner as EventFlow)
        .emit(request)
}
