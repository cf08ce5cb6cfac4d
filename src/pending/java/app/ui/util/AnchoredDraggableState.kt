/*
 * Tracks a draggable offset between anchors. Drag deltas are clamped to the anchor range and
 * written to an offset state, and a release picks a target anchor from the offset, the velocity
 * and a positional threshold. Snap operations run under a mutex and then settle the current value
 * on any anchor within 0.5 of the offset. All state lives in twelve untyped fields, and each
 * method casts them to concrete types, so they must hold those types before use.
 */
package app.ui.util

import androidx.compose.foundation.MutatePriority
import app.coroutines.CoroutineScopes
import app.drag.Priority2
import app.manager.AppUtils
import app.screen2.AnchorCallbacks
import app.screen2.AnchorMap
import app.screen2.DragMutex
import app.screen2.FloatAnimateSuspend
import app.screen2.MutateAction
import app.screen2.OffsetLambda
import app.screen2.ScreenLaunchSuspend
import app.screen2.StateLazyProvider
import app.screen2.StateSyncCoroutine
import app.crypto.keys.MutableState2
import androidx.compose.runtime.MutableFloatState
import app.ui.binding.PaddingSource
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue

class AnchoredDraggableState : PaddingSource {
    /**
     * Roles, as the methods below read them: thirdEdge holds the anchor map, fourthSize the float
     * offset, secondSize the settled value, secondEdge a value cleared after snapTo, fourthShape
     * the drag mutex, firstShape the positional threshold lambda and secondShape the velocity
     * threshold provider.
     */
    @JvmField var firstShape: Any? = null
    @JvmField var secondShape: Any? = null
    @JvmField var thirdShape: Any? = null
    @JvmField var fourthShape: Any? = null
    @JvmField var firstSize: Any? = null
    @JvmField var secondSize: Any? = null
    @JvmField var thirdSize: Any? = null
    @JvmField var fourthSize: Any? = null
    @JvmField var firstEdge: Any? = null
    @JvmField var secondEdge: Any? = null
    @JvmField var thirdEdge: Any? = null
    @JvmField var fourthEdge: Any? = null

    constructor() {
        firstShape = Anchors()
        secondShape = Anchors()
        thirdShape = Anchors()
        fourthShape = Anchors()
        firstSize = Animatable(0.0f)
        secondSize = Animatable(0.0f)
        thirdSize = Animatable(0.0f)
        fourthSize = Animatable(0.0f)
        firstEdge = CompatUtils(0)
        secondEdge = CompatUtils(0)
        thirdEdge = CompatUtils(0)
        fourthEdge = CompatUtils(0)
    }

    /**
     * Leaves all twelve fields null, so they must be assigned before any getter or method below
     * runs, because each one casts its field to a non-null type.
     */
    constructor(flag: Int)

    /**
     * The edge getters read fields whose names do not match their side: left reads fourthEdge, top
     * fourthSize, right secondEdge, bottom fourthShape and center secondSize.
     */
    override fun getLeftAnimatable(): ParamValue {
        return fourthEdge as StateValue
    }

    override fun getTopAnimatable(): ParamValue {
        return fourthSize as StateValue
    }

    override fun getRightAnimatable(): ParamValue {
        return secondEdge as StateValue
    }

    override fun getBottomAnimatable(): ParamValue {
        return fourthShape as StateValue
    }

    override fun getCenterAnimatable(): ParamValue {
        return secondSize as StateValue
    }

    /**
     * Picks the anchor a release should settle on. If currentValue's position equals offset or is
     * NaN, currentValue is returned unchanged. Otherwise the search looks toward the side the
     * offset moved, and a closestAnchorInDirection call that finds nothing throws through !!.
     */
    fun findNearestAnchor(
        offset: Float,
        velocity: Float,
        currentValue: Any?
    ): Any? {
        var result: Any? = currentValue
        val anchors = (thirdEdge as MutableState2).value as AnchorMap
        val currentPosition = anchors.positionOf(result)
        val velocityThreshold = ((secondShape as StateLazyProvider).invoke() as Number).toFloat()
        if (currentPosition != offset && !currentPosition.isNaN()) {
            val positionalThreshold = firstShape as OffsetLambda
            val next: Any
            if (currentPosition < offset) {
                // A fling at or above the velocity threshold goes straight to the next anchor in
                // the drag direction, whatever the distance.
                if (velocity >= velocityThreshold) {
                    return anchors.closestAnchorInDirection(offset, true)!!
                }
                next = anchors.closestAnchorInDirection(offset, true)!!
                val distance = Math.abs(anchors.positionOf(next) - currentPosition)
                // Example: current anchor at 0, next at 100, and a threshold lambda that returns
                // 50 for distance 100. Offset 40 is below 50, so the current value stays, while
                // offset 60 moves to the anchor at 100.
                if (offset < Math.abs(
                        Math.abs((positionalThreshold.invoke(distance) as Number).toFloat()) + currentPosition
                    )
                ) {
                    return result
                }
            } else {
                if (velocity <= -velocityThreshold) {
                    return anchors.closestAnchorInDirection(offset, false)!!
                }
                next = anchors.closestAnchorInDirection(offset, false)!!
                val distance = Math.abs(currentPosition - anchors.positionOf(next))
                val abs = Math.abs(
                    currentPosition - Math.abs((positionalThreshold.invoke(distance) as Number).toFloat())
                )
                // Example: current anchor at 100, next at 0 and threshold 50 give abs 50. Offset
                // 60 is above 50 and keeps the current value, while offset 40 moves to 0. For a
                // negative offset its magnitude is compared instead and must stay below abs.
                if (if (offset < 0.0f) Math.abs(offset) < abs else offset > abs) {
                    return result
                }
            }
            result = next
        }
        return result
    }

