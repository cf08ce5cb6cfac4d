/*
 * Holds the editor's five settings, each as a MutableStateFlow paired with a ParamValue. Every
 * field is lateinit and nothing assigns them here. Reading any field before its owner sets it
 * throws UninitializedPropertyAccessException.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A web editor's property as flows that [WebEditorBinding] fills and pushes later values into.
 */
class WebEditorPropertyLiveState : WebEditorProperty {
    /**
     * Stored only: no code in this class reads the getter or the scope.
     */
    lateinit var getStateVariable: (CardItem) -> ParamValue
    lateinit var coroutineScope: CoroutineScope
    lateinit var textCopyState: MutableStateFlow<ZPInputParam>
    override lateinit var textCopyEnabled: ParamValue
    lateinit var autoCorrectState: MutableStateFlow<ZPInputParam>
    override lateinit var autoCorrectEnabled: ParamValue
    lateinit var maxCharCountState: MutableStateFlow<ZPInputParam>
    override lateinit var maxCharCount: ParamValue
    lateinit var editingState: MutableStateFlow<ZPInputParam>
    override lateinit var editingEnabled: ParamValue
    lateinit var localStorageState: MutableStateFlow<ZPInputParam>
    override lateinit var localStorageEnabled: ParamValue
}
