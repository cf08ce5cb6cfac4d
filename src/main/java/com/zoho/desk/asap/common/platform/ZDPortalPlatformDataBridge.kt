/*
 * Supplies the platform SDK with everything it asks for: a binder per screen id, typefaces for
 * font weights, a light or dark color palette, and the UI definition streams read from assets.
 * prepareBinder builds the common binders directly and loads the ticket, knowledge base, community
 * and home binders by class name at run time, so any failure to find or build one comes back as
 * null rather than an exception. The font, palette and UI data methods all read from the
 * DeskCommonUtil singleton. The Context and the list of asset file names come in through the
 * constructor and are shared by prepareBinder and prepareUIData.
 */
package com.zoho.desk.asap.common.platform

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.annotation.Keep
import com.zoho.desk.asap.common.databinders.AlertDialogBinder
import com.zoho.desk.asap.common.databinders.AttachmentBinder
import com.zoho.desk.asap.common.databinders.AttachmentPreviewBinder
import com.zoho.desk.asap.common.databinders.AttachmentPreviewHolder
import com.zoho.desk.asap.common.databinders.BottomSheetActionBinder
import com.zoho.desk.asap.common.databinders.DocumentPreviewBinder
import com.zoho.desk.asap.common.databinders.GlobalSearchBinder
import com.zoho.desk.asap.common.databinders.GlobalSearchListBinder
import com.zoho.desk.asap.common.databinders.ModulesMenuBinder
import com.zoho.desk.asap.common.databinders.PortalDetailsHomeBinder
import com.zoho.desk.asap.common.databinders.ZDPBottomSheetPickListBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPFont
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.util.ZPUIData

