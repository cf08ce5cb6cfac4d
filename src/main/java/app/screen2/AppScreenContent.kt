package app.screen2

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.chat.task.AppRegistry
import app.platform.session.AppLogicHandler
import app.platform.session.AppViewModel
import app.screen.ItemContent
import com.zoho.desk.platform.proto.app.ZPApp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.jvm.internal.Ref

/**
 * One screen of the app (the composable AppContentLambda restarts): the item of its layout's
 * container segment, with the screen's methods run by a MethodEngine of its own. A screen id
 * that matches nothing, or a screen without a normal layout, draws nothing.
 */
@Composable
internal fun AppScreenContent(
    app: ZPApp,
    screenId: String,
    bundle: Bundle?,
    state: MutableSharedFlow<Any?>,
    tag: String,
    viewModel: AppViewModel
) {
    val screen = remember(app, screenId) { app.screens.firstOrNull { it.screenId == screenId } } ?: return
    val normalScreen = screen.normalScreen ?: return
    val item = normalScreen.layout?.container?.containerSegment?.item ?: return
    val engine = remember(app, screenId) {
        val engineRef = Ref.ObjectRef<MethodEngine?>()
        MethodEngine(
            methods = normalScreen.method,
            globalMethods = app.methods?.method ?: emptyMap(),
            appId = app.appId,
            logicHandler = AppLogicHandler(viewModel, engineRef),
            apiMap = app.apis,
            function = null,
            stateHolder = null,
            dbTransactions = app.database?.transactions ?: emptyMap(),
            screenId = screenId,
            listener = AppRegistry.findApp(app.appId)?.engineListener,
            screenName = screen.name
        ).also { engineRef.element = it }
    }
    Surface(Modifier.fillMaxSize()) {
        ItemContent(Modifier, item, engine)
    }
}
