/*
 * Carries the inputs for building state from a list of ZPItems. These are the per-item StateFlow
 * maps, the item's own and parent argument maps, a coroutine scope and a dark-theme flow. It also
 * carries callbacks that map a CardItem to a ParamValue, resolve colors and fonts, invoke method
 * calls, set values and log. It has no logic of its own, so consumers read its fields and call its
 * callbacks.
 */
package app.ui.callbacks

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * itemStates is looked up by two string keys, outer and then inner, to reach a StateFlow.
 * getColor, getFont and invokeMethodCall are nullable, so callers must handle their absence. As a
 * data class, equals and hashCode include the function fields, and lambdas compare by identity.
 * Two instances built with separately created lambdas therefore differ even when every other field
 * matches.
 */
data class ViewStateGenerationData(
    val items: List<ZPItem>,
    val itemStates: Map<String, Map<String, StateFlow<TypedValue?>>>,
    val getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope,
    val uiPatterns: Map<String, Any>?,
    val uiStateKey: String?,
    val arguments: Map<String, TypedValue>,
    val getColor: ((TypedValue) -> Color?)?,
    val getFont: ((TypedValue?) -> Typeface?)?,
    val invokeMethodCall: ((Any) -> Any?)?,
    val isLive: Boolean,
    val chunkSize: Int,
    val setValue: (String, Any, Any, TypedValue?) -> Unit,
    val logMethod: (type: String, message: String, methodInvoke: Any) -> Unit,
    val parentArgs: List<Map<String, TypedValue>>,
    val isDarkTheme: StateFlow<Boolean>
) {
    // Constructor without uiStateKey, getColor, getFont and isLive
    constructor(
        items: List<ZPItem>,
        itemStates: Map<String, Map<String, StateFlow<TypedValue?>>>,
        getStateVariable: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope,
        uiPatterns: Map<String, Any>?,
        arguments: Map<String, TypedValue>,
        invokeMethodCall: ((Any) -> Any?)?,
        chunkSize: Int,
        setValue: (String, Any, Any, TypedValue?) -> Unit,
        logMethod: (type: String, message: String, methodInvoke: Any) -> Unit,
        parentArgs: List<Map<String, TypedValue>>,
        isDarkTheme: StateFlow<Boolean>
    ) : this(
        items = items,
        itemStates = itemStates,
        getStateVariable = getStateVariable,
        coroutineScope = coroutineScope,
        uiPatterns = uiPatterns,
        uiStateKey = null,
        arguments = arguments,
        getColor = null,
        getFont = null,
        invokeMethodCall = invokeMethodCall,
        isLive = false,
        chunkSize = chunkSize,
        setValue = setValue,
        logMethod = logMethod,
        parentArgs = parentArgs,
        isDarkTheme = isDarkTheme
    )

}
