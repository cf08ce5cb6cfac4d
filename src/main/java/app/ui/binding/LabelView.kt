package app.ui.binding

import app.flow2.ItemListener
import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ParamValue

/**
 * A label item's state as the renderer reads it ([LabelItemState]): its text, text property and
 * annotations, whether the text can be copied, its action and its dropdown.
 */
interface LabelView : ItemHolder, ItemListener {
    fun getAction(): CommonActionState?

    fun getAnnotations(): List<TextAnnotationPropertyNew>

    fun getTextProperty(): TextPropertyState2?

    fun getText(): ParamValue?

    fun getEnableTextCopy(): ParamValue?

    fun getDropdown(): DatePickerConfig?
}
