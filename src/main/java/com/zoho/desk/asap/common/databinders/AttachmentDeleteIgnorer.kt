package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

/**
 * The attachment-delete callback: the result of a delete is not waited for.
 */
class AttachmentDeleteIgnorer : ZDPortalCallback.AttachmentDeleteCallback {

    override fun onException(exception: ZDPortalException?) {
    }

    override fun onAttachmentDeleted() {
    }
}