    /**
     * Runs ScreenLaunchSuspend through MutateAction, using the given priority and the mutex in
     * fourthShape. The finally block settles even if the action is cancelled or throws: an offset
     * of 99.7 next to an anchor at 100 is within 0.5, so CONFIRM runs and secondSize becomes that
     * anchor.
     */
    suspend fun snapToValue(
        mutatePriority: MutatePriority,
        priority2: Priority2
    ) {
        try {
            val mutex = fourthShape as DragMutex
            CoroutineScopes.withScope(
                MutateAction(mutatePriority, mutex, ScreenLaunchSuspend(priority2, this, null), null)
            )
        } finally {
            // Settle on the closest anchor when the offset is close enough to it
            val anchors = (thirdEdge as MutableState2).value as AnchorMap
            val offsetState = fourthSize as MutableFloatState
            val closest = anchors.closestAnchor(offsetState.floatValue)
            if (closest != null &&
                Math.abs(offsetState.floatValue - ((thirdEdge as MutableState2).value as AnchorMap).positionOf(closest)) <= 0.5f
            ) {
                AnchorCallbacks.CONFIRM.invoke(closest)
                (secondSize as MutableState2).value = closest
            }
        }
    }

    /**
     * An anchor missing from the current map is stored as the settled value at once, with no
     * movement. Otherwise StateSyncCoroutine runs under the mutex, and the finally block clears
     * secondEdge before settling the same way snapToValue does.
     */
    suspend fun snapTo(
        anchor: Any?,
        priority: MutatePriority,
        dismiss: FloatAnimateSuspend
    ) {
        val anchorPositions = ((thirdEdge as MutableState2).value as AnchorMap).anchorPositions as Map<Any?, Float>
        if (anchorPositions.containsKey(anchor)) {
            try {
                val mutex = fourthShape as DragMutex
                CoroutineScopes.withScope(
                    MutateAction(priority, mutex, StateSyncCoroutine(this, anchor, dismiss, null), null)
                )
            } finally {
                (secondEdge as MutableState2).value = null
                // Settle on the closest anchor when the offset is close enough to it
                val anchorsState = thirdEdge as MutableState2
                val anchors = anchorsState.value as AnchorMap
                val offsetState = fourthSize as MutableFloatState
                val closest = anchors.closestAnchor(offsetState.floatValue)
                if (closest != null &&
                    Math.abs(offsetState.floatValue - (anchorsState.value as AnchorMap).positionOf(closest)) <= 0.5f
                ) {
                    AnchorCallbacks.CONFIRM.invoke(closest)
                    (secondSize as MutableState2).value = closest
                }
            }
        } else {
            (secondSize as MutableState2).value = anchor
        }
    }

    /**
     * Returns the part of the delta actually applied after clamping, and treats a NaN offset as 0.
     * Example: offset 90, anchors spanning 0 to 100 and delta 20 store 100 and return 10.
     */
    fun applyDelta(f: Float): Float {
        val v = calculateNewOffset(f)
        val v2 = fourthSize as MutableFloatState
        val f2 = if (v2.floatValue.isNaN()) 0.0f else v2.floatValue
        v2.floatValue = v
        return v - f2
    }

    /**
     * With no anchors both bounds are NaN, and Kotlin's coerceIn then returns the sum unclamped.
     */
    fun calculateNewOffset(delta: Float): Float {
        val offsetState = fourthSize as MutableFloatState
        val newOffset = (if (offsetState.floatValue.isNaN()) 0.0f else offsetState.floatValue) + delta
        val anchorsState = thirdEdge as MutableState2
        val minimum = ((anchorsState.value as AnchorMap).anchorPositions as Map<Any?, Float>).values.minOrNull()
        val lower = minimum ?: Float.NaN
        val maximum = ((anchorsState.value as AnchorMap).anchorPositions as Map<Any?, Float>).values.maxOrNull()
        return newOffset.coerceIn(lower, maximum ?: Float.NaN)
    }

    /**
     * Copies the field references into a new State, not the objects they point to. Each cast
     * throws ClassCastException if its field holds another type.
     */
    fun toState(): State {
        val state = State(0)
        state.firstShape = firstShape as AppUtils
        state.secondShape = secondShape as AppUtils
        state.thirdShape = thirdShape as AppUtils
        state.fourthShape = fourthShape as AppUtils
        state.firstSize = firstSize as SizeSpec
        state.secondSize = secondSize as SizeSpec
        state.thirdSize = thirdSize as SizeSpec
        state.fourthSize = fourthSize as SizeSpec
        state.firstEdge = firstEdge as CompatUtils
        state.secondEdge = secondEdge as CompatUtils
        state.thirdEdge = thirdEdge as CompatUtils
        state.fourthEdge = fourthEdge as CompatUtils
        return state
    }

    /**
     * Replaces only the four size fields with new Animatable objects; the shapes and edges,
     * including the anchor map and the mutex, are kept.
     */
    fun reset(initialValue: Float) {
        firstSize = Animatable(initialValue)
        secondSize = Animatable(initialValue)
        thirdSize = Animatable(initialValue)
        fourthSize = Animatable(initialValue)
    }

    companion object {

        @JvmStatic
        fun checkKind(kind: AppUtils?) {
            if (kind !is Anchors) {
                if (kind is Holder) return
            }
        }
    }
}
