/*
 * Keeps one object in two uses, a dispatcher of Compose remember-observer events and a font store
 * for a themed chat UI, with the same untyped fields cast to whatever each use needs. In the
 * observer use, addPending queues items beside two parallel int lists, and drainPending moves
 * queued items into the forgotten list in descending order. dispatchForgetAndRemember then drains
 * everything, fires forget, release or deactivate callbacks from last to first, then remember
 * callbacks in order, dropping each from the abandoning set; dispatchAbandons handles whatever
 * that set still holds. In the font use, loadFonts reads the current theme, builds FontResource
 * values through createFont and stores them for getFont.
 */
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
     * In the observer use, the set of RememberObserver instances that get onAbandoned unless a
     * forget or remember dispatch removes them first; getFontStyle also returns it.
     */
    @JvmField
    var ownerRef: Any? = null

    /**
     * Observers that receive onRemembered, in list order, after all forget callbacks have run.
     */
    @JvmField
    var rememberedList: Any? = null

    /**
     * In the observer use, items to forget, dispatched from last to first; in the font use, a map
     * from theme value to that theme's map of ZPFont entries.
     */
    @JvmField
    var forgottenList: Any? = null

    /**
     * Created as an empty list by the observer constructor and read only by the line-spacing
     * accessors.
     */
    @JvmField
    var pendingList: Any? = null

    /**
     * Queued items awaiting drainPending; index i matches index i of groupIndexes and
     * renderingSlots, so all three lists must grow and shrink together.
     */
    @JvmField
    var sortedItems: Any? = null

    /**
     * Group index of each queued item, used as the tie-breaker when drained items are ordered.
     */
    @JvmField
    var groupIndexes: Any? = null

    /**
     * In the observer use, the int that drainPending compares with its target for each queued
     * item, taken from the groupSize passed to addPending; in the font use, the map from font id
     * to FontResource filled by loadFonts.
     */
    @JvmField
    var renderingSlots: Any? = null

    /**
     * Sets up the observer use; the caller's set is kept by reference, so removals made during
     * dispatch show up in the caller's set.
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
     * Leaves every field null, so each field a method casts to a non-null type must be assigned
     * before that method is called.
     */
    constructor()

    /**
     * Internal method to drain pending entries whose forgetDistance is not less than targetDistance.
     * Drained entries are sorted and moved to the forgotten list.
     */
    fun drainPending(targetDistance: Int) {
        // An empty queue returns before the parallel lists are touched.
        val pending = sortedItems as ArrayList<Any?>
        if (pending.isEmpty()) return

        var groupedItems: MutableList<Any?>? = null
        var groupedDistances: MutableIntList? = null
        var groupedRenderingSlots: MutableIntList? = null

        var i = 0
        while (true) {
            // The size is reread on every pass because matching entries are removed in place.
            val slots = renderingSlots as MutableIntList
            if (i >= slots.size) break
            // An entry drains when its stored value is at least the target; removal shifts the
            // next entry into index i, so i is not advanced. Example: stored values [5, 2, 7] with
            // target 4 drain the 5 and the 7 and keep the 2.
            if (targetDistance <= slots[i]) {
                val forgetfulItem = pending.removeAt(i)
                val distance = slots.removeAt(i)
                val groupIndex = (groupIndexes as MutableIntList).removeAt(i)

                // The grouped lists are created only when the first entry drains, so nothing is
                // allocated when none does.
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
                    // Swaps when the later entry has a larger value, or an equal value and a
                    // larger group index, giving descending order; the drained values [5, 7]
                    // become [7, 5].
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
        // Queued entries whose stored value is at least the new distance are flushed first, so
        // they land in the forgotten list ahead of this item.
        drainPending(distance)
        // Only a groupSize from 0 up to distance minus one is queued; with distance 3, groupSize 1
        // is queued, while -1 or 3 goes straight to the forgotten list.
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
     * Each style accessor returns one field cast to StyleAttribute; every getter that has a
     * plain-named twin reads the same field as that twin, and a null field yields null.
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
        // Context and scope are read during composition so the remembered block below can use
        // them.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Keyed on constants, so the block runs once when this call enters composition and not on
        // recomposition; a later theme change does not reload fonts here.
        remember<Unit>(Unit, null) {
            // In the font use, state must be a StateFlow; its current value is the theme key.
            val theme = (state as StateFlow<*>).value
            // A theme missing from the map yields an empty font map instead of failing.
            val themeFonts = (forgottenList as Map<*, *>)[theme] as Map<*, *>?
            val fonts: Map<*, FontResource> = themeFonts?.mapValues { (_, font) ->
                createFont(font as ZPFont, context.assets)
            } ?: emptyMap()
            (renderingSlots as MutableMap<Any?, Any?>).putAll(fonts)
            val assets = context.assets
            // Both jobs run in the composition-bound scope, so they are cancelled when this call
            // leaves composition.
            scope.launch(block = FontManagerJob(this, null, 4))
            scope.launch(block = FontAssetJob(this, assets, null))
        }
    }

    override fun maxLines(): StyleAttribute? = sortedItems as StyleAttribute?

    override fun textCase(): StyleAttribute? = renderingSlots as StyleAttribute?

    override fun letterSpacing(): StyleAttribute? = rememberedList as StyleAttribute?


    /**
     * Dispatch abandoned callbacks during composition abandon phase.
     */
    fun dispatchAbandons() {
        // Each observer is removed from the set before onAbandoned, so if a callback throws, the
        // ones not yet reached stay in the set and the current one is never called twice.
        val abandoning = ownerRef as MutableSet<RememberObserver>
        if (abandoning.isEmpty()) return
        // The section is ended in finally, so a throwing callback does not leave it open.
        Trace.beginSection("Compose:abandons")
        try {
            val iterator = abandoning.iterator()
            while (iterator.hasNext()) {
                val holder = iterator.next()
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
        // No int is below Int.MIN_VALUE, so every queued item drains into the forgotten list
        // before dispatch begins.
        drainPending(Int.MIN_VALUE)

        val abandoning = forgottenList as ArrayList<Any?>
        val releasingHolders = ownerRef as MutableSet<RememberObserver>

        if (abandoning.isNotEmpty()) {
            Trace.beginSection("Compose:onForgotten")
            try {
                // In this use, state holds the nodes to release; when it is null, every node
                // callback is deactivated instead.
                val groupCheck: ScatterSet<Any>? = state as MutableScatterSet<Any>?
                for (i in abandoning.size - 1 downTo 0) {
                    val holder = abandoning[i]
                    if (holder is RememberObserver) {
                        // Removing it from the abandoning set keeps a later dispatchAbandons from
                        // also calling onAbandoned on it.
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
                    // Every remembered entry must be a RememberObserver, or this cast throws and
                    // later entries are not dispatched.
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
            val fontFiles = manager.list("fonts")
            // A missing fonts folder or file leaves the typeface null; a font named Title is
            // loaded from fonts/Title.ttf.
            val typeface = if (fontFiles != null && fontFiles.contains("$fileName.ttf")) {
                Typeface.createFromAsset(manager, "fonts/$fileName.ttf")
            } else {
                null
            }
            val fontSize = font.fontSize
            // A size of zero or less becomes Unspecified instead of 0.sp.
            val size = if (fontSize > 0) fontSize.sp else TextUnit.Unspecified
            // Any weight not listed here falls back to Normal.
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

    }
}
