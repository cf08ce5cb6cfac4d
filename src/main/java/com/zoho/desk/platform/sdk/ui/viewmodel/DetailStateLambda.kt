package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.util.Failure

class DetailStateLambda(
    val viewModel: DetailViewModel
) : (ZPUIStateType) -> Unit {
    /**
     * Wrapped in Failure to share the dataErrors stream with DetailDataLambda's successes.
     */
    override fun invoke(failure: ZPUIStateType) {
        viewModel.dataErrors.onNext(Failure(failure))
    }


}
