package app.ui.binding

import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ParamValue

/**
 * A separator item's bound state ([SeparatorItemData]): its direction and the line, dash or dot
 * separator binding its view names.
 */
interface SeparatorItem : ItemHolder {
    val direction: ParamValue
    val separatorData: ItemSpacing
}
