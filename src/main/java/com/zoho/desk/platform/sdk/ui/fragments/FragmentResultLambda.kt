/*
 * Sets the key and bundle pair as the owner's fragment result; the pair is dropped when either
 * half is null, e.g. ("k", null).
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import androidx.fragment.app.setFragmentResult

class FragmentResultLambda(private val owner: BaseScreenFragment) : (Pair<String?, Bundle?>) -> Unit {
    override fun invoke(p1: Pair<String?, Bundle?>) {
        val (key, result) = p1
        if (key != null && result != null) {
            owner.setFragmentResult(key, result)
        }
    }
}
