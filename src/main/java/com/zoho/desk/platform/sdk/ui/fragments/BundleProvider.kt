/*
 * Returns the screen's current view state bundle, which may be null.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

internal class BundleProvider(private val screen: BaseScreenFragment) : () -> Bundle? {
    override fun invoke(): Bundle? = screen.viewStateBundle
}
