/*
 * Declares the map composable and its lifecycle effect, followed by standalone helpers:
 * directional focus geometry on Rects, image loader assembly, tag-limited logging and an in-place
 * XOR over a cursor's byte segments. MapView builds a dirty mask for its parameters and returns
 * early in inspection mode. Otherwise it creates its c4.f_2 instance and listener holder once,
 * hands the instance to MapLifecycleEffect and starts an effect fed with state wrappers of the
 * current parameters. isBetterFocusCandidate builds on isFocusCandidate and getEdgeDistance, and
 * every focus helper rejects any direction code outside the four with IllegalArgumentException.
 */
@file:JvmName("MapComposables")

package app.map

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import D0.D0_2
import D0.F0_2
import D0.T0_2
import F.t0_2
import W.g0_2
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.compose.material3.M2_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.`Lifecycle$Event`
import com.google.android.gms.maps.GoogleMapOptions
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPScreen
import app.ui.binding.t3_2
import app.screen2.SuspendEmitLambda

fun MapView(
    modifier: i0.r_2?,
    mapState: h_2?,
    description: String?,
    mapOptionsFactory: Function0<GoogleMapOptions>,
    mapProperties: E_2?,
    mapSettings: H_2?,
    listener: n_2,
    onClick: Function1<*, *>,
    onLongClick: Function1<*, *>,
    onLoaded: Function0<*>,
    onLocationButtonClick: Function0<*>,
    onLocationClick: Function1<*, *>,
    onPoiClick: Function1<*, *>,
    contentPadding: t0_2?,
    content: Function2<*, *, *>?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.V(1659788394)
    // Each parameter owns a few bits of changed. When the caller left modifier's bits at 0, the
    // result of composerImpl.f(modifier) picks 4 or 2 for them; with changed 0 and a true result,
    // changed1 is 4.
    val changed1 = if ((changed and 0xe) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val changed2 = (if ((changed and 0x70) == 0) changed1 or (if (composerImpl.f(mapState)) 32 else 16) else changed1) or 0x180
    val changed3 = (if ((changed and 0x1c00) == 0) changed2 or (if (composerImpl.f(mapOptionsFactory)) 2048 else 1024) else changed2) or 0x10000
    var changed4 = (if ((0x380000 and changed) == 0) changed3 or (if (composerImpl.f(mapSettings)) 1048576 else 524288) else changed3) or 0xc00000
    if ((0xe000000 and changed) == 0) {
        changed4 = changed4 or if (composerImpl.f(onClick)) 67108864 else 33554432
    }
    val dirty = if ((0x70000000 and changed) == 0) changed4 or (if (composerImpl.f(onLongClick)) 536870912 else 268435456) else changed4
    composerImpl.f(onLoaded)
    composerImpl.f(onLocationButtonClick)
    composerImpl.f(onLocationClick)
    composerImpl.P()
    val currentDescription: String?
    val currentListener: n_2
    val currentOnPoiClick: Function1<*, *>
    val currentPadding: t0_2?
    if ((changed and 1) != 0 && !composerImpl.z()) {
        composerImpl.N()
        currentDescription = description
        currentListener = listener
        currentOnPoiClick = onPoiClick
        currentPadding = contentPadding
    } else {
        currentListener = listener
        currentOnPoiClick = onPoiClick
        currentPadding = contentPadding
        currentDescription = description
    }
    composerImpl.r()
    composerImpl.U(1548706893)
    // In inspection mode no map view is created.
    if (composerImpl.k(T0_2.a) as Boolean) {
        F.p_2.a(modifier, composerImpl, dirty and 0xe)
        composerImpl.q(false)
        val scope = composerImpl.t()
        if (scope != null) {
            // The trailing argument is 1 on this early-return path and 0 at the normal end of the
            // function; the other arguments match.
            scope.d = q_2(
                modifier, mapState, currentDescription, mapOptionsFactory, mapProperties, mapSettings,
                currentListener, onClick, onLongClick, onLoaded, onLocationButtonClick, onLocationClick,
                currentOnPoiClick, currentPadding, content, changed, 1
            )
        }
        return
    }
    composerImpl.q(false)
    val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
    composerImpl.U(-492369756)
    var mapViewValue = composerImpl.J()
    val empty = Composer.Empty
    // mapOptionsFactory is invoked only when the value read back equals Composer.Empty; a later
    // composition that reads a stored instance reuses it and does not call the factory again.
    if (mapViewValue == empty) {
        mapViewValue = c4.f_2(context, mapOptionsFactory.invoke())
        composerImpl.d0(mapViewValue)
    }
    composerImpl.q(false)
    val mapView = mapViewValue as c4.f_2
    // Shifting by 3 and masking with 0x70 moves modifier's bits from the first slot into the
    // callee's second slot, so modifier bits 0x4 become 0x20.
    androidx.compose.ui.viewinterop.a_2.a(r_2(mapView, 0), modifier, null, composerImpl, (dirty shl 3) and 0x70, 4)
    MapLifecycleEffect(mapView, composerImpl, 8)
    composerImpl.U(-492369756)
    var listenersValue = composerImpl.J()
    if (listenersValue == empty) {
        listenersValue = B_2()
        composerImpl.d0(listenersValue)
    }
    composerImpl.q(false)
    val listeners = listenersValue as B_2
    // The holder is created once, but each composition overwrites all seven fields, so anything
    // reading it later sees the latest callbacks rather than those from the first composition.
    listeners.a.value = currentListener
    listeners.b.value = onClick
    listeners.c.value = onLongClick
    listeners.d.value = onLoaded
    listeners.e.value = onLocationButtonClick
    listeners.f.value = onLocationClick
    listeners.g.value = currentOnPoiClick
    val nullState = W.e_2.C(null, composerImpl)
    val mapStateState = W.e_2.C(mapState, composerImpl)
    val paddingState = W.e_2.C(currentPadding, composerImpl)
    val settingsState = W.e_2.C(mapSettings, composerImpl)
    val propertiesState = W.e_2.C(mapProperties, composerImpl)
    val compositionContext = W.e_2.B(composerImpl)
    val contentState = W.e_2.C(content, composerImpl)
    W.N_2.e(
        composerImpl, Unit,
        p_2(
            mapView, compositionContext, currentDescription, listeners, dirty, mapStateState, paddingState,
            nullState, propertiesState, settingsState, contentState, null
        )
    )
    val endScope = composerImpl.t()
    if (endScope != null) {
        endScope.d = q_2(
            modifier, mapState, currentDescription, mapOptionsFactory, mapProperties, mapSettings,
            currentListener, onClick, onLongClick, onLoaded, onLocationButtonClick, onLocationClick,
            currentOnPoiClick, currentPadding, content, changed, 0
        )
    }
}

fun MapLifecycleEffect(mapView: c4.f_2, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.V(-1013003870)
    val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
    val lifecycle: androidx.lifecycle.t =
        (composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.B_2).lifecycle
    composerImpl.U(-492369756)
    var previousEventValue = composerImpl.J()
    if (previousEventValue == Composer.Empty) {
        // The last seen lifecycle event starts at ON_CREATE and is kept in a MutableState across
        // recompositions, then passed with the view, lifecycle and context to I.I_2.
        previousEventValue = mutableStateOf(`Lifecycle$Event`.ON_CREATE, g0_2.e)
        composerImpl.d0(previousEventValue)
    }
    composerImpl.q(false)
    val previousEvent = previousEventValue as MutableState
    W.N_2.a(context, lifecycle, mapView, I.I_2(mapView, previousEvent, lifecycle, context, 7), composerImpl)
    W.N_2.c(mapView, r_2(mapView, 1), composerImpl)
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = D0_2(mapView, changed, 12)
    }
}

