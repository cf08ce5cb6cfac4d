package app.mapping

import H2.l_2
import K2.g_2
import android.content.res.Resources
import android.net.Uri
import e9.w_2
import java.io.File
import java.nio.ByteBuffer

/**
 * Converts request data depending on [kind]:
 * 0 wraps a byte array in a [ByteBuffer], 1 turns a file [Uri] into a [File],
 * 2 reads the value held by a [w_2], 3 turns a resource id into an android.resource [Uri],
 * 4 resolves a named android.resource [Uri] to one with a numeric id,
 * anything else parses a string as a [Uri].
 * Returns null where the input does not apply.
 */
class UriMapper(@JvmField val kind: Int) {

    fun map(data: Any, options: l_2): Any? {
        when (kind) {
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                // A Uri for which g_2.c returns true always maps to null.
                if (!g_2.c(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        // Only an absolute path with at least one segment becomes a File; a
                        // relative path or a bare "/" maps to null.
                        if (uri.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            return File(uri.path!!)
                        }
                    }
                }
                return null
            }
            2 -> return (data as w_2).i
            3 -> {
                val context = options.a
                val id = (data as Number).toInt()
                try {
                    // An id with no entry name, or one that throws NotFoundException, yields null
                    // instead of a Uri.
                    if (context.resources.getResourceEntryName(id) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://" + context.packageName + "/" + id)
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    // Only the form package/type/name with two path segments is resolved; a
                    // numeric-id URI has one segment and maps to null.
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        val resources = options.a.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val type = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], type, packageName)
                        // getIdentifier returns 0 when no resource matches, so an unknown type or
                        // name throws IllegalStateException here, not null.
                        check(identifier != 0) { "Invalid android.resource URI: $uri" }
                        return Uri.parse("android.resource://" + packageName + "/" + identifier)
                    }
                }
                return null
            }
            else -> return Uri.parse(data as String)
        }
    }
}
