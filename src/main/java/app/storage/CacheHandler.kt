/*
 * A key-value cache: typed values and objects stored by key, observed as flows, removed one at a
 * time or all together.
 */
package app.storage

import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.coroutines.flow.Flow

interface CacheHandler {
    fun observe(key: String): Flow<TypedValue?>

    fun <T : Any> observeAs(c: Class<T>, key: String): Flow<T?>

    suspend fun remove(key: String)

    suspend fun clearAll()

    suspend fun putTypedValue(key: String, value: TypedValue?)

    suspend fun putObject(key: String, value: Any?)
}
