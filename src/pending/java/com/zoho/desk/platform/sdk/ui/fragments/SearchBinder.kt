package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Passes the argument list to the view model's search binding and returns its result.
 */
class SearchBinder(private val fragment: ScreenFragment) : (ArrayList<Any?>) -> Any? {

    override fun invoke(it: ArrayList<Any?>): Any? {
        return fragment.viewModel.bindSearch(it)
    }
}
