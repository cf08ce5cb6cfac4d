package app.screen2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.MethodEngine
import app.chat.task.AppRegistry
import app.platform.session.AppLogicHandler
import app.platform.session.AppViewModel
import app.screen.engineViewState
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

/**
 * The engine's view model of one screen of the app: the screen's definition, its state manager (the MethodEngine the screen's
 * methods run on, with the app's view model as logic handler), the event channel the screen's
 * toasts go to and the controllers of its shown bottom sheets. What the app's view model holds
 * (navigation, OS actions, theme) is reached there.
 */
class ScreenViewModel internal constructor(
    val app: ZPApp,
    val screenId: String,
    appViewModel: AppViewModel
) : ViewModel() {

    var screen: ZPScreen = app.screens.first { it.screenId == screenId }

    val stateManager: MutableStateFlow<MethodEngine>

    val eventChannel = MutableSharedFlow<Any?>()

    /** The layout's shown bottom sheets, the last on top (removeItemById takes a hidden one out). */
    val bottomSheetsState = MutableStateFlow<List<BottomSheetController>>(emptyList())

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

    /** A param bound over this screen's engine as its items' holders bind it (engineViewState). */
    fun getStateVariable(variable: CardItem): ParamValue =
        engineViewState(ZPItem(), stateManager.value, viewModelScope, emptyMap()).getStateVariable(variable)
}
