package app.action2

import app.action.MethodEngine
import app.storage.KeyValueStore
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPOutput

/**
 * Keyed by output.name. Throws ClassCastException unless cacheHandler is a KeyValueStore.
 */
suspend fun MethodEngine.saveOutputValue(output: ZPOutput, value: TypedValue) {
    (cacheHandler as KeyValueStore).putTypedValue(output.name, value)
}
