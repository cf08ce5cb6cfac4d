package com.zoho.desk.platform.sdk

import activity.c_2
import i.g_2

class ActivityResultLauncherHolder(caller: c_2, contract: g_2) {

    /**
     * A result that arrives while resultCallback is null is dropped.
     */
    val launcher = caller.registerForActivityResult(contract) { result ->
        resultCallback?.callback?.invoke(result)
    }

    var resultCallback : CallbackHolder? = null
}
