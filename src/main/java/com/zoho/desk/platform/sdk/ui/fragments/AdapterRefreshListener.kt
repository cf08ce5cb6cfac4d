/*
 * Acts as the content-pattern observer for a bottom-sheet list: each load-more request makes the
 * sheet's view model fetch list data again with every load-more flag set to true. The lastData
 * argument is ignored.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ContentPatternObserver
import com.zoho.desk.platform.sdk.ui.viewmodel.BottomSheetListLambda
import com.zoho.desk.platform.sdk.ui.viewmodel.BottomSheetStateLambda

class AdapterRefreshListener(private val fragment: BottomSheetFragment) : ContentPatternObserver {

    override fun onLoadMore(lastData: Any?) {
        fragment.viewModel.getZPlatformListData(
            BottomSheetListLambda(fragment.viewModel, true),
            BottomSheetStateLambda(fragment.viewModel, true), true
        )
    }
}
