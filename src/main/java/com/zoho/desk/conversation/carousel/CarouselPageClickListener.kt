package com.zoho.desk.conversation.carousel

import android.view.View
import app.manager.AppUtils

/**
 * The radio button of an image page.
 */
class CarouselPageClickListener(private val target: ImageCarouselFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
      // Passes the negation of the current selected state, so each click toggles the selection.
      target.let { f -> var m=f.message!!; var l=f.layout!!; var vm=f.viewModelLazy.value; var cl=f.chatLayout!!
        AppUtils.updateChatLayoutSelection(m,l,vm,!cl.isSelected) }
    }
}
