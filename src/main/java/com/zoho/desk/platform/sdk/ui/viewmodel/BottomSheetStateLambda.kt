/*
 * Turns a failed bottom-sheet list load into a LoadFailure event on dataErrors, keeping isLoadMore
 * so successes and failures share one stream.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.util.LoadFailure

class BottomSheetStateLambda(
    val viewModel: BottomSheetViewModel,
    val isLoadMore: Boolean
) : (ZPUIStateType) -> Unit {
    override fun invoke(failure: ZPUIStateType) {
        viewModel.dataErrors.onNext(LoadFailure(failure, isLoadMore))
    }


}
