/*
 * Base class for edit-list form screens: it keeps a map of the form's attachments, counts uploads
 * still in flight, and connects top-bar buttons, error views and back navigation to the platform's
 * UI and navigation handlers. initialize must run first. It stores both handlers, reads the
 * request key and subscribes to "ResultAttachments", which onResultData then uses to upload added
 * files or delete removed ones. Uploads and deletes go through the open uploadToServer and
 * deleteFromServer hooks, which do nothing here, so subclasses supply the server calls along with
 * sendAction, retryAction and the alert decision. Sending waits until pendingCount reaches zero,
 * and leaving may first go through an alert dialog before attachments are discarded.
 */
package com.zoho.desk.asap.common.databinders

import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.asap.common.utils.AttachmentFileUtil
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File
import java.io.FileNotFoundException

abstract class ZDPortalEditListBinder(c: Context): ZPlatformEditListDataBridge {

    val zdpCommonUtil = ZDPCommonUtil.getInstance(c)
    val deskCommonUtil = DeskCommonUtil.getInstance()
    val attachmentUtil = ZDPAttachmentUtil.getInstance(c)
    val prefUtil = ZohoDeskPrefUtil.getInstance(c)
    val context = c
    var screenTitle = ""
    var navHandler: ZPlatformOnNavigationHandler? = null
    var uiHandler: ZPlatformOnEditListUIHandler? = null
    /**
     * bindTopNavigation reads both flags, and either one being true hides the send button;
     * isdataloading also hides the attachment holder.
     */
    var isdataloading = false
    var isErrorShowing = false
    var attachmentCount = 0
    /**
     * Becomes true only once the back-press alert is confirmed, so the following back press skips
     * the alert and actually leaves.
     */
    var canNavigateToPreviousBinder = false
    var isSaveAsDraft = false
    var gson = Gson()
    /**
     * Filled by subclasses and keyed by record id: errorViewMap holds the views whose text shows
     * the error, and errorViewHolderMap holds the containers that enableDisableError shows or
     * hides.
     */
    var errorViewMap = HashMap<String, ZPlatformViewData>()
    var errorViewHolderMap = HashMap<String, ZPlatformViewData>()
    /**
     * Taken from the "reqKey" argument in initialize and used as the result key in
     * setResultAndFinishForm.
     */
    var reqKey = ""
    /**
     * Keyed by Attachment.id; its size drives the count badge, and its values are passed to the
     * upload screen as the existing attachments.
     */
    var uploadedAttachment = HashMap<String, Attachment>()
    /**
     * Collects response ids of removed attachments whose id equals their responseId; those are
     * queued here instead of being deleted from the server at once.
     */
    val toDelete = ArrayList<String>()
    val deskFileHandler = AttachmentFileUtil(c)
    /**
     * Initial values from the constructor context; initialize re-reads both strings.
     */
    var serverErrorMsg: String? = deskCommonUtil.getString(c, R.string.DeskPortal_Errormsg_server_error_general)
    var serverErrorRes = R.string.DeskPortal_Errormsg_server_error_general
    var serverErrorDescRes: String? = deskCommonUtil.getString(c, R.string.DeskPortal_errormsg_server_error_desc)
    var noDataErrorRes = R.string.DeskPortal_Nodatamsg_general
    var noDataErrorImg = R.drawable.zdp_ic_no_data
    var noDataErrorImgDark = R.drawable.zdp_ic_no_data_night
    var noDataErrorDesc = ""
    var addBtnMsg = -1
    /**
     * Set to "onSendClick" only by setResultAndFinishForm; onBackPressed then skips both the alert
     * and the clearing of attachments.
     */
    private var sendAction = ""
    var hasAttachPerm: Boolean = true
    /**
     * Captured in bindTopNavigation; until that runs it is null, and updateAttachmentCount does
     * nothing.
     */
    var attachmentCountView: ZPlatformViewData? = null
    /**
     * Incremented for each upload started in uploadAttachmentAndUpdateCount;
     * checkAttachmentsAndSend refuses to send while it is not zero.
     */
    var pendingCount = 0
    /** Maximum attachment file size allowed */
    var fileSizeAllowed: Long = 20 * 1000 *1000


