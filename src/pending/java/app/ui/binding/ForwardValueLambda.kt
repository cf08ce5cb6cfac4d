/*
 * Implements a two-argument suspend lambda taking a TypedValue and a continuation. invoke builds a
 * new instance holding that value and runs it once, with no suspension point, so each call
 * finishes synchronously.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.binding

import com.zoho.desk.platform.proto.type.TypedValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Writes each collected TypedValue into the owner's selectedIndexState.
class ForwardValueLambda(
    private val owner: FixedTabBinding,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Value handed to create; the cast in invokeSuspend fails if it is not a TypedValue.
     */
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ForwardValueLambda(owner, completion as Continuation<Any?>)
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TypedValue, p2 as Continuation<*>) as ForwardValueLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before the owner's state is touched.
        result.getOrThrow()
        owner.selectedIndexState.update(value as TypedValue)
        return Unit
    }
}
