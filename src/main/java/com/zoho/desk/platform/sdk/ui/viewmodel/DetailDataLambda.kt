package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.util.Success

class DetailDataLambda(
    val viewModel: DetailViewModel
) : (ZPlatformContentPatternData) -> Unit {
    /**
     * Wraps the content in Success so dataErrors carries successes and failures on one stream.
     */
    override fun invoke(data: ZPlatformContentPatternData) {
        viewModel.dataErrors.onNext(Success(data))
    }


}
