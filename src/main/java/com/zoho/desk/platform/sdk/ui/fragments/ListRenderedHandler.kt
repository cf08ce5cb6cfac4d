/*
 * Stores the rendered root container on the edit list fragment, then tells its view model that the
 * list has been rendered.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.view.ViewGroup

internal class ListRenderedHandler(private val owner: EditListFragment) :
    Function1<ViewGroup, Unit> {
    override fun invoke(rootContainer: ViewGroup) {
        owner.rootContainer = rootContainer
        owner.viewModel.onListRendered()
    }
}
