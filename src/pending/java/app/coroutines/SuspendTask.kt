/*
 * Dispatches every value reaching emit to one of many collecting behaviours, selected by the
 * integer kind fixed at construction. Each branch reads its own meaning into the untyped target
 * and argument fields, so the casts it makes must match what the constructor stored, or emit fails
 * with ClassCastException. Some kinds forward mapped or filtered values to a downstream collector
 * held in target. Others stop collection by throwing AbortFlowException after saving a match in an
 * ObjectRef. The rest perform side effects: rebuilding a font cache, opening files, resolving
 * theme colours or dispatching a float action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import app.platform.model.ZPActionData
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import androidx.paging.LoadType
import colors.HexColorParser
import com.zoho.desk.conversation.chat.view.MessageToModelMapper
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPFont
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.gc.chat.database.HintHolder
import documents.FileValueHolder
import events.EmptyTrackedEvent
import events.IdTrackedEvent
import events.TrackedEvent
import app.screen.ZPViewGenerationData
import inputs.FloatValue
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import okio.ByteString
import opener.FileOpener
import app.proto.ThemeFontMergeLambda
import processor.ProcessorConfig
import values.StaticValueHolder

/** A flow collector whose behaviour is selected by [kind]. */
class SuspendTask : FlowCollector<Any?> {

    /**
     * General constructor: the caller chooses kind and must pass target and argument exactly as
     * that kind's branch casts them.
     */
    constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Same as the general constructor with argument given first; the Boolean is not stored and
     * only gives this overload a distinct signature.
     */
    constructor(kind: Int, argument: Any?, target: Any?, swapped: Boolean) {
        this.kind = kind
        this.argument = argument
        this.target = target
    }

    /**
     * Kind 0 maps values: each value passes through function and the result goes to target.
     */
    constructor(target: FlowCollector<Any?>, function: (Any?) -> Any?) {
        this.kind = 0
        this.target = target
        this.argument = function
    }

    /**
     * Kind 5 runs function on each value before forwarding it, so a throwing action stops that
     * value from reaching target.
     */
    constructor(target: FlowCollector<Any?>, function: suspend (Any?) -> Unit) {
        this.kind = 5
        this.target = target
        this.argument = function
    }

