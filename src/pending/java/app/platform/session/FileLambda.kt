package app.platform.session

import android.net.Uri
import app.action.MethodEngine
import app.proto.UnknownFields
import app.render.MultiActionLambda
import app.trigger.TriggeredActionType
import com.zoho.desk.platform.proto.type.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Mode 0 runs a method call; any other mode prepares a local file and hands an open stream to the
 * upload callback.
 */
class FileLambda(val client: MethodEngine, val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> {
                val methodId = p1 as String
                val params = p2 as HashMap<String, Any?>
                client.executeMethod(methodId, params, TriggeredActionType.METHOD_CALL)
            }

        }
    }
}
