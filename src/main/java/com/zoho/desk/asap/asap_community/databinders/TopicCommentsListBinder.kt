/*
 * Drives a list screen that shows the replies of one community topic, with child replies grouped
 * under their parent, and lets a signed-in user add, reply to, edit or delete them. initialize
 * reads the topic id, lock state, permission and serialized topic from the arguments and decides
 * whether replying is allowed. getZPlatformListData then pages replies from CommunityAPIRepo
 * starting at fromIdx, and bindListItem fills each row. Taps go through doPerform, which records
 * the tapped reply and opens a menu or editor. Results return in onResultData, which inserts,
 * updates or deletes replies while keeping totalCommentsList, currentListData, patternDataMap and
 * the topic's comment count in step.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.utils.CommunityManager
import com.zoho.desk.asap.asap_community.utils.ZDPCommunityConfiguration
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlin.jvm.internal.Ref

class TopicCommentsListBinder(c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.COMMUNITY_ID) {
    private var communityRepository = CommunityAPIRepo.getInstance(c)
    /**
     * Flat ordered list of loaded replies in which every child reply sits right after its parent
     * or after that parent's earlier children; checkAndInsertNewComment depends on this order to
     * place a new child.
     */
    var totalCommentsList = arrayListOf<CommunityTopicCommentEntity>()
    /**
     * getZPlatformListData makes no load-more request while this is false.
     */
    var isLoadMoreAvailable = false
   /**
    * Stays "-1" only when the arguments lack the topic id key; initialize otherwise replaces it.
    */
   private var topicId = "-1"
    private var topicData : CommunityTopicEntity? = null
   /**
    * A locked topic hides the more icon on every row and turns off adding replies in initialize.
    */
   private var isLocked = false
    private  var topicCreatorName : String? = null
    /**
     * Keyed by reply id and filled as rows are bound, so checkAndRemoveComments only finds replies
     * whose rows have been bound at least once.
     */
    private var patternDataMap = hashMapOf<String,ZPlatformContentPatternData>()
    /**
     * Set in doPerform from any action that carries content pattern data; getBundle and
     * deleteComment read it later, so it must still hold the tapped reply when the menu or alert
     * result arrives.
     */
    private var selectedComment : CommunityTopicCommentEntity?= null
    private var selectedCommentData: ZPlatformContentPatternData? = null
    var commentsMap = hashMapOf<String,CommunityTopicCommentEntity>()
    private var commentCount = "0"
    /**
     * Starts true and is overwritten from the "communityPermission" argument, which reads as false
     * when the key is missing; it gates the reply menu entry and isAddReplyAllowed.
     */
    private var hasPermToRespond = true
    /**
     * Every check below treats a null configuration as allowing reply, edit and delete.
     */
    private val communityConfiguration: ZDPCommunityConfiguration? = CommunityManager.getInstance().configuration
    /**
     * Set to the action key when the delete alert is prepared and cleared once the user confirms
     * it.
     */
    private var actionType = ""
    /**
     * Computed once in initialize; it controls the top bar reply button and the more icon on
     * top-level replies.
     */
    private var isAddReplyAllowed = true



    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val comment = data.data as? CommunityTopicCommentEntity
        // The attachment holder is bound before the type check, with a null count when the row
        // data is not a reply.
        ZDPAttachmentUtil.getInstance(context).bindAttachmentHolder(items, comment?.attachments?.size)
        bindAttachmentItems(data, items)
        comment?.let {
            // Recording the row here is what lets checkAndRemoveComments later find it by reply
            // id.
            patternDataMap[comment.id] = data
            items.forEach { item ->
                when (item.key) {
                    "zpCommenterName" -> {
                        item.setData(comment.creator?.name)
                    }

                    "zpCommentContent" -> {
                        item.webDataBridge = ZDPortalWebViewBinder(
                            context, comment.content, false, false, null, null, {},
                            CommentContentLoadedAction(item,this)

                        )
                    }
                    "moreIconHolder"-> {
                        // Shown only to a signed-in user on an unlocked topic for replies not
                        // awaiting approval. Top-level replies show it whenever adding replies is
                        // allowed, since the menu can offer reply; otherwise only the creator sees
                        // it, and only when edit or delete is permitted. Example: another user's
                        // child reply keeps it hidden.
                        var isHidden = true
                        if (prefUtil.isUserSignedIn() && !isLocked && comment.status != "AWAITINGAPPROVAL") {
                            if (TextUtils.isEmpty(comment.commentId) && isAddReplyAllowed) {
                                isHidden = false
                            } else if (comment.creator.id == prefUtil.getCurrentUserID() &&
                                (communityConfiguration == null || communityConfiguration.isReplyEditAllowed || communityConfiguration.isReplyDeleteAllowed)) {
                                isHidden = false
                            }
                        }
                        item.isHide = isHidden
                    }
                    "zpBestSolutionLabel" -> {
                        // Only the reply whose id equals the topic's bestCommentId shows the best
                        // solution label.
                        item.isHide = topicData?.bestCommentId != comment.id
                        item.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_best_solution))

                    }
                    "zpCommentLabelsHolder" -> {
                       // The holder stays visible if either the awaiting moderation label or the
                       // best solution label applies, and hides only when neither does.
                       val isHidden = comment.status != "AWAITINGAPPROVAL"&& topicData?.bestCommentId != comment.id
                        item.isHide = isHidden
                    }
                    "zpAttachmentCollectionView" -> {
                        // The bridge is cached per row so rebinds reuse it; the commentEdit result
                        // removes the entry keyed by the reply id so edited attachments are
                        // rebuilt.
                        if (attachmentsBridge[data.uniqueId] == null) {
                            // Type 3 with the topic id and reply id matches what getAttachmentData
                            // builds for the same reply.
                            attachmentsBridge[data.uniqueId] = ZDPortalAttachmentsBridge(
                                context,
                                comment.attachments,
                                topicId,
                                comment.id,
                                3,
                                {}
                            )
                        }
                        val attachmentVisibilityItem = items.firstOrNull { it.key == "zpAttachmentView" }
                        // The attachment area hides when the reply has no attachments or a null
                        // list.
                        attachmentVisibilityItem?.isHide = comment.attachments?.isEmpty() ?: true
                        item.setListDataBridge(attachmentsBridge[data.uniqueId])
                    }
                    "zpUserImage" -> {
                        item.setImageData(deskCommonUtil.getPlaceHolderText(comment.creator?.name),
                            photoURL = comment.creator?.photoURL)
                    }
                    "zpUserLabel" -> {
                        // The label name is drawn in the label's text colour; without a label the
                        // view is hidden.
                        if (comment.creator?.label != null) {
                            item.setData(comment.creator?.label?.name)
                                .apply { dataColor = Color.parseColor(comment.creator?.label?.preferences?.textColor) }
                        }else{
                            item.isHide = true
                        }
                    }
                    "zpUserLabelHolder" -> {
                        if (comment.creator?.label != null) {
                            item.dataColor = Color.parseColor(comment.creator?.label?.preferences?.bgColor)
                            // Shape is compared case-insensitively: "rectangle" maps to Rectangle
                            // and any other value, null included, maps to Rounded.
                            item.conditionalValue = (if (comment.creator?.label?.preferences?.shape?.lowercase() == "rectangle") "Rectangle" else "Rounded")
                        }else{
                            item.isHide = true
                        }
                    }
                    "zpCommentCreatedTime" -> {
                        // The modified time is shown when present, otherwise the created time.
                        val modifiedTime = comment.modifiedTime ?: comment.createdTime
                        item.setData(
                            deskCommonUtil.getFullDisplayDate(
                                context,
                                deskCommonUtil.getDisplayTime(context, modifiedTime)
                            ))
                    }
                    "zpMoreIcon" -> {
                        val text = deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_More)
                        item.setBasicAccessibilityData(text)
                        val drawable = deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_action_more_hori)
                        item.setImageData(placeHolderText = null, placeHolderIcon = drawable, photoURL = null)
                    }

                    "zpStatusLabel" -> {
                        // The status label is visible only for replies awaiting approval.
                        item.isHide = comment.status != "AWAITINGAPPROVAL"
                        val string = deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_awaiting_moderation)
                        item.setData(string)
                    }
                }
            }
        }


        return items
    }

    /**
     * Records the tapped row as the selected reply, then navigates only for the more and add
     * actions. The navigation request key equals the action key, so the result comes back to
     * onResultData under the same key; without a nav handler nothing opens.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        (data as? ZPlatformContentPatternData)?.let {
            selectedCommentData = it
            selectedComment = it.data as? CommunityTopicCommentEntity
        }
        if(actionKey =="onCommentMoreClick"||actionKey == "onAddCommentClick") {
            val handler = navHandler ?: return
            val nav = ZPlatformNavigationData.invoke()
                .setRequestKey(actionKey)
                .add()
                .passData(getBundle(actionKey))
                .build()

            handler.startNavigation(nav)
        }
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        // A null result bundle is ignored for every request key.
        if(data==null) return
        when(requestKey){
            "commentDelete"->{
                val alertRes = data.getString("alertRes")
                // Deletion runs only when the alert returns the ok response; any other answer
                // leaves the list unchanged.
                if(alertRes == "zdp_alert_ok")
                  {
                      actionType =""
                      deleteComment()
                  }

            }
            "onCommentMoreClick"->{
                // Each menu choice starts a second navigation whose request key equals the menu
                // key, so the editor or alert result also comes back here.
                val selectedMenu = (data.getString("selectedMenu"))

                when(selectedMenu){
                    "topicReplyComment"->{
                        val handler = navHandler ?: return
                        val nav = ZPlatformNavigationData.invoke()
                            .passOn()
                            .setRequestKey("topicReplyComment")
                            .add()
                            .setNavigationKey("communityTopicCommentEditorScreen")
                            .passData(getBundle("topicReplyComment"))
                            .build()

                        handler.startNavigation(nav)
                    }
                    "commentEdit"->{
                        val handler = navHandler ?: return
                        val nav = ZPlatformNavigationData.invoke()
                            .passOn()
                            .setRequestKey("commentEdit")
                            .add()
                            .setNavigationKey("communityTopicCommentEditorScreen")
                            .passData(getBundle("commentEdit"))
                            .build()

                        handler.startNavigation(nav)
                    }
                    "commentDelete"->{
                        val handler = navHandler ?: return
                        val nav = ZPlatformNavigationData.invoke()
                            .passOn()
                            .setRequestKey("commentDelete")
                            .add()
                            .setNavigationKey("asapAlertDialogScreen")
                            .passData(getBundle("commentDelete"))
                            .build()

                        handler.startNavigation(nav)
                    }

                }
            }
            "onAddCommentClick"->{
                // needRefresh makes getBundleForBackPress report the new count and latest time.
                needRefresh = true
                val comment = getCommentData(data) ?: return
                // A new top-level reply uses zpCommentPattern, while a reply to a reply uses
                // zpChildCommentPattern below.
                val patternData = ZPlatformContentPatternData(comment.id, comment, "zpCommentPattern")
                checkAndInsertNewComment(patternData,comment)
            }   "topicReplyComment"->{
                    needRefresh = true
                val comment = getCommentData(data) ?: return
                    val patternData = ZPlatformContentPatternData(comment.id, comment, "zpChildCommentPattern")
                    checkAndInsertNewComment(patternData,comment)
            }
            "commentEdit"->{
                needRefresh = true
                getCommentData(data)?.let {
                    attachmentsBridge.remove(it.id)
                    // The row pattern is chosen by whether the edited reply has a non-empty parent
                    // commentId, and updateData replaces the existing row.
                    uiHandler?.updateData(ZPlatformContentPatternData(it.id, it, if ((it.commentId != null && it.commentId!!.isNotEmpty())) "zpChildCommentPattern" else "zpCommentPattern"))
                }
            }
        }
    }

    /**
     * Inserts a new reply in totalCommentsList, currentListData and the UI at the same position
     * and raises the topic's comment count by one. Top-level replies go first; child replies go
     * after their parent's last child.
     */
    private fun checkAndInsertNewComment(
        commentData: ZPlatformContentPatternData,
        comment: CommunityTopicCommentEntity
    ) {
        val sortedCommentsList = arrayListOf<CommunityTopicCommentEntity>()
        topicData?.let {
            // The count is stored as a string, so "4" becomes "5"; a null count stays null.
            it.commentCount = it.commentCount?.let { count -> (count.toInt() + 1).toString() }
        }
        if (TextUtils.isEmpty(comment.commentId)) {
                sortedCommentsList.add(comment)
                sortedCommentsList.addAll(totalCommentsList)
                totalCommentsList.clear()
                totalCommentsList.addAll(sortedCommentsList)
                currentListData.add(0, commentData)
                // When the error view is showing, the list is refreshed with the paging start set
                // to 1 so it covers the one new reply; otherwise the paging start moves up by one
                // and the row is inserted at the top.
                if (isErrorShowing) {
                    fromIdx = 1
                    uiHandler?.refresh()
                } else {
                    fromIdx += 1
                    uiHandler?.insertData(commentData, 0)
                }

            }else {
             // Finds the parent's index, then extends across the following rows whose commentId
             // equals the parent id. Example: for [A, a1, a2, B] and a new reply to A, the parent
             // is at 0, its children reach 2, and the reply lands at index 3 before B. If the
             // parent is not found, the value stays 0 and the reply goes after the first row.
             var lastInsertedIdx = 0
            for ((index, value) in totalCommentsList.withIndex()) {
                if(comment.commentId == value.id) {
                    // last reply already placed under the parent comment
                    var lastChildIdx = index
                    for(i in index + 1 until totalCommentsList.size) {
                        if(comment.commentId!= totalCommentsList[i].commentId)
                            break
                        else lastChildIdx = i
                    }

                    lastInsertedIdx = lastChildIdx
                }
            }
            // The list is rebuilt by copying the rows up to the insert point, the new reply, then
            // the rest.
            for(i in 0..lastInsertedIdx)
            sortedCommentsList.add(totalCommentsList[i])
            sortedCommentsList.add(comment)
            for( i in lastInsertedIdx + 1  until totalCommentsList.size)
                sortedCommentsList.add(totalCommentsList[i])
            totalCommentsList.clear()
            totalCommentsList.addAll(sortedCommentsList)
            uiHandler?.insertData(commentData, lastInsertedIdx + 1)
            currentListData.add(lastInsertedIdx + 1, commentData)
        }
    }

    /**
     * Removes the bound row whose id equals commentId and every bound row whose parent commentId
     * equals it, so deleting a top-level reply also drops its children. Example: deleting A with
     * children a1 and a2 removes three rows and lowers the count by three.
     */
    internal fun checkAndRemoveComments(commentId: String?){
        val dataList = arrayListOf<ZPlatformContentPatternData>()
        val removeList = arrayListOf<String>()
        for (key in patternDataMap.keys){
            val patternData = patternDataMap[key]
            val commentEntity = patternData?.data as? CommunityTopicCommentEntity
            if(key == commentId){
                patternDataMap[key]?.let { dataList.add(it) }
                commentEntity?.let { totalCommentsList.remove(commentEntity) }
                removeList.add(key)
            }
            if(commentEntity?.commentId != null) {
                if ((commentEntity?.commentId == commentId)) {
                    patternDataMap[key]?.let { dataList.add(it) }
                    totalCommentsList.remove(commentEntity)
                    removeList.add(key)
                }
            }
        }
        // Keys are collected first and removed after the loop so the map is not changed while it
        // is being iterated.
        removeList.forEach {
            patternDataMap.remove(it)
        }
        // The paging start moves back by one.
        fromIdx--
        currentListData.removeAll(dataList)
        topicData?.let {
            // The count drops by the number of rows actually removed.
            it.commentCount = it.commentCount?.let { count -> (count.toInt() - dataList.size).toString() }
        }
        uiHandler?.removeData(dataList)
        // Once no reply remains, the whole list is refreshed.
        if(totalCommentsList.isEmpty())
            uiHandler?.refresh()

    }

    /**
     * A child reply is deleted with its parent id as commentId and its own id as replyId; a
     * top-level reply uses its own id as commentId and a null replyId. Both ids are handed to the
     * success handler in Ref holders.
     */
    private fun deleteComment() {
            var commentId: String? = selectedComment?.commentId
            var replyId: String? = selectedComment?.id
            if (TextUtils.isEmpty(commentId)) {
                // A top-level comment is deleted by its own id
                commentId = replyId
                replyId = null
            }

            communityRepository.deleteTopicComment(topicId, commentId, replyId,
                CommunityCategoriesListHandler(this, Ref.ObjectRef<String?>().also { it.element = replyId }, Ref.ObjectRef<String?>().also { it.element = commentId }),
                CommentDeleteFailureCallback(this)
            )
    }

    /**
     * Parses the reply JSON that the editor returns under "conversation"; callers treat a null
     * result as nothing to insert or update.
     */
    private fun getCommentData(bundle: Bundle?): CommunityTopicCommentEntity? {
        val commentString = bundle?.getString("conversation","")
        return (gson.fromJson(
            commentString,
            CommunityTopicCommentEntity::class.java
        )) as CommunityTopicCommentEntity?
    }


    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.firstOrNull { it.key == "zpaddtopic" }?.let { f->
            f.isHide = !isAddReplyAllowed
            f.setBasicAccessibilityData(deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Options_reply))
            f.setImageData(placeHolderText = null, placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_topic_reply), photoURL = null)
        }
        return items
    }

    /**
     * Builds one attachment entry per attachment of the reply, tagged with type 3, the topic id
     * and the reply id as in bindListItem.
     */
    override fun getAttachmentData(patternData: ZPlatformContentPatternData): ArrayList<ZDPortalAttachmentData> {
        val dataList = arrayListOf<ZDPortalAttachmentData>()
        val commentData = patternData.data as CommunityTopicCommentEntity
        commentData.attachments?.forEach {
            val attachData = ZDPortalAttachmentData()
            attachData.attachment = it
            attachData.attachId = topicId
            attachData.attachId2 = commentData.id
            attachData.type = 3
            dataList.add(attachData)
        }
        return dataList
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when(actionKey){
            "commentDelete" ->  {
                actionType = actionKey
                // The alert message depends on whether the selected reply is top-level, meaning
                // its commentId is blank, or a reply to a reply.
                bundle.putString("alertMsg", deskCommonUtil.getString(context, if(selectedComment?.commentId.isNullOrBlank()) R.string.DeskPortal_Options_replyDelete else com.zoho.desk.asap.common.R.string.DeskPortal_Tickets_Label_delete_ticket_hint))
                bundle.putString("alertPositiveButton", deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Options_delete))
            }

            "onAddCommentClick"-> {
                bundle.putString("reqKey", actionKey)
                // convType is 0 for a top-level reply and 1 for a reply to a reply; eventType is 0
                // for a new reply and 1 for an edit, as the cases below use them.
                bundle.putInt("convType", 0)
                bundle.putInt("eventType", 0)
                bundle.putString("communityTopicId", topicId)
                // A top-level reply is addressed to the topic creator, while a child reply below
                // is addressed to the selected reply's creator.
                bundle.putString("replyToName", topicCreatorName)
                bundle.putString("categoryId", topicData?.categoryId)
            }

            "topicReplyComment"-> {
                bundle.putString("reqKey", actionKey)
                selectedComment?.let {
                    bundle.putString("commentId", it.id)
                    bundle.putString("replyToName", it.creator?.name)
                }
                bundle.putInt("convType", 1)
                bundle.putInt("eventType", 0)
                bundle.putString("communityTopicId", topicId)
                bundle.putString("categoryId", topicData?.categoryId)

            }

            "commentEdit"-> {
                bundle.putString("reqKey", actionKey)
                // Edit passes the whole selected reply as JSON, the same key getCommentData reads
                // back.
                selectedComment?.let { bundle.putString("conversation", gson.toJson(it)) }
                bundle.putInt("convType", if(selectedComment?.commentId.isNullOrBlank()) 0 else 1)
                bundle.putInt("eventType", 1)
                bundle.putString("communityTopicId", topicId)
                bundle.putString("categoryId", topicData?.categoryId)
            }
            "onCommentMoreClick"-> {
                // The creator gets edit when allowed and delete when allowed, unless the reply is
                // the best solution. Top-level replies also offer reply when permission and
                // configuration allow. Example: the user's own child reply marked as best
                // solution, with both actions allowed, offers only edit.
                val actions = arrayListOf<ZDPActionField>()
                selectedComment?.let {
                if (it.creator.id == prefUtil.getCurrentUserID()) {
                    if (communityConfiguration == null || communityConfiguration.isReplyEditAllowed)
                        actions.add(ZDPActionField("commentEdit", com.zoho.desk.asap.common.R.drawable.zdp_ic_action_edit, deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Options_edit)))
                    if ((communityConfiguration == null || communityConfiguration.isReplyDeleteAllowed) && topicData?.bestCommentId != it.id)
                        actions.add(ZDPActionField("commentDelete", com.zoho.desk.asap.common.R.drawable.zdp_ic_action_delete, deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Options_delete)))
                }

                if (TextUtils.isEmpty(it.commentId) && hasPermToRespond && (communityConfiguration == null || communityConfiguration.isReplyAllowed)) {
                    actions.add(ZDPActionField("topicReplyComment", com.zoho.desk.asap.common.R.drawable.zdp_ic_action_comment, deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Options_comment)))
                }
            }

                bundle.putString("menuData", gson.toJson(actions))

            }
        }
        return bundle
    }

    /**
     * Returns an empty bundle unless a reply was added or edited. commentTime comes from the first
     * row, which is the newest reply after a top-level insert.
     */
    override fun getBundleForBackPress(): Bundle {
        val bundle = Bundle()
        if(needRefresh) { // to refresh comment counts etc.
            bundle.putString("commentCount", topicData?.commentCount)
            if (totalCommentsList.size > 0 && totalCommentsList[0].createdTime != null){
                bundle.putString("commentTime", totalCommentsList[0].createdTime)

            }
        }
        return bundle
    }

    override fun getLoadMoreOffset(): Int {
        return 25
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // A non-load-more request with rows already present reuses them without a network call.
        if (!isLoadMore && currentListData.isNotEmpty()) {
            onListSuccess(currentListData)
            return
        }

        if (isLoadMore && !isLoadMoreAvailable)
            return

        // Fetches from fromIdx; the callbacks hold this binder so they can update its state and
        // call onListSuccess or onFail.
        communityRepository.getTopicComments(
            fromIdx,topicId,
            TopicCommentsLoadCallback(this, onListSuccess, onFail),
            TopicCommentsFailureCallback(this, onFail)
        )

    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        arguments?.let {
            isLocked = it.getBoolean("isLocked")
        }
        // The "-1" default applies when the key is absent.
        arguments?.getString("communityTopicIdFrmDetails","-1")?.let {
            topicId = it
        }
        arguments?.getString("topicData")?.let {
            topicData = (gson.fromJson(it, CommunityTopicEntity::class.java)) as CommunityTopicEntity?
        }
        arguments?.let {
            hasPermToRespond = it.getBoolean("communityPermission")
        }

        // The topic JSON is parsed a second time here only to take the comment count, keeping the
        // current value if none is given, and the creator name used as replyToName.
        arguments?.getString("topicData")?.let {
            (gson.fromJson(it, CommunityTopicEntity::class.java)
                    as CommunityTopicEntity?)?.let { topicData->
                        commentCount = topicData.commentCount ?: commentCount
                        topicCreatorName = topicData.creator?.name
                    }

        }
        needToPassDataOnBackPress = true
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Title_replies)
        // Reply permission is fixed here from sign-in, lock state, permission and configuration;
        // bindListItem and bindTopNavigation read the result.
        isAddReplyAllowed = prefUtil.isUserSignedIn() && !isLocked && hasPermToRespond && (communityConfiguration == null || communityConfiguration.isReplyAllowed)
        // Segments are rendered after all state is set, so their bind calls see the parsed values.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)

    }




    override fun isItemCacheNeeded(): Boolean {
     return true
    }


    override fun retryAction() {
        super.retryAction()
        // After the base retry, the list is refreshed so getZPlatformListData runs again.
        uiHandler?.refresh()
    }

}
