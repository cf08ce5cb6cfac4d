/*
 * Drives the community topic form used both to create a topic and to edit an existing topic or
 * draft. getZPlatformEditListData fetches the category list and the topic types in parallel and
 * builds the fields once both have arrived. bindListItem then records each field's view in maps
 * keyed by field id, and later updates go through those maps. User input arrives through
 * onTextChange, onCheckedChange and onResultData and is kept in the current* fields. sendAction
 * validates that state, moves the topic first if its category changed, and then sends it through
 * checkForTagRemoval. The update helpers only reach views that bindListItem has already recorded.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.utils.CommunityManager
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPContentData
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File

/**
 * Extends the shared edit-list binder, so attachment state (uploadedAttachment, toDelete), the
 * loading and error flags, the navigation and UI handlers, gson and prefUtil all come from the
 * base class.
 */
class AddEditTopicBinder(c: Context) : ZDPortalEditListBinder(c) {

    private var appContext: Context = c
    /**
     * Field ids are matched against ZDPContentData.id in bindListItem and also serve as request
     * keys in getBundle and onResultData. The topic-type rows use the type names ("QUESTION" and
     * so on) as their ids instead.
     */
    internal val ID_TITLE = "1"
    internal val ID_CONTENT = "2"
    internal val ID_CATEGORY = "3"
    internal val ID_SUB_CATEGORY = "4"
    internal val ID_TAGS = "5"
    internal val ID_NOTIFY = "6"
    internal val ID_TYPE_LABEL = "7"

    private val communityUtil = CommunityManager.getInstance()
    internal var communityRepository = CommunityAPIRepo.getInstance(appContext)


    /**
     * Read from the "reqKey" argument in initialize.
     */
    internal var requestFromId: String? = null
    var currentTopicId: String? = null
    /**
     * When the topic is sent, a selected sub-category id takes precedence over the category id
     * (see sendAction).
     */
    var currentCategId: String? = null
    var currentSubCategId: String? = null
    var currentCategName: String? = null
    var currentSubCategName: String? = null
    var currentTitle: String? = null
    var currentContent: String? = null
    var currentType: String? = null
    var currentNotify: Boolean = false
    /**
     * True once a draft is being edited, either picked from the drafts screen or passed in. It
     * affects the drafts badge, the save-as-draft menu entry, attachment clearing and the toast
     * text.
     */
    var isDraft: Boolean = false
    internal var isTopicViewStarted = false
    /**
     * Read in resumeFromBackStack and only used when isTopicViewStarted is true.
     */
    internal var topicDataAfterSumission: CommunityTopic? = null
    /**
     * Maps category id to display name in insertion order. It feeds the category picker and the
     * name lookup in checkAndUpdateCateg.
     */
    var currentCateList: LinkedHashMap<String, String> = LinkedHashMap()
    /**
     * Children of currentCategId, rebuilt by configureSubCategList each time the category changes.
     */
    private var currentSubCategList: LinkedHashMap<String, String> = LinkedHashMap()

    var topicData: TopicEntity? = null

    /**
     * Holds the "zpeditfield" view of each field, keyed by content id and filled in bindListItem.
     * The update helpers silently do nothing for ids not bound yet.
     */
    private val typeVsView = HashMap<String, ZPlatformViewData>()
    /**
     * Holds the "Label", "Boolean" and "LookUp" row holders, keyed by uniqueId. loadExistingTopic
     * looks up the category holders here to hide them.
     */
    private val pickListHolderVsView = HashMap<String, ZPlatformViewData>()

    /**
     * Rich-text editor bound to the content field. Its content changes are reported through the
     * lambda built with code 2.
     */
    private var webViewHandler = ZDPortalWebViewBinder(
        context,
        null,
        hint = com.zoho.desk.asap.common.R.string.DeskPortal_Label_content_hint,
        onContentChange = AddEditTopicLambda(this, 2)
    )
    /**
     * Maps topic type id to display label. It fills the type label field and the type picker.
     */
    internal val communityTypes = LinkedHashMap<String, String>()


    private var tagsView: ZPlatformViewData? = null
    var tagList = ArrayList<CommunityTopicTag>()


    private var tagsBinder: TagsInputBinder? = null

    internal var draftsHolder: ZPlatformViewData? = null
    internal var draftsCountView: ZPlatformViewData? = null
    /**
     * Null until a count is known. Zero hides both the holder and the badge.
     */
    internal var draftsCount: Int? = null
    private var moreOption: ZPlatformViewData?=null

