package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * Tooltip property together with the item it belongs to.
 *
 * @property property Tooltip property source.
 * @property item Optional item of the tooltip.
 */
data class TooltipNew(
    val property: TitleSource,
    val item: ZPItem?
)
