package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * Each attribute is its own ParamValue, so each part of an annotation's look can change
 * independently after creation.
 */
data class TextAnnotationStyleNew(val fontId: ParamValue<String>,
                               val color: ParamValue<ColorValue>,
                               val bgColor: ParamValue<ColorValue>,
                               val letterSpacing: ParamValue<Float>, val textDecoration: ParamValue<String>,
                               val baseline: ParamValue<String>,
                               val url: ParamValue<String>
)