    /**
     * Plain accessors for appContext, which is the context the repository was created with.
     */
    fun getC(): Context {
        return appContext
    }

    fun setC(c: Context) {
        appContext = c
    }

    /**
     * Runs the base deletion, then deletes through the community API and records an
     * attachment-delete event for the topic editor screen.
     */
    override fun deleteFromServer(
        callback: ZDPortalCallback.AttachmentDeleteCallback,
        fileId: String,
        networkHeaders: HashMap<String, String>?
    ) {
        super.deleteFromServer(callback, fileId, networkHeaders)
        ZDPortalCommunityAPI.deleteAttachment(callback, fileId, networkHeaders)
        triggerAnEvent(ZDPEvents.EventName.ATTACHMENT_DELETE, ZDPEvents.EventScreen.TOPIC_EDITOR)
    }

    /**
     * Uploads through the community API without calling the base implementation, then records an
     * upload event.
     */
    override fun uploadToServer(
        callback: ZDPortalCallback.UploadAttachmentCallback,
        file: File?,
        networkHeaders: HashMap<String, String>?
    ) {
        ZDPortalCommunityAPI.uploadAttachment(callback, file, networkHeaders)
        triggerAnEvent(ZDPEvents.EventName.ATTACHMENT_UPLOAD, ZDPEvents.EventScreen.TOPIC_EDITOR)
    }

    /**
     * "openLookup" stores the tapped field's uniqueId in currentField and uses it as the request
     * key, so onResultData gets the picker result back under that id. The draft and more keys use
     * the key itself as the request key and getBundle(key) as payload.
     */
    override fun doPerform(key: String, formData: ZPlatformPatternData?) {
        super.doPerform(key, formData)
        when (key) {
            "openLookup" -> {
                currentField = formData?.uniqueId ?: ""
                navHandler?.startNavigation(ZPlatformNavigationData
                    .invoke()
                    .setRequestKey(currentField)
                    .add()
                    .passData(getBundle(currentField))
                    .build())
            }
            "onDraftClick" -> {
                navHandler?.startNavigation(ZPlatformNavigationData
                    .invoke()
                    .setRequestKey(key)
                    .add()
                    .passData(getBundle(key))
                    .build())
            }
            "onMoreClick" -> {
                navHandler?.startNavigation(ZPlatformNavigationData
                    .invoke()
                    .setRequestKey(key)
                    .add()
                    .passData(getBundle(key))
                    .build())
            }
        }
    }

    /**
     * Configures the toolbar actions. It keeps references to the more, drafts-holder and
     * drafts-count views so later code can change them.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.forEach {
            when (it.key) {
                "zpsend" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Community_addTopic_title))
                    // Send is hidden while loading or while an error is shown, so it cannot be
                    // tapped twice during a request.
                    it.isHide = isdataloading || isErrorShowing
                    it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Options_send))
                    it.setImageData(null, deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_action_send))
                }
                "zpmore" -> {
                    moreOption = it
                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_More
                        )
                    )
                    it.isHide = isErrorShowing
                    it.setImageData(null, deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_action_more_verti))
                }
                "zpdraft" -> {
                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_Drafts
                        )
                    )
                    it.setImageData(null, deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_draft))
                }
                "zpdraftholder" -> {
                    draftsHolder = it
                    // The holder is hidden while loading or showing an error, when editing a
                    // published topic (topicData set and not a draft), or when draftsCount is
                    // exactly 0. For example, with topicData null and draftsCount 3 it is shown,
                    // and a null count alone does not hide it.
                    it.isHide = isErrorShowing || isdataloading || !(isDraft || topicData == null) || draftsCount == 0
                }
                "zpdraftcount" -> {
                    draftsCountView = it
                    // Zero is mapped to null, so an empty count and an unknown count both hide the
                    // badge instead of showing "0".
                    val count = if (draftsCount == 0) null else draftsCount
                    count?.let { value -> it.setData(value.toString()) } ?: run { it.isHide = true }
                }
            }
        }
        return items
    }

    /**
     * Each view key either is configured and skipped with return@forEach, which only ends that
     * view's iteration, or selects a map in which the view is stored under data.uniqueId at the
     * end. The warning and holder keys take the second path.
     */
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        val item = data.data as ZDPContentData

