/*
 * Returns the skip or submit button for a form layout inside a LinearLayout, creating it the first
 * time it is asked for. Each button is tagged with layout.id, so findViewWithTag finds it on later
 * calls, and repeated binds reuse it instead of adding another.
 */
package com.zoho.desk.conversation.chat.holder.view

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.google.android.material.button.MaterialButton
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.gc.gc_base.ZDThemeUtil

object ButtonFactory {
    fun createSkipButton(layoutInflater: LayoutInflater, layout: Layout, parent: LinearLayout) : MaterialButton {
        var childCount = parent.findViewWithTag<View>(layout.id)
        if (childCount == null) {
            childCount =
                layoutInflater.inflate(R.layout.zd_skip_button, parent, false) as MaterialButton
            childCount.tag = layout.id
            // With exactly one existing child, the skip button goes after it at index 1; with no
            // children or several, it goes first at index 0.
            if (parent.childCount == 1) {
                parent.addView(childCount, 1)
            } else {
                parent.addView(childCount, 0)
            }
        }
        return childCount as MaterialButton
    }

    fun createSubmitButton(layoutInflater: LayoutInflater, layout: Layout, parent: LinearLayout) : Button {
        var button = parent.findViewWithTag<View>(layout.id)
        if (button == null) {
            // Styling and enabled state are set only when the button is first inflated; a button
            // found by its tag is returned unchanged.
            button = layoutInflater.inflate(R.layout.zd_submit_button, parent, false) as Button
            button.apply {
                isEnabled = true
                isClickable = true
                tag = layout.id
                setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER))
                setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
            }
            parent.addView(button, 0)
        }
        return button as Button
    }
}
