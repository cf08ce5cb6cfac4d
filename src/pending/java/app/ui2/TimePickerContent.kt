/*
 * Composable lambda that chooses one of three ItemComposables time picker renderers by index. Each
 * renderer gets the same picker, component state, modifier, enabled flag, screen state and color.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.binding.ComponentState
import app.screen.ScreenState
import com.zoho.desk.platform.proto.ui.item.ZPTimePicker
import kotlin.Unit

internal class TimePickerContent(
        private var picker: ZPTimePicker,
        private val options: ComponentState,
        private val modifier: Modifier,
        private val enabled: Boolean,
        private val colors: ScreenState,
        private val color: Color,
        private val changedFlags: Int,
        private var index: Int

) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The captured changedFlags, with bit 0x1 set and
        // passed through updateChangedFlags, go to whichever renderer runs.
        val changed1 = updateChangedFlags(changedFlags or 0x1)
        // Index 0 selects TimePickerItem and index 1 selects renderTimePicker2; any other value,
        // including a negative one, falls through to renderTimePicker.
        when (index) {
            0 -> ItemComposables.TimePickerItem(
                picker,
                options,
                modifier,
                enabled,
                colors,
                color,
                composer,
                changed1
            )

            1 -> ItemComposables.renderTimePicker2(
                picker,
                options,
                modifier,
                enabled,
                colors,
                color,
                composer,
                changed1
            )

            else -> ItemComposables.renderTimePicker(
                picker,
                options,
                modifier,
                enabled,
                colors,
                color,
                composer,
                changed1
            )
        }
    }
}
