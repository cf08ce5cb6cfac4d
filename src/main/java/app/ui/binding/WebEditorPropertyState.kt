/*
 * Turns each of the five ZPWebEditorProperty params into a ParamValue through getStateVariable,
 * once, at construction. Each ValueVariable carries the default used when its param gives no
 * value, so a null property yields the defaults for all five. The coroutine scope is kept but not
 * read here.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPWebEditorProperty
import kotlinx.coroutines.CoroutineScope

/**
 * A web editor's property resolved once, with [WebEditorPropertyLiveState]'s defaults: true for text
 * copy, auto-correct, editing and local storage, Int.MAX_VALUE for the character limit.
 */
class WebEditorPropertyState(
    property: ZPWebEditorProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) : WebEditorProperty {
    override val textCopyEnabled: ParamValue =
        getStateVariable(ValueVariable(property?.enableTextCopy, TypedValue(boolValue = true)))
    override val autoCorrectEnabled: ParamValue =
        getStateVariable(ValueVariable(property?.enableAutoCorrect, TypedValue(boolValue = true)))
    /**
     * This is the only non-boolean default, so readers get intValue here and boolValue for the
     * other four settings.
     */
    override val maxCharCount: ParamValue =
        getStateVariable(ValueVariable(property?.maxCharCount, TypedValue(intValue = Int.MAX_VALUE)))
    override val editingEnabled: ParamValue =
        getStateVariable(ValueVariable(property?.isEditingEnabled, TypedValue(boolValue = true)))
    override val localStorageEnabled: ParamValue =
        getStateVariable(ValueVariable(property?.isLocalStorageEnabled, TypedValue(boolValue = true)))
}
