/*
 * Listens for the outcome of an image load on a platform image view and styles the view to match:
 * a rendered-image conditional style on success, an icon binding on failure. Both paths first
 * check a boolean reference shared with the caller and return untouched when it is already set.
 * After styling, the callback removes itself as the view's listener and refreshes the view.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.bumptech.glide.load.engine.GlideException
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindCustomStyle
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageEventListener
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import kotlin.jvm.internal.Ref

class ImageRenderCallback(
    private val done: Ref.BooleanRef,
    private val component: PlatformImageView,
    imageValue: ZPDataItem.ZPImageValue?,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ScreenComponent,
    private val viewData: ComponentDataItem,
) : ImageEventListener {

    override fun onLoadCompleted() {
        if (done.element) return
        component.bindCustomStyle(
            item = item,
            componentListener = componentListener,
            conditionalValue = "ZPlatformOnImageRendered",
            contentColor = viewData.dataColor
        )
        // Clearing the listener first means load events raised after this point no longer reach
        // this object.
        component.imageViewListener = null
        component.refreshViews()
    }

    override fun onLoadFailure(exception: GlideException?, isFirstResource: Boolean) {
        if (done.element) return
        // On failure the icon binding replaces the rendered-image style used on success.
        DatePickerProperties.bindIcon(component, item, componentListener, viewData)
        component.imageViewListener = null
        component.refreshViews()
    }
}
