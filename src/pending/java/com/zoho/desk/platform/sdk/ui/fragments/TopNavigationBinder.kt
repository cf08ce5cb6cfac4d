package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Passes the argument list to the view model's top navigation binding and returns its result.
 */
class TopNavigationBinder(private val fragment: ScreenFragment) : (ArrayList<Any?>) -> Any? {

    override fun invoke(it: ArrayList<Any?>): Any? {
        return fragment.viewModel.bindTopNavigation(it)
    }
}
