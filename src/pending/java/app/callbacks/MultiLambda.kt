/*
 * Runs one of many unrelated three-argument bodies, picked by typeId, with first and second
 * holding the values each body casts back to its own types and p1 to p3 holding the call's
 * arguments. Most composable branches share one caching pattern: read a slot with J(), compare it
 * to the sentinel empty or ask f or h whether an input changed, build a new object only then and
 * pass it to d0, and otherwise reuse the slot value. Those branches pair every T or U call with a
 * q(false) on each path. Other branches forward list results to TicketsListBinder or
 * CategoriesListBinder, set a typeface span, pass an output to OutputSetterRef, or place a
 * measured child. Captured values that do not match the typeId throw at the first cast.
 */
package app.callbacks

import android.content.res.Configuration
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.binding.ButtonBinder
import app.ui.binding.TooltipItemKey
import app.ui.callbacks.ItemHolder
import com.zoho.desk.asap.asap_tickets.databinders.TicketsListBinder
import com.zoho.desk.asap.asap_tickets.databinders.TicketsListRenderer
import com.zoho.desk.asap.kb.databinders.CategoriesListBinder
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPSize
import app.ui.components.SemanticsDescriptionLambda
import app.ui2.ItemComposables
import config.DirectionFlags
import app.screen.MinSizeLayoutMeasure
import app.screen.ZPViewGenerationData
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import logging.OutputSink
import app.action.OutputSetterRef
import app.shared.MiscUtils
import app.webview.SizeLambda
import units.DimensionUtils
import app.webview2.CustomWebView

