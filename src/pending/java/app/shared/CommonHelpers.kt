package app.shared

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.DrawCache
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.profileinstaller.CameraUpdateHandle
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.squareup.wire.Pager
import com.squareup.wire.inputParamOf
import com.zoho.desk.asap.kb.utils.KBHelper
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.desk.platform.proto.ui.item.ZPLinearAlignment
import com.zoho.desk.platform.proto.ui.item.ZPTextAnnotationStyle
import components.RefreshableComponent
import components.TextStyleParams
import errors.RemoteCallException
import formatting.displayText
import formatting.intEquals
import io.ktor.http.HttpMethod
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.copyTo
import java.util.concurrent.Executor
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16SealedRecordLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerialDescriptorForNullable
import listenerholders.RegisteredListener
import listenerkeys.ListenerTypeKey
import listeners.ComponentListener
import okhttp3.Headers
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader
import params.ColorParam
import params.FontParam
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import params.ValueParam
import parcels.ParcelHelper
import pinning.PinnableItemState
import pinning.PinnedItemList
import results.ParcelItem
import sizing.createConstraints
import sizing.maxAllowedForSize
import support.CameraFactoryDelegate
import support.toColor
import theme.LocalThemeMode
import typedvalues.bindInputState
import typedvalues.valueAtPath
import units.ceilToIntPx
import wrappers.ObjectWrapperStub

/**
 * Shared helper functions and state.
 */
abstract class CommonHelpers {

    abstract fun accept(value: String)

