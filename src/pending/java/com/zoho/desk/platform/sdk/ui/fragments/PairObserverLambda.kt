package com.zoho.desk.platform.sdk.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.Pair

/**
 * Observes the Pair's first LiveData and forwards each emitted value to the Pair's second function.
 */
internal class PairObserverLambda(private val fragment: BaseScreenFragment) : (Pair<Any?, (Any) -> Unit>) -> Unit {
    /**
     * pair.first must be a LiveData, or the unchecked cast throws. The fragment must have a view,
     * and observation ends with that view's lifecycle.
     */
    override fun invoke(pair: Pair<Any?, (Any) -> Unit>) {
        (pair.first as LiveData<Any>).observe(fragment.viewLifecycleOwner, Observer { onPairEmitted(pair, it) })
    }

    private companion object {
        fun onPairEmitted(pair: Pair<Any?, (Any) -> Unit>, it: Any) {
            pair.second.invoke(it)
        }
    }
}
