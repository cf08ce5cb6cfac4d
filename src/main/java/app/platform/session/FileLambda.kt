/*
 * Exposes a MethodEngine as a two-argument function whose behaviour is picked by mode: mode 0 runs
 * a method, and any other mode copies a file to cache.
 */
package app.platform.session

import android.net.Uri
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import com.zoho.desk.platform.proto.type.File
import com.zoho.desk.platform.proto.type.TypedValue
import java.io.FileInputStream
import java.io.FileOutputStream

class FileLambda(val client: MethodEngine, val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Arguments are untyped, so each branch casts them and a mismatch throws
        // ClassCastException.
        return when (mode) {
            0 -> {
                val methodId = p1 as String
                @Suppress("UNCHECKED_CAST")
                val params = p2 as HashMap<String, TypedValue?>
                // Tagged as MethodToMethodCall, so the engine treats it as one method calling
                // another.
                client.executeMethod(methodId, params, TriggeredActionType.MethodToMethodCall)
            }
            // The file mode's body stands in MethodEngine.copyFileToCache.
            else -> client.copyFileToCache(p1 as File, p2 as (ByteArray) -> Unit)
        }
    }
}
