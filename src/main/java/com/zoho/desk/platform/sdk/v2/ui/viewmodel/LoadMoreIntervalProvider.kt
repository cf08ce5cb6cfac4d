package com.zoho.desk.platform.sdk.v2.ui.viewmodel

internal class LoadMoreIntervalProvider(
    private val listViewModel: ScreenViewModel,
) : () -> Int {
    // Falls back to the view model's own interval when no list view is attached.
    override fun invoke(): Int = listViewModel.listView?.getLoadMoreIntervalCount() ?: 0
}
