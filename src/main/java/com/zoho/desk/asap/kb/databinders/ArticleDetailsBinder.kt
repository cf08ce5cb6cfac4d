/*
 * Shows one knowledge-base article and its actions. It loads the article by permalink or id, then
 * fills the container with the title, author, time, web content, attachments, tags and related or
 * neighbouring article lists, and fills the bottom bar with like, dislike, share, search and
 * comment controls. initialize reads the configuration and arguments, checks for a locale change
 * and renders the three segments; the platform then asks for header data and calls the bind
 * methods. The bottom-bar view data kept while binding is reused after a vote to patch counts and
 * icons. Taps arrive in doPerform, results of pushed screens arrive in onResultData, getBundle
 * builds each screen's arguments, and text-to-speech calls go to the delegated TextToSpeechImpl.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.util.ArticleFeedbackFormOnDislike
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.ZDPortalConfiguration
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.TextToSpeechImpl
import com.zoho.desk.asap.common.utils.TextToSpeechInterface
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.kb.utils.KBCommonHelper
import com.zoho.desk.asap.kb.utils.RelatedArticleScope
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList
import kotlin.Pair

/**
 * Detail binder for one article; TextToSpeechInterface members such as ttsUtil, togglePlayAndPause
 * and resumePause are supplied by the TextToSpeechImpl delegate built from the same context.
 */