    companion object {
        @JvmField var sharedCache: DrawCache? = null
        @JvmField var sharedSpec: ImageBitmap? = null
        @JvmField var sharedLayout: CanvasDrawScope? = null

        @JvmField var recordCache: Java16SealedRecordLoader.Cache? = null

        // Must be set before newLatLngBounds or newLatLngZoom is called, or checkNotNull throws.
        @JvmField var cameraUpdateFactory: CameraFactoryDelegate? = null

        /**
         * Resolves a [ParamValue] to its [TypedValue], delegating [StateValue] to
         * [StateValue.resolve] and extracting the value held by [StaticValue].
         */
        @JvmStatic
        fun resolveTypedValue(param: ParamValue?): TypedValue? {
            // For StateValue this calls resolve() without collecting, so unlike the remember
            // variants it does not subscribe to changes.
            return when (param) {
                is StateValue  -> param.resolve()
                is StaticValue -> param.resolvedValue
                null           -> null
            }
        }

        /** Resolves a [ParamValue] to a Boolean, defaulting to [default] if resolution fails. */
        @JvmStatic
        fun resolveBoolean(param: ParamValue?, default: Boolean): Boolean {
            return resolveTypedValue(param)?.boolValue ?: default
        }

        /** Resolves a [ParamValue] to a Float, defaulting to 0f if resolution fails. */
        @JvmStatic
        fun resolveFloat(param: ParamValue?): Float {
            return resolveTypedValue(param)?.floatValue ?: 0f
        }

        /** Resolves a [ParamValue] to an Int, defaulting to 0 if resolution fails. */
        @JvmStatic
        fun resolveInt(param: ParamValue?): Int {
            return resolveTypedValue(param)?.intValue ?: 0
        }

        /** Reads an Int from a [StateFlow], defaulting to 0 if the value has none. */
        @Composable
        @JvmStatic
        fun rememberIntFromState(flow: StateFlow<TypedValue?>): Int {
            val value = rememberStateTypedValue(flow)
            return value?.intValue ?: 0
        }

        /** Resolves a [ParamValue] to an Int, defaulting to [default] if resolution fails. */
        @Composable
        @JvmStatic
        fun rememberResolvedInt(param: ParamValue?, default: Int = 0): Int {
            return rememberResolvedTypedValue(param)?.intValue ?: default
        }

        /**
         * Resolves a [ParamValue] to an Int (or [Int.MAX_VALUE] if it has none)
         * and maps it through [mapper].
         */
        @Composable
        @JvmStatic
        fun rememberResolvedMappedInt(param: ParamValue?, mapper: (Int) -> Number): Int {
            // A missing value reaches mapper as Int.MAX_VALUE, and the mapped Number is truncated
            // by toInt().
            val intValue = rememberResolvedTypedValue(param)?.intValue ?: Int.MAX_VALUE
            return mapper.invoke(intValue).toInt()
        }

        /** Resolves a [ParamValue] to a Boolean. Returns null if resolution fails. */
        @Composable
        @JvmStatic
        fun rememberResolvedBoolean(param: ParamValue?): Boolean? =
            rememberResolvedTypedValue(param)?.boolValue

        /** Reads a Boolean from a [StateFlow], defaulting to false if the value has none. */
        @Composable
        @JvmStatic
        fun rememberStateBoolean(flow: StateFlow<TypedValue?>): Boolean =
            rememberStateTypedValue(flow)?.boolValue ?: false

        /** Resolves a [ParamValue] to a Boolean, defaulting to [default] if resolution fails. */
        @Composable
        @JvmStatic
        fun rememberResolvedBool(param: ParamValue?, default: Boolean = false): Boolean {
            return rememberResolvedTypedValue(param)?.boolValue ?: default
        }

        /** Resolves a [ParamValue] to a Long, defaulting to [default] if resolution fails. */
        @JvmStatic
        fun resolveLong(param: ParamValue?, default: Long): Long {
            return resolveTypedValue(param)?.longValue ?: default
        }

        /** Resolves a [ParamValue] to its light color value, or [Color.Unspecified]. */
        @JvmStatic
        fun resolveColorLong(param: ParamValue?): Long =
            resolveTypedValue(param)?.colorValue?.lightColor?.let { toColor(it) }?.value?.toLong()
                ?: Color.Unspecified.value.toLong()

        /** Reads the light color of a [StateFlow] value, or [Color.Unspecified]. */
        @Composable
        @JvmStatic
        fun rememberStateColorLong(flow: StateFlow<TypedValue?>): Long {
            val value = rememberStateTypedValue(flow)
            return toColor(value?.colorValue?.lightColor)?.value?.toLong() ?: Color.Unspecified.value.toLong()
        }

        /** Resolves a [ParamValue] to a theme-aware color value, defaulting to [default]. */
        @Composable
        @JvmStatic
        fun rememberResolvedColorLong(param: ParamValue?, default: Long = Color.Unspecified.value.toLong()): Long {
            val themeColor = rememberResolvedTypedValue(param)?.colorValue ?: return default
            // A missing dark color falls back to default, not to the light color.
            val color = if (isDarkTheme()) themeColor.darkColor else themeColor.lightColor
            return color?.let { toColor(it) }?.value?.toLong() ?: default
        }

        /** Resolves a [ParamValue] to a theme-aware [Color]. Returns null if resolution fails. */
        @Composable
        @JvmStatic
        fun rememberResolvedColorOrNull(param: ParamValue?): Color? {
            val themeColor = rememberResolvedTypedValue(param)?.colorValue ?: return null
            val color = if (isDarkTheme()) themeColor.darkColor else themeColor.lightColor
            return color?.let { toColor(it) }
        }

        /** Resolves a [ParamValue] to a Float, defaulting to [default] if resolution fails. */
        @Composable
        @JvmStatic
        fun rememberResolvedFloat(param: ParamValue?, default: Float = 0f): Float {
            return rememberResolvedTypedValue(param)?.floatValue ?: default
        }

        /** Resolves a [ParamValue] to a Float. Returns null if resolution fails. */
        @Composable
        @JvmStatic
        fun rememberResolvedFloatOrNull(param: ParamValue?): Float? =
            rememberResolvedTypedValue(param)?.floatValue

        /** Resolves a [ParamValue] to an Int. Returns null if resolution fails. */
        @Composable
        @JvmStatic
        fun rememberResolvedIntOrNull(param: ParamValue?): Int? =
            rememberResolvedTypedValue(param)?.intValue

        /** Resolves a [ParamValue] to a Long. Returns null if resolution fails. */
        @Composable
        @JvmStatic
        fun rememberResolvedLongOrNull(param: ParamValue?): Long? =
            rememberResolvedTypedValue(param)?.longValue

        /** Resolves a [ParamValue] to a String. Returns null if resolution fails. */
        @Composable
        @JvmStatic
        fun rememberResolvedString(param: ParamValue?): String? =
            rememberResolvedTypedValue(param)?.stringValue

        /** Resolves a [ParamValue] to a String. Returns empty string if null. */
        @Composable
        @JvmStatic
        fun rememberResolvedStringOrEmpty(param: ParamValue?): String =
            rememberResolvedTypedValue(param)?.stringValue ?: ""

        /**
         * Resolves a [ParamValue] to its text representation, defaulting to empty string if resolution fails.
         */
        @Composable
        @JvmStatic
        fun rememberResolvedText(param: ParamValue?): String =
            rememberResolvedTypedValue(param)?.let { displayText(it) } ?: ""

        /**
         * Collects a [StateFlow] of [TypedValue] and returns its current value.
         */
        @Composable
        @JvmStatic
        fun rememberStateTypedValue(flow: StateFlow<TypedValue?>): TypedValue? {
            return flow.collectAsState().value
        }

        /**
         * Resolves a [ParamValue] to a [TypedValue]. For a [StateValue] the flow is collected;
         * an empty value falls back to the state's default value. Returns null for a null param.
         */
        @Composable
        @JvmStatic
        fun rememberResolvedTypedValue(param: ParamValue?): TypedValue? {
            return when (param) {
                is StateValue -> {
                    val flowValue = param.flow?.collectAsState()?.value
                    val dotPath = param.dotPath
                    if (dotPath != null) {
                        val pathValue = if (flowValue != null) {
                            // dotPath selects a nested value inside the collected value instead of
                            // the value itself.
                            valueAtPath(flowValue, dotPath, emptyMap())
                        } else null
                        // A value equal to a default TypedValue() counts as empty, so the state's
                        // default value is used, as it is for a missing flow value or path.
                        pathValue?.takeIf { it != TypedValue() } ?: param.defaultValue
                    } else {
                        flowValue?.takeIf { it != TypedValue() } ?: param.defaultValue
                    }
                }
                is StaticValue -> param.resolvedValue
                null -> null
            }
        }

        /** Resolves a [ParamValue] (StateValue or StaticValue) to a [ZPThemeColor] for theme-aware color lookup. */
        @Composable
        @JvmStatic
        fun rememberResolvedThemeColor(param: ParamValue?): ZPThemeColor {
            val typedValue = rememberResolvedTypedValue(param)
            return typedValue?.colorValue ?: ZPThemeColor()
        }

        /**
         * Determines whether dark theme should be used based on [LocalThemeMode]
         * (a missing mode counts as [ZPThemeMode.System]).
         *
         * - **Dark**: always dark
         * - **System**: follows the system dark theme
         * - anything else: light
         */
        @Composable
        @JvmStatic
        fun isDarkTheme(): Boolean {
            // A missing theme mode is treated as System.
            val themeMode = LocalThemeMode.current ?: ZPThemeMode.System
            return if (themeMode == ZPThemeMode.System) {
                isSystemInDarkTheme()
            } else {
                themeMode == ZPThemeMode.Dark
            }
        }
    }
}