    /**
     * Registers an attachment in the map, starts an upload when it isn't uploaded yet, and
     * refreshes the badge; null input is ignored.
     */
    private fun uploadAttachmentAndUpdateCount(attachment: Attachment?) {
        if (attachment == null) return
        // Added before the upload starts, so a file still uploading already counts in the badge
        // and in the existing list.
        uploadedAttachment.put(attachment.id, attachment)
        // Entries already marked uploaded are only re-registered and never sent again.
        if (!attachment.isUploaded) {

            // A non-empty local path is used directly; otherwise content at the uri is copied into
            // app storage; otherwise the file is null.
            val fIle: File? = if (attachment.url.isNotEmpty()) {
                File(attachment.url)
            } else if (attachment.uri != null) {
                // Copy the picked content into the local attachments folder before uploading
                val fileHandler = AttachmentFileUtil(context)
                try {
                    val contentResolver: ContentResolver = context.contentResolver
                    val uri = attachment.uri!!
                    // Only the last path segment of the name is kept: "docs/a/report.pdf" becomes
                    // "report.pdf", and "." or ".." opens no stream, so the copy goes straight
                    // into the attachments folder.
                    val fileName = File(attachment.name).name
                    val stream = if (fileName.isNotEmpty() && fileName != "." && fileName != "..") contentResolver.openInputStream(uri) else null
                    if (stream != null) {
                        stream.use { fileHandler.writeStreamToFile(fileName, it) }
                        // Rebuilds the copied file's location as
                        // filesDir/zoho_desk_asap_attachments/<fileName>, the folder the copy is
                        // expected to land in.
                        val name = "${context.filesDir}${File.separator}zoho_desk_asap_attachments${File.separator}${fileName}"
                        File(name)
                    } else null
                } catch (e: FileNotFoundException) {
                    // If the uri cannot be opened, the file is null and the upload below is still
                    // started with it.
                    null
                }
            } else null
            // Counted before uploadToServer is called; the AttachmentUploadCallback receives this
            // binder together with the attachment.
            pendingCount++
            uploadToServer(AttachmentUploadCallback(this, attachment), fIle, null)
        }
        updateAttachmentCount()
    }

    /**
     * Deletes by server response id through the deleteFromServer hook, with an
     * AttachmentDeleteIgnorer as callback and no params.
     */
    fun deleteAttachments(item: String) {
        deleteFromServer(AttachmentDeleteIgnorer(), item, null)
    }

    /**
     * Always carries the action key as "reqKey". "backPress" adds the alert text, and
     * "zpUploadAttachment" adds the current attachments and the size limit; any other key, such as
     * "onMenuClick", gets only "reqKey".
     */
    open fun getBundle(actionKey: String): Bundle {
        val bundle = Bundle()
        bundle.putString("reqKey", actionKey)
        when (actionKey) {
            "backPress" -> {
                bundle.putString("alertMsg", deskCommonUtil.getString(context, R.string.DeskPortal_Label_back_press_alert_msg))
            }
            "zpUploadAttachment" -> {
                val attachs = ArrayList<Attachment>()
                attachs.addAll(uploadedAttachment.values)
                bundle.putParcelableArrayList("existingAttachments", attachs)
                bundle.putLong("fileSize", fileSizeAllowed)
            }
        }
        return bundle
    }

