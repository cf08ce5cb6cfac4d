/*
 * Turns a web editor's appearance into observable values: html, CSS, script, hint, hint text
 * styling and five editor properties. Each value is a MutableStateFlow of ZPInputParam, seeded in
 * init and wrapped in a StateValue through createParamStateFlow. bindWebView later hands params
 * from a new ZPWebView to launchParamUpdate for those same flows, so consumers keep the
 * StateValues they first received. Hint text styling is delegated to one TextPropertyState that
 * backs two properties.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPWebEditor
import com.zoho.desk.platform.proto.ui.item.ZPWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class WebEditorBinding(
    appearance: ZPWebEditor?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : WebEditorData, WebViewBinder {
    private val htmlState: MutableStateFlow<ZPInputParam>
    override val html: ParamValue
    private val cssStyleState: MutableStateFlow<ZPInputParam>
    override val cssStyle: ParamValue
    private val jsScriptState: MutableStateFlow<ZPInputParam>
    override val jsScript: ParamValue
    private val hintState: MutableStateFlow<ZPInputParam>
    override val hint: ParamValue
    private val hintTextState: TextPropertyState
    /**
     * Holds the same instance as hintTextState. The private reference lets bindWebView call
     * applyTextProperty.
     */
    override val hintText: TextPropertyState
    override val property: WebEditorPropertyLiveState
    private val propertyState: WebEditorPropertyLiveState

    /**
     * A web view without an editor is skipped entirely, and every flow keeps its value. Each
     * non-property param is handed to launchParamUpdate together with the binding's scope.
     */
    override fun bindWebView(webView: ZPWebView) {
        val editorItem = webView.editor ?: return
        ComposeBridgeUtils.launchParamUpdate(htmlState, editorItem.html, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(cssStyleState, editorItem.cssStyle, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(jsScriptState, editorItem.jsScript, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(hintState, editorItem.hint, coroutineScope)
        // Hint styling goes through the shared TextPropertyState rather than a flow held here.
        hintTextState.applyTextProperty(editorItem.hintTextProperty)
        // When the editor has no property block, the five property flows keep their current
        // values, while the fields above have still been updated.
        val editorProperty = editorItem.property_ ?: return
        // This uses the property state's own scope, which init set to the binding's scope.
        ComposeBridgeUtils.launchParamUpdate(propertyState.textCopyState, editorProperty.enableTextCopy, propertyState.coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(propertyState.autoCorrectState, editorProperty.enableAutoCorrect, propertyState.coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(propertyState.maxCharCountState, editorProperty.maxCharCount, propertyState.coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(propertyState.editingState, editorProperty.isEditingEnabled, propertyState.coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(propertyState.localStorageState, editorProperty.isLocalStorageEnabled, propertyState.coroutineScope)
    }

    init {
        // When null, all five property flows start from their defaults below.
        val editorProperty = appearance?.property_
        // Each flow starts from the appearance's param or, when that is absent, from inputParam with
        // Static scope: null for html and hint, an empty string for CSS and script.
        htmlState = MutableStateFlow(appearance?.html ?: inputParam(ZPScope.Static, null))
        // The second StateValue argument is the appearance's raw value_. For example, when html is
        // absent it is null, even though the flow holds the Static fallback param.
        html = StateValue(
            ComposeBridgeUtils.createParamStateFlow(htmlState, getStateVariable, coroutineScope),
            appearance?.html?.value_,
            null
        )
        cssStyleState = MutableStateFlow(appearance?.cssStyle ?: inputParam(ZPScope.Static, ""))
        cssStyle = StateValue(
            ComposeBridgeUtils.createParamStateFlow(cssStyleState, getStateVariable, coroutineScope),
            appearance?.cssStyle?.value_,
            null
        )
        jsScriptState = MutableStateFlow(appearance?.jsScript ?: inputParam(ZPScope.Static, ""))
        jsScript = StateValue(
            ComposeBridgeUtils.createParamStateFlow(jsScriptState, getStateVariable, coroutineScope),
            appearance?.jsScript?.value_,
            null
        )
        hintState = MutableStateFlow(appearance?.hint ?: inputParam(ZPScope.Static, null))
        hint = StateValue(
            ComposeBridgeUtils.createParamStateFlow(hintState, getStateVariable, coroutineScope),
            appearance?.hint?.value_,
            null
        )
        // A single instance serves both hintTextState and hintText.
        val webEditorText = TextPropertyState(
            appearance?.hintTextProperty,
            getStateVariable,
            coroutineScope
        )
        hintTextState = webEditorText
        hintText = webEditorText
        // apply sets the state-variable function and the scope on the property object before its
        // flows are built from them.
        propertyState = WebEditorPropertyLiveState().apply {
            this.getStateVariable = getStateVariable
            this.coroutineScope = coroutineScope
            // The flows are kept on the property state so bindWebView pushes updates into the same flows
            // that feed the exposed values.
            val textCopyInput = MutableStateFlow(editorProperty?.enableTextCopy ?: inputParam(ZPScope.Static, true))
            textCopyState = textCopyInput
            textCopyEnabled = StateValue(
                ComposeBridgeUtils.createParamStateFlow(textCopyInput, getStateVariable, coroutineScope),
                editorProperty?.enableTextCopy?.value_,
                null
            )
            // Auto-correct also defaults to a Static true param.
            val autoCorrectInput = MutableStateFlow(editorProperty?.enableAutoCorrect ?: inputParam(ZPScope.Static, true))
            autoCorrectState = autoCorrectInput
            autoCorrectEnabled = StateValue(
                ComposeBridgeUtils.createParamStateFlow(autoCorrectInput, getStateVariable, coroutineScope),
                editorProperty?.enableAutoCorrect?.value_,
                null
            )
            // An absent limit becomes a Static param holding Int.MAX_VALUE.
            val maxCharCountInput = MutableStateFlow(editorProperty?.maxCharCount ?: inputParam(ZPScope.Static, Int.MAX_VALUE))
            maxCharCountState = maxCharCountInput
            maxCharCount = StateValue(
                ComposeBridgeUtils.createParamStateFlow(maxCharCountInput, getStateVariable, coroutineScope),
                editorProperty?.maxCharCount?.value_,
                null
            )
            // Editing defaults to enabled.
            val editingInput = MutableStateFlow(editorProperty?.isEditingEnabled ?: inputParam(ZPScope.Static, true))
            editingState = editingInput
            editingEnabled = StateValue(
                ComposeBridgeUtils.createParamStateFlow(editingInput, getStateVariable, coroutineScope),
                editorProperty?.isEditingEnabled?.value_,
                null
            )
            // Local storage defaults to enabled, the same as the other three boolean properties.
            val localStorageInput = MutableStateFlow(editorProperty?.isLocalStorageEnabled ?: inputParam(ZPScope.Static, true))
            localStorageState = localStorageInput
            localStorageEnabled = StateValue(
                ComposeBridgeUtils.createParamStateFlow(localStorageInput, getStateVariable, coroutineScope),
                editorProperty?.isLocalStorageEnabled?.value_,
                null
            )
        }
        // property and propertyState are the same object.
        property = propertyState
    }
}