    /**
     * Kind 3 stores the predicate in target and the result holder in argument, the reverse of the
     * layout the forwarding kinds use.
     */
    constructor(function: suspend (Any?) -> Boolean, ref: Ref.ObjectRef<Any?>) {
        this.kind = 3
        this.target = function
        this.argument = ref
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val f = argument as (Any?) -> Any?
                val transformed = f(value)
                (target as FlowCollector<Any?>).emit(transformed)
            }
            // The cache is cleared before any font is built and refilled in one putAll after the
            // loop, so if createFont throws midway the cache is left empty; LinkedHashMap keeps
            // the incoming key order.
            1 -> {
                val map = value as Map<*, *>
                val owner = target as ThemeFontMergeLambda
                owner.fontCache.clear()
                val rebuilt = LinkedHashMap<Any?, Any?>()
                for (entry in map) {
                    rebuilt[entry.key] = ThemeFontMergeLambda.createFont(entry.value as ZPFont, argument as AssetManager)
                }
                owner.fontCache.putAll(rebuilt)
            }
            2 -> {
                // Forwards values while the predicate holds, then aborts the flow
                val predicate = argument as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    // Passing this as the owner lets the operator that installed this collector
                    // tell its own abort apart from aborts raised by other collectors.
                    throw AbortFlowException(this)
                }
            }
            3 -> {
                // Stores the first matching value and aborts the flow
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (argument as Ref.ObjectRef<Any?>).element = value
                    // Values that fail the predicate are dropped and collection continues; if none
                    // match, the ref keeps whatever element it held before.
                    throw AbortFlowException(this)
                }
            }
            // Same steps as kind 3: the predicate is in target and the result ref is in argument.
            4 -> {
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (argument as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            5 -> {
                val collector = target as FlowCollector<Any?>
                val action = argument as suspend (Any?) -> Unit
                action(value)
                collector.emit(value)
            }
            // For E.q_2 the container is built from g only on first use and cached in h, so later
            // values reuse it, and the resulting view is kept in i. Both E.r_2 and E.p_2 call d on
            // that view when one exists, and every other value goes to b.f with the scope in
            // argument.
            6 -> {
                val interaction = value as E.m_2
                val instance = target as T.a_2
                if (interaction is E.q_2) {
                    var container = instance.h
                    if (container == null) {
                        container = T.A_2.a(instance.g)
                        instance.h = container
                    }
                    val hostView = container.a(instance)
                    hostView.b(
                        interaction, instance.c, instance.k, instance.l,
                        (instance.e.value as o0.x_2).a,
                        (instance.f.value as T.h_2).d,
                        instance.m
                    )
                    instance.i.value = hostView
                } else if (interaction is E.r_2) {
                    (instance.i.value as T.t?)?.d()
                } else if (interaction is E.p_2) {
                    (instance.i.value as T.t?)?.d()
                } else {
                    instance.b.f(interaction, argument as CoroutineScope)
                }
            }
            7 -> {
                val interaction = value as E.m_2
                val node = target as T.w_2
                if (interaction is E.s_2) {
                    if (node.v) {
                        node.z0(interaction)
                    } else {
                        // Kept until the node has a valid size
                        node.w.a(interaction)
                    }
                } else {
                    // The state layer is created lazily from o and r on the first non-E.s_2 value,
                    // with g_2.k(node) called before it is cached in s.
                    var stateLayer = node.s
                    if (stateLayer == null) {
                        stateLayer = M4.p_2(node.o, node.r)
                        androidx.compose.ui.node.g_2.k(node)
                        node.s = stateLayer
                    }
                    stateLayer.f(interaction, argument as CoroutineScope)
                }
            }
            // Only indices above the last forwarded one pass. For example, with lastIndex 3,
            // indices 2 and 3 are skipped, while index 5 is emitted and lastIndex becomes 5. The
            // index is updated after emit, so a failed emit does not advance it.
            8 -> {
                val indexed = value as IndexedValue<Any?>
                val lastIndex = argument as Ref.IntRef
                if (indexed.index > lastIndex.element) {
                    (target as FlowCollector<Any?>).emit(indexed.value)
                    lastIndex.element = indexed.index
                }
            }
            // Delegates to the static b with the owner, the load type and the value.
            9 -> {
                W1.B0.b(target as W1.B0, argument as LoadType, value as W1.D_2)
            }
            // The incoming value is ignored: under the mutex in holder.a, state.l.s() runs and
            // then the last hint is applied, so other holders of that lock cannot interleave
            // between the two steps.
            10 -> {
                val owner = target as W1.B0
                val holder = owner.i
                holder.a.withLock {
                    val state = holder.b
                    state.l.s()
                    state.a((owner.f.b as HintHolder).lastHint as W1.t1_2)
                }
            }
            11 -> {
                val hint = value as W1.w1_2
                val threshold = (argument as W1.B0).c.d
                // Both fields are negated before the comparison. With threshold 5, a = -7 gives 7
                // > 5 and the value is forwarded; a = 3 and b = -2 give -3 and 2, so nothing is
                // emitted.
                if (hint.a * -1 > threshold || hint.b * -1 > threshold) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            // Maps each event by calling its own a with the mapper held in argument.
            12 -> {
                val event = value as W1.a0_2
                val collector = target as FlowCollector<Any?>
                collector.emit(event.a(argument as MessageToModelMapper))
            }
            // Maps each event by passing it to a on the e1_2 held in argument.
            13 -> {
                val event = value as W1.a0_2
                val collector = target as FlowCollector<Any?>
                collector.emit((argument as W1.e1_2).a(event))
            }
            // The animation runs only when both the current and the new value pass i0 and their e
            // results differ; any other case takes the direct path.
            14 -> {
                val targetValue = (value as n0.c_2).a
                val animatable = target as z.d_2
                if (com.squareup.wire.o_2.i0((animatable.d() as n0.c_2).a) &&
                    com.squareup.wire.o_2.i0(targetValue) &&
                    n0.c_2.e((animatable.d() as n0.c_2).a) != n0.c_2.e(targetValue)
                ) {
                    // Animate only when the vertical position changes
                    (argument as CoroutineScope).launch(
                        block = androidx.compose.foundation.text.selection.W_2(animatable, targetValue, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // The new value is applied at once, without launching a coroutine.
                    animatable.e(n0.c_2(targetValue))
                }
            }
            // A new E.q_2 is replaced by a copy whose a is shifted by source.a, and the
            // original-to-copy pair is recorded in source.b. A later E.p_2 or E.r_2 that refers to
            // the original removes that entry and is rewrapped around the copy, so downstream sees
            // matching pairs. Without an entry the value passes unchanged, and each entry is used
            // at most once.
            15 -> {
                var interaction = value as E.m_2
                val source = argument as androidx.compose.material3.internal.m0_2
                if (interaction is E.q_2) {
                    val mapped = E.q_2(n0.c_2.h(interaction.a, source.a))
                    source.b.put(interaction, mapped)
                    interaction = mapped
                } else if (interaction is E.p_2) {
                    val mapped = source.b.remove(interaction.a) as E.q_2?
                    if (mapped != null) {
                        interaction = E.p_2(mapped)
                    }
                } else if (interaction is E.r_2) {
                    val mapped = source.b.remove(interaction.a) as E.q_2?
                    if (mapped != null) {
                        interaction = E.r_2(mapped)
                    }
                }
                (target as FlowCollector<Any?>).emit(interaction)
            }
            17 -> resolveColor(value)
            // A holder may carry both a string value and a file value; both blocks then run and
            // two open requests are made. The string is combined with target through s and
            // resolved under filesDir.
            18 -> {
                val holder = value as FileValueHolder
                val stringValue = holder.typedValue.stringValue
                val context = argument as Context
                if (stringValue != null) {
                    val name = com.google.common.reflect.a_2.s(stringValue, target as String)
                    val file = File(context.filesDir, name)
                    val mimeType = FileOpener.getMimeType(file)
                    FileOpener.openFile(context, FileOpener.getUriForFile(context, file), mimeType)
                }
                val fileValue = holder.typedValue.fileValue
                if (fileValue != null) {
                    if (fileValue.value_ != ByteString.EMPTY) {
                        val uri = Uri.parse(fileValue.value_.utf8())
                        val type = context.contentResolver.getType(uri)
                        FileOpener.openFile(context, uri, type ?: "*/*")
                    } else {
                        // Without URI bytes, the file is built from filePath, with an empty string
                        // used when it is null, and fileName.
                        val filePath = fileValue.filePath
                        val file = File(filePath ?: "", fileValue.fileName)
                        val mimeType = FileOpener.getMimeType(file)
                        FileOpener.openFile(context, FileOpener.getUriForFile(context, file), mimeType)
                    }
                }
            }
            19 -> dispatchFloatValue(value)
            else -> {
                // Any kind not listed above, including 16, treats values as TrackedEvent.
                // EmptyTrackedEvent calls back with false, an IdTrackedEvent whose id equals
                // argument calls back with true, and any other event is ignored.
                val event = value as TrackedEvent
                val callback = target as (Any?) -> Any?
                if (event == EmptyTrackedEvent) {
                    callback.invoke(false)
                } else if (event is IdTrackedEvent && event.id == argument as String) {
                    callback.invoke(true)
                }
            }
        }
    }

    /**
     * Emits the colour for the current mode, where value is true for dark mode.
     */
    private suspend fun resolveColor(value: Any?) {
        val isDark = value as Boolean
        val resolved = (argument as StaticValueHolder).resolvedValue
        val colors = resolved?.colorValue ?: ZPThemeColor()

        // Dark mode falls back to the light color when no dark color is set
        val zpColor = if (isDark) colors.darkColor ?: colors.lightColor else colors.lightColor

        // When no colour is resolved for the mode, the packed value falls back to o0.x_2.i.
        val packedColor: Long = if (zpColor != null) parseColorLong(zpColor) else o0.x_2.i

        (target as FlowCollector<Any?>).emit(o0.x_2(packedColor))
    }

    /**
     * Only acts when the action handler is present and enabled. The onValue result supplies the
     * key, methodId and arguments for a new ZPAction, and both are wrapped in ZPActionData for the
     * onAction callback.
     */
    private fun dispatchFloatValue(value: Any?) {
        val f = (value as Number).toFloat()
        val processorConfig = target as ProcessorConfig
        if (processorConfig.handler.actionHandler?.isEnabled == true && processorConfig.handler.actionHandler != null) {
            val ctx = processorConfig.handler.actionHandler
            if (ctx != null) {
                val executed = ctx.onValue(FloatValue(f))
                val dispatch = (argument as ZPViewGenerationData).callbacks.onAction
                val action = ZPAction(executed.key, executed.methodId, null, executed.arguments)
                (dispatch as (Any?) -> Any?).invoke(ZPActionData(executed, action))
            }
        }
    }

    /** Parses a ZPColor hex string of 3, 4, 6 or 8 digits, with or without "#", to a packed color value. */
    private fun parseColorLong(color: ZPColor): Long {
        // A single leading "#" is removed case-sensitively, so "#1A2B3C" becomes "1A2B3C", which
        // has six digits.
        val hex = if (color.hexString.startsWith("#", false)) color.hexString.drop(1) else color.hexString
        // Lengths 3 and 6 are parsed as plain RGB, while lengths 4 and 8 use the declared type.
        // For example, "f0c8" as RGBA becomes "ff00cc88" and then "88ff00cc".
        val parsed = when (hex.length) {
            3 -> HexColorParser.parse(expandHex(hex))
            4 -> parseHexColor(expandHex(hex), color.hexStringType)
            6 -> HexColorParser.parse(hex)
            8 -> parseHexColor(hex, color.hexStringType)
            else -> o0.x_2(o0.x_2.i)
        }
        // A null result from the parser also falls back to o0.x_2.i.
        return parsed?.a ?: o0.x_2.i
    }

    // Short form: each digit is doubled
    private fun expandHex(hex: String): String {
        // For example, "abc" becomes "aabbcc".
        return hex.flatMap { c -> listOf(c, c) }.joinToString("")
    }

    // Eight-digit input is brought to ARGB order according to its declared type
    private fun parseHexColor(hex: String, type: ZPColor.HexStringType): o0.x_2? {
        return when (type) {
            // For "11223344", RGB drops the last pair to give "112233", RGBA moves it to the front
            // to give "44112233", and ARGB is parsed as is.
            ZPColor.HexStringType.RGB -> HexColorParser.parse(hex.dropLast(2))
            ZPColor.HexStringType.RGBA -> HexColorParser.parse(hex.takeLast(2) + hex.dropLast(2))
            ZPColor.HexStringType.ARGB -> HexColorParser.parse(hex)
        }
    }

    /**
     * Fixed at construction and selects the emit branch; no constructor here sets it to 16.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the downstream collector in the forwarding kinds, the predicate in kinds 3 and 4, and
     * an owner object or callback in the remaining kinds.
     */
    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?
}
