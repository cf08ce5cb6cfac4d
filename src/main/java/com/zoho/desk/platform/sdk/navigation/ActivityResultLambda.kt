/*
 * Adapts an activity result to the onResult callback. On success it puts the result's data Intent
 * into a new Bundle under the key ZPlatformResultIntent and reports that Bundle with the
 * navigation data's requestKey.
 */
package com.zoho.desk.platform.sdk.navigation

import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import androidx.activity.result.ActivityResult

class ActivityResultLambda(
    private val onResult: (String, Bundle?) -> Unit,
    private val navigationData: ZPlatformNavigationData
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        // Only results whose resultCode equals RESULT_OK reach onResult; any other result produces no
        // callback.
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val bundle = Bundle()
            bundle.putParcelable("ZPlatformResultIntent", result.data)
            // A null requestKey is reported as an empty string; the callback is still made.
            navigationData.requestKey.let { key ->
                onResult.invoke(key ?: "", bundle)
            }
        }
    }
}
