/*
 * Holds every argument of CommunityCategoriesResponseHandler.renderAnnotatedText, including the
 * spanStyles map, so the call can be repeated later against a new composer. Unlike the plain-text
 * version, it has no defaultFlags field.
 */
package app.ui.core

import androidx.compose.runtime.Composer

import androidx.compose.ui.text.L_2
import androidx.compose.ui.text.g_2
import combinator.r_2
import kotlin.jvm.internal.Lambda
import o0.y_2

/** Restart lambda that calls [CommunityCategoriesResponseHandler.renderAnnotatedText] again with the captured arguments. */
class TextFieldLambdaWithMap(
    val annotatedText: g_2,
    val colors: r_2,
    val textStyle: L_2,
    val onValueChange: Function1<*, *>,
    val minLines: Int,
    val singleLine: Boolean,
    val maxLines: Int,
    val lines: Int,
    val spanStyles: Map<*, *>,
    val interactionSource: y_2,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is unused; the stored changedFlags with the low bit forced on goes
        // through e_2.J, so for example 0 becomes 1.
        val flags = e_2.J(changedFlags or 1)
        CommunityCategoriesResponseHandler.renderAnnotatedText(
            annotatedText, colors, textStyle, onValueChange, minLines, singleLine, maxLines, lines, spanStyles,
            interactionSource, composer, flags,
        )
    }
}
