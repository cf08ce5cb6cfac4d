/*
 * A list of ZDGCColumn entries with an arrangement string, used as the rows of ZDGCLayouts.
 */
package com.zoho.bm.chat.pojo

import java.util.ArrayList
import k5.b_2

class ZDGCRow {

    @b_2("columns")
    var columns : ArrayList<ZDGCColumn> = arrayListOf()

    @b_2("arrangement")
    var arrangement : String = ""
}
