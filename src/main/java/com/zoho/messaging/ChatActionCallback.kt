/*
 * One callback class serves two roles, chosen by kind. Kind 1 receives a Boolean and shows or
 * hides the attach ImageView passed as argument; the icon is clickable only while the input type
 * is ENTER_INPUT. Any other kind receives the Message and an UploadFile action, stores the message
 * on the fragment and launches a picker with request code 56.
 */
package com.zoho.messaging

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.zoho.bm.chat.InputType
import com.zoho.bm.chat.AttachmentChatFragment
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.Logger

/**
 * Kind 0 of the callback BotChatFragment builds for a file input's UploadFile action: the found message waits
 * as pendingMessage and the picker opens for the accepted types (request 56), as gc's AttachmentPickerLambda
 * does for its fragment. Kind 1 shows the attachment icon while
 * the controller's agent-chat flag is true.
 */
class ChatActionCallback(
    private val kind: Int,
    private val fragment: AttachmentChatFragment,
    private val argument: Any?
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        if (kind == 1) {
            // Kind 1 requires a Boolean parameter and an ImageView (or null) argument. The
            // fragment must be a BotChatFragment, or the cast below throws.
            val isEnabled = param as Boolean
            val iv = argument as ImageView?
            if (isEnabled) {
                // A missing view model or use cases gives null here, so the icon is shown but not
                // clickable.
                val data =
                    (fragment as BotChatFragment).chatViewModel?.chatUseCases?.inputTypeMediator?.value as InputType?
                if (data == InputType.ENTER_INPUT) {
                    iv?.visibility = View.VISIBLE
                    iv?.isClickable = true
                } else {
                    iv?.visibility = View.VISIBLE
                    iv?.isClickable = false
                }
            } else {
                iv?.visibility = View.GONE
            }
            return
        }
        // For other kinds, the parameter must be a Message and the argument an UploadFile action;
        // the casts throw otherwise.
        val message = param as Message
        val action = argument as ZDChatAction.UploadFile
        val acceptedTypes = action.acceptedType
        // The message is stored before the picker starts and stays set even if no picker can be
        // launched.
        fragment.pendingMessage = message
        try {
            if (acceptedTypes.contains("image") || acceptedTypes.contains("video") || acceptedTypes.contains("audio")) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                val type = if (acceptedTypes.contains("image")) {
                    "image/*"
                } else if (acceptedTypes.contains("video")) {
                    "video/*"
                } else if (acceptedTypes.contains("audio")) {
                    "audio/*"
                } else {
                    "*/*"
                }
                intent.type = type
                val mimeTypes: Array<String> = acceptedTypes.split(',').toTypedArray()
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                fragment.startActivityForResult(intent, 56)
            } else {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, AttachmentUtils.getMimeTypes(acceptedTypes))
                fragment.startActivityForResult(intent, 56)
            }
        } catch (ex: Exception) {
            // A failed launch, for example when no activity can handle the intent, is only logged;
            // no picker opens.
            Logger.checkAndLogMessage("ActivityNotFoundException : ".plus(ex.message))
        }
    }
}
