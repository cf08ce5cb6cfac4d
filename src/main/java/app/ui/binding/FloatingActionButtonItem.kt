/*
 * Builds the display state for a floating action button menu from its proto description: one
 * menu-item entry per menu key, a button property state, and two icon states for the closed and
 * open button. Every part shares the view data's state-variable getter and coroutine scope. All of
 * it is created once at construction, and the getters only hand back those stored objects.
 */
package app.ui.binding

import app.ui.fab.FabGroupBase
import app.manager.AppUtils
import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.ZPMenuFloatingActionButton
import com.zoho.desk.platform.proto.ui.item.ZPIconProperty
import com.zoho.desk.platform.proto.ui.item.ZPIconView
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import com.zoho.desk.platform.proto.ui.item.ZPSize

internal class FloatingActionButtonItem(
    private val key: String,
    private val menu: ZPMenuFloatingActionButton?,
    private val property: ZPFloatingActionButtonProperty?,
    viewData: ViewStateGenerationData
) : ButtonStateSource {

    private val stateVariableGetter = viewData.getStateVariable
    private val coroutineScope = viewData.coroutineScope

    /**
     * Keyed by each menu entry's key, so a later entry with a duplicate key replaces the earlier
     * one. A null menu or menu list leaves the map empty.
     */
    val menuItems = hashMapOf<String, MenuItemData>().apply {
        menu?.menu?.forEach {
            put(it.key, MenuItemData(it.key, it, viewData))
        }
    }

    /**
     * Combines the button's own property with the menu's property, and either one may be null.
     */
    private val buttonProperty =
        MenuFabPropertyState(property, menu?.property_, stateVariableGetter, coroutineScope)

    /**
     * Closed-state icon built from iconContent, sized wrap-content in both dimensions, with a
     * style-less, non-live event item. Any missing part of the menu simply yields null icon
     * fields.
     */
    private val collapsedItem = AppUtils.createIconState(
        key = key,
        icon = ZPIconView(
            icon = menu?.iconContent?.icon,
            property_ = ZPIconProperty(
                tintColor = menu?.iconContent?.property_?.iconProperty?.tintColor,
                font = menu?.iconContent?.property_?.iconProperty?.font
            )
        ),
        iconListCommon = ItemSize(
            size = ZPItemSize(
                ZPSize(ZPSize.ZPItemSizeType.wrapContent),
                ZPSize(ZPSize.ZPItemSizeType.wrapContent)
            ),
            getStateVariable = stateVariableGetter,
            scope = coroutineScope
        ), events = FabGroupBase.createStyleItem(
            style = null,
            getStateVariable = stateVariableGetter,
            scope = coroutineScope,
            isLive = false
        ), viewData = viewData
    )
    /**
     * This matches the collapsed icon in size and events. Only the key, the key twice over (key +
     * key), and the icon content differ.
     */
    private val expandedItem = AppUtils.createIconState(
        key = key + key,
        icon = ZPIconView(
            icon = menu?.openIconContent?.icon,
            property_ = ZPIconProperty(
                tintColor = menu?.openIconContent?.property_?.iconProperty?.tintColor,
                font = menu?.openIconContent?.property_?.iconProperty?.font
            )
        ),
        iconListCommon = ItemSize(
            size = ZPItemSize(
                ZPSize(ZPSize.ZPItemSizeType.wrapContent),
                ZPSize(ZPSize.ZPItemSizeType.wrapContent)
            ),
            getStateVariable = stateVariableGetter,
            scope = coroutineScope
        ), events = FabGroupBase.createStyleItem(
            style = null,
            getStateVariable = stateVariableGetter,
            scope = coroutineScope,
            isLive = false
        ), viewData = viewData
    )

    /**
     * The cast throws ClassCastException if the object returned by createIconState does not
     * implement ItemHolder. The same holds for getExpandedItem.
     */
    fun getCollapsedItem(): ItemHolder = collapsedItem as ItemHolder

    fun getButtonProperty(): MenuFabPropertyState = buttonProperty

    fun getExpandedItem(): ItemHolder = expandedItem as ItemHolder

}
