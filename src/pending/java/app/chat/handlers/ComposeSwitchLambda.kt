/*
 * Runs one of many small two-argument bodies, chosen by an integer id fixed at construction, over
 * two captured values and the two call arguments. Most ids are composable bodies: they receive a
 * Composer and an int of flags, skip the whole group when the flags and the composer allow it, and
 * otherwise emit layout nodes or call captured content. The other ids handle pointer drag input,
 * lazy and box measurement, parameter resolution, paging viewport hints and list-loading
 * callbacks. Case 3 builds a new instance with id 2 around its content, so one body can hand work
 * to another.
 */
package app.chat.handlers

import android.os.Bundle
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.B4_2
import androidx.compose.material3.E3_2
import androidx.compose.material3.T2_2
import androidx.compose.material3.X4_2
import androidx.compose.material3.Z4_2
import androidx.compose.material3.h4_2
import androidx.compose.material3.h5_2
import androidx.compose.material3.k4_2
import androidx.compose.material3.v4_2
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.paging.LoadType
import animation.Animatable
import binding.ParamResolver
import blocks.SemanticsBlocks
import channels.EventChannel
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_tickets.databinders.TicketFilterBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.type.ZPInputParam
import composable.ComposableLambdaImpl
import composable.ComposableLambdas
import content.ContentInvoker
import coroutines.Builders
import drag.OffsetAnimation
import dragging.HandleDragObserver
import geometry.Offset
import net.lormerio.DispatchingLambda
import handles.SelectionHandles
import kotlin.jvm.internal.Lambda
import kotlin.ranges.coerceAtLeast
import layout.Arrangements
import layout.BoxLayout
import layout.BoxScopeImpl
import layout.InsetsLocals
import layout.InsetsPaddingLambda
import layout.PaddingValues
import layout.RowBoxAlign
import layout.RowColumnMeasurePolicy
import layout.RowHelper
import layout.RowScopeInstance
import layout.VerticalArrangement
import layout.WindowInsets
import lazy.LazyLayoutState
import lazy.LazyMeasureScope
import lazy.LazySaveableStateHolder
import measure.Constraints
import modifierlocal.ModifierLocalKey
import navigation.BackStackEntry
import navigation.Destination
import navigationcompose.ComposeDestination
import navigationcompose.NavDestinationContent
import paging.HintHolder
import paging.ViewportHint
import params.ParamBinding
import platform.NoInspectorInfo
import platform.ProvidedLocals
import popup.PopupContentLambda
import app.ui.PopupLayout
import popup.PopupMeasurePolicy
import popup.PopupPositionCallback
import popup.PopupSemantics
import app.crypto.keys.BooleanState
import app.crypto.keys.Composer
import runtime.ComposerCompanion
import app.crypto.keys.ComposerImpl
import app.crypto.keys.ComposerUtils
import runtime.CompositionLocalMap
import runtime.EmptyValue
import app.crypto.keys.MutableState
import saveable.SaveableStateHolder
import scope.LaunchScope
import semantics.SemanticsModifiers
import app.ui.components.SemanticsPropertyLambda
import state.SaveableStateHolders
import textlambdas.TextClickHandler
import tokens.ShapeKeys
import tokens.TimeFieldSizes
import transition.AnimatedScope
import transition.KeyHashUpdater
import ui.Alignments
import ui.BiasAlignment
import ui.BoxAlignment
import ui.ComposedModifiers
import ui.Modifier
import combinator.ModifierCompanion
import ui.VerticalAlignment
import app.velocity.VelocityTracker
import velocity.VelocityTrackers

/**
 * A single Function2 whose behaviour is chosen by switchId; firstCapture and secondCapture hold
 * whatever that case needs, and each case casts them to its own types, so building an instance
 * with an id that does not match its captures throws ClassCastException on the first call.
 */
