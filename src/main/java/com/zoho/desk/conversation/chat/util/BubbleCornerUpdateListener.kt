package com.zoho.desk.conversation.chat.util

import android.animation.ValueAnimator
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.util.ZDColorUtil.BubbleType

/**
 * Redraws a chat bubble background with the animated corner radius.
 */
class BubbleCornerUpdateListener(
    private val color: Int,
    private val view: View,
    private val subject: BubbleType,
    private val extra: String
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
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
