/*
 * Attaches an item binder to a list view only when it is a ZPListView; null or any other binder
 * type is silently ignored.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponentView

class ListBinderHandler(private val listView: ListComponentView) : (ZPItemBinder?) -> Unit {
    override fun invoke(value: ZPItemBinder?) {
        value.takeIf { it is ZPListView }?.run {
            listView.attachBinder(this)
        }
    }
}
