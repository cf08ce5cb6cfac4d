/*
 * Casts a callback value to one ZPlatformContentPatternData, wraps it in Success, and emits it on
 * the list view model's dataErrors; a null or any other type throws at the cast.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.util.Success

internal class PatternDataRemoveConsumer(
    private val viewModel: ListDataViewModel
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        viewModel.dataErrors.onNext(Success(data as ZPlatformContentPatternData))
    }
}
