/*
 * Publishes the pair's bundle as a fragment result under the pair's key, then ends the fragment's
 * loading state.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import androidx.fragment.app.setFragmentResult

internal class PairBundleHandler(private val fragment: BaseScreenFragment) : (Pair<String, Bundle>) -> Unit {
    override fun invoke(it: Pair<String, Bundle>) {
        fragment.setFragmentResult(it.first, it.second)
        fragment.setLoading(false)
    }
}
