/*
 * Pairs a regex value with an optional annotation style.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue

data class TextAnnotationPropertyNew(val regEx: ParamValue,
                                  val annotationStyle: TextAnnotationStyleNew?
)
