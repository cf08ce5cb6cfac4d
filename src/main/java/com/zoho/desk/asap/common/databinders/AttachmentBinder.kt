/*
 * Keeps the attachment list for a form screen. It loads existing attachments from the launch
 * bundle, adds new ones from the camera, photo or file pickers, and removes them, asking for
 * confirmation first unless the upload failed. Picked URIs become Attachment records with a name,
 * a size and a random id. These are wrapped as pattern data, stored in attachmentDataById and
 * pushed to the UI handler, and each change is reported through navHandler.setResult under
 * "ResultAttachments". Upload progress comes back as "uploadAttachmentStatus" results that update
 * the matching row and its stored progress view. initialize must run first: it reads the size
 * limit and the existing attachments, renders the segments and checks permissions, and the
 * permission results decide whether the recent images strip appears.
 */
package com.zoho.desk.asap.common.databinders

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File
import com.bumptech.glide.load.model.GlideUrl
import java.util.UUID

internal class AttachmentBinder(c: Context): ZDPortalListBinder(c) {
    private val httpScheme = "http"

    private var currentModule: String? = null
    /**
     * Limit in bytes; initialize replaces it with the bundle's "fileSize" value. The check is
     * strictly greater-than, so a file of exactly 20000000 bytes is accepted.
     */
    private var maxFileSize: Long = 20000000L//20 MB
    /**
     * Null until permission results arrive, true once setupRecentImages has run, false when the
     * storage request is refused. initialize checks permissions only while it is still null.
     */
    private var binderReady: Boolean? = null

    /**
     * Filled from the "existingAttachments" bundle entry; this same list object is handed to
     * RecentImageListBinder, and removeAttachment takes entries out of it.
     */
    private var attachments = ArrayList<Attachment>()
    private var screenTitleData: ZPlatformViewData? = null
    /**
     * Insertion-ordered map from attachment id to row data. Its values, in order, are the list
     * rows, and its size is both the count shown in the title and the 50-row cap.
     */
    internal val attachmentDataById = LinkedHashMap<String, ZPlatformContentPatternData>()
    /**
     * Progress view of each row, captured in bindListItem so that progress-only results can update
     * that view without rebinding the whole row.
     */
    private val progressDataById = HashMap<String, ZPlatformViewData>()

    /**
     * Kept when the bottom bar binds so that setupRecentImages can reveal the strip if the
     * permission grant arrives later.
     */
    private var bottomCollectionData: ZPlatformViewData? = null

    private var recentImagesBinder: RecentImageListBinder? = null

    /**
     * Defaults to true and is reset to true whenever a permission result has no CAMERA entry.
     */
    internal var cameraPermissionGranted = true
    /**
     * Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES; older versions use
     * READ_EXTERNAL_STORAGE.
     */
    private val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    private val cameraPermission = Manifest.permission.CAMERA

    /**
     * Holds only the permissions for which attachmentUtil.isPermissionDeclared returned true
     * during initialize.
     */
    private val requiredPermissions = ArrayList<String>()

    /**
     * Builds the row from the upload-failed flag alone: failed rows get the error pattern. The
     * attachment id is used as the row's unique id, so it matches the keys of attachmentDataById.
     */
    internal fun createAttachmentPattern(attachment: Attachment): ZPlatformContentPatternData {
        val patternKey = if (attachment.isUploadFailed) {
            "zpErrorAttachmentPattern"
        } else {
            "zpUpLoadAttachmentPattern"
        }
        return ZPlatformContentPatternData(attachment.id, attachment, patternKey)
    }

