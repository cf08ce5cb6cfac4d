/*
 * Limits how many callers run the IndexedAction at once by taking a permit from a PermitSemaphore,
 * and suspends the coroutine while none is free. The permit is given back in finally, so it is
 * returned whether the action completes or throws.
 */
package app.cache2

import concurrency.CoroutineSupport
import concurrency.InterruptibleBlock
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import locking.PermitSemaphore
import request.RequestOptions
import tasks.IndexedAction

class SuspendingLock(
    val source: CacheStore,
    val lockTarget: RequestOptions,
    val semaphore: PermitSemaphore
) {
    suspend fun acquire(): ActionCallbackLite {
        val q = this.semaphore
        var andDecrement: Int
        var permits: Int
        do {
            // Takes a permit by decrementing the shared counter and keeps the value it had before.
            // A value above maxPermits makes the loop decrement again.
            andDecrement = PermitSemaphore.permitsUpdater.getAndDecrement(q)
            permits = q.maxPermits
        } while (andDecrement > permits)
        // A previous value of 0 or less means every permit was taken. With maxPermits 1, the first
        // caller reads 1 and goes on, while the next reads 0 and waits.
        if (andDecrement <= 0) {
            // No free permit: queue up and suspend until one is released
            suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                val cont = CoroutineSupport.getOrCreateCancellableContinuation(uCont.intercepted())
                try {
                    // When enqueue fails, the loop decrements again until it either gets a
                    // positive value and resumes at once, or manages to enqueue.
                    if (!q.enqueue(cont)) {
                        while (true) {
                            val remaining = PermitSemaphore.permitsUpdater.getAndDecrement(q)
                            if (remaining <= permits) {
                                if (remaining > 0) {
                                    cont.resume(Unit, q.onCancellationRelease)
                                    break
                                }
                                if (q.enqueue(cont)) {
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // If queuing throws, the continuation's claim is released before the error
                    // moves on.
                    cont.releaseClaimed()
                    throw e
                }
                // Returns the suspended marker or the immediate result, so the caller either
                // suspends here or goes straight on.
                cont.getResult()
            }
        }
        try {
            return CoroutineSupport.withContext(
                EmptyCoroutineContext,
                InterruptibleBlock(IndexedAction(this, 4), null)
            ) as ActionCallbackLite
        } finally {
            // Runs after the action finishes or throws, so a failing action still returns its
            // permit.
            q.release()
        }
    }
}
