/*
 * Fetches the first value that the engine's cache store emits for the input parameter's name. When
 * a binding is given, it also fills the binding with that value, the name and Persistent scope.
 */
package app.action2

import kotlinx.coroutines.flow.first
import app.logic.ParamBinding
import app.action.MethodEngine
import app.storage.KeyValueStore
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope

suspend fun MethodEngine.loadInputParam(
    inputParam: ZPInputParam,
    target: ParamBinding?,
): TypedValue? {
    val name = inputParam.name
    // Throws ClassCastException unless cacheHandler is a KeyValueStore.
    val loaded = (cacheHandler as KeyValueStore).observe(name).first()

    if (target != null) {
        // Unlike loadInputParamMeta, this also binds the loaded value itself.
        target.value = loaded
        target.paramName = inputParam.name
        target.scope = ZPScope.Persistent
    }
    return loaded
}
