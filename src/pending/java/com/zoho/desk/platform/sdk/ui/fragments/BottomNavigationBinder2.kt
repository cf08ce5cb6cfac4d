package com.zoho.desk.platform.sdk.ui.fragments

import java.util.ArrayList

internal class BottomNavigationBinder2(
    private val owner: ScreenFragment2
) : Function1<Any?, Any?> {
    /**
     * The cast to ArrayList is unchecked, so a wrong element type fails only when an element is
     * read.
     */
    override fun invoke(p1: Any?): Any? =
        owner.viewModel.bindBottomNavigation(p1 as ArrayList<BottomNavMenuModel>)
}
