/*
 * Image-loading helpers: the default bitmap config, quiet closing, guessing a MIME type from a
 * URL's file extension, spotting asset URIs, and turning a size and scale into one pixel
 * dimension.
 */
package app.imageloading

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import app.size.PixelSize
import app.text.StringUtils
import app.util.HashCodes
import coil.size.Scale
import okhttp3.Headers
import java.io.Closeable

internal object ImageUtils {
    /**
     * HARDWARE from API 26 (O) on, ARGB_8888 below it.
     */
    @JvmField
    val DEFAULT_BITMAP_CONFIG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    @JvmField
    val headerNames = Headers.Builder().build()

    /**
     * Runtime exceptions still propagate; only checked exceptions thrown by close are swallowed.
     */
    fun Closeable.closeQuietly() {
        try {
            this.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (_: Exception) {
            // Do nothing.
        }
    }

    /**
     * The fragment, then the query, then everything up to the last slash are cut before taking the
     * text after the last dot, so a/b.photo.jpg?x=1#top gives jpg; a null or blank URL returns
     * null without consulting map.
     */
    fun getMimeType(map: MimeTypeMap, url: String?): String? {
        if (url == null || StringUtils.isBlank(url)) {
            return null
        }

        val fragmentEndIndex = url.indexOf('#')
        val urlWithoutFragment = if (fragmentEndIndex != -1) {
            url.substring(0, fragmentEndIndex)
        } else {
            url
        }

        val queryEndIndex = urlWithoutFragment.indexOf('?')
        val urlWithoutQueryParams = if (queryEndIndex != -1) {
            urlWithoutFragment.substring(0, queryEndIndex)
        } else {
            urlWithoutFragment
        }

        val lastSlashIndex = urlWithoutQueryParams.lastIndexOf('/')
        val filename = if (lastSlashIndex != -1) {
            urlWithoutQueryParams.substring(lastSlashIndex + 1)
        } else {
            urlWithoutQueryParams
        }

        val lastDotIndex = filename.lastIndexOf('.')
        val fileExtension = if (lastDotIndex != -1) {
            filename.substring(lastDotIndex + 1)
        } else {
            ""
        }

        // Map the file extension (if there is one) to a MIME type.
        return map.getMimeTypeFromExtension(fileExtension)
    }

    fun isAssetUri(data: Uri) = data.scheme == ContentResolver.SCHEME_FILE && data.pathSegments.firstOrNull() == "android_asset"
    
    /**
     * A PixelSize gives its own px; otherwise FILL maps to Int.MIN_VALUE and FIT to Int.MAX_VALUE.
     */
    fun getScaleDimension(size: HashCodes, scale: Scale): Int {
        return when {
            size is PixelSize -> size.px
            scale == Scale.FILL -> Int.MIN_VALUE
            scale == Scale.FIT -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
