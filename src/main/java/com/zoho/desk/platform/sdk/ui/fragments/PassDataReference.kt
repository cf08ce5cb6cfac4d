/*
 * Performs the same passData lookup as PassDataProvider. This function object is the one handed to
 * navigateToAction.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

class PassDataReference(private val fragment: BaseScreenFragment) : () -> Bundle? {

    override fun invoke(): Bundle? {
        return fragment.passData()
    }
}
