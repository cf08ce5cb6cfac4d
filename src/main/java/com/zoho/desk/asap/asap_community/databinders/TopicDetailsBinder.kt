/*
 * Binds a community topic's detail screen: it fills top bar, content and bottom bar views by key
 * from a TopicEntity, turns taps into navigation or repository calls (follow, vote, delete), and
 * applies the results that other screens send back. initialize must run first; it reads the launch
 * arguments and sets the lateinit database. getZPlatformHeaderData then reuses the passed topic or
 * fetches it, and invokeSuccess stores it and derives the flags that bindItems reads. Views
 * captured while binding are kept in fields so later actions and results can change them and push
 * only those views through uiHandler. All text-to-speech and in-article search state lives in
 * textToSpeechImpl, and this class forwards each property and call of that interface to it.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.utils.CommunityManager
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.SpeechRate
import com.zoho.desk.asap.common.utils.TextToSpeechImpl
import com.zoho.desk.asap.common.utils.TextToSpeechInterface
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.common.utils.ZDPTextToSpeechUtil
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import java.util.ArrayList
import java.util.Locale
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The same context feeds the base binder, the speech helper and the repository from
 * CommunityAPIRepo.getInstance. The base also receives ZDPCommonConstants.COMMUNITY_ID as its
 * second argument.
 */