@Keep
class ZDPortalPlatformDataBridge(
    private val context: Context,
    private val fileNames : List<String>
) : ZPlatformDataProvider {
    /**
     * Singleton handle used by prepareUIData for asset reads; prepareFont and
     * prepareThemeColorPalette call DeskCommonUtil.getInstance() again instead of using this
     * field.
     */
    val deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()

    /**
     * Picks the binder for a screen by matching screenRId alone; screenType and module are not
     * read. arguments matter only for the lookup, participant list and topic list screens, and may
     * be null. An unknown id or any failure while building the binder yields null.
     */
    override fun prepareBinder(
        screenRId: String,
        screenType: ZPlatformUIProtoConstants.ZPScreenType,
        module: String,
        arguments: Bundle?
    ): ZPBaseBinder? {
        // The reflective branches throw when a class is absent from the build or lacks a
        // constructor of the requested signature. A null class loader turns the chain into null,
        // which then fails the non-null cast. A binder of the wrong type fails the cast too. The
        // catch below turns every one of these into a null result.
        try {
            // Every reflective branch resolves classes through the class loader of
            // GlobalSearchBinder. The instance is created with the Context as its only argument,
            // except for the participant list case. Branches that use an explicit return give the
            // same result as the when value.
            return when (screenRId) {
                "ASAPHomeWithHeaderScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.databinders.ASAPHomeWithHeaderBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "asapMenuScreen" -> ModulesMenuBinder(context)
                "asapLanguageScreen", "asapLookupScreen" -> {
                    // The language screen always gets the generic bottom-sheet picklist. The
                    // lookup screen goes through the checks below, and the first one that matches
                    // decides the binder.
                    if (screenRId == "asapLookupScreen"){
                        // getBoolean without a default gives false for a missing key. A null
                        // Bundle gives null, so only an explicit true selects the lookup binder.
                        val isLookup = arguments?.getBoolean("isLookup")
                        if (isLookup == true){
                            return GlobalSearchBinder::class.java.classLoader
                                ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketLookupBottomSheetBinder")
                                ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                        }
                        // Checked in this order: multiselect first, then nested, then a field API
                        // name. With fieldType "Multiselect" and isNested true, the multiselect
                        // binder wins.
                        val fieldType = arguments?.getString("fieldType")
                        val isNested = arguments?.getBoolean("isNested",false)
                        // The literal sits on the left, so a null fieldType simply fails the
                        // match. The match is case-sensitive, so "multiselect" falls through to
                        // the later checks.
                        if("Multiselect" == fieldType){
                            return GlobalSearchBinder::class.java.classLoader
                                ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketMultiSelectBottomSheetBinder")
                                ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                        }else if(isNested == true) {
                            // Code only reaches here with a non-null Bundle, because isNested must
                            // be true. A missing "index" key gives -1 and the parent
                            // nested-picklist binder. Any stored value, including 0, picks the
                            // child binder.
                            val index = arguments?.getInt("index", -1)
                            if (index == -1) {
                                return GlobalSearchBinder::class.java.classLoader
                                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddTicketNestedPickListBinder")
                                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                            } else {
                                return GlobalSearchBinder::class.java.classLoader
                                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.NestedPickListChildBinder")
                                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                            }
                        }else{
                            // A non-null fieldApiName selects the ticket-field picklist. Without
                            // one, the lookup falls back to the same generic picklist the language
                            // screen uses.
                            val fieldApiName = arguments?.getString("fieldApiName")
                            if (fieldApiName != null){
                                return GlobalSearchBinder::class.java.classLoader
                                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.ZDPTicketFieldPickListBaseBinder")
                                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                            }else {
                                return ZDPBottomSheetPickListBinder(context)
                            }
                        }
                    }else ZDPBottomSheetPickListBinder(context)
                }
                "asapDrawerNavigationScreen" -> PortalDetailsHomeBinder(context)
                "globalSearch" -> GlobalSearchBinder(context)
                "globalSearchAllChildListScreen" -> GlobalSearchListBinder(context)
                "asapAlertDialogScreen", "asapNonDismissibleAlertDialogScreen" -> AlertDialogBinder(context)
                "asapAttachmentUploadScreen" -> AttachmentBinder(context)
                "asapImagePreviewScreen" -> AttachmentPreviewBinder(context)
                "asapAttachmentPreviewBaseScreen" -> AttachmentPreviewHolder(context)
                "asapActionSheetScreen" -> BottomSheetActionBinder(context)
                "asapDocumentPreviewScreen" -> DocumentPreviewBinder(context)
                "kbCategoryListScreen", "kbSubCategoryListScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.kb.databinders.CategoriesListBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "communitySubCategoryCollapseListScreen", "communityCategoryListScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_community.databinders.CategoriesListBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "kbArticleListScreen", "kbArticleChildListScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.kb.databinders.ArticlesListBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "kbArticleCommentListScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.kb.databinders.ArticleCommentsBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "kbArticleDetailScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.kb.databinders.ArticleDetailsBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "kbArticleFeedbackScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.kb.databinders.ArticleFeedbackBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "ticketDepartmentScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.DepartmentsListBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "ticketPropertyListScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketPropertiesBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "ticketListScreen","ticketChildListScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketsListBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "ticketDetailScreen","ticketDetailPreviewScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketDetailsBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "ticketLayoutScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.LayoutsListBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "ticketConversationListScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketConversationBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "ticketReplyEditorScreen","ticketCommentEditorScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketReplyBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "ticketPropertyEditorScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "ticketFilterScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketFilterBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "ticketNestedPickListScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddTicketNestedPickListBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "ticketDashboardScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketsListHolderBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "communityDashboardParentScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_community.databinders.UserDashboardParentBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "communityDashboardScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_community.databinders.UserDashboardBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "communityCategoryListParentScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_community.databinders.CommunityDashboardBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "communityDetailScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_community.databinders.CommunityDashboardBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "communityTopicCommentListScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicCommentsListBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "communityTopicDetailViewScreen","communityTopicDetailScreen","communityTopicDetailPreviewScreen" -> {
                    // Three topic detail variants (view, detail and preview) share one binder
                    // class.
                    return GlobalSearchBinder::class.java.classLoader
                        ?.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicDetailsBinder")
                        ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                }
                "communityTopicListFilterScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicsFilterBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "communityTopicEditorScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_community.databinders.AddEditTopicBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "communityTopicCommentEditorScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicReplyBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "communityActivityScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_community.databinders.UserActivityBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "communityTopicDraftListScreen" -> GlobalSearchBinder::class.java.classLoader
                    ?.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicDraftsListBinder")
                    ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                "communityTopicParticipantListScreen" -> {
                    // A topicId switches to the participants binder, built through a (Context,
                    // String) constructor that receives the id. Without a topicId, the category
                    // followers binder is built with the Context alone.
                    val topicId = arguments?.getString("topicId")
                    return if (topicId != null){
                        GlobalSearchBinder::class.java.classLoader
                            ?.loadClass("com.zoho.desk.asap.asap_community.databinders.CommunityParticipantsBinder")
                            ?.getDeclaredConstructor(Context::class.java, String::class.java)
                            ?.newInstance(context, topicId) as ZPlatformBaseDataBridge
                    }else {
                        GlobalSearchBinder::class.java.classLoader
                            ?.loadClass("com.zoho.desk.asap.asap_community.databinders.CategoryFollowersBinder")
                            ?.getDeclaredConstructor(Context::class.java)
                            ?.newInstance(context) as ZPlatformBaseDataBridge
                    }
                }
                "communityTopicCollapseListScreen","communityTopicChildListScreen","communityTagsTopicListScreen",
                "communityGlobalSearchTopicListScreen" -> {
                    // Only the two listType values "mostDiscussedTopics" and "mostPopularTopics"
                    // get the dedicated binder. Any other value, or a missing key, uses the
                    // general topics list binder for all four screen ids.
                    val listType = arguments?.getString("listType")
                    if (listType == "mostDiscussedTopics" || listType == "mostPopularTopics"){
                        return GlobalSearchBinder::class.java.classLoader
                            ?.loadClass("com.zoho.desk.asap.asap_community.databinders.MostPopDisTopicsListBinder")
                            ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                    }else {
                        return GlobalSearchBinder::class.java.classLoader
                            ?.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicsListBinder")
                            ?.getDeclaredConstructor(Context::class.java)?.newInstance(context) as ZPlatformBaseDataBridge
                    }
                }
                else -> {
                    // An unmatched screen id gets no binder.
                    return null
                }
            }
        } catch (e: Exception) {
            // Swallows every Exception from the branches above, so callers only ever see a binder
            // or null.
            return null
        }
    }

    /**
     * Only the medium and regular weights map to a typeface. Every other weight returns null. So
     * do these two when no font builder is set, since the calls are null-safe.
     */
    override fun prepareFont(fontWeight: ZPlatformUIProtoConstants.ZPFontWeightType): Typeface? {
        // Read fresh on each call, so a font builder set later on the singleton is picked up by
        // the next request.
        val zpFont: ZDPFont? = DeskCommonUtil.getInstance().fontBuilder
        when (fontWeight) {
            ZPlatformUIProtoConstants.ZPFontWeightType.medium -> {
                return zpFont?.getMedium()
            }
            ZPlatformUIProtoConstants.ZPFontWeightType.regular -> {
                return zpFont?.getRegular()
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Builds a palette from the dark or light theme builder held by DeskCommonUtil. Each color is
     * stored under a fixed string key that the platform looks colors up by.
     */
    override fun prepareThemeColorPalette(isDarkTheme: Boolean): ZPlatformThemeColorPalette {
        val builder = ZPlatformThemeColorPalette.Builder()
        // The flag only chooses which builder to read. The keys added below are the same for both
        // themes.
        val zpTheme = if(isDarkTheme) DeskCommonUtil.getInstance().getDarkThemeBuilder() else DeskCommonUtil.getInstance().getLightThemeBuilder()
        builder.add("windowBackground", zpTheme.windowBackground)
        builder.add("colorAccent", zpTheme.colorAccent)
        builder.add("itemBackground", zpTheme.itemBackground)
        builder.add("textColorPrimary", zpTheme.textColorPrimary)
        builder.add("textColorSecondary", zpTheme.textColorSecondary)
        builder.add("colorOnPrimary", zpTheme.colorOnPrimary)
        builder.add("colorPrimary", zpTheme.colorPrimary)
        builder.add("colorPrimaryDark", zpTheme.colorPrimaryDark)
        builder.add("iconTint", zpTheme.iconTint)
        builder.add("divider", zpTheme.divider)
        builder.add("listSelector", zpTheme.listSelector)
        builder.add("hint", zpTheme.hint)
        builder.add("colorAccent", zpTheme.colorAccent)
        builder.add("formFieldBorder", zpTheme.formFieldBorder)
        builder.add("errorColor", zpTheme.errorColor)
        // The extra "TextPrimaryInverse80" entry exists only when colorOnPrimary differs from
        // Color.WHITE. It is that color passed through DeskCommonUtil.adjustAlpha with 80. With a
        // white colorOnPrimary the key is absent from the palette.
        if (zpTheme.colorOnPrimary != Color.WHITE) {
            builder.add("TextPrimaryInverse80", DeskCommonUtil.adjustAlpha(zpTheme.colorOnPrimary, 80));
        }
        // The palette is built fresh on every call, so changes to the theme builders show up the
        // next time it is requested.
        return builder.build()
    }

    /**
     * Collects the UI definition streams and hands them to onSuccess on the calling thread. The
     * configured files come first, in list order, followed by ASAP_COMMON.dat and then
     * ASAP_STYLE.dat. Any file that cannot be read is skipped. For example, fileNames ["A.dat",
     * "B.dat"] with B unreadable gives [A, ASAP_COMMON, ASAP_STYLE].
     */
    override fun prepareUIData(onSuccess: Function1<ZPUIData, Unit>, onFail: Function0<Unit>) {
        // mapNotNull drops files for which readInputStreamFromAsset returns null. The result is
        // copied into a mutable ArrayList so the two shared asset streams can be appended after
        // it.
        val InputStream = fileNames.toCollection(ArrayList()).mapNotNull { deskCommonUtil.readInputStreamFromAsset(context, it) }.toCollection(ArrayList())
        // The common definitions are appended after every configured file, only if the asset could
        // be read.
        deskCommonUtil.readInputStreamFromAsset(context, "ASAP_COMMON.dat")?.let { InputStream.add(it)
        }
        // The style definitions always go last when present, after the common ones.
        deskCommonUtil.readInputStreamFromAsset(context, "ASAP_STYLE.dat")?.let { InputStream.add(it)
        }
        // onSuccess runs even if no stream could be read, in which case it receives an empty list.
        onSuccess(ZPUIData.InputStream(InputStream))
    }
}
