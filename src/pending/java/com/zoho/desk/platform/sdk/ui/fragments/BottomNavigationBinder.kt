package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Passes the argument list to the bottom sheet view model's bottom navigation binding.
 */
class BottomNavigationBinder(private val fragment: BottomSheetFragment) : (ArrayList<Any?>) -> Any? {

    override fun invoke(it: ArrayList<Any?>): Any? {
        return fragment.viewModel.bindBottomNavigation(it)
    }
}
