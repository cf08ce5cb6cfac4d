/*
 * Collects static helpers behind an abstract base whose five abstract members let subclasses
 * supply single-line, all-caps, input-filter and transformation behaviour. The companion covers
 * several separate jobs: serializer lookup, navigation, ViewModel creation, cursor column lookup,
 * HTTP 304 and cache rules, stream copying, varint sizing, bitmap rendering, emoji font setup and
 * DataStore updates. The largest part builds Compose modifiers for layout items. buildItemModifier
 * turns an ItemSize into padding, animation, size, priority, weight, alignment and spacing
 * modifiers. applyStyleModifier, buildClickableModifier and buildModifierWithDefaults place a
 * style modifier in front of it and wrap the result with item attributes. None of the helpers keep
 * mutable state between calls, so they can be called in any order.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.graphics.createBitmap
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import anim.SizeAnimations
import bitmaps.BitmapExtensions
import cache.HttpResponse
import coil.decode.DecodeUtils
import coil.size.Scale
import coil.size.Size
import com.android.volley.Header
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.VolleyLog
import com.android.volley.toolbox.ByteArrayPool
import com.android.volley.toolbox.PoolingByteArrayOutputStream
import com.zoho.bm.chat.database.HttpRequestData
import com.zoho.desk.platform.proto.api.ZPRestAPIResult
import com.zoho.desk.platform.proto.type.File
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import com.zoho.desk.platform.proto.ui.item.ZPAlignment
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import com.zoho.desk.platform.proto.ui.item.ZPSize
import common.Extensions
import easing.CubicBezierCurve
import easing.EasingType
import easing.KeyframeEasing
import easing.SpringEasing
import emoji.SignatureReaderApi28
import interaction.ClickModifiers
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.content.PartData
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.escapeIfNeeded
import io.ktor.http.formUrlEncode
import io.ktor.http.parseQueryString
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.Input
import item.ItemAttributes
import app.ui.binding.ItemSize
import item.Spacing
import item.ZPClickAction
import item.ZPStyle
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.TreeSet
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import motion.TransitionMapper
import network.RequestBodyException
import numbers.NumberExtensions
import okio.ByteString.Companion.encodeUtf8
import platform.PlatformExtensions
import priority.PriorityScope
import priority.SizePriorityModifier
import signature.SignatureReader
import style.StyleModifiers

/**
 * Subclasses implement the five abstract members; everything else lives in the companion and needs
 * no instance.
 */
abstract class CommonUtils {
    abstract fun setSingleLineMode(value: Boolean)
    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>
    abstract fun isSingleLineMode(): Boolean
    abstract fun setAllCapsMode(value: Boolean)
    abstract fun applyTransformation(method: TransformationMethod): TransformationMethod?

    companion object {
        // Resolves the serializer registered for the runtime class of value under the polymorphic
        // base. throwSubtypeNotRegistered never returns, so a missing registration always ends in
        // an exception. The message uses the simple class name, or the class's toString when there
        // is no simple name, as with anonymous classes.
        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun <T : Any> requireSubtype(
            serializer: AbstractPolymorphicSerializer<T>,
            encoder: Encoder,
            value: T,
        ): SerializationStrategy<T> {
            return serializer.findPolymorphicSerializerOrNull(encoder, value)
                ?: throwSubtypeNotRegistered(value::class.simpleName ?: value::class.toString(), serializer.baseClass)
        }

        // Walks from the graph's start destination into each nested graph's own start destination
        // and returns the deepest one reached. For example, if root starts at graph A and A starts
        // at destination B, the result is B. If a nested graph's start id is not found, the walk
        // stops and that nested graph itself is returned. If the root's start node is missing, the
        // sequence is empty and last() throws NoSuchElementException.
        @JvmStatic
        fun findFirstNode(graph: NavGraph): NavDestination {
            val startNode = graph.findNode(graph.startDestinationId, true)
            // Follows nested graphs down to their start destinations.
            return generateSequence(startNode) { node ->
                if (node is NavGraph) node.findNode(node.startDestinationId) else null
            }.last()
        }

        // getChildAt returns null for an index outside 0 until childCount. Here that case becomes
        // an IndexOutOfBoundsException that reports the child count.
        @JvmStatic
        fun getChildOrThrow(group: ViewGroup, index: Int): View {
            return group.getChildAt(index)
                ?: throw IndexOutOfBoundsException("Index: $index, Size: ${group.childCount}")
        }

        // Chooses the factory in this order: the explicit factory, then the owner's default
        // factory when it has one, then whatever ViewModelProvider.create(owner) picks. Because
        // the store is keyed, repeated calls with the same key return the same stored instance.
        @JvmStatic
        fun <VM : ViewModel> createViewModel(
            owner: ViewModelStoreOwner,
            modelClass: KClass<VM>,
            key: String?,
            factory: ViewModelProvider.Factory?,
            extras: CreationExtras,
        ): VM {
            val provider = if (factory != null) {
                ViewModelProvider.create(owner.viewModelStore, factory, extras)
            } else if (owner is HasDefaultViewModelProviderFactory) {
                ViewModelProvider.create(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            } else {
                ViewModelProvider.create(owner)
            }
            // An explicit key is used unchanged. Without one, the key is the fixed default prefix
            // plus the class's qualified name, so every keyless request for one class shares a
            // single instance.
            return if (key != null) {
                provider[key, modelClass]
            } else {
                // Local and anonymous classes have no qualified name, so they cannot form a
                // default key and are rejected.
                val canonicalName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass]
            }
        }

        // Returns -1 when no lookup succeeds. Tries three lookups in turn: the exact name, the
        // name wrapped in backticks, and, on older releases only, a suffix scan.
        @JvmStatic
        fun findColumnIndex(cursor: Cursor, name: String): Int {
            val root = cursor.getColumnIndex(name)
            if (root >= 0) {
                return root
            }
            val idx = cursor.getColumnIndex("`$name`")
            if (idx >= 0) {
                return idx
            }

            // On API 25 and lower, look for a column name that still carries a table or subquery prefix.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && !name.isEmpty()) {
                val table = cursor.columnNames
                val expectedTableSuffix = ".$name"
                val expectedSubquerySuffix = ".$name`"
                for (index in table.indices) {
                    val column = table[index]
                    if (column.length >= name.length + 2 &&
                        (column.endsWith(expectedTableSuffix) ||
                            column[0] == '`' && column.endsWith(expectedSubquerySuffix))
                    ) {
                        return index
                    }
                }
                // The first matching column wins, so if two prefixed columns share the name, the
                // lower index is returned.
                return -1
            }
            return -1
        }

