/*
 * Groups the text styling values applied to an annotation, including font, colours, spacing,
 * decoration, baseline and link.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue

data class TextAnnotationStyleNew(val fontId: ParamValue,
                               val color: ParamValue,
                               val bgColor: ParamValue,
                               val letterSpacing: ParamValue, val textDecoration: ParamValue,
                               val baseline: ParamValue,
                               val url: ParamValue
)
