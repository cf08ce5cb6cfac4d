/*
 * Keeps one app's runtime state: the decoded ZPApp, a state flow per screen, flows for global
 * values, DataStore-backed config and a replaying download status. initialize must run first,
 * since requireContext throws until an activity is set, and the lazy stores, setApp and
 * componentState all depend on it. loadApp decodes a stream and passes the app to setApp. It then
 * gives every screen a flow and writes the app start, navigation graph and each screen to
 * filesDir.
 */
package app.chat.task

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.preferencesDataStore
import app.action3.ActionLogger
import app.engine.EngineListener
import app.storage.CacheHandler
import app.storage.KeyValueStore
import androidx.activity.ComponentActivity
import com.zoho.desk.asap.platform.AsapPlatformMethodExecutor
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.platform.base.manager.DownloadStatus
import com.zoho.platform.base.notification.Notification
import database.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * The preferencesDataStore delegates stay at top level so each file name maps to one DataStore;
 * the lazy holders below call getValue on them by hand.
 */
private val dataStore = preferencesDataStore("asap_demo_app")
private val notificationDataStore = preferencesDataStore("asap_demo_app_Notification")

class AppManager {

    var notification: Notification? = null
    // Lazy, so it is first read in initialize after activity is set; reading it any earlier throws
    // from requireContext.
    private val notificationConfig by lazy { KeyValueStore(notificationDataStore.getValue(requireContext(), ::notificationDataStore)) }
    var currentApp: ZPApp? = null
    // The engine's tests run it on plain activities.
    var activity: ComponentActivity? = null

    var platformManager: PlatformState? = null

    var databaseManager: DatabaseHelper? = null

    var profileInstaller: ((Any?, Any?, Any?) -> Unit)? = null

    var methodExecutor: AsapPlatformMethodExecutor? = null

    fun requireContext(): Context = activity
        ?: throw IllegalStateException("AppSDK not initialized. Call initialize() first.")

    val valueCache = HashMap<String, Any?>()
    val limit = 20
    val enabled = true

    // defaultValues keeps a null default as null, while resolvedValues needs a value and starts
    // such keys at an empty TypedValue.
    val defaultValues = LinkedHashMap<String, TypedValue?>()
    val resolvedValues = LinkedHashMap<String, MutableStateFlow<TypedValue>>()

    private val configHolder by lazy {
        KeyValueStore(dataStore.getValue(requireContext(), ::dataStore))
    }
    val config: CacheHandler get() = configHolder

    // ── Download progress flow ────────────────────────────────────────────────

    internal val statusFlow = MutableSharedFlow<DownloadStatus>(replay = 1)
    internal val screenFlows = LinkedHashMap<String, MutableStateFlow<ZPScreen>>()

    // With replay = 1, tryEmit succeeds even with no collectors, so the first collector
    // immediately sees NOT_STARTED.
    init {
        statusFlow.tryEmit(DownloadStatus.NOT_STARTED)
    }

    // A fresh instance is built reflectively; null when that fails or it is no EngineListener.
    val engineListener: EngineListener? = try {
        ActionLogger.javaClass.getDeclaredConstructor().newInstance() as? EngineListener
    } catch (e: Exception) {
        null
    }

    // setApp runs before the screen loop, so its emits reach only screens that already had flows;
    // the loop then adds flows for new ids, and StateFlow drops an emit equal to its current
    // value.
    @Throws(IOException::class)
    fun loadApp(context: Context, stream: InputStream) {
        val app = ZPApp.ADAPTER.decode(stream)
        setApp(app)
        for (screen in app.screens) {
            val screenId = screen.screenId
            if (screenFlows[screenId] == null) {
                screenFlows[screenId] = MutableStateFlow(screen)
            }
            val flow = screenFlows[screen.screenId]
            CoroutineScope(Dispatchers.IO).launch {
                flow?.emit(screen)
            }
        }
        val appStart = app.appStart
        if (appStart != null) {
            // writeFile logs and swallows IOException, so one failed write does not stop the rest;
            // a screen with id home is written as asap_demo_app_home.bin.
            writeFile("asap_demo_app_app_start.bin", context.filesDir.absolutePath, appStart.encode())
        }
        val navigationGraph = app.navigationGraph
        if (navigationGraph != null) {
            writeFile("asap_demo_app_navigation.bin", context.filesDir.absolutePath, navigationGraph.encode())
        }
        for (screen in app.screens) {
            writeFile("asap_demo_app_${screen.screenId}.bin", context.filesDir.absolutePath, screen.encode())
        }
    }

    fun componentState(): PlatformState =
        platformManager ?: PlatformState(currentApp ?: ZPApp(), config).also { platformManager = it }

    // activity is stored before anything reads requireContext. A Notification failure is only
    // logged and leaves notification as it was; screen flows and global values from an earlier app
    // stay.
    fun initialize(activity: ComponentActivity, profileInstaller: (Any?, Any?, Any?) -> Unit) {
        currentApp = null
        this.activity = activity
        this.profileInstaller = profileInstaller
        runCatching {
            notification = Notification(notificationConfig)
        }.onFailure {
            Log.e("AppSDK", "Notification initialization failed", it)
        }
        // Empty the temporary API directory.
        val tempFiles = File(requireContext().filesDir, "asap_demo_app/api_temp").listFiles() ?: emptyArray()
        for (file in tempFiles) {
            deleteRecursive(file)
        }
        CoroutineScope(Dispatchers.IO).launch {
            statusFlow.emit(DownloadStatus.NOT_STARTED)
        }
    }

    fun setApp(zApp: ZPApp) {
        currentApp = zApp
        for (screen in zApp.screens) {
            val flow = screenFlows[screen.screenId]
            CoroutineScope(Dispatchers.IO).launch {
                flow?.emit(screen)
            }
        }
        platformManager = PlatformState(zApp, config)
        val database = zApp.database
        if (database != null) {
            // When the new app has no database, the helper from an earlier app is left in place.
            databaseManager = DatabaseHelper(requireContext(), database)
        }
        // Constants are filled before variables, so a variable sharing a constant's key wins; each
        // key gets a new flow, so collectors of the old one see no later values.
        for (key in zApp.resources?.globalConstant?.keys.orEmpty()) {
            val defaultValue = zApp.resources?.globalConstant?.get(key)?.defaultValue
            defaultValues[key] = defaultValue
            resolvedValues[key] = MutableStateFlow(defaultValue ?: TypedValue())
        }
        for (key in zApp.resources?.globalVariable?.keys.orEmpty()) {
            val defaultValue = zApp.resources?.globalVariable?.get(key)?.defaultValue
            defaultValues[key] = defaultValue
            resolvedValues[key] = MutableStateFlow(defaultValue ?: TypedValue())
        }
    }

    companion object {
        @JvmStatic
        fun deleteRecursive(file: File?) {
            if (file == null) {
                return
            }
            if (file.isDirectory) {
                for (child in file.listFiles() ?: emptyArray()) {
                    deleteRecursive(child)
                }
            }
            file.delete()
        }

        @JvmStatic
        fun writeFile(fileName: String, directory: String, bytes: ByteArray) {
            try {
                FileOutputStream(File(directory, fileName)).use { it.write(bytes) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
