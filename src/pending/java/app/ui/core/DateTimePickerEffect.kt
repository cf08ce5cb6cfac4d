/*
 * Runs one of seven bodies chosen by variant, and each body reads the four constructor fields as
 * the types it needs. The bodies are a cursor-drawing modifier, a fading and scaling box, a
 * category fetch through the binder's repository, a row that picks a prioritised or plain layout,
 * a range-slider change dispatcher, a scroll view setup and a visibility-scoped item. The
 * composable bodies share one pattern with the composer: read the remembered value, rebuild it
 * when it is the EMPTY marker or a checked input changed, then store it back. For this reason each
 * body makes those calls in a fixed order.
 */
package app.ui.core

import app.ui.binding.ViewStyleSource
import actions.PairAction
import androidx.compose.material3.C3_2
import androidx.compose.material3.D3_2
import androidx.compose.material3.E3_2
import androidx.compose.material3.r1_2
import androidx.compose.material3.z3_2
import androidx.compose.ui.text.input.D_2
import androidx.compose.ui.text.input.v_2
import animation.AnimatableFactory
import animation.Easings
import animation.FloatAnimator
import animation.Tween
import binding.EffectLambda
import binding.SizedBinding
import com.zoho.desk.asap.kb.databinders.CategoriesListBinder
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import com.zoho.desk.platform.proto.ui.item.ZPSize
import com.zoho.platform.ui.util.h_2
import compose.ComposeHelpers
import compose.RangeChangeLambda
import cursor.CursorBlinkState
import androidx.compose.ui.graphics.drawscope.Fill
import graphics.SolidFill
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambdas.ComposableBody
import layout.BoxPolicies
import layout.HorizontalArrangement
import layout.RowPolicies
import layout.RowScopeImpl
import platform.Locals
import platform.WindowStateImpl
import render.ItemRenderData
import androidx.compose.foundation.gestures.ScrollConfig
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeContexts
import runtime.Effects
import runtime.MutableValue
import runtime.Updaters
import scroll.ScrollAxes
import semantics.Semantics
import snapshots.StateList
import stack.HStackLayouts
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier
import ui.VerticalAlignment
import app.screen.compose.ComposeUtils
import visibility.ItemScope
import visibility.NodeHashes
import visibility.SharedScope
import visibility.VisibilityScope
import visibility.VisibilityScopeImpl
import androidx.compose.material3.RangeSliderState
import widgets.ScrollViewBinding

/**
 * Several three-argument lambdas merged into one class; [variant] selects which body runs.
 */
