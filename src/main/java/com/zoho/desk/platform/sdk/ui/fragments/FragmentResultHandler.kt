package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

class FragmentResultHandler(private val receiver: BaseScreenFragment) : (String, Bundle?) -> Unit {
    /**
     * Passes every result to the receiver, including one with a null bundle.
     */
    override fun invoke(key: String, data: Bundle?) {
        receiver.viewModel2?.onResultData(key, data)
    }
}
