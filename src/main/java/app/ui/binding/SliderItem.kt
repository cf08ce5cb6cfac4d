/*
 * Wraps a slider item around either a single-value or a range slider binder, chosen once at
 * construction, and forwards later slider data to it.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.flow2.ItemListener
import app.chat.handlers.LabelContext
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPSlider
import kotlinx.coroutines.CoroutineScope

class SliderItem(
  override val key: String,
  slider: ZPSlider,
  val parent: ItemSize,
  override val style: ViewStyleSource,
  resolver: (CardItem) -> ParamValue,
  private val coroutineScope: CoroutineScope,
  tooltipResolver: LabelContext,
  override val accessibility: AccessibilityState
) : TabStyleSource, ItemListener {

  /**
   * The default slider is preferred; with neither set, construction throws
   * IllegalArgumentException.
   */
  private val sliderData: Any = slider.defaultSlider?.let {
    StatefulSlider(it, resolver, coroutineScope, tooltipResolver)
  } ?: slider.rangeSlider?.let {
    RangeSliderBinder(it, resolver, coroutineScope, tooltipResolver)
  } ?: throw IllegalArgumentException("Slider must have either default or range slider defined")

  val slider = sliderData

  /**
   * Whichever type was chosen must be a SliderState here and a SliderBinder in bindItem, or these
   * casts throw ClassCastException.
   */
  override fun getSliderState(): SliderState = slider as SliderState

  override val size: ItemSize get() = parent

  override fun bindItem(item: ZPItem) {
    // An item without a slider is ignored; otherwise the new data goes to the existing binder,
    // whose kind never changes.
    val newSlider = item.slider ?: return
    (sliderData as SliderBinder).bindSlider(newSlider)
  }
}
