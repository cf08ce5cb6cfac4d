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

            else -> {
                val file = p1 as File
                val onUploadCallback = p2 as Function1<Any?, Any?>
                val context = client.appConfig.context()
                // A value equal to UnknownFields.EMPTY counts as absent, so the file is opened
                // from its path instead.
                val value = file.value_.takeIf { it != UnknownFields.EMPTY }
                val localFile: java.io.File
                if (value != null) {
                    // Content URI: copy it into the cache directory first
                    val inputStream = context.contentResolver.openInputStream(Uri.parse(value.asString()))
                        ?: throw IllegalArgumentException("Unable to open URI")
                    localFile = java.io.File(context.cacheDir, file.fileName)
                    FileOutputStream(localFile).use { output ->
                        inputStream.use { input -> input.copyTo(output, 8192) }
                    }
                } else {
                    localFile = java.io.File(com.google.common.reflect.a_2.s(file.fileName, file.filePath))
                    localFile.parentFile?.mkdirs()
                }
                // The stream closes when the callback returns, so reading must finish inside it.
                FileInputStream(localFile).use { onUploadCallback.invoke(MultiActionLambda(it, 9)) }
                Unit
            }
        }
    }
}
