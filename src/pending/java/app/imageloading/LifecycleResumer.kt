package app.imageloading

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.crypto.keys.ArgumentCheckUtil
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Observer that resumes the waiting coroutine only when the owner is destroyed.
 */
internal class LifecycleResumer(
    private val continuation: CancellableContinuation<Unit>
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        ArgumentCheckUtil.checkOwner(owner)
    }

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * This is the only callback that resumes the continuation, so the wait lasts until the owner
     * is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        continuation.resume(Unit)
    }
}
