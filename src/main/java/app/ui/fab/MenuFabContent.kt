package app.ui.fab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.action.MethodEngine
import app.screen.engineViewState
import app.ui.binding.FloatingActionButtonItem
import app.ui.binding.ItemSource
import app.ui2.observed
import app.ui2.renderIconItem
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.ZPMenuFloatingActionButton
import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * A menu FAB drawn through its holder (FloatingActionButtonItem over the screen's engine): none while its hide
 * value is true; a material FAB holding its collapsed icon, whose tap (unless its enabled value is false) opens
 * the menu: the open icon, and above it each entry's text beside its FAB (its MenuItemData's fab through
 * FabHolderContent: a tap runs its onTap method), spaced by the menu's itemSpacing. A second tap closes it.
 */
@Composable
fun MenuFabContent(modifier: Modifier, key: String, menu: ZPMenuFloatingActionButton, property: ZPFloatingActionButtonProperty?, engine: MethodEngine) {
    val scope = rememberCoroutineScope()
    val holder = remember(menu, property, engine) { FloatingActionButtonItem(key, menu, property, engineViewState(ZPItem(key = key), engine, scope, emptyMap())) }
    val buttonProperty = holder.getButtonProperty()
    if (buttonProperty.hideFab.observed()?.boolValue == true) return
    val enabled = buttonProperty.isEnabled.observed()?.boolValue != false
    var open by remember(holder) { mutableStateOf(false) }
    val spacing = buttonProperty.itemSpacing.observed()?.let { it.floatValue ?: it.intValue?.toFloat() ?: it.doubleValue?.toFloat() } ?: 0f
    Column(modifier, Arrangement.spacedBy(spacing.dp), Alignment.End) {
        if (open) for (entry in menu.menu) {
            val data = holder.menuItems[entry.key] ?: continue
            Row(horizontalArrangement = Arrangement.spacedBy(spacing.dp), verticalAlignment = Alignment.CenterVertically) {
                if (data.text.hideText.observed()?.boolValue != true) data.text.text.observed()?.stringValue?.let { Text(it) }
                entry.fabContent?.let { FabHolderContent(Modifier, entry.key, it, data.fab, engine) }
            }
        }
        FloatingActionButton(onClick = { if (enabled) open = !open }) {
            val icon = if (open) holder.getExpandedItem() else holder.getCollapsedItem()
            renderIconItem(Modifier, ZPItem(key = icon.key), engine, icon as ItemSource)
        }
    }
}
