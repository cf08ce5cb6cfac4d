package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.render2.renderWebViewItem
import app.ui.lazylist.ListViewContent
import app.ui2.ItemComposables
import app.ui2.TextInputComposables
import app.ui2.TimePickerComposables
import com.zoho.desk.platform.proto.ui.item.ZPItem
import customview.CustomViewContent

/**
 * Draws an item by the view type set on it (ItemContentLambda's mode 0, as a composable): the
 * first type set wins, in ItemContentLambda's order. Types not drawn yet render nothing.
 */
@Composable
fun ItemContent(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
    when {
        item.label != null -> ItemComposables.renderActionItem(modifier, item, engine)
        item.loader != null -> ItemComposables.renderGraphicItem(modifier, item, engine)
        item.separatorView != null -> ItemComposables.renderTabWithMenu(modifier, item, engine)
        item.button != null -> ItemComposables.renderItem(modifier, item, engine)
        item.hStack != null -> ItemComposables.renderRowItem(modifier, item, engine)
        item.vStack != null -> ItemComposables.renderColumnItem(modifier, item, engine)
        item.zStack != null -> ItemComposables.renderStackItem(modifier, item, engine)
        item.scrollView != null -> ItemComposables.renderDirectionalItem(modifier, item, engine)
        item.checkbox != null -> ItemComposables.renderCheckboxItem(modifier, item, engine)
        (item.textArea ?: item.textInputView) != null -> TextInputComposables.TextInputContent(modifier, item, engine)
        item.iconView != null -> ItemComposables.renderIconItem(modifier, item, engine)
        item.progressView != null -> ItemComposables.renderProgressItem(modifier, item, engine)
        item.imageView != null -> ItemComposables.renderImageItem(modifier, item, engine)
        item.webView != null -> renderWebViewItem(modifier, item, engine)
        item.listView != null -> ListViewContent(modifier, item, engine)
        item.slider != null -> ItemComposables.renderSliderItem(modifier, item, engine)
        item.customView != null -> CustomViewContent(modifier, item, engine)
        item.pickerView?.timePicker != null -> TimePickerComposables.renderTimePicker(modifier, item, engine)
        item.pickerView?.dateTimePicker != null -> TimePickerComposables.renderDateTimePicker(modifier, item, engine)
        item.pickerView != null -> ItemComposables.renderPickerItem(modifier, item, engine)
    }
}
