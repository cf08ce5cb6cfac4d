package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state lookup of a list row's items ([ItemsUpdateLambda]): a method-scope param the row's
 * context holds follows that context value; every other param goes to the owner's lookup. [mode]
 * is the kind ItemsUpdateLambda was built with (0 to 5); the lookup is the same for each.
 */
class ItemActionLambda(
    private val owner: ViewStateGenerationData,
    private val methodParams: HashMap<String, MutableStateFlow<TypedValue>?>,
    val mode: Int
) : (CardItem) -> ParamValue {

    override fun invoke(item: CardItem): ParamValue {
        val param = item.getVariable()
        val rowValue = if (param?.scope == ZPScope.Method) methodParams[param.name] else null
        return if (param != null && rowValue != null) {
            StateValue(rowValue, param.value_ ?: item.getDefaultValue(), param.jsonDotPath)
        } else {
            owner.getStateVariable(item)
        }
    }
}
