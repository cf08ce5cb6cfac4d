/*
 * Resolves and runs declared methods for one screen of one app. executeMethod looks a method up in
 * the screen map and then the global map, fills in missing inputs from their declared scopes, and
 * hands the completed parameter map to an ActionExecutor. resolveParamValue is the shared lookup
 * for this. It reads a parameter from method arguments or from global, screen, persistent,
 * resource or static sources, and can follow a dot path into that value. It also records where the
 * value came from in an optional ParamBinding. The locale helpers and the file upload helper work
 * through the app manager's component state and context.
 */
package app.action

import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.engine.EngineListener
import app.logic.ParamBinding
import app.action2.loadInputParam
import app.action2.loadInputParamMeta
import app.action3.TriggerModel.TriggerSource
import app.logic.LogicHandler
import app.storage.CacheHandler
import app.action2.ParamUtils
import app.util2.StateHolder
import app.action3.TriggerModel.TriggeredActionType
import com.zoho.desk.platform.proto.api.ZPRestAPI
import com.zoho.desk.platform.proto.appStart.ZPAppStart
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.database.Transaction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.io.FileInputStream
import java.io.FileOutputStream
import android.net.Uri
import com.zoho.desk.platform.proto.type.File
import okio.ByteString

class MethodEngine(
    val methods: Map<String, ZPMethod>,
    val globalMethods: Map<String, ZPMethod>,
    val appId: String,
    val logicHandler: LogicHandler,
    val apiMap: Map<String, ZPRestAPI>,
    // accepted but not kept by the engine
    function: Function1<*, *>?,
    val stateHolder: StateHolder?,
    val dbTransactions: Map<String, Transaction>,
    val screenId: String,
    val listener: EngineListener?,
    val screenName: String
) {
    /**
     * Looked up once during construction; the !! makes construction throw a NullPointerException
     * when no app is registered under appId.
     */
    val appManager: AppManager = AppRegistry.findApp(this.appId)!!
    val localStates = LinkedHashMap<String, MutableStateFlow<TypedValue?>>()
    /**
     * Screen-scoped values keyed by parameter name; a missing key resolves to null and therefore
     * to the parameter's default.
     */
    val screenStates = LinkedHashMap<String, MutableStateFlow<TypedValue?>>()
    val globalStates = appManager.resolvedValues
    val extraStates = LinkedHashMap<String, MutableStateFlow<TypedValue?>>()
    val cacheHandler: CacheHandler = appManager.config
    val callbacks = ScreenCallbacks(this)
    val pendingCalls = LinkedHashMap<String, DbReadStep>()

    /**
     * Returns null when the id is in neither method map. The caller's params map is extended in
     * place with the resolved defaults, so the caller sees them after the call.
     */
    fun executeMethod(methodId: String, params: HashMap<String, TypedValue?>, triggeredBy: TriggerSource): TypedValue? {
        val method = findMethodById(methodId)
        if (method == null) {
            "Method not found: $methodId"
            return null
        }
        "executing method; $methodId with params: $params"
        val defaultValues =
            HashMap<String, TypedValue?>()
        val fold =
            method.inputParams.fold(mutableListOf<String>()) { acc, param -> acc.apply { add(param.name) } }
        "arguments: ${fold.joinToString(",")}"
        // Worked case: inputs a (Method scope, no value_) and b (Global scope). If params holds
        // only a, b is read from globalStates; if params holds only b, the call throws for a.
        method.inputParams.forEach {
            if (!params.keys.contains(it.name)) {
                if (it.scope == ZPScope.Method && it.value_ == null) {
                    throw IllegalArgumentException("Argument '${it.name}' is missing in the method '$methodId' execution parameters.")
                } else {
                    // Defaults are resolved against an empty argument map, so a Method-scoped
                    // input falls back to its value_, while other scopes read their own sources.
                    defaultValues[it.name] = resolveParamValue(it, emptyMap(), null)
                }
            }
        }
        // Only names absent from params received defaults, so no caller-supplied entry is
        // overwritten.
        params.putAll(defaultValues)

        // The log id is null when there is no listener; the same id goes to the executor and later
        // to archiveMethod so both refer to one log entry.
        val logId = listener?.logMethodStart(methodId, screenName, params, triggeredBy, method.name)
        val executor = ActionExecutor(this, method, params, callbacks, logId)
        // Runs the whole action chain from the method's first action; the chain's result is the
        // method's return value.
        val result = executor.runAction(executor.firstAction)
        "result of the method $methodId is: $result"
        listener?.archiveMethod(logId)
        return result
    }

    suspend fun remove(key: String) = cacheHandler.remove(key)

    suspend fun clearAll() = cacheHandler.clearAll()

    /**
     * Runs the start method with no arguments, so each of its inputs must have a value_ or a scope
     * other than Method, or executeMethod throws.
     */
    fun execute(appStart: ZPAppStart): TypedValue? =
        executeMethod(appStart.onStartMethodId, HashMap(), TriggeredActionType.AppStart)

    /**
     * A screen method shadows a global method with the same id.
     */
    fun findMethodById(methodId: String): ZPMethod? = methods[methodId] ?: globalMethods[methodId]

    /**
     * With a non-empty jsonDotPath, the scope picks a root value and ParamUtils.resolvePath
     * descends into it; without one, the scope's value is used directly. In both cases a null
     * result, or one equal to an empty TypedValue(), falls back to param.value_, which may itself
     * be null.
     */
    fun resolveParamValue(param: ZPInputParam, methodParams: Map<String, TypedValue?>, binding: ParamBinding? = null): TypedValue? {
        val defaultValue = param.value_
        val jsonDotPath = param.jsonDotPath
        if (!jsonDotPath.isNullOrEmpty()) {
            val path = param.jsonDotPath ?: ""
            val value: TypedValue? = when (param.scope) {
                ZPScope.Method -> {
                    // The binding is optional; when one is given, each branch records the name and
                    // scope the root value came from.
                    if (binding != null) {
                        binding.paramName = param.name
                        binding.scope = ZPScope.Method
                    }
                    methodParams[param.name]
                }

                ZPScope.Global -> {
                    if (binding != null) {
                        binding.paramName = param.name
                        binding.scope = ZPScope.Global
                    }
                    globalStates[param.name]?.value
                }

                ZPScope.Screen -> {
                    if (binding != null) {
                        binding.paramName = param.name
                        binding.scope = ZPScope.Screen
                    }
                    screenStates[param.name]?.value
                }

                // Blocks the calling thread until the persistent lookup finishes; the binding is
                // handed to loadInputParamMeta instead of being set here.
                ZPScope.Persistent -> runBlocking(EmptyCoroutineContext) { loadInputParamMeta(param, binding) }
                ZPScope.Resource -> {
                    if (binding != null) {
                        binding.paramName = param.name
                        binding.scope = ZPScope.Resource
                    }
                    stateHolder?.extras?.get(param.name)?.value
                }

                else -> {
                    if (binding != null) {
                        binding.paramName = param.name
                        binding.scope = ZPScope.Static
                    }
                    defaultValue
                }
            }
            // The binding gets the value found at the path before any fallback, so it can hold
            // null while the method still returns the default.
            val resolved = value?.let { ParamUtils.resolvePath(it, path, methodParams) }
            if (binding != null) {
                binding.value = resolved
            }
            // Example: a Screen parameter with a path but no screen state gives a null root and a
            // null resolved value, so value_ is returned.
            return if (resolved != null && resolved != TypedValue()) resolved else defaultValue
        }
        val value: TypedValue? = when (param.scope) {
            ZPScope.Global -> {
                val state = globalStates[param.name]
                if (binding != null) {
                    binding.value = state?.value
                    binding.scope = ZPScope.Global
                    binding.paramName = param.name
                }
                globalStates[param.name]?.value
            }

            ZPScope.Screen -> {
                if (binding != null) {
                    binding.value = screenStates[param.name]?.value
                    binding.scope = ZPScope.Screen
                    binding.paramName = param.name
                }
                screenStates[param.name]?.value
            }

            // Same blocking load as the path case, but through loadInputParam.
            ZPScope.Persistent -> runBlocking(EmptyCoroutineContext) { loadInputParam(param, binding) }
            ZPScope.Resource -> {
                var resolved = stateHolder?.extras?.get(param.name)?.value
                // falls back to a font id, then to a theme color
                if (resolved == null) {
                    val fontStore = appManager.componentState().fontResources
                    // A name registered as a font resolves to a TypedValue built from the name
                    // itself. Otherwise a theme color with that name is tried, and a missing or
                    // default ZPThemeColor leaves the result null.
                    resolved = TypedValue(param.name)
                    if (!fontStore.fonts.containsKey(param.name)) {
                        resolved = null
                    }
                    if (resolved == null) {
                        val color = TypedValue(colorValue = appManager.componentState().themeResources.colors.value[param.name])
                        resolved = if (color.colorValue != null && color.colorValue != ZPThemeColor()) color else null
                    }
                }
                if (binding != null) {
                    binding.value = resolved
                    binding.scope = ZPScope.Resource
                    binding.paramName = param.name
                }
                resolved
            }

            // Static is the only branch that sets no paramName on the binding.
            ZPScope.Static -> {
                if (binding != null) {
                    binding.value = param.value_
                    binding.scope = ZPScope.Static
                }
                param.value_
            }

            else -> {
                val methodValue = methodParams[param.name]
                if (binding != null) {
                    binding.value = methodValue
                    binding.paramName = param.name
                    binding.scope = ZPScope.Method
                }
                methodParams[param.name] ?: defaultValue
            }
        }
        // An argument equal to an empty TypedValue() also counts as unset, so value_ takes its
        // place.
        return if (value != null && value != TypedValue()) value else defaultValue
    }

    /**
     * One ParamBinding is appended per argument, in list order, even when param_ is null; in that
     * case the result entry is null. A repeated argumentName keeps the last value in the result
     * but adds a binding each time.
     */
    fun resolveArguments(
        arguments: List<ZPArgument>,
        methodParams: HashMap<String, TypedValue?>,
        bindings: ArrayList<ParamBinding>
    ): HashMap<String, TypedValue?> {
        val result = HashMap<String, TypedValue?>()
        for (argument in arguments) {
            val binding = ParamBinding(argument.argumentName, null, null, null)
            bindings.add(binding)
            val value = argument.param_?.let { resolveParamValue(it, methodParams, binding) }
            result[argument.argumentName] = value
        }
        return result
    }

    // Locale lambdas of the system methods (SettingsValueLambda's two ids): the locale string, empty
    // when unset, and a Locale defaulting to the device locale.
    fun getLocale(): TypedValue =
        TypedValue(stringValue = appManager.componentState().localeManager.localeState.value ?: "")

    fun currentLocale(): Locale = appManager.componentState().localeManager.let { mgr ->
        return@let mgr.toLocale(mgr.localeState.value) ?: Locale.getDefault()
    }

    fun setLocale(locale: String?): String? = appManager.componentState().localeManager.setLocale(locale)

    /**
     * Prepares a local file and hands its bytes to the upload callback (FileLambda's file mode).
     */
    fun copyFileToCache(file: File, onUploadCallback: (ByteArray) -> Unit) {
                val context = appManager.requireContext()
                // A value equal to ByteString.EMPTY counts as absent, so the file is opened
                // from its path instead.
                val value = file.value_.takeIf { it != ByteString.EMPTY }
                val localFile: java.io.File
                if (value != null) {
                    // Content URI: copy it into the cache directory first
                    val inputStream = context.contentResolver.openInputStream(Uri.parse(value.utf8()))
                        ?: throw IllegalArgumentException("Unable to open URI")
                    // The copy is named after file.fileName inside the cache directory, so a later
                    // copy with the same name overwrites it.
                    localFile = java.io.File(context.cacheDir, file.fileName)
                    // use closes both streams even if the copy throws; 8192 is the copy buffer
                    // size in bytes.
                    inputStream.use { input ->
                        FileOutputStream(localFile).use { output -> input.copyTo(output, 8192) }
                    }
                } else {
                    // Without inline bytes, fileName and filePath are joined into a path. mkdirs
                    // creates only the parent directories, so FileInputStream below throws
                    // FileNotFoundException if the file itself is absent.
                    localFile = java.io.File(ParamUtils.joinFilePath(file.fileName, file.filePath))
                    localFile.parentFile?.mkdirs()
                }
                // The whole file is read into one byte array before the callback runs, and the
                // stream is closed after the callback returns.
                FileInputStream(localFile).use { onUploadCallback.invoke(it.readBytes()) }
    }
}
