package app.cardlist

import app.ui.callbacks.ParamValue

/**
 * Holds both carousel scale params as ParamValues, not resolved values.
 */
internal class CarouselScaleParams(
    val barrelCurvature: ParamValue,
    val unFocusedCardScale: ParamValue
) : LayoutType
