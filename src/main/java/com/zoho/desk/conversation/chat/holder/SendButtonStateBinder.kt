/*
 * Shows form validity on a send button: when given a ZDChatValidData state, it enables or disables
 * the button and switches its background and text theme colors to match.
 */
package com.zoho.desk.conversation.chat.holder

import android.widget.Button
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.gc.gc_base.ZDThemeUtil

class SendButtonStateBinder(private val button: Button) : (ZDChatData) -> Unit {
    override fun invoke(data: ZDChatData) {
        // Any other ZDChatData subtype leaves the button untouched, so its last enabled state and
        // colors stay as they were.
        if (data is ZDChatData.ZDChatValidData) {
            val isValid = data.isValid
            button.apply {
                isEnabled = isValid
                setBackgroundColor(
                    ZDThemeUtil.getColor(
                        if (isValid) ZDThemeUtil.ZDColorEnum.COLOR_ACCENT else ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER
                    )
                )
                setTextColor(
                    ZDThemeUtil.getColor(
                        if (isValid) ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY else ZDThemeUtil.ZDColorEnum.HINT
                    )
                )
            }
        }
    }
}
