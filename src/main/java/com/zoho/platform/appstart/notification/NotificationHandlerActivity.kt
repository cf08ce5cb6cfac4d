/*
 * Decodes the navigation argument extras from JSON into PayloadMessage and turns each into a
 * TypedValue under "$message" or "$data". It then renders PlatformApp with the method id. Without
 * an APP_ID extra, no content is set at all.
 */
package com.zoho.platform.appstart.notification

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.Text
import app.chat.task.AppRegistry
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.platform.appstart.PlatformApp
import payload.PayloadCodec
import payload.PayloadMessage
import app.text.compose.TextHelper

/**
 * Host activity that opens the app named by the notification's APP_ID extra, passing along the
 * navigation method and the message and data arguments from the intent.
 */
class NotificationHandlerActivity: ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.getStringExtra("APP_ID")?.let { appId ->

            val methodId = intent?.getStringExtra("EXTRA_NAVIGATION_METHOD_ID")
            val navigationMessageArguments = intent?.getStringExtra("EXTRA_NAVIGATION_MESSAGE_ARGUMENTS")
            val navigationDataArguments = intent?.getStringExtra("EXTRA_NAVIGATION_DATA_ARGUMENTS")

            val argument = HashMap<String, TypedValue>().apply {

                navigationMessageArguments?.let {
                    // An extra that does not decode as a PayloadMessage throws here, out of
                    // onCreate.
                    put("\$message", TextHelper.structToTypedValue(it.decodeFromString()))
                }

                navigationDataArguments?.let {
                    // A missing extra leaves its key out of the argument map.
                    put("\$data", TextHelper.structToTypedValue(it.decodeFromString()))
                }
            }

            AppRegistry.findApp(appId)
            enableEdgeToEdge()
            setContent {
                // A blank app id shows the error text instead of opening the app.
                if(!appId.isBlank()) {
                    PlatformApp(appId, null, null, methodId, argument, null)
                } else {
                    Text("Unable to open notification: missing app id.")
                }
            }
        }
    }

    /**
     * Decodes with the shared PayloadCodec.json configuration.
     */
    private fun String.decodeFromString(): PayloadMessage =
        PayloadCodec.json.decodeFromString(PayloadMessage.serializer(), this)
}
