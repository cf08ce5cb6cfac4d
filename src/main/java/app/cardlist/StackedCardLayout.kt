/*
 * Stacked card layout settings as bindings; card list view updates leave this layout unchanged.
 */
package app.cardlist

import app.ui.callbacks.ParamValue

internal class StackedCardLayout(

    val stackedCardScale: ParamValue,

    val visibleStackDepth: ParamValue,


    val stackedCardOpacity: ParamValue,

    val stackedCardPeek: ParamValue,
) : LayoutType
