/*
 * Mutable holder that pairs an attachment's position, ids, data string and type with its
 * ASAPAttachment.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.api.response.ASAPAttachment

class ZDPortalAttachmentData()  {
    var attachPos : Int = 0
    var attachId: String = ""
    var attachId2: String? = ""
    var attachmentsData: String = ""
    var type = 1
    var attachment = ASAPAttachment()
}
