package com.zoho.desk.platform.sdk.ui.classic

import com.zoho.desk.platform.sdk.ui.util.launchInMainScope
import android.animation.Animator
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment

/**
 * Animation listener that restores the view model state once the animation ends,
 * if the animation was started and [restoreOnEnd] is set.
 */
internal class DeferredAnimationListener(
    private val fragment: BaseScreenFragment,
    private val restoreOnEnd: Boolean,
) : Animator.AnimatorListener {

    /**
     * Stops an end callback that had no matching start from triggering a restore.
     */
    private var started = false

    /**
     * Animator also calls onAnimationEnd after a cancel, so a started but cancelled animation
     * still restores.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (restoreOnEnd && started) {
            // Restore is launched in a coroutine rather than run inline in the callback.
            launchInMainScope { ViewModelRestoreJob(fragment).restore() }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        started = true
    }
}
