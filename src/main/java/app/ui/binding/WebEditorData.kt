package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A web editor's state ([WebEditorProperties] resolves it once, [WebEditorBinding] follows its
 * item): html, css and script, the hint and its text property, and the editor's property.
 */
interface WebEditorData {
    val html: ParamValue
    val cssStyle: ParamValue
    val jsScript: ParamValue
    val hint: ParamValue
    val hintText: TextPropertyState2
    val property: WebEditorProperty
}
