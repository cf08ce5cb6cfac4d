package app.cardlist

import app.ui.callbacks.ParamValue

/**
 * Parallax variant. CardViewComponent refreshes intensity only while it is a StateValue.
 */
internal class ParallaxLayout(

    val intensity: ParamValue,

    val parallaxChildKey: String,
) : LayoutType
