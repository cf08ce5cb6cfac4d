package com.zoho.bm.wms

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonText
import kotlinx.coroutines.CoroutineScope

/**
 * A menu entry's text (MenuItemData's): its text
 * and its hide value (shown when unset).
 */
class TextContentData(
    content: ZPFloatingActionButtonText?,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) {
    val text: ParamValue = getStateVariable(ValueVariable(content?.text))

    val hideText: ParamValue = getStateVariable(ValueVariable(content?.property_?.hideText, TypedValue(null, null, false)))
}
