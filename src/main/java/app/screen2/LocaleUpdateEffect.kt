/*
 * Runs as a suspend effect that reacts to locale changes: when the remembered locale differs from
 * the current one, it stores the new value and runs the action's method with the locale as its
 * "$locale" argument.
 */
package app.screen2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.action3.TriggerModel.TriggeredActionType
import com.zoho.desk.platform.proto.screen.ZPScreenAction
import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.coroutines.CoroutineScope

class LocaleUpdateEffect(
    private val localeState: MutableState<String?>,
    private val viewModel: ScreenViewModel,
    private val action: ZPScreenAction,
    private val currentLocale: State<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Comparing first means a repeated run with an unchanged locale does not call the method
        // again.
        if (localeState.value != currentLocale.value) {
            localeState.value = currentLocale.value

            viewModel.stateManager.value.executeMethod(
                action.methodId,
                hashMapOf("\$locale" to TypedValue(stringValue = currentLocale.value ?: "")),
                TriggeredActionType.Unknown
            )
        }
    }
}
