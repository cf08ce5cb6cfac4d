package app.proto

import android.content.res.AssetManager
import android.graphics.Typeface
import android.os.Trace
import android.util.JsonReader
import androidx.collection.MutableIntList
import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import attributes.StyleAttribute
import com.google.gson.Gson
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.bm.chat.QueuedTask
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.util.ChatMessageUtil
import com.zoho.bm.chat.util.FileUtil
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.bm.usecases.SendFailureTask
import com.zoho.bm.usecases.SendMessageTask
import com.zoho.bm.usecases.ValidationErrorTask
import com.zoho.desk.asap.api.localdata.TaskQueue
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.platform.proto.type.ZPFont
import com.zoho.desk.platform.proto.ui.constant.ZPFontWeightType
import com.zoho.gc.gc_base.ZInternalUtil
import config.ChatConfig
import jobs.FontManagerJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import style.TextStyleAttributes
import style.TextStyleProperties
import java.io.File
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Chat message manager - handles message building, sending, and font loading.
 * Also dispatches the remember, forget and abandon events of composition observers.
 */
class ChatMessageManager : TextStyleAttributes, TextStyleProperties {

    // Each field serves several roles; what it holds depends on how the instance is used
    @JvmField
    var state: Any? = null

    /**
     * Holds the abandoning observer set for dispatch, the app id String for building and sending
     * messages, and the font style attribute.
     */
    @JvmField
    var ownerRef: Any? = null

    /**
     * Observers to be remembered, in the order onRemembered is called; also the letter spacing
     * attribute.
     */
    @JvmField
    var rememberedList: Any? = null

    /**
     * Entries to be forgotten, dispatched back to front; in loadFonts a map from theme to fonts,
     * in markMessageFailed the data store; also the alignment attribute.
     */
    @JvmField
    var forgottenList: Any? = null

    /**
     * The ChatConfig read by sendToServer; also the line spacing attribute.
     */
    @JvmField
    var pendingList: Any? = null

    /**
     * Pending entries awaiting drainPending, index-aligned with groupIndexes and renderingSlots;
     * also the max lines attribute.
     */
    @JvmField
    var sortedItems: Any? = null

    /**
     * Group index of each pending entry, at the same index as in sortedItems; also the decoration
     * attribute.
     */
    @JvmField
    var groupIndexes: Any? = null

    /**
     * Value compared against targetDistance for each pending entry; in loadFonts and getFont the
     * map of fonts by id, in buildPayload the last message or null; also the text case attribute.
     */
    @JvmField
    var renderingSlots: Any? = null

    /**
     * Sets up the observer dispatch role: the three pending lists start empty and aligned.
     */
    constructor(abandoning: MutableSet<RememberObserver>) {
        ownerRef = abandoning
        rememberedList = ArrayList<Any?>()
        forgottenList = ArrayList<Any?>()
        pendingList = ArrayList<Any?>()
        sortedItems = ArrayList<Any?>()
        groupIndexes = MutableIntList()
        renderingSlots = MutableIntList()
    }

    /**
     * Leaves every field null; each method casts the fields it needs, so they must be assigned
     * first or the cast throws.
     */
    constructor()

