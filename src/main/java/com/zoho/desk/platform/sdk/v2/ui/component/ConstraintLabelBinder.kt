/*
 * Re-applies a constraint layout's group style from its item definition, view data and screen
 * component each time a label value arrives.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.NoOpStyleCallback
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class ConstraintLabelBinder(
    private val layout: ConstraintLayout,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ScreenComponent,
    private val viewData: ComponentDataItem,
) : (String?) -> Unit {
    /**
     * The label string itself is ignored and only triggers the restyle, so the same string sent
     * twice still restyles twice.
     */
    override fun invoke(value: String?) {
        layout.bindGroupStyle(item, viewData, componentListener, NoOpStyleCallback)
    }
}
