package actions

import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.chat.task.AppManager
import app.platform.session.IgnoreArgLambda
import com.zoho.desk.platform.proto.type.TypedValue as ProtoTypedValue
import kotlin.jvm.internal.Ref

/**
 * Runs one of the app's global methods outside any screen (a notification action), on the
 * app's instance. Its logic handler is
 * [BackgroundLogicHandler].
 */
@Throws(Exception::class)
fun AppManager.invokeMethod(
    methodId: String,
    parent: HashMap<String, ProtoTypedValue?>?
): ProtoTypedValue? {
    val methods =
        currentApp?.let {
            val methodRef = it.methods
            methodRef?.method
        }
    val method = methods?.get(methodId)

    val apis = currentApp?.apis ?: emptyMap()
    // Filled in once the engine exists, so the callback can reach it.
    val engineRef = Ref.ObjectRef<MethodEngine?>()

    // When the id is not found, the error depends on the map. A map with entries gives
    // NoSuchMethodException listing the known ids. A null or empty map gives a plain
    // Exception.
    if (method == null) {
        if (!methods.isNullOrEmpty()) {
            throw NoSuchMethodException("Requested Method $methodId, Found methods ${methods.keys}")
        }
        throw Exception("No methods found in the app")
    }

    val engine = MethodEngine(
        hashMapOf(methodId to method),
        methods,
        currentApp?.appId.orEmpty(),
        BackgroundLogicHandler(this, engineRef),
        apis,
        IgnoreArgLambda.ANONYMOUS_PARAM,
        null,
        currentApp?.database?.transactions ?: emptyMap(),
        "",
        engineListener,
        "Global"
    )
    // The callback handler was built with engineRef before the engine existed. It must be
    // filled in here, before execute(), so callbacks fired during execution can reach the
    // engine.
    engineRef.element = engine
    return engine.executeMethod(methodId, parent ?: HashMap(), TriggeredActionType.Unknown)
}
