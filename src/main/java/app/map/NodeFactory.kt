package app.map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The map's camera state (used by AnimateCameraCallback and MapChangeGuard, the
 * camera-animation callbacks): the map it moves once the map is there, and an
 * animation that waits for the map when it is not there yet. A new map while an animation runs is
 * refused; the map leaving stops the animation.
 */
class NodeFactory {

    private val lock = Any()

    /** The callback to run when the map changes (an animation waiting for it, or guarding it). */
    private var onMapChanged: CameraAnimationTarget? = null

    /** The map the camera moves; set when it is ready, null when it leaves. */
    var map: GoogleMap? = null
        set(value) {
            synchronized(lock) {
                if (field == null && value == null) return
                if (field != null && value != null) throw IllegalStateException("NodeFactory may only be associated with one GoogleMap at a time")
                field = value
                val callback = onMapChanged
                onMapChanged = null
                callback?.onMapAvailable(value)
            }
        }

    /** Moves the camera by [update] over [durationMs] (the map's own duration when Int.MAX_VALUE); returns when it ends. */
    suspend fun animate(update: CameraUpdate, durationMs: Int) {
        suspendCancellableCoroutine<Unit> { continuation ->
            synchronized(lock) {
                val current = map
                if (current == null) {
                    val awaitMap = AnimateCameraCallback(continuation, this, update, durationMs)
                    doOnMapChangedLocked(awaitMap)
                    continuation.invokeOnCancellation { synchronized(lock) { if (onMapChanged === awaitMap) onMapChanged = null } }
                } else {
                    animateCamera(this, current, update, durationMs, continuation)
                }
            }
        }
    }

    private fun doOnMapChangedLocked(callback: CameraAnimationTarget) {
        onMapChanged?.onCancel()
        onMapChanged = callback
    }

    companion object {
        /** Starts the map's camera animation; its end resumes [continuation], its cancellation fails it. */
        @JvmStatic
        fun animateCamera(owner: NodeFactory, map: GoogleMap, update: CameraUpdate, durationMs: Int, continuation: CancellableContinuation<Unit>) {
            val callback = object : GoogleMap.CancelableCallback {
                override fun onCancel() = continuation.resumeWithException(CancellationException("Animation cancelled"))
                override fun onFinish() = continuation.resume(Unit)
            }
            if (durationMs == Int.MAX_VALUE) map.animateCamera(update, callback) else map.animateCamera(update, durationMs, callback)
            owner.doOnMapChangedLocked(MapChangeGuard(map))
        }
    }
}
