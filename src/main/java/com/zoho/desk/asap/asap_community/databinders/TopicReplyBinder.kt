/*
 * Drives the screen for writing or editing a reply to a community topic or comment. initialize
 * reads the topic, category and comment ids from the arguments. When a "conversation" JSON is
 * given, it loads an existing comment or reply into the editor: its text, its ids and its
 * attachments. getZPlatformEditListData feeds the typed text to the editor, and bindItems fills
 * the "replying to" header label. triggerSendAPI builds the payload, sends any queued attachment
 * deletions, gathers the uploaded attachment ids and calls addOrUpdateComment. The upload and
 * delete overrides send attachments through ZDPortalCommunityAPI and log an event for each.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalReplyBaseBinder
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File
import java.util.HashMap

class TopicReplyBinder(c: Context) :
    ZDPortalReplyBaseBinder(c) {

    private var mCategId: String? = null

    private var mTopicId: String? = null

    /**
     * Id of the comment being replied to. When a reply is being edited, this holds that reply's
     * parent comment.
     */
    internal var mCommentId: String? = null

    /**
     * Set only when the loaded conversation is a reply, that is, when it carries a commentId.
     * Otherwise it stays null.
     */
    internal var mReplyId: String? = null

    var c: Context = c

    private var commentData: CommunityTopicCommentEntity? = null

    private val apiRepository: CommunityAPIRepo

    private var inReplyToName: String? = null //set only when replying to a named comment author

    init {
        apiRepository = CommunityAPIRepo.getInstance(c)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)

        mCategId = arguments?.getString("categoryId")
        mTopicId = arguments?.getString("communityTopicId")
        mCommentId = arguments?.getString("commentId")

        arguments?.getString("replyToName")?.let {
            inReplyToName = it
        }

        arguments?.getString(
            "conversation"
        )?.let { json ->
            inReplyToName = null

            val type = object : TypeToken<CommunityTopicCommentEntity>() {}.type
            commentData = gson.fromJson<CommunityTopicCommentEntity>(json, type)

            typedContent = commentData?.content

            // Example: a conversation with commentId "c1" and id "r9" edits reply r9 under comment
            // c1. Without a commentId, the id is the comment itself and mReplyId stays null.
            if (commentData?.commentId != null) {
                mReplyId = commentData?.id
                mCommentId = commentData?.commentId
            } else {
                mCommentId = commentData?.id
            }
        }

        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)

        // The attachments are keyed by the reply id when a reply is edited, and by the comment id
        // otherwise. mTopicId!! throws if the conversation has attachments but no
        // "communityTopicId" argument was passed.
        commentData?.attachments?.let { setAttachments(it, mTopicId!!, mReplyId ?: mCommentId, 3) }

        // The list header is rendered only when a named author is being replied to. bindItems
        // fills its label.
        if (inReplyToName != null) {
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listHeader)
        }

    }

    override fun getZPlatformEditListData(
        onSuccess: (editListData: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (state: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // The editor holds a single item, the description field, seeded with typedContent
        // (prefilled text on edit).
        val data = arrayListOf(
            ZPlatformContentPatternData(descId, typedContent, "descriptionHolder")
        )
        onSuccess(data)
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.find {
            it.key == "zpListHeaderLabel"
        }?.let {
            // The reply string is used when a comment id is known, and the comment-on string
            // otherwise. Either is formatted with inReplyToName.
            it.setData(
                deskCommonUtil.getString(
                    context,
                    if (mCommentId != null) R.string.DeskPortal_Community_comments_reply else R.string.DeskPortal_Community_comments_commentOn,
                    inReplyToName
                )
            )
        }

        return items
    }

    override fun triggerSendAPI() {
        // The second argument tells the handlers apart: 1 for the error path, 0 for the success
        // path.
        val errorListener = TopicReplyResultHandler(this, 1)
        val successListener = TopicReplyResultHandler(this, 0)

        @Suppress("UNCHECKED_CAST")
        val dataObject: HashMap<String, Any>? = deskCommonUtil.formDataObjectForTopic(
            typedContent,
            attachmentResponse, conversationType
        ) as HashMap<String, Any>

        // Queued attachment deletions are issued before the request is sent. Their results are not
        // awaited here.
        for (deleteAction in toDelete) {
            deleteAttachments(deleteAction)
        }

        val uploaded = ArrayList<Any>()
        for (a in uploadedAttachment.values) {
            uploaded.add(a.responseId)
        }
        // Sets "attachmentIds" to the server response id of every uploaded attachment, replacing
        // any value the helper put under that key.
        dataObject!!["attachmentIds"] = uploaded

        apiRepository.addOrUpdateComment(
            mTopicId,
            mCommentId, mReplyId, mCategId, eventType == 1,
            dataObject, successListener, errorListener
        )
    }

    /**
     * Asks for a discard confirmation only when there is typed text or at least one uploaded
     * attachment.
     */
    override fun needToShowAlert(): Boolean {
        return !TextUtils.isEmpty(typedContent) || uploadedAttachment.size != 0
    }

    override fun sendAction() {
        super.sendAction()
        // Proceeds only if no error flag is set once the base sendAction has run.
        if (!isErrorEnabled) {
            // The loading flag is set before the top bar is re-rendered, so that render reflects
            // the loading state.
            isdataloading = true
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            showLoader()
            checkForContentTagRemoval()
        }
    }

    override fun uploadToServer(
        callback: ZDPortalCallback.UploadAttachmentCallback,
        file: File?,
        params: HashMap<String, String>?
    ) {
        ZDPortalCommunityAPI.uploadAttachment(callback, file, params)
        // The event fires as soon as the upload call is made, whatever the callback later reports.
        triggerAnEvent(ZDPEvents.EventName.ATTACHMENT_UPLOAD, ZDPEvents.EventScreen.TOPIC_COMMENTS)
    }

    override fun deleteFromServer(
        callback: ZDPortalCallback.AttachmentDeleteCallback,
        fileId: String,
        params: HashMap<String, String>?
    ) {
        // The base handling runs first, then the community delete request is issued.
        super.deleteFromServer(callback, fileId, params)
        ZDPortalCommunityAPI.deleteAttachment(callback, fileId, params)
        triggerAnEvent(ZDPEvents.EventName.ATTACHMENT_DELETE, ZDPEvents.EventScreen.TOPIC_COMMENTS)
    }
}
