/*
 * A two-argument function object that stores drawing arguments. On each call it forwards them,
 * with the composer, to ScreenContainer.drawScreenContainer.
 */
package app.painter

import androidx.compose.ui.layout.ContentScale
import app.container.ScreenContainer
import app.crypto.keys.Composer
import app.density.ColorFilterPainter
import app.image.DrawState
import combinator.ClickableState
import app.ui.UiModifier
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * The constructor values are passed on unchanged on every call.
 */
class ContentPainterLambda(
    val drawState: DrawState,
    val modifier: UiModifier,
    val onLeading: Function1<*, *>?,
    val onTrailing: Function1<*, *>?,
    val alignment: ClickableState,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilterPainter?,
    val flags: Int,
    val mask: Int,
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // The incoming Int is ignored. mask is passed with its lowest bit forced on, so mask 4
        // becomes 5 and mask 5 stays 5.
        ScreenContainer.drawScreenContainer(
            drawState, modifier, onLeading, onTrailing, alignment, contentScale, alpha, colorFilter, flags,
            composer, mask or 0x1,
        )
    }
}
