package app.platform.session

import android.content.res.AssetManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.MethodEngine
import app.adapter.TaggedHolder
import app.callbacks.ArticleListCallback
import app.chat.task.AppRegistry
import app.chat.task.PlatformKeys
import app.crypto.keys.ComposerEmpty
import app.crypto.keys.ComposerUtils
import app.platform.actions.PlatformActionHandler
import com.zoho.bm.wms.TabIntentHolder
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class AppViewModel(
    private val appId: String,
    cachePath: String,
    encryptionKey: String?,
    assetManager: AssetManager,
    val appName: String?,
    val extras: HashMap<String, Any?>,
    val wmsSession: TabIntentHolder
) : ViewModel() {
    
    /**
     * This is null when no app is registered under appId, and every use below is null-safe, so the
     * states then keep their defaults.
     */
    private val sessionHolder = AppRegistry.findApp(appId)

    val appState = ComposerUtils.mutableStateOf<Any?>(null, ComposerEmpty.INSTANCE)
    /**
     * Starts from the encryptionKey passed in.
     */
    val serviceState = ComposerUtils.mutableStateOf<String?>(encryptionKey, ComposerEmpty.INSTANCE)
    
    val dataState = ComposerUtils.mutableStateOf<Any?>(null, ComposerEmpty.INSTANCE)
    val errorState = ComposerUtils.mutableStateOf<Any?>(null, ComposerEmpty.INSTANCE)

    val themeState = ComposerUtils.mutableStateOf(ZPlatformTheme.default_, ComposerEmpty.INSTANCE)
    val themeModeState = ComposerUtils.mutableStateOf(ZPThemeMode.System, ComposerEmpty.INSTANCE)
    val fontState = ComposerUtils.mutableStateOf(ZPlatformFont.default_, ComposerEmpty.INSTANCE)

    val events = MutableSharedFlow<Any?>()

    init {
        // Collection runs until viewModelScope is cancelled.
        viewModelScope.launch {
            sessionHolder?.statusFlow?.collect(PlatformActionHandler(this@AppViewModel, 1))
        }
    }

    fun loadApp(app: ZPApp) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each collector needs its own launch, because collectLatest suspends until its flow
            // ends.
            launch {
                sessionHolder?.sharedPrefs?.observeAs(ZPlatformTheme::class.java, PlatformKeys.buildThemeKey(appId))?.collectLatest { themeState.value = it ?: ZPlatformTheme.default_ }
            }
            launch {
                // A null stored mode falls back to System, and an unknown name makes valueOf throw
                // IllegalArgumentException.
                sessionHolder?.sharedPrefs?.observeAs(String::class.java, PlatformKeys.buildThemeModeKey(appId))?.collectLatest { themeModeState.value = it?.let { ZPThemeMode.valueOf(it) } ?: ZPThemeMode.System }
            }
            launch {
                sessionHolder?.sharedPrefs?.observeAs(ZPlatformFont::class.java, PlatformKeys.buildFontKey(appId))?.collectLatest { fontState.value = it ?: ZPlatformFont.default_ }
            }
        }

        app.apis

        // The engine is put into tempRef only after construction, so bridge must not read it
        // before then.
        val tempRef = Ref.ObjectRef<MethodEngine?>()
        val bridge = TaggedHolder(this@AppViewModel, tempRef)

        // Without appStart no engine runs, but the preference collectors above are already
        // started.
        val appStart = app.appStart ?: return

        val engine = MethodEngine(
            methods = appStart.onStartMethod,
            globalMethods = app.methods?.method ?: emptyMap(),
            appId = appId,
            logicHandler = bridge,
            apiMap = app.apis,
            function = CategoriesFetchFailureCallback.INSTANCE,
            stateHolder = sessionHolder?.platform()?.storage,
            dbTransactions = app.database?.transactions ?: emptyMap(),
            screenId = "",
            listener = sessionHolder?.extension,
            screenName = "APP_START"
        ).also { tempRef.element = it }

        // The completion handler runs whether execute finishes, fails or is cancelled.
        viewModelScope.launch(Dispatchers.IO) { engine.execute(appStart) }.invokeOnCompletion(ArticleListCallback(22, this, engine))
    }
}
