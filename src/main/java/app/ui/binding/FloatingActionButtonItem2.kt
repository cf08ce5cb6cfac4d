/*
 * Builds the state for a default floating action button: its style, action, fixed square size,
 * properties and an icon view. The icon size from FabGroupBase.getIconSizeDp on the button's size
 * value is used as both width and height of the button, while the icon itself wraps its content.
 * The button and property may be null, so each nested value is read through safe calls and passed
 * on as null when absent. The renderer is chosen once, by whether the view is live.
 */
package app.ui.binding

import actions.ActionFactory
import app.ui.fab.FabGroupBase
import app.ui.callbacks.ViewStateGenerationData
import app.ui.callbacks.CardItem
import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.ZPDefaultFloatingActionButton
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.item.ZPIconProperty
import com.zoho.desk.platform.proto.ui.item.ZPIconView
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import com.zoho.desk.platform.proto.ui.item.ZPSize
import kotlinx.coroutines.CoroutineScope

class FloatingActionButtonItem2(
    key: String,
    button: ZPDefaultFloatingActionButton?,
    property: ZPFloatingActionButtonProperty?,
    viewState: ViewStateGenerationData
) : ButtonStateSource {
    private val stateGetter: (CardItem) -> ParamValue = viewState.getStateVariable
    private val coroutineScope: CoroutineScope = viewState.coroutineScope

    val action: CommonActionState?
    val itemBinder: FabPropertyState
    private val renderer: Any

    val iconView: ItemHolder get() = renderer as ItemHolder

    init {
        val style = button?.property_?.style
        val fabStyle = FabGroupBase.createStyleItem(style, stateGetter, coroutineScope, false)
        action = ActionFactory.createCommonAction(button?.action, stateGetter, coroutineScope)
        val sizeValue = button?.property_?.size?.value
        // One static parameter fills both dimensions below, so the button is square; with no
        // button, getIconSizeDp receives null.
        val param = inputParam(ZPScope.Static, FabGroupBase.getIconSizeDp(sizeValue))
        val icon = button?.iconContent?.icon
        val tintColor = button?.iconContent?.property_?.iconProperty?.tintColor
        val font = button?.iconContent?.property_?.iconProperty?.font
        // Fixed square size for the button itself.
        val fabSize = ZPItemSize(
            ZPSize(ZPSize.ZPItemSizeType.staticValue, param),
            ZPSize(ZPSize.ZPItemSizeType.staticValue, param)
        )
        val fabSizeBinder = ItemSize(fabSize, stateGetter, coroutineScope)
        itemBinder = FabPropertyState(property, stateGetter, fabStyle, fabSizeBinder)
        // Only the icon, tint colour and font are carried over; the other two slots are null.
        val view = ZPIconView(icon, null, null, ZPIconProperty(tintColor, font))
        val iconSizeBinder = ItemSize(
            ZPItemSize(ZPSize(ZPSize.ZPItemSizeType.wrapContent), ZPSize(ZPSize.ZPItemSizeType.wrapContent)),
            stateGetter,
            coroutineScope
        )
        // The icon gets a style built from null rather than the button's own style.
        val iconStyle = FabGroupBase.createStyleItem(null, stateGetter, coroutineScope, false)
        // iconView casts the renderer to ItemHolder, so both IconViewItem and IconViewModel must
        // implement it or that getter throws.
        renderer = if (viewState.isLive) {
            IconViewItem(key, view, iconStyle, iconSizeBinder, viewState, null)
        } else {
            IconViewModel(key, view, iconStyle, iconSizeBinder, viewState, null)
        }
    }

}
