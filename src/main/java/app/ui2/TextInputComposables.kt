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
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Text inputs (a text area or a text input view): the field holds what is typed, starting from the
 * view's text, with its placeholder text shown while empty; a change runs the onTextChange method
 * once the typing has paused for the action's debounce time.
 */
object TextInputComposables {

    @Composable
    fun TextInputContent(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        val view = item.textArea ?: item.textInputView ?: return
        val scope = rememberCoroutineScope()
        var text by remember(item) {
            mutableStateOf(view.text?.let { engine.resolveParamValue(it, emptyMap()) }?.stringValue.orEmpty())
        }
        val placeholder = view.placeholderText?.let { engine.resolveParamValue(it, emptyMap()) }?.stringValue.orEmpty()
        var pending by remember { mutableStateOf<Job?>(null) }
        OutlinedTextField(
            value = text,
            onValueChange = { next ->
                text = next
                val onTextChange = view.action?.onTextChange ?: return@OutlinedTextField
                pending?.cancel()
                pending = scope.launch(Dispatchers.IO) {
                    delay(onTextChange.debounceTime)
                    engine.executeMethod(onTextChange.methodId, HashMap(), TriggeredActionType.Unknown)
                }
            },
            modifier = modifier,
            singleLine = item.textArea == null,
            placeholder = { Text(placeholder) }
        )
    }
}
