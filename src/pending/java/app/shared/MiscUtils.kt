/*
 * Collects helpers that other code calls directly: bit packing of sizes and float pairs, escaping,
 * value and bundle conversion, descriptor builders, Compose list and item wrappers, and the loader
 * for the dynamic maps module. Most helpers are stateless. The maps path is the exception:
 * loadRenderer, createRendererCreator and loadMapsContext share the two mutable fields appContext
 * and cachedRenderer. loadRenderer needs the module context first, then a creator built from that
 * context's class loader, then the setup transactions on that creator. The Compose wrappers report
 * which arguments changed, fill in defaults, delegate to a shared list or item renderer, and store
 * a restart block on the scope that endRestartGroup returns.
 */
package app.shared

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EdgeEffect
import android.widget.TextView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.selection.Direction
import androidx.compose.foundation.text.selection.O_2
import androidx.compose.ui.text.I_2
import androidx.compose.ui.text.L_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.room.B_2
import app.animation.AnimatedItem
import app.availability.PlayServicesUnavailableException
import app.binder.BinderProxy
import app.bundles.BundleSizes
import app.bytes.ByteSequence
import app.callbacks.ComposableRestart
import app.callbacks.IndexedFactory
import app.chat.handlers.ContentLambda
import app.chat.handlers.DefaultFling
import app.chat.handlers.FlingHandler
import app.chat.handlers.FunctionAdapter
import app.checks.ApiChecks
import app.coroutines.PrimitiveDescriptor
import app.coroutines.PrimitiveSerializers
import app.crypto.keys.Composer
import app.crypto.keys.ComposerImpl
import app.crypto.keys.EmptyMarker
import app.crypto.keys.LocalProviders
import app.descriptors.BuiltDescriptor
import app.descriptors.Descriptor
import app.descriptors.DescriptorBuilder
import app.descriptors.StructureKinds
import app.descriptors.ValueKind
import app.fonts.FontResolver
import app.geometry.Offsets
import app.graphics.ColorValue
import app.inject.ListRestarter
import app.inject.ListState
import app.inject.ListStateFactory
import app.json.PathResolver
import app.kinds.DescriptorKind
import app.lambdas.Lambdas
import app.inject.ScopedProvider
import app.lazylayout.ItemInfo
import app.lazylayout.MeasuredItem
import app.mapping.ValueMapper
import app.modules.ModuleLoader
import app.modules.Saveables
import app.pages.PageSource
import app.params.InputParamSource
import app.params.MethodStateValue
import app.params.ParamSource
import app.ui.callbacks.StateValue
import app.params.ViewData
import app.parcels.ParcelWriter
import app.platform.actions.StateLookup
import app.platform.actions.ValueSource
import app.platform.model.EventManager
import app.platform.model.ScreenOptions
import app.registry.SaveableLocals
import app.registry.SaveableRegistry
import app.requests.RequestBuilder
import app.runtime.RemoteFailure
import app.saveable.HolderRestart
import app.saveable.RestoreLambda
import app.saveable.SaveLambda
import app.saveable.SaveableHolder
import app.screen.ItemBinding
import app.screen.ItemContent
import app.screen.Screen
import app.scroll.Decays
import app.sources.ArgumentSource
import app.sources.EmptySource
import app.sources.StaticSource
import app.state.MutableValueFlow
import app.state.ValueFlow
import app.state.ValueFlows
import app.support.ColorCodec
import app.support.CreatorProxy
import app.tasks.TaskSource
import app.textfield.LinesConstrainer
import app.textstyle.StyleDefaults
import app.ui.Aligns
import app.ui.ElementModifier
import app.ui.HorizontalAlign
import app.ui.VerticalAlign
import app.ui.binding.FixedInsets
import app.ui.binding.HorizontalSpacing
import app.ui.binding.Insets
import app.ui.binding.Spacings
import app.ui.binding.VerticalSpacing
import app.units.ScreenDensity
import app.urls.Encoding
import app.urls.ValuesBuilder
import app.wrappers.WrappedObject
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.MapsInitializer.Renderer
import com.zoho.desk.asap.kb.repositorys.StateSaver
import com.zoho.desk.asap.localdata.ZDPHomeDatabase
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import io.ktor.utils.io.w_2
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.Collections
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

object MiscUtils {
    // Cached context of the loaded maps module
    @JvmField
    var appContext: Context? = null

    /**
     * Creator for the maps module shared across calls. loadRenderer sets it and returns it on
     * every later call without redoing the availability check or the setup transactions.
     */
    @JvmField
    var cachedRenderer: CreatorProxy? = null

    /**
     * Log tag used by all the maps loading messages in this object.
     */
    val TAG = "l"

