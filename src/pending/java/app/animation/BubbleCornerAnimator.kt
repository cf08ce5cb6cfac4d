/*
 * Listens to a ValueAnimator's frames and, in mode 0, the only mode this code handles, passes a
 * value built from the stored amount and the animated fraction to N0 on the side sheet's L,
 * together with the stored margin params, then asks the view to lay out again.
 */
package app.animation

import android.animation.ValueAnimator
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import com.google.android.material.sidesheet.SideSheetBehavior
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.util.ZDColorUtil.BubbleType
import i4.a_2

/**
 * Animation update listener with two modes: mode 0 shrinks a side sheet's
 * coplanar sibling margin towards zero, mode 1 redraws a chat bubble
 * background with the animated corner radius.
 */
class BubbleCornerAnimator private constructor(
    private val mode: Int,
    private val view: View,
    private val color: Int,
    private val subject: Any,
    private val extra: Any
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixes the mode at 0 and stores amount in the color field, the side sheet in subject and the
     * layout params in extra.
     */
    constructor(sideSheet: SideSheetBehavior<*>, layoutParams: MarginLayoutParams, amount: Int, view: View) : this(
        0,
        view,
        amount,
        sideSheet,
        layoutParams
    )

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // A mode other than 0 makes each frame do nothing.
        when (mode) {
            0 -> {
                val sideSheet = subject as SideSheetBehavior<*>
                val layoutParams = extra as MarginLayoutParams
                val behavior = sideSheet.L
                val f = animator.animatedFraction
                // Takes the constructor amount, the current fraction (0 to 1) and 0 as its three
                // arguments.
                val amount = a_2.c(color, f, 0)
                behavior.N0(layoutParams, amount)
                // Requested on every frame, after the params have gone to N0.
                view.requestLayout()
            }

        }
    }
}
