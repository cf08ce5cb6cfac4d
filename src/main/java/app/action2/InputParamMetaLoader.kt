package app.action2

import kotlinx.coroutines.flow.first
import app.logic.ParamBinding
import app.action.MethodEngine
import app.storage.KeyValueStore
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope

suspend fun MethodEngine.loadInputParamMeta(
    inputParam: ZPInputParam,
    target: ParamBinding?,
): TypedValue? {
    val name = inputParam.name
    // The cast throws ClassCastException unless cacheHandler is a KeyValueStore. The value is still
    // loaded and returned, though the target never stores it.
    val loaded = (cacheHandler as KeyValueStore).observe(name).first()
    // Only the name and scope are bound here; the value is left untouched
    if (target != null) {
        target.paramName = inputParam.name
        target.scope = ZPScope.Persistent
    }
    return loaded
}