// One class for several three-argument lambdas; typeId picks the body, first and second are the captured values.
class MultiLambda(val typeId: Int, val first: Any?, val second: Any?) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes typeId 1, whose branch casts first to a holder consumer and second to B.c_2.
     */
    constructor(function: Function1<*, *>, value: B.c_2) : this(1, function, value)

    /**
     * Fixes typeId 13, whose branch reads second as z.m0_2 and calls first as a predicate on its
     * value.
     */
    constructor(function: Function1<*, *>, value: z.m0_2) : this(13, function, value)

    /**
     * Every branch reads p1 to p3 by casting, so callers must pass the argument types that
     * typeId's branch expects; the result is the branch's last expression, which is Unit for the
     * callback branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The sentinel that each J() result is compared against by identity, which tells the
        // branches whether a slot has never been filled.
        val empty = W.m_2.a
        return when (typeId) {
            // Builds an A.p0_2 around the instance from first and reuses it until f reports that
            // the instance changed.
            0 -> {
                val composer = p2 as W.s_2
                composer.T(-353972293)
                val instance = (first as A.l0_2).a(second as E.n_2, composer)
                val changed = composer.f(instance)
                var remembered = composer.J()
                if (changed || remembered === empty) {
                    remembered = A.p0_2(instance)
                    composer.d0(remembered)
                }
                val result = remembered as A.p0_2
                composer.q(false)
                result
            }
            1 -> {
                // When the group is not skipped, the holder is created once, its list a is cleared
                // on each run, refilled by the consumer in first, and then rendered with second.
                val composer = p2 as W.n_2
                // 0x11 == 16: nothing changed, so the group may be skipped
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as W.s_2).A()) {
                    composer.N()
                } else {
                    val composerImpl = composer as W.s_2
                    var remembered = composerImpl.J()
                    if (remembered === empty) {
                        remembered = B.j_2()
                        composerImpl.d0(remembered)
                    }
                    val holder = remembered as B.j_2
                    holder.a.clear()
                    (first as (B.j_2) -> Unit).invoke(holder)
                    holder.a(second as B.c_2, composerImpl, 0)
                }
                Unit
            }
            2 -> {
                // Adds a layout that takes the screen size in pixels along the item's direction,
                // only where flags do not already cover that direction; otherwise the modifier is
                // returned unchanged.
                var modifier = p1 as i0.r_2
                val composer = p2 as W.s_2
                composer.U(-266239670)
                val cfg = composer.k(AndroidCompositionLocals_androidKt.a) as Configuration
                val density = composer.k(D0.F0_2.f) as U0.b_2
                // Both sizes come from the current Configuration's dp values through the density
                // local, so they follow configuration changes.
                val maxHeightPx = density.T(cfg.screenHeightDp).toInt()
                val maxWidthPx = density.T(cfg.screenWidthDp).toInt()
                val companion = i0.o_2.a
                val flags = second as DirectionFlags
                val direction = first as ZPDirection
                // Vertical items without flags.vertical get MinSizeLayoutMeasure(maxHeightPx, 0);
                // horizontal items without flags.horizontal get MinSizeLayoutMeasure(maxWidthPx,
                // 1), and each is rebuilt only when its pixel value changes.
                if (direction == ZPDirection.vertical && !flags.vertical) {
                    composer.U(2020699536)
                    val changed = composer.f(maxHeightPx)
                    var layoutLambda = composer.J()
                    if (changed || layoutLambda === empty) {
                        layoutLambda = MinSizeLayoutMeasure(maxHeightPx, 0)
                        composer.d0(layoutLambda)
                    }
                    modifier = modifier.i(androidx.compose.ui.layout.t.k(companion, layoutLambda as Function3<Any?, Any?, Any?, Any?>))
                    composer.q(false)
                } else if (direction == ZPDirection.horizontal && !flags.horizontal) {
                    composer.U(2020700215)
                    val changed = composer.f(maxWidthPx)
                    var layoutLambda = composer.J()
                    if (changed || layoutLambda === empty) {
                        layoutLambda = MinSizeLayoutMeasure(maxWidthPx, 1)
                        composer.d0(layoutLambda)
                    }
                    modifier = modifier.i(androidx.compose.ui.layout.t.k(companion, layoutLambda as Function3<Any?, Any?, Any?, Any?>))
                    composer.q(false)
                } else {
                    // The fallback branch still opens and closes its own U group so the three
                    // paths stay symmetric.
                    composer.U(2020700791)
                    composer.q(false)
                }
                // Pairs with the U call that opened this branch.
                composer.q(false)
                modifier
            }
            3 -> {
                // Produces a SuspendPointerInputElement for the interaction source in second, with
                // first as the callback passed through W.e_2.C.
                val composer = p2 as W.s_2
                composer.T(-102778667)
                val rememberedScope = composer.J()
                val scope = ((if (rememberedScope === empty) {
                    y.a_2.e(W.N_2.i(EmptyCoroutineContext, composer), composer)
                } else {
                    rememberedScope
                }) as W.B_2).a
                var rememberedState = composer.J()
                if (rememberedState === empty) {
                    // The state starts at null and is created only once, so it is shared by the
                    // dispose lambda and the pointer lambda.
                    rememberedState = W.e_2.z(null, W.g0_2.e)
                    composer.d0(rememberedState)
                }
                val mutableState = rememberedState as W.f0_2
                val updatedLambda = W.e_2.C(first as Function1<Any?, Any?>, composer)
                val interactionSource = second as E.o_2
                val sourceChanged = composer.f(interactionSource)
                var disposeLambda = composer.J()
                // The dispose lambda is rebuilt only when the interaction source changes, and
                // W.N_2.c is keyed on that same source.
                if (sourceChanged || disposeLambda === empty) {
                    disposeLambda = A.v_2(27, mutableState, interactionSource)
                    composer.d0(disposeLambda)
                }
                W.N_2.c(interactionSource, disposeLambda as Function1<Any?, Any?>, composer)
                val scopeChanged = composer.h(scope)
                // Uses the non-short-circuit or so that every f and h check runs on each pass even
                // when an earlier one already reports a change.
                val inputsChanged = composer.f(interactionSource) or scopeChanged or composer.f(updatedLambda)
                var pointerLambda = composer.J()
                if (inputsChanged || pointerLambda === empty) {
                    pointerLambda = N.A0_2(scope, mutableState, interactionSource, updatedLambda, null)
                    composer.d0(pointerLambda)
                }
                val element = SuspendPointerInputElement(interactionSource, null, null, pointerLambda as Function2<Any?, Any?, Any?>, 6)
                composer.q(false)
                element
            }
            4 -> {
                // Sets a typeface span on the Spannable in first over the range from s to e taken
                // from p2 and p3.
                val style = p1 as androidx.compose.ui.text.D_2
                val s = (p2 as Number).toInt()
                val e = (p3 as Number).toInt()
                val fontFamily = style.f
                // Missing style fields fall back to O0.m_2.f for weight, 0 for font style and 1
                // for synthesis before the lookup.
                val weight = style.c ?: O0.m_2.f
                val fontStyle = style.d?.a ?: 0
                val synthesis = style.e?.a ?: 1
                val cacher = (second as Q0.d_2).i as Q0.e_2
                val resolved = (cacher.e as O0.g_2).b(fontFamily, weight, fontStyle, synthesis)
                val tf: Typeface
                // A result that is not O0.s_2 is wrapped together with the previous cacher.j, and
                // the wrapper is written back to cacher.j before its typeface is read.
                if (resolved !is O0.s_2) {
                    val previous = cacher.j
                    val tracked = com.zoho.desk.asap.api.localdata.a_2(resolved, previous)
                    cacher.j = tracked
                    tf = tracked.d as Typeface
                } else {
                    tf = resolved.a as Typeface
                }
                val span = M0.b_2(tf, 1)
                (first as Spannable).setSpan(span, s, e, 33)
                Unit
            }
            5 -> {
                // Forwards the output, its value and the log sink to the setter in first, together
                // with the map held in second, which may be null.
                val output = p1 as ZPOutput?
                val value = p2 as TypedValue?
                val outputLog = p3 as OutputSink
                (first as OutputSetterRef).setOutput(second as HashMap<Any?, Any?>?, output, value, outputLog)
                Unit
            }
            6 -> {
                // Builds a modifier by calling second with a lambda that reads animatable.c, while
                // an effect moves the animatable toward the state derived from first.
                val composer = p2 as W.s_2
                composer.T(759876635)
                var rememberedState = composer.J()
                if (rememberedState === empty) {
                    rememberedState = W.e_2.u(first as Function0<Any?>)
                    composer.d0(rememberedState)
                }
                val targetState = rememberedState as W.e1_2
                var rememberedAnimatable = composer.J()
                if (rememberedAnimatable === empty) {
                    // The animatable starts from the target's value when it is first created and
                    // is not re-seeded later; the effect keeps it moving toward that target.
                    val initialValue = n0.c_2((targetState.value as n0.c_2).a)
                    val converter = androidx.compose.foundation.text.selection.Y_2.b
                    val threshold = androidx.compose.foundation.text.selection.Y_2.c
                    rememberedAnimatable = z.d_2(initialValue, converter, n0.c_2(threshold), 8)
                    composer.d0(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as z.d_2
                val changed = composer.h(animatable)
                var effect = composer.J()
                if (changed || effect === empty) {
                    effect = androidx.compose.foundation.text.selection.X_2(targetState, animatable, null)
                    composer.d0(effect)
                }
                // Keyed on Unit, so this effect is set up once for the life of the slot rather
                // than on every pass.
                W.N_2.e(composer, Unit, effect as Function2<Any?, Any?, Any?>)
                val sc = animatable.c
                val stateChanged = composer.f(sc)
                var offsetLambda = composer.J()
                // The lambda is rebuilt only when animatable.c changes, so second receives a
                // stable lambda between those changes.
                if (stateChanged || offsetLambda === empty) {
                    offsetLambda = androidx.compose.foundation.text.selection.U_2(0, sc)
                    composer.d0(offsetLambda)
                }
                val result = (second as Function1<Any?, Any?>).invoke(offsetLambda as Function0<Any?>) as i0.r_2
                composer.q(false)
                result
            }
            9 -> {
                // The binder's flag is set before the renderer runs, so anything the renderer
                // reads from the binder sees the new value.
                val uiList = p1 as List<*>
                val checkSync = p2 as Boolean
                val setTotalLoaded = p3 as Boolean
                (first as TicketsListBinder).isTicketFetchInProgress = setTotalLoaded
                (second as TicketsListRenderer).invoke(uiList, checkSync, setTotalLoaded)
                Unit
            }
            10 -> {
                val list = p1 as List<KBCategoryEntitiy>
                val isSyncInProgress = p2 as Boolean
                val totalListLoaded = p3 as Boolean
                // An empty list gives a null tempCategId.
                val tempCategId = list.firstOrNull()?.rootCategId
                val onResult = second as (ArrayList<ZPlatformContentPatternData>) -> Unit
                (first as CategoriesListBinder).apply {
                    setSearchCategory(tempCategId ?: categoryId, categoryId)
                    // With no categoryId and exactly one category, checkAndPassOn decides whether
                    // to select that category directly; if so, an empty list is sent and paging,
                    // progress and sub-list fetch are all skipped.
                    if (list.size == 1 && categoryId == null && checkAndPassOn(list[0].sectionsCount.toInt(), list[0].id)) {
                        selectedCategory = list[0]
                        onResult.invoke(arrayListOf())
                        // Leaves only the apply block; the branch still returns Unit.
                        return@apply
                    }
                    showHideToolbarProgress(isSyncInProgress)
                    val tempList = arrayListOf<ZPlatformContentPatternData>()
                    // A fromIdx of 1 marks the first page, so the old rows are cleared before this
                    // page is appended.
                    if (fromIdx == 1) {
                        currentListData.clear()
                    }
                    list.forEach { tempList.add(ZPlatformContentPatternData(it.id, it)) }
                    // The page index moves only after a completed sync that reports more data, for
                    // example from 1 to 51; isLoadMoreAvailable is set either way.
                    if (!isSyncInProgress && totalListLoaded)
                        fromIdx += 50
                    isLoadMoreAvailable = totalListLoaded
                    currentListData.addAll(tempList)
                    setListHasData(true)
                    onResult.invoke(tempList)
                    uiHandler?.enableLoadMore(totalListLoaded)
                    // Sub-lists are fetched only when no sync is running, so a sync in progress
                    // does not start that fetch.
                    if (!isSyncInProgress) {
                        checkAndFetchSubList()
                    }
                }
                Unit
            }
            11 -> {
                val modifier = p1 as i0.r_2
                val composer = p2 as W.n_2
                // Worked example: with p3 of 16 and f returning false, i becomes 16 or 2, which is
                // 18; 18 and 0x5B is 18, so when A() is true N() runs and the item is not
                // rendered.
                var i = (p3 as Number).toInt()
                if ((i and 0xE) == 0) {
                    i = i or if ((composer as W.s_2).f(modifier)) 4 else 2
                }
                // With i of 4, the value passed to renderItem is (256 and 0x380) or 0x40, which is
                // 320.
                if ((i and 0x5B) == 18 && (composer as W.s_2).A()) {
                    composer.N()
                } else {
                    val reference = first as ButtonBinder
                    // The state comes from viewData.updates with the binder's initialValue as its
                    // starting value.
                    val state = x0.c_2.f((second as ZPViewGenerationData).updates, reference.initialValue, composer, 72, 4)
                    ItemComposables.renderItem(reference.key, reference, modifier, state, composer, ((i shl 6) and 0x380) or 0x40)
                }
                Unit
            }
            12 -> {
                // Renders the tooltip's item as a child view; when the holder's item is null
                // nothing is drawn.
                val scope = p1 as androidx.compose.material3.c5_2
                val composer = p2 as W.n_2
                val item = ((first as ItemHolder).content as TooltipItemKey).item
                if (item != null) {
                    val composerImpl = composer as W.s_2
                    val viewData = second as ZPViewGenerationData
                    val viewDataChanged = composerImpl.f(viewData)
                    var childData = composerImpl.J()
                    if (viewDataChanged || childData === empty) {
                        val parentPath = viewData.parentPath
                        // The child path is built by W.o_2.m from parentPath plus a dot and the
                        // item key; a null parentPath gives null for the first argument.
                        childData = viewData.copy(W.o_2.m(parentPath?.plus("."), item.key), item, scope)
                        composerImpl.d0(childData)
                    }
                    MiscUtils.renderView(childData as ZPViewGenerationData, null, composerImpl, 0)
                }
                Unit
            }
            13 -> {
                // Measures the child with the constraints in p3 and reports a layout of the packed
                // size, placing the child through F.G_2.
                val measureScope = p1 as androidx.compose.ui.layout.M_2
                val placeable = (p2 as androidx.compose.ui.layout.J_2).y((p3 as U0.a_2).a)
                // width in the high 32 bits, height in the low 32 bits
                val size = if (measureScope.Q()) {
                    val target = (second as z.m0_2).d.value
                    if (!((first as Function1<Any?, Any?>).invoke(target) as Boolean)) {
                        0L
                    } else {
                        com.squareup.wire.o_2.b(placeable.a, placeable.b)
                    }
                } else {
                    com.squareup.wire.o_2.b(placeable.a, placeable.b)
                }
                val x = (size shr 32).toInt()
                val y = (size and 0xffffffffL).toInt()
                val placement = F.G_2(placeable, 16)
                measureScope.b0(x, y, emptyMap<Any?, Any?>(), placement)
            }
            else -> {
                // Every other typeId, including 14, takes this branch: it sizes a CustomWebView
                // from item size types and measured content.
                var modifierArg = p1 as i0.r_2
                val composer = p2 as W.s_2
                composer.U(-454193625)
                val webView = first as CustomWebView
                val ctx = webView.context
                var rememberedWidth = composer.J()
                val viewData = second as ZPViewGenerationData
                if (rememberedWidth === empty) {
                    // True only when the width type is wrapContent; a missing size or width gives
                    // false, and the value is computed once and not revisited when viewData
                    // changes.
                    rememberedWidth = viewData.item.size?.width?.type == ZPSize.ZPItemSizeType.wrapContent
                    composer.d0(rememberedWidth)
                }
                val watchValue = rememberedWidth as Boolean
                var rememberedHeight = composer.J()
                // Unlike width, a missing size or height counts as true here, so only an explicit
                // height with another type gives false.
                if (rememberedHeight === empty) {
                    val item = viewData.item
                    rememberedHeight = if (item.size != null) {
                        if (item.size?.height != null) {
                            item.size?.height?.type == ZPSize.ZPItemSizeType.wrapContent
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                    composer.d0(rememberedHeight)
                }
                val flag2 = rememberedHeight as Boolean
                val item = viewData.item
                val path = viewData.path
                val expressionState1 = R3.e_2.E0(arrayOf<Any?>(item, path), null, null, SizeLambda.contentHeight, composer, 3080, 6) as W.d0_2
                val expressionState2 = R3.e_2.E0(arrayOf<Any?>(viewData.item, path), null, null, SizeLambda.itemWidth, composer, 3080, 6) as W.d0_2
                composer.U(1211293307)
                composer.U(-930509125)
                // Both f checks are on Unit, so this block depends on the J() sentinel and on what
                // f returns for Unit.
                val changed = composer.f(Unit)
                val flag = composer.f(Unit) or changed
                val remembered = composer.J()
                if (flag || remembered === empty) {
                    val measuredContentHeight = webView.measuredContentHeight
                    val height = (expressionState1 as W.k0_2).f()
                    (measuredContentHeight as W.k0_2).h(Math.max(height, 0))
                    webView.setCurrentItemWidth((expressionState2 as W.k0_2).f())
                    webView.setCacheWidth(watchValue)
                    webView.setCacheHeight(flag2)
                    composer.d0(webView)
                }
                composer.q(false)
                composer.q(false)
                // Keyed on the webView, with a lambda that captures both flags and both size
                // states.
                W.N_2.c(webView, SemanticsDescriptionLambda(watchValue, expressionState2, webView, flag2, expressionState1), composer)
                val result = (webView.measuredContentHeight as W.k0_2).f()
                // A height modifier is added only for wrap-content height with a positive measured
                // height, converted through DimensionUtils.dp with the view's context.
                if (flag2 && result > 0) {
                    modifierArg = modifierArg.i(androidx.compose.foundation.layout.c_2.f(DimensionUtils.dp(result, ctx)))
                }
                // A width modifier is added only for wrap-content width with a positive item
                // width.
                if (watchValue) {
                    val widthState = expressionState2 as W.k0_2
                    if (widthState.f() > 0) {
                        val width = widthState.f()
                        modifierArg = modifierArg.i(androidx.compose.foundation.layout.c_2.p(DimensionUtils.dp(width, ctx)))
                    }
                }
                composer.q(false)
                modifierArg
            }
        }
    }
}
