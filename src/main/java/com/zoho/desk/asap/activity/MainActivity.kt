/*
 * Sets up and shows the platform-hosted demo screen. It starts theme loading on the activity's
 * lifecycle scope and keeps one AppManager in AppRegistry under "asap_demo_app", initialized with
 * this activity. It then gives whatever AppRegistry.findApp returns for that key a new
 * AsapPlatformMethodExecutor and renders PlatformApp for the same key full-screen.
 */
package com.zoho.desk.asap.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.zoho.desk.asap.platform.AsapPlatformMethodExecutor
import com.zoho.platform.appstart.PlatformApp
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme loading runs as a coroutine that onCreate does not wait for, so the registry and
        // content setup below go ahead before it finishes.
        lifecycleScope.launch {
            AsapPlatformMethodExecutor.loadThemeSettings(this@MainActivity)
        }
        // Registers the platform instance once under its app key; a later start hands it this activity
        val instances = AppRegistry.instances
        if (!instances.containsKey("asap_demo_app")) {
            val instance = AppManager()
            instance.initialize(this@MainActivity) { application, pName, state -> }
            instances["asap_demo_app"] = instance
        } else {
            instances["asap_demo_app"]?.initialize(this@MainActivity) { application, pName, state -> }
        }

        // A new executor is set on every onCreate, including after recreation; if findApp returns
        // null, the safe call sets nothing.
        AppRegistry.findApp("asap_demo_app")?.methodExecutor = AsapPlatformMethodExecutor()
        enableEdgeToEdge()
        setContent {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The key must match the one used in the registry above.
                PlatformApp("asap_demo_app")
            }
        }
    }
}
