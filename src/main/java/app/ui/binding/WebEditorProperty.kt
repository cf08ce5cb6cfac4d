package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A web editor's property: text copy, auto-correct, the character limit, editing and local storage
 * ([WebEditorPropertyState] resolves it once, [WebEditorPropertyLiveState] follows its item).
 */
interface WebEditorProperty {
    val textCopyEnabled: ParamValue
    val autoCorrectEnabled: ParamValue
    val maxCharCount: ParamValue
    val editingEnabled: ParamValue
    val localStorageEnabled: ParamValue
}
