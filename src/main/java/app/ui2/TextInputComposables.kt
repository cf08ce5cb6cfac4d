package app.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.platform.model.SafeScrollableData
import app.platform.model.StateCache
import app.proto.ScreenConfig
import app.screen.ScreenState
import app.ui.binding.TextInputBinder
import app.ui.binding.currentValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.ui.item.ZPInputProperty
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.events.EventData
import ui.events.ZPActionHandler

/**
 * Text inputs (a text area or a text input view) over the holder (TextInputBinder, or its
 * live kind TextInputBinding): the field holds what is typed, starting from the holder's text, with its
 * placeholder text shown while empty; a change runs the onTextChange method, the text as its "$data" input, once
 * the typing has paused for the action's debounce time (TextChangeDebounce and TextChangeCollector). The holder's
 * input property caps the text at its maximum character length (when above 0), hides a secure text and picks the keyboard for its
 * input type (InputTypeSwitchMap); a focus change runs the holder's focus-change action's method
 * (the field's text and whether it now has focus as the event).
 */
object TextInputComposables {

    @Composable
    fun TextInputContent(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: TextInputBinder) {
        val view = item.textArea ?: item.textInputView ?: return
        val scope = rememberCoroutineScope()
        val textState = remember(item) { mutableStateOf<String?>(holder.text.currentValue()?.stringValue.orEmpty()) }
        val text = textState.value.orEmpty()
        val placeholder = holder.placeholderText.currentValue()?.stringValue.orEmpty()
        val property = holder.propertyBinderState
        val maxLength = property.maxCharacterLength.currentValue()?.intValue ?: 0
        val secure = property.isSecureText.currentValue()?.boolValue == true
        // through the switch map: number, decimal, phone, email, url, password are its cases 1..6
        val inputType = ZPInputProperty.ZPTextInputType.fromValue(property.inputType.currentValue()?.intValue ?: 0)
        val keyboard = when (inputType?.let { InputTypeSwitchMap.`$SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPInputProperty$ZPTextInputType`[it.ordinal] }) {
            1 -> KeyboardType.Number
            2 -> KeyboardType.Decimal
            3 -> KeyboardType.Phone
            4 -> KeyboardType.Email
            5 -> KeyboardType.Uri
            6 -> KeyboardType.Password
            else -> KeyboardType.Text
        }
        val focused = remember(item) { booleanArrayOf(false, false) }
        // an action handler's method, with its arguments resolved, off the main thread
        val run: (ZPActionHandler) -> Unit = { handler ->
            scope.launch(Dispatchers.IO) {
                val params = HashMap<String, TypedValue?>()
                // the field's text reaches the method as its "$data" input
                handler.type.reportedValue()?.let { params[REPORTED_VALUE] = it }
                params.putAll(engine.resolveArguments(handler.arguments.filterIsInstance<ZPArgument>(), params, ArrayList()))
                engine.executeMethod(handler.methodId, params, TriggeredActionType.Unknown)
            }
        }
        // the text's changes, debounced by the action's time, go to the screen's onEvent through
        // TextChangeDebounce / TextChangeCollector; the starting text is no change (the collector is active once
        // the user has edited), and nothing goes out while the text-change action's enabled value is false
        val skipNext = remember(item) { mutableStateOf(false) }
        val flag = remember(item) { mutableStateOf(false) }
        val edited = remember(item) { mutableStateOf(false) }
        val active = edited.value && holder.actionState.textChange?.isEnabled()?.currentValue()?.boolValue != false
        LaunchedEffect(item, active) {
            val sink = ScreenState(
                engine.screenId, object : ScreenConfig { override val store: Any = engine }, StateCache(),
                SafeScrollableData(false, false), { data -> run(data.actionHandler) }, {}, composableLambdaInstance(0, false) {}, null, emptyMap(), true
            )
            with(TextChangeDebounce(view.action, textState, skipNext, active, sink, flag)) { invoke() }
        }
        OutlinedTextField(
            value = text,
            onValueChange = { typed ->
                textState.value = if (maxLength > 0) typed.take(maxLength) else typed
                edited.value = true
            },
            modifier = paddedModifier(modifier, holder.size).onFocusChanged { state ->
                // the first report is the field's starting state (focused[0]: reported), not a change
                val changed = focused[0] && focused[1] != state.isFocused
                focused[0] = true
                focused[1] = state.isFocused
                val sink = holder.actionState.focusChange
                if (changed && sink != null && sink.isEnabled()?.currentValue()?.boolValue != false) {
                    run(sink.createActionHandler(EventData(text, state.isFocused)))
                }
            },
            singleLine = item.textArea == null,
            visualTransformation = if (secure) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = keyboard),
            placeholder = { Text(placeholder) }
        )
    }
}
