package com.zoho.desk.platform.sdk.ui.fragments

internal class RequestKeyRegistrar(private val fragment: BaseScreenFragment) : (String) -> Unit {
    override fun invoke(requestKey: String) {
        // Keeps each request key in the pending list at most once.
        if (!fragment.pendingResultRequestKeys.contains(requestKey)) {
            fragment.pendingResultRequestKeys.add(requestKey)
        }
        // onViewCreated registers the keys pending by then; a key subscribed later is registered now.
        if (fragment.view != null) {
            fragment.registerResultListener(requestKey)
        }
    }
}
