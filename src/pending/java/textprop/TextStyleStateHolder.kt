/*
 * Holds a text item's six style properties: font, line spacing, letter spacing, max lines,
 * truncate type and text colour. Each property is backed by a MutableStateFlow of its input
 * parameter, which a TextStyleFlows helper turns into a value flow wrapped in a FlowStyleProperty.
 * The constructor builds every pair on the given coroutine scope and stores them in Any?-typed
 * fields. The getters cast those fields back to FlowStyleProperty. updateProperty pushes new
 * parameters into the stored input flows on the same scope, so it depends on the constructor
 * having stored each field with the type it casts to.
 */
package textprop

import app.ui.binding.inputParam
import P8.X_2
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPStateTextProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import styleprop.FlowStyleProperty
import styleprop.StyleProperty
import textstyle.TextStyleFlows

/**
 * A text item's style flows (font, spacing, max lines, truncate type, colour): the text style kind
 * cut out of the R8-merged com.zoho.bm.usecases.ChatUseCase, whose chat fields it reused.
 */
class TextStyleStateHolder : TextStyleState {

    /**
     * appId holds the scope. degskId, remoteSource, workScheduler, sessionStore,
     * initiallyFalseLiveData and lastMessage hold the input flows. filesPath, newChatDataStore,
     * localStore, initiallyTrueLiveData, workerScope and textColorProperty hold the
     * FlowStyleProperty values. Storing any other type makes the later casts throw.
     */
    val appId: Any?
    val degskId: Any?
    val filesPath: Any?
    val remoteSource: Any?
    val newChatDataStore: Any?
    val workScheduler: Any?
    val localStore: Any?
    val sessionStore: Any?
    val initiallyTrueLiveData: Any?
    val initiallyFalseLiveData: Any?
    val workerScope: Any?
    var lastMessage: Any? = null
    var textColorProperty: Any? = null

    // The text style constructor reuses the chat fields to hold the style flows and their states.
    constructor(scope: ZPStateTextProperty?, getStateVariable: Function1<Any?, Any?>, coroutineScope: CoroutineScope) {
        // Kept so that updateProperty launches its emits on the same scope as the value flows.
        this.appId = coroutineScope

        // With no scope or no font, the flow starts from a Resource-scoped default, and
        // FlowStyleProperty then gets null as its second argument.
        val fontFlow = MutableStateFlow(scope?.font ?: inputParam(ZPScope.Resource, ""))
        this.degskId = fontFlow
        val fontText = TextStyleFlows.fontFlow(fontFlow, getStateVariable, coroutineScope)
        this.filesPath = FlowStyleProperty(fontText, scope?.font?.value_, null)

        // Both spacings default to a Static 0f parameter when the scope or the field is missing.
        val lineSpacingFlow = MutableStateFlow(scope?.lineSpacing ?: inputParam(ZPScope.Static, 0f))
        this.remoteSource = lineSpacingFlow
        val lineSpaceText = TextStyleFlows.numberFlow(lineSpacingFlow as X_2, getStateVariable, coroutineScope)
        this.newChatDataStore = FlowStyleProperty(lineSpaceText, scope?.lineSpacing?.value_, null)

        val letterSpacingFlow = MutableStateFlow(scope?.letterSpacing ?: inputParam(ZPScope.Static, 0f))
        this.workScheduler = letterSpacingFlow
        val letterSpacingText = TextStyleFlows.numberFlow(letterSpacingFlow as X_2, getStateVariable, coroutineScope)
        this.localStore = FlowStyleProperty(letterSpacingText, scope?.letterSpacing?.value_, null)
        // Missing max lines default to a Static Int.MAX_VALUE.
        val maxLinesFlow = MutableStateFlow(scope?.maxLines ?: inputParam(ZPScope.Static, Int.MAX_VALUE))
        this.sessionStore = maxLinesFlow
        val maxLineText = TextStyleFlows.numberFlow(maxLinesFlow as X_2, getStateVariable, coroutineScope)
        this.initiallyTrueLiveData = FlowStyleProperty(maxLineText, scope?.maxLines?.value_, null)
        // Truncate type is built from its enum value, or 0 when absent, as a Static parameter.
        // Unlike the others, its property gets null as its second argument.
        val truncateFlow = TextStyleFlows.enumParamFlow(scope?.truncateType?.value ?: 0, ZPScope.Static)
        this.initiallyFalseLiveData = truncateFlow
        val truncateText = TextStyleFlows.numberFlow(truncateFlow as X_2, getStateVariable, coroutineScope)
        this.workerScope = FlowStyleProperty(truncateText, null, null)
        val textColorFlow = MutableStateFlow(scope?.textColor ?: inputParam(ZPScope.Resource, ""))
        this.lastMessage = textColorFlow
        val textColorState = TextStyleFlows.colorFlow(textColorFlow, getStateVariable, coroutineScope)
        this.textColorProperty = FlowStyleProperty(textColorState, scope?.textColor?.value_, null)
    }

    override fun getFont(): StyleProperty = filesPath as FlowStyleProperty

    /**
     * A null scope changes nothing. Otherwise each input flow gets its new parameter through
     * TextStyleFlows.updateParam on the stored scope.
     */
    fun updateProperty(scope: ZPStateTextProperty?) {
        if (scope == null) return
        val state = appId as CoroutineScope

        TextStyleFlows.updateParam(degskId as MutableStateFlow<ZPInputParam>, scope.font, state)
        TextStyleFlows.updateParam(remoteSource as MutableStateFlow<ZPInputParam>, scope.lineSpacing, state)
        TextStyleFlows.updateParam(workScheduler as MutableStateFlow<ZPInputParam>, scope.letterSpacing, state)
        TextStyleFlows.updateParam(sessionStore as MutableStateFlow<ZPInputParam>, scope.maxLines, state)
        TextStyleFlows.updateParam(lastMessage as MutableStateFlow<ZPInputParam>, scope.textColor, state)
        // Truncate type is emitted only when the new scope has a value. It is wrapped as a Static
        // parameter as in the constructor and emitted from a coroutine launched on the stored
        // scope.
        scope.truncateType?.value?.let {
            state.launch {
                (initiallyFalseLiveData as MutableStateFlow<ZPInputParam>).emit(inputParam(ZPScope.Static, it))
            }
        }
    }

    /**
     * Each getter returns the property the constructor stored, cast back from Any?.
     */
    override fun getLineSpacing(): StyleProperty = newChatDataStore as FlowStyleProperty

    override fun getLetterSpacing(): StyleProperty = localStore as FlowStyleProperty

    override fun getTextColor(): StyleProperty = textColorProperty as FlowStyleProperty

    override fun getMaxLines(): StyleProperty = initiallyTrueLiveData as FlowStyleProperty

    override fun getTruncateType(): StyleProperty = workerScope as FlowStyleProperty
}
