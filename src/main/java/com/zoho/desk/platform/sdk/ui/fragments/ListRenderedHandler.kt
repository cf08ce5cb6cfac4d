package com.zoho.desk.platform.sdk.ui.fragments

import android.view.ViewGroup

internal class ListRenderedHandler(private val f: EditListFragment) :
    Function1<ViewGroup, Unit> {
    override fun invoke(rootContainer: ViewGroup) {
        // Stored before notifying the view model, so the field is set when onListRendered runs.
        f.rootContainer = rootContainer
        f.viewModel.onListRendered()
    }
}
