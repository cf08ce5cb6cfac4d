/*
 * A layout as a list of ZDGCRow, each of which holds ZDGCColumn entries.
 */
package com.zoho.bm.chat.pojo

import java.util.ArrayList
import k5.b_2

class ZDGCLayouts {
    @b_2("rows")
    var rows : ArrayList<ZDGCRow> = arrayListOf()



}
