/*
 * Builds and runs the article feedback form that appears after a dislike. The form has a header
 * template row, an email row that appears only for signed-out users when the dislike-form setting
 * equals the SHOW key, and a description row. initialize reads the article id, locale, title and
 * permalink from the arguments and renders the screen segments. bindListItem fills each row's
 * views by matching view keys and the row id. onTextChange and onFocusChange keep currentEmail and
 * currentDesc up to date and toggle inline errors. sendAction validates through isValid and then
 * posts the email and feedback to the repository.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.util.ArticleFeedbackFormOnDislike
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.utils.ZDPContentData
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.kb.R
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.kb.utils.KBCommonHelper

class ArticleFeedbackBinder(var c: Context) : ZDPortalEditListBinder(c) {

    private var kbRepository : KBAPIRepo = KBAPIRepo.getInstance(c)
    private var articleId : String = "-1"
    private var articleTitle: String? = null
    /**
     * Starts from the resolved help-center locale and is replaced only when the arguments carry
     * articleLocale.
     */
    private var articleLocale: String = KBCommonHelper.getInstance().resolveKbLocale(context)
    var articlePermalink: String? = null
    /**
     * These ids serve both as each row's uniqueId and as the recordId received in the focus and
     * text callbacks, so the three values must stay distinct.
     */
    private val headerField : String = "1"
    private val emailFieldId : String = "2"
    private val descFieldId : String = "3"
    /**
     * Both values start empty so the fields bind blank. Only onTextChange updates them, and it may
     * store null because changedText is nullable.
     */
    private var currentEmail : String? = ""
    private var currentDesc : String? = ""
    /**
     * A description must be shorter than this limit: 254 characters pass, while 255 or more show
     * the length error.
     */
    private val DESC_LIMIT = 255
    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        val list = ArrayList<ZPlatformContentPatternData>()
        list.add(ZPlatformContentPatternData(headerField, ZDPContentData(headerField,"","zpTemplateHolder"), "zpTemplateHolder"))
        // This is the same condition isValid checks before validating the email, so the email is
        // validated only when its row exists.
        if(!(prefUtil.isUserSignedIn()) && prefUtil.showFeedbackFormOnDislike() == ArticleFeedbackFormOnDislike.SHOW.key){
            val emailData = ZDPContentData(
                emailFieldId, deskCommonUtil.getString(
                    context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Label_email
                ), "Text"
            )
            list.add(ZPlatformContentPatternData(emailFieldId, emailData, "Text"))
        }
        val descData = ZDPContentData(
            descFieldId, deskCommonUtil.getString(context,
                com.zoho.desk.asap.common.R.string.DeskPortal_Label_Description), "Textarea"
        )
        list.add(ZPlatformContentPatternData(descFieldId, descData, "Textarea"))
        onSuccess(list)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)
        // The id falls back to "-1" when the key is absent.
        this.articleId  = arguments?.getString("articleIdFrmDetails", "-1")!!
        arguments?.let {
            it.getString("articleLocale")?.let { locale ->
               articleLocale = locale
            }
        }
        arguments?.let {
            it.getString("articleTitle")?.let { title ->
                articleTitle = title
            }
        }
        arguments?.let {
            it.getString("articlePermalink")?.let { link ->
                articlePermalink = link
            }
        }
        onSuccess()
        // screenTitle is set before the top navigation bar is re-rendered, so that render picks up
        // the feedback title.
        var topNavigationTitle = deskCommonUtil.getString(this.context,R.string.DeskPortal_Helpcenter_feedback_title)
        screenTitle = topNavigationTitle
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // A safe cast: rows whose data is not ZDPContentData bind a null label.
        val contentData = data.data as? ZDPContentData
        for(viewData in items){
            when(viewData.key){
                "zpFeedbackTemplateImage" ->{
                    viewData.setBasicAccessibilityData(null,null,ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    viewData.setImageData(null,deskCommonUtil.getDrawable(context,if(deskCommonUtil.isDarkTheme()) R.drawable.zdp_ic_feedback_dark else R.drawable.zdp_ic_feedback))
                }
                "zpSadEmojiImage" ->{
                    viewData.setBasicAccessibilityData(null,null,ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    viewData.setImageData(null,deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_sad_emoji))
                }
                "zpTemplateTitle" ->{
                    viewData.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Helpcenter_article_feedback_title))
                }
                "zplabel" ->{
                    viewData.setData(contentData?.displayLabel)
                }
                "zpmandatorylabel" ->{
                    val descriptionString =
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_Mandatory
                    )
                    viewData.setBasicAccessibilityData(descriptionString)
                    viewData.isHide = false
                    viewData.setData("*")
                }
                "zpTemplateDescription" ->{
                    viewData.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Helpcenter_article_feedback_desc))
                }
                "warningHolder" -> {
                    errorViewHolderMap[data.uniqueId] = viewData
                }
                "zpwarning" -> {
                    errorViewMap[data.uniqueId] = viewData
                }
                "zpeditfield" ->{
                   // The header row's id matches neither branch, so its edit field, if any, is
                   // left as is.
                   when(data.uniqueId){
                       emailFieldId ->{
                           viewData.setData(currentEmail,deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_email))
                       }
                       descFieldId ->{
                           viewData.setData(currentDesc,deskCommonUtil.getString(context,
                               com.zoho.desk.asap.common.R.string.DeskPortal_Label_content_hint), false)
                       }
                   }
                }
            }
        }
        return items
    }

    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        super.onFocusChange(recordId, fieldName, hasFocus)
        var msg: String
        var isValid: Boolean
        when(recordId){
            emailFieldId -> {
                msg = deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Errormsg_invalid_email)
                // While the field has focus the error is cleared. On blur the stored email is
                // checked, so leaving the field with text that isValidEmail rejects shows the
                // invalid-email message.
                isValid = hasFocus || deskCommonUtil.isValidEmail(currentEmail)
            }
            descFieldId ->{
                msg = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_feedback_empty)
                isValid = hasFocus || !TextUtils.isEmpty(currentDesc)
            }
            else ->{
                // Records other than email and description leave the error state unchanged.
                return
            }
        }

        enableDisableError(recordId,msg,isValid)
    }

    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        super.onTextChange(recordId, fieldName, changedText)
        when(recordId){
            emailFieldId ->{
                // The email is only stored here. It is validated on blur and again in isValid.
                currentEmail = changedText
            }
            descFieldId ->{
                // The two calls run in order. The first shows or clears the empty message. The
                // second runs only for non-empty text and overrides it with the length state. For
                // example, 300 characters first clear the empty error and then show the length
                // error. Whitespace-only text passes this check, but isValid trims it.
                enableDisableError(descFieldId,deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_feedback_empty),!TextUtils.isEmpty(changedText))
                if(!TextUtils.isEmpty(changedText)) enableDisableError(descFieldId,deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Errormsg_content_length_exceeds),changedText!!.length < DESC_LIMIT)
                currentDesc = changedText
            }
        }
    }

    override fun onBackKeyPressed() {
        // Fires the skip event with the permalink before the base class handles the back press.
        triggerAnEvent(ZDPEvents.EventName.KB_FEEDBACK_SKIP,ZDPEvents.EventScreen.ARTICLE_FEEDBACK,null, articlePermalink)
        super.onBackKeyPressed()
    }

    // Shows the first failing field's error and returns false, or returns true when all fields are valid.
    private fun isValid() : Boolean {
        // Checks run in a fixed order: email, then blank description, then length. Only the first
        // failing check shows its error. For example, a description of "   " trims to empty and
        // shows the empty-feedback message, even if it would also pass the length check.
        when {
            prefUtil.showFeedbackFormOnDislike() == ArticleFeedbackFormOnDislike.SHOW.key && !(prefUtil.isUserSignedIn()) &&
            !deskCommonUtil.isValidEmail(currentEmail) -> {
                enableDisableError(emailFieldId,deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Errormsg_invalid_email),false)
            }
            TextUtils.isEmpty(currentDesc?.trim()) -> {
                enableDisableError(descFieldId,deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_feedback_empty),false)
            }
            // Reaching this branch means currentDesc is non-blank, because TextUtils.isEmpty
            // treats null as empty.
            currentDesc!!.length >= DESC_LIMIT -> {
                enableDisableError(descFieldId,deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Errormsg_content_length_exceeds),false)
            }
            else -> {
                return true
            }
        }
        return false
    }

    override fun sendAction() {
        super.sendAction()
        if(isValid()){
            // Sets the loading flag and re-renders the top bar before the loader is shown and the
            // request starts.
            isdataloading = true
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            showLoader()
            val map = HashMap<String,String>()
            // For signed-in users there is no email row, so the map carries the initial empty
            // string unless the text changed.
            map["email"] = currentEmail!!
            map["feedback"] = currentDesc!!
            // The binder passes itself to both callback objects, which receive the outcome of the
            // request.
            kbRepository.articleFeedback(
                articleId,articleLocale, map,
                FeedbackSubmitAction(this),FeedbackErrorHandler(this))
        }
    }
}
