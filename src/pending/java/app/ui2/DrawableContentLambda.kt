/*
 * Composable content callback that forwards every captured argument, in constructor order, to
 * ComposableHelpers.ImageOrTextItem together with the given composer.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

import android.graphics.drawable.Drawable

class DrawableContentLambda(
    val modifier: i0.r_2,
    val drawable: Drawable,
    val contentDescription: String?,
    val tint: o0.x_2?,
    val imageUrl: String,
    val textStyle: androidx.compose.ui.text.L_2,
    val fallbackResId: Int,
    val contentScale: androidx.compose.ui.layout.l_2,
    val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The changedFlags argument is dropped. The captured changed value has bit 1 ORed in before
     * updateChangedFlags, so 0 becomes 1.
     */
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        ComposableHelpers.ImageOrTextItem(
            modifier,
            drawable,
            contentDescription,
            tint,
            imageUrl,
            textStyle,
            fallbackResId,
            contentScale,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
