package app.screen

import android.content.res.Configuration
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import combinator.Modifier2
import combinator.ModifierCompanion
import platform.LocalDensity
import app.platform.actions.ComposableSurface
import androidx.compose.runtime.Composer
import runtime.EmptyValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import unit.dp

/**
 * Composed modifier that caps content at the screen size in pixels.
 */
class ScreenSizeModifier : Function3<Modifier2, Composer, Int, Modifier2> {

    companion object {
        val screenSizeInstance = ScreenSizeModifier()
    }

    override fun invoke(p1: Modifier2, p2: Composer, p3: Int): Modifier2 {
        val surface = p2 as ComposableSurface
        // This group must be closed by the end call below before returning, or the composer's
        // groups go out of balance.
        surface.startReplaceGroup(-1675593061)
        val configuration = surface.consume(LocalConfiguration) as Configuration
        val localDensity = surface.consume(LocalDensity) as Density

        val maxHeight: Int
        val maxWidth: Int
        with(localDensity) {
            // Configuration sizes are in dp. Converting through LocalDensity gives pixels, so
            // 800dp at density 2.5 is 2000px.
            maxHeight = (configuration.screenHeightDp.dp.toPx()).toInt()
            maxWidth = (configuration.screenWidthDp.dp.toPx()).toInt()
        }

        // the measure block is kept across compositions until the screen size changes
        val changed = surface.changed(maxHeight as Any) or surface.changed(maxWidth as Any)
        var measureBlock = surface.rememberedValue()
        // EmptyValue means nothing was remembered yet, as on first composition.
        if (changed || measureBlock === EmptyValue) {
            measureBlock = MaxSizeLayoutMeasure(maxHeight, maxWidth)
            surface.updateRememberedValue(measureBlock)
        }

        @Suppress("UNCHECKED_CAST")
        val modifier = p1.then(
            ModifierCompanion.layout(
                measureBlock as Function3<MeasureScope, Measurable, Constraints, MeasureResult>
            )
        )
        surface.end(false)
        return modifier
    }
}
