package app.imageloading

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.crypto.keys.ArgumentCheckUtil
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Observer that resumes the waiting coroutine when the owner is started or destroyed.
 */
internal class LifecycleResumer(
    private val continuation: CancellableContinuation<Unit>
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        ArgumentCheckUtil.checkOwner(owner)
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Resumes the continuation if it was not already resumed at start, so the wait never outlasts
     * the owner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
