package app.map

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * The display name of a picked file's uri (for AttachmentUriHandler): the
 * content resolver's DISPLAY_NAME, else the uri's last path segment; null when neither is known.
 */
fun getFileName(context: Context, uri: Uri): String? {
    val displayName = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }.getOrNull()
    return displayName ?: uri.lastPathSegment
}
