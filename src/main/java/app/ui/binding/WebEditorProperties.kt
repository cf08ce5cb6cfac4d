/*
 * Resolves a web editor's html, CSS, script and hint parameters once through getStateVariable,
 * each with an empty TypedValue default. Hint-text and editor property states are built with the
 * same lookup and scope. A null editor passes null parameters through, so every field still
 * exists.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPWebEditor
import com.zoho.desk.platform.proto.ui.item.ZPWebView
import kotlinx.coroutines.CoroutineScope

class WebEditorProperties(
    editor: ZPWebEditor?,
    val getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) : WebEditorData, WebViewBinder {
    override val html: ParamValue = getStateVariable(ValueVariable(editor?.html, TypedValue()))
    override val cssStyle: ParamValue = getStateVariable(ValueVariable(editor?.cssStyle, TypedValue()))
    override val jsScript: ParamValue = getStateVariable(ValueVariable(editor?.jsScript, TypedValue()))
    override val hint: ParamValue = getStateVariable(ValueVariable(editor?.hint, TypedValue()))
    /**
     * The hint-text and property states receive the same lookup and scope as the plain parameters
     * above.
     */
    override val hintText: TextPropertyState2 =
        TextPropertyState2(editor?.hintTextProperty, getStateVariable, coroutineScope)
    override val property: WebEditorProperty =
        WebEditorPropertyState(editor?.property_, getStateVariable, coroutineScope)

    /**
     * The body is empty: values set at construction stay as they are when a new web view arrives.
     */
    override fun bindWebView(protoItem: ZPWebView) {
    }
}