@Suppress("HardCodedStringLiteral")
class ArticleDetailsBinder(private val c: Context) : ZDPortalDetailsBinder(c, ZDPCommonConstants.KB_ID),
    TextToSpeechInterface by TextToSpeechImpl(c) {

    /**
     * Title passed in the screen arguments; it seeds text-to-speech in initialize and is forwarded
     * to comment, dislike and other screens in getBundle.
     */
    private var articleTitle: String? = null
    /**
     * When non-empty, the article is fetched by this permalink instead of articleId.
     */
    private var articlePermaLink: String? = null
    /**
     * Starts as "-1" and is replaced in initialize from the "articleId" argument, which also
     * defaults to "-1" when absent.
     */
    var articleId: String? = "-1"
    /**
     * Resolved once at construction; initialize compares it with the locale resolved at that
     * moment to detect a language change.
     */
    var articleLocale: String? = KBCommonHelper.getInstance().resolveKbLocale(context)
    internal var kbRepository = KBAPIRepo.getInstance(c)
    /**
     * Article currently shown; its likeOrDislike is 0 when not voted, 1 when liked and 2 when
     * disliked, and updateVoteCountInUI changes it in place.
     */
    var articleData: KBArticleEntity? = null
    internal var kbUtil = KBCommonHelper.getInstance()
    /**
     * The four view-data references below are captured in bindBottomNavigation so that
     * updateVoteCountInUI can patch the same items without rebinding the whole bar; they stay null
     * until that bind has run.
     */
    private var likeCountView: ZPlatformViewData? = null
    private var dislikeCountView: ZPlatformViewData? = null
    private var likeIconView: ZPlatformViewData? = null
    private var dislikeIconView: ZPlatformViewData? = null
    /**
     * Attachments of the article; null or empty hides the attachment section and is passed to the
     * attachments bridge when it is first created.
     */
    var attachmentsList: List<ASAPAttachment>? = null

    private var categoryTitle: String? = ""

    /**
     * Supplies the article content, fetching it by permalink or id when nothing is cached.
     *
     * @param onHeaderSuccess Function to be called to draw the view.
     * @param onFail          This gets triggered when the fetch fails.
     */
    override fun getZPlatformHeaderData(onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) {
        // Cached content is delivered at once, with no network call; after a locale change the
        // speech title is also reset to the current article title.
        currentContentData?.let {
            onHeaderSuccess(it)
            if(isLocaleChanged){
                ttsUtil?.title = articleData?.title
            }
            return
        }
        // The permalink wins when present; the boolean argument below tells the repository which
        // kind of identifier it receives.
        val apiIdentifier = if (!TextUtils.isEmpty(articlePermaLink)) articlePermaLink!! else articleId!!
        // Success goes through ArticleEntityHandler with onHeaderSuccess, and onFail is passed to
        // ArticleAttachmentsHandler.
        kbRepository.getArticle(
            apiIdentifier,
            !TextUtils.isEmpty(articlePermaLink),
            ArticleEntityHandler(this, onHeaderSuccess),
            ArticleAttachmentsHandler(this, onFail, 1)
        )
    }

    /**
     * Binds every container item by key; keys not matched below are returned untouched.
     */
    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>):
            ArrayList<ZPlatformViewData> {
        // A failed cast leaves articleEntity null, so title, author and time bind as null rather
        // than throwing.
        val articleEntity = data.data as? KBArticleEntity
        val tagsList: List<String>? = articleEntity?.tags
        // Both helpers run before the key loop so that they can adjust the same items first.
        bindSubmitTicketLiveChatHolder(items)
        bindTextToSpeechItems(uiHandler,items)
        items.forEach {
            when (it.key) {
                "zparticletitle" -> it.setData(articleEntity?.title)
                "zpArticleCreatorImageHolder" -> it.isHide = !prefUtil.isArticleAuthorInfoVisible()
                "zpArticleCreatorName" -> {
                    it.isHide = !prefUtil.isArticleAuthorInfoVisible()
                    it.setData(articleEntity?.author?.name)
                }
                "zpArticleInfoView" -> it.isHide = !prefUtil.isArticleAuthorInfoVisible() && !prefUtil.isArticleTimeVisible()
                "moreIconHolder" -> it.isHide = true
                "zpCreatedTime" -> {
                    it.isHide = !prefUtil.isArticleTimeVisible()
                    kbUtil.resolveKbLocale(context)
                    // Uses the modified time when present and falls back to the created time.
                    val timeToDisplay = deskCommonUtil.getDisplayTime(context, articleEntity?.modifiedTime ?: articleEntity?.createdTime)
                    val date = deskCommonUtil.getFullDisplayDate(context, timeToDisplay)
                    it.setData(
                        deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_last_updated_time, date)
                    )
                }
                "zpOtherInfoHolder" -> {
                    // Keeps the holder reference for later updates outside this bind pass.
                    otherItemsHolder = it
                }
                "zpRelatedArticleTitle" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_article_detail_relatedtitle))
                }
                "zpRelatedArticleView" -> it.isHide = true
                "zpRelatedArticleGridView" -> {
                    // Related articles are scoped by the configured preference: SECTION passes the
                    // article's categoryId, CATEGORY its rootCategoryId, and any other value or a
                    // missing configuration passes null.
                    val articlesBinder = ArticleRelatedArticlesBinder(
                        context,
                        articleId,articleLocale,isHideSideMenu,
                        (KBCommonHelper.instance ?: KBCommonHelper().also { helper -> KBCommonHelper.instance = helper })
                            .kbConfiguration?.relatedArticlePreference?.let {
                        pref ->
                        when (pref) {
                            RelatedArticleScope.SECTION -> articleEntity?.categoryId
                            RelatedArticleScope.CATEGORY -> articleEntity?.rootCategoryId
                            else -> null
                        }
                    },{
                        // Clicking a related article fires the related-article click event for
                        // this screen.
                        triggerAnEvent(ZDPEvents.EventName.KB_RELATED_ARTICLE_CLICK, ZDPEvents.EventScreen.ARTICLE_DETAIL,
                            null, articleData?.permalink)
                    }
                    ) { list ->
                        items.forEach { viewData ->
                            if (viewData.key == "zpRelatedArticleView") {
                                // Once the related list arrives, the outer related view is hidden
                                // when the list is empty, and only that item is pushed to the
                                // container segment.
                                viewData.isHide = list.isEmpty()
                                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, arrayListOf(viewData))
                                return@forEach
                            }
                        }
                    }
                    it.setListDataBridge(articlesBinder)
                }
                "zpAttachmentCollectionView" -> {
                    // The bridge is built once and reused on later binds, so attachments set after
                    // the first bind do not reach it.
                    if(attachmentsBridge == null) {
                        attachmentsBridge = ZDPortalAttachmentsBridge(context, attachmentsList,articleId.orEmpty(),articleLocale,1){}
                    }
                    it.setListDataBridge(attachmentsBridge)
                }
                "zpArticleTagsView" -> it.isHide = tagsList.isNullOrEmpty() || !prefUtil.isTagsVisible()
                "zpTagsChipView" -> {
                    // The chip binder receives the article's categoryId together with its tags and
                    // inherits the side-menu flag.
                    val tagsBinder = TagChipListBinder(
                        context,articleData?.categoryId,tagsList
                    )
                    tagsBinder.isHideSideMenu = isHideSideMenu
                    it.setListDataBridge(tagsBinder)
                }
                "zpAttachmentView" -> it.isHide = (attachmentsList == null || attachmentsList!!.isEmpty())
                "zpMultiChannelView" -> it.isHide = true
                "zpUserImage" -> it.setImageData(
                    deskCommonUtil.getPlaceHolderText(articleEntity?.author?.name),
                    null,
                    articleEntity?.author?.photoURL
                )
                "zpfaqcontent" ->  {
                    // The web item is stored so that other parts of the binder can reach it; the
                    // helper singleton is created first because getCssUrl is called on it right
                    // after.
                    webView = it
                    if (KBCommonHelper.instance == null) {
                        KBCommonHelper.instance = KBCommonHelper()
                    }
                    // Renders the answer HTML with the knowledge-base stylesheet; onContentLoaded
                    // is called when the page finishes loading.
                    articleWebViewBinder =
                        ZDPortalWebViewBinder(context,
                            articleEntity?.answer, cssLink = KBCommonHelper.getCssUrl(context), onContentLoadedCallback = onContentLoaded
                        )
                    it.setWebViewDataBridge(articleWebViewBinder)
                }
                "zpMultiChannelTitle" -> it.setData(articleData?.categoryName)
                "zpMultiChannelListView" -> {
                    // Neighbouring articles of the same category; an entity with a non-empty title
                    // logs a carousel navigation click, an empty title logs a related-article
                    // click, and a null entity or title logs nothing.
                    val artList = ArticlesListBinder(c,"prevNextArticles",articleData,articleLocale!!,isHideSideMenu,{ relatedEntity ->
                        relatedEntity?.title?.let { title ->
                            if (!TextUtils.isEmpty(title)) {
                                triggerAnEvent(ZDPEvents.EventName.KB_NAVIGATION_CLICK, ZDPEvents.EventScreen.ARTICLE_DETAIL,
                                    ZDPEvents.EventSource.CAROUSEL, articleData?.permalink)
                            } else {
                                triggerAnEvent(ZDPEvents.EventName.KB_RELATED_ARTICLE_CLICK, ZDPEvents.EventScreen.ARTICLE_DETAIL,
                                    null, articleData?.permalink)
                            }
                        }
                    }){ list ->
                        items.forEach { viewData ->
                            if (viewData.key == "zpMultiChannelView") {
                                // Hides the multi-channel section when the neighbour list is empty
                                // and pushes that single item to the container segment.
                                viewData.isHide = list.isEmpty()
                                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, arrayListOf(viewData))
                            }
                        }
                    }
                    it.setListDataBridge(artList)
                }
            }
        }
        return items
    }

    override fun bindTopNavigation(items: java.util.ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // The base class binds first; the helper singleton is then created if needed before the
        // language chooser items are filled.
        super.bindTopNavigation(items)
        if (KBCommonHelper.instance == null) {
            KBCommonHelper.instance = KBCommonHelper()
        }
        KBCommonHelper.applyLanguageViewData(context,items)
        return items
    }

    /**
     * Triggered to specify view items of bottom navigation.
     *
     * @param items the lists of  ZPlatformViewData items.
     *
     * @return the lists of  ZPlatformViewData.
     */
    override fun bindBottomNavigation(items: java.util.ArrayList<ZPlatformViewData>): java.util.ArrayList<ZPlatformViewData> {
        // The base binding runs first; the cases below then override icons, labels and visibility
        // for each bar item.
        super.bindBottomNavigation(items)
        items.forEach {
            when(it.key) {
                "zpThumpsUpIcon" -> {
                    // Filled thumb when likeOrDislike is 1, outline otherwise.
                    likeIconView = it
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Like))
                    it.setImageData(null, deskCommonUtil.getDrawable(context, if (articleData?.likeOrDislike == 1)
                        R.drawable.zdp_ic_thumbs_up_fill else R.drawable.zdp_ic_thumbs_up))
                }
                "zpThumpsDownIcon" -> {
                    // Filled thumb when likeOrDislike is 2, outline otherwise.
                    dislikeIconView = it
                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Dislike)
                    )
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context, if (articleData?.likeOrDislike == 2)
                                com.zoho.desk.asap.kb.R.drawable.zdp_ic_thumbs_down_fill else com.zoho.desk.asap.kb.R.drawable.zdp_ic_thumbs_down
                        )
                    )
                }
                "zpShareIcon" -> {
                    // While both votes are enabled, the share slot also serves the more menu or the in-article search
                    val kbConfiguration = (KBCommonHelper.instance ?: KBCommonHelper().also { helper -> KBCommonHelper.instance = helper }).kbConfiguration
                    // With neither vote disabled, share enabled and keySearcher true give the more
                    // icon; keySearcher alone gives the search icon; otherwise the share icon is
                    // used. With either vote disabled, the plain share icon is always used.
                    if(kbConfiguration?.disableArticleLike != true
                        && kbConfiguration?.disableArticleDislike != true) {
                        it.setBasicAccessibilityData(
                            deskCommonUtil.getString(
                                context, if (DeskCommonUtil.getInstance().isShareEnabled() && keySearcher) R.string.DeskPortal_Accessibility_More
                                else if (keySearcher) R.string.DeskPortal_Accessibility_KeySearcher else R.string.DeskPortal_Options_share)
                        )
                        it.setImageData(
                            null,
                            deskCommonUtil.getDrawable(
                                context, if (DeskCommonUtil.getInstance().isShareEnabled() && keySearcher) R.drawable.zdp_action_more_hori
                                else if (keySearcher) R.drawable.zdp_ic_action_search else R.drawable.zdp_ic_article_share)
                        )
                    }
                    else {
                        it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_share))
                        it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_article_share))
                    }
                }
                "zpShareHolder" -> {
                    val kbConfiguration = (KBCommonHelper.instance ?: KBCommonHelper().also { helper -> KBCommonHelper.instance = helper }).kbConfiguration
                    if(kbConfiguration?.disableArticleLike != true
                        && kbConfiguration?.disableArticleDislike != true) {
                        // With both votes on, the slot stays visible if either sharing or
                        // keySearcher is on; for example, share off and keySearcher true keeps it
                        // shown.
                        it.isHide = !DeskCommonUtil.getInstance().isShareEnabled() && !keySearcher
                    }
                    else{
                        // With a vote disabled, the slot only shares, so visibility follows the
                        // share setting alone.
                        it.isHide = !DeskCommonUtil.getInstance().isShareEnabled()
                    }
                }
                "zpInArticleSearchIcon" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_KeySearcher))
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_search))
                }
                "zpInArticleSearchHolder" -> {
                    val kbConfiguration = (KBCommonHelper.instance ?: KBCommonHelper().also { helper -> KBCommonHelper.instance = helper }).kbConfiguration
                    // The separate search button appears only when at least one vote is disabled
                    // and keySearcher is true, which is the case where the share slot cannot hold
                    // search.
                    if (!(kbConfiguration?.disableArticleLike != true
                                && kbConfiguration?.disableArticleDislike != true) && (keySearcher)) {
                        it.isHide = false
                    }
                    else{
                        it.isHide = true
                    }
                }
                "zpThumpsDownHolder" -> it.isHide =
                    (KBCommonHelper.instance ?: KBCommonHelper().also { helper -> KBCommonHelper.instance = helper })
                        .kbConfiguration?.disableArticleDislike ?: false
                "zpThumpsDownCount" -> {
                    // Captured for updateVoteCountInUI; a null count binds null text.
                    dislikeCountView = it
                    it.setData(articleData?.dislikeCount?.toString())
                }
                "zpThumpsUpCount" -> {
                    likeCountView = it
                    it.setData(articleData?.likeCount?.toString())
                }
                "zpThumpsUpHolder" -> it.isHide =
                    (KBCommonHelper.instance ?: KBCommonHelper().also { helper -> KBCommonHelper.instance = helper })
                        .kbConfiguration?.disableArticleLike ?: false
                "zpCommentsIcon" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_comment))
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_comment))
                }
            }
        }
        return items
    }

    /**
     * Sets up the screen, resolves the locale, reads the arguments and renders all three segments
     * before text-to-speech is wired.
     */
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (errorType: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // The base class runs first so that uiHandler and navHandler are set before they are used
        // below.
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)

        // Flags come straight from the knowledge-base configuration; each defaults to true when no
        // configuration is loaded.
        textToSpeechIsAvailableForDetail = KBCommonHelper.getInstance().kbConfiguration?.disableTextReader ?: true
        keySearcher = KBCommonHelper.getInstance().kbConfiguration?.disableKeySearcher ?: true
        isSearchAvailable =
            KBCommonHelper.getInstance().kbConfiguration?.isArticleDetailSearchAllowed ?: true
        // A locale different from the stored one marks a change and clears the cached content and
        // article, so getZPlatformHeaderData fetches again in the new locale.
        KBCommonHelper.getInstance().resolveKbLocale(context).takeIf { it != articleLocale }?.let {
            isLocaleChanged = true
            currentContentData = null
            articleData = null
            articleLocale = it
        } ?: kotlin.run {
            isLocaleChanged = false
        }

        // After a language change the error state reports that the article is missing in that
        // language, naming it from articleLocale; otherwise it shows the generic fetch-failed
        // text.
        if (isLocaleChanged) {
            localeChanged(uiHandler)
            serverErrorImg = com.zoho.desk.asap.kb.R.drawable.zdp_ic_lang_error
            serverErrorImgDark = com.zoho.desk.asap.kb.R.drawable.zdp_ic_lang_error_night
            serverErrorHeaderRes = com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_article_not_available
            serverErrorDescRes = deskCommonUtil.getString(context,
                com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_article_not_available_for_lang, zdpCommonUtil.getLanguageFromLocale(articleLocale!!))
        } else {
            serverErrorHeaderRes = com.zoho.desk.asap.kb.R.string.DeskPortal_Errormsg_article_fetch_failed
            serverErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_try_again)
        }

        // A missing key yields the "-1" default.
        articleId = arguments?.getString("articleId", "-1")!!
        articlePermaLink = arguments?.getString("kbPermaLink")
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_helpcenter_title)
        articleTitle = arguments?.getString("articleTitle")
        // A blank category name keeps the default help center title.
        arguments?.getString("categoryName")?.let {
            screenTitle = if(it.trim() == "")  screenTitle else it
        }
        // onSuccess is invoked before the segments are rendered below.
        onSuccess.invoke()

        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        // Text-to-speech starts with the passed title, or an empty string, then gets its highlight
        // listener and a content reset.
        init(uiHandler, articleTitle ?: "")
        setHighLightListener(uiHandler)
        resetContent(uiHandler)
    }

    override fun onWebContentLoaded() {
        // Rendering the bottom bar again after the page loads refreshes it.
        super.onWebContentLoaded()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        onWebContentLoaded(uiHandler)
    }

    override fun onTextChange(
        recordId: String,
        fieldName: String,
        changedText: String?
    ) {
        super.onTextChange(recordId, fieldName, changedText)
        // The changed text is also passed to the text-to-speech delegate.
        onTextChange(uiHandler, changedText)
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle?>?>? {
        // Stops and releases the speech engine before leaving the screen.
        ttsUtil?.stopAndRelease()
        return super.onBackPressed()
    }

    override fun onPause() {
        // Playback is paused only while speech is playing.
        if(textToSpeechIsPlaying) {
            resumePause(uiHandler,false)
        }
    }

    /**
     * Handles answers from screens that this binder opened with a request key.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when (requestKey) {
            "reqKeyLocaleChange" -> {
                // The locale-change alert resets speech; OK switches the portal language to the
                // article's locale and refreshes, Cancel leaves the screen, and any other answer
                // does nothing more.
                ttsUtil?.reset()
                val alertRes = data?.getString("alertRes")
                if (alertRes == "zdp_alert_ok") {
                    ZDPortalConfiguration.setLanguage(articleLocale)
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                    uiHandler?.refresh()
                    return
                }
                if (alertRes == "zdp_alert_cancel") navHandler?.onBackPressed()
            }
            "zpArticleMoreClicked" -> {
                when (data?.getString("selectedMenu")) {
                    "share" -> {
                        // Sharing sends the article web URL as plain text, or an empty string when
                        // the article has none.
                        triggerAnEvent(ZDPEvents.EventName.KB_ARTICLE_SHARE, ZDPEvents.EventScreen.ARTICLE_DETAIL, null, articleData?.permalink)
                        val navigationData = navHandler?: return
                        val builder = ZPlatformNavigationData.Builder()
                            .passOn().setShareIntentData(articleData?.webUrl ?: "","text/plain")
                            .setNavigationKey("startShareAction")
                        navigationData.startNavigation(builder.build())
                    }
                    "findText" -> {
                        // Only acts when keySearcher is true. If the listen button or in-article
                        // search is already up, it enters speech or search mode; otherwise it
                        // opens an alert whose answer comes back under the "findText" key.
                        if(keySearcher) {
                            if (listenButtonDisplayed || isInArticleSearchAvailable) {
                                if(textToSpeechIsAvailableForDetail) {
                                    textToSpeechInitialStage(uiHandler)
                                } else {
                                    inArticleState(uiHandler)
                                }
                            } else {
                                val navigationHandler = navHandler ?: return
                                val builder = ZPlatformNavigationData.invoke()
                                    .passOn()
                                    .setRequestKey("findText")
                                    .add().setNavigationKey("asapAlertDialogScreen")
                                    .passData(getBundle("findText"))
                                navigationHandler.startNavigation(
                                    builder.build()
                                )
                            }
                        }
                    }
                }
            }

            "findText" -> {
                // OK starts speech only when speech is available for the detail; Cancel toggles
                // playback with the forced argument true.
                if (data?.getString("alertRes") == "zdp_alert_ok" && textToSpeechIsAvailableForDetail) {
                    textToSpeechInitialStage(uiHandler)
                } else if(data?.getString("alertRes") == "zdp_alert_cancel"){
                    togglePlayAndPause(true, uiHandler = uiHandler)
                }
            }
        }
    }

    override fun onResume() {
        if(onPauseCalled && !textToSpeechIsPlaying) {
            resumePause(uiHandler,true)
        }
    }

    /**
     * Arguments for the alert and share screens: the article URL, the article id and the speech
     * alert texts.
     */
    override fun passData(): Bundle {
        val bundle = Bundle()
        bundle.putString("urlToShare", articleData?.webUrl)
        bundle.putString("audioToShare", articleId)
        bundle.putString(
            "alertMsg",
            deskCommonUtil.getString(
                context,
                R.string.DeskPortal_Helpcenter_article_speechAlert_message
            )
        )
        bundle.putString(
            "alertTitle",
            deskCommonUtil.getString(
                context,
                R.string.DeskPortal_Helpcenter_article_speechAlert_title
            )
        )
        bundle.putString(
            "alertPositiveButton",
            deskCommonUtil.getString(context, R.string.DeskPortal_Options_search)
        )
        return bundle
    }

    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

    /**
     * Adds per-action arguments on top of the base bundle.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "zpArticleMoreClicked" -> {
                // The more menu offers share and find-text entries, serialized to JSON for the
                // menu screen.
                val menuData = mutableListOf<ZDPActionField>()
                menuData.add(
                    ZDPActionField(
                        "share", R.drawable.zdp_ic_article_share,
                        deskCommonUtil.getString(context, R.string.DeskPortal_Options_share)
                    )
                )
                menuData.add(
                    ZDPActionField(
                        "findText", com.zoho.desk.asap.kb.R.drawable.zdp_ic_article_search,
                        deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_article_findText)
                    )
                )
                bundle.putString("menuData", gson.toJson(menuData))
            }

            "reqKeyLocaleChange" -> {
                // The locale alert has a message only; its title and positive button are set to
                // null.
                bundle.putString("alertTitle", null)
                bundle.putString("alertPositiveButton", null)
                bundle.putString("alertMsg", deskCommonUtil.getString(c, com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_artcle_diff_lang_popup_msg, articleLocale))
            }

            "onLangChoserClick" -> {
                // The language chooser gets the available locales as JSON and the currently
                // resolved locale as its selected value.
                bundle.putString("reqKey", actionKey)
                bundle.putString(
                    "menuData",
                    (KBCommonHelper.instance ?: KBCommonHelper().also { KBCommonHelper.instance = it }).getLocalesJson(context)
                )
                bundle.putString(
                    "selectedValues",
                    (KBCommonHelper.instance ?: KBCommonHelper().also { KBCommonHelper.instance = it }).resolveKbLocale(context)
                )
            }

            "zpsearch" -> return bundle

            "zpArticleComment", "zpThumpsDown" -> {
                // Comment and dislike screens also get the permalink; getBundle("zpThumpsDown") is
                // what the feedback form receives after a dislike.
                bundle.putString("articleIdFrmDetails", articleId)
                bundle.putString("articleTitle", articleTitle)
                bundle.putString("articleLocale", articleLocale)
                bundle.putString("articlePermalink", articleData?.permalink)
            }

            else -> {
                bundle.putString("articleIdFrmDetails", articleId)
                bundle.putString("articleTitle", articleTitle)
                bundle.putString("articleLocale", articleLocale)
            }
        }
        return bundle
    }

    /**
     * The base action handling and the text-to-speech onAction run before the cases below.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        onAction(actionKey, uiHandler)
        when (actionKey) {
            "zpArticleMoreClicked" -> {
                // Playback is toggled first. With both votes on: share and keySearcher both true
                // opens the more menu; speech and keySearcher true, with no listen button and no
                // search bar, opens the find-text alert; keySearcher false shares directly;
                // playing speech stops here; otherwise in-article search starts. With a vote
                // disabled the tap always shares.
                togglePlayAndPause(uiHandler = uiHandler)
                val kbConfiguration = (KBCommonHelper.instance ?: KBCommonHelper().also { KBCommonHelper.instance = it }).kbConfiguration
                if(kbConfiguration?.disableArticleLike != true &&
                            kbConfiguration?.disableArticleDislike != true) {
                    if (DeskCommonUtil.getInstance().isShareEnabled() && keySearcher) {
                        val navigationHandler = navHandler ?: return
                        // The request key makes the chosen menu entry arrive in onResultData under
                        // "zpArticleMoreClicked".
                        val builder = ZPlatformNavigationData.invoke().setRequestKey(actionKey)
                        navigationHandler.startNavigation(
                            builder.add().passData(getBundle(actionKey))
                                .build()
                        )
                        return
                    }
                    if(textToSpeechIsAvailableForDetail && keySearcher) {
                        if(!listenButtonDisplayed && !isInArticleSearchAvailable) {
                            val navigationHandler = navHandler ?: return
                            val builder = ZPlatformNavigationData.invoke()
                                .passOn()
                                .setRequestKey("findText")
                                .add().setNavigationKey("asapAlertDialogScreen")
                                .passData(getBundle("findText"))
                            navigationHandler.startNavigation(
                                builder.build()
                            )
                            return
                        }
                    }
                    else {
                        if(!keySearcher) {
                            val navigationHandler = navHandler ?: return
                            val builder = ZPlatformNavigationData.Builder().passOn()
                                .setShareIntentData(articleData?.webUrl ?: "", "text/plain")
                                .setNavigationKey("startShareAction")
                            navigationHandler.startNavigation(builder.build())
                            return
                        }
                        if (textToSpeechIsPlaying) {
                            return
                        }
                    }
                    inArticleState(uiHandler)
                    return
                }
                // A null navHandler skips the share.
                val navigationHandler = navHandler
                val builder = ZPlatformNavigationData.Builder().passOn()
                    .setShareIntentData(articleData?.webUrl ?: "", "text/plain")
                    .setNavigationKey("startShareAction")
                navigationHandler?.startNavigation(builder.build())
            }
            "zpListenClick" -> {
                triggerAnEvent(ZDPEvents.EventName.KB_ARTICLE_LISTEN_CLICK, ZDPEvents.EventScreen.ARTICLE_DETAIL, null, articleData?.permalink)
            }
            "zpInArticleSearch" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                inArticleState(uiHandler)
            }
            "zpThumpsDown" -> {
                // Dislike toggles playback before voting 0; like votes 1 without touching
                // playback.
                togglePlayAndPause(uiHandler = uiHandler)
                checkAndVote(0)
            }
            "zpThumpsUp" -> {
                checkAndVote(1)
            }
            "zpsearch", "zpArticleComment", "onLangChoserClick" -> {
                // Comment, search and language taps toggle playback, only comments log an event,
                // and each opens a screen with its getBundle arguments.
                if(actionKey == "zpArticleComment") {
                    togglePlayAndPause(uiHandler = uiHandler)
                    triggerAnEvent(ZDPEvents.EventName.KB_COMMENTS_CLICK, ZDPEvents.EventScreen.ARTICLE_DETAIL, null, articleData?.permalink)
                }else {
                    togglePlayAndPause(uiHandler = uiHandler)
                }
                val navigationHandler = navHandler ?: return
                val builder = ZPlatformNavigationData.invoke()
                navigationHandler.startNavigation(
                    builder.add().passData(getBundle(actionKey))
                        .build()
                )
            }
            "onMenuClick" -> {
                togglePlayAndPause(uiHandler = uiHandler)
                navHandler?.startNavigation(ZPlatformNavigationData.invoke().add().passData(getBundle(actionKey)).build())
            }
        }
    }

    /**
     * Votes only when the article is loaded and likeOrDislike is exactly 0, so a second tap or a
     * null state sends nothing.
     */
    private fun checkAndVote(vote: Int) {
        articleData?.likeOrDislike?.takeIf { it == 0 }?.let {
            // The repository gets true for a like; on success the local counts change without a
            // reload, and on failure the error message is shown as a short toast.
            kbRepository.voteArticle(articleId, articleLocale,vote == 1, {
                updateVoteCountInUI(vote)
                // A dislike opens the feedback form, with the arguments getBundle("zpThumpsDown") gives, unless the portal hides it.
                if (vote == 0 && !ArticleFeedbackFormOnDislike.HIDE.key.equals(prefUtil.showFeedbackFormOnDislike(), true))
                    navHandler?.startNavigation(ZPlatformNavigationData.invoke().add().setNavigationKey("kbArticleFeedbackScreen").passData(getBundle("zpThumpsDown")).build())
            },{
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            })
        }
    }

    /**
     * Applies a successful vote locally: 0 is a dislike and 1 is a like, and any other value does
     * nothing.
     */
    fun updateVoteCountInUI(option : Int) {
        when (option) {
            0 -> {
                val update = arrayListOf<ZPlatformViewData>()
                articleData?.likeOrDislike = 2
                // A null count counts as 0, so it becomes 1; for example, a count of 4 becomes 5.
                articleData?.dislikeCount = (articleData?.dislikeCount ?: 0) + 1
                dislikeCountView?.let {
                    it.setData(articleData?.dislikeCount?.toString())
                    update.add(it)
                }
                dislikeIconView?.let {
                    it.setImageData(null,
                        deskCommonUtil.getDrawable(c, com.zoho.desk.asap.kb.R.drawable.zdp_ic_thumbs_down_fill))
                    update.add(it)
                }
                // Only the items captured during the bottom-bar bind are refreshed; if none were
                // captured, an empty list is sent.
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar, update)
            }
            1 -> {
                val update = arrayListOf<ZPlatformViewData>()
                articleData?.likeOrDislike = 1
                articleData?.likeCount = (articleData?.likeCount ?: 0) + 1
                likeCountView?.let {
                    it.setData(articleData?.likeCount?.toString())
                    update.add(it)
                }
                likeIconView?.let {
                    it.setImageData(null,
                        deskCommonUtil.getDrawable(c, R.drawable.zdp_ic_thumbs_up_fill))
                    update.add(it)
                }
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar, update)
            }
        }
    }

    /**
     * Fills in ARTICLE_DETAIL when the screen is null and always replaces eventData with the
     * article permalink, so any data a caller passes is dropped.
     */
    override fun triggerAnEvent(eventName: ZDPEvents.EventName, eventScreen: ZDPEvents.EventScreen?, eventSource: ZDPEvents.EventSource?, eventData: String?) {
        super.triggerAnEvent(eventName, eventScreen ?: ZDPEvents.EventScreen.ARTICLE_DETAIL, eventSource, articleData?.permalink)
    }

}
