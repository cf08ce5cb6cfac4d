/*
 * Routes many unrelated callback interfaces through one class: each instance holds a target object
 * and an integer kind, and methods shared by several interfaces switch on kind to decide how to
 * cast target and what to do. Several methods ignore kind entirely and always cast target to one
 * fixed type, so an instance built with a mismatched target fails with ClassCastException only
 * when that method runs. The database branches of get wrap their statements in a transaction that
 * is marked successful only after every step completes. Kind 23 passes a second dispatcher with
 * kind 26 as the handler for a grouped-count cursor. postRequest sends a gzip-compressed JSON body
 * over HTTP and maps connection and encoding failures to fixed status codes.
 */
package app.dispatch

import android.app.Activity
import android.content.ClipData
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentResultListener
import backend.SendRequest
import backend.TransportClient
import callbacks.EventHandler
import codec.EncodingFailure
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.crypto.tink.shaded.protobuf.d_2
import com.zoho.answerbot.chat.GCChatActivity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.repositorys.CommunityCallback
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.holder.columnholder.MultiCallback
import com.zoho.desk.conversation.chat.util.UserInputDispatcher
import com.zoho.desk.conversation.chat.view.ChatFragment
import com.zoho.desk.conversation.detail.ZDViewAllActivity
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDDateUtil
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity
import com.zoho.desk.filechooser.crop.CropArea
import com.zoho.desk.platform.sdk.PlatformBridge
import com.zoho.desk.platform.sdk.ui.classic.mapview.MapContainerView
import com.zoho.desk.platform.sdk.util.PlatformUtils
import com.zoho.gc.chat.database.MetricsBuilder
import com.zoho.gc.gc_base.Logger
import construction.InstanceAllocator
import construction.ObjectFactory
import content.SharedHolder
import encoding.EncoderConfig
import encoding.JsonEncodingContext
import functions.FunctionDispatcher
import guard.GuardedWork
import imaging.BitmapLoader
import input.InputLambda
import app.input.ContentInfoSource
import inputcontent.ContentInfoWrapper
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.jvm.internal.Lambda
import listeners.ValueListener
import logging.LogUtil
import mapmodel.MapMarker
import mapping.MarkerClickListener
import metrics.MetricsReport
import model.UploadResponse
import reflection.ReflectionUtils
import result.ResultCallback
import result.ResultData
import selection.SelectionListener
import snapshot.ObserverRegistry
import state.ValueState
import store.CursorFunction
import store.SqlEventStore
import textinput.EditorView
import transport.Destination
import ui.ResultLambda
import upload.StartupScheduler
import upload.UploadRunner
import viewcompat.ContentBuilder
import viewcompat.InsetsListener
import viewcompat.LegacyContentBuilder
import viewcompat.ViewHelper
import viewcompat.WindowInsetsData

