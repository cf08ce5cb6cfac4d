package com.zoho.desk.platform.sdk.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.Pair

/**
 * Observes the Pair's first LiveData and forwards each emitted value to the Pair's second function.
 */
internal class PairObserverLambda(private val fragment: BaseScreenFragment) : (Pair<LiveData<*>?, Function1<*, *>?>) -> Unit {
    /**
     * pair.first must be a LiveData, or the unchecked cast throws. The fragment must have a view,
     * and observation ends with that view's lifecycle.
     */
    override fun invoke(pair: Pair<LiveData<*>?, Function1<*, *>?>) {
        @Suppress("UNCHECKED_CAST")
        (pair.first as LiveData<Any>).observe(fragment.viewLifecycleOwner, Observer { onPairEmitted(pair, it) })
    }

    internal companion object {
        fun onPairEmitted(pair: Pair<LiveData<*>?, Function1<*, *>?>, it: Any) {
            @Suppress("UNCHECKED_CAST")
            (pair.second as (Any) -> Unit).invoke(it)
        }
    }
}
