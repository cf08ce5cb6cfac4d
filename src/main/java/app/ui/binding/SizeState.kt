/*
 * Turns an optional ZPSize into two ParamValues, type and value, through the state lookup, and
 * keeps two Compose states alongside them. Every binding and state is open, so subclasses can
 * replace them.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPSize
import kotlinx.coroutines.CoroutineScope

open class SizeState(
    size: ZPSize?,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) {
    val scope: CoroutineScope

    /**
     * A null size, or a size without a type, yields a null param. In that case only the
     * wrapContent typed default reaches the lookup.
     */
    open val typeBinding: ParamValue = getStateVariable(ValueVariable(
        size?.let {
            var type: ZPInputParam? = null
            size.type?.let { itemtype->
                type = inputParam(ZPScope.Static, itemtype.value)
            }
            type
        }, TypedValue(null, ZPSize.ZPItemSizeType.wrapContent.value))
    ) as ParamValue

    open val valueBinding: ParamValue = getStateVariable.invoke(ValueVariable(
        size?.value_, TypedValue())
    ) as ParamValue

    /**
     * Both states use structural equality, so writing an equal value does not notify readers.
     */
    open val typeState: MutableState<Boolean> =
        mutableStateOf(false, structuralEqualityPolicy())
    open val valueState: MutableState<ZPSize.ZPItemSizeType?> =
        mutableStateOf(null, structuralEqualityPolicy())

    val stateVariableFactory: (ValueVariable) -> Any?

    open fun setType(type: ZPSize.ZPItemSizeType) {
        valueState.value = type
    }

    /**
     * The bindings above call the constructor parameter directly, so they do not depend on this
     * block having run.
     */
    init {
        stateVariableFactory = getStateVariable
        scope = coroutineScope
    }
}
