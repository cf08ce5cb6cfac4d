package com.zoho.desk.platform.sdk.ui.fragments

internal class RequestKeyRegistrar(private val fragment: BaseScreenFragment) : (String) -> Unit {
    override fun invoke(requestKey: String) {
        // Keeps each request key in the pending list at most once, and listens for it: a binder
        // subscribes while it initializes, after the view's pending keys were registered.
        fragment.registerResultListener(requestKey)
    }
}
