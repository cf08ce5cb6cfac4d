/*
 * Gathers several unrelated callback and factory roles in one class, with the constructor's
 * variant number picking the branch in a few callbacks. performRequest carries a ChipItem through
 * an HttpURLConnection: it merges headers, sets timeouts, hands off to applyRequestMethod (which
 * calls writeBody when there is a body) and turns the reply into a com.android.volley.toolbox.a_2
 * through toHeaderList. Two getters share one lazily built Room database held in
 * ZDGCDatabase.zDGCDatabase. encode writes a GIF drawable's raw source bytes to a file, and
 * onApplyWindowInsets pads or sizes a view from window insets.
 */
package c2

import app.bytes.ByteBufferFiles
import app.gif.FrameSource
import app.network.ActionCallbackLite
import app.request.ChipItem
import app.screen.compose.WindowInsetsListener
import app.sqlite.DatabaseHelper
import app.sqlite.HelperConfiguration
import app.sqlite.HelperFactory
import app.state.StateProvider
import app.util2.ApiCallback
import app.util2.ApiResponse
import app.util2.ConfigFetchTask

import P2.h_2
import P2.j_2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.room.Room

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.C_2
import com.bumptech.glide.load.engine.D_2
import com.google.crypto.tink.shaded.protobuf.z_2
import com.zoho.accounts.externalportal.listeners.OnLogoutListener
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZDThemeUtil

import app.screen.compose.M0_2

import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.logging.Logger
import java.util.stream.Collectors

import org.json.JSONObject