        items.forEach {
            val holderMap: MutableMap<String, ZPlatformViewData> = when (it.key) {
                "zpeditfield" -> {
                    // This records the view under its content id so that updateListItemField and
                    // the checkbox helper can push later values into it.
                    typeVsView[(data.data as ZDPContentData).id] = it
                    when (item.id) {
                        ID_CATEGORY -> {
                            it.setData(currentCategName)
                        }
                        ID_SUB_CATEGORY -> {
                            it.setData(currentSubCategName)
                        }
                        "QUESTION", "IDEA", "DISCUSSION", "PROBLEM" -> {
                            it.setData(null, null, currentType == item.id)
                        }
                        ID_TAGS -> {
                            tagsView = it
                            // A new TagsInputBinder is created each time the tags row is bound,
                            // seeded from tagList. Tags are read back through tagsBinder, not
                            // tagList.
                            tagsBinder = TagsInputBinder(
                                context,
                                tagList,
                                AddEditTopicResultHandler(this, 0)
                            )
                            it.setListDataBridge(tagsBinder)
                        }
                        ID_TITLE -> {
                            val subjectLabel = deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_typeSubject
                            )
                            it.setData(currentTitle, subjectLabel)
                        }
                        ID_CONTENT -> {
                            // The editor is refilled from currentContent on every bind. Typed text
                            // survives re-binding because isValidContent stores it.
                            webViewHandler.updateContent(currentContent ?: "")
                            it.setWebViewDataBridge(webViewHandler)
                        }
                        ID_NOTIFY -> {
                            it.setData(null, null, currentNotify)
                        }
                        ID_TYPE_LABEL -> {
                            it.setData(communityTypes[currentType])
                        }
                    }
                    return@forEach
                }
                "zplabel" -> {
                    it.setData(item.displayLabel)
                    return@forEach
                }
                "zpmandatorylabel" -> {
                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_Mandatory
                        )
                    )
                    // Only the type, title and content fields show the mandatory marker. Other
                    // rows keep their default hide state.
                    if (item.id == ID_TYPE_LABEL || item.id == ID_TITLE || item.id == ID_CONTENT) {
                        it.isHide = false
                        it.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_madatory))
                    }
                    return@forEach
                }
                "zpwarning" -> {
                    errorViewMap
                }
                "zpediticon" -> {
                    // Only lookup rows get the dropdown arrow, and it is hidden from accessibility
                    // services because the row itself describes the action.
                    if (item.fieldType == "LookUp") {
                        it.setImageData(null, deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_down_arrow))
                        it.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    }
                    return@forEach
                }
                "warningHolder" -> {
                    errorViewHolderMap
                }
                "Label" -> {
                    pickListHolderVsView
                }
                "Boolean" -> {
                    pickListHolderVsView
                }
                "LookUp" -> {
                    pickListHolderVsView
                }
                else -> return@forEach
            }
            holderMap[data.uniqueId] = it
        }
        return items
    }

    /**
     * Copies a loaded topic into the form state and pushes each value into its bound view, so it
     * should run after the list is rendered. A published topic keeps its category and hides both
     * category pickers. A draft resolves its category from the local database so that both pickers
     * can be filled.
     */
    internal fun loadExistingTopic(topic: TopicEntity) {
        currentTopicId = topic.id
        updateListItemField(ID_TITLE, topic.subject)
        currentTitle = topic.subject
        currentContent = topic.content

        topic.content?.let {
            webViewHandler.updateContent(it)
        }
        // Replaces the tag list of the existing tags binder and refreshes the UI, because the
        // binder is only created when the tags row is bound.
        tagsBinder?.apply {
            tags = ArrayList<CommunityTopicTag>().apply {
                topic.tag?.let { addAll(it) }
            }
            uiHandler?.refresh()
        }
        currentNotify = topic.notifyMe
        updateListItemCheckBox(ID_NOTIFY, currentNotify)
        // Existing attachments are cleared before a draft's attachments are added, so switching
        // between drafts does not pile them up.
        if (isDraft) {
            clearAttachments()
        }
        topic.attachments?.let {
            // topicData must be non-null whenever the topic has attachments, since its id is
            // passed here.
            setAttachments(it, topicData!!.id, null, 2)
        }
        currentType = topic.type
        updateListItemField(ID_TYPE_LABEL, communityTypes[topic.type])
        if (!topic.isDraft) {
            // For a published topic, its category is stored as the sub-category, so sendAction
            // sends it unchanged through currentSubCategId.
            currentSubCategId = topic.categoryId
            pickListHolderVsView[ID_CATEGORY]?.let {
                it.isHide = true
                uiHandler?.updateListItemUI(ID_CATEGORY, it)
            }
            pickListHolderVsView[ID_SUB_CATEGORY]?.let {
                it.isHide = true
                uiHandler?.updateListItemUI(ID_SUB_CATEGORY, it)
            }
        } else {
            // This is a synchronous local lookup. If the category is not cached, the picker state
            // is left as it was.
            val categ = communityRepository.communityDatabase.deskCommunityCategoryDAO().getCategoryById(topic.categoryId)
            categ?.let {
                // A category with no parent is a top-level category. Otherwise the parent fills
                // the category picker and the category itself fills the sub-category picker.
                if (TextUtils.isEmpty(it.parentCategoryId)) {
                    currentCategId = it.id
                    currentSubCategId = null
                } else {
                    currentCategId = it.parentCategoryId
                    currentSubCategId = it.id
                }
                // The sub-category list is rebuilt from the new category before the category name
                // is refreshed. configureSubCategList keeps currentSubCategId if it is among the
                // children.
                configureSubCategList()
                checkAndUpdateCateg()
            }
        }
    }

    private fun updateListItemField(id: String, data: String?) {
        typeVsView[id]?.let {
            it.setData(data)
            uiHandler?.updateListItemUI(id, it)
        }
    }

    private fun checkAndUpdateCateg() {
        currentCategName = currentCateList[currentCategId]
        typeVsView[ID_CATEGORY]?.let {
            it.setData(currentCategName)
            uiHandler?.updateListItemUI(ID_CATEGORY, it)
        }
    }

    private fun updateListItemCheckBox(id: String, data: Boolean) {
        typeVsView[id]?.let {
            it.setData(null, null, data)
            uiHandler?.updateListItemUI(id, it)
        }
    }

    /**
     * Refreshes the sub-category text, then passes whether no sub-category is selected to the
     * platform's visibility update for that row.
     */
    private fun checkAndUpdateSubCateg() {
        typeVsView[ID_SUB_CATEGORY]?.let {
            it.setData(currentSubCategName)
            uiHandler?.updateListItemUI(ID_SUB_CATEGORY, it)
        }
        uiHandler?.updateListItemVisibility(ZPlatformContentPatternData(ID_SUB_CATEGORY), currentSubCategId == null)
    }


    /**
     * The JvmName avoids a JVM signature clash with the generated getter of the topicData
     * property. The method builds the entity shown in preview: id "-1" for a new topic, tags only
     * when non-empty, and attachments rebuilt from the uploaded responses. The creator comes from
     * the stored current user.
     */
    @JvmName("buildTopicData")
    private fun getTopicData(): TopicEntity {
        return TopicEntity().apply {
            id = currentTopicId ?: "-1"
            subject = currentTitle
            content = currentContent
            tagsBinder?.tags?.let {
                if (it.isEmpty().not()) {
                    tag = it
                }
            }
            val newAttachments = ArrayList<ASAPAttachment>().apply {
                uploadedAttachment.values.forEach {
                    val attachment = ASAPAttachment().apply {
                        id = it.responseId
                        name = it.name
                    }
                    add(attachment)
                }
            }
            attachments = newAttachments
            type = currentType
            creator = ASAPUser().apply {
                id = prefUtil.getCurrentUserID()
                name = prefUtil.getCurrentUserName()
                photoURL = prefUtil.getCurrentUserPhotoURL()
            }
        }
    }

    /**
     * Checks run in order, and only the first failure shows its error and returns false. The
     * checks are: title present, title at most 200 characters (201 fails), content non-empty, and
     * content within the isValidContent limit. Last, any half-typed tag text is validated and
     * added; without a tags binder this step passes.
     */
    private fun isAllDataAvailable(): Boolean {
        if (currentTitle.isNullOrBlank()) {
            enableDisableError(ID_TITLE, deskCommonUtil.getString(context, R.string.DeskPortal_Lable_add_title), false)
            return false
        } else if (currentTitle!!.length > 200) {
            enableDisableError(
                ID_TITLE,
                deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_title_length_exceeds),
                false
            )
            return false
        } else if (TextUtils.isEmpty(currentContent)) {
            enableDisableError(
                ID_CONTENT,
                deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_content_empty),
                false
            )
            return false
        } else if (isValidContent(null).not()){
            return false
        } else {
            return tagsBinder?.let {
                it.validateAndAddTag(it.lastText, true)
            } ?: true
        }
    }

    /**
     * Deletes queued attachments before sending, then sends the uploaded attachment ids, tag names
     * and current form state. The title, content and type must already be set, because they are
     * unwrapped with !!.
     */
    fun triggerSendApi(
        categIdToSend: String,
        onSuccess: (CommunityTopic) -> Unit,
        onFail: (ZDPortalException) -> Unit
    ) {
        toDelete.forEach {
            deleteAttachments(it)
        }
        val attachmentIds = ArrayList<String>().apply {
            uploadedAttachment.values.forEach { add(it.responseId) }
        }
        val tagsToSend = ArrayList<String>().apply {
            tagsBinder?.tags?.forEach {
                add(it.name)
            }
        }
        communityRepository.addEditTopic(
            onSuccess,
            onFail,
            currentTopicId,
            currentTitle!!,
            currentContent!!,
            currentType!!,
            categIdToSend,
            isSaveAsDraft,
            tagsToSend,
            attachmentIds,
            currentNotify,
            isDraft
        )
    }

    /**
     * Asks the editor for its content after tag removal and gives the category and both result
     * handlers to each of the two callbacks it may invoke.
     */
    fun checkForTagRemoval(
        categIdToSend: String?,
        onSuccess: (CommunityTopic) -> Unit,
        onFail: (ZDPortalException) -> Unit
    ) {
        webViewHandler.getContentAfterTagRemoval(TopicContentSendCallback(this, categIdToSend, onSuccess, onFail), TopicSendAction(this, categIdToSend, onSuccess, onFail))
    }

    /**
     * The three pick-list keys fall through to the common "screenTitle", "pickListData" and
     * selected-id entries at the end. The menu and preview keys return early with their own
     * payloads, and any other key returns the base bundle unchanged.
     */
    override fun getBundle(requestKey: String): Bundle {
        val bundle = super.getBundle(requestKey)
        val pickListData: LinkedHashMap<String, String>
        var selectedId: String?
        val name: String
        when (requestKey) {
            ID_CATEGORY -> {
                pickListData = currentCateList
                selectedId = currentCategId
                name = deskCommonUtil.getString(
                    context,
                    com.zoho.desk.asap.common.R.string.DeskPortal_Ticket_Field_category
                )
            }
            ID_SUB_CATEGORY -> {
                pickListData = currentSubCategList
                selectedId = currentSubCategId
                name = deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Label_sub_categ_hint
                )
            }
            ID_TYPE_LABEL -> {
                pickListData = communityTypes
                selectedId = currentType
                name = deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Community_Label_topic_type
                )
            }
            "onMoreClick" -> {
                val menuListData = ArrayList<ZDPActionField>().apply {
                    if (DeskCommonUtil.getInstance().isAttachmentUploadEnabled()) {
                        add(
                            ZDPActionField(
                                "topicAddAttachments", com.zoho.desk.asap.common.R.drawable.zdp_ic_action_attach,
                                deskCommonUtil.getString(
                                    context,
                                    com.zoho.desk.asap.common.R.string.DeskPortal_Label_add_atatchment
                                ),
                                uploadedAttachment.size.let {
                                    if (it == 0) {
                                        null
                                    } else {
                                        it.toString()
                                    }
                                }
                            )
                        )
                    }
                    // Save as draft is offered only for a new topic or an existing draft, never
                    // when editing a published topic.
                    if (topicData == null || isDraft) {
                        add(
                            ZDPActionField(
                                "topicSaveAsDraft",
                                com.zoho.desk.asap.common.R.drawable.zdp_ic_draft,
                                deskCommonUtil.getString(
                                    context,
                                    com.zoho.desk.asap.common.R.string.DeskPortal_Options_save_as_draft
                                )
                            )
                        )
                    }
                    add(
                        ZDPActionField(
                            "topicPreview", com.zoho.desk.asap.common.R.drawable.zdp_ic_topic_preview,
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_Options_preview
                            )
                        )
                    )
                }
                bundle.putString("menuData", gson.toJson(menuListData))
                return bundle
            }

            "topicPreview" -> {
                bundle.putBoolean("isPreview", true)
                bundle.putString("topicData", gson.toJson(getTopicData()))
                return bundle
            }
            else -> {
                return bundle
            }
        }
        bundle.putString("screenTitle", name)
        bundle.putSerializable("pickListData", pickListData)
        bundle.putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID, selectedId)
        return bundle
    }

    /**
     * Holds the uniqueId of the last lookup opened through "openLookup".
     */
    private var currentField = ""
    /**
     * Handles the results of the pickers, the more menu, the drafts screen and preview, branching
     * on the request key each one was opened with.
     */
    override fun onResultData(reqKey: String, responseData: Bundle?) {
        super.onResultData(reqKey, responseData)
        if (reqKey == ID_CATEGORY) {
            responseData?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
                // Picking the same category again changes nothing. A new category clears the
                // sub-category, and configureSubCategList then selects the first child, if there
                // is one.
                if (it != currentCategId) {
                    currentCategId = it
                    currentSubCategId = null
                    currentCategName = responseData.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)
                    updateListItemField(ID_CATEGORY, currentCategName)
                    configureSubCategList()
                }
            }
        } else if (reqKey == ID_SUB_CATEGORY) {
            responseData?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
                if (it != currentSubCategId) {
                    currentSubCategId = it
                    currentSubCategName = responseData.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)
                    updateListItemField(ID_SUB_CATEGORY, this.currentCategName)
                    checkAndUpdateSubCateg()
                }
            }
        } else if (reqKey == ID_TYPE_LABEL) {
            // The type is overwritten even when the result has no selection, in which case it
            // becomes null.
            currentType = responseData?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)
            updateListItemField(ID_TYPE_LABEL, responseData?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL))
        } else if (reqKey == "onMoreClick") {
            // A result without "selectedMenu" ends handling here.
            when (responseData?.getString("selectedMenu") ?: return) {
                "topicAddAttachments" -> {
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke()
                            .passOn().add().setNavigationKey("asapAttachmentUploadScreen")
                            .passData(getBundle("zpUploadAttachment")).build()
                    )
                }
                "topicPreview" -> {
                    if (isAllDataAvailable()) {
                        triggerAnEvent(
                            ZDPEvents.EventName.COMMUNITY_TOPIC_PREVIEW,
                            ZDPEvents.EventScreen.TOPIC_EDITOR
                        )
                        navHandler?.startNavigation(
                            ZPlatformNavigationData.invoke()
                                .passOn().add().setRequestKey("topicPreview")
                                .setNavigationKey("communityTopicDetailPreviewScreen")
                                .passData(getBundle("topicPreview")).build()
                        )
                    }
                }
                "topicSaveAsDraft" -> {
                    // The draft flag must be set before checkAttachmentsAndSend, because the send
                    // and the toast text read isSaveAsDraft.
                    isSaveAsDraft = true
                    checkAttachmentsAndSend()
                }
            }
        } else if (reqKey == "onDraftClick") {
            // The drafts screen can ask for the badge count to be reloaded, for example after
            // drafts were deleted there.
            if (responseData?.getBoolean("isNeedRefreshDraftsCount") == true) {
                updateDraftsCount()
            }
            responseData?.getString("topicData")?.let {
                val topic = gson.fromJson<CommunityTopicEntity>(it, CommunityTopicEntity::class.java)
                topic?.let {
                    isDraft = true
                    // Marks loading and re-renders the toolbar so send and the drafts holder are
                    // hidden while the full draft is fetched.
                    isdataloading = true
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                    showLoader()
                    communityRepository.getTopic(
                        topic.id,
                        false,
                        AddEditTopicResultHandler(this, 1),
                        AddEditTopicLambda(this, 0)
                    )
                }
            }
        } else if (reqKey == "topicPreview") {
            // Only a result carrying "preivewRes" (key spelled as stands) goes on to send. Leaving
            // preview without it does nothing.
            if (responseData?.getString("preivewRes") == null) {
                return
            }
            checkAttachmentsAndSend()
        }
    }

    /**
     * Runs once the rows are bound, so the typeVsView-based updates inside loadExistingTopic and
     * configureSubCategList can reach their views.
     */
    override fun onListRendered() {
        super.onListRendered()
        if (topicData != null) {
            loadExistingTopic(topicData!!)
        } else {
            configureSubCategList()
        }
    }

    /**
     * Rebuilds the sub-category list for currentCategId. A current sub-category is kept if it is a
     * child; otherwise the first child is used. For example, with current "s9" and children
     * ["a","b"], "a" is selected. With no children, both the sub-category id and name become null.
     * The row is refreshed either way.
     */
    internal fun configureSubCategList() {
        val childList = communityRepository.getPublicCommunityChildCategories(currentCategId).takeIf { it.isNotEmpty() }
        childList?.let {
            currentSubCategList = toHashMap(it)
            currentSubCategName = if (currentSubCategId != null) {
                val altCategId = it.find { category -> category.id == currentSubCategId }?.id ?: it[0].id
                currentSubCategId = altCategId
                currentSubCategList[altCategId]
            } else {
                currentSubCategId = it[0].id
                currentSubCategList[currentSubCategId!!]
            }
        } ?: run {
            currentSubCategId = null
            currentSubCategName = null
        }
        checkAndUpdateSubCateg()
    }

    /**
     * The title and category names are stored as typed. Content is only handed on when it differs
     * from the stored content, and isValidContent then stores it and checks its length.
     */
    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        super.onTextChange(recordId, fieldName, changedText)
        if (recordId == ID_CATEGORY) {
            currentCategName = changedText
        } else if (recordId == ID_SUB_CATEGORY) {
            currentSubCategName = changedText
        } else if (recordId == ID_TITLE) {
            currentTitle = changedText
        } else if (recordId == ID_CONTENT) {
            if (currentContent != changedText) {
                isValidContent(changedText)
            }
        }
    }

    override fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) {
        super.onCheckedChange(recordId, fieldName, isChecked)
        if (recordId == ID_NOTIFY) {
            currentNotify = isChecked
        }
    }

    /**
     * Shows the empty-field error when the title or content loses focus while empty, and clears it
     * whenever the field gains focus. Other fields are ignored.
     */
    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        super.onFocusChange(recordId, fieldName, hasFocus)
        val errorMessage: String
        val isValid: Boolean
        when (recordId) {
            ID_TITLE -> {
                errorMessage = deskCommonUtil.getString(context, R.string.DeskPortal_Lable_add_title)
                isValid = hasFocus || !TextUtils.isEmpty(currentTitle)
            }
            ID_CONTENT -> {
                errorMessage = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_content_empty)
                isValid = hasFocus || !TextUtils.isEmpty(currentContent)
            }
            else -> return
        }
        enableDisableError(recordId, errorMessage, isValid)
    }

    /**
     * After validation, this marks loading and hides the toolbar actions. It then sends to the
     * sub-category if one is set, otherwise to the category, which must then be non-null. Editing
     * an existing topic whose category changed moves it first, and TopicTagRemovalAction continues
     * with the send.
     */
    override fun sendAction() {
        super.sendAction()
        if (isAllDataAvailable()) {
            val onSuccess = TopicSaveCallback(this)

            val onFail = AddEditTopicErrorHandler(this)

            isdataloading = true
            showLoader()
            uiHandler?.renderSegmentUI(
                ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar
            )
            val categIdToSend = currentSubCategId ?: currentCategId!!

            if (topicData != null && topicData!!.categoryId != categIdToSend && currentTopicId != null) {
                communityRepository.moveTopic(
                    TopicTagRemovalAction(this, categIdToSend, onSuccess, onFail),
                    onFail, currentTopicId!!, categIdToSend
                )
            } else {
                checkForTagRemoval(categIdToSend, onSuccess, onFail)
            }
        }
    }

    override fun onBackKeyPressed() {
        triggerAnEvent(
            ZDPEvents.EventName.COMMUNITY_TOPIC_FORM_CANCEL,
            ZDPEvents.EventScreen.TOPIC_EDITOR
        )
    }

    override fun retryAction() {
        uiHandler?.refresh()
    }

    /**
     * Starts two requests in parallel, the category list and the preferences that carry the topic
     * types. Each enter on the group is paired with a loader that receives the group, and
     * AddEditTopicFieldsBuilder is registered to build the fields through notify.
     */
    override fun getZPlatformEditListData(
        onSuccess: (listData: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (errorState: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        val group = ASAPDispatcherGroup()
        group.enter()
        communityRepository.getCreateTopicCommunityList(TopicCategoryListLoader(this, group), LockedCategoryErrorHandler(this, onFail))
        group.enter()
        communityRepository.syncPreferences(TopicTypeMapLoader(this, group), TopicTypesFailureCallback(this, onFail))
        group.notify(AddEditTopicFieldsBuilder(this, onSuccess))
    }

    /**
     * Reads the launch arguments: the category and sub-category to preselect, and an optional
     * topic JSON that switches the screen to edit mode. It then renders the toolbar, list and
     * bottom bar.
     */
    override fun initialize(
        args: Bundle?,
        onSuccess: () -> Unit,
        onFail: (errorState: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(args, onSuccess, onFail, editListUIHandler, navigationHandler)
        // On a fresh start, isErrorShowing is set, which hides the send, more and drafts-holder
        // actions in bindTopNavigation.
        if (uiHandler?.getSavedInstanceState() == null) {
            isErrorShowing = true
        }
        onSuccess()
        requestFromId = args?.getString("reqKey")
        currentCategId = args?.getString("communityCategId")
        currentSubCategId = args?.getString("communitySubCategoryId")

        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Community_Title_create_topic)
        args?.getString("topicData")?.let {
            topicData = gson.fromJson<TopicEntity>(it, object : TypeToken<TopicEntity>() {}.type)
            screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Community_Title_edit_topic)
        }
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        if (isTopicViewStarted) {
            topicDataAfterSumission?.let(::checkAndSetResultToPrevBinders)
        }
    }

    /**
     * Requests the user's draft topics with 1 as the first argument. Success and failure share the
     * same draft and reset lambdas.
     */
    internal fun updateDraftsCount() {
        val draftsLambda = AddEditTopicLambda(this, 1)
        val switchingLambda = TopicFormResetAction(this)
        communityRepository.getMyDraftTopics(
            1,
            DraftsCountCallback(draftsLambda, this, switchingLambda),
            DraftsCountFailureCallback(draftsLambda, this, switchingLambda)
        )
    }

    /**
     * A discard prompt is needed if the title or content has non-whitespace text or any attachment
     * is uploaded. Whitespace-only text counts as empty.
     */
    override fun needToShowAlert(): Boolean {
        return if (TextUtils.isEmpty(currentTitle?.trim()) && TextUtils.isEmpty(currentContent?.trim()) && uploadedAttachment.size == 0) {
            false
        } else {
            true
        }
    }

    /**
     * Keeps the collection's order. Duplicate ids keep the last name.
     */
    fun toHashMap(data: Collection<CommunityCategoryEntity>) = LinkedHashMap<String, String>().also {
        data.forEach { k ->
            it[k.id] = k.name
        }
    }

    /**
     * Sends the saved topic both as the "addTopicRes" navigation result and as the form's final
     * result.
     */
    internal fun checkAndSetResultToPrevBinders(topicData: CommunityTopic) {
        val bundle = Bundle()
        bundle.putString("topicData", gson.toJson(topicData))
        navHandler?.setResult("addTopicRes", bundle)
        setResultAndFinishForm(bundle)
    }

    /**
     * Picks which label to show. A new topic gives draftAdded or addedTopic, depending on
     * isSaveAsDraft. An edited published topic gives updatedTopic. An edited draft gives
     * draftUpdated if saved again as a draft, and addedTopic if published. The initial value is
     * overwritten on every path.
     */
    internal fun getToastMessage(
        draftAdded: Int,
        addedTopic: Int,
        draftUpdated: Int,
        updatedTopic: Int
    ): String {
        var labelId = draftAdded
        if (topicData == null) {
            labelId = if (isSaveAsDraft) {
                draftAdded
            } else {
                addedTopic
            }
        } else {
            labelId = if (!isDraft) {
                updatedTopic
            } else {
                if (isSaveAsDraft) {
                    draftUpdated
                } else {
                    addedTopic
                }
            }
        }
        return deskCommonUtil.getString(
            context,
            labelId
        )
    }

    /**
     * A null argument re-checks the stored content without changing it. Content over 50000
     * characters (for example 50001) shows the length error and returns false. Anything else
     * clears the content error with an empty message.
     */
    internal fun isValidContent(changedText: String?): Boolean {
        changedText?.let {
            currentContent = it
        }
        if (currentContent != null && currentContent!!.length > 50000) {
            enableDisableError(ID_CONTENT, deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Errormsg_content_length_exceeds), false)
            return false
        }else {
            enableDisableError(ID_CONTENT, "", true)
            return true
        }
    }
}
