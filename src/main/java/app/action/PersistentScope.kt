package app.action

import app.logic.ParamBinding
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.coroutines.flow.first

suspend fun ZPInputParam.loadFromDatabase(engine: MethodEngine, binding: ParamBinding?): TypedValue? {
    val value = engine.cacheHandler.observe(name).first()
    if (binding != null) {
        binding.paramName = name
        binding.scope = ZPScope.Persistent
        binding.value = value
    }
    return value
}
