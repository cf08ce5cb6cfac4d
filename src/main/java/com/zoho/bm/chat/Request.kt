package com.zoho.bm.chat

/**
 * Represents a pending request to be executed.
 */
internal data class Request(
    val id: String,
    val onRequestSuccess: suspend () -> Unit,
    val onRequestSuspended: suspend () -> Unit
)
