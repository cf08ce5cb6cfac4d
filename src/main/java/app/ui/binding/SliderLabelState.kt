/*
 * Builds style, size, text property, label text and action state for a slider label, choosing the
 * classes by variant. Variant 1 builds StyledItemBinder, ItemSizeLiveState and TextPropertyState,
 * while any other value builds StyleItem, ItemSize and TextPropertyState2. update later applies a
 * new label's style, size and text property to these objects in place.
 */
package app.ui.binding

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import androidx.compose.runtime.MutableState
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.chat.handlers.LabelContext
import com.zoho.desk.platform.proto.ui.item.ZPSliderLabel
import kotlinx.coroutines.CoroutineScope

class SliderLabelState(
    i_: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope,
    val label: ZPSliderLabel?,
    v0_: LabelContext?,
    val variant: Int
) {
    val styleState: StyleItem
    val sizeState: ItemSize
    val propertyState: TextPropertyState2
    val labelText: MutableState<String>
    val action: Function1<*, *>

    init {
        // Both branches start labelText empty and build the action from this instance and v0_, so
        // variant only changes the style, size and property classes.
        if (variant == 1) {
            styleState = StyledItemBinder(label?.style, i_, coroutineScope)
            sizeState = ItemSizeLiveState(label?.size, i_, coroutineScope)
            propertyState = TextPropertyState(label?.property_, i_, coroutineScope)
            labelText = mutableStateOf("")
            action = SliderLabelLambda(0, this, v0_)
        } else {
            styleState = StyleItem(label?.style, i_, coroutineScope)
            sizeState = ItemSize(label?.size, i_, coroutineScope)
            propertyState = TextPropertyState2(label?.property_, i_, coroutineScope)
            labelText = mutableStateOf("")
            action = SliderLabelLambda(0, this, v0_)
        }
    }

    private fun applyLabel(label: ZPSliderLabel?) {

    }

    fun labelAction(): Function1<*, *> {
        return action
    }

    fun labelStyle(): ViewStyleSource {
        return styleState
    }

    // Only variant 1 applies label updates; variant 0 ignores them
    fun update(label: ZPSliderLabel?) {
        // The check is against 0, not 1, so a variant such as 2 also reaches the updates below; a
        // null label is skipped entirely.
        if (variant != 0) {
            if (label != null) {
                (styleState as? StyledItemBinder)?.applyStyle(label.style)
                sizeState.updateSize(label.size)
                propertyState.applyTextProperty(label.property_)
            }
        }
    }
}