fun getSelectedText(lastValue: TextFieldValue): AnnotatedString {
    // min and max keep a reversed (right-to-left) selection in order.
    return lastValue.annotatedString.subSequence(lastValue.selection.min, lastValue.selection.max)
}

fun getTextBeforeCursor(lastValue: TextFieldValue, endIndex: Int): AnnotatedString {
    // Up to endIndex characters before the selection start, clamped at 0. With the selection at 3
    // and endIndex 5, this gives characters 0 until 3.
    val before = lastValue.annotatedString.subSequence(maxOf(0, lastValue.selection.min - endIndex), (lastValue.selection.min))
    return before
}

fun getTextAfterCursor(lastValue: TextFieldValue, endIndex: Int): AnnotatedString {
    // Up to endIndex characters after the selection end, clamped to the text length.
    val after = lastValue.annotatedString.subSequence(lastValue.selection.max, min(lastValue.selection.max + endIndex, lastValue.annotatedString.text.length))
    return after
}

// ---- Bundle Parcelable helpers ----

/**
 * Reads a [ParcelItem] stored under [key], or null if the entry holds something else.
 */
fun getParcelableCompat(key: String, bundle: Bundle): Any? {
    // The typed getParcelable is used from API 34. Older versions read untyped and check the type
    // manually.
    return if (Build.VERSION.SDK_INT >= 34) {
        bundle.getParcelable(key, ParcelItem::class.java)
    } else {
        @Suppress("DEPRECATION")
        val parcelable = bundle.getParcelable<Parcelable>(key)
        // A stored value of another type yields null rather than a ClassCastException.
        if (ParcelItem::class.java.isInstance(parcelable)) parcelable else null
    }
}