    /**
     * Internal method to drain pending entries whose forgetDistance is not less than targetDistance.
     * Drained entries are sorted and moved to the forgotten list.
     */
    fun drainPending(targetDistance: Int) {
        val pending = sortedItems as ArrayList<Any?>
        if (pending.isEmpty()) return

        var groupedItems: MutableList<Any?>? = null
        var groupedDistances: MutableIntList? = null
        var groupedRenderingSlots: MutableIntList? = null

        // After a removal i stays put, since the next entry shifts into index i; the three lists
        // must stay the same length or removeAt throws.
        var i = 0
        while (true) {
            val slots = renderingSlots as MutableIntList
            if (i >= slots.size) break
            // An entry drains when its stored value is at least targetDistance. Example: stored
            // [5, 2, 7] with target 3 drains 5 and 7 and leaves 2.
            if (targetDistance <= slots[i]) {
                val forgetfulItem = pending.removeAt(i)
                val distance = slots.removeAt(i)
                val groupIndex = (groupIndexes as MutableIntList).removeAt(i)

                if (groupedItems == null) {
                    groupedItems = mutableListOf(forgetfulItem)
                    groupedDistances = MutableIntList().also { it.add(distance) }
                    groupedRenderingSlots = MutableIntList().also { it.add(groupIndex) }
                } else {
                    groupedItems.add(forgetfulItem)
                    groupedDistances!!.add(distance)
                    groupedRenderingSlots!!.add(groupIndex)
                }
                continue
            }
            i++
        }

        if (groupedItems != null) {
            val distances = groupedDistances!!
            val slots = groupedRenderingSlots!!
            // Sort by distance then by render slot, both descending
            for (j in 0 until groupedItems.size - 1) {
                for (k in j + 1 until groupedItems.size) {
                    val jVal = distances[j]
                    val kVal = distances[k]
                    // Example: pairs (distance, slot) (3,1), (5,0), (3,4) end as (5,0), (3,4),
                    // (3,1), the order in which they join the forgotten list.
                    if (jVal < kVal || (kVal == jVal && slots[j] < slots[k])) {
                        // Swap local items
                        val temp = groupedItems[j]
                        groupedItems[j] = groupedItems[k]
                        groupedItems[k] = temp
                        // Swap render slots
                        val tempSlot = slots[j]
                        slots[j] = slots[k]
                        slots[k] = tempSlot
                        // Swap distances
                        val tempDist = distances[j]
                        distances[j] = distances[k]
                        distances[k] = tempDist
                    }
                }
            }
            // Add sorted grouped items to the forgotten list
            (forgottenList as ArrayList<Any?>).addAll(groupedItems)
        }
    }

    /**
     * Add a forgetful item with its distance and group index.
     * If group size is outside valid range, add directly to forgotten list without sorting.
     */
    fun addPending(forgetfulItem: Any?, distance: Int, groupIndex: Int, groupSize: Int) {
        // Draining first with the new distance moves every entry whose stored value is at least
        // distance ahead of the new one, so the forgotten list keeps its order.
        drainPending(distance)
        // Only a groupSize in [0, distance) is held back, and it becomes the value drainPending
        // compares. Example: distance 5 with groupSize 3 waits for a later call with distance 3 or
        // less; groupSize 5 or -1 goes straight to forgotten.
        if (groupSize >= 0 && groupSize < distance) {
            (sortedItems as ArrayList<Any?>).add(forgetfulItem)
            (groupIndexes as MutableIntList).add(groupIndex)
            (renderingSlots as MutableIntList).add(groupSize)
        } else {
            // Add directly to forgotten list
            (forgottenList as ArrayList<Any?>).add(forgetfulItem)
        }
    }

    /**
     * Each getter casts a field: null passes through, but a non-null value that is not a
     * StyleAttribute throws ClassCastException. Paired getters such as getColor and color read the
     * same field.
     */
    override fun getColor(): StyleAttribute? = state as StyleAttribute?

    override fun getDecoration(): StyleAttribute? = groupIndexes as StyleAttribute?

    override fun getFontStyle(): StyleAttribute? = ownerRef as StyleAttribute?

    override fun decoration(): StyleAttribute? = groupIndexes as StyleAttribute?

    override fun getLetterSpacing(): StyleAttribute? = rememberedList as StyleAttribute?

    override fun color(): StyleAttribute? = state as StyleAttribute?

    override fun alignment(): StyleAttribute? = forgottenList as StyleAttribute?

    override fun getAlignment(): StyleAttribute? = forgottenList as StyleAttribute?

    override fun getLineSpacing(): StyleAttribute? = pendingList as StyleAttribute?