    /**
     * Rewrites the title with the current row count; for example, three rows give the attachments
     * label formatted with "3". Pass false while the top bar is still binding, because the view is
     * about to be drawn anyway.
     */
    private fun refreshAttachmentCount(invalidate: Boolean) {
        screenTitleData?.let {
            it.setData(deskCommonUtil.getString(
                context,
                R.string.DeskPortal_Label_form_attachments,
                R.string.DeskPortal_Label_form_attachments,
                R.string.DeskPortal_Label_attachments,
                attachmentDataById.count().toString()
            ))
            if (invalidate) {
                uiHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                    it
                )
            }
        }
    }


    /**
     * File URIs are read from disk. Any other scheme is queried through the content resolver for
     * display name and size. Returns null when the URI is null, when the file is missing, or when
     * the query throws.
     */
    private fun resolveAttachment(
        context: Context,
        uri: Uri?
    ): Attachment? {
        if (uri == null) return null
        val scheme = uri.scheme
        var attachment: Attachment?
        if (ContentResolver.SCHEME_FILE == scheme) {
            val path = uri.path ?: return null
            val file = File(path)
            if (file.exists()) {
                val fileSize = file.length()
                val name = file.name
                // Both flags come from the same size check, so an oversized file is created as a
                // failed upload and shows as an error row.
                attachment = Attachment(
                    path,
                    fileSize,
                    name,
                    null,
                    null,
                    exceedsFileSizeLimit(fileSize),
                    isUploadFailed = exceedsFileSizeLimit(fileSize),
                    id = UUID.randomUUID().toString()
                )
            } else {
                return null
            }
        } else {
            attachment = Attachment()
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver
                    .query(uri, arrayOf(
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        MediaStore.MediaColumns.SIZE), null, null, null)
                if (cursor != null) {
                    val nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                    // Only the first row of the query result is read.
                    cursor.moveToFirst()
                    attachment.uri = uri
                    attachment.size = cursor.getLong(sizeIndex)
                    attachment.name = cursor.getString(nameIndex)
                    attachment.isFileSizeExceeded = exceedsFileSizeLimit(
                        attachment.size)
                    attachment.isUploadFailed = exceedsFileSizeLimit(attachment.size)
                    attachment.id = UUID.randomUUID().toString()
                }
            } catch (e: Exception) {
                // A failed lookup returns null, so the callers skip it
                return null
            } finally {
                // Runs on every path, including the early return in the catch block, so the cursor
                // is never left open.
                cursor?.close()
            }
        }
        return attachment
    }

    /**
     * Clears the attachment from the recent images selection, the UI, the map and the list, then
     * updates the title count. When the last row goes, a full refresh makes getZPlatformListData
     * return the no-data placeholder.
     */
    internal fun removeAttachment(data: ZPlatformContentPatternData) {
        val attachment = data.data as Attachment
        recentImagesBinder?.removeAttachment(attachment)
        uiHandler?.removeData(data)
        attachmentDataById.remove(data.uniqueId)
        attachments.remove(attachment)
        refreshAttachmentCount(true)
        if (attachmentDataById.isEmpty()) {
            uiHandler?.refresh()
        }
    }

    /**
     * With isUploadedAttachment false, each row in the batch is inserted; oversized rows go into
     * the map and the UI but not into the returned list. With true (the retry path), only the
     * first entry is used, and it updates its existing row in place. The "AddAttachment" result
     * carries only this call's attachments. For example, with 49 rows stored and a batch of three
     * normal files, the first is added, the second hits the cap, a toast is shown and the third is
     * never looked at.
     */
    internal fun addAttachments(data: ArrayList<ZPlatformContentPatternData>, isUploadedAttachment : Boolean) {
        val bundle = Bundle()
        val attachments : ArrayList<Attachment> = ArrayList()
        if (!isUploadedAttachment) {
            for (datum in data) {
                val attachment = datum.data as Attachment
                if (attachment.isFileSizeExceeded) {
                    uiHandler?.insertData(datum)
                    attachmentDataById[attachment.id] = datum
                    continue
                }
                // The cap of 50 counts every row, oversize ones included. Reaching it stops the
                // loop, so the rest of the batch is dropped.
                if (attachmentDataById.size >= 50) {
                    uiHandler?.showToast(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Errormsg_upload_attachment_general
                        )
                    )
                    // Deselects the refused item in the recent images strip so it does not appear
                    // chosen.
                    recentImagesBinder?.removeAttachment(attachment)
                    break
                }
                // An empty map means the list is showing the no-data placeholder, so a refresh is
                // requested before the first real row is inserted.
                if (attachmentDataById.isEmpty()) {
                    uiHandler?.refresh()
                }
                attachmentDataById[attachment.id] = datum
                uiHandler?.insertData(datum)
                attachments.add(attachment)
            }
            refreshAttachmentCount(true)
        } else {
            val attachment = data[0].data as Attachment
            attachments.add(attachment)
            uiHandler?.updateData(data.first())
        }
        bundle.putParcelableArrayList("AddAttachment", attachments)
        navHandler?.setResult("ResultAttachments", bundle)
    }

    /**
     * Example: with the default limit, 20000001 gives true and 20000000 gives false.
     */
    internal fun exceedsFileSizeLimit(fileSize: Long): Boolean {
        return fileSize > maxFileSize
    }

    /**
     * Dispatches on the request key of results from the camera, photo and file pickers, upload
     * status updates and the delete confirmation dialog.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when (requestKey) {
            "Camera" -> {
                // Uses the file recorded in cameraFile before the camera was opened; if it is
                // null, the result is ignored.
                cameraFile?.let { file ->
                    addAttachments(arrayListOf(createAttachmentPattern(Attachment(
                        file.path,
                        file.length(),
                        file.name,
                        null,
                        null,
                        exceedsFileSizeLimit(file.length()),isUploadFailed = exceedsFileSizeLimit(file.length()),id = UUID.randomUUID().toString()
                    ))), false)
                }
            }
            "uploadAttachmentStatus" -> {
                data?.let {
                    val attachmentData = it.getParcelable<Attachment>("attachData") ?: return
                    // A fresh pattern replaces the stored one, and its key follows isUploadFailed,
                    // so an upload that has just failed turns the row into the error pattern.
                    val attachmentPatternData = createAttachmentPattern(attachmentData)
                    attachmentDataById[attachmentData.id] = attachmentPatternData
                    // Progress-only updates touch just the stored progress view and hide it once
                    // the upload is done. Other updates store currentModule, which drives the
                    // retry icon and the error text in bindListItem.
                    if (it.getBoolean("isUpdateProgressOnly")) {
                        progressDataById[attachmentData.id]?.let { progressData ->
                            progressData.setData(rawData = attachmentData.progress.toInt())
                            progressData.isHide = attachmentData.isUploaded
                            uiHandler?.updateData(attachmentPatternData,progressData)
                        }
                    } else {
                        currentModule = it.getString("currentModule")
                        uiHandler?.updateData(attachmentPatternData)
                    }
                }
            }
            "deleteAttachment" -> {
                // Only the dialog's OK response removes the attachment; any other response leaves
                // it in place.
                if (data?.getString("alertRes") == "zdp_alert_ok") {
                    data.getParcelable<Attachment>("removedAttachment")?.let {
                        // The row data is rebuilt with the attachment id as its unique id, so
                        // removal from attachmentDataById finds the right key.
                        removeAttachment(ZPlatformContentPatternData(it.id, it))
                        val bundle = Bundle()
                        bundle.putParcelable("RemoveAttachment", it)
                        navHandler?.setResult("ResultAttachments", bundle)
                    }
                }
            }
            "Photo"-> {
                data?.getParcelable<Intent>("ZPlatformResultIntent")?.let { intent ->
                    intent.clipData?.let {
                        // A selection of more than 10 items is rejected as a whole; for example,
                        // picking 11 adds nothing. The return exits onResultData.
                        if (it.itemCount > 10){
                            uiHandler?.showToast(deskCommonUtil.getString(context,
                                R.string.DeskPortal_Toastmsg_maximum_attachment_selection_limit))
                            return
                        }
                        val uris = ArrayList<ZPlatformContentPatternData>()
                        for (i in 0 until it.itemCount) {
                            val uri: Uri? = it.getItemAt(i).uri
                            val attachment = resolveAttachment(context,uri)
                            // Items that cannot be resolved are skipped, and the rest of the
                            // selection still goes through.
                            if (attachment != null)
                                uris.add(createAttachmentPattern(attachment))
                        }
                        addAttachments(uris, false)
                    } ?: intent.data?.let {
                        val attachment = resolveAttachment(context,it)
                        if (attachment != null) {
                            addAttachments(arrayListOf(createAttachmentPattern(attachment)), false)
                        }
                    }
                }
            }
            "Files"-> {
                // Handled the same way as "Photo": at most 10 items, and unresolvable items are
                // skipped.
                data?.getParcelable<Intent>("ZPlatformResultIntent")?.let { intent ->
                    intent.clipData?.let {
                        if (it.itemCount > 10){
                            uiHandler?.showToast(deskCommonUtil.getString(context,
                                R.string.DeskPortal_Toastmsg_maximum_attachment_selection_limit))
                            return
                        }
                        val uris = ArrayList<ZPlatformContentPatternData>()
                        for (i in 0 until it.itemCount) {
                            val uri: Uri? = it.getItemAt(i).uri
                            val attachment = resolveAttachment(context,uri)
                            if (attachment != null)
                                uris.add(createAttachmentPattern(attachment))
                        }
                        addAttachments(uris, false)
                    } ?: intent.data?.let {
                        val attachment = resolveAttachment(context,it)
                        if (attachment != null) {
                            addAttachments(arrayListOf(createAttachmentPattern(attachment)), false)
                        }
                    }
                }
            }
        }
    }

    override fun bindTopNavigation(viewData: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(viewData)
        for (data in viewData) {
            when (data.key) {
                "zpscreentitle" -> {
                    // The title view is kept so that later additions and removals can rewrite the
                    // count.
                    screenTitleData = data
                    refreshAttachmentCount(false)
                }
                "zpDoneLabel" -> {
                    data.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Options_done))
                }
            }
        }
        return viewData
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        for (viewData in items) {
            when (viewData.key) {
                "zpMaxAttachmentInfoLabel" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_maximum_attachment_limit))
                }
                "zpInfoIcon" -> {
                    viewData.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_field_info))
                }
            }
        }
        return items
    }

    override fun bindListItem(
        viewPatternData: ZPlatformContentPatternData,
        viewData: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The placeholder row produced by getZPlatformListData carries no Attachment, so it is
        // bound as the no-data state before the cast below.
        if (viewPatternData.patternKey == "zpNoDataPattern") {
            return super.bindDataError(ZPlatformUIProtoConstants.ZPUIStateType.noData, viewData)
        }

        val attachment = viewPatternData.data as Attachment
        for (data in viewData) {
            when (data.key) {
                "zpProgressView" -> {
                    progressDataById[attachment.id] = data
                    data.setData(rawData = attachment.progress.toInt())
                    // Hidden when the upload is done, has failed, the file is too large, or the
                    // progress value is negative.
                    data.isHide = attachment.isUploaded || attachment.isUploadFailed
                            || attachment.isFileSizeExceeded || attachment.progress.toInt() < 0
                }
                "attachedFileName" -> {
                    data.setData(attachment.name)
                }
                "zpRetryIcon" -> {
                    data.setBasicAccessibilityData(
                        contentDescription = deskCommonUtil.getString(context,R.string.DeskPortal_Error_message_reload)
                    )
                    // The retry icon is shown only while currentModule equals "No Network
                    // connection".
                    data.isHide = currentModule != "No Network connection"
                    data.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_retry)
                    )
                }
                "attachedFileErrorMsgLabel" -> {
                   // The message is picked in order: no internet when the upload failed and
                   // currentModule is the network state, then the size error when it failed and is
                   // oversized, else the general upload failure. For example, an oversized file
                   // with currentModule null gets the size message.
                   data.isHide = !(attachment.isUploadFailed || attachment.isFileSizeExceeded)
                    data.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Error_message_noInternet.takeIf {
                        attachment.run { isUploadFailed && (currentModule == "No Network connection") }
                    } ?: R.string.DeskPortal_Errormsg_upload_attachment_size.takeIf {
                        attachment.run { isUploadFailed && isFileSizeExceeded }
                    } ?: R.string.DeskPortal_Attachment_uploadFail))
                }
                "attachedFileRemoveIcon" -> {
                    data.setBasicAccessibilityData(
                        contentDescription = deskCommonUtil.getString(context,R.string.DeskPortal_Options_delete)
                    )
                    data.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_delete))
                }
                "attachedImageView" -> {
                    data.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    // Non-images show only their file-type icon. Images use the first available
                    // source in order (url, then uri, then bitmap), with the type icon as
                    // placeholder.
                    if (!deskCommonUtil.isImg(attachment.name)) {
                        data.setImageData(
                            placeHolderIcon = deskCommonUtil.getDrawable(context, attachmentUtil.getAttachmentResource(attachment.name))
                        )
                    } else if (attachment.url.isNotEmpty()) {
                        data.setImageData(
                            placeHolderIcon = deskCommonUtil.getDrawable(context, attachmentUtil.getAttachmentResource(attachment.name)),
                            photoURL = attachment.url
                        )
                    } else if (attachment.uri != null) {
                        data.setImageData(
                            placeHolderIcon = deskCommonUtil.getDrawable(context, attachmentUtil.getAttachmentResource(attachment.name)),
                            rawData = attachment.uri
                        )
                    } else if (attachment.bitmap != null) {
                        data.setImageData(
                            placeHolderIcon = deskCommonUtil.getDrawable(context, attachmentUtil.getAttachmentResource(attachment.name)),
                            rawData = attachment.bitmap
                        )
                    }
                }
            }
        }
        return viewData
    }

    override fun bindBottomNavigation(viewData: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindBottomNavigation(viewData)
        for (data in viewData) {
            when (data.key) {
                "zpAssertCollectionView" -> {
                    // The strip is shown only after setupRecentImages has run. Until then the view
                    // is just stored so it can be revealed later.
                    if (binderReady == true && recentImagesBinder != null) {
                        data.isHide = false
                        data.setListDataBridge(recentImagesBinder!!)
                    }
                    bottomCollectionData = data
                }
                "zpAssertActionsCollectionView" -> {
                    data.setListDataBridge(AttachmentActionBinder(context, CameraUriLambda(this)))
                }
            }
        }
        return viewData
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "zpDone" -> {
                // Nothing more is sent on Done, because every add and remove has already posted
                // its result.
                navHandler?.onBackPressed()
            }
            "zpRetry" -> {
                (data as ZPlatformContentPatternData).apply {
                    // Retry resets the pattern and the failure flag, then goes through the
                    // uploaded path of addAttachments, which updates the row in place.
                    patternKey = "zpUpLoadAttachmentPattern"
                    (this.data as Attachment).isUploadFailed = false
                    addAttachments(arrayListOf(data), true)
                }
            }
            "deleteAttachment" -> {
                (data as ZPlatformContentPatternData?)?.let {
                    val attachment = it.data as Attachment
                    // Failed uploads are removed at once, with no confirmation dialog and no
                    // "RemoveAttachment" result.
                    if (attachment.isUploadFailed) {
                        removeAttachment(it)
                        return
                    }
                    val bundle = getBundle("deleteAttachment")
                    bundle.putParcelable("removedAttachment", attachment)
                    // The dialog answers under the "deleteAttachment" request key, which
                    // onResultData handles. The bundle from getBundle supplies the title and
                    // button text.
                    val alertScreenData = ZPlatformNavigationData().setRequestKey("deleteAttachment").add().passOn().setNavigationKey("asapAlertDialogScreen").passData(bundle).build()
                    navHandler?.startNavigation(alertScreenData)
                }
            }
        }
    }

    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String) -> Unit) {
        // Only URLs starting with "http" (case-insensitive, so https too) go through the base
        // downloader. Anything else is passed back unchanged with a null GlideUrl.
        if (photoUrl.startsWith(httpScheme, true)) {
            super.downloadImage(photoUrl, onCompletion)
        } else {
            onCompletion(null,photoUrl)
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // An empty map yields one placeholder row with an empty id and the "zpNoDataPattern" key,
        // plus the attachment icons and header for the no-data view.
        if (attachmentDataById.isEmpty()) {
            noDataErrorImg = R.drawable.zdp_ic_attachment
            noDataErrorImgDark = R.drawable.zdp_ic_attachment_night
            noDataErrorHeaderRes = R.string.DeskPortal_Nodatamsg_tickets_attachments
            noDataErrorDescRes = ""
            onListSuccess(arrayListOf(ZPlatformContentPatternData("", patternKey = "zpNoDataPattern")))
        } else {
            // Rows come out in insertion order, because the map is a LinkedHashMap.
            onListSuccess(attachmentDataById.values.toCollection(ArrayList()))
        }
    }

    internal var cameraFile: File? = null

    /**
     * Marks the binder ready and creates the recent images binder over the shared attachments
     * list. If the bottom bar is already bound, the strip is revealed and pushed to the UI right
     * away.
     */
    private fun setupRecentImages() {
        binderReady = true
        recentImagesBinder = RecentImageListBinder(context, attachments, RecentImageResultCallback(this))
        bottomCollectionData?.let {
            it.isHide = false
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar, it.setListDataBridge(recentImagesBinder!!))
        }
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        screenTitle = deskCommonUtil.getString(context,R.string.DeskPortal_Label_attachments)

        if (attachmentUtil.isPermissionDeclared(context, storagePermission)) {
            requiredPermissions.add(storagePermission)
        }
        if (attachmentUtil.isPermissionDeclared(context, cameraPermission)) {
            requiredPermissions.add(cameraPermission)
        }

        // Passing the current value as the fallback keeps the limit at 20 MB when the bundle has
        // no "fileSize" entry.
        bundle?.let {
            // When "fileSize" is absent, the 20 MB default is kept.
            maxFileSize = it.getLong("fileSize", maxFileSize)
        }

        // Existing attachments are loaded into the map only when there is no saved instance state.
        if (uiHandler?.getSavedInstanceState() == null) {
            attachments = bundle?.getParcelableArrayList<Attachment>("existingAttachments") as ArrayList<Attachment>
            attachments.forEach {
                attachmentDataById[it.id] = createAttachmentPattern(it)
            }
        }

        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader)
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)

        // Permissions are checked only on the first initialize; after a grant or refusal,
        // binderReady is no longer null and the check is skipped.
        if (binderReady == null) {
            listUIHandler.checkPermissions(requiredPermissions.toTypedArray())
        }
        // Registers for upload status results, which onResultData handles under
        // "uploadAttachmentStatus".
        navHandler?.subscribeForResult("uploadAttachmentStatus")
        onSuccess()
    }

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        super.onCheckPermissionsResult(permissionsResult)
        cameraPermissionGranted = permissionsResult.find { it.permission == Manifest.permission.CAMERA }?.permissionGranted ?: true

        // Refused permissions are requested through the UI handler; the answer arrives in
        // onRequestPermissionsResult.
        val unGrantedPermissions = permissionsResult.filter { !it.permissionGranted }.map { it.permission }
        if (unGrantedPermissions.isNotEmpty()) {
            uiHandler?.requestPermissions(unGrantedPermissions.toTypedArray())
        }

        // Recent images are set up at once when storage is not among the refused permissions, and
        // also when it was never required because it is not declared.
        if (!unGrantedPermissions.contains(storagePermission)) {
            setupRecentImages()
        }
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        super.onRequestPermissionsResult(permissionsResult)
        // A storage grant in the request answer sets up recent images; otherwise binderReady
        // becomes false, so the strip stays hidden and initialize will not check again.
        if (permissionsResult.any { it.permission == storagePermission && it.permissionGranted }) {
            setupRecentImages()
        } else {
            binderReady = false
        }
        cameraPermissionGranted = permissionsResult.find { it.permission == Manifest.permission.CAMERA }?.permissionGranted ?: true
    }

    /**
     * Adds the alert title and the positive button text that the delete confirmation dialog shows.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "deleteAttachment" -> {
                bundle.putString(
                    "alertTitle",
                    deskCommonUtil.getString(context,R.string.DeskPortal_Attachment_remove_Title)
                )
                bundle.putString(
                    "alertPositiveButton",
                    deskCommonUtil.getString(context,R.string.DeskPortal_Options_delete)
                )
            }
        }
        return bundle
    }
}
