/*
 * Shows a list component's content pattern items as children of one ChipGroup rather than a
 * scrolling list. bindData hands listDataBridge a refresher, a UI state handler, the item listener
 * and the navigation handler. renderChips later replaces this view's children with a fresh
 * ChipGroup and fills it, either from a supplied list or by requesting data from the bridge.
 * chipGroup always points at the ChipGroup from the latest render.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.ui.classic.screens.findEditText
import android.content.Context
import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyViewStyleDefault
import com.zoho.desk.platform.sdk.ui.classic.bindActionListeners
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.listview.adapter.ListItemsRenderer
import com.zoho.desk.platform.sdk.ui.classic.tagZPlatformView
import com.zoho.desk.platform.sdk.ui.viewmodel.NavigationHandlerImpl
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.google.android.material.chip.ChipGroup

/**
 * List component that shows its child patterns inside a single ChipGroup view; bindData initializes the
 * data bridge, renderChips fills that view.
 */
class ListItemView(
    context: Context,
    navigationHandler: NavigationHandlerImpl,
    item: ZPlatformUIProto.ZPItem,
    componentListener: ScreenViewModel,
) : ListComponentView(context, item, componentListener) {

    private val navigationHandler: ZPlatformOnNavigationHandler = navigationHandler
    /**
     * Set to the ChipGroup built by the latest renderChips call, and null before the first call.
     */
    var chipGroup: ChipGroup? = null
    /**
     * Created inside renderChips only when listDataBridge is non-null; without a bridge it keeps
     * any earlier value.
     */
    var chipAdapter: ListItemsRenderer? = null
    /**
     * Handed to listDataBridge.initialize in bindData as the item listener, with this view as its
     * owner.
     */
    private val itemListener = ListUIHandler(this)

    fun renderChips(
        dataList: ArrayList<ZPlatformContentPatternData>?,
        childPatternKey: String?
    ) {
        // Earlier children are discarded, so after this call the view holds just the new
        // ChipGroup.
        removeAllViews()
        ChipGroup(context).apply {
            // The id comes from the hash of the item key; for editable styles it is overwritten
            // below by a hash that also includes the child pattern key.
            id = "${item.key}Z_PLATFORM_CHIP_GROUP".hashCode()
            setChipSpacing(0)
            // For editable text styles, a click on the group hides the keyboard of an EditText
            // found inside it.
            if (item.style.textStyle.isEditable) {
                setOnClickListener { hideKeyboardOnClick(this, it) }
                id = "${item.key} - $childPatternKey".hashCode()
            }

            layoutParams =
                this.createLayoutParamsForView(item.itemSizeAttribute, this)
            applyViewStyleDefault(componentListener, item.style)
            // A null bridge creates no renderer, and chipAdapter keeps whatever it held before.
            listDataBridge?.let { bridge ->
                chipAdapter = ListItemsRenderer(
                    this,
                    item,
                    zPlatformListDataBridge = bridge,
                    componentListener = createComponentListener()
                )
            }
            bindActionListeners(item.actionsList,
                ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility.enableVibration
            )
            tagZPlatformView(item.key, createComponentListener(), childPatternKey
            )
            chipGroup = this
            this@ListItemView.addView(this)
            // A supplied list is copied into childHolders and rendered directly with index -1; the
            // bridge is asked for data only when no such rendering happened.
            if (dataList != null) {
                val rendered = chipAdapter?.let { listItemsAdapter ->
                    listItemsAdapter.childHolders.clear()
                    listItemsAdapter.childHolders.addAll(dataList)
                    listItemsAdapter.addChildViews(listItemsAdapter.childHolders, -1)
                }
                // A non-null result from the renderer means the chips were drawn, so the bridge
                // request below is skipped.
                if (rendered != null) return
            }
            // Fallback path: the bridge sends data to ListDataUpdater and UI states to
            // UiStateRenderHandler, with null and false as its last arguments.
            listDataBridge?.getZPlatformListData(
                ListDataUpdater(this@ListItemView),
                UiStateRenderHandler(this@ListItemView),
                null,
                false
            )
        }
    }

    /**
     * Runs the base binding first. When data is null it stops there and leaves the bridge
     * uninitialized; otherwise it initializes the bridge with a ListDataRefresher bound to this
     * data and record id.
     */
    override fun bindData(
        recordId: String,
        data: ZPlatformViewData?
    ) {
        super.bindData(recordId, data)
        data ?: return
        listDataBridge?.initialize(
            null,
            ListDataRefresher(this, data, recordId),
            UiStateRenderHandler(this),
            itemListener,
            navigationHandler
        )
    }

    companion object {
        /**
         * Hides the keyboard of the first EditText that findEditText locates in the chip group;
         * the clicked view itself is not consulted.
         */
        private fun hideKeyboardOnClick(it: ChipGroup, view: View) {
            findEditText(it)?.let { editText ->
                editText.hideKeyboard(true)
            }
        }
    }
}