class TopicDetailsBinder(c: Context) :
    ZDPortalDetailsBinder(c, ZDPCommonConstants.COMMUNITY_ID), TextToSpeechInterface {
    /**
     * Holds every text-to-speech and in-article search value. Each TextToSpeechInterface property
     * below reads and writes this object, so a value set through this binder and the same value
     * inside the helper are one field.
     */
    private val textToSpeechImpl = TextToSpeechImpl(c)

    /**
     * Both flags stay false until invokeSuccess derives them from the topic. A bind that runs
     * earlier therefore hides the status label, the ticket id and their shared holder.
     */
    private var canShowStatusLabel = false
    private var canShowTicketID = false
    /**
     * Assigned only in initialize. onResultData writes comment counts through it, so a reply
     * result must not arrive before initialize has run.
     */
    private lateinit var communityDB: DeskCommunityDatabase
    /**
     * Captured when zpFollowButton is bound. Until then, updateFollow changes only the entity's
     * flag and not the button label.
     */
    private var followView: ZPlatformViewData? = null
    private var isCategoryFollowing = false
    private var isFromSearch = false
    /**
     * Comes from the launch arguments. It is combined with isTopicLocked, which comes from the
     * topic itself, to hide follow and the more menu, to ignore likes, and to fill the isLocked
     * bundle value.
     */
    var isLocked = false
    /**
     * Becomes true when either isLocked or communityPermission is absent from the arguments;
     * nothing in this class sets it back to false.
     */
    var isNeedToFetchCategory = false
    private var isTopicLocked = false
    private var isTopicPreview = false
    private var isUserSignedIn = false
    /**
     * Copied from the topic in invokeSuccess. While it is true, a zpThumpsUp tap returns before
     * any vote request is sent.
     */
    internal var isVoted = false
    /**
     * Set during bottom bar binding so the like count can be changed later without binding the bar
     * again.
     */
    internal var likeCountView: ZPlatformViewData? = null
    internal var likeIconView: ZPlatformViewData? = null
    private lateinit var participantsBinder: CommunityParticipantsBinder
    internal var participantsHolderData: ZPlatformViewData? = null
    private var relatedArticlesBinder: CommunityRelatedArticlesBinder? = null
    internal var relatedArticlesView: ZPlatformViewData? = null
    /**
     * Set during bottom bar binding. A reply result rewrites its text and hides it when the new
     * count is 0.
     */
    private var repliesCountView: ZPlatformViewData? = null
    internal var showMoreViewData: ZPlatformViewData? = null
    /**
     * Captured from the content. zpTopicStatsIconClicked flips statsView's visibility and swaps
     * this arrow to match it.
     */
    private var statsIcon: ZPlatformViewData? = null
    internal var statsLikeCountView: ZPlatformViewData? = null
    private var statsRepliesCountView: ZPlatformViewData? = null
    private var statsView: ZPlatformViewData? = null
    /**
     * Built once, on the first non-preview bind of zpStickyPostGridView, and reused by every later
     * bind.
     */
    private var stickyPostBinder: StickyPostBinder? = null
    internal var stickyPostViewData: ZPlatformViewData? = null
    /**
     * May be set from the "topicData" argument, then replaced by invokeSuccess or by an edit
     * result. Most bindings and bundles read it through safe calls and accept null.
     */
    internal var topicData: TopicEntity? = null
    /**
     * Taken from the "kbPermaLink" argument. When it is non-empty, getZPlatformHeaderData fetches
     * the topic by this value instead of by topicId.
     */
    var topicPermaLink: String? = null
    var topicSubject: String? = null
    /**
     * Holds "-1" until initialize copies "communityTopicId" from the arguments. invokeSuccess then
     * overwrites it with the topic's own id.
     */
    private var topicId = "-1"
    var communityRepository: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)
    /**
     * Stays true unless the "communityPermission" argument is present. Its value goes out in every
     * bundle that reaches the shared topic fields at the end of getBundle.
     */
    var hasPermToRespond = true
    /**
     * Written only by getBundle for "topicDelete".
     */
    private var actionType = ""

    /**
     * The base binding runs first, then each item is adjusted by its key. Keys not listed here
     * keep whatever the base gave them.
     */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindBottomNavigation(items)
        for (item in items) {
            when (item.key) {
                "zpThumpsUpIcon" -> {
                    likeIconView = item
                    item.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Accessibility_Like
                        )
                    )
                    // The filled thumb is used only when topicData is present and voted. A bind
                    // that runs before the topic is known shows the outline icon.
                    item.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            if (topicData != null && topicData!!.isVoted)
                                R.drawable.zdp_ic_thumbs_up_fill
                            else
                                R.drawable.zdp_ic_thumbs_up
                        )
                    )
                }
                "zpReplyIcon" -> {
                    item.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Options_comment
                        )
                    )
                    item.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_comment)
                    )
                }
                "zpThumpsUpCount" -> {
                    likeCountView = item
                    item.setData(topicData?.likeCount)
                }
                "zpReplyCount" -> {
                    repliesCountView = item
                    item.setData(topicData?.commentCount)
                    // Hidden when the count is missing or not above zero. For example, "0" hides
                    // it and "3" shows it.
                    item.isHide = !(topicData?.commentCount?.let { it.toInt() > 0 } ?: false)
                }
                "likeCommentHolder" -> {
                    // The whole like and comment row is hidden in preview mode.
                    item.isHide = isTopicPreview
                }
                "zpReplyHolder" -> {
                    // Hidden only when a configuration exists and disables topic comments. With no
                    // configuration the holder shows.
                    item.isHide = CommunityManager.getInstance().configuration?.disableTopicComment ?: false
                }
                "zpThumpsUpHolder" -> {
                    // As with the reply holder, this is hidden only when a configuration exists
                    // and disables likes.
                    item.isHide = CommunityManager.getInstance().configuration?.disableTopicLike ?: false
                }
                "zpShareHolder" -> {
                    // Shown when sharing is enabled or keySearcher is on. This slot then acts as a
                    // share, search or more button, chosen below under zpShareIcon.
                    item.isHide =
                        !(DeskCommonUtil.getInstance().isShareEnabled() || keySearcher)
                }
                "zpKeySearcherHolder" -> {
                    // Shown only when sharing is on, likes or comments are disabled and the key searcher flag is set
                    item.isHide = !(DeskCommonUtil.getInstance().isShareEnabled() &&
                            (CommunityManager.getInstance().configuration?.disableTopicLike == true ||
                                    CommunityManager.getInstance().configuration?.disableTopicComment == true) &&
                            CommunityManager.getInstance().configuration?.disableKeySearcher != false)
                }
                "zpKeySearcherIcon" -> {
                    item.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Accessibility_KeySearcher
                        )
                    )
                    item.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_search)
                    )
                }
                "zpShareIcon" -> {
                    // The label has three outcomes that line up with doPerform's
                    // zpArticleMoreClicked. With sharing and keySearcher on and likes and comments
                    // both enabled, it gives "More". With sharing off and keySearcher on, it gives
                    // the search label. Every other case gives "Share". For example, sharing on,
                    // keySearcher on and likes disabled resolves to "Share".
                    val labelRes = if (DeskCommonUtil.getInstance().isShareEnabled() && keySearcher) {
                        if (CommunityManager.getInstance().configuration?.disableTopicLike != true &&
                            CommunityManager.getInstance().configuration?.disableTopicComment != true
                        ) {
                            R.string.DeskPortal_Accessibility_More
                        } else {
                            if(keySearcher && !DeskCommonUtil.getInstance().isShareEnabled())
                                R.string.DeskPortal_Accessibility_KeySearcher
                            else
                                R.string.DeskPortal_Options_share
                        }
                    } else if(keySearcher && !DeskCommonUtil.getInstance().isShareEnabled())
                        R.string.DeskPortal_Accessibility_KeySearcher
                    else
                        R.string.DeskPortal_Options_share

                    item.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            labelRes
                        )
                    )

                    // Chosen by the same conditions as labelRes, so the icon always matches its
                    // label: more, search or share.
                    val drawableRes = if (DeskCommonUtil.getInstance().isShareEnabled() && keySearcher) {
                        if (CommunityManager.getInstance().configuration?.disableTopicLike != true &&
                            CommunityManager.getInstance().configuration?.disableTopicComment != true
                        ) {
                            R.drawable.zdp_action_more_hori
                        } else {
                            if(keySearcher && !DeskCommonUtil.getInstance().isShareEnabled())
                                R.drawable.zdp_ic_action_search
                            else
                                R.drawable.zdp_ic_article_share
                        }
                    } else if(keySearcher && !DeskCommonUtil.getInstance().isShareEnabled())
                        R.drawable.zdp_ic_action_search
                    else
                        R.drawable.zdp_ic_article_share

                    item.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, drawableRes)
                    )
                }
            }
        }
        return items
    }

    /**
     * Binds the content items for the topic carried in data. The entity may be null, and then most
     * items receive null values. The submit-ticket and live-chat holders and the text-to-speech
     * items are bound over the same list before the loop.
     */
    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        val entity  =  data.data as? TopicEntity
        bindSubmitTicketLiveChatHolder(items)
        bindTextToSpeechItems(uiHandler,items)
        for (item in items) {
            when (item.key) {
                "zpUserImage" -> {
                    // The image gets placeholder text made from the creator's name, together with
                    // the creator's photo URL.
                    item.setImageData(
                        deskCommonUtil.getPlaceHolderText(entity?.creator?.name),
                        null,
                        entity?.creator?.photoURL
                    )
                }
                "zpUserLabel" -> {
                    // The label text takes its colour from the label preferences. Without a label
                    // the item hides.
                    if (entity?.creator?.label != null) {
                        item.setData(entity.creator?.label?.name)
                            .apply {
                                dataColor = Color.parseColor(entity.creator?.label?.preferences?.textColor)
                            }
                    } else {
                        item.isHide = true
                    }
                }
                "zpUserLabelHolder" -> {
                    val label = entity?.creator?.label
                    if (label != null) {
                        // The background colour comes from the label preferences. The shape test
                        // ignores case, so "RECTANGLE" or "rectangle" gives "Rectangle", and any
                        // other value, null included, gives "Rounded".
                        item.dataColor = Color.parseColor(label.preferences.bgColor)
                        item.conditionalValue =
                            if (label.preferences.shape?.lowercase(Locale.ROOT) == "rectangle") "Rectangle" else "Rounded"
                    } else {
                        item.isHide = true
                    }
                }
                "zpTopicLockIcon" -> {
                    item.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Accessibility_Topic_Lock
                        )
                    )
                    // Hidden only when the entity is known and unlocked. With a null entity, null
                    // == false is false, so the lock icon shows.
                    item.isHide = entity?.isLocked == false
                    item.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            com.zoho.desk.asap.asap_community.R.drawable.zdp_ic_lock
                        )
                    )
                }
                "zpTopicLockSeparator" -> {
                    // Uses the same test as the lock icon, so the separator and the icon appear
                    // and disappear together.
                    item.isHide = entity?.isLocked == false
                }
                "zpTitle" -> {
                    item.setData(entity?.subject?.trim())
                }
                "zpStickyPostIconSeparator" -> {
                    // The sticky separator and the sticky icon below share this test, so they also
                    // show and hide together.
                    item.isHide = entity?.isSticky == false
                }
                "zpStickyPostIcon" -> {
                    item.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Accessibility_Sticky_post
                        )
                    )
                    item.isHide = entity?.isSticky == false
                    item.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            com.zoho.desk.asap.asap_community.R.drawable.zdp_ic_sticky
                        )
                    )
                }
                "zpBestSolutionSeparator" -> {
                    // Hidden when there is no best comment id, including when the entity is null.
                    // The best-solution label below uses the same test.
                    item.isHide = entity?.bestCommentId == null
                }
                "zpBestSolutionLabel" -> {
                    item.setData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_best_solution
                        )
                    )
                    item.isHide = entity?.bestCommentId == null
                }
                "zpStatusLabel" -> {
                    // Shown only when invokeSuccess has set canShowStatusLabel. A topic awaiting
                    // approval gets the fixed moderation text. Otherwise, spaces in the label
                    // become underscores to look up a string resource; for example, label "In
                    // Progress" looks for "DeskPortal.Community.topic_status_In_Progress". When no
                    // such resource exists (identifier 0), the underscored label itself is shown.
                    if (canShowStatusLabel) {
                        val status = entity?.status
                        if (status == "AWAITINGAPPROVAL") {
                            item.setData(
                                deskCommonUtil.getString(
                                    context,
                                    com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_awaiting_moderation
                                )
                            )
                        } else {
                            val statusLabel = entity?.label?.replace(" ", "_")
                            val identifier = context.resources.getIdentifier(
                                "DeskPortal.Community.topic_status_$statusLabel",
                                "string",
                                context.packageName
                            )
                            item.setData(
                                if (identifier == 0) statusLabel
                                else DeskCommonUtil.getInstance().getString(context, identifier)
                            )
                        }
                    } else {
                        item.isHide = true
                    }
                    // The colour is set on every bind, whether the label is shown or hidden.
                    item.dataColor = Color.parseColor("#0071E5")
                }
                "zpTicketId" -> {
                    // The formatted ticket number appears only when canShowTicketID is set, which
                    // requires the current user to be the topic's creator.
                    if (canShowTicketID) {
                        item.setData(
                            deskCommonUtil.getString(
                                context,
                                com.zoho.desk.asap.asap_community.R.string.DeskPortal_Options_TicketID,
                                entity?.ticket?.ticketNumber
                            )
                        )
                    } else {
                        item.isHide = true
                    }
                }
                "zpTicketIdStatusSeparator" -> {
                    // The separator needs both parts to be visible. The holder in the next branch
                    // hides only when neither part is visible.
                    if (canShowStatusLabel && canShowTicketID) {
                        item.isHide = false
                    } else {
                        item.isHide = true
                    }
                }
                "zpTicketIdStatusHolder" -> {
                    item.isHide = !canShowStatusLabel && !canShowTicketID
                }
                "zpCreatorName" -> {
                    item.setData(entity?.creator?.name)
                }
                "zpTopicTypeLabel" -> {
                    val topicType = entity?.type
                    // The type is lowercased with the default locale to find a string resource;
                    // for example, "QUESTION" looks for
                    // "DeskPortal.Community.topic_type_question". When no such resource exists,
                    // the raw type is shown.
                    val identifier = context.resources.getIdentifier(
                        "DeskPortal.Community.topic_type_" + topicType!!.lowercase(Locale.getDefault()),
                        "string",
                        context.packageName
                    )
                    item.setData(
                        if (identifier != 0) DeskCommonUtil.getInstance().getString(context, identifier)
                        else topicType
                    )
                }
                "zpTopicTypeIcon" -> {
                    item.setBasicAccessibilityData(
                        null,
                        null,
                        ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                    )
                    // Accessibility is disabled for this icon. The style pair gives the drawable
                    // as its first value and the tint, applied as dataColor, as its second.
                    val topicTypeMeta = CommunityManager.getTopicTypeStyle(entity?.type)
                    val topicTypeColor = deskCommonUtil.getDrawable(context, topicTypeMeta.first)
                    item.setImageData(null, topicTypeColor)
                        .apply { dataColor = topicTypeMeta.second }
                }
                "zpOtherInfoHolder" -> {
                    // Stored in the inherited otherItemsHolder field.
                    otherItemsHolder = (item)
                }
                "zpCreatedTime" -> {
                    // In preview mode the fixed seconds-ago string is shown. Otherwise createdTime
                    // goes through getDisplayTime and then getFullDisplayDate.
                    val displayTime = if (isTopicPreview) deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_timeformat_sec_ago
                    ) else deskCommonUtil.getFullDisplayDate(
                        context, deskCommonUtil.getDisplayTime(
                            context, entity?.createdTime
                        )
                    )
                    item.setData(displayTime)
                }
                "moreIconHolder" -> {
                    // The edit/delete menu shows only when all of these hold: the user is signed
                    // in, the topic is not an announcement, and the current user created it.
                    // Neither lock flag may be set, and edit or delete must be allowed, or there
                    // must be no configuration. The screen must also not be a preview.
                    item.isHide = !(prefUtil.isUserSignedIn() && entity?.type != "ANNOUNCEMENT" &&
                            prefUtil.getCurrentUserID() == entity?.creator?.id && !isLocked && !isTopicLocked &&
                            (CommunityManager.getInstance().configuration == null ||
                                    CommunityManager.getInstance().configuration?.isTopicEditAllowed == true ||
                                    CommunityManager.getInstance().configuration?.isTopicDeleteAllowed == true) &&
                            !isTopicPreview)
                }
                "zpMoreIcon" -> {
                    val label = deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Accessibility_More
                    )
                    item.setBasicAccessibilityData(label)
                    item.setImageData(
                        null, deskCommonUtil.getDrawable(context, R.drawable.zdp_action_more_hori)
                    )
                }
                "zpLikeHolder" -> {
                    // Hidden only when the count parses to 0. A null count leaves the holder
                    // visible.
                    item.isHide = entity?.likeCount?.toInt() == 0
                }
                "zpLikeCountLabel" -> {
                    // Kept so the stats like count can be updated after binding, in the same way
                    // as statsRepliesCountView.
                    statsLikeCountView = item
                    item.setData(entity?.likeCount)
                }
                "zpLikeLabel" -> {
                    item.setData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_likes
                        )
                    )
                }
                "zpViewsHolder" -> {
                    // Uses the same rule as the like holder, applied to the view count.
                    item.isHide = entity?.viewCount?.toInt() == 0
                }
                "zpViewsCountLabel" -> {
                    item.setData(entity?.viewCount)
                }
                "zpViewsLabel" -> {
                    item.setData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_views
                        )
                    )
                }
                "zpRepliesCountLabel" -> {
                    // Kept so a reply result can rewrite the stats reply count in the container
                    // segment.
                    statsRepliesCountView = item
                    item.setData(entity?.commentCount)
                }
                "zpRepliesHolder" -> {
                    // Uses the same rule as the like holder, applied to the comment count.
                    item.isHide = entity?.commentCount?.toInt() == 0
                }
                "zpRepliesLabel" -> {
                    item.setData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Title_replies
                        )
                    )
                }
                "zpTagsChipView" -> {
                    // The tags view, found in the same item list, hides when the entity has no
                    // tags. The chip list gets its own copy of the tags, which is empty when there
                    // are none. A new TopicTagListBinder is made on every bind and takes this
                    // binder's isHideSideMenu.
                    items.find {
                        it.key == "zpTagsView"
                    }?.let {
                        it.isHide = entity?.tag.isNullOrEmpty()
                    }
                    val tagList = ArrayList<CommunityTopicTag>().apply {
                        entity?.tag?.let {
                            addAll(it)
                        }
                    }

                    val tagListBinder = TopicTagListBinder(context, tagList).apply {
                        isHideSideMenu = this@TopicDetailsBinder.isHideSideMenu
                    }
                    item.setListDataBridge(tagListBinder)
                }
                "zpContent" -> {
                    // Assigning webView and articleWebViewBinder writes into textToSpeechImpl, so
                    // the speech and search helper works on this same view and content binder. The
                    // inherited onContentLoaded callback is passed for when the content finishes
                    // loading.
                    webView = (item)
                    articleWebViewBinder = ZDPortalWebViewBinder(
                        context = context,
                        content = entity?.content,
                        onContentLoadedCallback = onContentLoaded
                    )
                    item.setWebViewDataBridge(articleWebViewBinder)
                }
                "zpTopicStatsIcon" -> {
                    item.setBasicAccessibilityData(
                        null,
                        null,
                        ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                    )
                    // Hidden in preview mode. The reference is kept so zpTopicStatsIconClicked can
                    // swap the arrow, which starts as the down arrow.
                    item.isHide = isTopicPreview
                    statsIcon = item
                    item.setImageData(
                        null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_down_arrow)
                    )
                }
                "zpTopicStatsLabel" -> {
                    item.setData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_topic_stats
                        )
                    )
                }
                "zpTopicStatsHolder" -> {
                    statsView = item
                }
                "zpStickyPostView" -> {
                    // The sticky post section starts hidden and is kept in a field so it can be
                    // shown later.
                    item.isHide = true
                    stickyPostViewData = item
                }
                "zpStickyPostGridView" -> {
                    // Not set up in preview mode. The binder is made once, with the category of
                    // the entity seen at that time and with TopicDetailsActionHandler and
                    // TopicDetailsVisibilityHandler built from this binder and 0, and is then
                    // reused.
                    if (!isTopicPreview) {
                        if (stickyPostBinder == null) {
                            stickyPostBinder = StickyPostBinder(
                                context,
                                entity?.categoryId,
                                isHideSideMenu,
                                TopicDetailsActionHandler(this, 0),
                                TopicDetailsVisibilityHandler(this, 0)
                            )
                        }
                        item.setListDataBridge(stickyPostBinder)
                    }
                }
                "zpStickyPostTitle" -> {
                    item.setData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_sticky_post
                        )
                    )
                }
                "zpShowMoreHolder" -> {
                    showMoreViewData = item
                }
                "zpShowMoreLabel" -> {
                    item.setData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Label_show_more
                        )
                    )
                }
                "zpRecentParticipantsActionLabel" -> {
                    item.setData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Label_view
                        )
                    )
                }
                "zpRelatedArticlesShowMoreHolder" -> {
                    // Always hidden for related articles.
                    item.isHide = true
                }
                "zpRelatedArticlesGridView" -> {
                    // Built once, and only when isKBAvailable() is true; otherwise the grid
                    // receives a null bridge. Creating the binder needs a non-null entity id.
                    if (zdpCommonUtil.isKBAvailable() && relatedArticlesBinder == null) {
                        relatedArticlesBinder = CommunityRelatedArticlesBinder(
                            context,
                            entity?.id!!,
                            TopicDetailsActionHandler(this, 3),
                            TopicDetailsActionHandler(this, 4)
                        )
                    }
                    item.setListDataBridge(relatedArticlesBinder)
                }
                "zpRelatedArticlesTitle" -> {
                    item.setData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Helpcenter_article_detail_relatedtitle
                        )
                    )
                }
                "zpRelatedArticlesView" -> {
                    // Hidden at first and kept in a field so it can be revealed later.
                    item.isHide = true
                    relatedArticlesView = item
                }
                "zpRecentParticipantList" -> {
                    // Created once with the topicId current at that moment, so a later change of
                    // topicId does not reach an existing binder. The reply result calls refresh on
                    // it.
                    if (!::participantsBinder.isInitialized) {
                        participantsBinder = CommunityParticipantsBinder(
                            context, topicId, onArticleClicked = TopicDetailsActionHandler(
                                this, 1
                            ), onParticipantsLoaded = TopicDetailsActionHandler(this, 2)
                        )
                    }
                    item.setListDataBridge(participantsBinder)
                }
                "zpRecentParticipantLabel" -> {
                    item.setData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Title_recent_participants
                        )
                    )
                }
                "zpRecentParticipantsHolder" -> {
                    // Hidden at first and kept in a field so it can be shown later.
                    this.participantsHolderData = item
                    item.isHide = true
                }
                "zpAttachmentCollectionView" -> {
                    items.find {
                        it.key == "zpAttachmentView"
                    }?.let {
                        // The attachment view hides only when the list exists and is empty. A null
                        // list leaves it visible.
                        it.isHide =
                            entity?.attachments != null && entity.attachments!!.isEmpty()
                    }
                    // Built once. An edit result clears attachmentsBridge, so the next bind builds
                    // it again from the edited attachments. The type argument 2 is the same type
                    // that invokeSuccess sets on each ZDPortalAttachmentData.
                    if (attachmentsBridge == null) {
                        attachmentsBridge =
                            ZDPortalAttachmentsBridge(
                                context, entity?.attachments, topicId, null, 2
                            ) { }
                    }
                    item.setListDataBridge(attachmentsBridge)
                }
                "zpFollowButton" -> {
                    this.followView = item
                    // The label reads unfollow when the entity is followed and follow otherwise.
                    // updateFollow rewrites it later through followView.
                    item.setData(
                        deskCommonUtil.getString(
                            context,
                            if (entity?.isFollowing == true) com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Options_unfollow else com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Options_follow
                        )
                    )
                    // Hidden in any of these cases: either lock flag is set, the user is signed
                    // out, isCategoryorParentFollowing returns true for the topic's category, or
                    // this is a preview.
                    if (isLocked || isTopicLocked || !prefUtil.isUserSignedIn() || communityRepository.isCategoryorParentFollowing(
                            entity?.categoryId
                        ) || isTopicPreview
                    ) {
                        item.isHide = true
                    } else {
                        item.isHide = false
                    }
                }
                "zpOptionsIcon" -> {
                }
            }
        }
        return items
    }

    /**
     * Every action goes first to the base and then to textToSpeechImpl.onAction, and only after
     * that to its own branch below. Most branches call togglePlayAndPause with default arguments
     * before opening another screen.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        onAction(actionKey,uiHandler)
        when (actionKey) {
            "zpKeySearcherClicked" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                // With text-to-speech available and keySearcher on, the in-article state opens
                // directly when the listen button is shown or in-article search is available.
                // Otherwise a "findText" alert opens, and its answer comes back to onResultData.
                // With only keySearcher on, the tap is ignored while speech is playing.
                if (textToSpeechIsAvailableForDetail && keySearcher) {
                    if (listenButtonDisplayed || isInArticleSearchAvailable) {
                        inArticleState(uiHandler)
                    } else {
                        navHandler?.startNavigation(
                            ZPlatformNavigationData.invoke().passOn()
                                .setRequestKey("findText")
                                .add()
                                .setNavigationKey("asapAlertDialogScreen")
                                .passData(getBundle("findText"))
                                .build()
                        )
                    }
                } else if (keySearcher) {
                    if (textToSpeechIsPlaying) {
                        return
                    }
                    inArticleState(uiHandler)
                }
            }
            "zpFollowButtonClicked" -> {
                // Without a topic the tap does nothing. updateFollow changes the entity's flag and
                // the label before the request goes out. Both callbacks receive this binder and
                // the same entity object.
                val currentData =  topicData ?: return
                updateFollow(!currentData.isFollowing)
                communityRepository.followTopic(
                    topicId,
                    !currentData.isFollowing, TopicFollowedAction(this, currentData), TopicFollowFailureCallback(this, currentData)
                )
            }
            "zpListenClick" -> {
                // This branch only records an event; the key has already gone to
                // textToSpeechImpl.onAction above.
                triggerAnEvent(
                    ZDPEvents.EventName.COMMUNITY_TOPIC_LISTEN_CLICK,
                    ZDPEvents.EventScreen.TOPIC_DETAIL
                )
            }
            "onMenuClick" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                // Opens a screen with the shared topic fields from getBundle, because
                // "onMenuClick" has no branch of its own there.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .add()
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
            "zpArticleMoreClicked" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                // Follows the zpShareIcon choice through four paths. The first opens a share/find
                // menu, whose answer returns under the same request key. The second takes the
                // find-text path when speech is available and sharing is off. The third enters the
                // in-article search unless speech is playing. The last directly shares the topic's
                // webUrl, or an empty string when it is unknown.
                if (DeskCommonUtil.getInstance().isShareEnabled() && keySearcher &&
                    CommunityManager.getInstance().configuration?.disableTopicLike != true &&
                    CommunityManager.getInstance().configuration?.disableTopicComment != true
                ) {
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke()
                            .setRequestKey(actionKey)
                            .add()
                            .passData(getBundle(actionKey))
                            .build()
                    )
                } else if (textToSpeechIsAvailableForDetail && keySearcher && !DeskCommonUtil.getInstance().isShareEnabled()) {
                    if (listenButtonDisplayed || isInArticleSearchAvailable) {
                        inArticleState(uiHandler)
                        return
                    }
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke()
                            .passOn()
                            .setRequestKey("findText")
                            .add()
                            .setNavigationKey("asapAlertDialogScreen")
                            .passData(getBundle("findText"))
                            .build()
                    )
                } else if (keySearcher && !DeskCommonUtil.getInstance().isShareEnabled()) {
                    if (textToSpeechIsPlaying) {
                        return
                    }
                    inArticleState(uiHandler)
                } else {
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.Builder().passOn()
                            .setShareIntentData(topicData?.webUrl ?: "", "text/plain")
                            .setNavigationKey("startShareAction")
                            .build()
                    )
                }
            }
            "onSendClick" -> {
                // The send button shows only in preview mode (see bindTopNavigation). This returns
                // "zdp_alert_ok" under the key "preivewRes" with the inherited reqKey to the
                // opening screen, then finishes.
                navHandler?.setResultAndFinish(
                    reqKey, Bundle().apply {
                        putString("preivewRes", "zdp_alert_ok")
                    }
                )
            }
            "zpStickyPostShowMoreActionClicked" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                // Opens the topic list screen with the category, "stickyPosts" list type and
                // side-menu flag from getBundle.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .add()
                        .setNavigationKey("communityTagsTopicListScreen")
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
            "onLangChoserClick" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .add()
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
            "zpTopicStatsIconClicked" -> {
                // Flips the stats section's visibility and shows the down arrow when it is now
                // hidden or the up arrow when it is shown. Both views are pushed to the header,
                // and the scroll view is scrolled to the top. A coroutine on Dispatchers.Main then
                // calls scroll with 0.
                val updateItems = ArrayList<ZPlatformViewData>()
                statsView?.also {
                    it.isHide = !it.isHide
                    updateItems.add(it)
                }
                statsIcon?.also { imageBtn ->
                    imageBtn.setBasicAccessibilityData(
                        null,
                        null,
                        ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                    )
                    imageBtn.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            if (statsView?.isHide == true) R.drawable.zdp_ic_down_arrow else R.drawable.zdp_ic_up_arrow
                        )
                    )
                    updateItems.add(imageBtn)
                }
                uiHandler?.let {
                    it.updateHeaderItemUI(updateItems)
                    scrollview?.let { scroll ->
                        it.scrollTo(
                            0,
                            0,
                            false,
                            scroll.key
                        )
                    }
                }
                uiHandler?.getViewModelScope()?.launch(Dispatchers.Main) {
                    scroll(uiHandler, 0)
                }

            }
            "zpsearch" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .add()
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
            "zpThumpsUp" -> {
                // Ignored when either lock flag is set, the user is signed out, or the topic is
                // already voted. The success handler is TopicDetailsActionHandler with 5, and the
                // failure callback is an empty lambda.
                if (isLocked || isTopicLocked || !prefUtil.isUserSignedIn() || isVoted) {
                    return
                }
                communityRepository.voteTopic(
                    topicId,
                    TopicDetailsActionHandler(this, 5)
                ) { }
            }
            "zpFollowersClicked" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                triggerAnEvent(
                    ZDPEvents.EventName.COMMUNITY_PARTICIPANTS_CLICK,
                    ZDPEvents.EventScreen.TOPIC_DETAIL
                )
                navHandler?.let {
                    // The participants screen gets only the topic id and a localized title.
                    val dataBuilder = ZPlatformNavigationData.Builder()
                    it.startNavigation(
                        dataBuilder.add()
                            .passData(
                                Bundle().apply {
                                    putString("topicId", topicId)
                                    putString("screenTitle",deskCommonUtil.getString(context,com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Title_participants))
                                }
                            )
                            .build()
                    )
                }
            }
            "onInfoClick" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                navHandler?.let {
                    val dataBuilder = ZPlatformNavigationData.invoke()
                    it.startNavigation(
                        dataBuilder.add()
                            .passData(
                                Bundle().apply {
                                    // The creator is sent as JSON; with no topic, Gson writes the
                                    // text "null".
                                    putString(
                                        "userData", gson.toJson(
                                            topicData?.creator)
                                    )
                                }
                            )
                            .build()
                    )
                }
            }
            "zpReplyIconClicked" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                triggerAnEvent(
                    ZDPEvents.EventName.COMMUNITY_COMMENTS_CLICK,
                    ZDPEvents.EventScreen.TOPIC_DETAIL
                )
                // The request key makes the comment screen's answer arrive in onResultData under
                // "zpReplyIconClicked", carrying commentCount and commentTime.
                navHandler?.let {
                    val dataBuilder = ZPlatformNavigationData.invoke()
                    it.startNavigation(
                        dataBuilder.add()
                            .setRequestKey(actionKey)
                            .passData(getBundle(actionKey))
                            .build()
                    )
                }
            }
            "zpMoreIcon" -> {
                // The menu items come from getBundle("zpMoreIcon"), and the chosen item returns
                // under the same key.
                navHandler?.let {
                    val dataBuilder = ZPlatformNavigationData.invoke()
                    it.startNavigation(
                        dataBuilder
                            .setRequestKey(actionKey)
                            .add()
                            .passData(getBundle(actionKey))
                            .build()

                    )
                }
            }
        }
    }

    /**
     * Builds the navigation bundle for an action on top of the base bundle. "topicEdit",
     * "zpStickyPostShowMoreActionClicked", "zpMoreIcon", "zpsearch" and "topicDelete" return early
     * with only their own values. "findText", "zpArticleMoreClicked" and every other key also
     * receive the shared topic fields at the end.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "topicEdit" -> {
                // The editor gets the request key and the current topic as JSON. The topic is left
                // out when there is none.
                bundle.putString("reqKey", actionKey)
                topicData?.let {
                    bundle.putString("topicData", gson.toJson(it))
                }
                return bundle
            }
            "zpStickyPostShowMoreActionClicked" -> {
                bundle.putBoolean("isHideSideMenu", isHideSideMenu)
                bundle.putString("communityCategId", topicData?.categoryId)
                bundle.putString("listType", "stickyPosts")
                return bundle
            }
            "zpMoreIcon" -> {
                val menus = ArrayList<ZDPActionField>()
                // Each item is offered when there is no configuration or when the configuration
                // allows it. With a configuration that allows neither, the list is empty; in that
                // case the more holder is hidden by bindItems.
                if (CommunityManager.getInstance().configuration == null || CommunityManager.getInstance().configuration?.isTopicEditAllowed == true) {
                    menus.add(
                        ZDPActionField(
                            "topicEdit",
                            R.drawable.zdp_ic_action_edit,
                            deskCommonUtil.getString(context, R.string.DeskPortal_Options_edit)
                        )
                    )
                }
                if (CommunityManager.getInstance().configuration == null || CommunityManager.getInstance().configuration?.isTopicDeleteAllowed == true) {
                    menus.add(
                        ZDPActionField(
                            "topicDelete",
                            R.drawable.zdp_ic_action_delete,
                            deskCommonUtil.getString(context, R.string.DeskPortal_Options_delete)
                        )
                    )
                }
                // The menu is stored as JSON under "menuData", and onResultData reads the chosen
                // key from "selectedMenu".
                bundle.putString("menuData", gson.toJson(menus))
                return bundle
            }
            "zpsearch" -> {
                return bundle
            }
            "findText" -> {
                // The alert's answer is read from "alertRes" in onResultData's "findText" branch.
                // After that, the bundle also receives the shared topic fields.
                bundle.putString(
                    "alertMsg",
                    deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Helpcenter_topic_speechAlert_message
                    )
                )
                bundle.putString(
                    "alertTitle",
                    deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Helpcenter_topic_speechAlert_title
                    )
                )
                bundle.putString(
                    "alertPositiveButton",
                    deskCommonUtil.getString(context, R.string.DeskPortal_Options_search)
                )
            }
            "zpArticleMoreClicked" -> {
                // The menu always lists share first and find text second. The answer comes back
                // under "zpArticleMoreClicked".
                val menus = arrayListOf(
                    ZDPActionField(
                        "share",
                        R.drawable.zdp_ic_article_share,
                        deskCommonUtil.getString(context, R.string.DeskPortal_Options_share)
                    ),
                    ZDPActionField(
                        "findText",
                        R.drawable.zdp_ic_action_search,
                        deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_article_findText)
                    )
                )
                bundle.putString("menuData", gson.toJson(menus))
            }
            "topicDelete" -> {
                // This is the delete confirmation; onResultData deletes only when the answer is
                // "zdp_alert_ok".
                bundle.putString(
                    "alertMsg", deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.asap_community.R.string.DeskPortal_Label_delete_topic_alert_msg
                    )
                )
                bundle.putString(
                    "alertTitle",
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Title_delete_topic
                    )
                )
                bundle.putString(
                    "alertPositiveButton",
                    deskCommonUtil.getString(context, R.string.DeskPortal_Options_delete)
                )
                actionType = actionKey
                return bundle
            }
        }
        // Among the shared fields, isLocked is true when either lock flag is set. topicData holds
        // the current topic as JSON, or the text "null" when there is none.
        bundle.putString("communityTopicIdFrmDetails", topicId)
        bundle.putString("topicData", gson.toJson(topicData))
        bundle.putString("commentCount", topicData?.commentCount)
        bundle.putString("reqKey", actionKey)
        bundle.putBoolean("isLocked", isLocked || isTopicLocked)
        bundle.putBoolean("communityPermission", hasPermToRespond)
        return bundle
    }

    /**
     * Like every TextToSpeechInterface property below, this reads and writes the matching field of
     * textToSpeechImpl.
     */
    override var speechRateJob: Job?
        get() = textToSpeechImpl.speechRateJob
        set(value) { textToSpeechImpl.speechRateJob = value }

    /**
     * Runs the base initialize, reads the launch arguments into fields, derives the speech flags
     * and reports success. It then renders the top bar, container and bottom bar and sets up the
     * speech helper with the topic subject, or with an empty title when none is known.
     */
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        // A pending locale change is passed to the speech helper, and the shared flag is cleared
        // so it is handled only once.
        if(DeskCommonUtil.getInstance().localeChanged){
            localeChanged(uiHandler)
            DeskCommonUtil.getInstance().localeChanged = (false)
        }
        isSearchAvailable = CommunityManager.getInstance().configuration?.isTopicDetailSearchAllowed ?: true
        // The in-memory database is assigned here. needToPassDataOnBackPress is set for the base
        // binder, and passData supplies the topic's webUrl.
        communityDB = DeskCommunityDatabase.getInMemoryDatabase(context)
        needToPassDataOnBackPress = true
        isUserSignedIn = ZohoDeskPrefUtil.getInstance(context).isUserSignedIn()
        // A missing key gives "-1", which is the same as the default.
        arguments?.getString("communityTopicId", "-1")?.let {
            this.topicId = it
        }
        arguments?.also {
            isFromSearch = it.getBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH)
        }
        // A present value must be a Boolean. When the value is missing, isNeedToFetchCategory is
        // raised. The communityPermission argument further down follows the same rule.
        val passedIsLocked = arguments?.get("isLocked")
        if (passedIsLocked != null) {
            isLocked = passedIsLocked as Boolean
        } else {
            isNeedToFetchCategory = true
        }
        arguments?.also {
            this.isCategoryFollowing = it.getBoolean("isCategFollowing")
        }
        // A topic passed as JSON is used only when none is held yet, so a topic that is already
        // loaded survives a second initialize.
        arguments?.getString("topicData")?.let { topicData ->
            if (this.topicData == null) {
                this.topicData =
                    gson.fromJson(topicData, TopicEntity::class.java)
            }
        }
        arguments?.also {
            this.isTopicPreview = it.getBoolean("isPreview")
        }
        val passedPerm = arguments?.get("communityPermission")
        if (passedPerm != null) {
            hasPermToRespond = passedPerm as Boolean
        } else {
            isNeedToFetchCategory = true
        }
        arguments?.getString("kbPermaLink")?.also {
            topicPermaLink = it
        }
        arguments?.getString("topicSubject")?.also {
            topicSubject = it
        }
        // Speech is available only for announcements, and only when disableTextReader is not
        // false; null counts as not false. It depends on topicData from the arguments, so without
        // a passed topic it stays off. keySearcher is true when there is no configuration.
        textToSpeechIsAvailableForDetail = CommunityManager.getInstance().configuration?.disableTextReader != false && topicData?.type == "ANNOUNCEMENT"
        keySearcher = CommunityManager.getInstance().configuration?.disableKeySearcher ?: true
        onSuccess.invoke()
        this.screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_community_title)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        // onResultData here has no branch for "topicCommentAction"; such results still reach
        // super.onResultData.
        navHandler?.subscribeForResult("topicCommentAction")
        init(uiHandler, topicData?.subject ?: "")
        setHighLightListener(uiHandler)
        resetContent(uiHandler)
    }

    /**
     * The base sees every result first. Each branch below matches the request key that was used
     * when that screen was opened.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when (requestKey) {
            "zpReplyIconClicked" -> {
                data ?: return
                // A new count from the comment screen sets needRefresh and updates topicData, the
                // bottom bar reply count (hidden at 0), the stats reply count and the stored
                // topic.
                data.getString("commentCount")?.also { count ->
                    needRefresh = (true)
                    topicData?.commentCount = count
                    repliesCountView?.also { repliesCount ->
                        repliesCount.setData(count)
                        repliesCount.isHide = count.toInt() == 0
                        uiHandler?.updateSegmentItemUI(
                            ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar,
                            repliesCount
                        )
                    }
                    statsRepliesCountView?.also { repliesCount ->
                        repliesCount.also {
                            it.setData(count)
                            uiHandler?.updateSegmentItemUI(
                                ZPlatformUIProtoConstants.ZPSegmentType.container,
                                it
                            )
                        }
                    }
                    val topicDAO = communityDB.deskTopicDAO()
                    val commentTime = data.getString("commentTime")
                    // The stored topic's latest comment time and count are updated in one transaction
                    communityDB.beginTransaction()
                    try {
                        // If the answer has no commentTime, the stored topic's createdTime becomes
                        // its latest comment time. A topic missing from the database is skipped,
                        // and the transaction is still marked successful.
                        topicDAO.getTopicById(topicId)?.also { topic ->
                            topic.latestCommentTime = commentTime ?: topic.createdTime
                            topic.commentCount = count
                            topicDAO.updateTopic(topic)
                        }
                        communityDB.setTransactionSuccessful()
                    } finally {
                        communityDB.endTransaction()
                    }
                    // participantsBinder is lateinit and is only assigned when
                    // zpRecentParticipantList is bound, so the refresh is skipped until that
                    // item has been bound.
                    if (::participantsBinder.isInitialized) {
                        participantsBinder.refresh()
                    }
                }
            }
            "topicEdit" -> {
                // The edited topic replaces topicData, and isFollowing is copied from notifyMe.
                // The attachment bridge is dropped so the next bind rebuilds it, and then the
                // screen refreshes.
                data ?: return
                val topicJson = data.getString("topicData") ?: return
                val topic: TopicEntity = gson.fromJson(topicJson, object : TypeToken<TopicEntity>() {}.type)
                needRefresh = (true)
                attachmentsBridge = null
                this@TopicDetailsBinder.topicData = topic
                topic.isFollowing = topic.notifyMe
                uiHandler?.let {
                    it.refresh()
                }
            }
            "topicDelete" -> {
                data ?: return
                // Only the confirm answer deletes; a cancel or a missing answer does nothing.
                if (data.getString("alertRes") != null && data.getString("alertRes") == "zdp_alert_ok") {
                    deleteTopic()
                }
            }
            "zpArticleMoreClicked" -> {
                // Sharing from the menu records an event with the topic's webUrl and then opens
                // the share intent.
                if (data?.getString("selectedMenu") == "share") {
                    triggerAnEvent(
                        eventName = ZDPEvents.EventName.COMMUNITY_TOPIC_SHARE,
                        eventScreen = ZDPEvents.EventScreen.TOPIC_DETAIL,
                        eventSource = null,
                        eventData = topicData?.webUrl
                    )
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.Builder()
                            .passOn()
                            .setShareIntentData(topicData?.webUrl ?: "", "text/plain")
                            .setNavigationKey("startShareAction")
                            .build()
                    )
                    return
                } else if (data?.getString("selectedMenu") == "findText") {
                    // With keySearcher on, when the listen button is shown or in-article search is
                    // available, find text starts speech if speech is available, or otherwise the
                    // in-article state. In every other case the "findText" alert opens. With
                    // keySearcher off, the choice is ignored.
                    if (keySearcher) {
                        if (listenButtonDisplayed || isInArticleSearchAvailable) {
                            if (textToSpeechIsAvailableForDetail) {
                                textToSpeechInitialStage(
                                    uiHandler
                                )
                            } else {
                                inArticleState(
                                    uiHandler
                                )
                            }
                            return
                        }
                        navHandler?.startNavigation(
                            ZPlatformNavigationData.invoke()
                                .passOn()
                                .setRequestKey("findText")
                                .add()
                                .setNavigationKey("asapAlertDialogScreen")
                                .passData(getBundle("findText"))
                                .build()
                        )
                    }
                    return
                }
            }
            "findText" -> {
                // "zdp_alert_ok" starts speech when it is available, and "zdp_alert_cancel" calls
                // togglePlayAndPause with isPlayCheck true. Any other answer does nothing.
                val result = data?.getString("alertRes")
                if (result == "zdp_alert_ok") {
                    if (textToSpeechIsAvailableForDetail) {
                        textToSpeechInitialStage(
                            uiHandler
                        )
                    }
                    return
                } else if (result == "zdp_alert_cancel") {
                    togglePlayAndPause(isPlayCheck = true, uiHandler = uiHandler)
                }
            }
            "zpMoreIcon" -> {
                // Edit opens the topic editor and delete opens a confirmation alert. Each uses its
                // own request key, so the answers come back to the "topicEdit" and "topicDelete"
                // branches above.
                val action = data?.getString("selectedMenu") ?: return
                if (action == "topicEdit") {
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke()
                            .passOn()
                            .setRequestKey("topicEdit")
                            .add()
                            .setNavigationKey("communityTopicEditorScreen")
                            .passData(getBundle("topicEdit"))
                            .build()
                    )
                } else if (action == "topicDelete") {
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke()
                            .passOn()
                            .setRequestKey("topicDelete")
                            .add()
                            .setNavigationKey("asapAlertDialogScreen")
                            .passData(getBundle("topicDelete"))
                            .build()
                    )
                }
            }
        }
    }

    /**
     * Passes typed text to textToSpeechImpl. The three-argument overload below calls this after
     * the base has handled the text.
     */
    override fun onTextChange(uiHandler: ZPlatformOnDetailUIHandler?, changedText: String?) {
        textToSpeechImpl.onTextChange(uiHandler, changedText)
    }

    /**
     * In preview mode the live chat, submit ticket and share holders are hidden in a single header
     * update. The bottom bar is rendered again once the content has loaded, and the speech helper
     * is notified through the overload below.
     */
    override fun onWebContentLoaded() {
        super.onWebContentLoaded()
        if (isTopicPreview) {
            val updateItems = ArrayList<ZPlatformViewData>()
            liveChatHolder?.also {
                it.isHide = true
                updateItems.add(it)
            }
            submitTicketHolder?.also {
                it.isHide = true
                updateItems.add(it)
            }
            shareViewHolder?.also {
                it.isHide = true
                updateItems.add(it)
            }
            uiHandler?.updateHeaderItemUI(updateItems)
        }
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        onWebContentLoaded(uiHandler)
    }

    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        super.onTextChange(recordId, fieldName, changedText)
        onTextChange(uiHandler, changedText)
    }

    override fun onWebContentLoaded(uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechImpl.onWebContentLoaded(uiHandler)
    }

    /**
     * Deletes by topicId and the topic's category, with false as the third argument.
     * TopicDeleteAction and TopicDeleteErrorHandler2 both receive this binder.
     */
    private fun deleteTopic() {
        communityRepository.deleteTopic(
            topicId,
            topicData?.categoryId,
            false,
            TopicDeleteAction(this),
            TopicDeleteErrorHandler2(this)
        )
    }

    /**
     * Gets the category of the given topic from the local category table unless isDeepLinking is
     * true or nothing is cached. Otherwise it calls getCommunityCategoryDetails, whose success
     * result is asserted non-null before it reaches onSuccess.
     */
    fun fetchCategoryAndCheckPermissions(topicData: TopicEntity?,isDeepLinking: Boolean, onSuccess: (CommunityCategoryEntity) -> Unit, onFail: (ZDPortalException) -> Unit) {
        fun groupCategoryCallBack(it: CommunityCategoryEntity) {
            onSuccess.invoke(it)
        }

        // A cached category is used unless the topic was opened through a deep link
        val categoryEntity: CommunityCategoryEntity? = communityRepository.communityDatabase.deskCommunityCategoryDAO().getCategoryById(topicData?.categoryId)
        if (!isDeepLinking && categoryEntity != null) {
            groupCategoryCallBack(categoryEntity)
        } else {
            communityRepository.getCommunityCategoryDetails(topicData?.categoryId,{
                groupCategoryCallBack(it!!)
            }, {
                onFail(it)
            })
        }
    }

    /**
     * Applies a topic. topicId is set first, so each attachment record carries the new id, with
     * type 2 and no second id. The topic is stored and marked isDetailsFetched, which lets
     * getZPlatformHeaderData reuse it next time. The method also sets the search category, the
     * lock and vote flags and both display flags before handing the topic to onHeaderSuccess.
     */
    fun invokeSuccess(it: TopicEntity,onHeaderSuccess: (ZPlatformContentPatternData) -> Unit) {
        this.topicId = it.id
        val arrayList=ArrayList<ZDPortalAttachmentData>()
        it.attachments?.forEach {
            val attachData = ZDPortalAttachmentData()
            attachData.attachment = it
            attachData.attachId = topicId
            attachData.attachId2 = null
            attachData.type = 2
            arrayList.add(attachData)
        }
        this.attachmentData = arrayList
        this.topicData = it
        it.isDetailsFetched = true
        currentCommunitySearchCategory = (it.categoryId)
        isTopicLocked = it.isLocked
        isVoted = it.isVoted
        // The ticket id shows only to the topic's creator, and only when a ticket number exists.
        canShowTicketID =
            topicData?.creator?.id == prefUtil.getCurrentUserID() && topicData?.ticket?.ticketNumber != null
        // For example, status "AWAITINGAPPROVAL" shows the label. Any other status shows it only
        // when label is non-null and not "NOSTATUS", so a label of null or "NOSTATUS" hides it.
        canShowStatusLabel =
            topicData?.status == "AWAITINGAPPROVAL" || (topicData?.label != null && topicData?.label != "NOSTATUS")
        onHeaderSuccess(
            ZPlatformContentPatternData(
                it.id,
                it
            )
        )
    }

    /**
     * Does nothing without a topic. The label is rewritten and pushed to the container only when
     * the follow button has already been bound.
     */
    fun updateFollow(isFollow: Boolean) {
        topicData?.apply {
            isFollowing = isFollow
            followView?.also { swView ->
                swView.setData(
                    deskCommonUtil.getString(
                        context, if (isFollow) {
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Options_unfollow
                        } else {
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Options_follow
                        }
                    )
                )
                uiHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.container,
                    swView
                )
            }
        }
    }

    override fun bindTextToSpeechItems(uiHandler: ZPlatformOnDetailUIHandler?, items: ArrayList<ZPlatformViewData>) {
        textToSpeechImpl.bindTextToSpeechItems(uiHandler, items)
    }

    /**
     * After the base binding, the send button is shown only in preview mode.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        for (item in items) {
            if (item.key == "zpsend") {
                item.setBasicAccessibilityData(
                    deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Accessibility_Submit
                    )
                )
                item.isHide =
                    !isTopicPreview
                item.setImageData(
                    null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_send)
                )
            }
        }
        return items
    }

    override var articleWebViewBinder: ZDPortalWebViewBinder?
        get() = textToSpeechImpl.articleWebViewBinder
        set(value) { textToSpeechImpl.articleWebViewBinder = value }

    override var buttonContentWrapperView: ZPlatformViewData?
        get() = textToSpeechImpl.buttonContentWrapperView
        set(value) { textToSpeechImpl.buttonContentWrapperView = value }

    override var currentReadingLineOffset: Int
        get() = textToSpeechImpl.currentReadingLineOffset
        set(value) { textToSpeechImpl.currentReadingLineOffset = value }

    override var currentTagRemovedHtml: String
        get() = textToSpeechImpl.currentTagRemovedHtml
        set(value) { textToSpeechImpl.currentTagRemovedHtml = value }

    override var deviceScreenHeight: Int
        get() = textToSpeechImpl.deviceScreenHeight
        set(value) { textToSpeechImpl.deviceScreenHeight = value }

    override var inArticleCurrentHighlightedIndex: Int
        get() = textToSpeechImpl.inArticleCurrentHighlightedIndex
        set(value) { textToSpeechImpl.inArticleCurrentHighlightedIndex = value }

    override var inArticleSearchView: ZPlatformViewData?
        get() = textToSpeechImpl.inArticleSearchView
        set(value) { textToSpeechImpl.inArticleSearchView = value }

    override var inArticleSearchedText: String
        get() = textToSpeechImpl.inArticleSearchedText
        set(value) { textToSpeechImpl.inArticleSearchedText = value }

    override var inArticleTotalFoundWordsCount: Int
        get() = textToSpeechImpl.inArticleTotalFoundWordsCount
        set(value) { textToSpeechImpl.inArticleTotalFoundWordsCount = value }

    override var inArticleTotalWordCountLabelView: ZPlatformViewData?
        get() = textToSpeechImpl.inArticleTotalWordCountLabelView
        set(value) { textToSpeechImpl.inArticleTotalWordCountLabelView = value }

    override var inArticleView: ZPlatformViewData?
        get() = textToSpeechImpl.inArticleView
        set(value) { textToSpeechImpl.inArticleView = value }

    override var initialTagRemovedHtmlContent: String
        get() = textToSpeechImpl.initialTagRemovedHtmlContent
        set(value) { textToSpeechImpl.initialTagRemovedHtmlContent = value }

    override var keySearcher: Boolean
        get() = textToSpeechImpl.keySearcher
        set(value) { textToSpeechImpl.keySearcher = value }

    override var listenButtonDisplayed: Boolean
        get() = textToSpeechImpl.listenButtonDisplayed
        set(value) { textToSpeechImpl.listenButtonDisplayed = value }

    override var listenButtonView: ZPlatformViewData?
        get() = textToSpeechImpl.listenButtonView
        set(value) { textToSpeechImpl.listenButtonView = value }

    override var onPauseCalled: Boolean
        get() = textToSpeechImpl.onPauseCalled
        set(value) { textToSpeechImpl.onPauseCalled = value }

    override var playButtonIconView: ZPlatformViewData?
        get() = textToSpeechImpl.playButtonIconView
        set(value) { textToSpeechImpl.playButtonIconView = value }

    override var playButtonView: ZPlatformViewData?
        get() = textToSpeechImpl.playButtonView
        set(value) { textToSpeechImpl.playButtonView = value }

    override var played: Boolean
        get() = textToSpeechImpl.played
        set(value) { textToSpeechImpl.played = value }

    override var scrollview: ZPlatformViewData?
        get() = textToSpeechImpl.scrollview
        set(value) { textToSpeechImpl.scrollview = value }

    override var speechRate: String
        get() = textToSpeechImpl.speechRate
        set(value) { textToSpeechImpl.speechRate = value }

    override var speechRateButtonView: ZPlatformViewData?
        get() = textToSpeechImpl.speechRateButtonView
        set(value) { textToSpeechImpl.speechRateButtonView = value }

    override var speechRates: ArrayList<SpeechRate>
        get() = textToSpeechImpl.speechRates
        set(value) { textToSpeechImpl.speechRates = value }

    override var textToSpeechIsAvailableForDetail: Boolean
        get() = textToSpeechImpl.textToSpeechIsAvailableForDetail
        set(value) { textToSpeechImpl.textToSpeechIsAvailableForDetail = value }

    override var textToSpeechIsPlaying: Boolean
        get() = textToSpeechImpl.textToSpeechIsPlaying
        set(value) { textToSpeechImpl.textToSpeechIsPlaying = value }

    override var theme: Boolean
        get() = textToSpeechImpl.theme
        set(value) { textToSpeechImpl.theme = value }

    override var ttsState: Boolean
        get() = textToSpeechImpl.ttsState
        set(value) { textToSpeechImpl.ttsState = value }

    override var ttsUtil: ZDPTextToSpeechUtil?
        get() = textToSpeechImpl.ttsUtil
        set(value) { textToSpeechImpl.ttsUtil = value }

    override var webView: ZPlatformViewData?
        get() = textToSpeechImpl.webView
        set(value) { textToSpeechImpl.webView = value }

    override var webViewOffsetTop: Int
        get() = textToSpeechImpl.webViewOffsetTop
        set(value) { textToSpeechImpl.webViewOffsetTop = value }

    /**
     * A held topic is reused without a request when it has content and is either a preview or
     * already fetched. Otherwise it is fetched by the permalink, with true as the second argument,
     * when one is set, or by topicId with false. For example, a null topicPermaLink and a topicId
     * of "42" request "42" with false.
     */
    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        if (topicData?.content != null && (isTopicPreview || topicData?.isDetailsFetched == true)) {
            invokeSuccess(topicData!!, onHeaderSuccess)
            return
        }

        val id = if(!TextUtils.isEmpty(topicPermaLink)) topicPermaLink!! else topicId

        communityRepository.getTopic(id, !TextUtils.isEmpty(topicPermaLink), TopicFetchCallback(this, onHeaderSuccess, onFail), TopicFetchFailureCallback(this, onFail, 1))
    }

    override fun inArticleHighlight(uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechImpl.inArticleHighlight(uiHandler)
    }

    override fun inArticleState(uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechImpl.inArticleState(uiHandler)
    }

    override fun init(uiHandler: ZPlatformOnDetailUIHandler?, title: String) {
        textToSpeechImpl.init(uiHandler, title)
    }

    override var isInArticleSearchAvailable: Boolean
        get() = textToSpeechImpl.isInArticleSearchAvailable
        set(value) { textToSpeechImpl.isInArticleSearchAvailable = value }

    override var isTextToSpeechAvailable: Boolean
        get() = textToSpeechImpl.isTextToSpeechAvailable
        set(value) { textToSpeechImpl.isTextToSpeechAvailable = value }

    override fun listenButtonState(uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechImpl.listenButtonState(uiHandler)
    }

    override fun localeChanged(uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechImpl.localeChanged(uiHandler)
    }

    override fun onAction(actionKey: String, uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechImpl.onAction(actionKey, uiHandler)
    }

    /**
     * Stops and releases speech before the base handles the back press.
     */
    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle?>?>? {
        ttsUtil?.stopAndRelease()
        return super.onBackPressed()
    }

    /**
     * Pauses speech only when it is playing. onResume below resumes it only when onPauseCalled is
     * set and nothing is playing.
     */
    override fun onPause() {
        if (textToSpeechIsPlaying) {
            resumePause(uiHandler,false)
        }
    }

    override fun onResume() {
        if (onPauseCalled && !textToSpeechIsPlaying) {
            resumePause(uiHandler, true)
        }
    }

    /**
     * Returns the topic's web URL under "urlToShare"; the value is null when there is no topic.
     */
    override fun passData(): Bundle {
        return Bundle().apply {
            putString("urlToShare", topicData?.webUrl)
        }
    }

    override fun resetContent(uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechImpl.resetContent(uiHandler)
    }

    override fun resumePause(uiHandler: ZPlatformOnDetailUIHandler?, isResume: Boolean) {
        textToSpeechImpl.resumePause(uiHandler, isResume)
    }

    /**
     * After the base retry, the whole screen is refreshed.
     */
    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

    override fun scroll(uiHandler: ZPlatformOnDetailUIHandler?, y: Int) {
        textToSpeechImpl.scroll(uiHandler, y)
    }

    override fun setHighLightListener(uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechImpl.setHighLightListener(uiHandler)
    }

    override fun textToSpeechInitialStage(uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechImpl.textToSpeechInitialStage(uiHandler)
    }

    override fun togglePlayAndPause(isPlayCheck: Boolean, persistIsPlaying: Boolean, uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechImpl.togglePlayAndPause(isPlayCheck, persistIsPlaying, uiHandler)
    }

    override fun togglePlayAndPauseWithJob(uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechImpl.togglePlayAndPauseWithJob(uiHandler)
    }

    /**
     * A null screen becomes TOPIC_DETAIL, so events sent through this binder always carry a
     * screen.
     */
    override fun triggerAnEvent(eventName: ZDPEvents.EventName, eventScreen: ZDPEvents.EventScreen?, eventSource: ZDPEvents.EventSource?, eventData: String?) {
        var updateScreen = eventScreen
        if(updateScreen == null){
            updateScreen = ZDPEvents.EventScreen.TOPIC_DETAIL
        }
        super.triggerAnEvent(eventName, updateScreen, eventSource, eventData)
    }
}
