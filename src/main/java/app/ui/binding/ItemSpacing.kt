package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView

/**
 * A style's border (ViewStyleSource.getBorderStyle): the line, dash or dot separator binding the
 * style's border names. Written from its readers (a style pushes a later style's border into the
 * binding picked at construction: StyledItemBinder, ItemStyleState).
 */
interface ItemSpacing {
    fun updateFromView(view: ZPSeparatorView?)
}
