package app.screen2

import androidx.lifecycle.ViewModel
import app.action.MethodEngine
import app.chat.task.AppRegistry
import app.platform.session.AppLogicHandler
import app.platform.session.AppViewModel
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.screen.ZPScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

/**
 * The new engine's view model of one screen of the app (exists nowhere in the first commit; written
 * from its callers): the screen's definition, its state manager (the MethodEngine the screen's
 * methods run on, with the app's view model as logic handler) and the event channel the screen's
 * toasts go to. What the app's view model holds (navigation, OS actions, theme) is reached there.
 */
class ScreenViewModel internal constructor(
    val app: ZPApp,
    val screenId: String,
    appViewModel: AppViewModel
) : ViewModel() {

    var screen: ZPScreen = app.screens.first { it.screenId == screenId }

    val stateManager: MutableStateFlow<MethodEngine>

    val eventChannel = MutableSharedFlow<Any?>()

    init {
        val engineRef = Ref.ObjectRef<MethodEngine?>()
        stateManager = MutableStateFlow(MethodEngine(
            methods = screen.normalScreen?.method ?: screen.drawerScreen?.method ?: emptyMap(),
            globalMethods = app.methods?.method ?: emptyMap(),
            appId = app.appId,
            logicHandler = AppLogicHandler(appViewModel, engineRef, this),
            apiMap = app.apis,
            function = null,
            stateHolder = null,
            dbTransactions = app.database?.transactions ?: emptyMap(),
            screenId = screenId,
            listener = AppRegistry.findApp(app.appId)?.engineListener,
            screenName = screen.name
        ).also { engineRef.element = it })
    }
}
