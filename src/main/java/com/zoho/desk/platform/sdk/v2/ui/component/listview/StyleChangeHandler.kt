/*
 * Reacts to a new style by rebuilding the owner view when the layout type changes, and by only
 * restyling it when the type stays the same.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle

internal class StyleChangeHandler(val owner: ListComponentView) : (ZPItemStyle) -> Unit {
    override fun invoke(newStyle: ZPItemStyle) {
        if (owner.itemStyle.listStyle.layoutType != newStyle.listStyle.layoutType) owner.rebuildView(newStyle)
        else owner.setListStyle(newStyle)
    }
}
