/*
 * Offers a fixed list of three attachment sources (photo, camera and files) and turns a tap on one
 * into a picker navigation request. getZPlatformListData supplies the entries. bindListItem fills
 * each row's icon and label from the entry's AssetActionData resources. doPerform switches on the
 * tapped entry's name to choose the navigation key. Only the camera branch calls
 * cameraUriProvider, and it does so at tap time, so each camera request gets a URI fetched for
 * that tap.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.AssetActionData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * cameraUriProvider is never called at construction; doPerform invokes it once per camera tap and
 * passes the result as camera intent data.
 */
class AttachmentActionBinder(context: Context , private val cameraUriProvider: () -> Uri) : ZDPortalListBinder(context) {

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Rows whose data is not an AssetActionData are returned unchanged.
        val assetData = data.data as? AssetActionData ?:return items
        items.forEach {
            when (it.key) {
                "zpAssetActionIcon" -> {
                    // The icon is excluded from accessibility services, so the title text is left
                    // to describe the entry.
                    it.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, assetData.drawableRes))
                }
                "zpAssetActionTitle" -> it.setData(data = deskCommonUtil.getString(context, assetData.stringRes))
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // Expects data to be a ZPlatformContentPatternData wrapping an AssetActionData, as built
        // by getZPlatformListData; the casts are unchecked.
        val assetData = (data as ZPlatformContentPatternData).data as AssetActionData
        // Any other action key does nothing. Each navigation below carries the entry's name as its
        // request key.
        if (actionKey == "zpAssertAction") {
            // A name other than Photo, Files or Camera starts no navigation.
            when (assetData.name) {
                "Photo" -> navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(assetData.name)
                        .setNavigationKey("startImagePickerAction")
                        .build()
                )
                "Files" -> navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(assetData.name)
                        .setNavigationKey("startDocumentPickerAction")
                        .build()
                )
                "Camera" -> navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(assetData.name)
                        .setNavigationKey("startCameraPickerAction")
                        .setCameraIntentData(cameraUriProvider.invoke())
                        .build()
                )
            }
        }
    }

    override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
                                      onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
                                      search: String?, isLoadMore: Boolean
    ) {
        // Each uniqueId equals the entry's name, which is the value doPerform switches on. The
        // entries are delivered in the order Photo, Camera, Files.
        onListSuccess.invoke(
            arrayListOf(
                ZPlatformContentPatternData(
                    uniqueId = "Photo",
                    data = AssetActionData(name = "Photo", stringRes = R.string.DeskPortal_Attachment_photos, drawableRes = R.drawable.zdp_ic_action_image)
                ),
                ZPlatformContentPatternData(
                    uniqueId = "Camera",
                    data = AssetActionData(name = "Camera", stringRes = R.string.DeskPortal_Options_camera, drawableRes = R.drawable.zdp_ic_action_camera)
                ),
                ZPlatformContentPatternData(
                    uniqueId = "Files",
                    data = AssetActionData(name = "Files", stringRes = R.string.DeskPortal_Attachment_files, drawableRes = R.drawable.zdp_ic_folder)
                ),
            )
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
        // Success is reported right after the base setup, because the entries are static and
        // nothing needs loading.
        onSuccess.invoke()
    }
}
