/*
 * Builds rounded state-list backgrounds for chat views and starts corner animations for message
 * bubbles. Each static builder creates GradientDrawables with one fill color and installs them as
 * the view's background. applyBubbleBackground works out where a bubble sits in its group from the
 * model's top and bottom flags. It then passes that position to animateBubbleCorners, which feeds
 * BubbleCornerUpdateListener a value that shrinks from the bubble corner radius to zero.
 */
package com.zoho.desk.conversation.chat.util

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.desk.conversation.util.ZDColorUtil.BubbleType

abstract class BubbleDrawableUtil {

    companion object {
        fun applyStrokeSelectorBackground(fillColor: Int, strokeColorNormal: Int, strokeColorSelected: Int, view: View) {
            // Stroke widths are in pixels, so the border does not scale with screen density;
            // selection thickens it from 1 to 3.
            val strokeWidthNormal = 1
            val strokeWidthSelected = 3
            val radius: Float = view.context.resources.getDimension(R.dimen.input_view_corner_radius)
            val drawable = StateListDrawable()

            // Eight values, an x and y radius for each corner starting top-left and going
            // clockwise, so every corner gets the same rounding.
            val corners = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            )

            // Normal state
            val normalDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = corners
                setColor(fillColor)
                setStroke(strokeWidthNormal, strokeColorNormal)
            }

            // Selected state
            val selectedDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = corners
                setColor(fillColor)
                setStroke(strokeWidthSelected, strokeColorSelected)
            }

            // Add states
            drawable.addState(intArrayOf(-android.R.attr.state_selected), normalDrawable)
            drawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)

            // Set as background
            view.background = drawable
        }

        /**
         * Registers one stroked drawable for both selected and unselected states, so the 3-pixel
         * border shows whatever the selection state.
         */
        fun applyStrokeImageBackground(fillColor: Int, strokeColorSelected: Int, view: ImageView) {
            val strokeWidthSelected = 3
            val radius: Float = view.context.resources.getDimension(R.dimen.input_view_corner_radius)
            val drawable = StateListDrawable()

            val corners = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            )

            // Selected state
            val selectedDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = corners
                setColor(fillColor)
                setStroke(strokeWidthSelected, strokeColorSelected)
            }

            // Add states
            drawable.addState(intArrayOf(-android.R.attr.state_selected), selectedDrawable)
            drawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)

            // Set as background
            view.background = drawable
        }



        fun applyRoundedSelectorBackground(fillColor: Int, view: View) {

            // Fixed 15-pixel radius, not read from dimension resources, so it does not follow
            // density like the other builders.
            val radiusPx = 15f

            val drawable = StateListDrawable()


            val corners = floatArrayOf(
                radiusPx,
                radiusPx,
                radiusPx,
                radiusPx,
                radiusPx,
                radiusPx,
                radiusPx,
                radiusPx
            )

            val selectedDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = corners
                setColor(fillColor)
            }


            // Both states map to the same fill-only drawable, so selection does not change the
            // look.
            drawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
            drawable.addState(intArrayOf(-android.R.attr.state_selected), selectedDrawable)

            view.background = drawable
        }


        fun animateBubbleCorners(fillColor: Int, view: View, bubbleType: ZDColorUtil.BubbleType ,direction: String) {
            // Each call creates and starts its own animator, running from the bubble corner radius
            // down to 0 over 1000 ms; the listener gets each frame's value with the color, view,
            // type and direction.
            val animator = ValueAnimator.ofFloat(
                view.context.resources.getDimension(R.dimen.chat_bubble_corner_radius),
                0f
            )
            animator.duration = 1000

            animator.addUpdateListener(BubbleCornerUpdateListener(fillColor, view, bubbleType, direction))

            animator.start()
        }


        @JvmStatic
        fun applyBubbleBackground(model: NewChatModel, view: View, fillColor: Int) {
            val chatModel = model.message.chat
            // The FULL check must come first: a model with both flags set would otherwise be
            // classed TOP. A model with neither flag is treated as MIDDLE.
            val type = when {
                model.isTop && model.isBottom -> BubbleType.FULL
                model.isTop -> BubbleType.TOP
                model.isBottom -> BubbleType.BOTTOM
                else -> BubbleType.MIDDLE
            }
            BubbleDrawableUtil.animateBubbleCorners(fillColor, view, type, chatModel.direction)
        }
    }
}
