/*
 * Recreates the screen fragment on any event, ignoring the Boolean value.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal class BooleanActionHandler(private val screen: BaseScreenFragment) : (Boolean) -> Unit {
    override fun invoke(event: Boolean) {
        screen.recreateFragment()
    }
}
