/*
 * Holds a single attachment tagged "attachment", starting as an empty one.
 */
package com.zoho.bm.chat.pojo

import k5.b_2

class ZDNewGCAttachment {
    @b_2("attachment")
    var attachment: ZDGCAttachment = ZDGCAttachment()
}