/**
 * variant is fixed at construction; onSuccess and onFailed match it against fixed numbers, and
 * onApplyWindowInsets treats 15 apart from every other value.
 */
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class f_2(@JvmField val variant: Int) :
    HelperFactory, StateProvider, ZDChatCallback.ZDClearDataCallback, OnLogoutListener,
    WindowInsetsListener,
    ApiCallback, j_2,
    z_2 {

    /**
     * On an unsuccessful response the message is parsed as JSON for a message and a code, then
     * Z6.a_2() runs; the same call runs if parsing throws, so both failure paths end alike.
     */
    override fun onResponse(call: ConfigFetchTask, response: ApiResponse) {
        val raw = response.raw
        if (raw.isSuccessful) {
            Logger.getLogger("Session Variables Updated")
        } else {
            try {
                val errorJson = ZDUtil.safeParseJson(raw.message)
                val errorMsg = errorJson?.optString("message") ?: ""
                // code wins over errorCode: {"code":"42","errorCode":"7"} gives "42", and a null
                // parse result or neither key gives "".
                val errorCode =
                    if (errorJson?.has("code") == true) errorJson.optString("code")
                    else if (errorJson?.has("errorCode") == true) errorJson.optString("errorCode")
                    else ""

                Z6.a_2()
            } catch (e: Exception) {
                Z6.a_2()
            }
        }
    }
    private fun cancelRequests() {}
    private fun clearCache() {}
    private fun clearPending() {}
    private fun clearQueue() {}

    /**
     * ActionCallbackLite takes the values in the order context, logType, dragController,
     * enableLogs, unlike the order they are read here.
     */
    override fun create(options: HelperConfiguration): DatabaseHelper {
        val enableLogs = options.enableLogs
        val logType = options.logType
        val context = options.context
        val dragController = options.dragController
        return ActionCallbackLite(context, logType, dragController, enableLogs)
    }


    private fun closeStreams() {
    }

    override fun onSuccess() {
        when (variant) {
            4 -> {
            }
            7 -> {
            }
            9 -> {
            }
            13 -> {
            }
            14 -> {
            }
            16 -> {
            }
        }
    }


    override fun onFailure(view: ConfigFetchTask, callback: Throwable) {
        // A Throwable that is not an Exception, such as an Error, makes this cast throw
        // ClassCastException.
        val callback2 = callback as Exception
    }

    override fun onFailed(exception: Exception) {
        when (variant) {
            8 -> {
            }
            10 -> {
            }
            12 -> {
            }
            18 -> {
            }
            19 -> {
            }
            else -> {
            }
        }
    }

    fun getGuidedChatDatabase(context: Context): ZDGCDatabase {
        // Returns the cached instance when set; otherwise builds one under this object's lock and
        // caches it in ZDGCDatabase.zDGCDatabase.
        return ZDGCDatabase.zDGCDatabase ?: synchronized(this) {
            // The application context is used so the cached database does not hold on to the
            // caller's Activity.
            val builder = Room.databaseBuilder(
                context.applicationContext,
                ZDGCDatabase::class.java,
                "guided_conversation.db"
            )

            // Add migrations
            builder.addMigrations(ZDGCDatabase.MIGRATION_1_2)
            // Migrations 1-2, 2-3 and 3-4 are registered in this order before build.
            builder.addMigrations(ZDGCDatabase.MIGRATION_2_3)
            builder.addMigrations(ZDGCDatabase.MIGRATION_3_4)

            // Build the database instance.
            ZDGCDatabase.zDGCDatabase ?: builder.build().also { ZDGCDatabase.zDGCDatabase = it }
        }
    }

    override fun onLogoutSuccess() {
    }

    /**
     * Opens the same "guided_conversation.db" file into the same cache field, so whichever getter
     * runs first builds the instance and the other returns it.
     */
    fun getChatDatabase(context: Context): ZDGCDatabase {
        // Same caching pattern as getGuidedChatDatabase, on the one ZDGCDatabase.
        return ZDGCDatabase.zDGCDatabase ?: synchronized(this) {
            val builder = Room.databaseBuilder(
                context.applicationContext,
                ZDGCDatabase::class.java,
                "guided_conversation.db"
            )

            // Add migrations
            builder.addMigrations(ZDGCDatabase.MIGRATION_1_2)
            builder.addMigrations(ZDGCDatabase.MIGRATION_2_3)
            builder.addMigrations(ZDGCDatabase.MIGRATION_3_4)

            // Build the database instance.
            ZDGCDatabase.zDGCDatabase ?: builder.build().also { ZDGCDatabase.zDGCDatabase = it }
        }
    }

    fun performRequest(request: ChipItem, additionalHeaders: Map<String, String>): com.android.volley.toolbox.a_2 {
        val url = request.getUrl()
        val map: MutableMap<String, String> = HashMap<String, String>()
        // Request headers are added after the extra ones, so on a shared name the request wins:
        // extra Accept "x" and request Accept "y" send "y".
        map.putAll(additionalHeaders)
        map.putAll(request.getHeaders())
        val resolvedUrl = URL(url)
        var connection = resolvedUrl.openConnection() as HttpURLConnection
        // Takes the JVM-wide redirect default for this connection.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects())
        val timeoutMs: Int = request.getTimeoutMs()
        // One timeout value covers both connecting and reading; with HttpURLConnection, 0 means
        // wait without limit.
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        connection.setUseCaches(false)
        connection.setDoInput(true)
        val useCaches = "https" == resolvedUrl.protocol
        var keepConnectionOpen = false

        try {
            for (headerName in map.keys) {
                connection.setRequestProperty(headerName, map[headerName])
            }

            // Must follow the header loop, because writeBody sets Content-Type only when no header
            // already supplied it.
            applyRequestMethod(connection, request)
            // Sends the request; HttpURLConnection gives -1 when the reply is not valid HTTP.
            val responseCode = connection.getResponseCode()
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            } else {
                // A body stream is attached only when the method is not 4 (HEAD) and the code is
                // not 1xx, 204 or 304: GET 200 gets a stream, while HEAD 200, GET 204 and GET 101
                // do not.
                if (request.getMethod() != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                    // The returned stream still reads from the connection, so it stays open
                    keepConnectionOpen = true
                    return com.android.volley.toolbox.a_2(
                        responseCode,
                        toHeaderList(connection.getHeaderFields()),
                        connection.getContentLength(),
                        com.android.volley.toolbox.e_2(connection)
                    )
                } else {
                    // No stream is returned, so the finally block disconnects.
                    return com.android.volley.toolbox.a_2(
                        responseCode,
                        toHeaderList(connection.getHeaderFields()),
                        -1,
                        null
                    )
                }
            }
        } finally {
            // Disconnects on every path except the streamed return, including exceptions from
            // applyRequestMethod or getResponseCode.
            if (!keepConnectionOpen) {
                connection.disconnect()
            }
        }

    }

    override fun resetState() {
    }

    /**
     * Each call returns a new C_2.
     */
    override fun createState() = C_2()

    private fun flushLogs() {
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: M0_2
    ): M0_2 =
        when (variant) {

            15 -> {
                // Both masks, 135 and 8, are passed to getInsets as given.
                val imeInsets = insets.insets.getInsets(135)
                val imeHeight = insets.insets.getInsets(8).bottom
                val imeVisible = insets.insets.isVisible(8)

                // Top padding is always 0; bottom takes the mask-8 bottom inset while that type is
                // visible and the mask-135 bottom otherwise. The insets go back unchanged.
                v.setPadding(
                    imeInsets.left, 0, imeInsets.right,
                    if (imeVisible) imeHeight else imeInsets.bottom
                )
                v.setBackgroundColor(Color.BLACK)
                insets
            }
            else -> {
                val statusBarInsets =
                    insets.insets.getInsets(135)
                // Assumes the view already has layout params; assigning them back through the
                // setter makes the view lay out again with the new height.
                v.layoutParams.apply {
                    height = statusBarInsets.top
                    v.layoutParams = this
                }
                v.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_PRIMARY_DARK))
                insets
            }
        }

    companion object {
        @JvmStatic
        fun writeBody(connection: HttpURLConnection, request: ChipItem, postBody: ByteArray) {
            // Must come before getOutputStream, which HttpURLConnection refuses otherwise.
            connection.setDoOutput(true)
            if (!connection.getRequestProperties().containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.getBodyContentType())
            }

            // Closing the wrapper also closes the connection's output stream, ending the body.
            val out: OutputStream = DataOutputStream(connection.getOutputStream())
            out.write(postBody)
            out.close()
        }

        @JvmStatic
        fun toHeaderList(headers: Map<String?, List<String>>): ArrayList<L2.f_2> {
            val headerList = ArrayList<L2.f_2>(headers.size)

            for (entry in headers.entries) {
                val name = entry.key ?: continue
                headerList
                    .addAll(entry.value
                        .stream()
                        .map { value -> L2.f_2(name, value) }
                        .collect(Collectors.toList()))
            }

            return headerList
        }

        @JvmStatic
        fun applyRequestMethod(connection: HttpURLConnection, request: ChipItem) {
            val requestPostBody: ByteArray?
            when (request.getMethod()) {
                -1 -> {
                    // Code -1 takes its body from getPostBody; with none, no method is set and the
                    // connection keeps its default.
                    requestPostBody = request.getPostBody()
                    if (requestPostBody != null) {
                        connection.setRequestMethod("POST")
                        writeBody(connection, request, requestPostBody)
                    }
                }

                0 -> connection.setRequestMethod("GET")
                1 -> {
                    // The method is set before writeBody, because opening the output stream
                    // connects and the method is fixed after that.
                    connection.setRequestMethod("POST")
                    requestPostBody = request.getBody()
                    if (requestPostBody != null) {
                        writeBody(connection, request, requestPostBody)
                    }
                }

                2 -> {
                    connection.setRequestMethod("PUT")
                    requestPostBody = request.getBody()
                    if (requestPostBody != null) {
                        writeBody(connection, request, requestPostBody)
                    }
                }

                3 -> connection.setRequestMethod("DELETE")
                4 -> connection.setRequestMethod("HEAD")
                5 -> connection.setRequestMethod("OPTIONS")
                6 -> connection.setRequestMethod("TRACE")
                7 -> {
                    connection.setRequestMethod("PATCH")
                    requestPostBody = request.getBody()
                    if (requestPostBody != null) {
                        writeBody(connection, request, requestPostBody)
                    }
                }

                else -> throw IllegalStateException("Unknown method type.")
            }
        }




    }


    override fun encode(data: Any, file: File, options: h_2): Boolean {
        // Unwraps the resource to the GIF drawable; a different type fails with
        // ClassCastException, which the IOException handler does not catch.
        val drawable = (data as D_2<*>).get() as d3.c_2
        val gifState = drawable.state
        return try {
            // asReadOnlyBuffer shares the decoder's bytes but has its own position, so writing
            // does not move the decoder's buffer.
            ByteBufferFiles.writeToFile((gifState.frameLoader as FrameSource).decoder.rawData.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // Failure is logged only when the GifEncoder tag allows warnings, and false tells the
            // caller nothing was stored.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    /**
     * SOURCE fits encode, which stores the original encoded bytes rather than a re-encoded image.
     */
    override fun getEncodeStrategy(options: h_2): EncodeStrategy = EncodeStrategy.SOURCE


}
