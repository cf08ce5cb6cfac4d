package app.ui2

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.ui.binding.TextInputBinder
import app.ui.binding.currentValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.events.EventData

/**
 * Text inputs (a text area or a text input view) over the first commit's holder (TextInputBinder, or its
 * live kind TextInputBinding): the field holds what is typed, starting from the holder's text, with its
 * placeholder text shown while empty; a change runs the onTextChange method once the typing has paused for
 * the action's debounce time. The holder's input property caps the text at its maximum character length
 * (when above 0) and hides a secure text; a focus change runs the holder's focus-change action's method
 * (the field's text and whether it now has focus as the event).
 */
object TextInputComposables {

    @Composable
    fun TextInputContent(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: TextInputBinder) {
        val view = item.textArea ?: item.textInputView ?: return
        val scope = rememberCoroutineScope()
        var text by remember(item) {
            mutableStateOf(holder.text.currentValue()?.stringValue.orEmpty())
        }
        val placeholder = holder.placeholderText.currentValue()?.stringValue.orEmpty()
        val property = holder.propertyBinderState
        val maxLength = property.maxCharacterLength.currentValue()?.intValue ?: 0
        val secure = property.isSecureText.currentValue()?.boolValue == true
        val focused = remember(item) { booleanArrayOf(false, false) }
        var pending by remember { mutableStateOf<Job?>(null) }
        OutlinedTextField(
            value = text,
            onValueChange = { typed ->
                val next = if (maxLength > 0) typed.take(maxLength) else typed
                text = next
                val onTextChange = view.action?.onTextChange ?: return@OutlinedTextField
                pending?.cancel()
                pending = scope.launch(Dispatchers.IO) {
                    delay(onTextChange.debounceTime)
                    engine.executeMethod(onTextChange.methodId, HashMap(), TriggeredActionType.Unknown)
                }
            },
            modifier = modifier.onFocusChanged { state ->
                // the first report is the field's starting state (focused[0]: reported), not a change
                val changed = focused[0] && focused[1] != state.isFocused
                focused[0] = true
                focused[1] = state.isFocused
                val sink = holder.actionState.focusChange
                if (changed && sink != null && sink.isEnabled()?.currentValue()?.boolValue != false) {
                    val handler = sink.createActionHandler(EventData(text, state.isFocused))
                    scope.launch(Dispatchers.IO) {
                        val params = HashMap<String, TypedValue?>()
                        params.putAll(engine.resolveArguments(handler.arguments.filterIsInstance<ZPArgument>(), params, ArrayList()))
                        engine.executeMethod(handler.methodId, params, TriggeredActionType.Unknown)
                    }
                }
            },
            singleLine = item.textArea == null,
            visualTransformation = if (secure) PasswordVisualTransformation() else VisualTransformation.None,
            placeholder = { Text(placeholder) }
        )
    }
}
