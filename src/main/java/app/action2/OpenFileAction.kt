/*
 * Represents an OS action that opens a file with an optional MIME type, compared and hashed on
 * both fields.
 */
package app.action2

import com.zoho.desk.platform.proto.type.File
import com.zoho.platform.businesslogic.handler.data.ZPOsAction

class OpenFileAction(
    val file: File,
    val mimeType: String?
) : ZPOsAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenFileAction) return false

        if (file != other.file) return false
        if (mimeType != other.mimeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = file.hashCode()
        // A null mimeType adds 0, so an action with no type hashes to 31 times the file's hash.
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenFileWithDefaultApp(file=$file, mimeType=$mimeType)"
    }
}
