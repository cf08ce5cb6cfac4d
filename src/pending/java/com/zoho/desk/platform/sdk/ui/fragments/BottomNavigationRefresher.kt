package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Refreshes the bottom navigation by binding the argument list again through the screen's view
 * model.
 */
class BottomNavigationRefresher(private val fragment: ScreenFragment) : (ArrayList<Any?>) -> Any? {

    override fun invoke(it: ArrayList<Any?>): Any? {
        return fragment.viewModel.bindBottomNavigation(it)
    }
}
