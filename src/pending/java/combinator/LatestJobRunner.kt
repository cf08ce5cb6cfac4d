package combinator

import M8.CoroutineScope
import M8.K_2
import java.util.concurrent.atomic.AtomicReference

/**
 * Stores a new session in [slot], waits on the job of the session it replaced,
 * runs [action] with the new session's value and finally clears [slot] if it still holds this session.
 */
suspend fun CoroutineScope.runLatest(
    block: (CoroutineScope) -> Any?,
    slot: AtomicReference<ChipListBinder?>,
    action: suspend (Any?) -> Any?
): Any? {
    var job = K_2.j(this.coroutineContext)
    var value = block(this)
    val current = ChipListBinder(job, value)
    // The atomic swap means each replaced session is handed to exactly one caller.
    var previous = slot.getAndSet(current)
    if (previous != null) K_2.g(previous.job)
    try {
        return action(current.value)
    } finally {
        // Clears the slot only if it still holds this session, so a newer session stays in place.
        while (!slot.compareAndSet(current, null) && slot.get() === current) {
        }
    }
}
