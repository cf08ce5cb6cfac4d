/*
 * Function object that passes each ActivityResult it receives, unchanged, to the callback given at
 * construction.
 */
package com.zoho.desk.platform.sdk

import androidx.activity.result.ActivityResult

class ActivityResultDispatcher(private val callback: (ActivityResult) -> Unit) : (ActivityResult) -> Unit {
    override fun invoke(output: ActivityResult) {
        callback.invoke(output)
    }
}
