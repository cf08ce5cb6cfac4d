/*
 * Autocomplete text view whose suggestions come from a platform list view. The call order is:
 * attachListView initializes the list view with ViewInitializerCallback, and only a SUCCESS
 * progress calls bindAdapter. bindAdapter builds the AutocompleteAdapter and wires a flow
 * collector so that list events reach it. The component data and list data are read once from the
 * screen component at construction.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.autocomplete

import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.data.ListViewData
import com.zoho.desk.platform.sdk.v2.ui.component.autocomplete.adapter.AutocompleteAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveItemChildren
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class AutoCompleteView(viewGenerationData: ZPViewGenerationData) : AppCompatAutoCompleteTextView(viewGenerationData.parent.context, null) {

    private val item: ZPlatformUIProto.ZPItem = viewGenerationData.item
    internal val config: ScreenComponent = viewGenerationData.componentListener
    /**
     * The cast throws if getViewData returns anything other than a ComponentDataItem.
     */
    private val componentData: ComponentDataItem = config.getViewData(item) as ComponentDataItem
    /**
     * Null when resetCallback is absent. Then no handler is passed to the list view and no event
     * collection starts.
     */
    private val viewData: ListViewData? = config.resetCallback?.invoke() as ListViewData?
    private var listView: ZPListView? = componentData.datasource as? ZPListView
    internal var adapter: AutocompleteAdapter? = null
    private var attachListener: AttachStateListener? = null

    fun getZpViewData(): ComponentDataItem = componentData

    fun attachListView(listView: ZPListView?) {
        this.listView = listView
        // Suggestions are requested after a single typed character.
        setThreshold(1)
        // If viewData or its handler is null, the list view is stored but never initialized, so
        // bindAdapter is not reached from here.
        viewData?.handler?.let { handler ->
            listView?.apply {
                onListViewHandler(handler)
                initialize(getViewInitializer())
            }
        }
    }

    private fun getViewInitializer(): (ZPInitializeProgress) -> Unit {
        return ViewInitializerCallback(this)
    }

    internal fun bindAdapter() {
        listView?.let { listView ->
            val kId = item.key
            val actionDispatcher = ActionPerformer(this, listView)
            // The adapter gets a copy of the config whose actions go through ActionPerformer. Each
            // action therefore reaches both the original callback and the list view.
            val componentListener = config.copy(
                setOnPerformAction = (actionDispatcher)
            )
            val actionList = item.resolveItemChildren(config.appDataProvider)
            setAdapter(
                AutocompleteAdapter(
                    identifier = kId,
                    listView = listView,
                    componentListener = componentListener,
                    patternList = actionList
                ).also { adapter = it }
            )
            viewData?.let { viewData ->
                // Replace any listener left from an earlier binding.
                attachListener?.run {
                    onViewDetachedFromWindow(this@AutoCompleteView)
                    removeOnAttachStateChangeListener(this)
                }
                val lifecycle = config.lifecycleScope
                val collector = AdapterUpdateListener(this@AutoCompleteView)
                // A new Ref for each binding, so the old listener's job, cancelled above, is never
                // shared with the new one.
                val jobRef = Ref.ObjectRef<Job?>()
                AttachStateListener(jobRef, viewData, lifecycle, collector).let { listener ->
                    listener.onViewAttachedToWindow(this@AutoCompleteView)
                    addOnAttachStateChangeListener(listener)
                    attachListener = listener
                }
            }
        }
    }
}
