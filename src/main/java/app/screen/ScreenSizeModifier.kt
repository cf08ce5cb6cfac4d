/*
 * Composable Modifier extension that caps content at the device screen size, converting the
 * configuration's dp dimensions to pixels with the current density and appending a
 * MaxSizeLayoutMeasure layout.
 */
package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

object ScreenSizeModifier {

    val screenSizeInstance: @Composable Modifier.() -> Modifier = {
        val configuration = LocalConfiguration.current
        val localDensity = LocalDensity.current

        val maxHeight: Int
        val maxWidth: Int
        with(localDensity) {
            // toInt truncates, so 731 dp at density 2.625 becomes 1918 px rather than rounding up.
            maxHeight = (configuration.screenHeightDp.dp.toPx()).toInt()
            maxWidth = (configuration.screenWidthDp.dp.toPx()).toInt()
        }

        // the measure block is kept across compositions until the screen size changes
        val measureBlock = remember(maxHeight, maxWidth) { MaxSizeLayoutMeasure(maxHeight, maxWidth) }

        this.then(Modifier.layout(measureBlock))
    }
}
