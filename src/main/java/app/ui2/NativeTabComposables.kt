package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.action.MethodEngine
import app.ui.binding.NativeTabBinding
import app.ui.binding.currentValue
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.lazylist.LocalListItemValues
import app.ui.lazylist.paramValue
import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * A native tab view (over [NativeTabBinding]):
 * a PrimaryTabRow of one tab per element of its data, each drawing the view's tabView item with the element's
 * $data and $index (TabListContent), the bound selected index selected and the indicator in the property's
 * selected-indicator colour. A tap selects the tab (TabSelectAction: the binding's setTabIndex); a tab that
 * becomes selected runs the view's onSelectMethodId with its values.
 */
object NativeTabComposables {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderNativeTabItem(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        val native = item.tabView?.nativeTabView ?: return
        val pattern = native.tabView ?: return
        val scope = rememberCoroutineScope()
        val version = remember(item) { mutableIntStateOf(0) }
        val holder = remember(item, engine) {
            val getState: (CardItem) -> ParamValue = { paramValue(it.getVariable(), it.getDefaultValue(), engine) }
            NativeTabBinding(native, getState, scope, TabComposables.itemList(pattern, engine, scope, version))
        }
        val list = holder.binder
        // read so that a new list of tabs redraws the row
        version.intValue
        val count = list.items.size
        val selected by holder.selectedIndexVar.collectAsState()
        val current = (selected?.intValue ?: 0).coerceIn(0, maxOf(count - 1, 0))
        val screen = remember(engine) { TabComposables.screen(engine) }
        if (count == 0) return
        val color = holder.property.indicatorColor.currentValue().color()
        val lineColor = (color ?: TabRowDefaults.primaryContentColor).value.toLong()
        // TabRowContent: a PrimaryTabRow whose indicator is drawn for the selected index
        Box(ownSizedModifier(modifier, item, engine)) { TabRowContent({ index -> NonScrollableTabContent(lineColor)(this, index) }, current) {
            TabListContent(version, list, current, true, { index, tab ->
                CompositionLocalProvider(LocalListItemValues provides list.items[index].params.mapValues { it.value.value }) {
                    TabComposables.renderTab(tab, { list.onSelected(index, native.onSelectMethodId, emptyList()) }, {})
                }
            }, screen, pattern, { index -> TabSelectAction(holder, index, 0).invoke() })
        } }
    }
}
