/*
 * Click handler for the carousel screen. Mode 0 submits when buildSelectedValues is non-empty,
 * returning the message with RESULT_OK and finishing; mode 1 and any other mode just finish.
 */
package com.zoho.desk.conversation.carousel

import android.app.Activity
import android.content.Intent
import android.view.View

class ZDCarouselClickListener(private val activity: ZDCarouselActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val doneCallback = ZDCarouselActivity.UNSET_CODE
                val selectedValues = activity.buildSelectedValues()
                // With nothing selected the click does nothing and the screen stays open.
                if (selectedValues.isNotEmpty()) {
                    val intent = Intent()
                    intent.putExtra("message", activity.message)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }

            1 -> {
                val backCallback = ZDCarouselActivity.UNSET_CODE
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                activity.finish()
            }

            else -> {
                val defaultCallback = ZDCarouselActivity.UNSET_CODE
                activity.finish()
            }
        }
    }
}
