/*
 * Wraps one of several payloads as an OkHttp request body, where the mode fixed at construction
 * decides how contentLength, contentType and writeTo treat the content. Mode 0 delegates to
 * another body. Modes 1 and 2 stream a file in 2048-byte chunks, report percent progress and
 * derive the media type from the file extension. Mode 3 streams a file under the given media type,
 * and other modes write a ByteString. The runtime type of the content must match the mode, or the
 * casts throw ClassCastException.
 */
package app.util2

import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.zoho.bm.usecases.UploadProgressHandler
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Request body over another body (mode 0), a file with progress reporting (modes 1 and 2),
 * a file with a given media type (mode 3) or a byte string (other modes).
 */
class FileRequestBody  : RequestBody {

    /**
     * Every overridden method branches on this value, so it must agree with what content holds.
     */
    private val mode: Int
    private var content: Any
    /**
     * Only the file constructors set this; when it is null, progress is computed but not
     * delivered.
     */
    private var iHandler: UploadProgressHandler? = null
    /**
     * Read only by contentType outside modes 1 and 2; the file constructors leave it null.
     */
    private var mediaType: MediaType? = null

    /**
     * Callers must pass a File for modes 1 to 3, a RequestBody for 0 and a ByteString for any
     * other value.
     */
    constructor(mediaType: MediaType?, content: Any, mode: Int) : super() {
        this.mode = mode
        this.mediaType = mediaType
        this.content = content
    }

    constructor(requestBody: RequestBody, mediaType: MediaType?) : super() {
        this.mode = 0
        this.content = requestBody
        this.mediaType = mediaType
    }

    constructor(file: File, iHandler: UploadProgressHandler?): super() {
        this.mode = 1
        this.content = file
        this.iHandler = iHandler
    }

    /**
     * The extra argument only selects the variant that lowercases extensions with [Locale.ROOT].
     */
    constructor(file: File, iHandler: UploadProgressHandler?, variant: Byte): super() {
        this.mode = 2
        this.content = file
        this.iHandler = iHandler
    }

    override fun contentLength(): Long {
        return when (mode) {
            0 -> (content as RequestBody).contentLength()
            1, 2, 3 -> (content as File).length()
            else -> (content as ByteString).size.toLong()
        }
    }

    override fun contentType(): MediaType?
    {
        when (mode) {
            1, 2 -> {
                val extn = (content as File).name
                var type = ""
                if (extn != null) {
                    var fileName = extn
                    try {
                        // Example: "my file.PDF" encodes to "my+file.PDF", and the replace turns
                        // it into "my%20file.PDF", so the extension lookup sees a URL-style name
                        // whose extension is "PDF".
                        fileName = URLEncoder.encode(extn, "UTF-8")
                        fileName = fileName.replace("+","%20")
                    } catch (e: UnsupportedEncodingException) {
                    }
                    var extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
                    if (!TextUtils.isEmpty(extension))
                    {
                        extension = if (mode == 2) {
                            extension.lowercase(Locale.ROOT)
                        } else {
                            extension.lowercase(Locale.getDefault())
                        }
                    }
                    // Returns null for an empty or unknown extension, so type stays empty and the
                    // octet-stream fallback is used.
                    val temp = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    if (temp != null) {
                        type = temp
                    }
                }
                return if (type.isNotEmpty()) {
                    type.toMediaType()
                } else {
                    "application/octet-stream".toMediaType()
                }
            }
            else -> return mediaType
        }
    }

    override fun writeTo(sink: BufferedSink) {
        when (mode) {
            0 -> (content as RequestBody).writeTo(sink)
            1, 2 -> {
                val progressList = ArrayList<Int>()
                val file = content as File
                val fileLength: Long = file.length()
                val fis = FileInputStream(file)
                var uploadSize: Long = 0
                var count: Int
                // Starts at -1 so that a first chunk under one percent can still report 0.
                var progress = -1
                // Any exception while reading or writing ends the copy and is rethrown;
                // the stream is still closed.
                try {
                    val buffer = ByteArray(2048)
                    count = fis.read(buffer)
                    while (count != -1) {
                        uploadSize += count.toLong()
                        sink.write(
                                buffer,
                                0,
                                count
                        )
                        // Example: a 10000-byte file gives 2048 bytes = 20%, then 40, 61, 81 and
                        // 100. Only 20, 40 and 100 are multiples of four, so large chunks can skip
                        // reports.
                        val temp = (uploadSize / fileLength.toFloat() * 100).toInt()
                        val currentTime = Date().time
                        // report every fourth percent, once each
                        if (temp % 4 == 0 && temp > progress) {
                            progress = temp
                            progressList.add(progress)
                            iHandler?.onProgress(progress)
                        }
                        count = fis.read(buffer)
                    }
                } catch (ex: Exception) {
                    throw ex
                } finally {
                    fis.close()
                }
            }
            // The use block closes the file source even when writeAll throws.
            3 -> (content as File).source().use { sink.writeAll(it) }
            else -> { sink.write(content as ByteString) }
        }
    }
}