fun isSharedSettingEnabled(): Boolean = SharedSettings.enabled

/**
 * Builds [Headers] from alternating name-value pairs, trimming and validating each.
 */
fun buildHeaders(vararg pairs: String): Headers {
    // An odd count would leave a name without a value.
    require(pairs.size % 2 == 0) { "Expected alternating header names and values" }
    // Works on a copy so the caller's array is not trimmed in place.
    val cleaned = pairs.clone() as Array<String>
    for (i in cleaned.indices) {
        // Guards Java callers, which can pass null elements despite the String type.
        require(cleaned[i] != null) { "Headers cannot be null" }
        cleaned[i] = cleaned[i].trim()
    }
    // Visits names at even indices and their values at the next index. An empty input skips the
    // loop and yields empty headers.
    for (i in 0..cleaned.size - 2 step 2) {
        val name = cleaned[i]
        val value = cleaned[i + 1]
        checkHeaderName(name)
        checkHeaderValue(value, name)
    }
    return Headers(cleaned)
}

fun checkHeaderName(name: String) {
    require(name.isNotEmpty()) { "name is empty" }
    for (i in name.indices) {
        val c = name[i]
        // Only visible ASCII 0x21..0x7E is allowed, so spaces and control characters are rejected.
        // A name containing 'é' reports 0xe9.
        require(c in '\u0021'..'\u007e') {
            format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
        }
    }
}

/** Validates a header value; the value is left out of the message for sensitive headers. */
fun checkHeaderValue(value: String, name: String) {
    for (i in value.indices) {
        val c = value[i]
        // Tab and printable ASCII 0x20..0x7E are allowed. An empty value passes.
        require(c == '\t' || c in '\u0020'..'\u007e') {
            format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                (if (isSensitiveHeader(name)) "" else ": $value")
        }
    }
}

/**
 * Maps a nullable boolean to a byte: true = 1, false = 0, null = -1.
 */
fun Boolean?.booleanToByte(): Byte = when (this) {
    // Round-trips with byteToBoolean.
    true -> 1
    false -> 0
    else -> -1
}.toByte()

/**
 * Maps a byte to a nullable boolean: 0 = false, 1 = true, else null.
 */
fun Byte.byteToBoolean(): Boolean? = when (this.toInt()) {
    // Any byte other than 0 or 1, for example -1, maps to null.
    0 -> false
    1 -> true
    else -> null
}

fun isSameInt(a: Int, b: Int): Boolean = a == b

fun areIntsEqual(arg0: Int, arg1: Int): Boolean = arg0 == arg1

/** Packs the raw bits of [first] into the high and of [second] into the low 32 bits. */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The mask is needed because toLong() sign-extends negative raw bits. Without it, a negative
    // second value would fill the high half. packFloats(1f, 2f) = 0x3F80000040000000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Maps [flow] through [transform] into a [StateFlow]; without a source flow,
 * a [MutableStateFlow] holding [initialValue] is returned.
 */
fun <T, R> mapStateFlow(flow: StateFlow<T>?, initialValue: R, transform: (T) -> R): StateFlow<R> {
    if (flow == null) {
        // Without a source, the returned flow holds initialValue and nothing else updates it.
        return MutableStateFlow(initialValue)
    }
    // The mapped initial value is computed synchronously, so the result is correct before the
    // first emission. Collection runs only while the result has subscribers, and updates are
    // delivered on the main thread.
    return flow.map { transform(it) }.stateIn(
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
        SharingStarted.WhileSubscribed(),
        transform(flow.value)
    )
}

fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdateHandle {
    try {
        val delegate = Preconditions.checkNotNull(CommonHelpers.cameraUpdateFactory, "CameraUpdateFactory is not initialized")
        val data = delegate.obtainParcel()
        // Bounds and then padding: this write order is what the transaction reads.
        ParcelHelper.writeParcelable(data, bounds)
        data.writeInt(padding)
        val reply = delegate.transact(data, 10)
        // The binder must be read before the reply is recycled.
        val wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder())
        reply.recycle()
        return CameraUpdateHandle(wrapper)
    } catch (e: RemoteException) {
        // Remote failures surface as RemoteCallException, not RemoteException.
        throw RemoteCallException(e, 11)
    }
}

fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdateHandle {
    Preconditions.checkNotNull(latLng, "latLng must not be null")
    try {
        val delegate = Preconditions.checkNotNull(CommonHelpers.cameraUpdateFactory, "CameraUpdateFactory is not initialized")
        val data = delegate.obtainParcel()
        // LatLng and then zoom, in the order the transaction reads them.
        ParcelHelper.writeParcelable(data, latLng)
        data.writeFloat(zoom)
        val reply = delegate.transact(data, 9)
        val wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder())
        reply.recycle()
        return CameraUpdateHandle(wrapper)
    } catch (e: RemoteException) {
        throw RemoteCallException(e, 11)
    }
}

fun getKbHelper(): KBHelper {
    var helper = KBHelper.instance
    // The first call creates the instance and stores it, so later calls reuse it.
    if (helper == null) {
        helper = KBHelper()
        KBHelper.instance = helper
    }
    return helper
}

/**
 * Resolves [method] to the matching predefined [HttpMethod], or creates a new one.
 */
fun toHttpMethod(method: String): HttpMethod {
    // Matching is exact and case-sensitive: "get" becomes a new HttpMethod, not HttpMethod.Get.
    // Standard names return the shared predefined instances.
    return when (method) {
        HttpMethod.Get.value     -> HttpMethod.Get
        HttpMethod.Post.value    -> HttpMethod.Post
        HttpMethod.Put.value     -> HttpMethod.Put
        HttpMethod.Patch.value   -> HttpMethod.Patch
        HttpMethod.Delete.value  -> HttpMethod.Delete
        HttpMethod.Head.value    -> HttpMethod.Head
        HttpMethod.Options.value -> HttpMethod.Options
        else                     -> HttpMethod(method)
    }
}

/**
 * Copies up to [limit] bytes from [source] to [destination], then closes [destination].
 *
 * @return the number of bytes copied
 */
suspend fun readLongFromChannel(
    source: ByteReadChannel,
    destination: ByteWriteChannel,
    limit: Long
): Long {
    // At most limit bytes are copied. The destination is closed afterwards even when the source
    // ended early, so its reader sees the end.
    val copied = source.copyTo(destination, limit)
    destination.close()
    return copied
}

// ---- Alignment bindings ----

/**
 * Binds the horizontal alignment state if present, otherwise the vertical one.
 */
fun ZPLinearAlignment?.bindAlignmentStates(getStateVariable: (Any) -> ParamValue) {
    // When both alignments are set, horizontal wins. A missing value is bound as 0.
    if (this?.horizontalAlignment != null) {
        getStateVariable.invoke(ValueParam(inputParamOf(ZPScope.Static, this.horizontalAlignment?.value ?: 0), TypedValue()))
    } else {
        getStateVariable.invoke(ValueParam(inputParamOf(ZPScope.Static, this?.verticalAlignment?.value ?: 0), TypedValue()))
    }
}

fun bindAlignmentInput(
    alignment: ZPLinearAlignment?,
    input: MutableStateFlow<ZPInputParam>,
    getStateVariable: (Any) -> ParamValue,
    coroutineScope: CoroutineScope
) {
    bindInputState(input, getStateVariable, coroutineScope)
    if (alignment?.horizontalAlignment != null) {
        input.value.value_
    } else {
        input.value.value_
    }
}