class ComposeSwitchLambda(
    @JvmField val switchId: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Dispatches on switchId and returns Unit, null or a case's own result, such as a measure
     * result or a resolved parameter. Each case casts first and second itself, so the caller must
     * pass the argument types that the id expects.
     */
    @Suppress("UNCHECKED_CAST")
    override // kotlin.jvm.functions.Function2
    fun invoke(first: Any?, second: Any?): Any? {
        // These shared values are read once, before the switch, even though only some cases use
        // each of them.
        val rowScope = RowScopeInstance.INSTANCE
        val centerVertically: VerticalAlignment = Alignments.centerVertically
        val topStart: BoxAlignment = Alignments.topStart
        // rememberedValue returns this sentinel when a slot has nothing stored yet, so every
        // remember step below compares against it to decide whether to build a new value.
        val empty: EmptyValue = ComposerCompanion.empty
        val modifierRoot = ModifierCompanion.INSTANCE

        // Each id runs a different captured body; the two captures are cast per case.
        return when (this.switchId) {
            // Feeds a pointer change into the captured velocity tracker and, when the drag source
            // has an event channel, sends the position to it as well.
            0 -> {
                val change = first as androidx.compose.ui.input.pointer.t
                val position = (second as Offset).packedValue
                VelocityTrackers.addPointerInputChange(firstCapture as VelocityTracker, change)
                // With no channel, the tracker is still updated but no event is sent; trySend does
                // not suspend, so a full or closed channel just drops the event.
                val events: EventChannel? = (secondCapture as DragSource).events
                if (events != null) {
                    events.trySend(PositionEvent(position))
                }
                Unit
            }
            1 -> {
                // The skip test looks only at the low two bits of the flags: 2 gives 2 and 6 gives
                // 2, so both can skip, while 1 or 3 always runs the body.
                val composer = first as Composer
                // Skip when nothing changed and the composer allows skipping.
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Hands the captured provided values and content to
                    // AndroidCompositionLocals_androidKt.a with zero flags.
                    AndroidCompositionLocals_androidKt.a((firstCapture as ProvidedLocals).values, secondCapture as ComposableLambdaImpl, composer, 0)
                }
                Unit
            }
            // Runs captured content inside the box scope held in secondCapture; case 3 builds this
            // id with the content first and the scope second.
            2 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (firstCapture as ComposableLambdaImpl).invoke(secondCapture as BoxScopeImpl, composer, 0)
                }
                Unit
            }
            // Measures a box: it wraps the measure scope and packed constraints in a BoxScopeImpl,
            // then subcomposes the content through a nested id 2 instance so the content runs
            // inside that scope.
            3 -> {
                val layoutMeasure = first as androidx.compose.ui.layout.f0_2
                val constraints = (second as Constraints).value
                val boxScopeImpl = BoxScopeImpl(layoutMeasure, constraints)
                val content = secondCapture as ComposableLambdaImpl
                // Capture order matters here, because case 2 reads the content from firstCapture
                // and the scope from secondCapture.
                val scopedContent = ComposeSwitchLambda(2, content, boxScopeImpl)
                val listSubcompose = layoutMeasure.l(Unit, ComposableLambdaImpl(-1945019079, scopedContent, true))
                (firstCapture as androidx.compose.ui.layout.K_2).a(layoutMeasure, listSubcompose, constraints)
            }
            // Adapts a lazy layout measure call by pairing the captured layout state with the
            // measure scope, then forwards to the captured measure function and casts its result.
            4 -> {
                val layoutMeasure = first as androidx.compose.ui.layout.f0_2
                val constraints = (second as Constraints).value
                val layoutState = firstCapture as LazyLayoutState
                val measureScope = LazyMeasureScope(layoutState, layoutMeasure)
                // The constraints were unpacked to their raw value above, so they are wrapped
                // again before being passed to the captured function.
                val wrappedConstraints = Constraints(constraints)
                (secondCapture as Function2<Any?, Any?, Any?>).invoke(measureScope, wrappedConstraints) as androidx.compose.ui.layout.L_2
            }
            // Remembers a saveable state holder for this composition and installs it into the
            // captured lazy holder before running the content.
            5 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val saveableHolder: SaveableStateHolder = SaveableStateHolders.rememberHolder(composer)
                    val stateHolder = firstCapture as LazySaveableStateHolder
                    // This assignment comes before the content call so that the content reads the
                    // holder from this pass rather than a stale one.
                    stateHolder.wrappedHolder.value = saveableHolder
                    (secondCapture as ComposableLambdaImpl).invoke(stateHolder, composer, 0)
                }
                Unit
            }
            // Turns a vertical drag delta into an animation of the captured Animatable, launched
            // in the captured scope; a delta of exactly zero launches nothing and leaves the
            // change untouched.
            6 -> {
                val change = first as androidx.compose.ui.input.pointer.t
                val delta = (second as Number).toFloat()
                val animatable = firstCapture as Animatable
                val launchScope = secondCapture as LaunchScope
                // A positive delta moves the target by half the delta: a current value of 10 with
                // a delta of 4 gives a target of 12.
                if (delta > 0.0f) {
                    val target = (delta * 0.5f + (animatable.currentValue() as Number).toFloat()).coerceAtLeast(0.0f)
                    Builders.launch(launchScope, null, null, OffsetAnimation(animatable, target, null, 0), 3)
                    change.a()
                } else if (delta < 0.0f) {
                    // A negative delta is applied in full and floored at zero: a current value of
                    // 10 with a delta of -15 gives -5, which becomes 0.
                    val target = ((animatable.currentValue() as Number).toFloat() + delta).coerceAtLeast(0.0f)
                    Builders.launch(launchScope, null, null, OffsetAnimation(animatable, target, null, 1), 3)
                    change.a()
                }
                Unit
            }
            7 -> {
                // Resolves an input parameter against the captured map and the given binding; a
                // null parameter returns null without calling the resolver, while a null binding
                // is passed through unchanged.
                val param = first as ZPInputParam?
                val paramBinding = second as ParamBinding?
                if (param != null) (firstCapture as ParamResolver).resolve(param, secondCapture as java.util.HashMap<Any?, Any?>, paramBinding) else null
            }
            // Navigation content for a back stack entry, called with fixed flags of 8.
            8 -> {
                val composer = first as Composer
                // This skip mask is 0xb (binary 1011): flags of 2 or 6 both reduce to 2 and can
                // skip, while 10 reduces to 10 and always runs.
                if (((second as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content: ComposableLambdaImpl = (firstCapture as NavDestinationContent).content
                    content.invoke(secondCapture as BackStackEntry, composer, 8)
                }
                Unit
            }
            // Runs the entry's destination content inside the captured animated scope.
            9 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = firstCapture as BackStackEntry
                    val destination: Destination = entry.destination
                    // The destination must be a ComposeDestination; any other destination type
                    // throws ClassCastException here.
                    val composeDestination = destination as ComposeDestination
                    composeDestination.content.invoke(secondCapture as AnimatedScope, entry, composer, 72)
                }
                Unit
            }
            // Routes a paging viewport hint to one of two holders according to the captured load
            // type.
            10 -> {
                val prependHint = first as HintHolder
                val appendHint = second as HintHolder
                // Only PREPEND selects the first holder; APPEND and every other load type, REFRESH
                // included, update the second holder.
                val loadType = LoadType.PREPEND
                val loadType2 = firstCapture as LoadType
                val viewportHint = secondCapture as ViewportHint?
                if (loadType2 == loadType) {
                    // The holder's value is set even when the hint is null, but a null hint is
                    // never emitted to the flow, so a null clears the value without notifying
                    // anyone; tryEmit does not suspend.
                    prependHint.value = viewportHint
                    if (viewportHint != null) {
                        prependHint.flow.tryEmit(viewportHint)
                    }
                } else {
                    appendHint.value = viewportHint
                    if (viewportHint != null) {
                        appendHint.flow.tryEmit(viewportHint)
                    }
                }
                Unit
            }
            // Emits the popup's layout node: semantics, a placement callback tied to the popup
            // layout, a layer that hides the popup until it can be positioned, and the remembered
            // content lambda built from the captured state.
            11 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val semanticsModifier: Modifier = SemanticsModifiers.semantics(modifierRoot, false, PopupSemantics.properties)
                    val composerImpl = composer as ComposerImpl
                    val popupLayout = firstCapture as PopupLayout
                    // The callback is rebuilt only when a different PopupLayout instance arrives
                    // or the slot is still empty; otherwise the one stored earlier is reused.
                    val layoutChanged = composerImpl.changedInstance(popupLayout)
                    var positionCallback = composerImpl.rememberedValue()
                    if (layoutChanged || positionCallback == empty) {
                        positionCallback = PopupPositionCallback(popupLayout, 1)
                        composerImpl.updateRememberedValue(positionCallback)
                    }
                    val modifierOnPlaced: Modifier = androidx.compose.ui.layout.t.n(semanticsModifier, positionCallback as Function1<Any?, Any?>)
                    val alpha: Float
                    // alpha is either 1 or 0, so the layer modifier is added only while
                    // canCalculatePosition is false; once it turns true, the plain placed modifier
                    // is used.
                    if (popupLayout.canCalculatePosition) {
                        alpha = 1.0f
                    } else {
                        alpha = 0.0f
                    }
                    // Hide the popup until its position can be calculated.
                    val layerModifier: Modifier = if (alpha != 1.0f)
                        androidx.compose.ui.graphics.a_2.b(modifierOnPlaced, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, true, 126971)
                    else modifierOnPlaced
                    val mutableState = secondCapture as MutableState
                    val popupContent: ComposableLambdaImpl = ComposableLambdas.rememberLambda(606497925, composerImpl, PopupContentLambda(mutableState, 2))
                    val measurePolicy = PopupMeasurePolicy.INSTANCE
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materializedModifier: Modifier = ComposedModifiers.materialize(composerImpl, layerModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    // Node emission pattern shared by several cases: open a reusable node, create
                    // it on first insertion or reuse the existing one otherwise, then set the
                    // measure policy, the composition locals, the key hash and the modifier, in
                    // that order.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, measurePolicy, androidx.compose.ui.node.k.g)
                    ComposerUtils.set(composerImpl, localMap, androidx.compose.ui.node.k.f)
                    val setKeyHash = androidx.compose.ui.node.k.j
                    // The key hash is written on insertion, or when the value read from the
                    // composer differs from the current compound key hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, materializedModifier, androidx.compose.ui.node.k.d)
                    // The popup content is run through ContentInvoker with this composer.
                    ContentInvoker.invokeContent(6, popupContent, composerImpl, true)
                }
                Unit
            }
            // Runs the captured content, then draws the start and end selection handles when the
            // selection state calls for them.
            12 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (firstCapture as ComposableLambdaImpl).invoke(composer, 0)
                    // From here on, the calls on this object are only named by their results: g(),
                    // d() and e().
                    val selectionState = secondCapture as androidx.compose.foundation.text.selection.d0_2
                    // Handles are drawn only when g() and d() are both true and e() returns a
                    // range whose two ends differ; a null range or one with equal ends takes the
                    // empty-group branch.
                    if (selectionState.g() && selectionState.d()) {
                        val range = selectionState.e()
                        if (if (range == null) false else range.a != range.b) {
                            val composerImpl = composer as ComposerImpl
                            // Group starts and ends must balance: the null branch opens two groups
                            // and the non-null branch opens three, one of which it closes inside
                            // the else, so the two ends below close the rest in both cases.
                            composerImpl.startReplaceableGroup(-882227523)
                            val selection = selectionState.e()
                            if (selection == null) {
                                composerImpl.startReplaceableGroup(-882188681)
                            } else {
                                composerImpl.startReplaceableGroup(-882188680)
                                composerImpl.startReplaceableGroup(1495564482)
                                // One handle for the selection start, one for its end.
                                val handleList = listOf(true, false)
                                // The list is always true then false, so the start handle is
                                // emitted before the end handle on every pass; changing this order
                                // or the number of remember calls per pass would shift the
                                // composer's remembered slots.
                                val size = handleList.size
                                for (i in 0 until size) {
                                    val isStartHandle: Boolean = handleList[i]
                                    // The drag observer and the position function are each
                                    // remembered per handle, and are rebuilt only when
                                    // isStartHandle changes or the slot is empty.
                                    val observerChanged = composerImpl.changed(isStartHandle)
                                    var observerValue = composerImpl.rememberedValue()
                                    if (observerChanged || observerValue == empty) {
                                        observerValue = androidx.compose.foundation.text.selection.b0_2(isStartHandle, selectionState)
                                        composerImpl.updateRememberedValue(observerValue)
                                    }
                                    val dragObserver = observerValue as HandleDragObserver
                                    val positionChanged = composerImpl.changed(isStartHandle)
                                    var positionValue = composerImpl.rememberedValue()
                                    if (positionChanged || positionValue == empty) {
                                        positionValue = if (isStartHandle)
                                            androidx.compose.foundation.text.selection.y_2(selectionState, 0)
                                        else androidx.compose.foundation.text.selection.y_2(selectionState, 1)
                                        composerImpl.updateRememberedValue(positionValue)
                                    }
                                    val function0 = positionValue as Function0<Any?>
                                    // The text direction comes from the selection's start side for
                                    // the start handle and from its end side for the end handle.
                                    val resolvedTextDirection: ResolvedTextDirection = if (isStartHandle) selection.a.a else selection.b.a
                                    val offsetProvider = androidx.compose.foundation.text.selection.B_2(function0)
                                    val observerInstanceChanged = composerImpl.changedInstance(dragObserver)
                                    var pointerBlock = composerImpl.rememberedValue()
                                    // The pointer block is keyed on the drag observer instance, so
                                    // a new observer also rebuilds the block passed to the pointer
                                    // input element.
                                    if (observerInstanceChanged || pointerBlock == empty) {
                                        pointerBlock = androidx.compose.foundation.text.selection.x_2(dragObserver, null)
                                        composerImpl.updateRememberedValue(pointerBlock)
                                    }
                                    val pointerInputElement = SuspendPointerInputElement(dragObserver, null, null, pointerBlock as Function2<Any?, Any?, Any?>, 6)
                                    SelectionHandles.selectionHandle(offsetProvider, isStartHandle, resolvedTextDirection, selection.c, 0L, pointerInputElement, composerImpl, 0)
                                }
                                composerImpl.endReplaceableGroup(false)
                            }
                            composerImpl.endReplaceableGroup(false)
                            composerImpl.endReplaceableGroup(false)
                        } else {
                            // Both fallback branches open and close the same empty group key, so
                            // the slot layout does not change shape between them.
                            val composerImpl = composer as ComposerImpl
                            composerImpl.startReplaceableGroup(-880741817)
                            composerImpl.endReplaceableGroup(false)
                        }
                    } else {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceableGroup(-880741817)
                        composerImpl.endReplaceableGroup(false)
                    }
                }
                Unit
            }
            // Emits a box node whose alignment depends on whether firstCapture is null, then runs
            // the content in secondCapture inside it.
            13 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier: Modifier = androidx.compose.foundation.layout.b_2.j(modifierRoot, androidx.compose.material3.l_2.g)
                    // A null firstCapture selects alignmentWithoutContent; any non-null function
                    // selects alignmentWithContent.
                    val alignment: BiasAlignment = if ((firstCapture as Function2<*, *, *>?) == null) Alignments.alignmentWithoutContent else Alignments.alignmentWithContent
                    val alignedModifier: Modifier = RowBoxAlign.INSTANCE.align(paddedModifier, alignment)
                    val measurePolicy: androidx.compose.ui.layout.K_2 = BoxLayout.measurePolicy(topStart, false)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materializedModifier: Modifier = ComposedModifiers.materialize(composer, alignedModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composer, measurePolicy, androidx.compose.ui.node.k.g)
                    ComposerUtils.set(composer, localMap, androidx.compose.ui.node.k.f)
                    val setKeyHash = androidx.compose.ui.node.k.j
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, materializedModifier, androidx.compose.ui.node.k.d)
                    (secondCapture as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    // Passing true closes the reusable node opened above.
                    composerImpl.endReplaceableGroup(true)
                }
                Unit
            }
            // Emits a row that is centred on both axes, padded by the captured PaddingValues, and
            // runs the captured row content inside it.
            14 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier: Modifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.a(modifierRoot, androidx.compose.material3.w_2.b, androidx.compose.material3.w_2.c),
                        firstCapture as PaddingValues
                    )
                    // The row centres its children horizontally and aligns them vertically to the
                    // centre.
                    val measurePolicy: RowColumnMeasurePolicy = RowHelper.measurePolicy(Arrangements.center, centerVertically, composer, 54)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materializedModifier: Modifier = ComposedModifiers.materialize(composer, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composer, measurePolicy, androidx.compose.ui.node.k.g)
                    ComposerUtils.set(composer, localMap, androidx.compose.ui.node.k.f)
                    val setKeyHash = androidx.compose.ui.node.k.j
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, materializedModifier, androidx.compose.ui.node.k.d)
                    (secondCapture as ComposableLambdaImpl).invoke(rowScope, composer, 6)
                    composerImpl.endReplaceableGroup(true)
                }
                Unit
            }
            // Shows the captured text with a semantics block built from that text and the captured
            // tag.
            15 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    val str = firstCapture as String
                    val textChanged = composerImpl.changed(str)
                    val tag = secondCapture as String
                    // The non-short-circuit or makes both changed calls run every time, so the
                    // composer sees the same sequence of calls on every pass; the block is rebuilt
                    // when either string differs from the last pass.
                    val anyChanged = textChanged or composerImpl.changed(tag)
                    var semanticsBlock = composerImpl.rememberedValue()
                    if (anyChanged || semanticsBlock == empty) {
                        val text = firstCapture as String
                        semanticsBlock = TextClickHandler(16, text, tag)
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    v4_2.b(str, SemanticsModifiers.semantics(modifierRoot, false, semanticsBlock as Function1<Any?, Any?>), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composerImpl, 0, 0, 131068)
                }
                Unit
            }
            // Reads two values from the captured picker state and passes them, with the captured
            // second object and a padded modifier, to a defaults object.
            16 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val defaults = androidx.compose.material3.f0_2.a
                    val pickerState = firstCapture as androidx.compose.material3.P0_2
                    val selected: Long? = pickerState.b()
                    val mode = pickerState.a()
                    val paddedModifier: Modifier = androidx.compose.foundation.layout.b_2.j(modifierRoot, androidx.compose.material3.O0_2.f)
                    defaults.a(selected, mode, secondCapture as androidx.compose.material3.j0_2, paddedModifier, composer, 27648)
                }
                Unit
            }
            // Forwards one field of the captured object and the captured content to v4_2.a.
            17 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    v4_2.a((firstCapture as h5_2).j, secondCapture as ComposableLambdaImpl, composer, 0)
                }
                Unit
            }
            // Emits a row that fills the width, is padded by the captured window insets, and
            // carries the insets semantics; the row content then runs inside it.
            18 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.a
                    val insetsKey: ModifierLocalKey = InsetsLocals.consumedInsets
                    val noInspectorInfo = NoInspectorInfo.INSTANCE
                    val windowInsets = firstCapture as WindowInsets
                    // The insets padding is applied through a composed modifier, so it is resolved
                    // per composition when the modifier is materialized below.
                    val rowModifier: Modifier = SemanticsModifiers.semantics(
                        androidx.compose.foundation.layout.c_2.a(
                            ComposedModifiers.composed(fillModifier, noInspectorInfo, InsetsPaddingLambda(windowInsets, 3)),
                            Float.NaN, androidx.compose.material3.Y1_2.a
                        ),
                        false, SemanticsBlocks.insetsSemantics
                    )
                    val topArrangement: VerticalArrangement = Arrangements.top
                    // Children are spaced by a fixed gap and aligned vertically to the centre.
                    val measurePolicy: RowColumnMeasurePolicy = RowHelper.measurePolicy(Arrangements.spacedBy(androidx.compose.material3.Y1_2.b), centerVertically, composer, 54)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materializedModifier: Modifier = ComposedModifiers.materialize(composer, rowModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composer, measurePolicy, androidx.compose.ui.node.k.g)
                    ComposerUtils.set(composer, localMap, androidx.compose.ui.node.k.f)
                    val setKeyHash = androidx.compose.ui.node.k.j
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, materializedModifier, androidx.compose.ui.node.k.d)
                    (secondCapture as ComposableLambdaImpl).invoke(rowScope, composer, 6)
                    composerImpl.endReplaceableGroup(true)
                }
                Unit
            }
            // Draws a box tagged "indicator" whose graphics layer is driven by the captured
            // boolean state and whose background uses the indicator shape from the theme.
            19 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierL: Modifier = androidx.compose.ui.layout.t.l(modifierRoot, "indicator")
                    val composerImpl = composer as ComposerImpl
                    val booleanState = firstCapture as BooleanState
                    val stateChanged = composerImpl.changed(booleanState)
                    var layerBlock = composerImpl.rememberedValue()
                    // The layer block is rebuilt only when a different BooleanState is passed or
                    // the slot is empty.
                    if (stateChanged || layerBlock == empty) {
                        layerBlock = DispatchingLambda(booleanState, 11)
                        composerImpl.updateRememberedValue(layerBlock)
                    }
                    BoxLayout.box(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.ui.graphics.a_2.a(modifierL, layerBlock as Function1<Any?, Any?>),
                            (secondCapture as androidx.compose.material3.P1_2).c, T2_2.a(ShapeKeys.indicatorShape, composerImpl)
                        ),
                        composerImpl, 0
                    )
                }
                Unit
            }
            // Calls the captured three-argument content with the scope in secondCapture.
            20 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scope is nullable, but the !! below throws NullPointerException when it
                    // is null, so callers must supply a value.
                    val e3Scope = secondCapture as E3_2?
                    (firstCapture as Function3<Any?, Any?, Any?, Any?>).invoke(e3Scope!!, composer, 0)
                }
                Unit
            }
            // Calls the captured content with the h4_2 scope and fixed flags of 6.
            21 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (firstCapture as Function3<Any?, Any?, Any?, Any?>).invoke(secondCapture as h4_2, composer, 6)
                }
                Unit
            }
            // Same shape as the previous case, but with the k4_2 scope.
            22 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (firstCapture as Function3<Any?, Any?, Any?, Any?>).invoke(secondCapture as k4_2, composer, 6)
                }
                Unit
            }
            // Emits a column holding two time fields with a separator between them: field index 0
            // shows the hour derived below, and field index 1 shows the value read from
            // pickerState.a.e.
            23 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column stacks its children from the top and aligns them to the start
                    // edge.
                    val measurePolicy: RowColumnMeasurePolicy = RowHelper.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materializedModifier: Modifier = ComposedModifiers.materialize(composer, modifierRoot)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composer, measurePolicy, androidx.compose.ui.node.k.g)
                    ComposerUtils.set(composer, localMap, androidx.compose.ui.node.k.f)
                    val setKeyHash = androidx.compose.ui.node.k.j
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, materializedModifier, androidx.compose.ui.node.k.d)
                    val fieldWidth = TimeFieldSizes.fieldWidth
                    val fieldHeight = TimeFieldSizes.fieldHeight
                    val hourModifier: Modifier = androidx.compose.foundation.layout.c_2.l(modifierRoot, fieldWidth, fieldHeight)
                    val pickerState = firstCapture as androidx.compose.material3.p_2
                    val timeState: Z4_2 = pickerState.a
                    // Hour shown in the field: 0-23 in 24-hour mode, otherwise 1-12.
                    val hour: Int
                    // Worked values: when the flag field a is true, a() of 13 shows 13; otherwise
                    // a() of 0 or 12 shows 12, a() of 15 with c() true shows 3, and a() of 9 with
                    // c() false shows 9.
                    if (timeState.a) {
                        hour = timeState.a() % 24
                    } else if (timeState.a() % 12 == 0) {
                        hour = 12
                    } else {
                        val currentState: Z4_2 = pickerState.a
                        hour = if (currentState.c()) currentState.a() - 12 else currentState.a()
                    }
                    val colors = secondCapture as B4_2
                    // The same modifier size, picker state and colors are used for both fields;
                    // only the shown value and the index, 0 or 1, differ.
                    X4_2.o(hourModifier, hour, pickerState, 0, colors, composer, 3078)
                    // The separator is sized by X4_2.e for width and the separator height for
                    // height.
                    X4_2.n(androidx.compose.foundation.layout.c_2.l(modifierRoot, X4_2.e, TimeFieldSizes.separatorHeight), composer, 6)
                    X4_2.o(androidx.compose.foundation.layout.c_2.l(modifierRoot, fieldWidth, fieldHeight), pickerState.a.e.f(), pickerState, 1, colors, composer, 3078)
                    composerImpl.endReplaceableGroup(true)
                }
                Unit
            }
            // Emits a box that reports its placement through a callback holding the captured
            // MutableState, then runs the captured content.
            24 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    var placedCallback = composerImpl.rememberedValue()
                    // The callback has no key, so it is built once on the first pass and kept
                    // afterwards; a different MutableState passed later is not picked up.
                    if (placedCallback == empty) {
                        val mutableState = firstCapture as MutableState
                        placedCallback = PlacementCallback(mutableState, 7)
                        composerImpl.updateRememberedValue(placedCallback)
                    }
                    val modifierM: Modifier = androidx.compose.ui.layout.t.m(modifierRoot, placedCallback as Function1<Any?, Any?>)
                    val measurePolicy: androidx.compose.ui.layout.K_2 = BoxLayout.measurePolicy(topStart, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materializedModifier: Modifier = ComposedModifiers.materialize(composerImpl, modifierM)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, measurePolicy, androidx.compose.ui.node.k.g)
                    ComposerUtils.set(composerImpl, localMap, androidx.compose.ui.node.k.f)
                    val setKeyHash = androidx.compose.ui.node.k.j
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, materializedModifier, androidx.compose.ui.node.k.d)
                    (secondCapture as ComposableLambdaImpl).invoke(composerImpl, 0)
                    composerImpl.endReplaceableGroup(true)
                }
                Unit
            }
            // Emits a box whose semantics are built from the captured string, then runs the
            // captured content inside it.
            25 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    val str2 = firstCapture as String
                    val textChanged = composerImpl.changed(str2)
                    var semanticsBlock = composerImpl.rememberedValue()
                    // The semantics block is rebuilt only when the string changes or the slot is
                    // empty.
                    if (textChanged || semanticsBlock == empty) {
                        semanticsBlock = SemanticsPropertyLambda(str2, 18)
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    val semanticsModifier: Modifier = SemanticsModifiers.semantics(modifierRoot, false, semanticsBlock as Function1<Any?, Any?>)
                    val measurePolicy: androidx.compose.ui.layout.K_2 = BoxLayout.measurePolicy(topStart, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materializedModifier: Modifier = ComposedModifiers.materialize(composerImpl, semanticsModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, measurePolicy, androidx.compose.ui.node.k.g)
                    ComposerUtils.set(composerImpl, localMap, androidx.compose.ui.node.k.f)
                    val setKeyHash = androidx.compose.ui.node.k.j
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, materializedModifier, androidx.compose.ui.node.k.d)
                    (secondCapture as ComposableLambdaImpl).invoke(composerImpl, 0)
                    composerImpl.endReplaceableGroup(true)
                }
                Unit
            }
            // Runs the captured content only while the captured object's state value is true,
            // inside a reusable group keyed by that flag.
            26 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val active = (firstCapture as androidx.compose.ui.layout.y_2).f.value as Boolean
                    val composerImpl = composer as ComposerImpl
                    // The group key is the boolean itself, so switching between true and false
                    // gives the content a different group.
                    composerImpl.startReusableGroup(active)
                    val activeChanged = composerImpl.changed(active)
                    composerImpl.startReplaceableGroup(-869707859)
                    if (active) {
                        (secondCapture as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    } else {
                        // When inactive, the content is not called and only the result of the
                        // changed check is passed to recordUsed.
                        composerImpl.recordUsed(activeChanged)
                    }
                    composerImpl.endReplaceableGroup(false)
                    composerImpl.endRestartGroup()
                }
                Unit
            }
            // Handles one loaded page of users: it wraps each user as pattern data keyed by the
            // user's id, updates the binder's list and its next index, notifies the caller, and
            // toggles load-more on the UI handler.
            28 -> {
                val usersList = first as List<ASAPUser>
                val enableLoadMore = second as Boolean
                val patternDataList = ArrayList<ZPlatformContentPatternData>()
                val usersBinder = firstCapture as com.zoho.desk.asap.asap_community.databinders.v_2
                // The binder's usersList is replaced by this page, while currentListData below
                // keeps growing across pages.
                usersBinder.usersList = usersList
                for (user in usersList) {
                    val id: String = user.id
                    patternDataList.add(ZPlatformContentPatternData(id, user))
                }
                val fromIdx = usersBinder.fromIdx
                // The start index grows by the page size: 20 plus 10 new users gives 30, and an
                // empty page leaves it unchanged while still running the callbacks below.
                usersBinder.fromIdx = patternDataList.size + fromIdx
                usersBinder.currentListData.addAll(patternDataList)
                usersBinder.onListLoaded()
                (secondCapture as Function1<Any?, Any?>).invoke(patternDataList)
                val uiHandler: ZPlatformOnListUIHandler? = usersBinder.uiHandler
                // Returns Unit when a UI handler is set and null when it is not, in which case
                // load-more is not updated.
                if (uiHandler != null) {
                    uiHandler.enableLoadMore(enableLoadMore)
                    Unit
                } else {
                    null
                }
            }
            else -> {
                // Id 27 and any other id not matched above land here: the accounts are appended to
                // the captured binder's list, then the captured dispatcher group is left.
                val accounts = first as ArrayList<Nothing>
                (firstCapture as TicketFilterBinder).accountsList.addAll(accounts)
                (secondCapture as ASAPDispatcherGroup).leave()
                // leave runs only after the accounts have been added, so anything waiting on the
                // group sees a list that already holds them.
                Unit
            }
        }
    }
}
