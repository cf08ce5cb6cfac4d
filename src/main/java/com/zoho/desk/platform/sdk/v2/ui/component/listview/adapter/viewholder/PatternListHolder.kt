package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.component.util.findItemByKey
import com.zoho.desk.platform.sdk.v2.ui.component.util.generateItemView
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.data.ZPListItemDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.data.sendComponent
import com.zoho.desk.platform.sdk.ui.classic.applyWidth
import com.zoho.desk.platform.sdk.ui.classic.customviews.MinHeightLinearLayout
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import kotlinx.coroutines.launch

/**
 * Binds pattern data of a list item into a given container.
 *
 * It dynamically generates the view for each item based on the pattern key
 * rendered by the list view and binds the corresponding data to it.
 *
 * @param parent The root container view for the item's layout.
 * @property listView The parent ListView instance.
 * @property patternList The list of data used to build the patterns.
 * @property componentListener Callback interface for component events.
 */
internal class PatternListHolder(
    parent: MinHeightLinearLayout,
    private val listView: ZPListView,
    private val patternList: List<ZPlatformUIProto.ZPItem>,
    private val componentListener: ScreenComponent
) {
    private val container = parent

    /**
     * A cache of the view data items created for this pattern.
     * This is cleared and repopulated when the pattern is first generated.
     */
    private val viewDataList = mutableListOf<ComponentDataItem>()

    /**
     * Binds data from the listView to the container for the given position.
     * The pattern key is taken from the list view's render result for that position.
     *
     * @param position The position of the item within the list.
     */
    fun bindItem(position: Int) {
        // The pattern key comes from the list view's render result, not from the caller.
        val renderType = listView.render(ZPRenderUIType.List(position))
        // Any result other than Render gives a null key, which still forms a tag and is matched
        // like any other key.
        val patternKey = if (renderType is ZPRender.Render) renderType.patternKey else null

        // No component data is passed here, unlike the ViewHolder bind.
        listView.prepareListViewData(ZPListItemDataSource(position, patternKey) { prepareData ->
            // Check if the view has already been inflated for this pattern key.
            if (container.tag == "${patternKey}_Z_PLATFORM_PATTERN_KEY_SUFFIX") {
                // If yes, just update the existing child view components with new data.
                viewDataList.forEach {
                    // The position is captured per bind so actions report the item currently
                    // shown. Only Default notifiers are forwarded, as List notifiers.
                    val actionListener = componentListener.copy(proceedDoPerform = { actionData ->
                        val actionNotifier = actionData.notifierType
                        if (actionNotifier is ZPActionNotifierType.Default) {
                            componentListener.proceedDoPerform(ActionBinding(
                                ZPActionNotifierType.List(
                                    actionNotifier.key,
                                    position,
                                    actionNotifier.type),
                                actionData.action))
                        }
                    })

                    // A new coroutine is started on each cached item's scope on every bind.
                    it.viewModelScope.launch { it.sendComponent(actionListener) }
                    prepareData(it)
                }
            } else {
                // If no, inflate the view for the first time.
                viewDataList.clear() // Clear any cached views.
                // Caches every component created, so later binds with this key update them in
                // place.
                val prepareDataHolder: (ComponentDataItem) -> Unit = { viewDataModel ->
                    viewDataList.add(viewDataModel)
                    prepareData(viewDataModel)
                }
                // Tagging happens before the lookup, so a key with no pattern is still marked as
                // inflated.
                container.tag = "${patternKey}_Z_PLATFORM_PATTERN_KEY_SUFFIX"
                container.removeAllViews() // Clear any previous views.

                // A null result leaves the container empty, with nothing cached.
                val pattern = patternList.findItemByKey(componentListener.appDataProvider.appId, patternKey)
                pattern?.let {
                    val width = it.itemSizeAttribute
                    container.applyWidth(width)

                    // Children are built with the width already applied and with the caching
                    // prepareData.
                    generateItemView(ZPViewGenerationData(
                        parent = container,
                        item = pattern,
                        prepareData = prepareDataHolder, // Use the caching wrapper.
                        componentListener = componentListener.copy(proceedDoPerform = { actionData ->
                            val actionNotifier = actionData.notifierType
                            if (actionNotifier is ZPActionNotifierType.Default) {
                                componentListener.proceedDoPerform(ActionBinding(
                                    ZPActionNotifierType.List(
                                        actionNotifier.key,
                                        position,
                                        actionNotifier.type),
                                    actionData.action))
                            }
                        })))
                }

            }
        })
    }
}
