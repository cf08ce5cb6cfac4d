/*
 * Restyles a floating action button each time a nullable string value arrives, by reapplying the
 * item's image style.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindImageStyle

internal class FabBinder(
    val button: FloatingActionButton,
    val item: ZPlatformUIProto.ZPItem,
    val componentListener: ScreenComponent,
    val viewData: ComponentDataItem
) : Function1<String?, Unit> {
    /**
     * The string argument is unused; each call runs bindImageStyle again with the item, data and
     * listener given at construction.
     */
    override fun invoke(p1: String?) {
        button.bindImageStyle(item, viewData, componentListener)
    }
}
