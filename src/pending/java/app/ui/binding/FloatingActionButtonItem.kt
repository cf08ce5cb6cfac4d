package app.ui.binding

import app.crypto.keys.ArgumentCheckUtil
import app.fab.FabGroupBase
import app.manager.AppUtils
import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.bm.chat.database.SessionDao
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.ZPMenuFloatingActionButton
import com.zoho.desk.platform.proto.ui.item.ZPIconProperty
import com.zoho.desk.platform.proto.ui.item.ZPIconView
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import com.zoho.desk.platform.proto.ui.item.ZPSize

/**
 * Builds the collapsed icon from iconContent and the expanded icon from openIconContent, plus one
 * MenuItemData per menu entry.
 */
internal class FloatingActionButtonItem(
    private val key: String,
    private val menu: ZPMenuFloatingActionButton?,
    private val property: ZPFloatingActionButtonProperty?,
    viewData: ViewStateGenerationData
) : ScrollBounds {

    private val stateVariableGetter = viewData.getStateVariable
    private val coroutineScope = viewData.coroutineScope

    /**
     * Entries are keyed by item key, so a duplicate key replaces the earlier item. A null or empty
     * menu gives an empty map.
     */
    private val menuItems = hashMapOf<String, MenuItemData>().apply {
        menu?.menu?.forEach {
            put(it.key, MenuItemData(it.key, it, viewData))
        }
    }

    private val buttonProperty =
        SessionDao(property, menu?.property_, stateVariableGetter, coroutineScope)

    /**
     * Only tintColor and font are copied from iconProperty. The icon wraps content on both axes
     * and has no click handler.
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
            itemSize = ZPItemSize(
                ZPSize(ZPSize.ZPItemSizeType.wrapContent),
                ZPSize(ZPSize.ZPItemSizeType.wrapContent)
            ),
            getStateVariable = stateVariableGetter,
            coroutineScope = coroutineScope
        ), events = FabGroupBase.createState(
            onClick = null,
            getStateVariable = stateVariableGetter,
            coroutineScope = coroutineScope,
            false
        ), viewData = viewData
    )
    /**
     * This matches the collapsed icon in size and events. Only the key, built by buildKey(key,
     * key), and the icon content differ.
     */
    private val expandedItem = AppUtils.createIconState(
        key = ArgumentCheckUtil.buildKey(key, key),
        icon = ZPIconView(
            icon = menu?.openIconContent?.icon,
            property_ = ZPIconProperty(
                tintColor = menu?.openIconContent?.property_?.iconProperty?.tintColor,
                font = menu?.openIconContent?.property_?.iconProperty?.font
            )
        ),
        iconListCommon = ItemSize(
            itemSize = ZPItemSize(
                ZPSize(ZPSize.ZPItemSizeType.wrapContent),
                ZPSize(ZPSize.ZPItemSizeType.wrapContent)
            ),
            getStateVariable = stateVariableGetter,
            coroutineScope = coroutineScope
        ), events = FabGroupBase.createState(
            onClick = null,
            getStateVariable = stateVariableGetter,
            coroutineScope = coroutineScope,
            false
        ), viewData = viewData
    )

    /**
     * The cast throws ClassCastException if createIconState returns something other than an
     * ItemHolder.
     */
    fun getCollapsedItem(): ItemHolder = collapsedItem as ItemHolder

    fun getButtonProperty(): SessionDao = buttonProperty

    fun getExpandedItem(): ItemHolder = expandedItem as ItemHolder

}
