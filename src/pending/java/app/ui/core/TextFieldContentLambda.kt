/*
 * Holds every argument of CommunityCategoriesResponseHandler.renderText so the call can be
 * repeated later against a new composer. invoke ignores the changed argument it receives and
 * instead derives flags from the stored changedFlags.
 */
package app.ui.core

import androidx.compose.runtime.Composer

import androidx.compose.ui.text.L_2
import combinator.r_2
import kotlin.jvm.internal.Lambda
import o0.y_2

/** Restart lambda that calls [CommunityCategoriesResponseHandler.renderText] again with the captured arguments. */
class TextFieldContentLambda(
    val text: String,
    val colors: r_2,
    val textStyle: L_2,
    val onValueChange: Function1<*, *>,
    val minLines: Int,
    val singleLine: Boolean,
    val maxLines: Int,
    val lines: Int,
    val interactionSource: y_2,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low bit is always set before e_2.J runs; for example, changedFlags 4 becomes 5.
        val flags = e_2.J(changedFlags or 1)
        CommunityCategoriesResponseHandler.renderText(
            text, colors, textStyle, onValueChange, minLines, singleLine, maxLines, lines, interactionSource,
            composer, flags, defaultFlags,
        )
    }
}
