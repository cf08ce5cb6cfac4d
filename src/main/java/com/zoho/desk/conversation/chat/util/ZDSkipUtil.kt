package com.zoho.desk.conversation.chat.util

import android.graphics.Color
import android.view.View
import com.google.android.material.button.MaterialButton
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil

class ZDSkipUtil {
    companion object {
        fun NewChatModel.isSkipped(): Boolean = message.isSkipped()

        @JvmName("isModelSkipped")
        fun isSkipped(model: NewChatModel): Boolean = model.isSkipped()

        fun onSkipped(actionListener: ZDChatActionsInterface, messageModel: NewChatModel) {
            actionListener.onAction(
                ZDChatAction.SkipMessage(
                    ChatAdapterUtils.getSessionId(messageModel),
                    ChatAdapterUtils.messageIdOf(messageModel)
                )
            )
        }

        /**
         * True only when the meta JSON array holds an object named GC_SKIPPED whose value reads as
         * "true", in any letter case. The first such entry decides. Empty or unparsable meta gives
         * false.
         */
        fun Message.isSkipped(): Boolean {

            if (chat.meta.isEmpty()) {
                return false
            }

            val metaArray = com.zoho.desk.conversation.util.ZDUtil.safeParseJsonArray(chat.meta)
            try {
                metaArray?.let {
                    for (i in 0 until it.length()) {
                        val json = it.optJSONObject(i)
                        if (json?.get("name").toString() == "GC_SKIPPED") {
                            val value = json?.get("value").toString()
                            return value.toBoolean()
                        }
                    }
                }
            } catch (ex: Exception) {
                // ignore
            }

            return false
        }

        fun skipButton(
            skipView: MaterialButton,
            messageModel: NewChatModel,
            layoutDetail: Layout,
            actionListener: ZDChatActionsInterface
        ) {

            val content = com.zoho.desk.conversation.util.ZDUtil.safeParseJson(layoutDetail.content)
            val isSkipped = messageModel.isSkipped()

            // The SKIPPED label needs both the skipped flag and a "value" key. Otherwise a "text"
            // key gives SKIP, and with neither the button is blank.
            skipView.text =
                    if (isSkipped && (content?.has("value") == true)) {
                        ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SKIPPED)
                    } else if (content?.has("text") == true) {
                        ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SKIP)
                    } else ""

            // Hidden only when the message is neither skipped nor clickable, so a skipped message
            // keeps showing its SKIPPED state.
            skipView.visibility = if (!isSkipped && !messageModel.isClickable) View.GONE else View.VISIBLE
            skipView.isSelected = isSkipped

            skipView.setBackgroundColor(if (isSkipped) ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT) else Color.TRANSPARENT)

            skipView.setTextColor(
                if (isSkipped) {
                    ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY)
                } else {
                    ZDThemeUtil.getColor(
                        ZDThemeUtil.ZDColorEnum.COLOR_ACCENT
                    )
                }
            )
            skipView.rippleColor = null
            skipView.strokeColor =
                    ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))

            // isSkipped is read at bind time, so a rebind is needed to pick up a new skip state.
            skipView.setOnClickListener {
                if (messageModel.isClickable.not() || isSkipped) {
                    return@setOnClickListener
                }

                // Clicks are disabled before dispatch so a double tap sends only one SkipMessage.
                skipView.isClickable = false
                onSkipped(actionListener, messageModel)
            }
        }
    }
}