// Directions: 17 = FOCUS_LEFT, 33 = FOCUS_UP, 66 = FOCUS_RIGHT, 130 = FOCUS_DOWN.
fun isBetterFocusCandidate(direction: Int, source: Rect, first: Rect, second: Rect): Boolean {
    val firstInBeam = isFocusCandidate(direction, source, first)
    val secondInBeam = isFocusCandidate(direction, source, second)
    // Only an in-beam first rect paired with an out-of-beam second rect can win; every other
    // pairing falls through to false.
    if (!secondInBeam && firstInBeam) {
        when (direction) {
            // If second does not lie entirely beyond source's leading edge, for example when
            // moving left with source.left 100 and second.right 120, first wins at once.
            17 -> if (source.left < second.right) return true
            33 -> if (source.top < second.bottom) return true
            66 -> if (source.right > second.left) return true
            130 -> if (source.bottom > second.top) return true
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
        // For left and right the in-beam rect wins without a distance check; only up and down
        // compare distances.
        if (direction != 17 && direction != 66) {
            val distance = getEdgeDistance(direction, source, first)
            val farEdge: Int
            val edge: Int
            when (direction) {
                17 -> {
                    farEdge = source.left
                    edge = second.left
                }
                33 -> {
                    farEdge = source.top
                    edge = second.top
                }
                66 -> {
                    farEdge = second.right
                    edge = source.right
                }
                130 -> {
                    farEdge = second.bottom
                    edge = source.bottom
                }
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Moving up with source.top 100, first.bottom 80 and second.top 50, the distance is 20
            // and the bound is 100 - 50 = 50, so first wins; max keeps the bound at least 1.
            return distance < Math.max(1, farEdge - edge)
        }
        return true
    }
    return false
}

// True when the rect overlaps the source's beam in the given direction.
fun isFocusCandidate(direction: Int, source: Rect, rect: Rect): Boolean {
    return when (direction) {
        // The comparisons are inclusive, so a rect that only touches the source's span still
        // counts: for source top 100 and a rect with bottom 100, the first check holds.
        17, 66 -> rect.bottom >= source.top && rect.top <= source.bottom
        33, 130 -> rect.right >= source.left && rect.left <= source.right
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

fun createImageLoader(context: Context): x2.k {
    // The builder's three fields are set and then read back with casts into the x2.k constructor,
    // together with two lazies made from the same builder with selectors 0 and 1, a third lazy and
    // five empty lists.
    val builder = t3_2()
    builder.a = context.applicationContext
    builder.b = K2.e_2.a
    builder.c = K2.j_2()
    val firstBuilderLazy = lazy(x2.d_2(builder, 0))
    val secondBuilderLazy = lazy(x2.d_2(builder, 1))
    val sharedLazy = lazy(x2.e_2.h)
    val components = x2.b_2(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    val options = builder.c as K2.j_2
    val appContext = builder.a as Context
    val defaults = builder.b as H2.a_2
    return x2.k(appContext, defaults, firstBuilderLazy, secondBuilderLazy, sharedLazy, components, options)
}

fun logDebug(tag: String, format: String, arg: Any?) {
    val logTag = buildLogTag(tag)
    // Levels 3 and 6 are Log.DEBUG and Log.ERROR. The message is formatted only after isLoggable
    // passes, so a disabled tag costs no formatting.
    if (Log.isLoggable(logTag, 3)) {
        Log.d(logTag, String.format(format, arg))
    }
}

fun logError(tag: String, message: String?, error: Exception?) {
    val logTag = buildLogTag(tag)
    if (Log.isLoggable(logTag, 6)) {
        Log.e(logTag, message, error)
    }
}

// Tags are limited to 23 characters before API 26.
fun buildLogTag(tag: String): String {
    if (Build.VERSION.SDK_INT < 26) {
        val logTag = "TRuntime." + tag
        // The prefix takes 9 characters, so any tag longer than 14 is cut; a 16-character tag
        // gives 25 characters and keeps the first 23.
        return if (logTag.length > 23) logTag.substring(0, 23) else logTag
    }
    return "TRuntime." + tag
}

fun isPartiallyInDirection(direction: Int, source: Rect, rect: Rect): Boolean {
    return when (direction) {
        // Moving left with source spanning 100 to 200 and rect 50 to 150 gives true, since 200 >
        // 150 and 100 > 50. A rect whose left edge is not left of source.left gives false.
        17 -> (source.right > rect.right || source.left >= rect.right) && source.left > rect.left
        33 -> (source.bottom > rect.bottom || source.top >= rect.bottom) && source.top > rect.top
        66 -> (source.left < rect.left || source.right <= rect.left) && source.right < rect.right
        130 -> (source.top < rect.top || source.bottom <= rect.top) && source.bottom < rect.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

fun getEdgeDistance(direction: Int, source: Rect, rect: Rect): Int {
    val start: Int
    val end: Int
    when (direction) {
        17 -> {
            start = source.left
            end = rect.right
        }
        33 -> {
            start = source.top
            end = rect.bottom
        }
        66 -> {
            start = rect.left
            end = source.right
        }
        130 -> {
            start = rect.top
            end = source.bottom
        }
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    // Overlaps, where start is not past end, clamp to 0; moving right with source.right 200 and
    // rect.left 250 gives 50.
    return Math.max(0, start - end)
}

fun getCenterDistance(direction: Int, source: Rect, rect: Rect): Int {
    return when (direction) {
        // Centres use integer halves: moving left with source top 0, height 100 and rect top 80,
        // height 40 gives |50 - 100| = 50.
        17, 66 -> Math.abs(source.height() / 2 + source.top - (rect.height() / 2 + rect.top))
        33, 130 -> Math.abs(source.width() / 2 + source.left - (rect.width() / 2 + rect.left))
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

// XORs every segment the cursor walks over with the repeating key.
fun xorCursorBytes(cursor: u9.h_2, key: ByteArray) {
    val keyLength = key.size
    var keyIndex = 0
    var offset: Long
    do {
        val data = cursor.e
        var start = cursor.f
        val end = cursor.g
        if (data != null) {
            while (start < end) {
                // keyIndex carries across segments, so the key keeps its phase: with a 3-byte key
                // and a 5-byte segment the indices run 0,1,2,0,1, and the next segment starts at
                // 2.
                val index = keyIndex % keyLength
                data[start] = (data[start].toInt() xor key[index].toInt()).toByte()
                start++
                keyIndex = index + 1
            }
        }
        val position = cursor.d
        val buffer = cursor.a!!
        if (position == buffer.b) {
            throw IllegalStateException("no more bytes")
        }
        // The next argument is 0 when offset is -1 and otherwise offset plus g - f, the length of
        // the segment just processed; the loop ends once cursor.e returns -1.
        offset = cursor.d
    } while (cursor.e(if (offset == -1L) 0L else offset + (cursor.g - cursor.f)) != -1)
}
