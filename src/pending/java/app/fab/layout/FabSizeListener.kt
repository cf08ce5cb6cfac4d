/*
 * A size callback that forwards a layout's width and height, as raw dp values, to the mode cache's
 * updateMaxValue. Both kind values make the identical call.
 */
package app.fab.layout

import androidx.compose.ui.unit.Dp
import com.zoho.desk.asap.localdata.ModeCache

class FabSizeListener(
    private val owner: ModeCache,
    private val kind: Int
) : (Dp, Dp) -> Unit {

    override fun invoke(layoutWidth: Dp, layoutHeight: Dp) {
        when (kind) {
            0 -> owner.updateMaxValue(layoutWidth.value, layoutHeight.value)
            else -> owner.updateMaxValue(layoutWidth.value, layoutHeight.value)
        }
    }
}
