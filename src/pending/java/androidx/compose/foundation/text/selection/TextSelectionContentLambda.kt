/*
 * Builds a composable function object whose branch is chosen by h. Three branches forward their
 * stored arguments to other composable functions, and the final branch wraps content in a
 * direction-dependent motion. In that branch, a list of motion specs and the flag i are folded
 * into a stored MotionTarget from the fade, scale, slide and rotate effects of each spec's forward
 * or reverse steps. An effect keyed on the list and flag runs MotionAnimationJob. The target then
 * feeds a layer block and a measure block that are chained onto an empty modifier, and the
 * ContentLambda in k_2 is invoked with the resulting modifier.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.material3.B4_2
import androidx.compose.material3.X4_2
import androidx.compose.ui.text.style.ResolvedTextDirection
import content.ContentLambda
import drawing.HandleDrawing
import handles.HandleComposables
import layers.LayerBlock
import locals.CompositionKeys
import measure.MeasureBlock
import metrics.DisplayDensity
import modifier.UiModifier
import modifier.UiModifierRoot
import motion.DirectionFlagInitializer
import motion.FadeEffect
import motion.MotionAnimationJob
import motion.MotionSpec
import motion.MotionStep
import motion.MotionTarget
import motion.MotionValues
import motion.NoneEffect
import motion.RotateEffect
import motion.ScaleEffect
import motion.SlideEffect
import motion.StartFlagInitializer
import app.crypto.keys.ComposerEmpty2
import app.crypto.keys.ComposerUtils
import runtime.EffectLauncher
import runtime.StateHolder
import runtime.UiComposer
import runtime.UiComposerImpl
import saveable.SaveableStates
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

class f_2 : Lambda<Unit>, Function2<UiComposer, Int, Unit> {
    /**
     * Selects the branch: 0 draws handle content, 1 draws a selection handle, 2 calls the
     * material3 function, and any other value runs the motion wrapper.
     */
    @JvmField
    val h: Int
    /**
     * Holds the first argument of the chosen branch; in the motion branch it is the ContentLambda
     * that receives the built modifier.
     */
    @JvmField
    val k_2: Any?
    @JvmField
    val l: Any?
    @JvmField
    val i: Boolean
    /**
     * Holds the changed-flags value. Branches 0 to 2 pass it on with its lowest bit set, and the
     * motion branch shifts and masks it before calling the content.
     */
    @JvmField
    val j: Int

    /**
     * o1 goes to k_2, o2 to l, z to i and i1 to j, while the last argument i2 is the branch
     * selector.
     */
    constructor(o1: Any?, o2: Any?, z: Boolean, i1: Int, i2: Int) : super(2) {
        this.h = i2
        this.k_2 = o1
        this.l = o2
        this.i = z
        this.j = i1
    }

    /**
     * Fixes the selection-handle branch, storing the direction in k_2 and the state in l.
     */
    constructor(z: Boolean, direction: ResolvedTextDirection?, state: q0_2?, i1: Int) : super(2) {
        this.h = 1
        this.i = z
        this.k_2 = direction
        this.l = state
        this.j = i1
    }


    override fun invoke(composer: UiComposer, i1: Int): Unit {

        val kind = this.h
        val changedFlags = this.j
        val second = this.l
        val flag = this.i
        val first = this.k_2
        when (kind) {
            0 -> {
                // The stored flags are ORed with 1 before updateFlags; for example, 6 becomes 7.
                var i = ComposerUtils.updateFlags(changedFlags or 1)
                HandleDrawing.drawHandleContent(
                    first as UiModifier?,
                    second as Function0<Unit>?,
                    flag,
                    composer,
                    i
                )
            }

            1 -> {
                var i = ComposerUtils.updateFlags(changedFlags or 1)
                HandleComposables.selectionHandle(
                    flag,
                    first as ResolvedTextDirection?,
                    second as q0_2?,
                    composer,
                    i
                )
            }

            2 -> {
                var i = ComposerUtils.updateFlags(changedFlags or 1)
                X4_2.b(
                    first as androidx.compose.material3.p_2?,
                    second as B4_2?,
                    flag,
                    composer,
                    i
                )
            }

            else -> {
                // The group is skipped, and the content never called, only when the incoming flags
                // masked with 0xb equal 2 and the composer reports skipping. For example, 6 masks
                // to 2 and may skip, while 3 masks to 3 and always composes.
                if ((i1 and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    // Starts empty, so an empty list leaves the content with no motion modifiers.
                    var modifier = UiModifierRoot.empty
                    val list = second as List<*>
                    val composerImpl = composer as UiComposerImpl
                    composerImpl.startGroup(1117812600)
                    // An empty list closes the group at once, so no state is remembered and no
                    // effect is launched.
                    if (list.isEmpty()) {
                        composerImpl.endGroup(false)
                    } else {
                        // Saveable state for the start flag, produced by StartFlagInitializer when
                        // no saved value exists.
                        val isStartState = SaveableStates.rememberSaved(
                            arrayOf<Any>(),
                            null,
                            null,
                            StartFlagInitializer.instance,
                            composerImpl,
                            3080,
                            6
                        ) as StateHolder

                        val typeParams1 = arrayOf<Any>()
                        val flagChanged = composerImpl.hasChanged(flag)
                        // Comparing the stored value with ComposerEmpty2.empty tells whether
                        // anything has been stored at this position yet.
                        var initializer = composerImpl.getStoredValue()
                        val empty = ComposerEmpty2.empty
                        // The initializer is recreated whenever the flag changes.
                        if (flagChanged || initializer === empty) {
                            initializer = DirectionFlagInitializer(1, flag)
                            composerImpl.storeValue(initializer)
                        }
                        // Saveable direction state, seeded from the initializer that captures the
                        // current flag.
                        val isStartDirectionState = SaveableStates.rememberSaved(
                            typeParams1,
                            null,
                            null,
                            initializer as Function0<*>,
                            composerImpl,
                            8,
                            6
                        ) as StateHolder

                        // The motion target is computed only when nothing has been stored at this
                        // position yet; otherwise the stored target is reused as it is.
                        var managementState = composerImpl.getStoredValue()

                        if (managementState === empty) {
                            var values: MotionValues
                            // When the saved start flag is true and the saved direction equals
                            // flag, the values stay at their defaults; otherwise the steps are
                            // folded in.
                            if ((isStartState.value as Boolean) && (isStartDirectionState.value as Boolean) == flag) {
                                values = MotionValues()
                            } else {
                                values = MotionValues()
                                // Fold the effects of every step into the accumulated values.
                                for (textSelectionHandleInfo in list) {
                                    // Entries that are not MotionSpec are skipped, and flag picks
                                    // forward steps when true and reverse steps when false.
                                    if (textSelectionHandleInfo is MotionSpec) {
                                        for (gesture in (if (flag) textSelectionHandleInfo.forwardSteps else textSelectionHandleInfo.reverseSteps)) {
                                            val gestureType = (gesture as MotionStep).effect
                                            // Each recognised effect replaces values with a
                                            // MotionValues.copy of the previous values carrying
                                            // that effect's numbers and a fixed mask value.
                                            if (gestureType is FadeEffect) {
                                                values = MotionValues.copy(
                                                    values,
                                                    gestureType.value,
                                                    0.0f,
                                                    0.0f,
                                                    0.0f,
                                                    0.0f,
                                                    0.0f,
                                                    254
                                                )
                                            } else if (gestureType is ScaleEffect) {
                                                values = MotionValues.copy(
                                                    values,
                                                    0.0f,
                                                    gestureType.x,
                                                    gestureType.y,
                                                    0.0f,
                                                    0.0f,
                                                    0.0f,
                                                    249
                                                )
                                            } else if (gestureType is SlideEffect) {
                                                values = MotionValues.copy(
                                                    values,
                                                    0.0f,
                                                    0.0f,
                                                    0.0f,
                                                    gestureType.x,
                                                    gestureType.y,
                                                    0.0f,
                                                    231
                                                )
                                            } else if (gestureType is RotateEffect) {
                                                values = MotionValues.copy(
                                                    values,
                                                    0.0f,
                                                    0.0f,
                                                    0.0f,
                                                    0.0f,
                                                    0.0f,
                                                    gestureType.value,
                                                    223
                                                )
                                            } else if (gestureType !is NoneEffect) {
                                                // A NoneEffect leaves values unchanged; any other
                                                // unknown effect type throws
                                                // NoWhenBranchMatchedException.
                                                throw NoWhenBranchMatchedException()
                                            }
                                        }
                                    }
                                }
                            }
                            // Copies all eight fields, including the pivot values, which the fold
                            // never passes to copy.
                            val target = MotionTarget(
                                values.fade,
                                values.scaleX,
                                values.scaleY,
                                values.slideX,
                                values.slideY,
                                values.rotation,
                                values.pivotX,
                                values.pivotY
                            )
                            // Storing the target lets later compositions at this position read it
                            // back instead of folding the steps again.
                            composerImpl.storeValue(target)
                            managementState = target
                        }
                        val anchors = managementState as MotionTarget
                        // The density comes from the composition local and is used only by the
                        // measure block.
                        val density = composerImpl.readLocal(
                            CompositionKeys.density
                        ) as DisplayDensity?
                        EffectLauncher.launch(
                            list,
                            flag,
                            MotionAnimationJob(
                                isStartState,
                                isStartDirectionState,
                                flag,
                                list,
                                anchors,
                                null
                            ),
                            composerImpl
                        )

                        // The layer block reads the anchors, and the measure block reads the
                        // anchors, the density and the start state. The two modifiers built on the
                        // empty base are joined with then.
                        modifier = com.google.common.reflect.a_2.z(
                            androidx.compose.ui.graphics.a_2.a(modifier, LayerBlock(anchors, 8))
                        ).then(
                            androidx.compose.ui.layout.t.k(
                                modifier,
                                MeasureBlock(anchors, density, isStartState, 5)
                            )
                        )

                        // Closes the group opened with startGroup, matching the early close used
                        // for an empty list.
                        composerImpl.endGroup(false)
                    }
                    // The stored flags are shifted right by 3 and masked with 0x70; for example,
                    // 0x380 gives 0x70 and 0x8 gives 0.
                    var i = changedFlags shr 3
                    i = i and 0x70

                    (first as ContentLambda).invoke(
                        modifier, composerImpl,
                        i
                    )
                }
            }
        }
    }
}
