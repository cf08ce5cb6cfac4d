/*
 * Bridges an OkHttp call to a suspended coroutine: a response or failure resumes the continuation
 * in callback, and invoking with kind 0 cancels the call in target.
 */
package app.imageloading

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy

class ResponseCallback(
    val kind: Int,
    val target: Any?,
    val callback: Any?
) : Callback, (Any?) -> Unit {
    override fun onResponse(call: Call, response: Response) {
        (callback as CancellableContinuation<Response>).resume(response)
    }

    /**
     * A failure after the call was cancelled is not passed on, so cancelling through invoke does
     * not resume the continuation with an exception.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) {
            (callback as CancellableContinuation<Response>).resumeWithException(e)
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> try {
                (target as Call).cancel()
            } catch (t: Throwable) {
                // Ignore.
            }
            else -> {
                // A nonzero kind instead passes callback and the argument, both cast to
                // CallableMemberDescriptor, to target.
                val descriptor = p1 as CallableMemberDescriptor
                (target as NonReportingOverrideStrategy).c(callback as CallableMemberDescriptor, descriptor)
            }
        }
    }
}