    override fun getMaxLines(): StyleAttribute? = sortedItems as StyleAttribute?

    override fun getTextCase(): StyleAttribute? = renderingSlots as StyleAttribute?

    override fun lineSpacing(): StyleAttribute? = pendingList as StyleAttribute?

    /**
     * Loads the fonts of the current theme from assets and starts the font jobs.
     */
    @Composable
    fun loadFonts() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The constant keys run this block once while loadFonts stays in composition;
        // recomposition neither reloads fonts nor relaunches the jobs.
        remember<Unit>(Unit, null) {
            val theme = (state as StateFlow<*>).value
            // A theme with no entry adds no fonts; the jobs still launch.
            val themeFonts = (forgottenList as Map<*, *>)[theme] as Map<*, *>?
            val fonts: Map<*, FontResource> = themeFonts?.mapValues { (_, font) ->
                createFont(font as ZPFont, context.assets)
            } ?: emptyMap()
            (renderingSlots as MutableMap<Any?, Any?>).putAll(fonts)
            // Fonts are stored before the jobs launch, and getFont reads this same map.
            val assets = context.assets
            // Both jobs run in the composition's scope and are cancelled when loadFonts leaves
            // composition.
            scope.launch(block = FontManagerJob(this, null, 4))
            scope.launch(block = FontAssetJob(this, assets, null))
        }
    }

    override fun maxLines(): StyleAttribute? = sortedItems as StyleAttribute?

    override fun textCase(): StyleAttribute? = renderingSlots as StyleAttribute?

    override fun letterSpacing(): StyleAttribute? = rememberedList as StyleAttribute?

    /**
     * Build a text message from raw user input.
     * Escapes backslashes and quotes before placing the text in JSON.
     */
    fun buildTextMessage(text: String, sessionData: ZDGCSessionEntity): Message {
        // Backslashes must be escaped before quotes; in the other order the backslash added for
        // each quote would be doubled. Example: a"b\ becomes a\"b\\.
        val sanitized = text
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
        val json = """{"message":"${sanitized}"}"""
        val payload = buildPayload("TEXT", json)
        // ownerRef must hold the app id String here.
        return ChatMessageUtil.addItem(payload, sessionData.sessionId, ownerRef as String)
    }

    /**
     * Send a message with a text and one attachment id.
     */
    suspend fun sendTextMessage(
        sessionData: ZDGCSessionEntity,
        msg: Message,
        text: String,
        userMsgId: String
    ): Result<Message> {
        val meta = HashMap<String, Any>()
        // A single attachment id, sent as an array.
        meta["attachments"] = arrayOf(userMsgId)
        meta["message"] = text
        return sendMessage(msg, sessionData, meta, fromListing = false)
    }

    /**
     * Core dispatch function for sending messages to chat server.
     * Queues the send on the task queue and waits for the sent message.
     */
    suspend fun sendMessage(
        msg: Message,
        sessionData: ZDGCSessionEntity,
        meta: HashMap<String, Any>,
        fromListing: Boolean
    ): Result<Message> {
        val chat = msg.chat
        val messageId = chat.messageId
        return try {
            // Suspends until the queued send or failure task resumes the continuation; an
            // exception it resumes with is thrown here and returned as a failure.
            val sent = suspendCoroutine<Message> { continuation ->
                val taskQueue = state as TaskQueue
                // The message id keys the queued task.
                val uniqueId: String = chat.messageId
                val sendTask = SendMessageTask(
                    sessionData, this, chat, msg, messageId, meta, continuation, null, fromListing
                )
                val failureTask = SendFailureTask(this, msg, continuation, null)
                taskQueue.scope.launch(block = QueuedTask(uniqueId, sendTask, failureTask, taskQueue, null))
            }
            Result.success(sent)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Build the reply to a layout message from the user's selection or input and send it.
     * Returns a success with null when nothing is sent or the sent result is not reported.
     */
    suspend fun routeInputMessage(msg: Message, sessionData: ZDGCSessionEntity): Result<Message?> {
        val chat = msg.chat
        val chatLayouts = msg.chatLayouts
        val layouts = msg.layouts
        val combined = msg.combineLayout()

        // Layouts whose selected element ids are sent unchanged
        val needsMediaUpload = layouts.any {
            val json = ZDUtil.safeParseJson(it.content)
            it.type == "AUDIO" ||
                it.type == "VIDEO" ||
                it.type == "IMAGE" ||
                it.type == "EMOJI" ||
                it.type == "URL_BUTTON" ||
                (it.type == "BUTTON" && json?.optString("action") != "SKIP")
        }

        // Card layouts take this path only when no media layout is present; their selected ids are
        // then cut at the first underscore.
        val useIM = !needsMediaUpload && layouts.any { it.type == "CARD" }

        // INPUT layouts are handled only when no media or card layout is present.
        val needsFileUpload = !useIM && !needsMediaUpload &&
            layouts.any { it.type == "INPUT" }

        val meta = HashMap<String, Any>()
        val appId = ownerRef as String

        when {
            needsMediaUpload || useIM -> {
                val selections = ArrayList<String>()
                for (layout in chatLayouts.filter { it.isSelected }) {
                    var id = layout.id
                    if (!needsMediaUpload) {
                        // Example: "card7_2" becomes "card7".
                        id = id.split("_").first()
                    }
                    selections.add(id)
                }

                // With nothing selected no message is built and the call ends with success(null).
                if (selections.isNotEmpty()) {
                    meta["selectedElementIds"] = selections
                    val layoutRows = msg.chat.typeObject
                    val tree = ZDUtil.safeParseJson(layoutRows)
                    val rows = tree?.optJSONArray("rows") ?: JSONArray()

                    // Keep only the selected columns of every row
                    val result = JSONObject()
                    val resultArr = JSONArray()
                    // All selected columns from every row go into this one row object; its
                    // arrangement is that of the last row with a selected column.
                    var sel = JSONObject()
                    result.put("rows", resultArr)
                    resultArr.put(0, sel)

                    val cards = JSONArray()
                    sel.put("columns", cards)

                    repeat(rows.length()) {
                        val row = rows.optJSONObject(it)
                        val cols = row?.optJSONArray("columns")
                        val arrangement = rows.optJSONObject(it)?.optString("arrangement")

                        repeat(cols?.length() ?: 0) {
                            val col = cols?.optJSONObject(it)
                            val colId = col?.optString("id") ?: ""
                            if (selections.contains(colId)) {
                                sel.put("arrangement", arrangement)
                                cards.put(cards.length(), col)
                            }
                        }
                    }

                    val payload = buildPayload(
                        key = chat.type,
                        json = result.toString()
                    )
                    val rebuilt = ChatMessageUtil.addItem(payload, chat.sessionId, appId)
                    // The rebuilt message holds only selected columns, so all of its layouts are
                    // marked selected.
                    rebuilt.chatLayouts.forEach { it.isSelected = true }
                    return sendMessage(rebuilt, sessionData, meta, fromListing = false)
                }
            }

            needsFileUpload -> {
                // combined must hold an INPUT entry whenever layouts do; otherwise this throws.
                val inputEntry = combined.firstOrNull { it.first.type == "INPUT" }!!
                val layout = inputEntry.first
                val selected = inputEntry.second

                val inputJson = ZDUtil.safeParseJson(layout.content)
                // getString throws JSONException when "type" is missing, so every INPUT content
                // needs it.
                val inputType = inputJson?.getString("type") ?: ""

                if (inputType == "FILE" || inputType == "LOCATION") {
                    if (inputType == "FILE") {
                        val attachments = ArrayList<String>()
                        val data = Gson().fromJson(selected.value, HashMap::class.java)
                        // Without an attachmentId nothing is sent and the call returns
                        // success(null).
                        if (data!!.containsKey("attachmentId")) {
                            val attachmentId = data["attachmentId"].toString()
                            attachments.add(attachmentId)
                            meta["attachments"] = attachments
                            meta["message"] = ""
                            val filePath = data["path"].toString()
                            val file = File(filePath)
                            val mimeCategory = FileUtil.getMimeCategory(filePath)
                            val name = file.name
                            // Escape backslashes and quotes so path and name stay inside their JSON strings
                            val safePath = filePath.replace("\\", "\\\\").replace("\"", "\\\"")
                            val safeName = name.replace("\\", "\\\\").replace("\"", "\\\"")
                            val typeObj = """{"type":"$mimeCategory",""" +
                                """"url":"$safePath",""" +
                                """"name":"$safeName",""" +
                                """"attachmentId":"$attachmentId"}"""
                            val payload = buildPayload(
                                key = "ATTACHMENT",
                                json = typeObj
                            )
                            payload["displayMessage"] = ""
                            val attachmentMsg = ChatMessageUtil.addItem(payload, sessionData.sessionId, appId)
                            return sendMessage(attachmentMsg, sessionData, meta, fromListing = false)
                        }
                    } else {
                        meta["message"] = selected.value
                        // Example: "12.97,77.59" gives latitude 12.97 and longitude 77.59; with no
                        // comma both take the whole value.
                        val coords = selected.value.split(",")
                        val locationJson = """{"latitude":"${coords.first()}",""" +
                            """"longitude":"${coords.last()}"}"""
                        val payload = buildPayload(
                            key = "LOCATION",
                            json = locationJson
                        )
                        val locMsg = ChatMessageUtil.addItem(payload, sessionData.sessionId, appId)
                        sendMessage(locMsg, sessionData, meta, fromListing = false)
                    }
                } else {
                    val util = com.zoho.desk.conversation.chat.util.ZDUtil
                    if (util.inputValidation(selected.value ?: "", inputType)) {
                        meta["message"] = selected.value
                        val rebuilt = buildTextMessage(selected.value, sessionData)
                        return sendMessage(rebuilt, sessionData, meta, fromListing = false)
                    } else {
                        val errMsg: String = util.validationErrorMessage(
                            selected.value,
                            inputType
                        )
                        // The error task runs on its own IO scope rather than the caller's, so it
                        // goes on if the caller is cancelled.
                        CoroutineScope(Dispatchers.IO).launch(block = ValidationErrorTask(msg, errMsg, this, null))
                        // Callers can tell a validation failure by the cause message
                        // INPUT_VALIDATION_FAILED.
                        return Result.failure(
                            Exception("validation failed", Throwable("INPUT_VALIDATION_FAILED"))
                        )
                    }
                }
            }
        }
        return Result.success(null)
    }

    /**
     * Send a simple text input (convenience wrapper).
     */
    suspend fun sendTextInput(
        text: String,
        sessionData: ZDGCSessionEntity
    ): Result<Message> {
        val msg = buildTextMessage(text, sessionData)
        val meta = hashMapOf<String, Any>("message" to text)
        return sendMessage(msg, sessionData, meta, fromListing = false)
    }

    /**
     * Build the payload with proper message structure.
     * Sets status, display message, actor info (last incoming actor or end user), timestamp, and content.
     */
    fun buildPayload(key: String, json: String): Hashtable<String, Any> {
        val gson = Gson()
        val toReturn = Hashtable<String, Any>()

        toReturn["status"] = "SUBMITTED"
        toReturn["displayMessage"] = ""
        toReturn["type"] = key

        // Build actor info from the last message when it is incoming
        val actorInfo = HashMap<String, Any>()
        // renderingSlots must hold the last message or null here. Actor fields copy the last
        // message's actor only when it is incoming; otherwise the sender is the end user with
        // service IM_TALK.
        actorInfo["photoUrl"] = if ((renderingSlots as Message?)?.chat?.direction == "in") {
            ((renderingSlots as Message?)?.actor?.photoUrl) ?: ""
        } else {
            ""
        }
        actorInfo["service"] = if ((renderingSlots as Message?)?.chat?.direction == "in") {
            ((renderingSlots as Message?)?.actor?.service) ?: ""
        } else {
            "IM_TALK"
        }
        actorInfo["name"] = if ((renderingSlots as Message?)?.chat?.direction == "in") {
            ((renderingSlots as Message?)?.actor?.name) ?: ""
        } else {
            ""
        }
        actorInfo["id"] = if ((renderingSlots as Message?)?.chat?.direction == "in") {
            ((renderingSlots as Message?)?.actor?.id) ?: ""
        } else {
            ""
        }
        actorInfo["type"] = if ((renderingSlots as Message?)?.chat?.direction == "in") {
            ((renderingSlots as Message?)?.actor?.type) ?: ""
        } else {
            "END_USER"
        }

        toReturn["actor"] = actorInfo

        // Created time of the last message, or the current UTC time
        val createdTime = (renderingSlots as Message?)?.chat?.createdTime ?: run {
            val lastFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            lastFormat.timeZone = TimeZone.getTimeZone("UTC")
            lastFormat.format(Calendar.getInstance(TimeZone.getTimeZone("UTC")).time)
        }

        // Generate UTC timestamp
        val dateFormatGmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        dateFormatGmt.timeZone = TimeZone.getTimeZone("UTC")
        val utcTime = dateFormatGmt.format(
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
        )

        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        var date = sdf.parse(createdTime) ?: Date()
        val now = sdf.parse(utcTime) ?: Date()
        val cal = Calendar.getInstance()
        // Use the later of both times; on a tie move one millisecond ahead
        if (!date.after(now)) {
            if (now.after(date)) {
                date = now
            } else {
                cal.time = date
                cal.add(Calendar.MILLISECOND, 1)
                date = cal.time
            }
        }
        // Always 2 seconds past the chosen time, so the new createdTime is later than the last
        // message's. Example: last 10:00:00.000 and now 09:59:59.000 give 10:00:02.000; equal
        // times give 10:00:02.001.
        cal.time = date
        cal.add(Calendar.SECOND, 2)

        // sdf both parses and formats, so the result keeps the same text form as its inputs.
        toReturn["createdTime"] = sdf.format(cal.time)

        val reader = JsonReader(StringReader(json))
        reader.setLenient(true)

        // Content sits under the lowercased type, e.g. "TEXT" under "text".
        toReturn[key.lowercase()] = gson.fromJson(json, Map::class.java)
        toReturn["direction"] = "in"
        // The id is the current time in milliseconds, so payloads built in the same millisecond
        // share it.
        toReturn["id"] = Date().time.toString()

        return toReturn
    }

    /**
     * Build the send parameters of an existing message by its type and send it again.
     */
    suspend fun buildMessageParams(
        payload: Message,
        sessionData: ZDGCSessionEntity
    ): Result<Message> {
        val meta = HashMap<String, Any>()

        // Resends go with fromListing = true, unlike first sends.
        when (payload.chat.type) {
            "ATTACHMENT" -> {
                val files = ArrayList<String>()
                val jsonObject = ZDUtil.safeParseJson(payload.chat.typeObject)

                // optString gives "" for a missing key, so an absent id adds no attachments and
                // meta stays empty.
                val attachmentId = jsonObject?.optString("attachmentId")?.takeIf { it.isNotEmpty() }

                attachmentId?.let { files.add(it) }

                if (files.isNotEmpty()) {
                    meta["attachments"] = files
                    meta["message"] = ""
                }

                return sendMessage(payload, sessionData, meta, fromListing = true)
            }

            "LOCATION" -> {
                val json = ZDUtil.safeParseJson(payload.chat.typeObject)
                val lat = json?.optString("latitude") ?: ""
                val lon = json?.optString("longitude") ?: ""
                meta["message"] = "$lat,$lon"
                return sendMessage(payload, sessionData, meta, fromListing = true)
            }

            "LAYOUT" -> {
                // Must match the needsMediaUpload rule in routeInputMessage.
                val needsMediaUpload = payload.layouts.any {
                    val jsonOptional = ZDUtil.safeParseJson(it.content)
                    it.type == "AUDIO" ||
                        it.type == "VIDEO" ||
                        it.type == "IMAGE" ||
                        it.type == "EMOJI" ||
                        it.type == "URL_BUTTON" || (
                            it.type == "BUTTON" &&
                                jsonOptional?.optString("action") != "SKIP"
                            )
                }

                val selectedIds = payload.chatLayouts
                    .filter { it.isSelected }
                    .map { if (!needsMediaUpload) it.id.split("_").first() else it.id }

                if (selectedIds.isNotEmpty()) {
                    meta["selectedElementIds"] = selectedIds
                }

                return sendMessage(payload, sessionData, meta, fromListing = true)
            }

            else -> {
                val json = ZDUtil.safeParseJson(payload.chat.typeObject)
                // optString gives "" for a missing key, so msg is null only when typeObject does
                // not parse.
                val msg = json?.optString("message")

                if (msg != null) {
                    meta["message"] = msg
                    return sendMessage(payload, sessionData, meta, fromListing = true)
                } else {
                    meta["message"] = ""
                    return sendMessage(payload, sessionData, meta, fromListing = true)
                }
            }
        }
    }

    /**
     * Route a message through the input pipeline.
     */
    suspend fun routeMessage(
        msg: Message,
        sessionData: ZDGCSessionEntity
    ): Result<Message?> = routeInputMessage(msg, sessionData)

    /**
     * Dispatch abandoned callbacks during composition abandon phase.
     */
    fun dispatchAbandons() {
        // ownerRef must hold the abandoning set here.
        val abandoning = ownerRef as MutableSet<RememberObserver>
        if (abandoning.isEmpty()) return
        Trace.beginSection("Compose:abandons")
        try {
            val iterator = abandoning.iterator()
            while (iterator.hasNext()) {
                val holder = iterator.next()
                // Each observer is removed before its callback, so a throwing observer is not
                // called again and the rest stay in the set.
                iterator.remove()
                holder.onAbandoned()
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Dispatch forgotten and remembered events in correct order.
     * Order: pending forgetful -> forgotten (in reverse) -> remembered
     */
    fun dispatchForgetAndRemember() {
        // Int.MIN_VALUE drains every pending entry, so all of them are dispatched below in sorted
        // order.
        drainPending(Int.MIN_VALUE)

        val abandoning = forgottenList as ArrayList<Any?>
        val releasingHolders = ownerRef as MutableSet<RememberObserver>

        if (abandoning.isNotEmpty()) {
            Trace.beginSection("Compose:onForgotten")
            try {
                // state holds the released nodes in this role, or null.
                val groupCheck: ScatterSet<Any>? = state as MutableScatterSet<Any>?
                for (i in abandoning.size - 1 downTo 0) {
                    // Back to front: the last entry added is forgotten first.
                    val holder = abandoning[i]
                    if (holder is RememberObserver) {
                        // Removing from the abandoning set keeps dispatchAbandons from calling
                        // onAbandoned on an observer already forgotten; remembered ones are
                        // removed the same way below.
                        releasingHolders.remove(holder)
                        holder.onForgotten()
                    }
                    if (holder is ComposeNodeLifecycleCallback) {
                        // Released nodes are released, the others only deactivated
                        if (groupCheck != null && groupCheck.contains(holder)) {
                            holder.onRelease()
                        } else {
                            holder.onDeactivate()
                        }
                    }
                }
            } finally {
                Trace.endSection()
            }
        }

        val remembering = rememberedList as ArrayList<Any?>
        if (remembering.isNotEmpty()) {
            Trace.beginSection("Compose:onRemembered")
            try {
                for (i in 0 until remembering.size) {
                    // Every entry must be a RememberObserver, or the cast throws.
                    val content = remembering[i] as RememberObserver
                    releasingHolders.remove(content)
                    content.onRemembered()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Font loaded for the given font id, if any.
     */
    fun getFont(fontId: String): FontResource? =
        (renderingSlots as MutableMap<*, *>)[fontId] as FontResource?

    companion object {

        /**
         * Create a font resource from a platform font, with its typeface from assets/fonts when present.
         */
        @JvmStatic
        fun createFont(font: ZPFont, manager: AssetManager): FontResource {
            val fontName = font.fontName
            val fileName = font.fontName
            // The typeface is loaded only when fonts/<fontName>.ttf exists in assets; otherwise it
            // is null.
            val fontFiles = manager.list("fonts")
            val typeface = if (fontFiles != null && fontFiles.contains("$fileName.ttf")) {
                Typeface.createFromAsset(manager, "fonts/$fileName.ttf")
            } else {
                null
            }
            val fontSize = font.fontSize
            // A size of zero or less leaves the size unspecified.
            val size = if (fontSize > 0) fontSize.sp else TextUnit.Unspecified
            // Unmatched weights fall back to Normal.
            val weight = when (font.fontWeight) {
                ZPFontWeightType.ultraLight -> FontWeight.ExtraLight
                ZPFontWeightType.thin -> FontWeight.Thin
                ZPFontWeightType.light -> FontWeight.Light
                ZPFontWeightType.regular -> FontWeight.Normal
                ZPFontWeightType.medium -> FontWeight.Medium
                ZPFontWeightType.semibold -> FontWeight.SemiBold
                ZPFontWeightType.bold -> FontWeight.Bold
                ZPFontWeightType.heavy -> FontWeight.ExtraBold
                ZPFontWeightType.black -> FontWeight.Black
                else -> FontWeight.Normal
            }
            return FontResource(fontName, typeface, size, weight)
        }

        /**
         * Send a chat message to the server with the token hook's headers.
         */
        @JvmStatic
        suspend fun sendToServer(
            manager: ChatMessageManager,
            body: HashMap<String, Any>,
            entity: ZDGCSessionEntity
        ): Any? {
            val headers = suspendCoroutine<HashMap<String, String>> { continuation ->
                val tokenHookMap = ZInternalUtil.tokenHookMap
                val appKey = manager.ownerRef as String
                // Without a token hook registered for the app id, the request goes out with empty
                // headers.
                if (tokenHookMap.containsKey(appKey)) {
                    ZInternalUtil.tokenHookMap[appKey]!!.invoke(TokenHookCallback(continuation, 3))
                } else {
                    continuation.resume(HashMap())
                }
            }
            // pendingList must hold the ChatConfig, and its app and org fields must be Strings, or
            // the casts throw.
            val config = manager.pendingList as ChatConfig
            val params = hashMapOf("sessionId" to entity.sessionId)
            params["appId"] = config.appId as String
            params["integOrgId"] = config.integOrgId as String
            params["integOrgType"] = config.integOrgType as String
            params["action"] = "chat"
            return (config.networkInterface as ZDASAPGCNetworkInterface).sendChatMessage(params, body, headers)
        }

        /**
         * Mark a message as failed and store it.
         */
        @JvmStatic
        fun markMessageFailed(manager: ChatMessageManager, message: Message) {
            // forgottenList must hold the data store in this role.
            val dataStore = manager.forgottenList as NewChatDataStoreInterface
            // The status becomes ERROR and the text is replaced by the localized label before the
            // message is stored.
            message.chat.status = "ERROR"
            val chat = message.chat
            val label = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SOMETHING_WENT_WRONG)
            chat.message = label
            dataStore.insertMessage(message)
        }
    }
}