class DateTimePickerEffect(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val variant: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The meaning of the parameters depends on the variant. The composable bodies (0, 1, 3, 5 and
     * the last) take the composer as p2, and 1, 3 and the last also read changed flags from p3.
     * Variant 4 instead receives a range and two moved flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposeContext
                val composerImpl = composer as ComposeContextImpl
                // This group stays open across both branches and is closed by the final end before
                // returning, around whichever inner group the branch opened.
                composerImpl.startReplaceGroup(-84507373)
                // The blink state is remembered with no key, so one instance lives as long as this
                // group and is shared by the effect and the drawer below.
                var remembered = composerImpl.rememberedValue()
                val empty = ComposeContexts.EMPTY
                if (remembered === empty) {
                    remembered = CursorBlinkState()
                    composerImpl.updateRememberedValue(remembered)
                }
                val blinkState = remembered as CursorBlinkState
                val brush = first as Fill
                // 16L is the unspecified colour: such a solid brush draws no cursor
                val drawCursor = !(brush is SolidFill && brush.color == 16L)
                val result: UiModifier
                // The cursor is drawn only when four tests pass: the window is focused, the field
                // has focus, the check on the value's b passes, and the brush can draw. If any
                // test fails, the empty modifier is used instead.
                if ((composerImpl.consume(Locals.LOCAL_WINDOW_STATE) as WindowStateImpl).isFocused()
                    && (second as FieldState).hasFocus()
                    && androidx.compose.ui.text.K_2.b((third as D_2).b)
                    && drawCursor
                ) {
                    val fieldState = second as FieldState
                    val value = third as D_2
                    // Each branch opens a group with its own key, so the drawing and non-drawing
                    // branches keep separate groups.
                    composerImpl.startReplaceGroup(808320157)
                    val selection = androidx.compose.ui.text.K_2(value.b)
                    val stateChanged = composerImpl.changedInstance(blinkState)
                    var effect = composerImpl.rememberedValue()
                    // The blink effect is rebuilt only when the blink state instance changes.
                    // Changes to the value do not rebuild it; they only change the keys passed
                    // below.
                    if (stateChanged || effect === empty) {
                        effect = CursorBlinkEffect(blinkState, null)
                        composerImpl.updateRememberedValue(effect)
                    }
                    val blinkEffect = effect as Function2<*, *, *>
                    Effects.launchedEffectTwoKeys(value.a, selection, blinkEffect, composerImpl)
                    // Plain or, rather than ||, makes every check run on each composition, so the
                    // same sequence of checks is made whichever input changed.
                    val inputsChanged = composerImpl.changedInstance(blinkState) or
                        composerImpl.changedInstance(fourth as v_2) or
                        composerImpl.changed(value) or
                        composerImpl.changedInstance(fieldState)
                    val anyChanged = composerImpl.changed(brush) or inputsChanged
                    var drawer = composerImpl.rememberedValue()
                    // The drawer captures the blink state, the fourth field, the value, the field
                    // state and the brush, so it is rebuilt whenever any one of them differs from
                    // the last composition.
                    if (anyChanged || drawer === empty) {
                        val newDrawer = CursorDrawer(
                            blinkState, fourth as v_2,
                            third as D_2, fieldState, first as Fill, 0
                        )
                        composerImpl.updateRememberedValue(newDrawer)
                        drawer = newDrawer
                    }
                    result = androidx.compose.ui.draw.a_2.c(modifier, drawer as Function1<*, *>)
                    composerImpl.end(false)
                } else {
                    // With no cursor the result is the empty modifier. The empty group keeps this
                    // branch's group structure in step with the drawing branch.
                    composerImpl.startReplaceGroup(809534830)
                    composerImpl.end(false)
                    result = EmptyModifier.INSTANCE
                }
                composerImpl.end(false)
                return result
            }
            1 -> {
                val content = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as ComposeContext
                var changedFlags = (p3 as Number).toInt()
                // Bits 1 and 2 hold the content's change state. When the caller left both clear,
                // the content is checked here and 4 (changed) or 2 (unchanged) is added; for
                // example, flags 0 with the same content instance become 2.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if ((composer as ComposeContextImpl).changedInstance(content)) 4 else 2
                }
                // Mask 0x13 keeps the 1, 2 and 16 bits. The body is skipped only when they read
                // exactly 18 (2 and 16 set, 1 clear) and the composer allows skipping, so flags 18
                // skip while 19 or 20 recompose.
                if ((changedFlags and 0x13) == 18 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val target = second as E3_2
                    val item = first as E3_2
                    val isTarget = item == target
                    val duration: Int
                    // The entry equal to the target animates over 150 and any other entry over 75.
                    // The same duration and delay drive both the alpha and the scale tweens.
                    if (isTarget) {
                        duration = 150
                    } else {
                        duration = 75
                    }
                    val delay: Int
                    // Only the target can wait: it is delayed 75 when the non-null entries in
                    // third are not exactly one. For example, [a, null, b] gives two entries and a
                    // delay of 75, [a, null] gives one and no delay, and an empty list also gives
                    // 75.
                    if (isTarget) {
                        val entries = third as ArrayList<*>
                        val present = ArrayList<Any?>(entries.size)
                        val count = entries.size
                        for (index in 0 until count) {
                            val entry = entries[index]
                            if (entry != null) {
                                present.add(entry)
                            }
                        }
                        if (present.size != 1) {
                            delay = 75
                        } else {
                            delay = 0
                        }
                    } else {
                        delay = 0
                    }
                    val curve = Easings.STANDARD_CURVE
                    val alphaTween = Tween(duration, delay, curve)
                    val composerImpl = composer as ComposeContextImpl
                    val itemChanged = composerImpl.changed(item)
                    val host = fourth as r1_2
                    val callbackChanged = itemChanged or composerImpl.changedInstance(host)
                    var remembered = composerImpl.rememberedValue()
                    val empty = ComposeContexts.EMPTY
                    // The finish callback is rebuilt when the item (by equality) or the host
                    // instance changes, and it is handed only to the alpha effect.
                    if (callbackChanged || remembered === empty) {
                        remembered = PairAction(24, item, host)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onFinished = remembered as Function0<*>
                    var alphaHolder = composerImpl.rememberedValue()
                    val fullValue = 1.0f
                    // Both animators are remembered without keys, so their start values are fixed
                    // on first composition: the target starts at alpha 0 and other entries at 1.
                    // Later flips of isTarget reach the animators only through the effects below,
                    // which take isTarget as their key.
                    if (alphaHolder === empty) {
                        alphaHolder = AnimatableFactory.create(if (!isTarget) 1.0f else 0.0f)
                        composerImpl.updateRememberedValue(alphaHolder)
                    }
                    val alpha = alphaHolder as FloatAnimator
                    val alphaChanged = composerImpl.changedInstance(alpha) or
                        composerImpl.changedFlag(isTarget) or
                        composerImpl.changedInstance(alphaTween) or
                        composerImpl.changed(onFinished)
                    var alphaEffect = composerImpl.rememberedValue()
                    // The alpha effect is rebuilt when the animator, isTarget, the tween or the
                    // finish callback changes.
                    if (alphaChanged || alphaEffect === empty) {
                        alphaEffect = C3_2(alpha, isTarget, alphaTween, onFinished, null)
                        composerImpl.updateRememberedValue(alphaEffect)
                    }
                    Effects.launchedEffect(composerImpl, isTarget, alphaEffect as Function2<*, *, *>)
                    val alphaState = alpha.state
                    val scaleEasing = Easings.DEFAULT_EASING
                    val scaleTween = Tween(duration, delay, scaleEasing)
                    var scaleHolder = composerImpl.rememberedValue()
                    if (scaleHolder === empty) {
                        // The target starts at scale 0.8 and other entries at fullValue 1.0.
                        // Unlike the alpha effect, the scale effect gets no finish callback.
                        scaleHolder = AnimatableFactory.create(if (isTarget) 0.8f else fullValue)
                        composerImpl.updateRememberedValue(scaleHolder)
                    }
                    val scale = scaleHolder as FloatAnimator
                    val scaleChanged = composerImpl.changedInstance(scale) or
                        composerImpl.changedFlag(isTarget) or
                        composerImpl.changedInstance(scaleTween)
                    var scaleEffect = composerImpl.rememberedValue()
                    if (scaleChanged || scaleEffect === empty) {
                        scaleEffect = D3_2(scale, isTarget, scaleTween, null)
                        composerImpl.updateRememberedValue(scaleEffect)
                    }
                    Effects.launchedEffect(composerImpl, isTarget, scaleEffect as Function2<*, *, *>)
                    val scaleState = scale.state
                    // The current animated values are read on each composition and passed as
                    // floats, with the scale value in two arguments and the alpha value in a
                    // third.
                    val layered = androidx.compose.ui.graphics.a_2.b(
                        EmptyModifier.INSTANCE,
                        (scaleState.valueState.getValue() as Number).toFloat(),
                        (scaleState.valueState.getValue() as Number).toFloat(),
                        (alphaState.valueState.getValue() as Number).toFloat(),
                        0.0f, 0.0f, null, false, 131064
                    )
                    val semanticsChanged = composerImpl.changed(item)
                    var properties = composerImpl.rememberedValue()
                    // The semantics properties depend only on the item, so they are rebuilt only
                    // when it changes by equality.
                    if (semanticsChanged || properties === empty) {
                        properties = z3_2(item, 0)
                        composerImpl.updateRememberedValue(properties)
                    }
                    val boxModifier = Semantics.semantics(layered, false, properties as Function1<*, *>)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.DEFAULT, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
                    val factory = androidx.compose.ui.node.k.b
                    // The box node is created when inserting and reused otherwise. The setters
                    // then run in a fixed order (measure policy, composition locals, key hash,
                    // materialised modifier) before the content is composed inside the node, and
                    // end(true) closes it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerImpl, measurePolicy, androidx.compose.ui.node.k.g)
                    Updaters.set(composerImpl, locals, androidx.compose.ui.node.k.f)
                    val setHash = androidx.compose.ui.node.k.j
                    // The key hash is written only for a new node or when the stored value differs
                    // from the current compound key hash, so an unchanged node skips this update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeHashes.update(keyHash, composerImpl, keyHash, setHash)
                    }
                    Updaters.set(composerImpl, materialized, androidx.compose.ui.node.k.d)
                    // Only the bits with values 2, 4 and 8 are forwarded, so the content sees just
                    // its own change state; for example, flags 18 pass on as 2.
                    content.invoke(composerImpl, changedFlags and 0xe)
                    composerImpl.end(true)
                }
                return Unit
            }
            2 -> {
                val binder = first as CategoriesListBinder
                val repo = binder.kbRepository
                val categoryId = binder.categoryId
                // The binder's own category id wins, and second is used only when it is null. The
                // boolean is true only when both the perma link and the parent category id are
                // null. The callbacks are read from the refs at call time, and a null element
                // fails these non-null casts.
                repo.getCategories(
                    if (categoryId == null) second as String else categoryId,
                    binder.categoryPermaLink == null && binder.parentCategoryId == null,
                    (third as Ref.ObjectRef<*>).element as Function3<Any?, Any?, Any?, Any?>,
                    (fourth as Ref.ObjectRef<*>).element as Function1<Any?, Any?>
                )
                return Unit
            }
            3 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposeContext
                var changedFlags = (p3 as Number).toInt()
                // Here the bits under mask 0xe hold the modifier's change state. When the caller
                // left them clear, they are filled from an equality check on the modifier.
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or if ((composer as ComposeContextImpl).changed(modifier)) 4 else 2
                }
                // Mask 0x5b keeps the 1, 2, 8, 16 and 64 bits. Skipping needs exactly 18 among
                // them and a skipping composer, so a set 8 or 64 bit always makes the body run.
                if ((changedFlags and 0x5b) == 18 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val hStack = (first as ItemRenderData).item.getHStack()
                    val content = fourth as ComposableBody
                    val verticalAlignment = second as VerticalAlignment
                    // A row holding an item with a hugging priority uses the prioritised layout
                    if (hStack != null) {
                        val items = hStack.getItems()
                        if (items != null && !items.isEmpty()) {
                            val iterator = items.iterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                // A missing size or hugging priority yields null, which matches no
                                // enum value, so only an item with a set priority switches layout.
                                // The first such item ends the search.
                                val priorities = ZPItemSize.ZPSizePriority.values()
                                val size = item.getSize()
                                if (priorities.contains(size?.getHuggingPriority())) {
                                    val composerImpl = composer as ComposeContextImpl
                                    composerImpl.startReplaceableGroup(-1907040064)
                                    HStackLayouts.prioritizedRow(
                                        modifier, verticalAlignment, third as HorizontalArrangement,
                                        content, composerImpl, (changedFlags and 0xe) or 0xc00
                                    )
                                    composerImpl.end(false)
                                    // Returning here ends the call after the prioritised group is
                                    // closed, so at most one of the two groups opens per call.
                                    return Unit
                                }
                            }
                        }
                    }
                    val composerImpl = composer as ComposeContextImpl
                    // This plain row, with its own group key, is used when the HStack is null or
                    // empty, or when no item has a hugging priority.
                    composerImpl.startReplaceableGroup(-1907039831)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(third as HorizontalArrangement, verticalAlignment, composerImpl, 0)
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val nodeCompanion = androidx.compose.ui.node.l_2.t0
                    val factory = androidx.compose.ui.node.k.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The helper receives the node companion, row policy and locals, and its
                    // result is passed to the compound hash update below.
                    val setHash = ComposeHelpers.setPolicyAndLocals(nodeCompanion, composerImpl, rowPolicy, composerImpl, locals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompoundHash(keyHash, composerImpl, keyHash, setHash)
                    }
                    Updaters.set(composerImpl, materialized, androidx.compose.ui.node.k.d)
                    // The content runs inside the node with the shared row scope and fixed flags
                    // 54, not the caller's flags.
                    content.invoke(RowScopeImpl.INSTANCE, composerImpl, 54)
                    // end(true) closes the node and end(false) closes the replaceable group opened
                    // above, in that order.
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
                return Unit
            }
            4 -> {
                val range = p1 as ClosedFloatingPointRange<*>
                val startMoved = p2 as Boolean
                val endMoved = p3 as Boolean
                val slider = first as RangeSliderState
                // Each thumb's change is stored and reported only when that thumb is enabled and
                // its moved flag is set. If both thumbs qualify, current is set twice to the same
                // range and both callbacks get it; if neither does, nothing is stored.
                val startEnabled = ComposeUtils.isEqual(slider.thumbs().start.isEnabled(), true)
                val current = fourth as MutableValue
                if (startEnabled && startMoved) {
                    current.setValue(range)
                    val startThumb = slider.thumbs().start
                    (second as RangeChangeLambda).invoke(range)
                }
                if (ComposeUtils.isEqual(slider.thumbs().end.isEnabled(), true) && endMoved) {
                    current.setValue(range)
                    val endThumb = slider.thumbs().end
                    (third as RangeChangeLambda).invoke(range)
                }
                return Unit
            }
            5 -> {
                val composer = p2 as ComposeContext
                val composerImpl = composer as ComposeContextImpl
                val renderData = first as ItemRenderData
                val renderChanged = composerImpl.changed(renderData)
                var remembered = composerImpl.rememberedValue()
                val empty = ComposeContexts.EMPTY
                val style = fourth as ViewStyleSource
                val direction = second as ZPDirection
                // The copied render data is rebuilt only when the render data changes, so a new
                // direction or style alone keeps the earlier copy. Scrolling on an axis needs the
                // style to allow it and the direction not to exclude it. For example, a horizontal
                // direction with both axes allowed gives horizontal scrolling only.
                if (renderChanged || remembered === empty) {
                    val axes = style.scrollAxes
                    val scrollHorizontal = direction != ZPDirection.vertical && axes.horizontal
                    val scrollVertical = direction != ZPDirection.horizontal && axes.vertical
                    remembered = ItemRenderData.copyDefault(
                        renderData, null, null, p1,
                        ViewStyleSource.copyDefault(style, ScrollAxes(scrollHorizontal, scrollVertical), null, null, null, null, 2031),
                        null, 19
                    )
                    composerImpl.updateRememberedValue(remembered)
                }
                val scopedData = remembered as ItemRenderData
                val vertical = ZPDirection.vertical
                val binding: SizedBinding = third as ScrollViewBinding
                val wrapWidth: Boolean
                // Width always wraps for vertical scrolling. Otherwise it wraps when either the
                // collected type code or the current type state equals wrapContent, so a width
                // that is not wrapContent in both readings gives false.
                if (direction != vertical) {
                    val typeCode = ComposeUtils.collectInt(binding.size().width().typeCodes(), 0, composerImpl, 0, 1)
                    val wrapContent = ZPSize.ZPItemSizeType.wrapContent
                    if (typeCode != wrapContent.getValue() && binding.size().width().typeState().getValue() != wrapContent) {
                        wrapWidth = false
                    } else {
                        wrapWidth = true
                    }
                } else {
                    wrapWidth = true
                }
                val wrapHeight: Boolean
                // Height mirrors width: it always wraps for horizontal scrolling, and otherwise
                // only when one of its two readings is wrapContent.
                if (direction != ZPDirection.horizontal) {
                    val typeCode = ComposeUtils.collectInt(binding.size().height().typeCodes(), 0, composerImpl, 0, 1)
                    val wrapContent = ZPSize.ZPItemSizeType.wrapContent
                    if (typeCode != wrapContent.getValue() && binding.size().height().typeState().getValue() != wrapContent) {
                        wrapHeight = false
                    } else {
                        wrapHeight = true
                    }
                } else {
                    wrapHeight = true
                }
                val dataChanged = composerImpl.changed(first as ItemRenderData)
                // The scroll configuration depends on both wrap flags and the render data, and the
                // direction is read again from second when it is rebuilt.
                val configChanged = composerImpl.changed(wrapWidth) or dataChanged or composerImpl.changed(wrapHeight)
                var config = composerImpl.rememberedValue()
                if (configChanged || config === empty) {
                    val scrollDirection = second as ZPDirection
                    // Only the vertical direction selects the vertical view type, and every other
                    // direction maps to the horizontal one.
                    val viewType = if (scrollDirection == vertical) h_2.VerticalScrollView else h_2.HorizontalScrollView
                    config = ScrollConfig(wrapHeight, wrapWidth, false, null, 0.0f, scrollDirection, false, viewType, null, style.extra, 336)
                    composerImpl.updateRememberedValue(config)
                }
                // The scoped copy, not the incoming render data, is what gets passed on, carrying
                // the adjusted scroll axes.
                ComposeHelpers.renderScrollView(scopedData, config as ScrollConfig, composerImpl, 0)
                return Unit
            }
            else -> {
                val scope = p1 as VisibilityScope
                val composer = p2 as ComposeContext
                val changedFlags = (p3 as Number).toInt()
                // When bits 1 and 2 are clear, the scope is checked here and 4 or 2 is added. The
                // check is by equality when the 8 bit is clear and by instance when it is set.
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (if ((changedFlags and 8) == 0) (composer as ComposeContextImpl).changed(scope) else (composer as ComposeContextImpl).changedInstance(scope)) 4 else 2)
                } else {
                    changedFlags
                }
                // As in the fade body, the call is skipped only when the flags read exactly 18
                // under mask 0x13 and the composer is skipping.
                if ((dirty and 0x13) == 18 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposeContextImpl
                    val entries = first as StateList
                    val entriesChanged = composerImpl.changed(entries)
                    val key = second
                    val keyChanged = entriesChanged or composerImpl.changedInstance(key)
                    val shared = third as SharedScope
                    val anyChanged = keyChanged or composerImpl.changedInstance(shared)
                    var remembered = composerImpl.rememberedValue()
                    val empty = ComposeContexts.EMPTY
                    // The effect is rebuilt when the entries, the key or the shared scope changes,
                    // and it is handed to a disposable effect that is given the visibility scope.
                    if (anyChanged || remembered === empty) {
                        remembered = EffectLambda(entries, key, shared, 16)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    Effects.disposableEffect(scope, remembered as Function1<*, *>, composerImpl)
                    val registry = shared.registry
                    // Registration runs on every composition that reaches this line, not only the
                    // first. The cast requires the scope to be a VisibilityScopeImpl.
                    registry.register(key, (scope as VisibilityScopeImpl).transition)
                    var scopeHolder = composerImpl.rememberedValue()
                    if (scopeHolder === empty) {
                        // The item scope is remembered without keys, so the same instance is
                        // passed to the content on every pass.
                        scopeHolder = ItemScope()
                        composerImpl.updateRememberedValue(scopeHolder)
                    }
                    val itemScope = scopeHolder as ItemScope
                    (fourth as ComposableBody).render(itemScope, key, composerImpl, 0)
                }
                return Unit
            }
        }
    }
}
