/*
 * Turns each part of a ZPItemSize into state objects at construction. Width, height and their min
 * and max bounds become SizeState, padding and margin become SpacingModel, and weight and the
 * priorities are resolved through getStateVariable. A null size still builds every object, passing
 * null inputs. updateSize does nothing, so values stay as built, while stateHolder is a separate
 * flag that changes only through setStateValue.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import kotlinx.coroutines.CoroutineScope

open class ItemSize(
    size: ZPItemSize?,
    val getStateVariable: (CardItem) -> ParamValue,
    private val scope: CoroutineScope,
) {
    /**
     * Starts as null. With structural equality, writing a value equal to the current one is not
     * treated as a change.
     */
    open val stateHolder: MutableState<Boolean?> =
        mutableStateOf(null, structuralEqualityPolicy())
    /**
     * Passes the raw weight param without an explicit TypedValue fallback.
     */
    open val weight = getStateVariable(
        ValueVariable(
            size?.weight
        )
    )

    open fun updateSize(size: ZPItemSize?) {
    }

    open val width = SizeState(size?.width, getStateVariable, scope)
    open val height = SizeState(size?.height, getStateVariable, scope)
    open val padding = SpacingModel(size?.padding, getStateVariable)
    open val margin = SpacingModel(size?.margin, getStateVariable)
    open val minWidth = SizeState(size?.minWidth, getStateVariable, scope)
    open val minHeight = SizeState(size?.minHeight, getStateVariable, scope)
    open val maxWidth = SizeState(size?.maxWidth, getStateVariable, scope)
    open val maxHeight = SizeState(size?.maxHeight, getStateVariable, scope)
    /**
     * A present value is rewrapped as a static param, and an absent one passes null with
     * TypedValue(null, 0) as the fallback. The same pattern applies to the two priorities below.
     */
    open val position = getStateVariable(
        ValueVariable(
            if (size?.position != null) inputParam(ZPScope.Static, size.position?.value) else null,
            TypedValue(null, 0)
        )
    )
    open val huggingPriority = getStateVariable(
        ValueVariable(
            if (size?.huggingPriority != null) inputParam(ZPScope.Static, size.huggingPriority?.value) else null,
            TypedValue(null, 0)
        )
    )
    val resistantPriority = getStateVariable(
        ValueVariable(
            if (size?.resistantPriority != null) inputParam(ZPScope.Static, size.resistantPriority?.value) else null,
            TypedValue(null, 0)
        )
    )
    /**
     * Null when size or its sizeAnimation is absent.
     */
    val sizeAnimation = size?.sizeAnimation?.let { SizeAnimationState(it, getStateVariable, scope) }

    open fun setStateValue(b: Boolean?) {
        stateHolder.value = b
    }

}
