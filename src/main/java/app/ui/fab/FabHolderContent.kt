package app.ui.fab

import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.fab.layout.FabActionClickHandler
import app.platform.model.SafeScrollableData
import app.platform.model.StateCache
import app.platform.model.ZPActionData
import app.proto.ScreenConfig
import app.screen.ScreenState
import app.screen.engineViewState
import app.ui.binding.ActionData
import app.ui.binding.FloatingActionButtonItem2
import app.ui.binding.ItemSource
import app.ui.binding.currentValue
import app.ui2.observed
import app.ui2.renderIconItem
import com.zoho.desk.platform.proto.ui.ZPDefaultFloatingActionButton
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.item.ZPIconProperty
import com.zoho.desk.platform.proto.ui.item.ZPIconView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.events.EventKey

/**
 * A default FAB drawn through its holder (FloatingActionButtonItem2 over the screen's engine): none while its
 * hide value is true; a material FAB holding its icon holder's icon, whose tap runs its onTap method through the
 * FabActionClickHandler (over the screen's state, whose proceedDoPerform runs the method on the
 * engine) unless the FAB's or the action's enabled value is false. Both values are followed, so a screen state's change shows,
 * hides, enables or disables it.
 */
@Composable
fun FabHolderContent(modifier: Modifier, key: String, button: ZPDefaultFloatingActionButton, property: ZPFloatingActionButtonProperty?, engine: MethodEngine) {
    val scope = rememberCoroutineScope()
    val holder = remember(button, property, engine) { FloatingActionButtonItem2(key, button, property, engineViewState(ZPItem(key = key), engine, scope, emptyMap())) }
    FabHolderContent(modifier, key, button, holder, engine)
}

/** A default FAB over a holder already built (a menu FAB's entry: its MenuItemData's fab). */
@Composable
fun FabHolderContent(modifier: Modifier, key: String, button: ZPDefaultFloatingActionButton, holder: FloatingActionButtonItem2, engine: MethodEngine) {
    val scope = rememberCoroutineScope()
    if (holder.itemBinder.hideFab.observed()?.boolValue == true) return
    val enabled = holder.itemBinder.isEnabled.observed()?.boolValue != false
    val screen = remember(engine) { fabScreen(engine, scope) }
    FloatingActionButton(onClick = {
        val action = holder.action?.tap
        if (action != null && action.isEnabled()?.currentValue()?.boolValue != false) {
            FabActionClickHandler(enabled, screen).invoke(ActionData(action.createActionHandler(EventKey.CONFIRM), action))
        }
    }, modifier) {
        val icon = button.iconContent
        val view = ZPIconView(icon?.icon, null, null, ZPIconProperty(icon?.property_?.iconProperty?.tintColor, icon?.property_?.iconProperty?.font))
        renderIconItem(Modifier, ZPItem(key = key, iconView = view), engine, holder.iconView as ItemSource)
    }
}

/** The screen's state a FAB's FabActionClickHandler reports to: its proceedDoPerform runs the action's method on the engine. */
private fun fabScreen(engine: MethodEngine, scope: CoroutineScope): ScreenState {
    val dispatch: (ZPActionData) -> Unit = { data ->
        data.action?.let { scope.launch(Dispatchers.IO) { engine.executeMethod(it.methodId, HashMap(), TriggeredActionType.Unknown) } }
    }
    return ScreenState(
        engine.screenId, object : ScreenConfig { override val store: Any = engine }, StateCache(),
        SafeScrollableData(false, false), null, dispatch, composableLambdaInstance(0, false) {}, null, emptyMap(), true
    )
}
