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
import app.ui.binding.CustomViewSource
import app.ui.binding.currentValue
import app.ui2.holderModifier
import argvalue.ObjectArgValue
import argvalue.StringArgValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.events.EventKey

/**
 * A custom-view item: the CustomViewComponent its frameworkClassName names, drawn with its holder's
 * properties (CustomViewItem2: each bound value as a flow, so a screen state's change reaches the view); an
 * action the view sends runs the method of the item's action with that actionKey, with the action's values
 * as the method's inputs, unless the action's enabled value is false. Nothing when its style hides it.
 */
@Composable
fun CustomViewContent(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: CustomViewSource) {
    val shown = holderModifier(modifier, holder, null, engine) ?: return
    val values = LocalListItemValues.current
    val scope = rememberCoroutineScope()
    val component = remember(holder.frameworkClassName) {
        Class.forName(holder.frameworkClassName).getDeclaredConstructor().newInstance() as CustomViewComponent
    }
    component.CustomView(shown, holder.resolvedValues) { actionKey, arguments ->
        val action = holder.actions.firstOrNull { it.getKey() == actionKey }
        if (action != null && action.isEnabled()?.currentValue()?.boolValue != false) {
            val inputs = HashMap<String, TypedValue?>(values)
            arguments.forEach { (name, value) -> inputs[name] = typedValue(value) }
            val methodId = action.createActionHandler(EventKey.CONFIRM).methodId
            scope.launch(Dispatchers.IO) { engine.executeMethod(methodId, inputs, TriggeredActionType.Unknown) }
        }
    }
}

/** An action's value as the engine's: text as a string, a colour as its ARGB long, as the app's colours are stored. */
private fun typedValue(value: Any?): TypedValue? = when (value) {
    is StringArgValue -> TypedValue(stringValue = value.value)
    is ObjectArgValue -> typedValue(value.value)
    is Color -> TypedValue(longValue = value.toArgb().toLong() and 0xFFFFFFFFL)
    is String -> TypedValue(stringValue = value)
    else -> null
}
