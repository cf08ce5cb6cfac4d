/*
 * Sends a user's tap on a carousel page's checkbox to AppUtils.updateChatLayoutSelection and asks
 * for the page's chat layout selection to be flipped. The two kinds differ only in the fragment
 * type and in where its view model comes from.
 */
package com.zoho.desk.conversation.carousel

import android.widget.CompoundButton
import app.manager.AppUtils

/**
 * A carousel page's checkbox: kind 0 a VideoCarouselFragment's, 1 an ImageCarouselFragment's.
 */
class CarouselPageCheckedListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                    val fragment = this.target as VideoCarouselFragment
                    // The isPressed test leaves out changes made in code, such as
                    // CarouselSelectionSync setting isChecked, so those changes do not start
                    // another toggle.
                    if (buttonView!!.isPressed) {
                        // Until the page's message, layout and chat layout are all set, a tap does
                        // nothing.
                        if (fragment.message != null && fragment.layout != null && fragment.chatLayout != null) {
                            // The new state is the inverse of chatLayout.isSelected, not the box's
                            // isChecked, so the stored selection decides the result.
                            AppUtils.updateChatLayoutSelection(
                                fragment.message!!,
                                fragment.layout!!,
                                fragment.viewModel as CarouselViewModel,
                                !fragment.chatLayout!!.isSelected()
                            )
                        }
                    }
            }
            else -> {
                    // An image page takes its view model from viewModelLazy, while a video page
                    // casts its viewModel field.
                    val fragment = this.target as ImageCarouselFragment
                    if (buttonView!!.isPressed) {
                        if (fragment.message != null && fragment.layout != null && fragment.chatLayout != null) {
                            AppUtils.updateChatLayoutSelection(
                                fragment.message!!,
                                fragment.layout!!,
                                fragment.viewModelLazy.value,
                                !fragment.chatLayout!!.isSelected()
                            )
                        }
                    }
            }
        }
    }
}
