/*
 * Drives a confirmation dialog screen. initialize keeps the incoming bundle, reads the title, the
 * message and an optional positive-button label from it, then renders a container segment.
 * bindItems fills the title, message and button views, matching each view by its
 * ZPlatformAlertDialog key or by a literal fallback key. When an action arrives, doPerform copies
 * the kept bundle, adds alertRes for the button pressed and returns the copy under reqKey, so the
 * caller gets its own arguments back along with the choice.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.binder.core.uiConstants.ZPlatformAlertDialog
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class AlertDialogBinder(context: Context) : ZDPortalDetailsBinder(context) {

    /**
     * Starts as the localized OK label and is replaced in initialize only when the bundle carries
     * alertPositiveButton.
     */
    var positiveButtonText: String = deskCommonUtil.getString(context, R.string.DeskPortal_Options_ok)
    /**
     * Fixed at construction; no bundle key changes the cancel label.
     */
    val negativeButtonText: String = deskCommonUtil.getString(context, R.string.DeskPortal_Options_cancel)
    var alertTitle: String? = null
    var alertMessage: String? = null
    /**
     * The whole argument bundle from initialize, echoed back to the caller by doPerform.
     */
    var alertBundle: Bundle? = null

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // A fresh bundle is filled so that adding alertRes leaves alertBundle itself unchanged.
        val bundle = Bundle()
        bundle.putAll(alertBundle)
        // Any other action key still reaches setResultAndFinish, but the result then has no
        // alertRes entry.
        if (actionKey == ZPlatformAlertDialog.NEGATIVE_BUTTON.key || actionKey == "zpCancelClick") {
            bundle.putString("alertRes", "zdp_alert_cancel")
        } else if (actionKey == ZPlatformAlertDialog.POSITIVE_BUTTON.key || actionKey == "zpOkClick") {
            bundle.putString("alertRes", "zdp_alert_ok")
        }
        // Runs for every action key, so any action closes the dialog once a navigation handler is
        // set.
        navHandler?.setResultAndFinish(reqKey, bundle)
    }

    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                ZPlatformAlertDialog.TITLE.key, "dialogTitle" -> {
                    // The title view is revealed only when a non-empty title was supplied;
                    // otherwise isHide is left as it was.
                    if (!alertTitle.isNullOrEmpty() && alertTitle!!.isNotEmpty()) {
                        it.isHide = false
                        it.setData(alertTitle)
                    }
                }
                ZPlatformAlertDialog.MESSAGE.key, "dialogMessage" -> {
                    // For request key tnAppRevDeptAlert the supplied alertMsg is ignored and a
                    // fixed HTML string resource is shown instead.
                    if (reqKey == "tnAppRevDeptAlert") {
                        // API 24 and up passes FROM_HTML_MODE_LEGACY. Older versions use the
                        // one-argument Html.fromHtml.
                        val message: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(deskCommonUtil.getString(context, R.string.DeskPortal_Label_tn_app_rev_dept_alert), Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            Html.fromHtml(deskCommonUtil.getString(context, R.string.DeskPortal_Label_tn_app_rev_dept_alert))
                        }
                        // Passes LinkMovementMethod with the text, which is the standard Android
                        // way to make links in the parsed HTML respond to taps.
                        it.setData(message, rawData = LinkMovementMethod.getInstance())
                    } else {
                        it.setData(alertMessage)
                    }
                }
                ZPlatformAlertDialog.NEGATIVE_BUTTON.key, "zpCancel" -> {
                    it.setData(negativeButtonText)
                }
                ZPlatformAlertDialog.POSITIVE_BUTTON.key, "zpOk" -> {
                    it.setData(positiveButtonText)
                }
            }
        }
        return items
    }

    override fun getZPlatformHeaderData(onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) {
        // The header is a single fixed item; the views are filled by bindItems.
        onHeaderSuccess(ZPlatformContentPatternData("1", "data"))
    }

    override fun initialize(bundle: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, detailUIHandler: ZPlatformOnDetailUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(bundle, onSuccess, onFail, detailUIHandler, navigationHandler)
        // Stored before the null-safe read, so doPerform echoes back whatever bundle arrived.
        alertBundle = bundle
        bundle?.run {
            alertTitle = getString("alertTitle")
            alertMessage = getString("alertMsg")
            // Only a present string replaces the OK default; when the key is missing, the default
            // stays.
            getString("alertPositiveButton")?.let {
                positiveButtonText = it
            }
        }
        // Nothing is loaded, so the segment is rendered and success is reported straight away.
        detailUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        onSuccess()
    }
}
