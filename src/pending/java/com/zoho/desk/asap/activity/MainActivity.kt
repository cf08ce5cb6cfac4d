package com.zoho.desk.asap.activity

import android.os.Bundle
import android.support.v4.media.session.a_2
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.zoho.desk.asap.platform.AsapPlatformMethodExecutor
import kotlinx.coroutines.launch
import platform.PlatformInstance
import platform.PlatformRegistry

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            AsapPlatformMethodExecutor.loadThemeSettings(this@MainActivity)
        }
        // Registers the platform instance once under its app key
        if (PlatformRegistry.getInstance("asap_demo_app") == null) {
            val instances = PlatformRegistry.instances
            if (!instances.containsKey("asap_demo_app")) {
                val instance = PlatformInstance()
                instance.initialize(this@MainActivity) { application, pName, state -> }
                instances["asap_demo_app"] = instance
            } else {
                instances["asap_demo_app"]?.initialize(this@MainActivity) { application, pName, state -> }
            }
        }

        PlatformRegistry.getInstance("asap_demo_app")?.platformManager = AsapPlatformMethodExecutor()
        enableEdgeToEdge()
        setContent {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                a_2.k("asap_demo_app")
            }
        }
    }
}
