/*
 * Continuation frame for AnimationEffect.runEffect: it saves the result it is resumed with, flags
 * the label, and re-enters runEffect with itself so work goes on from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen2

import app.screen.scaffold.AnimationEffect
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspend function that it is being resumed.
        label = label or Int.MIN_VALUE
        return AnimationEffect.runEffect(null, null, this)
    }
}
