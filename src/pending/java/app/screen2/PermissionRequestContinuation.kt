/*
 * Stores each resumed result and re-enters the permission request on the same host, passing itself
 * so that call can read the stored result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for the [NotificationPermissionRequesterImpl.requestNotificationPermission] suspend function.
 */
class PermissionRequestContinuation(
    val host: NotificationPermissionRequesterImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    // Stored unboxed, so the initial value is null
    var `$result`: Result<Any?> = Result.success(null)

    var `label`: Int = 0

    public override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.`$result` = `result`
        // OR with Int.MIN_VALUE sets the sign bit and keeps the lower bits of label unchanged.
        this.`label` = this.`label` or Int.MIN_VALUE
        return this.host.requestNotificationPermission(this)
    }
}
