package com.zoho.desk.asap.common.databinders

import android.text.TextUtils
import com.zoho.desk.asap.common.R

/**
 * Invoked with the full text on every change; the text is stored on the binder before either check
 * runs.
 */
internal class ReplyContentChangeHandler(private val binder: ZDPortalReplyBaseBinder) : (String) -> Unit {
    override fun invoke(it: String) {
        val reply = it
        binder.typedContent = reply
        // Conversation type 1 is a comment, anything else is a reply
        binder.enableDisableError(binder.descId, binder.deskCommonUtil.getString(
                binder.context,if (binder.conversationType == 1)
                    R.string.DeskPortal_Errormsg_comment_empty else R.string.DeskPortal_Errormsg_reply_content_empty
            ), !TextUtils.isEmpty(reply))
        // Both checks target descId, so the length check runs only for non-empty text and keeps the
        // emptiness result. A reply exactly maxLength long takes the else branch, e.g. maxLength 100
        // with 100 characters passes false.
        if (TextUtils.isEmpty(reply)) return
        if (reply.length < binder.maxLength) {
            binder.enableDisableError(binder.descId, binder.deskCommonUtil.getString(
                    binder.context, R.string.DeskPortal_Errormsg_content_length_exceeds
            ), true)
        } else {
            binder.enableDisableError(binder.descId, binder.deskCommonUtil.getString(
                    binder.context, R.string.DeskPortal_Errormsg_content_length_exceeds
            ), false)
        }
    }

}
