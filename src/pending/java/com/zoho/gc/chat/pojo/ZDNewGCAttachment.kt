package com.zoho.gc.chat.pojo

import k5.b_2

/**
 * attachment starts as a fresh, empty instance, so it is never null by default.
 */
class ZDNewGCAttachment {
    @b_2("attachment")
    var attachment : ZDGCAttachment = ZDGCAttachment()
}
