package com.zoho.platform.appstart

import activity.HostActivity
import android.os.Bundle
import androidx.compose.material3.Text
import composehost.setContent

class PlatformActivity: HostActivity() {

    var appId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // appId is set before super.onCreate runs; with no APP_ID extra it stays empty.
        intent.extras?.getString("APP_ID")?.let {
            appId = it
        }
        super.onCreate(savedInstanceState)

        setContent(this) { Text("") }
    }
}
