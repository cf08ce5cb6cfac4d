package com.zoho.desk.platform.sdk.navigation

import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import activity.a_2

class ActivityResultLambda(
    private val onResult: (String?, Bundle?) -> Unit,
    private val navigationData: ZPlatformNavigationData
) : (a_2) -> Unit {

    override fun invoke(result: a_2) {
        // Only results whose a equals RESULT_OK reach onResult; any other result produces no
        // callback.
        if (result.a == android.app.Activity.RESULT_OK) {
            val bundle = Bundle()
            bundle.putParcelable("ZPlatformResultIntent", result.b)
            // A null requestKey is passed on as an empty string.
            navigationData.requestKey.let { key ->
                onResult.invoke(key ?: "", bundle)
            }
        }
    }
}
