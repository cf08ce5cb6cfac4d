/*
 * Shows the device's recent images as a selectable list and reports each pick to resultCallback as
 * a Bundle. List rows are matched by uniqueId, which removeAttachment compares with an attachment
 * id. Selecting a row sets its selected flag and adds its attachment to selectedAttachments. The
 * first initialize call loads rows in the background, and later calls reuse currentListData.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.asap.common.utils.RecentImage
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import android.content.Context
import com.bumptech.glide.load.model.GlideUrl
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class RecentImageListBinder(c: Context,internal val selectedAttachments: ArrayList<Attachment>,
                     private val resultCallback: (Bundle?) -> Unit) : ZDPortalListBinder(c) {

    /**
     * From API 29 the image URI is taken for the external volume by name; older devices use the
     * fixed external content URI.
     */
    internal val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
        )
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    internal val projection = arrayOf(
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns._ID
    )
    /**
     * Sorts by capture time, newest first.
     */
    internal val sortOrder =
            MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC "

    /**
     * Clears the upload state and selection of the matching row and redraws it. The attachment is
     * removed from selectedAttachments even when no row matches.
     */
    fun removeAttachment(attachment: Attachment) {
        currentListData.firstOrNull { it.uniqueId == attachment.id }?.let {
            (it.data as RecentImage?)?.apply {
                this.attachment.apply {
                    this.isUploaded = false
                    this.isUploadFailed = false
                    this.responseId = ""
                    this.progress = 0f
                }
                this.selected = false
            }
            uiHandler?.updateData(it)
        }
        selectedAttachments.remove(attachment)
    }

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        val image = data.data as RecentImage
        for(item in items){
            when (item.key) {
                "zpAssetImage" -> {
                    item.setImageData(rawData = image.attachment.uri)
                }
                "selectionIcon" -> {
                    item.setBasicAccessibilityData(deskCommonUtil.getString(context,R.string.DeskPortal_Accessibility_Selected))
                    item.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_selection_icon))
                    // The selection icon shows only on selected images; unselected rows hide it.
                    item.isHide = !image.selected
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // A tap on an unselected image selects it and adds its attachment, then sends it under
        // "AddRecentImage". An already selected image is sent under "RemoveRecentImage", and this
        // method does not change its flag.
        if (actionKey == "zpAssetImage") {
            (currentListData.firstOrNull{ it.uniqueId == data?.uniqueId }?.data as RecentImage?)?.let { image ->
                val resultBundle = Bundle()
                val key: String
                val attachment = image.attachment
                if (image.selected) {
                    key = "RemoveRecentImage"
                } else {
                    key = "AddRecentImage"
                    image.selected = true
                    selectedAttachments.add(attachment)
                }
                resultBundle.putParcelable(key, attachment)

                // Uses first rather than firstOrNull, because the let block runs only after the
                // same lookup has found a row.
                uiHandler?.updateData(currentListData.first{ it.uniqueId == data?.uniqueId })
                resultCallback(resultBundle)
            }
        }
    }

    override fun initialize(bundle: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        // An empty lambda goes to super, so the caller's onSuccess runs exactly once: here when
        // rows already exist, or otherwise from the background loader.
        super.initialize(bundle, {}, onFail, listUIHandler, navigationHandler)
        if (currentListData.isNotEmpty()) {
            onSuccess()
        } else {
            // With no data yet, the device's images are read off the main thread and onSuccess is
            // posted to the main thread instead of running during this call.
            CoroutineScope(Dispatchers.IO + Job()).launch(block = RecentImagesLoader(this, onSuccess))
        }
    }

    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String) -> Unit) {
        // The check ignores case, so "HTTPS…" goes to super. Any other path, such as a local URI,
        // is returned with a null GlideUrl.
        if (photoUrl.startsWith("http", true)) {
            super.downloadImage(photoUrl, onCompletion)
        } else {
            onCompletion(null, photoUrl)
        }
    }

    override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, search: String?, isLoadMore: Boolean) {
        // Ignores search and isLoadMore and returns the rows already loaded.
        onListSuccess(currentListData)
    }
}
