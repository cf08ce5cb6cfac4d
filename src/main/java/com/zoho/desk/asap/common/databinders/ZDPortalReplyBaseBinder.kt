/*
 * Serves as the base for a screen that composes a reply or a comment in an editable web view and
 * sends it through a subclass's triggerSendAPI. initialize reads the conversation and event types
 * from the arguments and sets the title. bindListItem then creates the editor, whose edits reach
 * typedContent through onWebComContentChanged. sendAction only validates.
 * checkForContentTagRemoval settles the final content and then calls triggerSendAPI. The toast
 * texts and the result bundle are chosen by conversationType, where 1 selects the comment texts,
 * and by eventType, where 1 selects the update texts.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class ZDPortalReplyBaseBinder(c: Context) : ZDPortalEditListBinder(c) {

    /**
     * Replaced each time an editor row is bound. While it is null, checkForContentTagRemoval does
     * nothing, so nothing is sent.
     */
    var webViewBinder: ZDPortalWebViewBinder? = null

    var typedPlainContent: String? = null

    var typedContent: String? = null

    var conversationType: Int = 0

    var eventType: Int = 0

    var isErrorEnabled = false

    /**
     * The key under which validateContent shows and clears the content error.
     */
    var descId = "msgContent"

    /**
     * The row with this uniqueId has its mandatory label hidden.
     */
    val ccId = "ccView"

    /**
     * Compared against the trimmed length of typedContent.
     */
    var maxLength = 50000

    var attachmentResponse: HashMap<Int, ASAPAttachmentUploadResponse> = HashMap()

    /**
     * Identical content is ignored. New content is re-validated on each edit only after a
     * validation error has been shown; only send submits it.
     */
    var onWebComContentChanged: (String) -> Unit = { content ->
        if (typedContent != content) {
            typedContent = content
            if (isErrorEnabled) {
                validateContent()
            }
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)
        // Bundle.getInt returns 0 for a missing key, so without arguments the screen acts as an
        // add reply.
        arguments?.run {
            conversationType = getInt("convType")
        }
        arguments?.run {
            eventType = getInt("eventType")
        }
        // Only 0 gives the reply title. Any other value, such as 1 or 2, gives the comment title.
        if (conversationType == 0) screenTitle = (
            deskCommonUtil.getString(
                context,
                R.string.DeskPortal_Options_reply
            )
        )
        else screenTitle = (
            deskCommonUtil.getString(
                context,
                R.string.DeskPortal_Options_comment
            )
        )
    }

    /**
     * Called by checkForContentTagRemoval once the content is settled.
     */
    abstract fun triggerSendAPI()

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Content is null when the row data is not a String, so the editor then starts empty.
        val content = data.data as? String
        // Views are matched by key. Warning views are stored in errorViewHolderMap and
        // errorViewMap under the row's uniqueId, replacing earlier ones, and views with other keys
        // are returned unchanged.
        for (view in items) {
            when (view.key) {
                "zpwebcontentview", "zpeditfield" -> {
                    // Both editor keys create a new binder that shares onWebComContentChanged, so
                    // edits from either one update typedContent.
                    webViewBinder = ZDPortalWebViewBinder(
                        context,
                        content,
                        isEditable = true,
                        hint = R.string.DeskPortal_Label_content_hint,
                        onContentChange = onWebComContentChanged
                    ).also {
                        view.setWebViewDataBridge(it)
                    }
                }

                "zpmandatorylabel" -> {
                    view.setBasicAccessibilityData(
                        deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Mandatory)
                    )
                    view.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_madatory))
                        .isHide = data.uniqueId == ccId
                }

                "descriptionLabel" -> {
                    view.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_Description))
                }

                "warningHolder" -> errorViewHolderMap[data.uniqueId] =
                    view

                "zpwarning" -> errorViewMap[data.uniqueId] =
                    view
            }
        }
        return items
    }

    fun checkForContentTagRemoval() {
        // On success the cleaned content replaces typedContent before sending. On failure the
        // content already typed is sent unchanged.
        webViewBinder?.getContentAfterTagRemoval({ content ->
            typedContent = content
            triggerSendAPI()
        }, {
            triggerSendAPI()
        })
    }

    fun getFailedToastMsg(): String {
        // For example, conversationType 1 with eventType 1 gives the comment update failure text,
        // and conversationType 0 with eventType 0 gives the reply add failure text.
        return if (conversationType == 1) {
            if (eventType == 1) deskCommonUtil.getString(context, R.string.DeskPortal_Toastmsg_comment_update_failed) else deskCommonUtil.getString(
                context, R.string.DeskPortal_Errormsg_add_comment_failed
            )
        } else {
            if (eventType == 1) deskCommonUtil.getString(context, R.string.DeskPortal_Toastmsg_reply_updated_failed) else deskCommonUtil.getString(
                context, R.string.DeskPortal_Toastmsg_reply_added_failure
            )
        }
    }

    fun getSuccessToastMsg(): String {
        return if (conversationType == 1) {
            if (eventType == 1) deskCommonUtil.getString(context, R.string.DeskPortal_Toastmsg_comment_update_success) else deskCommonUtil.getString(
                context, R.string.DeskPortal_Toastmsg_comment_added_success
            )
        } else {
            if (eventType == 1) deskCommonUtil.getString(context, R.string.DeskPortal_Toastmsg_reply_updated_success) else deskCommonUtil.getString(
                context, R.string.DeskPortal_Toastmsg_reply_added_success
            )
        }
    }

    /**
     * The receiver gets a fixed success marker, the conversation as JSON, and both type values so
     * it can tell reply from comment and add from update. Subclasses may override this to add
     * fields.
     */
    open fun getResultBundle(convData: Any): Bundle {
        val result = Bundle()
        result.putString("addEditRes", "addEditResSucc")
        result.putString("conversation", gson.toJson(convData))
        result.putInt("convType", conversationType)
        result.putInt("eventType", eventType)
        return result
    }

    override fun sendAction() {
        // Validation runs after the parent's send handling and never calls triggerSendAPI itself.
        super.sendAction()
        validateContent()
    }

    /**
     * Shows or clears the content's error without sending; isErrorEnabled tells whether it shows.
     * Only null or zero-length content counts as empty, so whitespace-only text passes this check.
     * The length limit applies to the trimmed text. With maxLength 50000, 50001 characters left
     * after trimming fails, and exactly 50000 passes.
     */
    fun validateContent() {
        isErrorEnabled = false
        if (TextUtils.isEmpty(typedContent)) {
            // conversationType 1 shows the empty-comment message, and any other value shows the
            // empty-reply message.
            val errorMsg =
                if (conversationType == 1) deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_comment_empty)
                else deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_reply_content_empty)
            enableDisableError(descId, errorMsg, false)
        } else {
            // For example, a 50010-character text whose trimmed form is 49990 characters passes.
            if ((typedContent?.trim()?.length ?: 0) > maxLength) {
                val errorMsg =
                    deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_content_length_exceeds)
                enableDisableError(descId, errorMsg, false)
            } else {
                // Valid content clears a shown error and returns with isErrorEnabled still false,
                // so later edits stop re-validating.
                enableDisableError(descId, "", true)
                return
            }
        }
        // Reached only after a validation error has been shown
        isErrorEnabled = true
    }
}
