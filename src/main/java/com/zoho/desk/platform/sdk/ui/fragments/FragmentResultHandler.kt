package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

class FragmentResultHandler(private val receiver: BaseScreenFragment) : (String, Bundle?) -> Unit {
    /**
     * Passes every result to the receiver's list bridges, then its view model, including one with a null bundle.
     */
    override fun invoke(key: String, data: Bundle?) {
        receiver.dataBridges.forEach { it.onResultData(key, data) }
        receiver.viewModel2?.onResultData(key, data)
    }
}
