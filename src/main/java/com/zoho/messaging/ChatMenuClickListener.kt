/*
 * Opens or closes the attachment menu depending on mode. Mode 0 animates the inflated view in from
 * the side that matches the layout direction and wraps it in a focusable popup just above the
 * input box and navigation bar. It then wires three views to attachment actions that share that
 * popup. Any other mode hides the group, resets the menu icon, shows the loader view and closes
 * the keyboard.
 */
package com.zoho.messaging

import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.Group
import com.zoho.bm.chat.ChatPopupWindow
import com.zoho.bm.chat.R
import com.zoho.desk.conversation.util.ZDUIUtil

class ChatMenuClickListener(
    val fragment: BotChatFragment,
    val inflatedView: View,
    val menu: View,
    val progressLoader: ViewGroup,
    val chatBox: View,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val defaultDisplay = fragment.requireActivity().windowManager.defaultDisplay
                val p = Point()
                defaultDisplay.getSize(p)

                val direction: Int = fragment.requireContext().resources.configuration.layoutDirection
                inflatedView.animation = if (direction == View.LAYOUT_DIRECTION_RTL) {
                    AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.popup_animation_rtl)
                } else {
                    AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.popup_animation_ltr)
                }
                inflatedView.visibility = View.VISIBLE

                val val10 = ZDUIUtil.convertDpToPxInt(10f,fragment.requireContext())

                // The width is the display width minus twice the pixel value ZDUIUtil returns for
                // 10 dp; if that value is 30 on a 1080-px display, the popup is 1020 px wide.
                val popupWindow = ChatPopupWindow(
                    inflatedView,
                    p.x - (val10*2),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    isFocusable = true
                    isOutsideTouchable = true
                    inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }

                // The popup sits above the input box and the system navigation bar, if the platform defines one
                val context = inflatedView.context
                // getIdentifier returns 0 when the platform has no such dimen, and the check below
                // turns that into a zero offset.
                val identifier = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                val navigationBarHeight = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0

                // With BOTTOM gravity the y offset lifts the popup up from the screen bottom, so a
                // 56-px input box plus a 48-px bar places it 104 px up.
                popupWindow.showAtLocation(
                    inflatedView, Gravity.BOTTOM, 0,
                    inflatedView.context.resources.getDimensionPixelSize(R.dimen.input_box_height) +
                            navigationBarHeight
                )

                // The listeners are attached only after the popup exists, because each one
                // dismisses it after acting.
                menu.setOnClickListener(AttachmentOptionClickListener(fragment, popupWindow, AttachmentOptionClickListener.OPEN_CAMERA))
                progressLoader.setOnClickListener(
                    AttachmentOptionClickListener(
                        fragment,
                        popupWindow,
                        AttachmentOptionClickListener.OPEN_GALLERY
                    )
                )
                chatBox.setOnClickListener(AttachmentOptionClickListener(fragment, popupWindow, AttachmentOptionClickListener.OPEN_FILE_PICKER))
            }

            else -> {
                (inflatedView as Group).visibility = View.GONE
                (menu as ImageView).setImageResource(R.drawable.zd_menu)
                (progressLoader as FrameLayout).visibility = View.VISIBLE
                // The casts in this branch need these exact view types, and a mismatch throws
                // ClassCastException.
                ZDUIUtil.closeKeyBoard(chatBox as EditText)
            }
        }
    }
}
