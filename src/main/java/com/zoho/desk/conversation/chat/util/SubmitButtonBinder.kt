/*
 * Sets up a choice group's submit button. Its label counts the selected options, and its
 * visibility and selected state follow the model's clickable and skipped flags. Its click handler
 * is set afresh on each bind.
 */
package com.zoho.desk.conversation.chat.util

import android.view.View
import android.widget.Button
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ZDSkipUtil.Companion.isSkipped
import com.zoho.desk.conversation.util.ZDResourceUtil
import selection.FabGroupBase

abstract class SubmitButtonBinder {

    companion object {

        fun bindSubmitButton(
            view: Button,
            itemModel: NewChatModel,
            options: List<*>,
            chatLayouts: List<*>,
            actionListeners: ZDChatActionsInterface
        ) {
            var selectedSize = FabGroupBase.getSelectedCount(options, chatLayouts)
            // With 3 selections the rendered submit label gets " (3)" appended; with none the
            // label shows alone.
            val buttonText = if (selectedSize > 0) "${
                ZDResourceUtil.renderLabel(
                    ZDResourceUtil.ZDResourceName.SUBMIT
                )
            } ($selectedSize)" else ZDResourceUtil.renderLabel(
                ZDResourceUtil.ZDResourceName.SUBMIT
            )
            view.text = buttonText

            view.isClickable = itemModel.isClickable
            view.visibility = if (itemModel.isClickable && itemModel.isSkipped().not()) View.VISIBLE else View.GONE
            view.isSelected = itemModel.isSkipped().not() && itemModel.isClickable.not()

            // setOnClickListener replaces any earlier listener, so a recycled button never keeps a
            // handler for an older model.
            view.setOnClickListener(SubmitClickListener(view, itemModel, actionListeners))
        }

    }
}
