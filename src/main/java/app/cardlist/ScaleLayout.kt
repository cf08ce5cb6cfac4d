package app.cardlist

import app.ui.callbacks.ParamValue

/**
 * Scale variant. CardViewComponent refreshes both values only while each is a StateValue.
 */
internal class ScaleLayout(

    val offScreenScale: ParamValue,

    val offScreenOpacity: ParamValue,
) : LayoutType
