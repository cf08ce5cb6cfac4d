package app.storage

import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Key/value store backed by a preferences DataStore. Two value shapes flow through
// this API: a proto `TypedValue` (its encoded bytes kept as a base64 string) and
// arbitrary objects (serialized as JSON via Gson). `observe(key)` and
// `observeAs(c, key)` stream the stored value whenever the DataStore changes.
class KeyValueStore(private val dataStore: DataStore<Preferences>) : CacheHandler {
    private val gson = Gson()

    override fun observe(key: String): Flow<TypedValue?> =
        dataStore.data
            .map { it[stringPreferencesKey(key)] }
            .map { encoded -> encoded?.let { TypedValue.ADAPTER.decode(Base64.decode(it, Base64.DEFAULT)) } }

    /**
     * Each key keeps one shape, so reading a TypedValue key here would fail the JSON parse.
     */
    override fun <T : Any> observeAs(c: Class<T>, key: String): Flow<T?> =
        dataStore.data
            .map { it[stringPreferencesKey(key)] }
            .map { json -> json?.let { gson.fromJson(it, c) } }

    override suspend fun remove(key: String) {
        dataStore.edit { it.remove(stringPreferencesKey(key)) }
    }

    override suspend fun clearAll() {
        dataStore.edit { it.clear() }
    }

    override suspend fun putTypedValue(key: String, value: TypedValue?) {
        // A null value writes nothing, so any earlier value under the key stays; only remove()
        // clears it.
        if (value != null) {
            // Base64.DEFAULT may wrap lines, and observe decodes with the same flag.
            val encoded = value.encode().let { Base64.encodeToString(it, Base64.DEFAULT) }
            dataStore.edit { it[stringPreferencesKey(key)] = encoded }
        }
    }

    override suspend fun putObject(key: String, value: Any?) {
        // Gson turns a null value into the text "null", so the key stays present and observeAs
        // later reads it back as null.
        val json = gson.toJson(value)
        dataStore.edit { it[stringPreferencesKey(key)] = json }
    }
}
