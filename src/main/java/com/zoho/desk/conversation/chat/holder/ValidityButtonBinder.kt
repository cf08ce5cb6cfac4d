/*
 * Enables or greys out a button as validity updates arrive. As a (ZDChatData) -> Unit it can be
 * passed wherever such a callback is expected.
 */
package com.zoho.desk.conversation.chat.holder

import android.widget.Button
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.gc.gc_base.ZDThemeUtil

class ValidityButtonBinder(val button : Button) : (ZDChatData) -> Unit {
    override fun invoke(data: ZDChatData) {
        // Any other ZDChatData subtype leaves the button untouched.
        if (data is ZDChatData.ZDChatValidData) {
            val isValid = data.isValid
            button.isEnabled = isValid

            // A valid state uses the accent background with on-primary text; an invalid one uses
            // the form border colour with hint text.
            val bgColor = if (isValid) ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT) else ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER)
            button.setBackgroundColor(bgColor)

            val txtColor = if (isValid) ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY) else ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT)
            button.setTextColor(txtColor)

        }
    }
}
