package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.component.util.findItemByKey
import com.zoho.desk.platform.sdk.v2.ui.component.util.generateItemView
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.data.ZPListItemDataSource
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.data.sendComponent
import com.zoho.desk.platform.sdk.ui.classic.applyWidth
import com.zoho.desk.platform.sdk.ui.classic.customviews.MinHeightLinearLayout
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import kotlinx.coroutines.launch

/**
 * A specific implementation of ListItemViewHolder for displaying a list of pattern data.
 *
 * This ViewHolder dynamically generates the view for each item based on a pattern key
 * and binds the corresponding data to it.
 *
 * @param identifier The identifier of the item; it is required but not otherwise used.
 * @param parent The root container view for the item's layout.
 * @param listView The parent ZPListView instance.
 * @param patternList The list of data used to build the patterns.
 * @param componentListener The interface for handling component actions and callbacks.
 * @param patternKey The key used to find the specific pattern to render.
 */
internal class PatternListViewHolder(
    identifier: String,
    parent: MinHeightLinearLayout,
    private val listView: ZPListView,
    private val patternList: List<ZPlatformUIProto.ZPItem>,
    private val componentListener: ScreenComponent,
    internal val patternKey: String?
) : ListItemViewHolder(parent) {
    /**
     * Same view as itemView; the pattern's children are inflated into it, and its tag records
     * which pattern key they belong to.
     */
    private val container = parent

    /**
     * A cache of the view data items created for this pattern.
     * This is cleared and repopulated when the pattern is first generated.
     */
    private val viewDataList = mutableListOf<ComponentDataItem>()

    /**
     * Binds the data model to the ViewHolder's view. This method is called by the RecyclerView.Adapter
     * to display the data at the specified position.
     *
     * @param position The position of the item within the adapter's data set.
     * @param list The component data handed to the list view's data source.
     */
    override fun bind(position: Int, list: List<Any>?) {
        // The data source hands back prepareData, which pushes this position's data into one
        // component; every path below must call it for each cached item.
        listView.prepareListViewData(ZPListItemDataSource(position = position, patternKey = patternKey, payloads = list) { prepareData ->
            // Check if the view has already been inflated for this pattern key.
            if (container.childCount > 0 && container.tag == "${patternKey}_Z_PLATFORM_PATTERN_KEY_SUFFIX") {
                // If yes, just update the existing child view components with new data.
                viewDataList.forEach {
                    // A holder is reused at other positions, so each bind builds a fresh listener
                    // capturing the current position. Only Default notifiers are forwarded,
                    // rewritten as List notifiers carrying that position.
                    val actionListener = componentListener.copy(proceedDoPerform = { actionData ->
                        val actionNotifier = actionData.notifierType
                        if (actionNotifier is ZPActionNotifierType.Default) {
                            componentListener.proceedDoPerform(
                                ActionBinding(
                                    ZPActionNotifierType.List(
                                        actionNotifier.key,
                                        position,
                                        actionNotifier.type
                                    ), actionData.action
                                )
                            )
                        }
                    })
                    // Launches a new coroutine on the item's own scope for every bind, wired to
                    // this position's listener.
                    it.viewModelScope.launch { it.sendComponent(actionListener) }
                    prepareData(it)
                }
            } else {
                // If no, inflate the view for the first time.
                viewDataList.clear() // Clear any cached views.
                // Records each component created during generation, so a later bind with the same
                // key can refresh them without inflating again.
                val prepareDataHolder: (ComponentDataItem) -> Unit = { viewDataModel ->
                    viewDataList.add(viewDataModel)
                    prepareData(viewDataModel)
                }
                // The key goes into the tag before generation; a null key still yields a tag, so
                // items without a key share one inflated layout.
                container.tag = "${patternKey}_Z_PLATFORM_PATTERN_KEY_SUFFIX"
                // Drops children of a previous pattern so two layouts never stack in one
                // container.
                container.removeAllViews() // Clear any previous views.

                // May return null, leaving the container empty; width and children are then
                // skipped.
                val pattern = patternList.findItemByKey(componentListener.appDataProvider.appId, patternKey)
                pattern?.let {
                    val width = it.itemSizeAttribute
                    // Width is applied to the container before children are generated inside it.
                    container.applyWidth(width)

                    // The listener here captures position the same way as on the reuse path, so
                    // both paths report the same notifier.
                    generateItemView(
                        ZPViewGenerationData(
                            parent = container,
                            item = pattern,
                            prepareData = prepareDataHolder, // Use the caching wrapper.
                            componentListener = componentListener.copy(
                                    proceedDoPerform = { actionData ->
                                        val actionNotifier = actionData.notifierType
                                        if (actionNotifier is ZPActionNotifierType.Default) {
                                            componentListener.proceedDoPerform(
                                                ActionBinding(
                                                    ZPActionNotifierType.List(
                                                        actionNotifier.key,
                                                        position,
                                                        actionNotifier.type
                                                    ), actionData.action
                                                )
                                            )
                                        }
                                    })
                        )
                    )
                }

            }
        })
    }
}