        // Wraps findColumnIndex and turns its -1 into an IllegalArgumentException that lists the
        // cursor's columns.
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            val index = findColumnIndex(cursor, name)
            if (index >= 0) {
                return index
            }
            // If reading the column names itself fails, the error is only logged and an empty list
            // is shown. That way the caller still gets the missing-column error and not the
            // secondary one.
            val availableColumns = try {
                Arrays.toString(cursor.columnNames)
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                ""
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $availableColumns"
            )
        }

        // Builds a 304 response whose third argument marks it as not modified. With no cache
        // entry, the body is null and only the network headers are returned.
        @JvmStatic
        fun buildNotModifiedResponse(
            request: Request<*>,
            now: Long,
            headers: List<Header>,
        ): NetworkResponse {
            val cacheEntry = request.cacheEntry
                ?: return NetworkResponse(304, null, true, now, headers)
            // Headers from the network response take precedence over cached ones.
            val headerNames = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
            if (!headers.isEmpty()) {
                for (header in headers) {
                    headerNames.add(header.name)
                }
            }
            val combinedHeaders = ArrayList<Header>(headers)
            val allResponseHeaders = cacheEntry.allResponseHeaders
            // The cached header list is preferred when present, even if it is empty. The
            // name-to-value map is used only when the list is null, and then each entry becomes
            // one Header.
            if (allResponseHeaders != null) {
                if (!allResponseHeaders.isEmpty()) {
                    for (header in cacheEntry.allResponseHeaders) {
                        if (!headerNames.contains(header.name)) {
                            combinedHeaders.add(header)
                        }
                    }
                }
            } else if (!cacheEntry.responseHeaders.isEmpty()) {
                for (entry in cacheEntry.responseHeaders.entries) {
                    if (!headerNames.contains(entry.key)) {
                        combinedHeaders.add(Header(entry.key, entry.value))
                    }
                }
            }
            // The cached body is returned with the 304, so callers can use the body as if it were
            // a full response.
            return NetworkResponse(304, cacheEntry.data, true, now, combinedHeaders)
        }

        // The output stream is sized from size, and the stream is read 1024-byte chunk by chunk
        // into it, with both buffers taken from the shared pool.
        @JvmStatic
        @Throws(IOException::class)
        fun readStreamToBytes(stream: InputStream, size: Int, pool: ByteArrayPool): ByteArray {
            val bytes = PoolingByteArrayOutputStream(pool, size)
            var temp: ByteArray? = null
            try {
                temp = pool.getBuf(1024)
                var count: Int
                while (stream.read(temp).also { count = it } != -1) {
                    bytes.write(temp, 0, count)
                }
                // The array is built before the finally block closes the pooled output stream.
                // toByteArray returns a fresh copy, so closing afterwards does not affect the
                // result.
                return bytes.toByteArray()
            } finally {
                try {
                    stream.close()
                } catch (ioe: IOException) {
                    VolleyLog.d("Error occurred when closing InputStream")
                }
                pool.returnBuf(temp)
                bytes.close()
            }
        }

        // Only the listed status codes can be cached. Codes 302 and 307 qualify only with extra
        // freshness information, and every other code is rejected at once.
        @JvmStatic
        fun isResponseCacheable(response: HttpResponse, request: HttpRequestData): Boolean {
            when (response.code) {
                200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501 -> {
                }
                302, 307 -> {
                    // A 302 or 307 is rejected unless it has an Expires header, a max-age other
                    // than -1, or a public or private directive. For example, a 302 carrying only
                    // max-age=60 passes this check.
                    if (response.header("Expires") == null &&
                        response.cacheControl().maxAgeSeconds == -1 &&
                        !response.cacheControl().isPublic &&
                        !response.cacheControl().isPrivate
                    ) {
                        return false
                    }
                }
                else -> return false
            }
            // A no-store directive on either the response or the request rules caching out, even
            // for codes that passed above.
            return !response.cacheControl().noStore && !request.cacheControl().noStore
        }

        // Throws ValidationException instead of returning a flag, so callers chain these checks as
        // preconditions.
        @JvmStatic
        fun requireTrue(value: Boolean) {
            if (!value) {
                throw ValidationException("Must be true")
            }
        }

        // Null and "" both fail. A string of only spaces has a non-zero length and passes.
        @JvmStatic
        fun requireNonEmpty(s: String?) {
            if (s == null || s.length == 0) {
                throw ValidationException("String must not be empty")
            }
        }

        @JvmStatic
        fun requireNonNull(o: Any?) {
            if (o == null) {
                throw ValidationException("Object must not be null")
            }
        }

        // Registers an activity result contract with the ambient registry and returns a launcher
        // that stays the same object across recompositions.
        @JvmStatic
        @Composable
        fun <I, O> rememberLauncherForActivityResult(
            contract: ActivityResultContract<I, O>,
            onResult: (O) -> Unit,
        ): ManagedActivityResultLauncher<I, O> {
            rememberUpdatedState(contract)
            // Reading through this state means a newer onResult lambda from recomposition is
            // called without registering again.
            val currentOnResult = rememberUpdatedState(onResult)
            // A random key saved with rememberSaveable survives configuration changes and state
            // restoration. That lets a result arriving after recreation reach the same
            // registration.
            val key = rememberSaveable { UUID.randomUUID().toString() }
            val registryOwner = LocalActivityResultRegistryOwner.current
            // Fails with IllegalStateException when no ActivityResultRegistryOwner is supplied
            // through the composition local.
            checkNotNull(registryOwner) {
                "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
            }
            val activityResultRegistry = registryOwner.activityResultRegistry
            // The holder owns the real registration. The remembered wrapper handed to callers
            // forwards to whatever launcher the holder has at that moment.
            val realLauncher = remember { ActivityResultLauncherHolder<I>() }
            val returnedLauncher = remember { ManagedActivityResultLauncher(realLauncher) }
            // Registration is redone whenever the registry, key or contract changes. Each old
            // registration is unregistered on dispose, so a key never stays registered twice.
            DisposableEffect(activityResultRegistry, key, contract) {
                realLauncher.launcher = activityResultRegistry.register(key, contract) {
                    currentOnResult.value(it)
                }
                onDispose {
                    realLauncher.unregister()
                }
            }
            return returnedLauncher
        }

        // Copies every component of url into builder, overwriting what the builder held before.
        @JvmStatic
        fun copyFromBuilder(builder: URLBuilder, url: Url) {
            builder.protocol = url.protocol
            builder.host = url.host
            builder.port = url.port
            builder.encodedPath = url.encodedPath
            builder.encodedUser = url.encodedUser
            builder.encodedPassword = url.encodedPassword
            val parameters = ParametersBuilder()
            // The query is parsed with decode = false and stored as encoded parameters, so
            // percent-escapes survive unchanged. A value such as a%20b stays a%20b and is not
            // decoded and encoded again.
            parameters.appendAll(parseQueryString(url.encodedQuery, decode = false))
            builder.encodedParameters = parameters
            builder.encodedFragment = url.encodedFragment
            // Keeps a trailing "?" with an empty query, which the parameter copy alone would lose.
            builder.trailingQuery = url.trailingQuery
        }

        // Counts how many 7-bit groups the value needs. For example, 300 has bits above the low
        // seven, but none above the low fourteen, so it needs 2 bytes. Any negative int has its
        // top bit set, fails every mask and gets 5.
        @JvmStatic
        fun computeVarintSize32(value: Int): Int {
            return when {
                (value and 0x7f.inv()) == 0 -> 1
                (value and 0x3fff.inv()) == 0 -> 2
                (value and 0x1fffff.inv()) == 0 -> 3
                (value and 0xfffffff.inv()) == 0 -> 4
                else -> 5
            }
        }

        // The 64-bit form of the same count. Each mask allows seven more bits. For example, 1L shl
        // 35 overflows the 35-bit mask, fits the 42-bit mask, and so needs 6 bytes. The sign bit
        // decides between 9 bytes (63 bits) and 10 for negative values.
        @JvmStatic
        fun computeVarintSize64(value: Long): Int {
            return when {
                (value and 0x7fL.inv()) == 0L -> 1
                (value and 0x3fffL.inv()) == 0L -> 2
                (value and 0x1fffffL.inv()) == 0L -> 3
                (value and 0xfffffffL.inv()) == 0L -> 4
                (value and 0x7ffffffffL.inv()) == 0L -> 5
                (value and 0x3ffffffffffL.inv()) == 0L -> 6
                (value and 0x1ffffffffffffL.inv()) == 0L -> 7
                (value and 0xffffffffffffffL.inv()) == 0L -> 8
                (value and Long.MIN_VALUE) == 0L -> 9
                else -> 10
            }
        }

        // Calls createViewModel on every composition without remember. The same instance comes
        // back because the store holds it under the same key.
        @JvmStatic
        @Composable
        fun <VM : ViewModel> viewModelCompose(
            modelClass: KClass<VM>,
            owner: ViewModelStoreOwner,
            key: String?,
            factory: ViewModelProvider.Factory?,
            extras: CreationExtras,
        ): VM {
            val viewModel = createViewModel(owner, modelClass, key, factory, extras)
            return viewModel
        }

        // Stacks all children at the start-top corner, overlapping one another.
        @JvmStatic
        @Composable
        fun ItemContainer(modifier: Modifier, content: @Composable () -> Unit) {
            Layout(content = content, modifier = modifier) { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints) }
                val width = placeables.maxOfOrNull { it.width } ?: 0
                val height = placeables.maxOfOrNull { it.height } ?: 0
                layout(width, height) {
                    // placeRelative mirrors the position in right-to-left layouts, so children sit
                    // at the start edge in both directions.
                    placeables.forEach { it.placeRelative(0, 0) }
                }
            }
        }

        // Folds text into a running hash; a null text counts as 0. For example, seed 1 with null
        // gives 37. Overflow wraps silently, as Int arithmetic does.
        @JvmStatic
        fun combineHash(seed: Int, text: String?): Int {
            return seed * 37 + (text?.hashCode() ?: 0)
        }

        // Resolves each side of the spacing to dp, using 0 where a side cannot be resolved. There
        // is no remember call, so the values are rebuilt on every composition.
        @JvmStatic
        @Composable
        fun rememberPaddingValues(spacing: Spacing): PaddingValues {
            val start = Extensions.resolveFloat(spacing.start, 0f)
            val end = Extensions.resolveFloat(spacing.end, 0f)
            val top = Extensions.resolveFloat(spacing.top, 0f)
            val bottom = Extensions.resolveFloat(spacing.bottom, 0f)
            return PaddingValues(
                start = start.dp,
                top = top.dp,
                end = end.dp,
                bottom = bottom.dp
            )
        }

        // Builds one modifier chain in a fixed order: system-bar padding, optional size animation,
        // width, height, min and max bounds, priority, weight, box alignment, then spacing.
        // Because of this order, the spacing is the innermost padding and the system-bar padding
        // the outermost.
        @JvmStatic
        @Composable
        fun buildItemModifier(
            size: ItemSize,
            applySpacing: Boolean = true,
            systemBarPadding: PaddingValues = PaddingValues(),
            scope: Any? = null,
        ): Modifier {
            var modifier: Modifier = Modifier.padding(systemBarPadding)
            // The typed enum value wins. If it is missing, the raw integer type is mapped, with 0
            // used when it cannot be resolved.
            val widthType = size.width.type.value
                ?: ZPSize.ZPItemSizeType.fromValue(Extensions.resolveInt(size.width.rawType, 0))
            val heightType = size.height.type.value
                ?: ZPSize.ZPItemSizeType.fromValue(Extensions.resolveInt(size.height.rawType, 0))
            val transitions = size.transitions
            val widthTransition = transitions?.widthTransition?.let { TransitionMapper.toTransition(it) }
            val heightTransition = transitions?.heightTransition?.let { TransitionMapper.toTransition(it) }
            val wrapContent = ZPSize.ZPItemSizeType.wrapContent
            // Size changes are animated only for a wrap-content dimension that has a transition.
            val transition = if (widthType == wrapContent && widthTransition != null) {
                widthTransition
            } else if (heightType == wrapContent && heightTransition != null) {
                heightTransition
            } else {
                null
            }
            if (transition != null) {
                // Negative durations or delays from the transition are clamped to 0, so an invalid
                // value gives an instant change and not an exception.
                val durationMillis = transition.durationMillis.toInt().coerceAtLeast(0)
                val delayMillis = transition.delayMillis.toInt().coerceAtLeast(0)
                // Named easings map to Compose's standard curves. Springs ignore duration and
                // delay, and replace a non-positive damping with 1 and a non-positive stiffness
                // with 1500.
                val animationSpec: FiniteAnimationSpec<IntSize> = when (val easing = transition.easing) {
                    EasingType.Linear -> TweenSpec(durationMillis, delayMillis, LinearEasing)
                    EasingType.EaseIn -> TweenSpec(durationMillis, delayMillis, FastOutLinearInEasing)
                    EasingType.EaseOut -> TweenSpec(durationMillis, delayMillis, LinearOutSlowInEasing)
                    EasingType.EaseInOut -> TweenSpec(durationMillis, delayMillis, FastOutSlowInEasing)
                    is SpringEasing -> spring(
                        dampingRatio = easing.dampingRatio.takeIf { it > 0f } ?: 1f,
                        stiffness = easing.stiffness.takeIf { it > 0f } ?: 1500f,
                    )
                    is CubicBezierCurve -> TweenSpec(
                        durationMillis,
                        delayMillis,
                        CubicBezierEasing(easing.x1, easing.y1, easing.x2, easing.y2),
                    )
                    is KeyframeEasing -> {
                        // Keyframes are sorted by position. The easing then jumps to the output of
                        // the last keyframe at or before the fraction. For example, points (0.5,
                        // 0.8) and (0, 0) give 0 at fraction 0.3 and 0.8 at fraction 0.7. Before
                        // the first keyframe, the fraction passes through unchanged.
                        val points = easing.points.sortedWith(compareBy { it.first })
                        TweenSpec(durationMillis, delayMillis, Easing { fraction ->
                            points.lastOrNull { it.first <= fraction }?.second ?: fraction
                        })
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The animation sits after the system-bar padding and before the size modifiers,
                // so it animates changes in the size those later modifiers set.
                modifier = modifier.then(Modifier.animateContentSize(animationSpec))
            }

            val stretchToParent = ZPSize.ZPItemSizeType.stretchToParent
            val staticValue = ZPSize.ZPItemSizeType.staticValue

            val widthSize = size.width
            val resolvedWidthType = widthSize.type.value
                ?: ZPSize.ZPItemSizeType.fromValue(Extensions.resolveInt(widthSize.rawType, 0))
            val widthModifier = if (resolvedWidthType == stretchToParent) {
                Modifier.fillMaxWidth()
            } else if (resolvedWidthType == staticValue) {
                // A missing static amount gives 0dp. If the animation yields no value, the target
                // width is used directly.
                val staticWidth = Extensions.resolveFloatOrNull(widthSize.amount) ?: 0f
                val animatedWidth = SizeAnimations.animateSize(staticWidth, widthTransition).value
                Modifier.width((animatedWidth ?: staticWidth).dp)
            } else {
                Modifier
            }
            var result = modifier.then(widthModifier)

            val heightSize = size.height
            val resolvedHeightType = heightSize.type.value
                ?: ZPSize.ZPItemSizeType.fromValue(Extensions.resolveInt(heightSize.rawType, 0))
            val heightModifier = if (resolvedHeightType == stretchToParent) {
                Modifier.fillMaxHeight()
            } else if (resolvedHeightType == staticValue) {
                val staticHeight = Extensions.resolveFloatOrNull(heightSize.amount) ?: 0f
                val animatedHeight = SizeAnimations.animateSize(staticHeight, heightTransition).value
                Modifier.height((animatedHeight ?: staticHeight).dp)
            } else {
                Modifier
            }
            result = result.then(heightModifier)

            // Minimum and maximum bounds take their type only from the raw integer, not the typed
            // value. They apply only to static sizes with a resolvable amount, and otherwise add
            // nothing.
            val minWidth = size.minWidth
            val minWidthModifier =
                if (ZPSize.ZPItemSizeType.fromValue(Extensions.resolveInt(minWidth.rawType, 0)) == staticValue) {
                    Extensions.resolveFloatOrNull(minWidth.amount)?.let { Modifier.sizeIn(minWidth = it.dp) } ?: Modifier
                } else {
                    Modifier
                }
            result = result.then(minWidthModifier)

            val minHeight = size.minHeight
            val minHeightModifier =
                if (ZPSize.ZPItemSizeType.fromValue(Extensions.resolveInt(minHeight.rawType, 0)) == staticValue) {
                    Extensions.resolveFloatOrNull(minHeight.amount)?.let { Modifier.sizeIn(minHeight = it.dp) } ?: Modifier
                } else {
                    Modifier
                }
            result = result.then(minHeightModifier)

            val maxWidth = size.maxWidth
            val maxWidthModifier =
                if (ZPSize.ZPItemSizeType.fromValue(Extensions.resolveInt(maxWidth.rawType, 0)) == staticValue) {
                    Extensions.resolveFloatOrNull(maxWidth.amount)?.let { Modifier.sizeIn(maxWidth = it.dp) } ?: Modifier
                } else {
                    Modifier
                }
            result = result.then(maxWidthModifier)

            val maxHeight = size.maxHeight
            val maxHeightModifier =
                if (ZPSize.ZPItemSizeType.fromValue(Extensions.resolveInt(maxHeight.rawType, 0)) == staticValue) {
                    Extensions.resolveFloatOrNull(maxHeight.amount)?.let { Modifier.sizeIn(maxHeight = it.dp) } ?: Modifier
                } else {
                    Modifier
                }
            result = result.then(maxHeightModifier)

            if (scope is PriorityScope) {
                // This runs only inside a PriorityScope. The non-null assertion throws when the
                // raw priority does not map to a known enum value.
                val priority = ZPItemSize.ZPSizePriority.fromValue(Extensions.resolveInt(size.priority, 0))!!
                result = result.then(SizePriorityModifier(priority))
            }

            // fillRemaining true forces a weight of 1. False means no weight, even if a weight is
            // set. When fillRemaining is unset, the weight field is converted by
            // NumberExtensions.toOptionalFloat, and a null result leaves weight off.
            val weightValue: Float? = when (size.fillRemaining.value) {
                true -> 1f
                false -> null
                null -> NumberExtensions.toOptionalFloat(Extensions.resolveFloat(size.weight))
            }
            // fill = true makes the child occupy its whole weighted share. Row and column are
            // checked separately, so a scope that is both gets both weights.
            if (scope is RowScope && weightValue != null) {
                result = result.then(with(scope) { Modifier.weight(weightValue, true) })
            }
            if (scope is ColumnScope && weightValue != null) {
                result = result.then(with(scope) { Modifier.weight(weightValue, true) })
            }

            // Alignment applies only inside a box. A missing or unknown alignment value adds
            // nothing, and a recognised one maps from its left/right naming to start/end.
            val boxScope = scope as? BoxScope
            if (boxScope != null) {
                val alignmentValue = Extensions.resolveIntOrNull(size.alignment)
                if (alignmentValue != null) {
                    val alignment = ZPAlignment.fromValue(alignmentValue)
                    if (alignment != null) {
                        val boxAlignment = when (alignment) {
                            ZPAlignment.topLeft -> Alignment.TopStart
                            ZPAlignment.topCenter -> Alignment.TopCenter
                            ZPAlignment.topRight -> Alignment.TopEnd
                            ZPAlignment.centerLeft -> Alignment.CenterStart
                            ZPAlignment.center -> Alignment.Center
                            ZPAlignment.centerRight -> Alignment.CenterEnd
                            ZPAlignment.bottomLeft -> Alignment.BottomStart
                            ZPAlignment.bottomCenter -> Alignment.BottomCenter
                            ZPAlignment.bottomRight -> Alignment.BottomEnd
                            else -> throw NoWhenBranchMatchedException()
                        }
                        result = result.then(with(boxScope) { Modifier.align(boxAlignment) })
                    }
                }
            }

            // The caller can turn spacing off here and add it later, as buildClickableModifier
            // does, to place it after other modifiers.
            return if (applySpacing) result.then(spacingModifier(size.spacing)) else result
        }

        @JvmStatic
        @Composable
        fun spacingModifier(spacing: Spacing): Modifier {
            val paddings = rememberPaddingValues(spacing)
            return Modifier.padding(paddings)
        }

        @JvmStatic
        @Composable
        fun applyStyleModifier(
            modifier: Modifier,
            size: ItemSize,
            style: ZPStyle,
            scope: Any?,
            systemBarPadding: PaddingValues = PaddingValues(),
            enabled: Boolean = true,
            attributes: ItemAttributes? = null,
        ): Modifier {
            return modifier.then(
                PlatformExtensions.withAttributes(
                    StyleModifiers.styleModifier(style, size, enabled, true)
                        .then(buildItemModifier(size, true, systemBarPadding, scope)),
                    attributes,
                )
            )
        }

        @JvmStatic
        @Composable
        fun fillMaxWidthIfTrue(
            modifier: Modifier,
            enabled: Boolean,
        ): Modifier {
            return enabled.takeIf { it }?.let { modifier.then(Modifier.width(IntrinsicSize.Max)) } ?: modifier
        }

        @JvmStatic
        @Composable
        fun clickableWithKey(
            modifier: Modifier,
            key: String,
        ): Modifier {
            return modifier.semantics(mergeDescendants = false) { testTag = key }
        }

        @JvmStatic
        @Composable
        fun buildClickableModifier(
            modifier: Modifier,
            key: String,
            size: ItemSize,
            style: ZPStyle,
            action: ZPClickAction?,
            proceedDoPerform: (Any?) -> Unit,
            scope: Any?,
            systemBarPadding: PaddingValues,
            enabled: Boolean,
            applySpacing: Boolean = true,
            attributes: ItemAttributes? = null,
        ): Modifier {
            // The item modifier is built without spacing, so the spacing can be added after the
            // click modifier below.
            var itemModifier = StyleModifiers.styleModifier(style, size, enabled, false)
                .then(buildItemModifier(size, false, systemBarPadding, scope))
            if (action != null) {
                // The click handler's enabled flag comes from the style's isEnabled, defaulting to
                // true, not from the enabled parameter. The ripple is bounded to the item.
                itemModifier = itemModifier.then(
                    ClickModifiers.actionModifier(
                        action,
                        proceedDoPerform,
                        ripple(bounded = true),
                        Extensions.resolveBoolean(style.isEnabled, true),
                    )
                )
            }
            // Spacing after the click modifier pads inside the clickable node, so the spacing area
            // also responds to touches and shows the ripple.
            if (applySpacing) {
                itemModifier = itemModifier.then(spacingModifier(size.spacing))
            }
            // The test tag is applied to the whole assembled chain, and the attributes wrap it
            // before it is appended to the caller's modifier.
            return modifier.then(
                PlatformExtensions.withAttributes(
                    itemModifier.semantics(mergeDescendants = false) { testTag = key },
                    attributes,
                )
            )
        }

        @JvmStatic
        @Composable
        fun buildModifierWithDefaults(
            modifier: Modifier,
            key: String,
            size: ItemSize,
            style: ZPStyle,
            scope: Any?,
            systemBarPadding: PaddingValues,
            enabled: Boolean,
            attributes: ItemAttributes?,
        ): Modifier {
            return modifier.then(
                buildClickableModifier(
                    Modifier,
                    key,
                    size,
                    style,
                    null,
                    {},
                    scope,
                    systemBarPadding,
                    enabled,
                    attributes = attributes,
                )
            )
        }

        // Checks containers in the order hStack, vStack, zStack, scrollView. An hStack without
        // items falls through to the next check. A present vStack returns its items even when they
        // are null, so zStack and scrollView are never consulted then.
        @JvmStatic
        fun getChildItems(item: ZPItem): List<ZPItem>? {
            item.hStack?.items?.let { return it }
            val vStack = item.vStack
            return if (vStack != null) {
                vStack.items
            } else {
                item.zStack?.items ?: item.scrollView?.items
            }
        }

        // Returns a value that depends on offset and on the gap minOffset - maxOffset. Example
        // with maxOffset 10, minOffset 30 (gap 20) and offset 15: boundary true returns 15,
        // because offset is below the gap. Boundary false returns 5, because offset - maxOffset
        // applies once offset reaches maxOffset.
        @JvmStatic
        fun clampOffset(offset: Int, maxOffset: Int, minOffset: Int, boundary: Boolean): Int {
            if (maxOffset < minOffset) {
                if (if (boundary) minOffset - maxOffset > offset else maxOffset <= offset) {
                    return if (boundary) offset else offset - maxOffset
                }
                if (if (boundary) maxOffset <= offset else minOffset - maxOffset > offset) {
                    return if (boundary) offset - maxOffset else offset
                }
                // With boundary false and neither test passing, the result is 0. With boundary
                // true, it falls through to return the gap.
                if (!boundary) {
                    return 0
                }
            } else if (boundary) {
                return 0
            }
            return minOffset - maxOffset
        }

        @JvmStatic
        @Composable
        fun fillMaxHeightIfTrue(
            modifier: Modifier,
            enabled: Boolean,
        ): Modifier {
            return enabled.takeIf { it }?.let { modifier.then(Modifier.height(IntrinsicSize.Max)) } ?: modifier
        }

        // Formats two hex digits per byte. Negative bytes print as their unsigned form, so -1
        // becomes "ff" and 10 becomes "0a".
        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val hex = StringBuilder(bytes.size * 2).apply {
                for (byte in bytes) {
                    append(String.format("%02x", byte)) // Lowercase hex representation
                }
            }.toString()
            return hex
        }

        // Null sorts before any non-null value. The identity check also covers two nulls, which
        // compare as equal.
        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            return when {
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }

        // Returns the drawable's own bitmap when it already matches. Otherwise the drawable is
        // drawn onto a newly created bitmap of the requested size.
        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: Size,
            scale: Scale,
            allowInexactSize: Boolean,
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val drawableBitmap = drawable.bitmap
                val drawableConfig = drawableBitmap.config
                // The wanted config is the requested one, unless it is null or a hardware config,
                // in which case ARGB_8888 is used. Only a bitmap already in that config can be
                // returned without copying.
                if (drawableConfig == (config?.takeIf { !Extensions.isHardware(it) }
                        ?: Bitmap.Config.ARGB_8888)) {
                    if (allowInexactSize) {
                        return drawableBitmap
                    }
                    val dstWidth = if (size == Size.ORIGINAL) drawableBitmap.width
                        else BitmapExtensions.toPx(size.width, scale)
                    val dstHeight = if (size == Size.ORIGINAL) drawableBitmap.height
                        else BitmapExtensions.toPx(size.height, scale)
                    // When an exact size is required, the existing bitmap is reused only if
                    // scaling it to the target would need a multiplier of exactly 1.
                    if (DecodeUtils.computeSizeMultiplier(
                            drawableBitmap.width, drawableBitmap.height, dstWidth, dstHeight, scale
                        ) == 1.0
                    ) {
                        return drawableBitmap
                    }
                }
            }
            // mutate() keeps the bounds change below from leaking into other drawables that share
            // the same constant state.
            val bitmapDrawable = drawable.mutate()
            // Draw the drawable onto a bitmap.
            var intrinsicWidth = (bitmapDrawable as? BitmapDrawable)?.bitmap?.width
                ?: bitmapDrawable.intrinsicWidth
            // Drawables without an intrinsic size, such as plain colours, report -1. These fall
            // back to 512 pixels per side.
            if (intrinsicWidth <= 0) intrinsicWidth = 512
            var intrinsicHeight = (bitmapDrawable as? BitmapDrawable)?.bitmap?.height
                ?: bitmapDrawable.intrinsicHeight
            if (intrinsicHeight <= 0) intrinsicHeight = 512
            val dstWidth = if (size == Size.ORIGINAL) intrinsicWidth else BitmapExtensions.toPx(size.width, scale)
            val dstHeight = if (size == Size.ORIGINAL) intrinsicHeight else BitmapExtensions.toPx(size.height, scale)
            // Example: a 100x50 drawable with a 200x200 target and Scale.FIT takes the smaller
            // ratio, 2, and gives a 200x100 bitmap.
            val multiplier = DecodeUtils.computeSizeMultiplier(intrinsicWidth, intrinsicHeight, dstWidth, dstHeight, scale)
            // Create a new bitmap to draw the drawable onto.
            val outConfig = if (config == null || Extensions.isHardware(config)) Bitmap.Config.ARGB_8888 else config
            val output = createBitmap(
                (intrinsicWidth * multiplier).roundToInt(),
                (multiplier * intrinsicHeight).roundToInt(),
                outConfig
            )
            // Draw the drawable.
            val oldBounds = bitmapDrawable.bounds
            val left = oldBounds.left
            val top = oldBounds.top
            val right = oldBounds.right
            val bottom = oldBounds.bottom
            // The bounds are stretched to the output so the whole drawable fills the bitmap. They
            // are restored afterwards so the caller's layout of the drawable is unchanged.
            bitmapDrawable.setBounds(0, 0, output.width, output.height)
            val canvas = Canvas(output)
            bitmapDrawable.draw(canvas)
            // Restore the bounds that we've mutated.
            bitmapDrawable.setBounds(left, top, right, bottom)
            return output
        }

        @JvmStatic
        fun toLongArray(value: Serializable): LongArray? {
            // IntArray values are widened into a new LongArray, a LongArray is returned as the
            // same instance, and anything else gives null.
            return when (value) {
                is IntArray -> LongArray(value.size) { value[it].toLong() }
                is LongArray -> value
                else -> null
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int) {
            // Equal indices are allowed; only from > to throws.
            if (fromIndex > toIndex) {
                throw IndexOutOfBoundsException(
                    "toIndex ($fromIndex) is greater than size ($toIndex)."
                )
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        suspend fun copyToStream(
            channel: ByteReadChannel,
            stream: OutputStream,
            limit: Long,
        ): Long {
            // Copies at most limit bytes and returns the count actually written. A limit of 0
            // returns 0 without reading.
            require(limit >= 0) { "Limit shouldn't be negative: $limit" }

            val buffer = io.ktor.utils.io.pool.ByteArrayPool.borrow()
            try {
                val bufferSize = buffer.size.toLong()
                var copied = 0L

                while (copied < limit) {
                    // Each read asks for no more than the bytes still allowed, so the total can
                    // never pass limit.
                    val rc = channel.readAvailable(buffer, 0, minOf(limit - copied, bufferSize).toInt())
                    // End of channel ends the copy early. A read of 0 bytes simply loops and waits
                    // for more.
                    if (rc == -1) break

                    if (rc > 0) {
                        stream.write(buffer, 0, rc)
                        copied += rc
                    }
                }

                return copied
            } finally {
                io.ktor.utils.io.pool.ByteArrayPool.recycle(buffer)
            }
        }

        @JvmStatic
        fun loadEmojiFontConfig(context: Context): FontRequestEmojiCompatConfig? {
            // The reader type depends on the platform level because newer releases expose signing
            // information differently.
            val signatureReader: SignatureReader =
                if (Build.VERSION.SDK_INT >= 28) SignatureReaderApi28(7) else SignatureReader(7)
            val pm = context.packageManager
            Preconditions.checkNotNull(pm, "Package manager required to locate emoji font provider")
            val fontProviderIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")

            // Only a font provider that is installed as a system app is used.
            var fontProviderInfo: ProviderInfo? = null
            // Among the providers that answer the emoji font action, the first one installed as a
            // system app is chosen. Non-system providers are ignored.
            for (resolveInfo in pm.queryIntentContentProviders(fontProviderIntent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null &&
                    (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                ) {
                    fontProviderInfo = info
                    break
                }
            }

            val fontRequest = if (fontProviderInfo != null) {
                try {
                    val providerAuthority = fontProviderInfo.authority
                    val providerPackage = fontProviderInfo.packageName
                    // The provider package's signing certificates become the single certificate
                    // set that the font request checks the provider against.
                    val signatures = signatureReader.getSigningSignatures(pm, providerPackage)
                    val certs = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certs.add(signature.toByteArray())
                    }
                    FontRequest(
                        providerAuthority,
                        providerPackage,
                        "emojicompat-emoji-font",
                        Collections.singletonList(certs)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            // Returns null when there is no system provider or when building the request failed.
            return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
        }

        // Builds a lazy ViewModel holder for a fragment. The fragment's default creation extras
        // are always used, and its default factory is used unless a factory producer is given.
        @JvmStatic
        fun <VM : ViewModel> Fragment.createViewModelLazy(
            viewModelClass: KClass<VM>,
            storeProducer: () -> ViewModelStore,
            factoryProducer: (() -> ViewModelProvider.Factory)?,
        ): ViewModelLazy<VM> {
            // These lambdas are evaluated only when the lazy value is first read, not when this
            // method runs.
            val extrasProducer = {
                defaultViewModelCreationExtras
            }
            val factoryPromise = factoryProducer ?: {
                defaultViewModelProviderFactory
            }
            return ViewModelLazy(viewModelClass, storeProducer, factoryPromise, extrasProducer)
        }

        @JvmStatic
        suspend fun executeSuspend(
            dataStore: DataStore<Preferences>,
            transform: suspend (MutablePreferences) -> Unit,
        ): Preferences {
            // updateData performs an atomic read-modify-write. transform edits a mutable copy, and
            // the stored result is returned. If transform throws, nothing is written.
            return dataStore.updateData { it.toMutablePreferences().apply { transform(this) } }
        }
    }
}
