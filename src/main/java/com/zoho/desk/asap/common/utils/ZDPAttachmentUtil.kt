/*
 * Keeps one shared helper per process for a help desk portal's attachments. It fills platform view
 * items with an attachment's name, size, icon, preview URL and download state, and it downloads
 * attachment content through the KB, tickets or community API into local files named from the
 * attachment's id and name. getAttachmentsData wraps raw attachments in ZDPAttachmentListData
 * pattern data, which bindAttachments and parseAttachmentsFromPatternData later unwrap. Downloads
 * go through checkAndDownloadFile, which reuses a file already on disk, before calling
 * downloadFile. downloadAll records every target path in the shared filesArray before passing this
 * instance to zipAttachments.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalKBAPI
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ZDPAttachmentUtil private constructor(c: Context) {

    /**
     * Holds the local paths collected by the latest downloadAll call, in dataList order, and is
     * read through the instance given to zipAttachments.
     */
    internal val filesArray = ArrayList<String>()
    /**
     * Context from the first getInstance call; used for resources, toasts and the API domain
     * lookup.
     */
    private var context: Context = c
    private var deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()
    /**
     * Gives both the path that checkAndDownloadFile tests and the writer that downloadFile uses,
     * so a finished download is found on disk by later checks.
     */
    internal var deskFileHandler: AttachmentFileUtil = AttachmentFileUtil(context)


    /**
     * Mutates the given items in place and returns the same list; when the pattern data is not
     * ZDPAttachmentListData or lacks attachment data, the items come back untouched.
     */
    fun bindAttachments(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>,
            size: Int? = null
    ): ArrayList<ZPlatformViewData> {
        val holderData = (data.data as? ZDPAttachmentListData) ?: return items
        val attachmentData = holderData.attachmentData ?: return items
        val attachment = attachmentData.attachment ?: return items
        val listDataIterator = items.iterator()
        while (listDataIterator.hasNext()) {
            val listData = listDataIterator.next()
            when (listData.key) {
                "attachmentName", "zpAttachmentTitle" -> {
                    listData.setData(attachment.name)
                }

                "attachmentSize", "zpAttachmentSize" -> {
                    // This local size shadows the size parameter, which is only read in the
                    // zpCountLabel branch.
                    val size = DeskCommonUtil.readableFileSize(attachment.size.toLong())
                    listData.setData(size)
                }

                "attachmentImage", "zpAttachmentImage", "attachmentFileTypeImage" -> {
                    listData.setBasicAccessibilityData(null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    if (deskCommonUtil.isImg(attachment.name)) {
                        val imgRes = getAttachmentResource(attachment.name)
                        // Images get both a type icon and a remote URL; an empty URL (unknown
                        // type) is passed as null so only the icon shows.
                        val url = getAttachmentImgURL(attachmentData)
                        val drawable = deskCommonUtil.getDrawable(context, imgRes)
                        listData.setImageData(null, drawable,  url.ifEmpty { null }, null)
                    } else {
                        val drawable = deskCommonUtil.getDrawable(context, getAttachmentResource(attachment.name))
                        listData.setImageData(null, drawable, null, null)
                    }
                }

                "zpdownloadicon", "zpAttachmentDownloadIcon" -> {
                    listData.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Download))
                    // Hidden when downloads are disabled or once a download has started or
                    // finished, so the icon shows only for DOWNLOAD_NOT_STARTED.
                    listData.isHide = !DeskCommonUtil.getInstance().isAttachmentDownloadEnabled() || holderData.attachmentStatus != AttachmentDownloadStatus.DOWNLOAD_NOT_STARTED
                    val drawable = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_download)
                    listData.setImageData(null, drawable, null, null)
                }

                "zpTickIcon" -> {
                    listData.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Selected))
                    // The tick shows only after the attachment is DOWNLOADED.
                    listData.isHide = holderData.attachmentStatus != AttachmentDownloadStatus.DOWNLOADED
                    val drawable = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_select)
                    listData.setImageData(null, drawable, null, null)
                }

                "zpCountHolder" -> {
                    listData.isHide = false
                }

                "zpCountLabel" -> {
                    // Counts attachments beyond the first four, for example size 7 gives "+3",
                    // while null or a size of 4 or less gives no label.
                    val count = if (size != null && size > 4) ("+" + (size - 4)) else null
                    listData.setData(count)
                }

                "zpProgressView" -> {
                    // The progress view is visible only while the status is DOWNLOADING.
                    listData.isHide = holderData.attachmentStatus != AttachmentDownloadStatus.DOWNLOADING
                }
            }
        }
        return items
    }

    /**
     * Fails only through downloadFile, so a file already present never triggers onFailed or a
     * toast.
     */
    fun checkAndDownloadFile(data: ZDPortalAttachmentData, toastOnError: Boolean = true, onFailed: (ZDPortalException?) -> Unit = {},
                             onDownloaded: (pos: Int) -> Unit
    ) {
        // The same id and name pair that downloadFile writes to decides whether the network is
        // skipped.
        val isDownloaded = File(deskFileHandler.getAttachmentPath(data.attachment.id,data.attachment.name)).exists()
        if (isDownloaded) {
            // Runs synchronously on the caller's thread with the attachment's list position.
            onDownloaded.invoke(data.attachPos)
        } else {
            downloadFile(data, { exception ->
                if (toastOnError) {
                    this@ZDPAttachmentUtil.showToastForDownload(exception)
                }
                onFailed.invoke(exception)
            }, onDownloaded)
        }
    }

    /**
     * Returns a File for a new JPEG named from the current time inside the attachments directory;
     * only the directory is created here, not the file.
     */
    fun createTempImage() : File {
        val timeStamp = SimpleDateFormat("yyyyMMd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + ".jpg"
        val location=deskFileHandler.getAttachmentsDirectory()
        // mkdir creates just the last directory level, so this relies on its parent already
        // existing.
        if(!File(deskFileHandler.getAttachmentsDirectory()).exists()){
            File(deskFileHandler.getAttachmentsDirectory()).mkdir()
        }
        val file = File(location,imageFileName)
        return file
    }

    /**
     * Builds the content URL from the response domain plus "portal/api/". For type 5 with attachId
     * "10", attachId2 "20" and attachment id "30", the result is domain +
     * "portal/api/tickets/10/comments/20/attachments/30/content". A null argument or an unlisted
     * type returns "".
     */
    fun getAttachmentImgURL(attachmentData: ZDPortalAttachmentData?): String {
        var url = ""
        var domainUrl = ZohoDeskAPIImpl.getDomainFromResponse(context)
        domainUrl = domainUrl + "portal/api/"
        attachmentData?.let {
            val attachment = it.attachment
            val id1 = it.attachId
            val id2 = it.attachId2
            // 6: ticket, 5: ticket comment, 4: ticket thread, 1: article, 2: community topic, 3: community topic comment
            when(it.type) {
                6 -> url = domainUrl + "tickets/" + id1 + "/attachments/" + attachment.id + "/content"
                5 -> url = domainUrl + "tickets/" + id1 + "/comments/" + id2 + "/attachments/" + attachment.id + "/content"
                4 -> url = domainUrl + "tickets/" + id1 + "/threads/" + id2 + "/attachments/" + attachment.id + "/content"
                1 -> url = domainUrl + "kbArticles/" + id1 + "/locale/" + id2 + "/attachments/" + attachment.id + "/content"
                2 -> url = domainUrl + "communityTopics/" + id1 + "/attachments/" + attachment.id + "/content"
                3 -> url = domainUrl + "communityTopics/" + id1 + "/comments/" + id2 + "/attachments/" + attachment.id + "/content"
            }
        }
        return url
    }

    /**
     * A null exception, or any code other than 101, falls back to the general server error
     * message.
     */
    fun showToastForDownload(exception: ZDPortalException?) {
        var errorResId = R.string.DeskPortal_Errormsg_server_error_general
        // 101: no network connection
        if (exception?.errorCode == 101) {
            errorResId = R.string.DeskPortal_errormsg_no_network_connection_toast
        }
        Toast.makeText(context, deskCommonUtil.getString(context, errorResId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Binds the header row above an attachment list, using attachmentSize only to decide on the
     * download-all label.
     */
    fun bindAttachmentHolder(items: ArrayList<ZPlatformViewData>, attachmentSize: Int?) {
        for (listData in items) {
            when (listData.key) {
                "zpAttachmentIcon" -> {
                    listData.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_attachments))
                    val drawable = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_attach)
                    listData.setImageData(null, drawable, null, null)
                }

                "zpAttachmentTitle" -> {
                    listData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_attachments))
                }

                "zpAttachmentDownloadLabel" -> {
                    // With more than one attachment the label's visibility follows the download
                    // setting; a null size or a single attachment hides it.
                    attachmentSize?.takeIf { it > 1 }?.let {
                        listData.isHide = !deskCommonUtil.isAttachmentDownloadEnabled()
                        listData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_download_all))
                    } ?: run {
                       listData.isHide = true
                    }
                }
            }
        }
    }

    /**
     * Writes the downloaded stream to the file checked by checkAndDownloadFile and then reports
     * attachPos. A type outside the six handled codes starts no request, so neither callback ever
     * runs.
     */
    fun downloadFile(data: ZDPortalAttachmentData, onFailed: (ZDPortalException?) -> Unit = {}, onDownloaded: (pos: Int) -> Unit) {
        // Type codes match getAttachmentImgURL: 1 article, 2 community topic, 3 topic comment, 4
        // ticket thread, 5 ticket comment, 6 ticket.
        val downloadedCallback: ZDPortalCallback.DownloadAttachmentCallback = object : ZDPortalCallback.DownloadAttachmentCallback {
            override fun onAttachmentDownloaded(stream: InputStream?) {
                deskFileHandler.writeStreamToFile(AttachmentFileUtil.joinFileName(data.attachment.id,data.attachment.name), stream)
                onDownloaded(data.attachPos)
            }

            override fun onException(exception: ZDPortalException?) {
                onFailed.invoke(exception)
            }
        }
        when (data.type) {
            1 -> ZDPortalKBAPI.downloadArticleAttachment(downloadedCallback,data.attachId,data.attachId2,data.attachment.id,null)
            6 -> ZDPortalTicketsAPI.downloadTicketAttachment(downloadedCallback,data.attachId,data.attachment.id,null)
            5 -> ZDPortalTicketsAPI.downloadTicketCommentAttachment(downloadedCallback,data.attachId,data.attachId2,data.attachment.id,null)
            4 -> ZDPortalTicketsAPI.downloadTicketThreadAttachment(downloadedCallback,data.attachId,data.attachId2,data.attachment.id,null)
            2 -> ZDPortalCommunityAPI.downloadTopicAttachment(downloadedCallback,data.attachId,data.attachment.id,null)
            3 -> ZDPortalCommunityAPI.downloadTopicCommentAttachment(downloadedCallback,data.attachId,data.attachId2,data.attachment.id,null)
        }

    }

    /**
     * Downloads every attachment in dataList order and hands all their paths to
     * zipAttachments at once. filesArray is a shared member, so it is cleared first
     * and refilled on each call.
     */
    fun downloadAll(dataList: ArrayList<ZDPortalAttachmentData>, fileUri: Uri, onSuccess: () -> Unit, onFail: () -> Unit) {
        // Each enter is matched by a leave only when a file is present or downloads successfully.
        val dispatcherGroup = ASAPDispatcherGroup()
        // Local to this call, so each batch reports its own first failure.
        var isFirstFailure = true
        filesArray.clear()
        for (data in dataList) {
            // Every path is recorded, including files already on disk, so the zip covers the whole
            // list.
            filesArray.add(deskFileHandler.getAttachmentPath(data.attachment.id,data.attachment.name))
            dispatcherGroup.enter()
            // Passes false so checkAndDownloadFile shows no toast of its own; the failure lambda
            // below decides which toast appears.
            checkAndDownloadFile(data, false, { exception ->
                // Report only the first failed download
                if (isFirstFailure) {
                    isFirstFailure = false
                    showToastForDownload(exception)
                    onFail.invoke()
                }
            }) {
                dispatcherGroup.leave()
            }
        }
        dispatcherGroup.notify {
            // filesArray goes into the zip at fileUri off the main thread; onSuccess runs on the main thread.
            CoroutineScope(Dispatchers.IO).launch { zipAttachments(this@ZDPAttachmentUtil, fileUri, onSuccess) }
        }
    }

    /**
     * Picks an icon from the text after the last dot, lowercased with Locale.ROOT, so "photo.JPG"
     * maps to the jpg icon. A name without a dot uses the whole name, for example "README" becomes
     * "readme", which falls back to the unknown icon, as does an empty name.
     */
    fun getAttachmentResource(fileName: String): Int {
        var res = R.drawable.zdp_ic_attachment_type_unknown
        if (TextUtils.isEmpty(fileName)) return res
        val fileNameArray = fileName.split('.')
        val extension = fileNameArray[fileNameArray.size - 1].lowercase(Locale.ROOT)
        when (extension) {
            "css" -> res = R.drawable.zdp_ic_attachment_type_css
            "pdf" -> res = R.drawable.zdp_ic_attachment_type_pdf
            "psd" -> res = R.drawable.zdp_ic_attachment_type_psd
            "zip", "rar", "raw" -> res = R.drawable.zdp_ic_attachment_type_rar
            "tif", "tiff" -> res = R.drawable.zdp_ic_attachment_type_tif
            "exif", "jpg", "jpeg", "png", "img", "gif", "ico" -> res = R.drawable.zdp_ic_attachment_type_jpg
            "mp4", "m4p", "mkv", "3gp", "aaf", "mpg", "mpeg", "mov", "webm", "wmv" -> res = R.drawable.zdp_ic_attachment_type_mp4
            "bmp", "webp" -> res = R.drawable.zdp_ic_attachment_type_bmp
            "csv", "ods", "sxc", "xls", "xlsx" -> res = R.drawable.zdp_ic_attachment_type_xls
            "c", "jsp", "php", "xml", "java" -> res = R.drawable.zdp_ic_attachment_type_xml
            "txt", "swf", "sgml", "rtf" -> res = R.drawable.zdp_ic_attachment_type_txt
            "doc", "docx" -> res = R.drawable.zdp_ic_attachment_type_doc
            "ppt", "pptx" -> res = R.drawable.zdp_ic_attachment_type_ppt
            "fla", "odp" -> res = R.drawable.zdp_ic_attachment_type_fla
            "ai" -> res = R.drawable.zdp_ic_attachment_type_ai
            "svg" -> res = R.drawable.zdp_ic_attachment_type_svg
            "json" -> res = R.drawable.zdp_ic_attachment_type_json
            "html" -> res = R.drawable.zdp_ic_attachment_type_html
            "au", "aac", "wav", "m4v", "amr", "wma", "ogg", "aiff", "mp3" -> res = R.drawable.zdp_ic_attachment_type_mp3
            "avi" -> res = R.drawable.zdp_ic_attachment_type_avi
            "dwg" -> res = R.drawable.zdp_ic_attachment_type_dwg
            "js" -> res = R.drawable.zdp_ic_attachment_type_json
            "exe" -> res = R.drawable.zdp_ic_attachment_type_exe
        }
        return res
    }

    /**
     * Wraps each attachment in its own ZDPortalAttachmentData that shares id1, id2 and attachType.
     * Its list index becomes attachPos, which the download callbacks report. A null list yields an
     * empty result.
     */
    fun getAttachmentsData(
        attachments: List<ASAPAttachment>?,
        id1: String,
        id2: String?,
        attachType: Int,
        showNum: Boolean? = false,
        pattenKey: String? = null
    ): ArrayList<ZPlatformContentPatternData> {
        val attachmentDataList: ArrayList<ZPlatformContentPatternData> = ArrayList()
        if (attachments != null) {
            attachments.forEachIndexed { index, it ->
                val portalAttachment =
                    ZDPortalAttachmentData().apply {
                        this.attachment = it
                        this.attachId = id1
                        this.attachId2 = id2
                        this.attachPos = index
                        this.type = attachType
                    }

                val titleData = if(pattenKey == null && !deskCommonUtil.isImg(it.name)) it.name else ""

                // The pattern data is keyed by the attachment id and carries pattenKey as its
                // pattern key.
                val attachment = ZPlatformContentPatternData(it.id, ZDPAttachmentListData(portalAttachment), pattenKey)

                attachmentDataList.add(attachment)
            }
        }

        return attachmentDataList
    }

    /**
     * Copies the attachment's ids, type, serialized list and position into the bundle; a null
     * attachmentData leaves the bundle unchanged.
     */
    fun checkAndAddToBundle(bundle: Bundle,attachmentData: ZDPortalAttachmentData?) {
        attachmentData?.let {
            bundle.putString("attachId", attachmentData.attachId)
            bundle.putString("attachId2", attachmentData.attachId2)
            bundle.putInt("attachType", attachmentData.type)
            bundle.putString("attachmentsList", attachmentData.attachmentsData)
            bundle.putInt("attachmentPos", attachmentData.attachPos)
        }
    }

    /**
     * Serializes every ZDPortalAttachmentData found in the pattern data to a JSON array with Gson,
     * skipping other data types and null entries; an empty input gives "[]".
     */
    fun parseAttachmentsFromPatternData(data: ArrayList<ZPlatformContentPatternData>): String {

        val attachments: ArrayList<ZDPortalAttachmentData> = ArrayList()
        for (contentPatternData in data) {
            val listData = contentPatternData.data
            val attachmentData = listData as? ZDPAttachmentListData
            attachmentData?.attachmentData?.let {
                attachments.add(it)
            }
        }

        return Gson().toJson(attachments)
    }

    /**
     * Checks the permissions requested in the given context's package manifest, not the stored
     * context's. A missing package or a null permission array gives false.
     */
    fun isPermissionDeclared(context: Context, permission: String): Boolean {
        try {
            val packageManager: PackageManager = context.packageManager
            val info: PackageInfo = packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)

            val requestedPermissions: Array<String>? = info.requestedPermissions

            if (requestedPermissions != null) {
                for (p in requestedPermissions) {
                    if (p == permission) {
                        return true
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return false
    }

    companion object {

        const val DEFAULT_FILE_WRITER_TYPE = "document/*"
        val FILE_AUTHORITY: String = ".asap_provider"
        private var instance: ZDPAttachmentUtil? = null

        /**
         * The first caller's Context is kept for the life of the instance; later calls return that
         * instance and ignore their argument.
         */
        fun getInstance(c: Context): ZDPAttachmentUtil {
            if (instance == null) {
                instance = ZDPAttachmentUtil(c)
            }
            return instance!!
        }

    }

}
