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
     * Mode 0 keeps the integer amount in the color field and the layout params in extra.
     */
    constructor(sideSheet: SideSheetBehavior<*>, layoutParams: MarginLayoutParams, amount: Int, view: View) : this(
        0,
        view,
        amount,
        sideSheet,
        layoutParams
    )

    /**
     * Mode 1 keeps the BubbleType in subject and the direction string in extra.
     */
    constructor(color: Int, view: View, bubbleType: BubbleType, direction: String) : this(1, view, color, bubbleType, direction)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                val sideSheet = subject as SideSheetBehavior<*>
                val layoutParams = extra as MarginLayoutParams
                val behavior = sideSheet.L
                val f = animator.animatedFraction
                // The stored amount, the animated fraction and 0 are passed to a_2.c every frame.
                val amount = a_2.c(color, f, 0)
                behavior.N0(layoutParams, amount)
                // Changed margins only show after a new layout pass.
                view.requestLayout()
            }

            else -> {
                val cornerRadius = view.context.resources.getDimension(R.dimen.chat_bubble_corner_radius)
                // The animator must produce Float values, as from ValueAnimator.ofFloat, or this
                // cast throws.
                val aValue = animator.animatedValue as Float
                // The local names are crossed: this string is the direction and bubbleTypeValue is
                // the enum.
                val bubbleType = extra as String
                val bubbleTypeValue = subject as BubbleType
                // RoundRectShape reads eight radii as x,y pairs for top-left, top-right,
                // bottom-right and bottom-left. A direction other than "in" or "out" rounds all
                // four corners fully.
                val floats = when (bubbleTypeValue) {
                    BubbleType.BOTTOM -> {
                        when (bubbleType) {
                            "in" -> floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                0f,
                                0f,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius
                            )

                            "out" -> floatArrayOf(
                                0f,
                                0f,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius
                            )

                            else -> floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius
                            )
                        }
                    }

                    // "in" squares top-right and animates bottom-right. "out" squares top-left and
                    // animates bottom-left.
                    BubbleType.MIDDLE -> {
                        when (bubbleType) {
                            "in" -> floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                0f,
                                0f,
                                aValue,
                                aValue,
                                cornerRadius,
                                cornerRadius
                            )

                            "out" -> floatArrayOf(
                                0f,
                                0f,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                aValue,
                                aValue
                            )

                            else -> floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius
                            )
                        }
                    }

                    // No corner is squared. Only bottom-right ("in") or bottom-left ("out")
                    // follows the animated value.
                    BubbleType.TOP -> {
                        when (bubbleType) {
                            "in" -> floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                aValue,
                                aValue,
                                cornerRadius,
                                cornerRadius
                            )

                            "out" -> floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                aValue,
                                aValue
                            )

                            else -> floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius
                            )
                        }
                    }

                    // FULL ignores the direction and keeps every corner at the fixed radius.
                    BubbleType.FULL -> {
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        )
                    }
                }
                // A new drawable replaces the background on every frame. Nothing from the previous
                // frame is reused.
                val shapeDrawable = ShapeDrawable(
                    RoundRectShape(
                        floats,
                        null,
                        null
                    )
                )
                // In mode 1, color is the fill color, not an amount.
                shapeDrawable.paint.color = color
                view.background = shapeDrawable
                view.invalidate()
            }
        }
    }
}
