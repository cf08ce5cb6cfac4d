package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPNativeTabViewProperty

/** Takes a later native tab view's property ([NativeTabBinding.bindTabView]). */
interface BadgeStyleProvider {
    fun applyTabViewProperty(property: ZPNativeTabViewProperty?)
}
