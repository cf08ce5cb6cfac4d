/*
 * Holds a list of ZDGCAttachment under the annotation name attachments; the list starts empty.
 */
package com.zoho.bm.chat.pojo

import java.util.ArrayList
import k5.b_2

class ZDGCFile {

    @b_2("attachments")
    var attachmentList: ArrayList<ZDGCAttachment> = ArrayList()
}
