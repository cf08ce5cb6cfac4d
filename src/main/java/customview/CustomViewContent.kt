package customview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.ui.lazylist.LocalListItemValues
import argvalue.ArgValue
import argvalue.ObjectArgValue
import argvalue.StringArgValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A custom-view item: the CustomViewComponent its frameworkClassName names, drawn with its
 * properties (each resolved by the screen's engine) as flows; an action the view sends runs the
 * method of the item's action with that actionKey, with the action's values as the method's inputs.
 */
@Composable
fun CustomViewContent(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
    val customView = item.customView ?: return
    val values = LocalListItemValues.current
    val scope = rememberCoroutineScope()
    val component = remember(customView.frameworkClassName) {
        Class.forName(customView.frameworkClassName).getDeclaredConstructor().newInstance() as CustomViewComponent
    }
    val property: Map<String, Flow<ArgValue?>> = remember(customView, values) {
        customView.property_.mapValues { (_, param) -> MutableStateFlow(engine.resolveParamValue(param, values)?.let(::argValue)) }
    }
    component.CustomView(modifier, property) { actionKey, arguments ->
        val action = customView.actions.firstOrNull { it.actionKey == actionKey }
        if (action != null) {
            val inputs = HashMap<String, TypedValue?>(values)
            arguments.forEach { (name, value) -> inputs[name] = typedValue(value) }
            scope.launch(Dispatchers.IO) { engine.executeMethod(action.methodId, inputs, TriggeredActionType.Unknown) }
        }
    }
}

/** A text value as a StringArgValue, any other as an ObjectArgValue of the value it holds. */
private fun argValue(value: TypedValue): ArgValue? = value.stringValue?.let { StringArgValue(it) }
    ?: (value.boolValue ?: value.doubleValue ?: value.floatValue ?: value.intValue ?: value.longValue ?: value.colorValue)?.let { ObjectArgValue(it) }

/** An action's value as the engine's: text as a string, a colour as its ARGB long, as the app's colours are stored. */
private fun typedValue(value: Any?): TypedValue? = when (value) {
    is StringArgValue -> TypedValue(stringValue = value.value)
    is ObjectArgValue -> typedValue(value.value)
    is Color -> TypedValue(longValue = value.toArgb().toLong() and 0xFFFFFFFFL)
    is String -> TypedValue(stringValue = value)
    else -> null
}
