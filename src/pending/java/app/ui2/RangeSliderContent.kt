/*
 * Renders a range slider thumb's value text with renderText, from the captured range's start or
 * end value and the slider config.
 */
package app.ui2

import app.compose2.RangeSliderScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.ui.binding.ImageSource
import app.screen.ZPViewGenerationData

/**
 * Indicator of a range slider: renders the value text for a thumb position.
 */
class RangeSliderContent(
    private val valueRange: ImageSource,
    private val sliderState: ZPViewGenerationData,
    private val caseId: Int,
) : (RangeSliderScope, Float, Composer, Int) -> Unit {
    override fun invoke(
        scope: RangeSliderScope, value: Float, composer: Composer, changed: Int,
    ) {
        var iValue = changed
        val c = composer as ComposerImpl
        // With bits 0x70 of changed clear, 0x20 is added when c.c(value) returns true, else 0x10.
        if ((iValue and 0x70) == 0x00) {
            iValue = iValue or (if (c.c(value)) 0x0020 else 0x0010)
        }
        // For example iValue 0x90 with c.A() true calls c.N() and renders no text.
        if ((iValue and 0x02D1) == 0x0090 && c.A()) {
            c.N()
        } else {
            // Case 0 renders the start value, all other cases the end value.
            when (caseId) {
                // iValue 0x20 shifts to 0x100, kept by mask 0x380, so renderText gets 0x148.
                0 -> renderText(
                    valueRange.startValue(), sliderState.config, value,
                    composer, 0x0048 or (iValue shl 3 and 0x0380),
                )
                else -> renderText(
                    valueRange.endValue(), sliderState.config, value,
                    composer, 0x0048 or (iValue shl 3 and 0x0380),
                )
            }
        }
    }
}
