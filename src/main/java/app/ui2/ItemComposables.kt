package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.screen.ItemContent
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The item composables ItemContent picks by view type. Values are resolved by the screen's engine,
 * in the scope each ZPInputParam names; a tap runs the action's method on it.
 */
object ItemComposables {

    private fun text(param: ZPInputParam?, engine: MethodEngine): String =
        param?.let { engine.resolveParamValue(it, emptyMap()) }?.stringValue.orEmpty()

    /** A label: its text. */
    @Composable
    fun renderActionItem(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        Text(text(item.label?.text, engine), modifier)
    }

    /** A button: its text; a tap runs the onTap action's method. */
    @Composable
    fun renderItem(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        val button = item.button ?: return
        val scope = rememberCoroutineScope()
        val onTap: ZPAction? = button.action?.onTap
        Button(onClick = {
            if (onTap != null) {
                scope.launch(Dispatchers.IO) { engine.executeMethod(onTap.methodId, HashMap(), TriggeredActionType.Unknown) }
            }
        }, modifier = modifier) {
            Text(text(button.text, engine))
        }
    }

    /** An hStack: its items side by side. */
    @Composable
    fun renderRowItem(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        Row(modifier) {
            item.hStack?.items.orEmpty().forEach { ItemContent(Modifier, it, engine) }
        }
    }

    /** A vStack: its items one below the other. */
    @Composable
    fun renderColumnItem(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        Column(modifier) {
            item.vStack?.items.orEmpty().forEach { ItemContent(Modifier, it, engine) }
        }
    }
}
