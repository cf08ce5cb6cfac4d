/*
 * Binds a slider item by picking its slider state from the ZPSlider and passing through the given
 * size, style and parent accessibility state. bindItem ignores the item it receives.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.flow2.ItemListener
import app.chat.handlers.LabelContext
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPSlider

class SliderItem2(
    override val key: String,
    slider: ZPSlider,
    private val layout: ItemSize,
    override val style: ViewStyleSource,
    actions: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    labelContext: LabelContext,
    private val parent : AccessibilityState
) : TabStyleSource, ItemListener {
    /**
     * A default slider wins when both kinds are set; with neither set, construction fails with
     * IllegalArgumentException.
     */
    private val slider: SliderState = when {
        slider.defaultSlider != null -> SimpleSlider(slider.defaultSlider!!, actions, coroutineScope, labelContext)
        slider.rangeSlider != null -> SliderRenderer(slider.rangeSlider!!, actions, coroutineScope, labelContext)
        else -> throw IllegalArgumentException("Slider must have either default or range slider defined")
    }


    override fun getSliderState() = slider as SliderState
    override val size: ItemSize get() = layout
    override val accessibility: AccessibilityState get() = parent
    override fun bindItem(item: ZPItem) {}
}
