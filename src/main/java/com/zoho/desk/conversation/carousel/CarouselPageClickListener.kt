/*
 * Flips the image page's chat layout selection when its radio button is clicked.
 */
package com.zoho.desk.conversation.carousel

import android.view.View
import app.manager.AppUtils

/**
 * The radio button of an image page.
 */
class CarouselPageClickListener(private val target: ImageCarouselFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
      // There is no null check here, so a missing message, layout or chat layout throws at the !!.
      target.let { fragment -> var message=fragment.message!!; var layout=fragment.layout!!; var viewModel=fragment.viewModelLazy.value; var chatLayout=fragment.chatLayout!!
        AppUtils.updateChatLayoutSelection(message,layout,viewModel,!chatLayout.isSelected) }
    }
}