    /**
     * Handles results of the back-press alert and of the attachment screen subscribed to in
     * initialize.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        when(requestKey){
            "backPress"->{
                data?.getString("alertRes")?.let {
                    // Only the "zdp_alert_ok" answer leaves the screen; any other alert result
                    // keeps the user on the form.
                    if(it == "zdp_alert_ok"){
                        canNavigateToPreviousBinder = true
                        // Triggers a second back press. With canNavigateToPreviousBinder now true,
                        // onBackPressed skips the alert and clears attachments.
                        navHandler?.onBackPressed()
                    }
                }
            }
            "ResultAttachments" ->{
                val addAttachment = data?.getParcelableArrayList<Attachment>("AddAttachment")
                val removeAttachment = data?.getParcelable<Attachment>("RemoveAttachment")

                // Each added attachment goes through the same register-and-upload path, so three
                // files raise pendingCount by three when none are uploaded yet.
                if (addAttachment != null) {
                    addAttachment.forEach {
                        uploadAttachmentAndUpdateCount(it)
                    }
                }

                if (removeAttachment != null) {
                    // An attachment that never finished uploading is only dropped from the map;
                    // nothing is sent to the server for it.
                    if(removeAttachment.isUploaded) {

                        // Equal ids are queued in toDelete instead of being deleted; differing ids
                        // are deleted on the server right away by responseId.
                        if (removeAttachment.id == removeAttachment.responseId) {
                            toDelete.add(removeAttachment.responseId)
                        } else {
                            deleteAttachments(removeAttachment.responseId)
                        }
                    }
                    // Removal uses the local id, the same key used when the attachment was added.
                    uploadedAttachment.remove(removeAttachment.id)
                    updateAttachmentCount()
                }
            }
        }
    }

    /**
     * Shows the map size on the badge view, for example "2" with two attachments, hides it when
     * the map is empty, and pushes the view to the top navigation bar.
     */
    fun updateAttachmentCount() {
        attachmentCountView?.run {
            if (uploadedAttachment.size > 0) {
                isHide = false
                setData(uploadedAttachment.size.toString())
            } else {
                isHide = true
            }
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,this)
        }
    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        return ZDPCommonUtil.getInstance(context).bindPoweredBy(items)
    }

    /**
     * Fills the error and no-data states from the resource fields, choosing the night image when
     * the dark theme is active.
     */
    override fun bindDataError(
        uiStateType: ZPlatformUIProtoConstants.ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        return ZDPCommonUtil.getInstance(context).run {
            bindErrorData(
                uiStateType,
                items,
                serverErrorRes,
                serverErrorDescRes!!,
                deskCommonUtil.getString(context, noDataErrorRes),
                noDataErrorDesc = noDataErrorDesc,
                noDataImg = if(deskCommonUtil.isDarkTheme()) noDataErrorImgDark else noDataErrorImg
            )
        }
    }

    /**
     * These overrides only delegate to the bridge's default implementations; subclasses override
     * them where a screen needs its own behaviour.
     */
    override fun bindItems(
        data: ZPlatformContentPatternData,
        item: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindItems(data, item)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        item: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindListItem(data, item)
    }

    override fun bindNestedListItem(
        data: ZPlatformContentPatternData,
        item: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindNestedListItem(data, item)
    }

    override fun bindSearch(item: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return super.bindSearch(item)
    }

    override fun bindSectionItem(
        data: ZPlatformContentPatternData,
        item: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindSectionItem(data, item)
    }

    /**
     * Sets icons, labels and visibility by item key; unknown keys are left unchanged and the same
     * list is returned.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when(it.key){
                "zpback"->{
                    it.run {
                        setBasicAccessibilityData(deskCommonUtil.getString(context,R.string.DeskPortal_Accessibility_Back))
                        setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_arrow_back))
                    }
                }
                "zpscreentitle"->{
                    it.setData(screenTitle)
                }
                "zpattachment"->{
                    it.run {
                        setBasicAccessibilityData(deskCommonUtil.getString(context,R.string.DeskPortal_Label_attachments))
                        setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_attach))
                    }
                }
                "zpattachmentcount"->{
                    // Keeping this view lets updateAttachmentCount refresh the badge later without
                    // another binding pass.
                    attachmentCountView = it
                    // Hidden by default and shown only when the map holds attachments; if setting
                    // the data throws, the badge stays hidden.
                    it.isHide = true
                    attachmentCountView?.let { viewHolder->
                        try{
                            if(uploadedAttachment.size > 0){
                                viewHolder.setData(uploadedAttachment.size.toString())
                                viewHolder.isHide = false
                            }
                        } catch (e: Exception) {
                            viewHolder.isHide = true
                        }

                    }
                }
                "zpmore"->{
                    it.run {
                        setBasicAccessibilityData(deskCommonUtil.getString(context,R.string.DeskPortal_Accessibility_More))
                        setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_more_verti))
                    }
                }
                "zpsend"->{
                    it.run {
                        setBasicAccessibilityData(deskCommonUtil.getString(context,R.string.DeskPortal_Accessibility_Submit))
                        isHide = isdataloading || isErrorShowing
                        setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_send))
                        setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_send))
                    }
                }
                "zpattachmentholder"->{
                    // The attachment entry is hidden when uploads are disabled globally, while
                    // data loads, or when hasAttachPerm is false.
                    it.isHide = !DeskCommonUtil.getInstance().isAttachmentUploadEnabled() || isdataloading || !hasAttachPerm
                }
            }
        }
        return items
    }

    /**
     * Gate in front of the subclass's sendAction: with pendingCount at 1 a toast is shown and
     * nothing is sent; at 0 sendAction runs.
     */
    fun checkAttachmentsAndSend() {
        if (pendingCount != 0) {
            uiHandler?.run {
                val msg = deskCommonUtil.getString(context,R.string.DeskPortal_Toastmsg_yet_to_upload_attachments)
                this@run.showToast(msg)
            }
        } else {
           sendAction()
        }
    }

    /**
     * Deletes on the server only entries whose id differs from their responseId, then empties the
     * whole map, including entries that weren't deleted.
     */
    fun clearAttachments() {
        for (attachment in uploadedAttachment.values) {
            if (attachment.id != attachment.responseId) {
                deleteAttachments(attachment.responseId)
            }
        }
        uploadedAttachment.clear()
    }

    /**
     * Hook that does nothing here; subclasses perform the delete request.
     */
    open fun deleteFromServer(
        callback: ZDPortalCallback.AttachmentDeleteCallback,
        fileId: String,
        params: HashMap<String, String>?
    ) {

    }

    /**
     * The bridge's default doPerform runs first, then the action key is routed to this class's
     * handlers.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey){
            "zpRetry" -> retryAction()
            "backPress" -> navHandler?.onBackPressed()
            "onSendClick" -> checkAttachmentsAndSend()
            "onMenuClick",
            "zpUploadAttachment" -> {
                // Both "onMenuClick" and "zpUploadAttachment" open a new screen with the bundle
                // from getBundle for that key.
                navHandler?.run {
                    startNavigation(
                        ZPlatformNavigationData().add()
                            .passData(getBundle(actionKey))
                            .build())
                }
            }
        }
    }

    override fun downloadImage(url: String, cb: (GlideUrl?, String) -> Unit) {
        super.downloadImage(url, cb)
    }

    /**
     * Sets the message on the record's error view and shows or hides its container, refreshing
     * each view that is found; a record id missing from a map is skipped for that map.
     */
    fun enableDisableError(recordId: String, errorMsg: String?, hideError: Boolean){
        errorViewMap.get(recordId)?.let {
            it.setData(errorMsg)
            uiHandler?.updateListItemUI(recordId, it)
        }
        errorViewHolderMap.get(recordId)?.let {
            it.isHide = hideError
            uiHandler?.updateListItemUI(recordId, it)
        }
    }

    override fun getZPlatformListHeaderData(
        success: (ZPlatformContentPatternData) -> Unit,
        fail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ): Boolean {
        return super.getZPlatformListHeaderData(success, fail)
    }

    override fun getZPlatformSuggestionData(constraint: CharSequence?): ArrayList<ZPlatformContentPatternData>? {
        return super.getZPlatformSuggestionData(constraint)
    }

    override fun getZPlatformViewPagerData(uiPropertyId: String, segmentId: String): ArrayList<ZPlatformPageContentPatternData>? {
        return super.getZPlatformViewPagerData(uiPropertyId, segmentId)
    }

    /**
     * Error code 101 shows the no-network text; any other code, or a null exception, shows
     * serverErrorMsg.
     */
    open fun handleErrorToast(exception: ZDPortalException?) {
        var msg = serverErrorMsg
        if (exception?.errorCode == 101) {
            msg = deskCommonUtil.getString(context,R.string.DeskPortal_errormsg_no_network_connection_toast)
        }
        uiHandler?.run {
            showToast(msg!!)
        }
    }

    /**
     * Turns off the same "TintedLoaderWithBG" load state that showLoader turns on.
     */
    open fun hideLoader(){
        uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load,false,"TintedLoaderWithBG")
    }

    /**
     * Must run before the other handlers are used, since the UI and navigation handlers are stored
     * only here.
     */
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Re-reads the error strings on each initialize instead of relying only on the values from
        // construction.
        serverErrorMsg = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_server_error_general)
        serverErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_server_error_desc)

        this.uiHandler = editListUIHandler
        this.navHandler = navigationHandler
        arguments.also { data->
            data?.getString("reqKey")?.let {
                reqKey = it
            }
        }
        // Without this subscription, the "ResultAttachments" branch of onResultData would receive
        // nothing.
        navHandler?.subscribeForResult("ResultAttachments")
    }

    override fun isItemCacheNeeded(): Boolean {
        return super.isItemCacheNeeded()
    }

    /**
     * Defaults to false, so back goes straight to clearing attachments unless a subclass asks for
     * the alert.
     */
    open fun needToShowAlert(): Boolean{
        return false
    }

    open fun onBackKeyPressed(){

    }

    /**
     * Returns Pair(true, null) when it opens the alert, which takes the back press; otherwise it
     * runs the subclass hook, discards attachments and defers to the bridge default.
     */
    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle?>?>? {
        // After setResultAndFinishForm, leaving keeps attachments and shows no alert.
        if(sendAction != "onSendClick") {
            if (needToShowAlert() && !canNavigateToPreviousBinder) {
                // Opens the alert dialog with request key "backPress", so its answer comes back
                // through onResultData.
                navHandler?.startNavigation(ZPlatformNavigationData()
                    .passOn()
                    .add()
                    .setRequestKey("backPress")
                    .setNavigationKey("asapAlertDialogScreen")
                    .passData(getBundle("backPress"))
                    .build()
                )
                return Pair(true,null)
            } else {
                onBackKeyPressed()
                clearAttachments()
            }
        }
        return super.onBackPressed()
    }

    /**
     * Further pass-throughs to the bridge defaults, kept so subclasses can override each lifecycle
     * or input event.
     */
    override fun onCheckPermissionsResult(list: List<ZPlatformPermissionResult>) {
        super.onCheckPermissionsResult(list)
    }

    override fun onCheckedChange(segmentId: String, uiPropertyId: String, isChecked: Boolean) {
        super.onCheckedChange(segmentId, uiPropertyId, isChecked)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onFocusChange(segmentId: String, uiPropertyId: String, isFocused: Boolean) {
        super.onFocusChange(segmentId, uiPropertyId, isFocused)
    }

    override fun onListRendered() {
        super.onListRendered()
    }

    override fun onPageSelected(segmentId: String, uiPropertyId: String, position: Int) {
        super.onPageSelected(segmentId, uiPropertyId, position)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(list: List<ZPlatformPermissionResult>) {
        super.onRequestPermissionsResult(list)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onTextChange(segmentId: String, uiPropertyId: String, text: String?) {
        super.onTextChange(segmentId, uiPropertyId, text)
    }

    override fun onTextSubmit(segmentId: String, uiPropertyId: String, text: String?) {
        super.onTextSubmit(segmentId, uiPropertyId, text)
    }

    override fun onWebContentLoaded(segmentId: String, webContent: String) {
        super.onWebContentLoaded(segmentId, webContent)
    }

    override fun passData(): Bundle? {
        return super.passData()
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
    }

    /**
     * Hook run on "zpRetry"; does nothing here.
     */
    open fun retryAction(){

    }

    /**
     * Hook run by checkAttachmentsAndSend once no uploads are pending; does nothing here.
     */
    open fun sendAction(){

    }

    /**
     * Adds attachments that already exist on the server to the map, keyed by their server id; ids
     * already present are skipped, so repeated calls don't replace local entries.
     */
    fun setAttachments(
        attachments: List<ASAPAttachment>,
        attachId: String,
        attachId2: String? = null,
        attachType: Int
    ) {
        attachments.forEachIndexed { index, attachment ->
            if (uploadedAttachment.get(attachment.id) == null) {
                val attachData = ZDPortalAttachmentData()
                attachData.attachId = attachId
                attachData.attachId2 = attachId2
                attachData.attachment = attachment
                // The list index and attach ids go into the data that attachmentUtil uses to build
                // the image URL for each entry.
                attachData.attachPos = index
                attachData.type = attachType
                val attachmentImgURL = attachmentUtil.getAttachmentImgURL(attachData)
                val fileKey: Attachment = Attachment(
                    attachmentImgURL,
                    attachment.size.toLong(),
                    attachment.name,
                    null,
                    null,
                    false,
                    attachment.id,
                    true,
                    attachment.id
                )
                uploadedAttachment.put(attachment.id, fileKey)
            }
        }
    }

    /**
     * Reports upload state back to the attachment screen as the "uploadAttachmentStatus" result;
     * the error text travels under the "currentModule" key.
     */
    fun setProgress(attachment: Attachment, exception: String? = null, isProgress: Boolean = false) {
        navHandler?.run{
            val bundle = Bundle()
            bundle.putString("currentModule", exception)
            bundle.putBoolean("isUpdateProgressOnly", isProgress);
            bundle.putParcelable("attachData", attachment)
            setResult("uploadAttachmentStatus", bundle)
        }
    }

    /**
     * Marks the form as sent before finishing, so the back handling that follows keeps the
     * attachments.
     */
    fun setResultAndFinishForm(data: Bundle) {
        sendAction = "onSendClick"
        navHandler?.run {
            setResultAndFinish(reqKey,data)
        }
    }

    open fun showLoader(){
        uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load,true,"TintedLoaderWithBG")
    }

    /**
     * Forwards to deskCommonUtil.checkAndTriggerEvent; source and data default to null.
     */
    open fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        eventScreen: ZDPEvents.EventScreen,
        eventSource: ZDPEvents.EventSource? = null,
        eventData: String? = null
    ){
        deskCommonUtil.checkAndTriggerEvent(eventName,eventScreen,eventSource,eventData)
    }

    /**
     * Hook that does nothing here; subclasses send the file and report to the callback.
     */
    open fun uploadToServer(
        callback: ZDPortalCallback.UploadAttachmentCallback,
        file: File?,
        params: java.util.HashMap<String, String>?
    ) {

    }
}