/**
 * Implements several listener interfaces at once; [kind] selects the behaviour of the methods
 * that are shared by more than one use, and [target] is the object the callback works on.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : InsetsListener,
    ValueListener<Any?>,
    com.google.android.material.slider.e_2,
    FragmentResultListener,
    ResultCallback<Any?>,
    MarkerClickListener,
    ObjectFactory<Any?>,
    SelectionListener,
    GuardedWork<Any?>,
    CursorFunction<Any?, Any?>
{
    /**
     * Wraps a two-argument function as target with kind 16; no when branch matches 16, so every
     * kind-dependent method takes its else branch for such an instance.
     */
    constructor(function: Function2<*, *, *>) : this(function as Lambda<*>, 16)

    /**
     * Kinds 3, 4 and 12 pick a specific handler; every other kind, including 16, casts target to
     * InputLambda and passes value through unchanged.
     */
    override fun accept(value: Any?) {
        when (kind) {
            3 -> (target as ResultLambda).invoke(value)
            4 -> CommunityAPIRepo.deliverResult(target as CommunityCallback, value)
            12 -> PlatformUtils.invokeCallback(target as Function1<Any?, Any?>, value)
            else -> (target as InputLambda).invoke(value)
        }
    }

    /**
     * Ignores kind: target must be a ChatFragment, and the request key and bundle are forwarded to
     * its static handler.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        ChatFragment.handleFragmentResult(target as ChatFragment, requestKey, result)
    }

    /**
     * Walks every remaining row from the cursor's current position, reading column 0 as an int and
     * column 1 as a string, and records one dropped event per row with the fixed reason
     * MESSAGE_TOO_OLD; the return value is always null. The column order matches the grouped query
     * in get kind 23, count first and transport name second.
     */
    override fun apply(value: Any?): Any? {
        val cur = value as Cursor
        val dao = target as SqlEventStore
        while (cur.moveToNext()) {
            dao.recordLogEventDropped(cur.getInt(0), Reason.MESSAGE_TOO_OLD, cur.getString(1))
        }
        return null
    }

    /**
     * Kind 9 applies a crop result to an image preview, and kind 10 forwards to PlatformBridge.
     * Any other kind treats target as a state whose current value is a one-argument function and
     * calls it with value.
     */
    override fun onResult(value: Any?) {
        when (kind) {
            9 -> {
                val result = value as ResultData
                val act = target as ZDFileChooserImagePreviewActivity
                // A result other than RESULT_OK, a missing intent or a missing crop extra leaves
                // the preview untouched.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // From API 33 the crop rectangle is read through a helper; older releases read
                    // the extra keyed croppedRect with the untyped getParcelableExtra and cast it.
                    val cropRect: CropArea? = if (Build.VERSION.SDK_INT >= 33) {
                        if (data == null) null else IntentCompatHelper.getCroppedRect(data) as CropArea?
                    } else {
                        if (data == null) null else data.getParcelableExtra<Parcelable>("croppedRect") as CropArea?
                    }
                    if (cropRect != null) {
                        try {
                            val height = cropRect.height
                            val width = cropRect.width
                            val filePath = act.imagePath
                            if (filePath != null) {
                                val original = BitmapLoader.decodeFile(File(filePath))
                                val img = act.imageView
                                if (img != null) {
                                    // The full image is first scaled to desiredWidth by
                                    // desiredHeight so that x, y, width and height are taken in
                                    // that scaled space; a rectangle reaching outside it makes
                                    // createBitmap throw IllegalArgumentException, which is logged
                                    // below.
                                    val scaled = Bitmap.createScaledBitmap(
                                        original, cropRect.desiredWidth, cropRect.desiredHeight, true
                                    )
                                    val cropped = Bitmap.createBitmap(
                                        scaled, cropRect.x, cropRect.y, width, height
                                    )
                                    // The output keeps the crop's aspect ratio but fits the
                                    // ImageView's current width. For example, a 400x200 crop in a
                                    // 600-px-wide view gives ratio 2.0 and a 600x300 bitmap. A
                                    // view width of 0 makes createScaledBitmap throw
                                    // IllegalArgumentException.
                                    val finalWidth = img.width
                                    val ratio = width.toFloat() / height
                                    val finalHeight = (finalWidth / ratio).toInt()
                                    val resized = Bitmap.createScaledBitmap(
                                        cropped, finalWidth, finalHeight, true
                                    )
                                    act.croppedBitmap = resized
                                    img.setImageBitmap(resized)
                                }
                            }
                        } catch (e: IOException) {
                            Logger.checkAndLogMessage("File error while processing image")
                        } catch (e: IllegalArgumentException) {
                            Logger.checkAndLogMessage("Invalid crop parameters")
                        } catch (e: OutOfMemoryError) {
                            // OutOfMemoryError is an Error, not an Exception, so it needs its own
                            // clause; the generic catch below would not stop it.
                            Logger.checkAndLogMessage("Image too large to process")
                        } catch (e: Exception) {
                            Logger.checkAndLogMessage("Failed to process image")
                        }
                    }
                }
            }
            10 -> PlatformBridge.handleResult(target as PlatformBridge, value)
            else -> ((target as ValueState<*>).value as Function1<Any?, Any?>).invoke(value)
        }
    }

    /**
     * Ignores kind; target must be an EventHandler.
     */
    override fun onEvent(value: Any?) {
        (target as EventHandler).invoke(value)
    }

    /**
     * Ignores kind; the boolean comes straight from MapContainerView's static handler for the
     * target container.
     */
    override fun onItemSelected(marker: MapMarker): Boolean {
        return MapContainerView.onMarkerSelected(target as MapContainerView, marker)
    }

    /**
     * Kinds 22 to 24 run database work against the event store inside a transaction. Any other
     * kind reschedules destinations through the startup scheduler.
     */
    override fun get(): Any? {
        when (kind) {
            22 -> {
                val store = target as SqlEventStore
                // The builder starts with empty defaults and is handed to the MultiCallback
                // together with the map; the result of tryWithCursor is then cast to
                // MetricsReport.
                val builder = MetricsBuilder()
                builder.header = null
                builder.entries = ArrayList()
                builder.summary = null
                builder.label = ""
                val map = HashMap<Any?, Any?>()
                val db = store.database()
                db.beginTransaction()
                try {
                    val query = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped"
                    val cursor = db.rawQuery(query, arrayOf<String>())
                    val handler = MultiCallback(store, map, builder, 4)
                    val result = SqlEventStore.tryWithCursor(cursor, handler) as MetricsReport
                    // Success is marked only after the cursor has been processed; if tryWithCursor
                    // or the cast throws, endTransaction in finally ends the transaction without
                    // it.
                    db.setTransactionSuccessful()
                    return result
                } finally {
                    db.endTransaction()
                }
            }
            23 -> {
                val store = target as SqlEventStore
                // Rows older than the configured clean-up age expire. For example, a clock at
                // 1,000,000 ms with cleanUpAge 600,000 gives a cutoff of 400,000, so events whose
                // timestamp_ms is below 400,000 are counted and deleted.
                val maxAllowedTime = store.clock.getTime() - store.config.cleanUpAge
                val db = store.database()
                db.beginTransaction()
                try {
                    val selection = "timestamp_ms < ?"
                    val selectionArgs = arrayOf<String>(maxAllowedTime.toString())
                    val groupByQuery = "SELECT COUNT(*), transport_name FROM events WHERE $selection GROUP BY transport_name"
                    // Per-transport counts are read before the delete, with the same selection and
                    // arguments and inside the same transaction, so they describe exactly the rows
                    // removed next.
                    val cursor = db.rawQuery(groupByQuery, selectionArgs)
                    val countsHandler = CallbackDispatcher(store, 26)
                    SqlEventStore.tryWithCursor(cursor, countsHandler)
                    val deletedRows = db.delete("events", selection, selectionArgs)
                    db.setTransactionSuccessful()
                    // The number of deleted rows is the value returned by get.
                    return deletedRows
                } finally {
                    db.endTransaction()
                }
            }
            24 -> {
                // The store is reached through the upload runner's metricsStore rather than being
                // the target itself.
                val store = (target as UploadRunner).metricsStore as SqlEventStore
                val db = store.database()
                db.beginTransaction()

                try {
                    // Clearing the dropped-event counts and stamping the upload time share one
                    // transaction, so either both take effect or neither does.
                    val resetQuery = "DELETE FROM log_event_dropped"
                    val resetStatement = db.compileStatement(resetQuery)
                    resetStatement.execute()

                    // The statement has no WHERE clause, so every row of global_log_event_state
                    // gets the current clock time.
                    val updateQuery = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
                    val updateStatement = db.compileStatement(updateQuery)
                    updateStatement.execute()

                    db.setTransactionSuccessful()
                    return null
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                val initializer = target as StartupScheduler
                // The transaction body is a FunctionDispatcher with kind 17. Its result is
                // iterated as Destination values, and each one is scheduled with the arguments 1
                // and false.
                val iterable = (initializer.store as SqlEventStore).runInTransaction(FunctionDispatcher(17))
                for (element in iterable as Iterable<Destination>) {
                    initializer.scheduler.schedule(element, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Kind 17 invokes a no-argument constructor; any other kind treats target as a Class and hands
     * it to InstanceAllocator.INSTANCE.
     */
    override fun createInstance(): Any? {
        when (kind) {
            17 -> {
                val ctor = target as Constructor<*>
                try {
                    return ctor.newInstance()
                } catch (ex: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor(ctor) + "' with no args", ex)
                } catch (ex: InvocationTargetException) {
                    // InvocationTargetException is unwrapped so the rethrown exception carries the
                    // constructor's own failure as its cause.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor(ctor) + "' with no args", ex.cause)
                } catch (ex: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", ex)
                }
            }
            else -> {
                val type = target as Class<*>
                try {
                    return InstanceAllocator.INSTANCE.allocate(type)
                } catch (ex: Exception) {
                    // Every allocation failure is wrapped in a RuntimeException that names the
                    // type.
                    throw RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", ex)
                }
            }
        }
    }

    /**
     * Sends the body as gzip-compressed JSON in a single POST and returns a d_2 built from the
     * status code, an optional redirect URL and the parsed wait time in milliseconds. Only
     * failures while writing the body become status codes; errors while reading the status or the
     * response body propagate as IOException.
     */
    @Throws(IOException::class)
    fun postRequest(p0: Any?): d_2 {
        val request = p0 as SendRequest
        val client = target as TransportClient
        val url = request.url
        val transportName = LogUtil.tag("CctTransportBackend")
        if (Log.isLoggable(transportName, Log.INFO)) {
            Log.i(transportName, String.format("Making request to: %s", url))
        }

        val conn = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // client.
        conn.connectTimeout = 30000
        conn.readTimeout = client.readTimeout
        conn.doOutput = true
        // Redirects are not followed here; a 301, 302 or 307 is handed back to the caller with its
        // Location.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.setRequestProperty("User-Agent", "datatransport/3.2.0 android/")
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // ConnectException and UnknownHostException are IOException subclasses, so their clauses
        // must come before the IOException clause or they would be reported as 400 instead of 500.
        try {
            // The nested use blocks close the gzip stream before the connection's stream, so the
            // gzip trailer is written before the body ends.
            conn.outputStream.use { out ->
                GZIPOutputStream(out).use { gzipOut ->
                    val body = request.body
                    val writer = BufferedWriter(OutputStreamWriter(gzipOut))
                    val opts = client.encoderHolder.value as EncoderConfig
                    val jsonWriter = JsonEncodingContext(writer, opts.objectEncoders, opts.valueEncoders, opts.fallbackEncoder, opts.ignoreNullValues)
                    jsonWriter.encode(body)
                    jsonWriter.finish()
                    // Flushes the buffered writer so all JSON reaches the gzip stream before it is
                    // closed.
                    jsonWriter.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return d_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return d_2(500, null, 0L)
        } catch (e: EncodingFailure) {
            LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return d_2(400, null, 0L)
        } catch (e: IOException) {
            LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return d_2(400, null, 0L)
        }

        val responseCode = conn.responseCode
        val statusTag = LogUtil.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }

        LogUtil.debug("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"))
        LogUtil.debug("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"))

        // For a redirect, the Location header becomes the URL in the result and the wait time is
        // 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val redirectTo = conn.getHeaderField("Location")
            val redirectUrl = URL(redirectTo)
            return d_2(responseCode, redirectUrl, 0L)
        }
        // Any other non-200 status, including other 2xx codes, is returned without reading the
        // body.
        if (responseCode != 200) {
            return d_2(responseCode, null, 0L)
        }

        return conn.inputStream.use { rawIn ->
            val maybeGzipIn = if ("gzip" == conn.getHeaderField("Content-Encoding")) {
                GZIPInputStream(rawIn)
            } else {
                rawIn
            }
            maybeGzipIn.use { input ->
                val reader = BufferedReader(InputStreamReader(input))
                // Only the parsed wait time is kept from the response body.
                val response = UploadResponse.parse(reader)
                d_2(responseCode, null, response.waitMillis)
            }
        }
    }

    /**
     * Builds a new collection with the target added and assigns it while holding
     * ObserverRegistry.lock, so concurrent registrations cannot overwrite each other's additions.
     */
    fun registerListener() {
        val callback = target as Lambda<*>
        synchronized(ObserverRegistry.lock) {
            ObserverRegistry.observers = ObserverRegistry.observers + callback
        }
    }

    /**
     * Every branch does the same work for a different activity type: it sizes the view to the top
     * inset, paints it in the activity's colorPrimaryDark and returns CONSUMED. Kinds 1, 2 and 8
     * have their own branch; any other kind uses the else branch.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        // 135 selects the system bars together with the display cutout
        when (kind) {
            1 -> {
                val activity = target as GCChatActivity
                val bounds = insets.impl.getInsets(135)
                // For example, a 24-px top inset gives a view that is 24 px tall.
                view.layoutParams.height = bounds.top
                view.setBackgroundColor(activity.themeColors.colorPrimaryDark)
                return WindowInsetsData.CONSUMED
            }
            2 -> {
                val activity = target as com.zoho.bm.chat.GCChatActivity
                val bounds = insets.impl.getInsets(135)
                view.layoutParams.height = bounds.top
                view.setBackgroundColor(activity.themeColors.colorPrimaryDark)
                return WindowInsetsData.CONSUMED
            }
            8 -> {
                val activity = target as ZDViewAllActivity
                val bounds = insets.impl.getInsets(135)
                view.layoutParams.height = bounds.top
                view.setBackgroundColor(activity.themeColors.colorPrimaryDark)
                return WindowInsetsData.CONSUMED
            }
            else -> {
                val activity = target as com.zoho.gc.chat.GCChatActivity
                val bounds = insets.impl.getInsets(135)
                view.layoutParams.height = bounds.top
                view.setBackgroundColor(activity.themeColors.colorPrimaryDark)
                return WindowInsetsData.CONSUMED
            }
        }
    }

    /**
     * Turns content committed by an input method into a ClipData payload and passes it to the
     * target editor. It returns true only when performReceiveContent returns null, and false when
     * the permission request fails.
     */
    fun onCommitContent(info: ContentInfoWrapper, flags: Int, opts: Bundle?): Boolean {
        val sdk = Build.VERSION.SDK_INT
        var extras = opts
        // flag 1 asks for read permission on the content URI
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (info.impl as ContentInfoSource).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (info.impl as ContentInfoSource).unwrap() as Parcelable
            // Copies opts instead of modifying the caller's bundle, and creates a fresh bundle
            // when opts is null.
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val source = info.impl as ContentInfoSource
        val data = ClipData(source.getDescription(), ClipData.Item(source.getContentUri()))
        val builder: ContentBuilder
        // From API 31 a SharedHolder builder is used; otherwise a legacy builder has its clip and
        // source set directly. Both paths pass source 2.
        if (sdk >= 31) {
            builder = SharedHolder(data, 2)
        } else {
            val legacy = LegacyContentBuilder()
            builder = legacy
            legacy.clip = data
            legacy.source = 2
        }
        builder.setLinkUri(source.getLinkUri())
        builder.setExtras(extras)
        val payload = builder.build()
        return ViewHelper.performReceiveContent(target as EditorView, payload) == null
    }
}
