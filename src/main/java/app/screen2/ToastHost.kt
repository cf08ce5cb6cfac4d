package app.screen2

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

/**
 * The toasts of a screen's show-toast actions: ShowToastAction puts each on the screen
 * view model's eventChannel, and this shows it, long or short as ToastDurationSwitch maps its duration.
 */
@Composable
internal fun ToastHost(model: ScreenViewModel) {
    val context = LocalContext.current
    LaunchedEffect(model) {
        model.eventChannel.collect { event ->
            if (event is ToastMessage) {
                val length = when (ToastDurationSwitch.`$SwitchMap$com$zoho$desk$platform$proto$businessLogic$ShowToast$ZPToastDuration`[event.duration.ordinal]) {
                    2 -> Toast.LENGTH_LONG
                    else -> Toast.LENGTH_SHORT
                }
                Toast.makeText(context, event.message, length).show()
            }
        }
    }
}
