/*
 * Pushes each view data item to the view tagged with its key, searching the content wrapper when
 * present and otherwise the content container.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData

internal class ViewDataDispatcher2(private val owner: ScreenFragment2) : (Any) -> Unit {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val datas = value as ArrayList<ZPlatformViewData>
        // Items whose view is missing, or whose tag is not ZPlatformUILiveData, are skipped.
        datas.forEach { data ->
            (owner.contentWrapper ?: owner.contentContainer)?.let { container ->
                container.findViewByTag(data.key)
            }?.let { view ->
                (view.tag as? ZPlatformUILiveData)?.postValue?.invoke(data)
            }
        }
    }
}
