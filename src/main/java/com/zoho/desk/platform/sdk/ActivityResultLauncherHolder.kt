/*
 * Registers a start-activity-for-result launcher when constructed. Each result goes to whatever
 * CallbackHolder is set at that moment, and results that arrive while none is set are dropped.
 */
package com.zoho.desk.platform.sdk

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

class ActivityResultLauncherHolder(caller: ActivityResultCaller, contract: ActivityResultContracts.StartActivityForResult) {

    val launcher = caller.registerForActivityResult(contract) { result ->
        resultCallback?.callback?.invoke(result)
    }

    var resultCallback : CallbackHolder? = null
}
