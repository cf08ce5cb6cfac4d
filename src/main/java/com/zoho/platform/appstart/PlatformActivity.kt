/*
 * Activity that copies the APP_ID extra into appId before super.onCreate and shows only an empty
 * Text; without the extra, appId stays empty.
 */
package com.zoho.platform.appstart

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text

class PlatformActivity: ComponentActivity() {

    var appId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.extras?.getString("APP_ID")?.let {
            appId = it
        }
        super.onCreate(savedInstanceState)

        setContent { Text("") }
    }
}
