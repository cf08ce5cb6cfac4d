/*
 * Suspend callback that triggers the host activity's back press, then re-enables the fragment's
 * back-pressed callback when enableOnBack is true.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import kotlinx.coroutines.CoroutineScope

class BackPressSuspendLambda(val fragment: DrawerFragment, val enableOnBack:Boolean) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.requireActivity().onBackPressed()
        if (enableOnBack) {
            fragment.backPressedCallback.isEnabled = true
        }
    }
}
