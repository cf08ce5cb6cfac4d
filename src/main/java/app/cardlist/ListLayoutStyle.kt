package app.cardlist

import app.ui.binding.CardViewActions
import app.ui.binding.SpacingModel
import app.ui.callbacks.ParamValue

/**
 * Layout values for a card list (ListLayoutState's card kind, as ListScreenModel's style): its
 * scroll-end actions, direction, inset, layout type, spacing, axis count, paging mode (behavior),
 * infinite scroll (visibility), alignment and margin.
 */
interface ListLayoutStyle {
    val padding: CardViewActions
    val direction: ParamValue
    val listInset: SpacingModel
    val layoutType: LayoutType
    val spacing: ParamValue
    val axisCount: ParamValue
    val behavior: ParamValue
    val visibility: ParamValue
    val alignment: ParamValue
    val margin: ParamValue
}