    /**
     * Returns the value from the platform helper on API 31 and above. Below API 31 it always
     * returns 0f, so callers must not rely on a nonzero distance there.
     */
    @JvmStatic
    fun getEdgeDistance(effect: EdgeEffect): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            androidx.core.widget.f_2.b(effect)
        } else {
            0f
        }
    }

    /**
     * On API 31 and above the helper's return value is passed back. Below that, the older helper
     * is called only for its side effect, and the requested deltaDistance is returned unchanged as
     * if fully consumed.
     */
    @JvmStatic
    fun onEdgePull(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            androidx.core.widget.f_2.c(effect, deltaDistance, displacement)
        } else {
            androidx.core.widget.e_2.a(effect, deltaDistance, displacement)
            deltaDistance
        }
    }

    /**
     * Vertical lists read the low 32 bits of MeasuredItem.packedSize, and other orientations read
     * the high 32 bits. For example, 0x0000000A_00000014 gives 20 for Vertical and 10 for
     * Horizontal. The argument must be a MeasuredItem or the cast throws.
     */
    @JvmStatic
    fun unpackSize(packedValue: ItemInfo, orientation: Orientation): Int {
        val value = (packedValue as MeasuredItem).packedSize
        return if (orientation == Orientation.Vertical) (value and 0xffffffffL).toInt() else (value shr 32).toInt()
    }

    /**
     * Does nothing unless there is a connection and outAttrs has no hint text. In that case it
     * climbs view.parent until it reaches a parent that is not a View, and it leaves outAttrs
     * unchanged.
     */
    @JvmStatic
    fun walkParents(inputConnection: InputConnection?, outAttrs: EditorInfo, view: TextView) {
        if (inputConnection != null && outAttrs.hintText == null) {
            var parent: ViewParent? = view.parent
            while (true) {
                if (parent !is View) {
                    break
                }
                parent = parent.getParent()
            }
        }
    }

    /**
     * With signed bytes, UTF-8 continuation bytes 0x80..0xBF are -128..-65, so any value above -65
     * is ASCII or a lead byte. For example, 0x41 (65) and 0xC3 (-61) are true, while 0xA9 (-87) is
     * false.
     */
    @JvmStatic
    fun isUtf8CharStart(byte: Byte): Boolean = byte > -65

    /**
     * Clamps by the y coordinate of the packed position. Positions at or above the top give offset
     * 0. Positions at or below the bound in layoutResult.b.e give the full text length. Only
     * positions strictly between those are passed on to layoutResult.b.e(position).
     */
    @JvmStatic
    fun getOffsetForPosition(position: Long, layoutResult: I_2): Int {
        return if (Offsets.y(position) <= 0.0f) {
            0
        } else if (Offsets.y(position) >= layoutResult.b.e) {
            layoutResult.a.a.a.length
        } else {
            layoutResult.b.e(position)
        }
    }

    /**
     * Settles the task exactly once: with the result when status.a is zero or negative, or with
     * the exception that ApiChecks builds from the status otherwise.
     */
    @JvmStatic
    fun resolveResult(status: Status, result: Any?, taskSource: TaskSource) {
        if (status.a <= 0) {
            taskSource.setResult(result)
        } else {
            val failure = ApiChecks.exceptionFor(status)
            taskSource.task.fail(failure)
        }
    }

    /**
     * When a raw handle offset exists, coordinator.f compares its c value with position, and the
     * sign of the result picks BEFORE, AFTER or ON. Otherwise the answer comes from combining
     * anchorDirection and rangeDirection in the selection helper.
     */
    @JvmStatic
    fun resolveSelectionDirection(
        anchorDirection: Direction,
        rangeDirection: Direction,
        coordinator: O_2,
        position: Long,
        rawHandleOffset: androidx.compose.foundation.text.selection.r_2?
    ): Direction {
        return if (rawHandleOffset != null) {
            val compare = coordinator.f.compare(rawHandleOffset.c, position)
            if (compare < 0) {
                Direction.BEFORE
            } else if (compare > 0) {
                Direction.AFTER
            } else {
                Direction.ON
            }
        } else {
            androidx.compose.foundation.text.selection.S.b(anchorDirection, rangeDirection)
        }
    }

    // Any non-null value is rejected; the map that is searched for keys stays empty.
    @JvmStatic
    fun filterTrueKeys(map: LinkedHashMap<*, *>, predicate: Function1<String, Boolean>): ArrayList<Any?> {
        val filteredMap = LinkedHashMap<Any?, Any?>()
        for (entry in map.entries) {
            if (entry.value != null) {
                throw ClassCastException()
            }
        }
        val matchingKeys = ArrayList<Any?>()
        for (key in filteredMap.keys) {
            // Each key is cast to String before the predicate runs, so a non-String key would
            // throw ClassCastException here.
            if (predicate.invoke(key as String)) {
                matchingKeys.add(key)
            }
        }
        return matchingKeys
    }

    @JvmStatic
    fun createDefaultInstance(): ValuesBuilder {
        return ValuesBuilder(8)
    }

    /**
     * A null value adds nothing. Otherwise the value's toString() is used. The key and value are
     * encoded with different boolean flags before they are appended to the request URL's parameter
     * builder, which must be a ValuesBuilder or the cast throws.
     */
    @JvmStatic
    fun putAttribute(request: RequestBuilder, key: String, value: Any?) {
        value?.let { newValue ->
            val parameters = request.url.parameters
            val stringValue = newValue.toString()
            val keyNode = Encoding.encode(key, false)
            val valueNode = Encoding.encode(stringValue, true)
            (parameters.b as ValuesBuilder).append(keyNode, valueNode)
        }
    }

    /**
     * The high 32 bits are the first float and the low 32 bits the second. Both are halved and
     * packed again, so (10f, 4f) becomes (5f, 2f). The one sentinel value shown is rejected with
     * "Size is unspecified" before any arithmetic.
     */
    @JvmStatic
    fun halveSize(size: Long): Long {
        if (size == 9205357640488583168L) {
            throw IllegalStateException("Size is unspecified")
        } else {
            return com.squareup.wire.o_2.e(Float.intBitsToFloat((size shr 32).toInt()) / 2.0f, Float.intBitsToFloat((size and 4294967295L).toInt()) / 2.0f)
        }
    }

    /**
     * Looks in two cache levels before building. It first checks the caller's current layout, then
     * the shared LinesConstrainer.last. A cached layout matches when its direction, style and
     * density value are equal and its font resolver is the same instance. A new layout resolves
     * the style for the direction and replaces LinesConstrainer.last, so alternating between two
     * configurations rebuilds each time.
     */
    @JvmStatic
    fun getOrCreateTextLayout(
        currentLayout: LinesConstrainer?,
        layoutDirection: LayoutDirection,
        textStyle: L_2,
        constraints: ScreenDensity,
        density: FontResolver
    ): LinesConstrainer {
        if (currentLayout != null &&
            layoutDirection == currentLayout.layoutDirection &&
            textStyle == currentLayout.style &&
            constraints.density() == currentLayout.density.density() &&
            density === currentLayout.fontResolver
        ) {
            return currentLayout
        }
        val last = LinesConstrainer.last
        if (last != null &&
            layoutDirection == last.layoutDirection &&
            textStyle == last.style &&
            constraints.density() == last.density.density() &&
            density === last.fontResolver
        ) {
            return last
        }
        val newLayout = LinesConstrainer(layoutDirection, StyleDefaults.resolve(textStyle, layoutDirection), constraints, density)
        LinesConstrainer.last = newLayout
        return newLayout
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Any other throwable returns
     * normally, so callers must handle non-fatal errors themselves after this call.
     */
    @JvmStatic
    fun rethrowFatal(throwable: Throwable) {
        if (throwable is VirtualMachineError || throwable is ThreadDeath || throwable is LinkageError) {
            throw throwable
        }
    }

    /**
     * Empty input gives the shared empty list and one element gives a singleton. Larger lists are
     * copied before wrapping, so later changes to the argument do not show through the result.
     */
    @JvmStatic
    fun unmodifiableListOf(list: ArrayList<Any?>): List<Any?> {
        return when (list.size) {
            0 -> emptyList()
            1 -> Collections.singletonList(list.first())
            else -> Collections.unmodifiableList(ArrayList(list))
        }
    }

    /**
     * Same size split as unmodifiableListOf. The LinkedHashMap copy keeps the source's iteration
     * order and is detached from later changes to the argument.
     */
    @JvmStatic
    fun unmodifiableMapOf(map: MutableMap<*, *>): Map<*, *> {
        return when (map.size) {
            0 -> emptyMap<Any?, Any?>()
            1 -> {
                val entry = map.entries.first()
                Collections.singletonMap(entry.key, entry.value)
            }

            else -> Collections.unmodifiableMap(LinkedHashMap(map))
        }
    }

    /**
     * Each branch fills one positional slot of the TypedValue constructor, so argument position
     * decides which field is set. For example, an Int goes to the second slot, a Long to the ninth
     * and a ColorValue to the eleventh. Null becomes an empty TypedValue.
     */
    @JvmStatic
    fun toTypedValue(value: Any?): TypedValue {
        return when (value) {
            null -> TypedValue()
            is TypedValue -> value
            is ColorValue -> TypedValue(null, null, null, null, null, null, null, null, null, null, ColorCodec.encode(value.value))
            is Typeface -> throw UnsupportedOperationException("Typeface native method arguments are not supported because there is no serializable TypedValue representation.")
            is Int -> TypedValue(null, value)
            is Long -> TypedValue(null, null, null, null, null, null, null, null, value)
            is Float -> TypedValue(null, null, null, value)
            is Double -> TypedValue(null, null, null, null, value)
            is String -> TypedValue(value)
            is Boolean -> TypedValue(null, null, value)
            is List<*> -> {
                // Converts each element recursively, so nested lists and maps are allowed, and
                // null elements become empty TypedValues rather than being dropped.
                val values = value.map { toTypedValue(it) }
                TypedValue(null, null, null, null, null, null, ListValue(values))
            }
            is Map<*, *> -> {
                val fields = LinkedHashMap<String, TypedValue>()
                for ((key, entryValue) in value) {
                    // Struct fields are keyed by String only. The first non-String key aborts the
                    // whole conversion, including any fields already converted.
                    if (key !is String) {
                        throw IllegalArgumentException("Only String keys are supported for native method struct arguments.")
                    }
                    fields[key] = toTypedValue(entryValue)
                }
                TypedValue(null, null, null, null, null, Struct(fields))
            }
            else -> throw IllegalArgumentException("Unsupported argument type: " + value::class.qualifiedName)
        }
    }

    @JvmStatic
    fun fromTypedValue(value: TypedValue): Any? {
        return when {
            value.stringValue != null -> value.stringValue
            value.boolValue != null -> value.boolValue
            value.doubleValue != null -> value.doubleValue
            value.floatValue != null -> value.floatValue
            value.intValue != null -> value.intValue
            value.longValue != null -> value.longValue
            // mapNotNull removes elements that convert to null, so a list holding an empty
            // TypedValue comes back one element shorter.
            value.jsonArray != null -> value.jsonArray?.values?.mapNotNull { fromTypedValue(it) }
            // Object fields go through ValueMapper.instance rather than a recursive fromTypedValue
            // call. Any field whose mapped value is null is left out of the resulting map.
            value.jsonObject != null -> value.jsonObject?.fields?.let { fields ->
                val mapper = ValueMapper.instance
                fields.entries.mapNotNull { entry ->
                    mapper.invoke(entry.value)?.let { Pair(entry.key, it) }
                }.toMap()
            }
            value.colorValue != null -> value.colorValue
            else -> null
        }
    }

    @JvmStatic
    suspend fun writeAll(channel: w_2, bytes: ByteArray) {
        (channel as io.ktor.utils.io.o_2).P(bytes, bytes.size)
    }

    // Quotes and escapes bytes; non-printable bytes become three-digit octal escapes.
    @JvmStatic
    fun escapeBytes(bytes: ByteSequence): String {
        // The capacity is only a starting hint, since escapes make the output longer than the
        // input.
        val builder = StringBuilder(bytes.size())
        for (i in 0 until bytes.size()) {
            val b = bytes.byteAt(i)
            // Kotlin bytes are signed, so bytes from 0x80 up arrive here as negative codes.
            val code = b.toInt()
            when (code) {
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else -> {
                    if (code in 32..126) {
                        builder.append(code.toChar())
                    } else {
                        // Writes the three octal digits of the low 8 bits. For -1 (0xFF), (code
                        // ushr 6) and 3 is 3 and the next two groups are 7 and 7, giving \377. A
                        // zero byte gives \000.
                        builder.append('\\')
                        builder.append((((code ushr 6) and 3) + 48).toChar())
                        builder.append((((code ushr 3) and 7) + 48).toChar())
                        builder.append(((code and 7) + 48).toChar())
                    }
                }
            }
        }
        return builder.toString()
    }

    /**
     * Puts first in the high 32 bits and second in the low 32 bits, which is the layout halveSize
     * unpacks. Masking the second value stops a negative float's sign bits from spreading into the
     * high half.
     */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        val high = first.toRawBits().toLong()
        return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    /**
     * With a device type the key is prefixed and dot-joined, so "tablet" and key "title" give
     * "tablet.title". Without one, the item's own key is used as is.
     */
    @JvmStatic
    fun buildItemKey(item: ZPItem, deviceType: String?): String {
        if (deviceType != null) {
            val ret = deviceType + "." + item.key
            return ret
        }

        return item.key

    }

    /**
     * The defaults bits mark arguments the caller left out: 2 for state, 4 for padding, 8 for
     * reverse and 0x10 for arrangement. Each argument also has a 3-bit slot in changed. An empty
     * slot is filled by asking the composer, which sets 4 if the argument changed and 2 if not.
     */
    @JvmStatic
    fun verticalLazyList(
        modifier: ElementModifier,
        state: ListState?,
        contentPadding: Insets?,
        reverseLayout: Boolean,
        arrangement: VerticalSpacing?,
        alignment: HorizontalAlign?,
        fling: FlingHandler?,
        userScrollEnabled: Boolean,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var reverse = reverseLayout
        var scrollEnabled = userScrollEnabled
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-740714857)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
        var listState = state
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((defaults and 2) == 0 && composerImpl.changed(state)) 32 else 16
        }
        val paddingDefault = defaults and 4
        var padding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.changed(contentPadding)) 256 else 128
        }
        val reverseDefault = defaults and 8
        if (reverseDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.changedBoolean(reverseLayout)) 2048 else 1024
        }
        var verticalArrangement = arrangement
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if ((defaults and 0x10) == 0 && composerImpl.changed(arrangement)) 16384 else 8192
        }
        // The slots for the alignment, fling and scroll parameters are filled without asking the
        // composer, so only the modifier, state, padding, reverse, arrangement and content
        // comparisons can stop the body from being skipped.
        var flags = 0xc00000 or (if ((0x180000 and changed) == 0) 0xb0000 or dirty else 0x30000 or dirty)
        if ((0x6000000 and changed) == 0) {
            flags = flags or if (composerImpl.changedInstance(content)) 67108864 else 33554432
        }
        val horizontalAlignment: HorizontalAlign?
        val flingBehavior: FlingHandler?
        if ((0x2492493 and flags) == 38347922 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            horizontalAlignment = alignment
            flingBehavior = fling
        } else {
            composerImpl.startDefaults()
            val finalFlags: Int
            // When the caller's defaults are still valid, the passed values are kept and the
            // default slots are cleared, so the stale comparison bits are not forwarded.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    flags = flags and 0x70.inv()
                }
                horizontalAlignment = alignment
                finalFlags = (if ((defaults and 0x10) != 0) flags and 0xe000.inv() else flags) and 0x380000.inv()
                flingBehavior = fling
            } else {
                // Omitted arguments get their defaults here. The state is remembered from index 0,
                // padding is zero on all four sides, and reverse is false. The arrangement follows
                // reverse, so reverse must be settled before the arrangement is chosen.
                if ((defaults and 2) != 0) {
                    listState = ListStateFactory.remember(0, 3, composerImpl)
                    flags = flags and 0x70.inv()
                }
                if (paddingDefault != 0) {
                    val zero = 0f
                    padding = FixedInsets(zero, zero, zero, zero)
                }
                if (reverseDefault != 0) {
                    reverse = false
                }
                if ((defaults and 0x10) != 0) {
                    verticalArrangement = if (!reverse) Spacings.verticalDefault else Spacings.verticalReversed
                    flags = flags and 0xe000.inv()
                }
                // This branch always installs the default alignment, a remembered fling and
                // enabled scrolling, whatever was passed for those three.
                horizontalAlignment = Aligns.horizontalDefault
                val decay = Decays.remember(composerImpl)
                val decayChanged = composerImpl.changed(decay)
                var remembered = composerImpl.rememberedValue()
                // A new DefaultFling is built only when the decay object changed or nothing has
                // been remembered yet, so the same instance survives recompositions.
                if (decayChanged || remembered === EmptyMarker.value) {
                    remembered = DefaultFling(decay)
                    composerImpl.updateRememberedValue(remembered)
                }
                flingBehavior = remembered as DefaultFling
                finalFlags = flags and 0x380000.inv()
                scrollEnabled = true
            }
            composerImpl.endDefaults()
            // The true argument selects the vertical layout. The two trailing int arguments move
            // each parameter's slot bits to the positions the shared lazyList expects.
            DescriptorKind.lazyList(
                modifier, listState, padding, reverse, true, flingBehavior, scrollEnabled, 0,
                horizontalAlignment, verticalArrangement, null, null, content, composerImpl,
                (finalFlags and 0xe) or 0x6000 or (finalFlags and 0x70) or (finalFlags and 0x380) or
                    (finalFlags and 0x1c00) or ((finalFlags shr 3) and 0x380000) or
                    ((finalFlags shl 9) and 0xe000000) or ((finalFlags shl 15) and 0x70000000),
                (finalFlags shr 18) and 0x380,
                3200
            )
        }
        // The scope is null when nothing can restart this group. Otherwise the restarter keeps the
        // resolved arguments together with the original changed and defaults values for the next
        // invocation.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = ListRestarter(
                modifier, listState, padding, reverse, verticalArrangement, horizontalAlignment,
                flingBehavior, scrollEnabled, content, changed, defaults
            )
        }
    }

    /**
     * Mirrors verticalLazyList with horizontal arrangement and vertical alignment. The difference
     * is that fling has its own defaults bit, 0x40, and its slot is compared through the composer,
     * so a caller-supplied fling is kept unless that bit is set.
     */
    @JvmStatic
    fun horizontalLazyList(
        modifier: ElementModifier,
        state: ListState?,
        contentPadding: Insets?,
        reverseLayout: Boolean,
        arrangement: HorizontalSpacing?,
        alignment: VerticalAlign?,
        fling: FlingHandler?,
        userScrollEnabled: Boolean,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var reverse = reverseLayout
        var scrollEnabled = userScrollEnabled
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1724297413)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
        var listState = state
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((defaults and 2) == 0 && composerImpl.changed(state)) 32 else 16
        }
        val paddingDefault = defaults and 4
        var padding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.changed(contentPadding)) 256 else 128
        }
        val reverseDefault = defaults and 8
        if (reverseDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.changedBoolean(reverseLayout)) 2048 else 1024
        }
        var horizontalArrangement = arrangement
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if ((defaults and 0x10) == 0 && composerImpl.changed(arrangement)) 16384 else 8192
        }
        // Ors in the bits that mark the alignment slot as unchanged without consulting the
        // composer.
        var flags = dirty or 0x30000
        var flingBehavior = fling
        if ((0x180000 and changed) == 0) {
            flags = flags or if ((defaults and 0x40) == 0 && composerImpl.changed(fling)) 1048576 else 524288
        }
        flags = flags or 0xc00000
        if ((0x6000000 and changed) == 0) {
            flags = flags or if (composerImpl.changedInstance(content)) 67108864 else 33554432
        }
        val verticalAlignment: VerticalAlign?
        if ((0x2492493 and flags) == 38347922 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            verticalAlignment = alignment
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    flags = flags and 0x70.inv()
                }
                if ((defaults and 0x10) != 0) {
                    flags = flags and 0xe000.inv()
                }
                verticalAlignment = alignment
                if ((defaults and 0x40) != 0) {
                    flags = flags and 0x380000.inv()
                }
            } else {
                if ((defaults and 2) != 0) {
                    listState = ListStateFactory.remember(0, 3, composerImpl)
                    flags = flags and 0x70.inv()
                }
                if (paddingDefault != 0) {
                    val zero = 0f
                    padding = FixedInsets(zero, zero, zero, zero)
                }
                if (reverseDefault != 0) {
                    reverse = false
                }
                if ((defaults and 0x10) != 0) {
                    horizontalArrangement = if (!reverse) Spacings.horizontalDefault else Spacings.horizontalReversed
                    flags = flags and 0xe000.inv()
                }
                verticalAlignment = Aligns.verticalDefault
                // The DefaultFling is remembered only when fling was omitted. It is rebuilt only
                // when the decay object changes or nothing has been remembered yet.
                if ((defaults and 0x40) != 0) {
                    val decay = Decays.remember(composerImpl)
                    val decayChanged = composerImpl.changed(decay)
                    var remembered = composerImpl.rememberedValue()
                    if (decayChanged || remembered === EmptyMarker.value) {
                        remembered = DefaultFling(decay)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    flingBehavior = remembered as DefaultFling
                    flags = flags and 0x380000.inv()
                }
                scrollEnabled = true
            }
            composerImpl.endDefaults()
            val shifted = flags shr 3
            // False selects the horizontal layout. Alignment and arrangement go to the last two
            // layout slots, and the vertical slots get null.
            DescriptorKind.lazyList(
                modifier, listState, padding, reverse, false, flingBehavior, scrollEnabled, 0,
                null, null, verticalAlignment, horizontalArrangement, content, composerImpl,
                (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or
                    (0x70000 and shifted) or (shifted and 0x380000),
                ((flags shr 15) and 0xe) or ((flags shr 9) and 0x70) or ((flags shr 18) and 0x380),
                896
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = ListRestarter(
                modifier, listState, padding, reverse, horizontalArrangement, verticalAlignment,
                flingBehavior, scrollEnabled, content, changed, defaults
            )
        }
    }

    /**
     * Reads the saveable registry from the composition local and remembers a SaveableHolder keyed
     * on that registry. The holder is then provided as the registry local to content, so content
     * saves into the holder and not into the outer registry.
     */
    @JvmStatic
    fun KbRepositoryProvider(content: ScopedProvider, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(674185128)
        val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(content)) 4 else 2) or changed else changed
        // Skips only when content was compared as unchanged and the composer allows skipping.
        if ((dirty and 3) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val registryLocal = SaveableLocals.registry
            val registry = composerImpl.consume(registryLocal) as SaveableRegistry?
            val keys = arrayOf<Any?>(registry)
            val saver = StateSaver(SaveLambda.instance, RestoreLambda(registry, 1))
            val registryChanged = composerImpl.changedInstance(registry)
            var remembered = composerImpl.rememberedValue()
            if (registryChanged || remembered === EmptyMarker.value) {
                // The factory is recreated only when the registry instance differs from the one
                // seen last, or on first composition.
                remembered = IndexedFactory(registry, 13)
                composerImpl.updateRememberedValue(remembered)
            }
            val holder = Saveables.rememberSaveable(keys, saver, null, remembered as Function0<*>, composerImpl, 0, 4) as SaveableHolder
            LocalProviders.provide(
                registryLocal.provides(holder),
                Lambdas.rememberLambda(1863926504, composerImpl, ContentLambda(5, holder, content)),
                composerImpl,
                56
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = HolderRestart(content, changed, 0)
        }
    }

    /**
     * Picks the ViewData for one item and shows it with its style's animation. An empty map falls
     * back to the screen's viewData. A key that is not found throws with the key in the message.
     */
    @JvmStatic
    fun renderItem(data: ItemBinding, map: Map<String, *>?, composer: Composer, changed: Int) {
        var viewDataMap = map
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-2016334241)
        // The 0x10 bit marks the map slot as unchanged without comparing it, so only data decides
        // whether the item can skip.
        val dirty = (if ((changed and 0xe) == 0) (if (composerImpl.changed(data)) 4 else 2) or changed else changed) or 0x10
        if ((dirty and 0x5b) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            } else {
                // When defaults are computed here, the map is replaced by an empty one, so the
                // lookup below falls back to the screen's viewData.
                viewDataMap = LinkedHashMap<String, Any?>()
            }
            val flags = dirty and 0x70.inv()
            composerImpl.endDefaults()
            val source: Map<String, *> = if (viewDataMap!!.isEmpty()) data.screen.viewData else viewDataMap
            // Keys use the same device-type prefix rule as buildItemKey, so keys in the data map
            // must be stored in that form.
            val key = buildItemKey(data.item, data.parentKey)
            val viewData = source[key] as ViewData?
                ?: throw Exception("No data for view found for the item with key: $key.")
            AnimatedItem.show(
                viewData,
                viewData.style.animation,
                Lambdas.composableLambda(2047776611, composerImpl, ItemContent(data, flags, 0, viewData)),
                composerImpl,
                456
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = ComposableRestart(data, changed, 13, viewDataMap)
        }
    }

    /**
     * Wraps the text in double quotes and replaces only line feed, carriage return and the double
     * quote with percent codes. For example, a"b becomes "a%22b". Backslashes and other characters
     * are copied as is.
     */
    @JvmStatic
    fun appendQuotedValue(key: String, builder: StringBuilder) {
        builder.append('"')
        for (i in 0 until key.length) {
            val char = key[i]
            when (char) {
                '\n' -> builder.append("%0A")
                '\r' -> builder.append("%0D")
                '\"' -> builder.append("%22")
                else -> builder.append(char)
            }
        }
        builder.append('"')
    }

    /**
     * Sources with no input parameter, and parameters not scoped to Method, go straight to
     * getStateVariable. A Method-scoped parameter that the parent passes by argument name also
     * uses the lookup.
     */
    @JvmStatic
    fun resolveArgument(source: ParamSource, getStateVariable: Function1<ParamSource, StateValue>, methodParams: MutableMap<String?, MutableValueFlow>, parentArgs: List<ZPArgument>): StateValue {
        val param = source.inputParam()
            ?: return getStateVariable.invoke(source)

        return when {
            param.scope == ZPScope.Method -> {
                if (parentArgs.firstOrNull { it.argumentName == param.name } != null) {
                    getStateVariable.invoke(source)
                } else {
                    // Otherwise each parameter name gets one shared flow. The flow is created with
                    // an empty TypedValue the first time and reused by later calls that pass the
                    // same methodParams map.
                    val methodParam = methodParams.getOrPut(param.name) {
                        ValueFlows.mutable(TypedValue())
                    }
                    MethodStateValue(methodParam, param.value_, param.jsonDotPath)
                }
            }

            else -> {
                getStateVariable.invoke(source)
            }
        }
    }

    /**
     * Wraps callbacks in a three-argument FunctionAdapter and builds the Screen with fixed options
     * (true, true) and a null slot. When sContainerState is omitted, each call gets its own fresh
     * map.
     */
    @JvmStatic
    fun createScreen(screenId: String, pageSource: PageSource, callbacks: Function1<*, *>, context: ScopedProvider, eventManager: EventManager, nativeMethodExecuter: ValueFlow, sContainerState: MutableMap<String, Any?> = mutableMapOf(), showCaseMode: Boolean): Screen {
        val viewModelFactory = FunctionAdapter(3, callbacks)
        return Screen(
            screenId,
            pageSource,
            eventManager,
            ScreenOptions(true, true),
            null,
            viewModelFactory,
            context,
            nativeMethodExecuter,
            sContainerState,
            showCaseMode
        )
    }

    /**
     * Factors that are NaN or 1 and above return the input untouched. Smaller factors multiply the
     * alpha read from the value, so alpha 0.8 with factor 0.5 becomes 0.4 and the other channels
     * stay as they were.
     */
    @JvmStatic
    fun scaleSize(
        scaleFactor: Float,
        size: Long
    ): Long {
        return if (scaleFactor.isNaN() || scaleFactor >= 1.0f) {
            size
        } else ColorValue.withAlpha(ColorValue.alpha(size) * scaleFactor, size)
    }

    /**
     * Calls the channel's a method with null.
     */
    @JvmStatic
    fun flushWriter(channel: w_2) {
        channel.a(null)
    }

    /**
     * Returns cachedRenderer at once when it is set. Otherwise it checks availability and throws
     * on any nonzero result. Then it builds and caches a creator, reads an int reply from
     * transaction 9, and runs the setup transactions. A RemoteException from the shown
     * transactions is rethrown as RemoteFailure.
     */
    @JvmStatic
    @Throws(PlayServicesUnavailableException::class)
    fun loadRenderer(context: Context): CreatorProxy {
        ApiChecks.requireNonNull(context)
        val preferred: Renderer? = null
        Log.d(TAG, "preferredRenderer: $preferred")
        cachedRenderer?.let { return it }
        val isAvailable = com.google.android.gms.common.a_2.a(13400000, context)
        if (isAvailable != 0) {
            throw PlayServicesUnavailableException(isAvailable)
        }

        val creator = createRendererCreator(context, preferred)
        // The creator is cached before any transaction runs, so a failure below still leaves it
        // cached and a later call returns it without setup.
        cachedRenderer = creator

        val renderer = try {
            val parcel = creator!!.transact(creator.newData(), 9)
            val value = parcel.readInt()
            parcel.recycle()
            value
        } catch (e: RemoteException) {
            throw RemoteFailure(e, 11)
        }

        // Only reply 2 triggers this extra transaction with the module context. If it raises
        // UnsatisfiedLinkError, both the cached context and the creator are rebuilt for
        // Renderer.LEGACY.
        if (renderer == 2) {
            try {
                val proxy: BinderProxy? = cachedRenderer
                val mapsContext = loadMapsContext(context, null)
                val wrapped = WrappedObject(mapsContext)
                val data = proxy!!.newData()
                ParcelWriter.writeInterface(data, wrapped)
                proxy.transactVoid(data, 11)
            } catch (e: UnsatisfiedLinkError) {
                Log.w(TAG, "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library. Attempting to use the LEGACY renderer instead.")
                // The cached context must be cleared here, because loadMapsContext would otherwise
                // return the module it loaded before and ignore the LEGACY request.
                appContext = null
                cachedRenderer = createRendererCreator(context, Renderer.LEGACY)
            } catch (e: RemoteException) {
                throw RemoteFailure(e, 11)
            }
        }

        // Runs for every first load. It sends the module's resources and a fixed int through
        // transaction 6 on whichever creator is cached at this point.
        try {
            val proxy: BinderProxy? = cachedRenderer
            val mapsContext = loadMapsContext(context, null)
            val wrapped = WrappedObject(mapsContext!!.resources)
            val data = proxy!!.newData()
            ParcelWriter.writeInterface(data, wrapped)
            data.writeInt(19000000)
            proxy.transactVoid(data, 6)
        } catch (e: RemoteException) {
            throw RemoteFailure(e, 11)
        }
        return cachedRenderer!!
    }

    /**
     * Loads the creator class through the class loader of the maps module context and instantiates
     * it reflectively. Reflection failures are rethrown as IllegalStateException naming the class.
     * When the binder has a local interface of the expected type, that object is used directly;
     * otherwise the binder is wrapped in a CreatorProxy.
     */
    @JvmStatic
    fun createRendererCreator(context: Context, renderer: Renderer?): CreatorProxy? {
        Log.i(TAG, "Making Creator dynamically")
        val classLoader = loadMapsContext(context, renderer)!!.classLoader
        val instance: Any = try {
            ApiChecks.requireNonNull(classLoader)
            val creatorClass = classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl")
            try {
                creatorClass.newInstance()
            } catch (e: InstantiationException) {
                throw IllegalStateException("Unable to instantiate the dynamic class " + creatorClass.name, e)
            } catch (e: IllegalAccessException) {
                throw IllegalStateException("Unable to call the default constructor of " + creatorClass.name, e)
            }
        } catch (e: ClassNotFoundException) {
            throw IllegalStateException("Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl", e)
        }
        val binder = instance as IBinder?
        return if (binder == null) {
            null
        } else {
            val queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
            if (queryLocalInterface is CreatorProxy) queryLocalInterface else CreatorProxy(binder, "com.google.android.gms.maps.internal.ICreator", 3)
        }
    }

    /**
     * Any non-null cached context is returned as is, so the renderer argument affects only the
     * first successful load or a load after the cache is cleared.
     */
    @JvmStatic
    fun loadMapsContext(context: Context, renderer: Renderer?): Context? {
        appContext?.let { return it }

        var moduleName = "com.google.android.gms.maps_legacy_dynamite"
        try {
            // If this class is present: a null renderer or any ordinal other than 0 or 1 uses
            // maps_dynamite, ordinal 1 uses the core module and ordinal 0 keeps the legacy module.
            // If the class is absent, every renderer except LEGACY uses the core module.
            Class.forName("com.google.android.gms.maps.internal.UseLegacyRendererAsDefault")
            if (renderer != null) {
                val ordinal = renderer.ordinal
                if (ordinal == 1) {
                    moduleName = "com.google.android.gms.maps_core_dynamite"
                } else if (ordinal != 0) {
                    moduleName = "com.google.android.gms.maps_dynamite"
                }
            } else {
                moduleName = "com.google.android.gms.maps_dynamite"
            }
        } catch (e: ClassNotFoundException) {
            if (renderer != Renderer.LEGACY) {
                moduleName = "com.google.android.gms.maps_core_dynamite"
            }
        }

        val mapsContext: Context? = try {
            ModuleLoader.load(ModuleLoader.defaultStrategy, context, moduleName).moduleContext
        } catch (e: Exception) {
            // The fallback chain is the chosen module, then maps_dynamite (unless that was the
            // first choice), then a package context. The last step yields null when the package is
            // not found.
            if (moduleName != "com.google.android.gms.maps_dynamite") {
                try {
                    Log.d(TAG, "Attempting to load maps_dynamite again.")
                    ModuleLoader.load(ModuleLoader.defaultStrategy, context, "com.google.android.gms.maps_dynamite").moduleContext
                } catch (e2: Exception) {
                    Log.e(TAG, "Failed to load maps module, use pre-Chimera", e2)
                    try { context.createPackageContext("com.google.android.gms", 3) } catch (e3: PackageManager.NameNotFoundException) { null }
                }
            } else {
                Log.e(TAG, "Failed to load maps module, use pre-Chimera", e)
                try { context.createPackageContext("com.google.android.gms", 3) } catch (e2: PackageManager.NameNotFoundException) { null }
            }
        }
        // A null result is stored too, and the next call tries the whole chain again.
        appContext = mapsContext
        return mapsContext
    }

    /**
     * Rejects blank names and any name that matches a built-in primitive's capitalized simple name
     * ignoring case, with or without the kotlin. prefix. If Int were a built-in key, "kotlin.int"
     * and "INT" would both throw.
     */
    @JvmStatic
    fun createSerialDescriptor(serialName: String): PrimitiveDescriptor {
        val overrideDescriptor = ValueKind.instance

        if (serialName.isBlank()) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        } else {
            for (key in PrimitiveSerializers.builtIns.keys) {
                val existingSerialName = key.simpleName
                val serializerString = PrimitiveSerializers.capitalize(existingSerialName!!)
                if (!serialName.equals("kotlin.$serializerString", true) && !serialName.equals(serializerString, true)) {
                    continue
                }

                throw IllegalArgumentException(
                    ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " + serialName + " there already exist " +
                        PrimitiveSerializers.capitalize(serializerString) + "Serializer.\n                Please refer to SerialDescriptor documentation for additional information.\n            ").trimIndent()
                )
            }

            return PrimitiveDescriptor(serialName, overrideDescriptor)
        }
    }

    /**
     * The config lambda runs on the builder before the element count is read, so every element it
     * adds is counted. The kind is always the class kind.
     */
    @JvmStatic
    fun buildStructureDescriptor(
        serialName: String,
        generatedDescriptor: Array<out Descriptor>,
        config: Function1<DescriptorBuilder, Unit>
    ): BuiltDescriptor {
        if (serialName.isBlank()) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        } else {
            val builder = DescriptorBuilder(serialName)
            config.invoke(builder)

            return BuiltDescriptor(
                serialName,
                StructureKinds.classKind,
                builder.elementNames.size,
                generatedDescriptor.toList(),
                builder
            )
        }
    }

    /**
     * Same flow as buildStructureDescriptor for any other kind. The class kind is rejected so that
     * descriptors of that kind come only from the class builder.
     */
    @JvmStatic
    fun buildSerialDescriptorOfKind(serialName: String, kind: DescriptorKind, generatedDescriptor: Array<out Descriptor>, builder: Function1<DescriptorBuilder, Unit>): BuiltDescriptor {
        if (serialName.isBlank()) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        } else if (kind == StructureKinds.classKind) {
            throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        } else {
            val descriptorBuilder = DescriptorBuilder(serialName)
            builder.invoke(descriptorBuilder)

            return BuiltDescriptor(
                serialName,
                kind,
                descriptorBuilder.elementNames.size,
                generatedDescriptor.toList(),
                descriptorBuilder
            )
        }
    }

    /**
     * The first matching branch wins, so order matters. Strings take the CharSequence branch, and
     * a Bundle is checked before Parcelable. Null is stored as a null String. Any value that
     * matches no branch throws with the key and class name.
     */
    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
        val bundle = Bundle(pairs.size)

        for (pair in pairs) {
            val key = pair.first
            val value = pair.second

            when (value) {
                null -> bundle.putString(key, null as String?)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is Array<*> -> {
                    // Array element classes are checked in the order Parcelable, String, then
                    // CharSequence, so a String[] is stored as a string array. Any other
                    // Serializable element type stores the whole array with putSerializable, and
                    // other element types throw.
                    val valueType = value.javaClass.componentType!!
                    if (Parcelable::class.java.isAssignableFrom(valueType)) {
                        @Suppress("UNCHECKED_CAST")
                        val array = value as Array<Parcelable?>
                        bundle.putParcelableArray(key, array)
                    } else if (String::class.java.isAssignableFrom(valueType)) {
                        @Suppress("UNCHECKED_CAST")
                        val array = value as Array<String?>
                        bundle.putStringArray(key, array)
                    } else if (CharSequence::class.java.isAssignableFrom(valueType)) {
                        @Suppress("UNCHECKED_CAST")
                        val array = value as Array<CharSequence?>
                        bundle.putCharSequenceArray(key, array)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(valueType)) {
                            val valueTypeName = valueType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $valueTypeName for key \"$key\"")
                        }
                        bundle.putSerializable(key, value as Serializable)
                    }
                }
                is Serializable -> bundle.putSerializable(key, value)
                is IBinder -> {
                    bundle.putBinder(key, value)
                }
                is Size -> {
                    BundleSizes.putSize(bundle, key, value)
                }
                is SizeF -> {
                    BundleSizes.putSizeF(bundle, key, value)
                }
                else -> {
                    val valueTypeName = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueTypeName for key \"$key\"")
                }
            }
        }
        return bundle
    }

    /**
     * An argument parameter has priority over a static one. Each is resolved through the state
     * lookup and wrapped in its own source type, and when both are null the shared empty source is
     * returned.
     */
    @JvmStatic
    fun createParamSource(argValue: ZPInputParam?, staticValue: ZPInputParam?, getStateVariable: StateLookup): ValueSource {
        return when {
            argValue != null -> {
                ArgumentSource(getStateVariable.invoke(InputParamSource(argValue)) as StateValue?)
            }
            staticValue != null -> {
                StaticSource(getStateVariable.invoke(InputParamSource(staticValue)) as StateValue?)
            }
            else -> {
                EmptySource.instance
            }
        }
    }

}
