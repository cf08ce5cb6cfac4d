package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPShadowProperty

/**
 * A style's outer and inner shadow (ViewStyleSource.getShadowStyle). Written from its
 * implementers (ShadowStyleState, DualShadowState), which push a later style's shadows into the
 * bindings they built.
 */
interface ShadowStyleModel {
    val shadowState: ShadowState

    val innerShadowState: ShadowState

    fun updateShadow(property: ZPShadowProperty?)

    fun updateInnerShadow(property: ZPShadowProperty?)
}
