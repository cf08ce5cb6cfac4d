package app.screen2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.zoho.desk.platform.proto.screen.ZPScreenAction

/**
 * A screen's onLocaleChanged action (over the app's locale): its method runs with "$locale" when the
 * app's locale changes, not on the first composition.
 */
@Composable
internal fun LocaleChangeEffect(screenViewModel: ScreenViewModel, action: ZPScreenAction) {
    val currentLocale = screenViewModel.stateManager.value.appManager.componentState().localeManager.localeState.collectAsState()
    val handledLocale = remember(action.methodId) { mutableStateOf(currentLocale.value) }
    LaunchedEffect(action.methodId, currentLocale.value) {
        LocaleUpdateEffect(handledLocale, screenViewModel, action, currentLocale).invoke(this)
    }
}
