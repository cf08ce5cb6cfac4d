/*
 * Implements a one-argument function whose behaviour is fixed by the integer kind given at
 * construction, so every call on one instance runs the same branch of the when below. Each branch
 * casts the argument and target to the types it expects, so a mismatched pair fails with
 * ClassCastException before any work is done. The branches are unrelated: building a cached border
 * drawing for one of three outline shapes, turning scroll deltas into consumed distance for
 * several scroll and pager states, cleanup after failures, resolving and deserializing Kotlin
 * class descriptors, and small forwarders to other callbacks. Most branches return Unit; scroll
 * branches return the consumed Float delta, descriptor branches return a descriptor or null, and a
 * few return Boolean or Int.
 */
package app.callbacks

import A.A_2
import A.F_2
import A.R0_2
import A.s_2
import A.t
import A.u_2
import A.v_2
import A.w_2
import A.y_2
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.CancellationSignal
import androidx.compose.material3.SwipeToDismissBoxValue
import com.zoho.desk.conversation.chat.adapter.DrawHelpers
import com.zoho.desk.conversation.map.SwipeDismissCallback
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.reflect.jvm.internal.impl.descriptors.c
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is
 * the object the selected behaviour works on.
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds a dispatcher whose target is scope and whose kind is 27, so invoke takes the
     * page-snapping branch, which casts the target back to J.T_2.
     */
    constructor(scope: J.T_2, source: C.w1_2) : this(scope, 27)

    /**
     * Covers the unchecked cast of the argument to MutableList<Any?> in the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // Computes a stroke width, asks node.s for the outline at the current size and layout
        // direction, and records one of several draw results through cacheScope.b, chosen by the
        // outline type and by fillArea.
        0 -> {
            val cacheScope = value as l0.c_2
            val node = target as A_2
            val width = node.q
            // Goes on only when the scaled product of cacheScope.a() and node.q is not negative
            // and n0.f_2.c of the size is positive; otherwise t.i is recorded at the end of this
            // branch.
            if (cacheScope.a() * width >= 0f && n0.f_2.c(cacheScope.a.f()) > 0f) {
                // When U0.e_2.a(node.q, 0f) holds the width is exactly one pixel; otherwise it is
                // rounded up, so a() of 2.5 and q of 1.5 give ceil(3.75) = 4.
                val strokeWidthPx = if (U0.e_2.a(node.q, 0f)) 1f else ceil(cacheScope.a() * node.q)
                // Caps the width at ceil of half of n0.f_2.c: with c of 5 the cap is ceil(2.5) =
                // 3, so the 4 from the example above becomes 3.
                val strokeWidth = min(strokeWidthPx, ceil(n0.f_2.c(cacheScope.a.f()) / 2f))
                // The stroke is centred half a width inside the edge: for width 3 the top-left
                // offset is (1.5, 1.5) and the border size is the full size minus 3 in each
                // direction.
                val halfStroke = strokeWidth / 2f
                val topLeft = com.squareup.wire.o_2.e(halfStroke, halfStroke)
                val borderSize = n9.l_2.f(
                    n0.f_2.d(cacheScope.a.f()) - strokeWidth,
                    n0.f_2.b(cacheScope.a.f()) - strokeWidth
                )
                // Used both as the stroke width for the generic-path case and in the fillArea test
                // below.
                val doubleStroke = strokeWidth * 2f
                // A stroke at least as wide as half the shape covers the whole area
                val fillArea = doubleStroke > n0.f_2.c(cacheScope.a.f())
                // The when below handles three outline classes: o0.K_2 carries a path in
                // outline.a, o0.M_2 a round rectangle, o0.L_2 a plain rectangle; any other class
                // ends in NoWhenBranchMatchedException.
                val outline = node.s.a(cacheScope.a.f(), cacheScope.a.layoutDirection, cacheScope)
                when (outline) {
                    is o0.K_2 -> {
                        val brush = node.r
                        // A thin stroke around an arbitrary path is rendered once into an
                        // offscreen bitmap and recorded as w_2; a filling stroke skips that and
                        // records v_2(0, outline, brush) at the end of this branch.
                        if (!fillArea) {
                            val colorFilter: o0.o_2?
                            val config: Int
                            // Only a brush of type o0.a0_2 gets a colour filter built from its
                            // colour with mode 5, and it selects bitmap config 1; any other brush
                            // gets no filter and config 0.
                            if (brush is o0.a0_2) {
                                val color = brush.a
                                // API 29 and later use o0.q_2.a.a; older releases build a
                                // PorterDuffColorFilter from the converted colour and mode.
                                val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                                    o0.q_2.a.a(color, 5)
                                } else {
                                    PorterDuffColorFilter(o0.T_2.E(color), o0.T_2.I(5))
                                }
                                colorFilter = o0.o_2(color, 5, filter)
                                config = 1
                            } else {
                                colorFilter = null
                                config = 0
                            }
                            val outlinePath = outline.a
                            val pathBounds = outlinePath.c()
                            // node.p is created on first use and kept across calls, holding the
                            // mask path in d, the bitmap in a, the canvas in b and the draw scope
                            // in c, so later calls reuse them.
                            if (node.p == null) {
                                node.p = s_2()
                            }
                            val maskCache = node.p!!
                            var maskPath = maskCache.d
                            if (maskPath == null) {
                                maskPath = o0.T_2.h()
                                maskCache.d = maskPath
                            }
                            val mask = maskPath as o0.i_2
                            // The reused path is reset before the bounds rectangle is added, then
                            // combined with the outline by mask.f using operation 0, so nothing
                            // from an earlier call remains in it.
                            mask.g()
                            DrawHelpers.addRect(maskPath, pathBounds)
                            mask.f(mask, outlinePath, 0)
                            // Holding the bitmap in a Ref lets w_2 receive it before it is
                            // assigned at the end of drawing.
                            val bitmapRef = Ref.ObjectRef<o0.g_2>()
                            val imageSize = com.squareup.wire.o_2.b(
                                ceil(pathBounds.e()).toInt(),
                                ceil(pathBounds.d()).toInt()
                            )
                            val cache = node.p!!
                            val cachedBitmap = cache.a
                            val cachedCanvas = cache.b
                            val cachedConfig = if (cachedBitmap != null) o0.H_2(cachedBitmap.a()) else null
                            // True when the cached bitmap's config satisfies o0.H_2.a against 0,
                            // or when it equals the config chosen above; with no cached bitmap it
                            // is false.
                            val compatibleConfig = if (cachedConfig == null || !o0.H_2.a(cachedConfig.a, 0)) {
                                cachedBitmap != null && config == o0.H_2(cachedBitmap.a()).a
                            } else {
                                true
                            }
                            val bitmap: o0.g_2
                            val canvas: o0.u_2
                            // Reuse the cached bitmap only when it is large enough and of a usable config
                            if (cachedBitmap != null && cachedCanvas != null &&
                                !(n0.f_2.d(cacheScope.a.f()) > cachedBitmap.a.width) &&
                                !(n0.f_2.b(cacheScope.a.f()) > cachedBitmap.a.height) &&
                                compatibleConfig
                            ) {
                                bitmap = cachedBitmap
                                canvas = cachedCanvas
                            } else {
                                // A new bitmap and its canvas replace the cached ones, so the next
                                // call can reuse them if its size fits.
                                bitmap = o0.T_2.f(
                                    (imageSize shr 32).toInt(),
                                    (imageSize and 0xffffffffL).toInt(),
                                    config,
                                    24
                                )
                                cache.a = bitmap
                                canvas = o0.T_2.a(bitmap)
                                cache.b = canvas
                            }
                            // The draw scope is also created once and kept in the cache.
                            var drawScope = cache.c
                            if (drawScope == null) {
                                drawScope = q0.b_2()
                                cache.c = drawScope
                            }
                            val drawSize = com.squareup.wire.o_2.B0(imageSize)
                            val layoutDirection = cacheScope.a.layoutDirection
                            val drawParams = drawScope.a
                            // The shared draw parameters are saved here and restored after
                            // drawing, so the scope kept in the cache is left as it was found.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            // Opens a block on the canvas that canvas.s() closes after all drawing
                            // is done.
                            canvas.h()
                            // Paints o0.x_2.b over the whole drawSize before the outline, which
                            // matters when a bitmap from an earlier call is reused.
                            DrawHelpers.drawRect(drawScope, o0.x_2.b, drawSize, 0f, null, 58)
                            // Shifts drawing by minus the bounds origin so the path lands at the
                            // bitmap origin: bounds starting at (3, -2) translate by (-3, 2); the
                            // finally block undoes it even if drawing throws.
                            val translateLeft = -pathBounds.a
                            val translateTop = -pathBounds.b
                            val drawContext = drawScope.b
                            (drawContext.b as k0.b_2).R(translateLeft, translateTop)
                            try {
                                // Strokes the outline at doubleStroke, then draws the mask path
                                // enlarged over it.
                                DrawHelpers.drawPath(
                                    drawScope, outline.a, brush, 0f,
                                    q0.h_2(doubleStroke, 0f, 0, 0, 30), 52
                                )
                                // The mask is drawn enlarged by one pixel in each direction
                                val scaleX = (n0.f_2.d(drawContext.v()) + 1f) / n0.f_2.d(drawContext.v())
                                // For a 200 by 50 context this gives 1.005 and 1.02, applied about
                                // the pivot from drawScope.c0().
                                val scaleY = (n0.f_2.b(drawContext.v()) + 1f) / n0.f_2.b(drawContext.v())
                                val pivot = drawScope.c0()
                                val contextSize = drawContext.v()
                                // The p().h() call is paired with p().s() and the size restore in
                                // the finally block, so the scale does not outlast this draw even
                                // on an exception.
                                drawContext.p().h()
                                try {
                                    (drawContext.b as k0.b_2).O(scaleX, scaleY, pivot)
                                    DrawHelpers.drawPath(drawScope, maskPath, brush, 0f, null, 28)
                                } finally {
                                    drawContext.p().s()
                                    drawContext.A(contextSize)
                                }
                            } finally {
                                (drawContext.b as k0.b_2).R(-translateLeft, -translateTop)
                            }
                            canvas.s()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // Lets Android build the bitmap's drawing caches before it is first
                            // drawn, then hands the finished bitmap to w_2 through the Ref.
                            bitmap.a.prepareToDraw()
                            bitmapRef.element = bitmap
                            // Returns from invoke directly, so the fill case below is reached only
                            // when fillArea is true.
                            return cacheScope.b(w_2(pathBounds, bitmapRef, imageSize, colorFilter))
                        }
                        cacheScope.b(v_2(0, outline, brush))
                    }
                    is o0.M_2 -> {
                        val brush = node.r
                        val roundRect = outline.a
                        // When n9.d_2.Y accepts the round rectangle it is drawn directly through
                        // y_2 using only its e corner radius; otherwise the border is built as a
                        // path.
                        if (n9.d_2.Y(roundRect)) {
                            val stroke = q0.h_2(strokeWidth, 0f, 0, 0, 30)
                            val cornerRadius = roundRect.e
                            cacheScope.b(
                                y_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            if (node.p == null) {
                                node.p = s_2()
                            }
                            val pathCache = node.p!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = o0.T_2.h()
                                pathCache.d = borderPath
                            }
                            val path = borderPath as o0.i_2
                            path.g()
                            DrawHelpers.addRoundRect(path, roundRect)
                            // When the stroke does not fill the shape, an inner round rectangle
                            // inset by strokeWidth is combined into the path by operation 0.
                            if (!fillArea) {
                                val insetPath = o0.T_2.h()
                                // With roundRect.b() of 100 and a stroke of 3 the inner rectangle
                                // spans 3 to 97; note that n0.e_2 takes its radii in the order
                                // top-left, top-right, bottom-right, bottom-left, so g and h are
                                // swapped relative to their reads.
                                val insetRight = roundRect.b() - strokeWidth
                                val insetBottom = roundRect.a() - strokeWidth
                                val topLeftRadius = D9.e_2.f0(strokeWidth, roundRect.e)
                                val topRightRadius = D9.e_2.f0(strokeWidth, roundRect.f)
                                val bottomLeftRadius = D9.e_2.f0(strokeWidth, roundRect.h)
                                val bottomRightRadius = D9.e_2.f0(strokeWidth, roundRect.g)
                                DrawHelpers.addRoundRect(
                                    insetPath,
                                    n0.e_2(
                                        strokeWidth, strokeWidth, insetRight, insetBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                path.f(path, insetPath, 0)
                            }
                            cacheScope.b(v_2(1, path, brush))
                        }
                    }
                    is o0.L_2 -> {
                        val brush = node.r
                        // A filling stroke draws the whole size from offset 0 with style q0.g_2.a;
                        // otherwise the rectangle is inset by halfStroke and drawn with a stroke
                        // of strokeWidth.
                        val offset = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) cacheScope.a.f() else borderSize
                        val style: q0.e_2 = if (fillArea) q0.g_2.a else q0.h_2(strokeWidth, 0f, 0, 0, 30)
                        cacheScope.b(u_2(brush, offset, rectSize, style, 0))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                cacheScope.b(t.i)
            }
        }
        // The value is only type-checked; node.u runs only while node.t is true.
        1 -> {
            value as n0.c_2
            val node = target as F_2
            if (node.t) {
                node.u.invoke()
            }
            Unit
        }
        // Adds the delta and the carried remainder state.e to the current value, clamps to between
        // 0 and state.d, and applies only whole units.
        2 -> {
            val delta = (value as Number).toFloat()
            val state = target as R0_2
            val newValue = state.a.f() + delta + state.e
            // With value 10, delta 0.7, remainder 0.2 and a maximum of 100, newValue is 10.9,
            // clamped is 10.9, consumed is 0.9, rounded is 1, so the value becomes 11 and e
            // becomes -0.1.
            val clamped = newValue.coerceIn(0f, state.d.f())
            val scrollValue = state.a
            val consumed = clamped - scrollValue.f()
            val rounded = Math.round(consumed)
            scrollValue.h(scrollValue.f() + rounded)
            // Keep the fractional part for the next call
            state.e = consumed - rounded
            // An unclamped move reports the caller's delta unchanged; a clamped one, such as a
            // newValue of 105 against a maximum of 100, reports only the consumed distance.
            if (newValue == clamped) delta else consumed
        }
        // A non-null error is recorded in the store's state through A1.h_2; the path removal below
        // runs whether or not there was an error.
        3 -> {
            val error = value as Throwable?
            if (error != null) {
                val state = (target as A1.F_2).g
                state.m(null, A1.h_2(error))
            }
            val store = target as A1.F_2
            // The shared map A1.F_2.j is changed only under the lock A1.F_2.k, keyed by the
            // absolute path of d().
            synchronized(A1.F_2.k) {
                A1.F_2.j.remove(store.d().absolutePath)
            }
            Unit
        }
        4 -> {
            // Any IOException sets k on the target; the exception itself is not inspected.
            value as IOException
            (target as A2.g_2).k = true
            Unit
        }
        5 -> {
            val fqName = value as FqName
            val provider = target as AbstractDeserializedPackageFragmentProvider
            // A fragment found by provider.e is given the provider's components through I0 before
            // it is returned; a missing fragment returns null.
            val fragment = provider.e(fqName)
            if (fragment != null) {
                fragment.I0(provider.components)
            }
            fragment
        }
        6 -> {
            val key = value as A8.a_2
            val deserializer = target as ClassDeserializer
            val components = deserializer.a
            val classId = key.a
            // The first registered factory that creates a descriptor for the class id wins, and
            // this check comes before the exclusion set and the metadata lookup.
            for (factory in components.k) {
                val created = (factory as ClassDescriptorFactory).c(classId)
                if (created != null) {
                    return created
                }
            }
            // Ids in ClassDeserializer.d yield null even when metadata for them exists.
            if (ClassDeserializer.d.contains(classId)) {
                return null
            }
            // Metadata comes from the key first and from components.d second; with neither the
            // result is null.
            val classData = key.b ?: components.d.a(classId) ?: return null
            val outerClassId = classId.f()
            val metadataVersion = classData.c
            val nameResolver = classData.a
            val classProto = classData.b
            val context: DeserializationContext
            // A top-level class needs a package fragment in its package that is not a
            // DeserializedPackageFragment or whose member scope lists the class's short name; the
            // first match supplies the context, and no match gives null.
            if (outerClassId == null) {
                val packageFqName = classId.g()
                val fragment = c(components.f, packageFqName).firstOrNull { candidate ->
                    candidate !is DeserializedPackageFragment ||
                        ((candidate as DeserializedPackageFragmentImpl).q() as DeserializedMemberScope)
                            .m().contains(classId.i())
                } ?: return null
                val typeTable = TypeTable(classProto.E)
                val versionRequirementTable = VersionRequirementTable.Companion.a(classProto.G)
                context = deserializer.a.a(
                    fragment, nameResolver, typeTable, versionRequirementTable, metadataVersion, null
                )
            } else {
                // A nested class is resolved through its outer class recursively, must appear in
                // that class's member scope by short name, and reuses the outer descriptor's
                // context.
                val outerClass = deserializer.a(outerClassId, null) as? DeserializedClassDescriptor
                    ?: return null
                if (!outerClass.I0().m().contains(classId.i())) {
                    return null
                }
                context = outerClass.m
            }
            DeserializedClassDescriptor(context, classProto, nameResolver, metadataVersion, classData.d)
        }
        7 -> {
            // Wraps the incoming position's a in B.m_2 and stores it as the target's current
            // value.
            val position = (value as n0.c_2).a
            (target as B.o_2).a.value = B.m_2(position)
            Unit
        }
        8 -> {
            (target as C.s1_2).E.s = value as androidx.compose.ui.layout.s_2
            Unit
        }
        9 -> {
            val position = (value as n0.c_2).a
            val node = target as C.B1
            // Returns a new n0.c_2 built from the node's h and g fields and the incoming position.
            n0.c_2(C.B1.a(node, node.h, position, node.g))
        }
        10 -> {
            value as W.L_2
            // This branch and branches 20 and 21 pass their target to D0.f0_2 with 0, 1 and 3
            // respectively; the value is only type-checked.
            D0.f0_2(target as D0.I0_2, 0)
        }
        11 -> {
            // The flag is shared through D0.P0_2, so only the call that switches it from false to
            // true runs j(Unit); calls from any instance while it is true do nothing.
            if (D0.P0_2.b.compareAndSet(false, true)) {
                (target as O8.f_2).j(Unit)
            }
            Unit
        }
        12 -> {
            val drawScope = value as q0.d_2
            val canvas = drawScope.V().p()
            val drawBlock = (target as D0.Q0_2).d
            // Without a draw block nothing is drawn; otherwise it gets the scope's canvas and its
            // c field cast to r0.c_2.
            if (drawBlock != null) {
                drawBlock.invoke(canvas, drawScope.V().c as r0.c_2)
            }
            Unit
        }
        13 -> {
            val session = value as androidx.compose.ui.text.input.q_2
            // Flushes any pending item to the session and clears it, so it is not applied twice.
            val pending = session.b
            if (pending != null) {
                session.a(pending)
                session.b = null
            }
            val owner = target as D0.S0_2
            val refs = owner.d
            val count = refs.c
            var index = -1
            val items = refs.a
            // Scans the first c slots of the weak-reference array for the one whose referent
            // equals the session; cleared references give null and never match.
            for (i in 0 until count) {
                val item: Any? = (items[i] as WeakReference<*>?)?.get()
                if (item == session) {
                    index = i
                    break
                }
            }
            val sessions = owner.d
            if (index >= 0) {
                // Only a found entry is removed; when owner.d then reports l(), owner.b is
                // invoked.
                sessions.o(index)
            }
            if (sessions.l()) {
                owner.b.invoke()
            }
            Unit
        }
        14 -> {
            (target as C.v0_2).invoke(value as o0.u_2, null)
            Unit
        }
        15 -> {
            value as String
            (target as TypeRegistry).b.getAndIncrement()
        }
        16 -> {
            // The incoming delta is negated here and negated back on return, so the caller always
            // gets the consumed amount in its own sign.
            var delta = -(value as Number).toFloat()
            val state = target as G.D_2
            // When scrolling in that direction is not possible, d() for negative and b() for
            // positive, nothing is consumed.
            if (delta < 0f && !state.d() || delta > 0f && !state.b()) {
                delta = 0f
            } else {
                // Requires the carried amount h to be within half a pixel on entry; otherwise the
                // drag throws.
                if (!(abs(state.h) <= 0.5f)) {
                    throw IllegalStateException("entered drag with non-zero pending scroll: " + state.h)
                }
                state.h += delta
                // Only a carried amount over half a pixel is applied, rounded; 0.3 then 0.4 gives
                // 0.7, which rounds to 1.
                if (abs(state.h) > 0.5f) {
                    val layoutInfo = state.f.value as G.t
                    val pending = state.h
                    val rounded = Math.round(pending)
                    val prefetch = state.c
                    val applied = layoutInfo.a(rounded, !state.b)
                    // The in-place shift counts only if layoutInfo.a succeeds and, when a prefetch
                    // object is present, its a also succeeds.
                    if (if (applied && prefetch != null) prefetch.a(rounded, true) else applied) {
                        state.f(layoutInfo, state.b, true)
                        u5.a_2.F(state.v)
                        state.h(pending - state.h, layoutInfo)
                    } else {
                        // Otherwise k, when present, is called and the state takes the layout from
                        // g().
                        state.k?.k()
                        state.h(pending - state.h, state.g())
                    }
                }
                // Whatever could not be applied is taken out of the reported delta and the carry
                // is reset, so the next drag starts at zero.
                if (!(abs(state.h) <= 0.5f)) {
                    delta -= state.h
                    state.h = 0f
                }
            }
            -delta
        }
        17 -> {
            // Same entry checks and sign handling as branch 16, with the carry held in state.e.
            var delta = -(value as Number).toFloat()
            val state = target as H.D_2
            if (delta < 0f && !state.d() || delta > 0f && !state.b()) {
                delta = 0f
            } else {
                if (!(abs(state.e) <= 0.5f)) {
                    throw IllegalStateException("entered drag with non-zero pending scroll: " + state.e)
                }
                state.e += delta
                if (abs(state.e) > 0.5f) {
                    val layoutInfo = state.c.value as H.t
                    val pending = state.e
                    val scrollDelta = pending.roundToInt()
                    // Shift the current layout in place when the scroll stays within the laid-out items
                    var scrolled = false
                    // The in-place shift needs the layout's e to be false, a non-empty item list,
                    // a non-null first line and a new offset inside that line's h.
                    if (!layoutInfo.e) {
                        val items = layoutInfo.i as List<*>
                        if (items.isNotEmpty()) {
                            val firstLine = layoutInfo.a
                            if (firstLine != null) {
                                val newOffset = layoutInfo.b - scrollDelta
                                if (newOffset >= 0 && newOffset < firstLine.h) {
                                    val first = items.first() as H.u_2
                                    val last = items.last() as H.u_2
                                    val afterEnd = layoutInfo.k
                                    val beforeStart = layoutInfo.j
                                    val orientation = layoutInfo.m
                                    // With scrollDelta 5, beforeStart 20 and first item at 10, and
                                    // afterEnd 30 and last item at 12, the margins are 10 and 18;
                                    // 10 exceeds 5, so items move in place.
                                    val canScroll = if (scrollDelta < 0) {
                                        min(
                                            n9.l_2.A(first, orientation) + first.n - beforeStart,
                                            n9.l_2.A(last, orientation) + last.n - afterEnd
                                        ) > -scrollDelta
                                    } else {
                                        min(
                                            beforeStart - n9.l_2.A(first, orientation),
                                            afterEnd - n9.l_2.A(last, orientation)
                                        ) > scrollDelta
                                    }
                                    if (canScroll) {
                                        layoutInfo.b -= scrollDelta
                                        val size = items.size
                                        for (i in 0 until size) {
                                            val item = items[i] as H.u_2
                                            val offset = item.q
                                            val vertical = item.c
                                            // The packed offset keeps x in the high 32 bits and y
                                            // in the low; a vertical item at (0, 40) with delta 5
                                            // becomes (0, 45), a horizontal one shifts x instead.
                                            item.q = b6.w_2.b(
                                                if (vertical) (offset shr 32).toInt()
                                                else (offset shr 32).toInt() + scrollDelta,
                                                if (vertical) (offset and 0xffffffffL).toInt() + scrollDelta
                                                else (offset and 0xffffffffL).toInt()
                                            )
                                            val placeableCount = item.g.size
                                            for (p in 0 until placeableCount) {
                                                // Each placeable index is passed to item.j.a with
                                                // item.b after the offset changes.
                                                item.j.a(p, item.b)
                                            }
                                        }
                                        layoutInfo.d = scrollDelta
                                        // c is set once a positive scroll happens and is never
                                        // cleared here.
                                        if (!layoutInfo.c && scrollDelta > 0) {
                                            layoutInfo.c = true
                                        }
                                        state.f(layoutInfo, true)
                                        u5.a_2.F(state.q)
                                        state.h(pending - state.e, layoutInfo)
                                        scrolled = true
                                    }
                                }
                            }
                        }
                    }
                    if (!scrolled) {
                        // The fallback calls k on the nullable h field and passes g() to the h
                        // method.
                        state.h?.k()
                        state.h(pending - state.e, state.g())
                    }
                }
                // Unapplied carry is removed from the reported delta as in branch 16.
                if (!(abs(state.e) <= 0.5f)) {
                    delta -= state.e
                    state.e = 0f
                }
            }
            -delta
        }
        18 -> {
            val headers = value as h7.r_2
            val map = target as HashMap<*, *>?
            if (map != null) {
                for ((key, entryValue) in map) {
                    headers.p(key as String, entryValue as String)
                }
            }
            Unit
        }
        19 -> {
            // The flag lives in the shared BooleanRef, so the first-null rule spans every call
            // that shares it.
            val seen = target as Ref.BooleanRef
            // Lets the first null through as rejected, everything else is accepted
            if (!seen.element && value == null) {
                seen.element = true
                false
            } else {
                true
            }
        }
        20 -> {
            value as W.L_2
            D0.f0_2(target as I.C_2, 1)
        }
        21 -> {
            value as W.L_2
            D0.f0_2(target as I.N_2, 3)
        }
        22 -> {
            // Only a failure cancels the signal; normal completion leaves it untouched.
            if (value as Throwable? != null) {
                (target as CancellationSignal).cancel()
            }
            Unit
        }
        23 -> {
            val event = value as F6.j_2
            (target as F6.g_2).d.j(event.a)
            Unit
        }
        24 -> {
            val event = value as F6.j_2
            (target as F6.f_2).d.j(event.a)
            Unit
        }
        25 -> {
            value as SwipeToDismissBoxValue
            // The value is ignored: the callback always receives true and true is returned.
            val accepted = true
            (target as SwipeDismissCallback).invoke(accepted)
            accepted
        }
        26 -> {
            var delta = (value as Number).toFloat()
            val state = target as J.K_2
            // The position is measured in pixels as page index times n() plus the rounded page
            // fraction, e.g. page 2, n 1000, fraction 0.25 gives 2250.
            val pageOffset = state.j().toLong() * state.n()
            val position = state.c
            val currentPosition = ((position.e as W.j0_2).f() * state.n()).roundToLong() + pageOffset
            val accumulated = state.h + delta
            val rounded = accumulated.roundToLong()
            // The rounding remainder is kept for the next call even when the delta is then ignored
            // as too small.
            state.h = accumulated - rounded
            if (!(abs(delta) < 0.0001f)) {
                val newPosition = rounded + currentPosition
                // With remainder 0.3 and delta 10.4, accumulated is 10.7, rounded is 11 and h is
                // -0.3; newPosition 2261 against a maximum of 2255 clamps to a consumed 5.
                val coerced = newPosition.coerceIn(state.g, state.f)
                val clamped = newPosition != coerced
                val consumed = coerced - currentPosition
                val consumedFloat = consumed.toFloat()
                state.i = consumedFloat
                if (abs(consumed) != 0L) {
                    // Direction flags change only when some distance was consumed.
                    state.F.value = consumedFloat > 0f
                    state.G.value = consumedFloat < 0f
                }
                val layoutInfo = state.o.value as J.D_2
                val scrollInt = consumed.toInt()
                // Pages shift opposite to the consumed distance.
                val scrollDelta = -scrollInt
                val pageSizeWithSpacing = layoutInfo.b + layoutInfo.c
                // Shift the current pages in place when the scroll stays within the laid-out pages
                var scrolled = false
                if (!layoutInfo.p) {
                    val pages = layoutInfo.a as List<*>
                    if (pages.isNotEmpty() && layoutInfo.j != null) {
                        val newOffset = layoutInfo.m - scrollDelta
                        if (newOffset >= 0 && newOffset < pageSizeWithSpacing) {
                            val fraction = if (pageSizeWithSpacing != 0) {
                                scrollDelta.toFloat() / pageSizeWithSpacing
                            } else {
                                0f
                            }
                            val newFraction = layoutInfo.l - fraction
                            // Beyond the offset checks, the in-place shift also needs k present
                            // and the new page fraction strictly between -0.5 and 0.5.
                            if (layoutInfo.k != null && !(newFraction >= 0.5f) && !(newFraction <= -0.5f)) {
                                val first = pages.first() as J.k
                                val last = pages.last() as J.k
                                val afterEnd = layoutInfo.g
                                val beforeStart = layoutInfo.f
                                // The margin test matches branch 17 but uses page positions m plus
                                // the page size and spacing.
                                val canScroll = if (scrollDelta < 0) {
                                    min(
                                        first.m + pageSizeWithSpacing - beforeStart,
                                        last.m + pageSizeWithSpacing - afterEnd
                                    ) > -scrollDelta
                                } else {
                                    min(beforeStart - first.m, afterEnd - last.m) > scrollDelta
                                }
                                if (canScroll) {
                                    layoutInfo.l -= fraction
                                    layoutInfo.m -= scrollDelta
                                    val size = pages.size
                                    // Every visible page and every page in the q and r lists is
                                    // shifted by the same amount.
                                    for (i in 0 until size) {
                                        (pages[i] as J.k).a(scrollDelta)
                                    }
                                    val beforePages = layoutInfo.q
                                    val beforeSize = beforePages.size
                                    for (i in 0 until beforeSize) {
                                        (beforePages[i] as J.k).a(scrollDelta)
                                    }
                                    val afterPages = layoutInfo.r
                                    val afterSize = afterPages.size
                                    for (i in 0 until afterSize) {
                                        (afterPages[i] as J.k).a(scrollDelta)
                                    }
                                    if (!layoutInfo.n && scrollDelta > 0) {
                                        layoutInfo.n = true
                                    }
                                    state.h(layoutInfo, true)
                                    u5.a_2.F(state.B)
                                    scrolled = true
                                }
                            }
                        }
                    }
                }
                if (!scrolled) {
                    val pager = position.c as J.K_2
                    // Otherwise the pixel distance becomes a page fraction, 250 pixels over n 1000
                    // is 0.25, added to the offset state, and a remeasure is requested if one is
                    // registered.
                    val pageDelta = if (pager.n() == 0) 0f else scrollInt.toFloat() / pager.n()
                    val offsetState = position.e as W.j0_2
                    offsetState.h(offsetState.f() + pageDelta)
                    val remeasurement = state.x.value as androidx.compose.ui.layout.Z_2?
                    if (remeasurement != null) {
                        (remeasurement as androidx.compose.ui.node.I_2).k()
                    }
                }
                // A clamped move reports the consumed pixels; an unclamped one reports the
                // caller's delta.
                delta = if (clamped) consumed.toFloat() else delta
            }
            delta
        }
        27 -> {
            val delta = (value as Number).toFloat()
            val scope = target as J.T_2
            val pageSize = scope.b.n()
            val pager = scope.b
            // Converts the delta into a rounded page count: 1600 over n 1000 rounds 1.6 to 2, so
            // from page 3 pager.i receives 5; a page size of 0 gives 0 pages.
            val pageCount = (if (pageSize != 0) delta / pager.n() else 0f).roundToInt()
            val targetPage = pager.i(pager.j() + pageCount)
            pager.r.h(targetPage)
            Unit
        }
        28 -> {
            // Passes the value and the target's a to J0.u_2.l.
            J0.u_2.l(value as J0.l_2, (target as J0.i_2).a)
            Unit
        }
        else -> {
            (value as MutableList<Any?>).add((target as I.V_2).invoke() as Float)
            true
        }
    }
}
