package com.zoho.desk.asap.entities

import k5.b_2

/**
 * Every field starts null except rowId, which starts at 0.
 */
class ZDPWidgetEntity {

    @b_2("id")
    var widgetId: String? = null

    @b_2("name")
    var name: String? = null

    @b_2("content")
    var content: String? = null

    @b_2("type")
    var type: String? = null

    @b_2("showName")
    var showName: Boolean? = null

    @b_2("order")
    var order : Int? = null

    @b_2("rowId")
    var rowId: Int = 0
}
