package app.util2

import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.zoho.desk.asap.api.localdata.a_2
import e9.I_2
import e9.A_2
import e9.z_2
import u9.b_2
import u9.k
import u9.m_2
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
class FileRequestBody  : I_2 {

    private val mode: Int
    private var content: Any
    private var iHandler: a_2? = null
    private var mediaType: A_2? = null

    constructor(mediaType: A_2?, content: Any, mode: Int) : super() {
        this.mode = mode
        this.mediaType = mediaType
        this.content = content
    }

    constructor(requestBody: I_2, mediaType: A_2?) : super() {
        this.mode = 0
        this.content = requestBody
        this.mediaType = mediaType
    }

    constructor(file: File, iHandler: a_2?): super() {
        this.mode = 1
        this.content = file
        this.iHandler = iHandler
    }

    /**
     * The extra argument only selects the variant that lowercases extensions with [Locale.ROOT].
     */
    constructor(file: File, iHandler: a_2?, variant: Byte): super() {
        this.mode = 2
        this.content = file
        this.iHandler = iHandler
    }

    override fun a(): Long {
        return when (mode) {
            0 -> (content as I_2).a()
            // Modes 1 to 3 report the file's length at call time, which must match the bytes
            // written.
            1, 2, 3 -> (content as File).length()
            else -> (content as m_2).e()
        }
    }

    override fun b(): A_2?
    {
        when (mode) {
            1, 2 -> {
                val extn = (content as File).name
                var type = ""
                if (extn != null) {
                    var fileName = extn
                    try {
                        // Spaces become %20 rather than "+" before the extension lookup; if
                        // encoding fails, the raw name is used.
                        fileName = URLEncoder.encode(extn, "UTF-8")
                        fileName = fileName.replace("+","%20")
                    } catch (e: UnsupportedEncodingException) {
                    }
                    var extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
                    if (!TextUtils.isEmpty(extension))
                    {
                        // Locale.ROOT keeps the result stable; the default locale can map letters
                        // differently, as Turkish does with "I".
                        extension = if (mode == 2) {
                            extension.lowercase(Locale.ROOT)
                        } else {
                            extension.lowercase(Locale.getDefault())
                        }
                    }
                    val temp = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    if (temp != null) {
                        type = temp
                    }
                }
                // A missing or unknown extension falls back to application/octet-stream.
                return if (type.isNotEmpty()) {
                    z_2.b(type)
                } else {
                    z_2.b("application/octet-stream")
                }
            }
            else -> return mediaType
        }
    }

    override fun c(sink: k) {
        when (mode) {
            0 -> (content as I_2).c(sink)
            1, 2 -> {
                val progressList = ArrayList<Int>()
                val file = content as File
                val fileLength: Long = file.length()
                val fis = FileInputStream(file)
                var uploadSize: Long = 0
                var count: Int
                var progress = -1
                // Any exception while reading or writing ends the copy without being rethrown,
                // leaving a partial body; the stream is still closed.
                try {
                    val buffer = ByteArray(2048)
                    count = fis.read(buffer)
                    while (count != -1) {
                        uploadSize += count.toLong()
                        sink.X(
                                buffer,
                                0,
                                count
                        )
                        // Percent sent so far, truncated: 4096 of 10000 bytes gives 40. An empty
                        // file never enters the loop, so this never divides by zero.
                        val temp = (uploadSize / fileLength.toFloat() * 100).toInt()
                        val currentTime = Date().time
                        // report every fourth percent, once each
                        if (temp % 4 == 0 && temp > progress) {
                            progress = temp
                            progressList.add(progress)
                            iHandler!!.f(progress)
                        }
                        count = fis.read(buffer)
                    }
                } catch (ex: Exception) {
                    // ignored
                } finally {
                    fis.close()
                }
            }
            // Mode 3 writes the whole file through one source, which use closes even on failure.
            3 -> b_2.m(content as File).use { sink.L(it) }
            else -> { sink.i0(content as m_2) }
        }
    }
}
