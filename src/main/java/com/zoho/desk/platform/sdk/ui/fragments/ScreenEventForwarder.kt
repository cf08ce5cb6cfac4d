package com.zoho.desk.platform.sdk.ui.fragments

import androidx.lifecycle.LiveData

/**
 * Passes the received screen event pair on to the view model's event observers, if any.
 */
internal class ScreenEventForwarder(private val fragment: BaseScreenFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value is cast only when observers exist; otherwise the event is dropped.
        @Suppress("UNCHECKED_CAST")
        fragment.viewModel2?.liveDataObservers?.onNext(value as Pair<LiveData<*>?, Function1<*, *>?>)
    }
}
