/*
 * Streams an API response body into a file under the app's files directory and returns a
 * file-typed TypedValue that points at the file's folder.
 */
package app.action

import app.action2.ParamUtils
import com.zoho.desk.platform.proto.type.TypedValue
import java.io.File
import java.io.FileOutputStream

class CacheFileWriter(private val owner: MethodEngine, private val overrideName: String?) {

    suspend fun write(fileName: String?, block: suspend StreamWriter.() -> Unit): TypedValue {

        val resolvedName = overrideName ?: fileName
        // The path comes from ParamUtils.joinFilePath with the resolved name and the
        // appId/api_temp folder, and mkdirs creates any missing parent folders first.
        val apiTemp = File(owner.appManager.requireContext().filesDir, ParamUtils.joinFilePath(resolvedName, "${owner.appId}/api_temp"))
        apiTemp.parentFile?.mkdirs()
        // use closes the stream even if block throws.
        FileOutputStream(apiTemp).use {
            StreamWriter(it).block()
        }
        // filePath holds the parent folder rather than the full path, and a null name is reported
        // as empty.
        return TypedValue(
            fileValue = com.zoho.desk.platform.proto.type.File(
                fileName = resolvedName ?: "",
                filePath = apiTemp.parent
            )
        )
    }
}
