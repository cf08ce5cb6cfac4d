package app.platform.session

import android.content.res.AssetManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.MethodEngine
import app.action2.TtsController
import app.action3.TriggerModel.TriggeredActionType
import app.platform.actions.OsActionHandler
import app.chat.task.AppRegistry
import app.chat.task.PlatformKeys
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.platform.businesslogic.handler.data.ZPOsAction
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class AppViewModel(
    val appId: String,
    cachePath: String,
    encryptionKey: String?,
    assetManager: AssetManager,
    val appName: String?,
    val extras: HashMap<String, Any?>,
    val wmsSession: PlatformSession
) : ViewModel() {
    
    /**
     * This is null when no app is registered under appId, and every use below is null-safe, so the
     * states then keep their defaults.
     */
    val sessionHolder = AppRegistry.findApp(appId)

    val appState = mutableStateOf<Any?>(null, structuralEqualityPolicy())
    /**
     * Starts from the encryptionKey passed in.
     */
    val serviceState = mutableStateOf<String?>(encryptionKey, structuralEqualityPolicy())
    
    val dataState = mutableStateOf<Any?>(null, structuralEqualityPolicy())
    val errorState = mutableStateOf<Any?>(null, structuralEqualityPolicy())

    val themeState = mutableStateOf(ZPlatformTheme.default, structuralEqualityPolicy())
    val themeModeState = mutableStateOf(ZPThemeMode.System, structuralEqualityPolicy())
    val fontState = mutableStateOf(ZPlatformFont.default, structuralEqualityPolicy())

    val events = MutableSharedFlow<Any?>()

    // The view actions the engine sends (AppLogicHandler.performViewAction); each list follows those for its key.
    val viewActions = MutableSharedFlow<app.viewaction.Binding>(extraBufferCapacity = 64)

    // Where the engine's navigate action points (AppLogicHandler.navigate); AppContent follows it.
    val navigationIdState = mutableStateOf<String?>(null, structuralEqualityPolicy())
    val startDestinationState = mutableStateOf<String?>(null, structuralEqualityPolicy())
    val navigationArgsState = mutableStateOf<Map<String, Any?>?>(null, structuralEqualityPolicy())
    // The engine's back request (AppLogicHandler.navigateBack), taken by AppContent; and the subscribers that
    // wait for a screen's result (AppLogicHandler.subscribe / setResult), by key.
    val navigateBackState = mutableStateOf<String?>(null, structuralEqualityPolicy())
    val subscriptions = java.util.concurrent.ConcurrentHashMap<String, app.action.SubscriptionCallback>()
    // The engine's toggle-drawer request (AppLogicHandler.triggerAction / closeDrawer); a drawer screen follows it.
    val drawerOpenState = mutableStateOf<Boolean?>(null, structuralEqualityPolicy())
    // The engine's bottom-sheet request (AppLogicHandler.handleBottomSheet: the sheet's key and its open,
    // toggle or close) and toggle-alert request (the dialog's key, shown or not); the screen whose layout
    // holds the key takes it (SheetsAndDialogs).
    val bottomSheetState = mutableStateOf<Pair<String, Any>?>(null, structuralEqualityPolicy())
    val alertDialogState = mutableStateOf<Pair<String?, Boolean>?>(null, structuralEqualityPolicy())
    // The engine's system-picker requests (AppLogicHandler.showSystemPicker), each with the engine that
    // asked; that engine's screen launches the picker (SystemPickerHost).
    val systemPickerRequests = MutableSharedFlow<Pair<MethodEngine?, app.ui.binding.SystemPickerRequest>>(extraBufferCapacity = 8)

    private var osActionHandler: OsActionHandler? = null

    // The shown screen's notification permission requester (NotificationPermissionHost); without one the
    // permission counts as granted.
    var permissionRequester: com.zoho.platform.businesslogic.handler.NotificationPermissionRequester? = null

    /**
     * The handler of the OS actions the engine dispatches (AppLogicHandler.dispatch), made once.
     * A speech session's events run the method their action names on the app's engine, and so does the
     * notification registration's authentication method.
     */
    fun osActions(engineRef: Ref.ObjectRef<MethodEngine?>): OsActionHandler = osActionHandler ?: OsActionHandler(sessionHolder?.activity, lazy {
        TtsController(sessionHolder!!.requireContext(), appId, sessionHolder.config) { event ->
            viewModelScope.launch(Dispatchers.IO) { engineRef.element?.executeMethod(event.methodId, HashMap(), TriggeredActionType.Unknown) }
        }
    }, appId) { methodId, params -> engineRef.element?.executeMethod(methodId, HashMap<String, TypedValue?>(params), TriggeredActionType.Unknown) }
        .also { osActionHandler = it }

    // Share, open-url, speech and the other OS actions run on the main thread.
    fun dispatchOsAction(action: ZPOsAction, engineRef: Ref.ObjectRef<MethodEngine?>) {
        viewModelScope.launch(Dispatchers.Main) { osActions(engineRef).also { it.permissionRequester = permissionRequester }.handleOsAction(action) }
    }

    init {
        // Collection runs until viewModelScope is cancelled.
        viewModelScope.launch {
            sessionHolder?.statusFlow?.collect(AppStatusCollector(this@AppViewModel))
        }
    }

    fun loadApp(app: ZPApp) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each collector needs its own launch, because collectLatest suspends until its flow
            // ends.
            launch {
                sessionHolder?.config?.observeAs(ZPlatformTheme::class.java, PlatformKeys.buildThemeKey(appId))?.collectLatest { themeState.value = it ?: ZPlatformTheme.default }
            }
            launch {
                // A null stored mode falls back to System, and an unknown name makes valueOf throw
                // IllegalArgumentException.
                sessionHolder?.config?.observeAs(String::class.java, PlatformKeys.buildThemeModeKey(appId))?.collectLatest { themeModeState.value = it?.let { ZPThemeMode.valueOf(it) } ?: ZPThemeMode.System }
            }
            launch {
                sessionHolder?.config?.observeAs(ZPlatformFont::class.java, PlatformKeys.buildFontKey(appId))?.collectLatest { fontState.value = it ?: ZPlatformFont.default }
            }
        }

        app.apis

        // The engine is put into tempRef only after construction, so bridge must not read it
        // before then.
        val tempRef = Ref.ObjectRef<MethodEngine?>()
        val bridge = AppLogicHandler(this@AppViewModel, tempRef)

        // Without appStart no engine runs, but the preference collectors above are already
        // started.
        val appStart = app.appStart ?: return

        val engine = MethodEngine(
            methods = appStart.onStartMethod,
            globalMethods = app.methods?.method ?: emptyMap(),
            appId = appId,
            logicHandler = bridge,
            apiMap = app.apis,
            function = null,
            stateHolder = null,
            dbTransactions = app.database?.transactions ?: emptyMap(),
            screenId = "",
            listener = sessionHolder?.engineListener,
            screenName = "APP_START"
        ).also { tempRef.element = it }

        // Once the start is done and its navigation taken (AppContent), the method the app was opened with (a notification's)
        // runs with its arguments.
        viewModelScope.launch(Dispatchers.IO) { engine.execute(appStart); snapshotFlow { navigationIdState.value }.first { it == null } }.invokeOnCompletion { failure ->
            val methodId = appName
            @Suppress("UNCHECKED_CAST")
            if (failure == null && !methodId.isNullOrBlank()) engine.executeMethod(methodId, HashMap(extras as Map<String, TypedValue?>), TriggeredActionType.Unknown)
        }
    }
}
