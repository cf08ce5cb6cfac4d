package com.zoho.desk.platform.sdk.ui.classic

import android.animation.Animator
import android.animation.AnimatorInflater
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment

/**
 * Loads the screen's transition animator. An animated screen that enters restores its view model
 * state when the animation ends; when there is no animator to run, the animation counts as skipped
 * and the state is restored at once.
 */
fun createScreenAnimator(fragment: BaseScreenFragment, enter: Boolean, nextAnim: Int): Animator? {
    val animator = if (nextAnim != 0) AnimatorInflater.loadAnimator(fragment.requireContext(), nextAnim) else null
    if (enter && fragment.isAnimated) {
        if (animator != null) {
            animator.addListener(DeferredAnimationListener(fragment, true))
        } else {
            fragment.isAnimationSkipped = true
            ViewModelRestoreJob(fragment).restore()
        }
    }
    return animator
}
