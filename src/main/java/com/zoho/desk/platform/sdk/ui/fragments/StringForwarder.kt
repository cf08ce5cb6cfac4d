/*
 * Turns a fragment's loadScreen into a String callback.
 */
package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Forwards a String to BaseScreenFragment.loadScreen.
 */
internal class StringForwarder(private val fragment: BaseScreenFragment) : (String) -> Unit {
    override fun invoke(key: String) {
        // Every key is passed on unfiltered.
        fragment.loadScreen(key)
    }
}