/** Escapes bytes for a quoted literal: named escapes, printable ASCII as is, the rest as octal. */
fun escapeBytes(input: ByteString): String {
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        val b = input.byteAt(i)
        when (b.toInt()) {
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
                // Negative bytes fail this range test and go to the octal branch.
                if (b >= 32 && b <= 126) {
                    builder.append(b.toInt().toChar())
                } else {
                    builder.append('\\')
                    // Octal escape of the low 8 bits, three digits, each plus 48 ('0'). The masks
                    // drop the sign extension of a negative byte, so -1 gives "\377", 0 gives
                    // "\000" and 200 (stored as -56) gives "\310".
                    builder.append((((b.toInt() ushr 6) and 3) + 48).toChar())
                    builder.append((((b.toInt() ushr 3) and 7) + 48).toChar())
                    builder.append(((b.toInt() and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

/**
 * Computes the [Constraints] for laying out text within [constraints].
 */
fun computeConstraints(
    constraints: Constraints,
    setDefaultMaxConstraints: Boolean,
    contentScale: Int,
    defaultMaxWidthDP: Float
): Constraints {
    var resolvedMaxWidth =
        if ((setDefaultMaxConstraints || intEquals(contentScale, 2)) && constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            Int.MAX_VALUE
        }

    // A tight width (min equals max) is kept as is. Otherwise the default width is clamped into
    // [minWidth, resolvedMaxWidth]: with min 0 and max 500, a default of 300 px gives 300 and 800
    // px gives 500. An unbounded max accepts any default.
    if (constraints.minWidth != resolvedMaxWidth) {
        resolvedMaxWidth = ceilToIntPx(defaultMaxWidthDP).coerceIn(constraints.minWidth, resolvedMaxWidth)
    }

    val constraintMaxHeight = constraints.maxHeight
    val minWidth = min(0, 262142)
    // A bounded width is capped at 262142. Int.MAX_VALUE passes through as unbounded.
    val maxWidth = if (resolvedMaxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(resolvedMaxWidth, 262142)
    // The height allowance depends on the width. An unbounded width uses minWidth instead.
    val allowedHeight = maxAllowedForSize(if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth)
    // The incoming max height is respected only when bounded, and is never allowed past the
    // allowance.
    val maxHeight = if (constraintMaxHeight != Int.MAX_VALUE) min(allowedHeight, constraintMaxHeight) else Int.MAX_VALUE

    return createConstraints(minWidth, maxWidth, min(allowedHeight, 0), maxHeight)
}

fun createListenerRegistration(
    listener: Any,
    uniqueKey: String,
    executor: Executor,
): RegisteredListener {
    // uniqueKey is not checked here.
    Preconditions.checkNotNull(listener, "Listener must not be null")
    Preconditions.checkNotNull(executor, "Executor must not be null")
    return RegisteredListener(listener, uniqueKey, executor)
}

fun createListenerHolder(
    listener: Any,
    key: String,
): ListenerTypeKey {
    Preconditions.checkNotNull(listener, "Listener must not be null")
    // Unlike createListenerRegistration, the key is required to be non-empty.
    Preconditions.checkNotEmpty(key, "Listener type must not be empty")
    return ListenerTypeKey(listener, key)
}

/**
 * Returns the bitmap's allocated size in bytes.
 */
fun getBitmapByteCount(out: Bitmap): Int {
    // A recycled bitmap throws IllegalStateException instead of returning a size.
    check(!out.isRecycled) { "Cannot obtain size for recycled bitmap: " + out + " [" + out.width + " x " + out.height + "] + " + out.config  }
    return try {
        out.allocationByteCount
    } catch (e: Exception) {
        // Estimate from the dimensions and the bytes per pixel of the config.
        val config = out.config
        // Fallback estimate: a 100 x 50 RGB_565 bitmap gives 100 * 50 * 2 = 10000 bytes. Configs
        // not listed count as 4 bytes per pixel.
        out.width * out.height * when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
            // RGBA_F16 exists only from API 26, hence the version check.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }
}

val Bitmap.Config?.isHardwareConfig: kotlin.Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this == Bitmap.Config.HARDWARE

/**
 * A nullable wrapper is unwrapped recursively. Descriptors of other kinds give null.
 */
fun SerialDescriptor.capturedKClass(): KClass<*>? = when (this) {
    is ContextDescriptor -> kClass
    is SerialDescriptorForNullable -> original.capturedKClass()
    else -> null
}

/**
 * Applies a width taken from [componentListener] for [key] once one is known.
 */
@Composable
fun Modifier.trackComponentSize(
    key: String,
    componentListener: ComponentListener
): Modifier {
    // NaN marks a width not yet known. If the listener reports NaN, no width is applied.
    val trackedWidth = remember { mutableFloatStateOf(Float.NaN) }
    // Reruns when the listener instance changes, replacing the tracked width.
    LaunchedEffect(componentListener) {
        trackedWidth.floatValue = componentListener.getComponentWidth(key)
    }
    val isUnknown = trackedWidth.floatValue.isNaN()
    val sizeModifier = remember(trackedWidth) {
        { modifier: Modifier -> modifier.width(trackedWidth.floatValue.dp) }
    }
    return if (!isUnknown) this.then(sizeModifier(Modifier)) else this
}

/**
 * Wraps [content] in a pull-to-refresh box when the component enables refreshing,
 * otherwise in a plain [Box].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshContainer(
    modifier: Modifier,
    component: RefreshableComponent?,
    onRefresh: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Refreshing defaults to enabled when the component does not set it. A null component always
    // gets a plain Box.
    if (component != null && CommonHelpers.rememberResolvedBool(component.refreshEnabled, true)) {
        val pullState = rememberPullToRefreshState()
        val isRefreshing = CommonHelpers.rememberStateBoolean(component.refreshing)
        LaunchedEffect(isRefreshing) {
        }
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { coroutineScope.launch { onRefresh() } },
            modifier = modifier,
            state = pullState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullState,
                    isRefreshing = isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        ) {
            content()
        }
    } else {
        Box(modifier) {
            content()
        }
    }
}

/**
 * Keeps a pinnable item for [key] in sync with the parent pinnable container and
 * provides it to [content].
 */
@Composable
fun PinnableItem(
    key: Any?,
    index: Int,
    pinnedItemList: PinnedItemList,
    content: @Composable () -> Unit
) {
    val pinnableItem = remember(key, pinnedItemList) { PinnableItemState(key, pinnedItemList) }
    // The index is refreshed on every composition because the remembered state outlives position
    // changes.
    pinnableItem.index = index
    val parent = LocalPinnableContainer.current
    // Reading and writing parentContainer here must not register snapshot reads, so a parent
    // change does not trigger a further recomposition of this item.
    Snapshot.withoutReadObservation {
        if (parent !== pinnableItem.parentContainer) {
            pinnableItem.parentContainer = parent
            // Move an existing pin over to the new parent.
            if (pinnableItem.pinCount > 0) {
                pinnableItem.pinnedHandle?.release()
                pinnableItem.pinnedHandle = parent?.pin()
            }
        }
    }
    DisposableEffect(pinnableItem) {
        // Releases whatever the item still holds when it leaves composition or its key or list
        // changes.
        onDispose { pinnableItem.onDisposed() }
    }
    CompositionLocalProvider(LocalPinnableContainer provides pinnableItem, content = content)
}

@Composable
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: PageSize = PageSize.Fill,
    beyondViewportPageCount: Int = 0,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageNestedScrollConnection: NestedScrollConnection =
        PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
    snapPosition: SnapPosition = SnapPosition.Start,
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    // Pager takes its arguments by position, so this order must match its parameter list.
    // Horizontal alignment is fixed to centre here.
    Pager(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        Orientation.Horizontal,
        flingBehavior,
        userScrollEnabled,
        beyondViewportPageCount,
        pageSpacing,
        pageSize,
        pageNestedScrollConnection,
        key,
        Alignment.CenterHorizontally,
        verticalAlignment,
        snapPosition,
        pageContent
    )
}

@Composable
fun VerticalPager(
    state: PagerState,
    modifier: Modifier,
    contentPadding: PaddingValues,
    pageSize: PageSize,
    beyondViewportPageCount: Int = 0,
    pageSpacing: Dp,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    flingBehavior: TargetedFlingBehavior,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageNestedScrollConnection: NestedScrollConnection =
        PagerDefaults.pageNestedScrollConnection(state, Orientation.Vertical),
    snapPosition: SnapPosition = SnapPosition.Start,
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    // Vertical alignment is fixed to centre here. The argument order must match Pager's
    // parameters.
    Pager(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        Orientation.Vertical,
        flingBehavior,
        userScrollEnabled,
        beyondViewportPageCount,
        pageSpacing,
        pageSize,
        pageNestedScrollConnection,
        key,
        horizontalAlignment,
        Alignment.CenterVertically,
        snapPosition,
        pageContent
    )
}

/** Whether all four corners of [shape] share one radius with equal x and y. */
fun isUniformRadius(shape: RoundRect): Boolean {
    val radius = shape.topLeftCornerRadius
    // Floats are compared exactly, so values that differ by rounding count as non-uniform.
    return (radius.x == radius.y) &&
            (radius.x == shape.topRightCornerRadius.x) && (radius.x == shape.topRightCornerRadius.y) &&
            (radius.x == shape.bottomRightCornerRadius.x) && (radius.x == shape.bottomRightCornerRadius.y) &&
            (radius.x == shape.bottomLeftCornerRadius.x) && (radius.x == shape.bottomLeftCornerRadius.y)
}
