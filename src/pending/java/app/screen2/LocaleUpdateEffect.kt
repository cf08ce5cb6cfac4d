package app.screen2

import app.crypto.keys.BindUtils
import com.zoho.desk.platform.proto.screen.ZPScreenAction
import com.zoho.desk.platform.proto.type.TypedValue

class LocaleUpdateEffect(
    private val localeState: BindUtils.MutableState,
    private val viewModel: ScreenViewModel,
    private val action: ZPScreenAction,
    private val currentLocale: BindUtils.MutableState
) : SuspendFunction() {

    override suspend fun invoke(scope: ActionScope) {
        // The new locale is stored before the method runs. A rerun with an unchanged locale
        // therefore does nothing, and the method runs once per change.
        if (localeState.value != currentLocale.value) {
            localeState.value = currentLocale.value

            viewModel.stateManager.value.executeMethod(
                action.methodId,
                hashMapOf("\$locale" to TypedValue(currentLocale.value ?: "")),
                TriggeredActionType.LOCALE_CHANGE
            )
        }
    }
}
