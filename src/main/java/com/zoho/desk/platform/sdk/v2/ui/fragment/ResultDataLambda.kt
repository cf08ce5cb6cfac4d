/*
 * Forwards fragment result data, by request key and bundle, to the screen held by the fragment's
 * ScreenViewModel2, if that screen is set.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.os.Bundle
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel2

class ResultDataLambda(private val fragment: PlatformFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, data: Bundle) {
        (fragment.viewModel.value as ScreenViewModel2).screen?.onResultData(requestKey, data)
    }
}
