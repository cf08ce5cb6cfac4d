/*
 * Base for item views built from generation data: the item, listener and view data are read at
 * construction, and the binder starts as the view data's datasource if that is a ZPItemBinder,
 * otherwise null.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData

abstract class BaseItemView(
    val viewGenerationData: ZPViewGenerationData
) : LinearLayout(viewGenerationData.parent.context) {
    val item: ZPlatformUIProto.ZPItem = viewGenerationData.item
    val componentListener: ScreenComponent = viewGenerationData.componentListener

    val zpViewData: ComponentDataItem = (componentListener.getViewData(item) as ComponentDataItem)
    var binder: ZPItemBinder? = zpViewData.datasource as? ZPItemBinder

    var onAttachStateChangeListener: View.OnAttachStateChangeListener? = null

    abstract fun updateView()

    abstract fun bindData()

    /**
     * Stores the binder, lets the subclass bind data, then initializes the binder; a null binder
     * still reaches bindData but skips initialization.
     */
    fun attachBinder(binder: ZPItemBinder?) {
        this.binder = binder
        bindData()
        binder?.initialize(getViewInitializer())
    }

    /**
     * updateView runs only on SUCCESS, and other progress values are ignored.
     */
    private fun getViewInitializer(): (ZPInitializeProgress) -> Unit = {
        if (it == ZPInitializeProgress.SUCCESS) {
            updateView()
        }
    }
}
