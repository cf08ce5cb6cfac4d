/*
 * Builds a ViewPager2 page component from an item. Child views are generated first, and then the
 * item's onCreate action supplies navigation ids that are resolved into pages for a
 * fragment-backed adapter. The component's bundle keeps the adapter's item ids and the selected
 * page under keys that include the item key. updateView restores them, the page listener records
 * the page, and onDetachedFromWindow saves the ids. When a ListViewData comes from the reset
 * callback, an attach-state listener turns its data events into edits of the adapter's id list
 * plus matching notifications, and bindData hands that data's handler to the page-view binder.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.viewpager

import com.zoho.desk.platform.sdk.v2.ui.component.util.generateChildViews
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.isScrollEnabled
import androidx.viewpager2.widget.ViewPager2
import com.zoho.desk.platform.binder.core.ZPPageView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.data.ListViewData
import com.zoho.desk.platform.sdk.ui.classic.createLinearLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.setEdgeEffectColor
import com.zoho.desk.platform.sdk.util.DeleteEvent
import com.zoho.desk.platform.sdk.util.InsertEvent
import com.zoho.desk.platform.sdk.util.MoveEvent
import com.zoho.desk.platform.sdk.util.RefreshEvent
import com.zoho.desk.platform.sdk.util.SelectEvent
import com.zoho.desk.platform.sdk.util.UpdateEvent
import com.zoho.desk.platform.sdk.v2.ui.component.listview.BaseItemView
import com.zoho.desk.platform.sdk.v2.ui.component.util.AttachStateListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.adapter.PageViewPagerAdapter
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.action.ZPActionType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import java.util.UUID
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle

class ViewPagerComponent(viewGenerationData: ZPViewGenerationData) :
    BaseItemView(viewGenerationData) {

    /**
     * This stays null until updateView finds onCreate navigations. Children receive a provider
     * that reads this field when called, so they can reach a pager created after them.
     */
    internal var pager: ViewPager2? = null
    internal var adapter: PageViewPagerAdapter? = null
        private set
    /**
     * This is read once, at construction, from the reset callback. When it is null, updateView
     * adds no event listener and bindData does nothing.
     */
    private val pageState: ListViewData? =
        componentListener.resetCallback?.invoke() as ListViewData?

    override fun updateView() {
        // Each updateView call starts from an empty group, so the children and the pager are never
        // added twice.
        removeAllViews()

        /**
         * Generate the nested views
         */
        this.generateChildViews(
            viewGenerationData.copy(
                componentListener = viewGenerationData.componentListener.copy(
                    viewPagerProvider = { pager },
                ),
            ),
            null,
        )

        // Only the first onCreate action counts. Its navigation ids are looked up in the app's
        // navigations, and ids with no entry are dropped. With no onCreate action, itemsList is
        // null and no pager is built.
        val itemsList: List<ZPlatformUIProto.ZPNavigation>? = item.actionsList.find { action ->
            action.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.onCreate
        }?.navigationIDsList?.mapNotNull { navigationID ->
            componentListener.appDataProvider.appData.navigations?.get(navigationID)
        }

        if (itemsList != null) {
            // Nested scrolling on the pager is turned on only for image-preview screens.
            val masterModeEnabled = componentListener.screen?.screenType == ZPlatformUIProtoConstants.ZPScreenType.imagePreview
            /**
             * View Pager View Initialization
             *
             * View Identifier is created based on item key
             */
            pager = ViewPager2(context).also { it ->
                it.id = "${item.key}_Z_PLATFORM_VIEW_PAGER".hashCode()
                it.layoutParams = it.createLinearLayoutParams(
                    itemSizeAttribute = item.itemSizeAttribute,
                )
                it.isNestedScrollingEnabled = masterModeEnabled
            }

            (binder as ZPPageView?)?.let {
                // The cast expects the binder to be a ZPPageView or null. A null binder keeps the
                // pager's default offscreen limit.
                pager?.offscreenPageLimit = it.getOffscreenPageLimit()
            }

            /**
             * Pager Adapter initialization
             */
            adapter = if (componentListener.fragmentManager != null && componentListener.lifecycle != null && binder != null) {
                // The adapter is built only when the fragment manager, the lifecycle and the
                // binder are all present. Otherwise the pager gets a null adapter and shows no
                // pages.
                PageViewPagerAdapter(
                    identifier = item.key,
                    viewGenerationData = viewGenerationData,
                    fragmentManager = componentListener.fragmentManager!!,
                    lifecycle = componentListener.lifecycle!!,
                    pageView = (binder!! as ZPPageView),
                    navigationList = ArrayList(itemsList),
                )
            } else null

            // This restores the ids saved by onDetachedFromWindow under the same key, replacing
            // the adapter's initial ids. It does nothing when there is no adapter or no saved
            // array.
            componentListener.bundle?.getLongArray("VIEW_PAGER_ITEM_IDS${item.key}")?.let {
                adapter?.itemIds?.clear()
                it.forEach { itemId ->
                    adapter?.itemIds?.add(itemId)
                }
            }

            // Each selection sends the binder a Selected list action for that position and stores
            // the position in the bundle for later restoring.
            pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    (binder as ZPPageView?)?.doPerform(
                        ZPActionHandler(
                            type = ZPActionNotifierType.List(
                                key = item.key,
                                position = position,
                                type = ZPActionType.Selected,
                            ),
                            perform = NoOpNavigationListener,
                        )
                    )

                    componentListener.bundle?.putInt("VIEW_PAGER_PAGE${item.key}", position)
                }
            })

            // The adapter is set before the saved page is restored below, so the pager has items
            // to move to.
            pager?.adapter = adapter

            /**
             * Applying style for the view pager view
             */
            bindGroupStyle(
                item,
                zpViewData,
                componentListener,
                ViewPagerStyleApplier(this)
            )

            // A value of -1 means no page was saved. A stored 2, for example, jumps straight to
            // the third page without animation.
            componentListener.bundle?.getInt("VIEW_PAGER_PAGE${item.key}", -1)?.takeIf { it >= 0 }?.let {
                pager?.setCurrentItem(it, false)
            }

            addView(pager)
            
            // Any earlier listener is detached and removed first, so only one listener feeds this
            // adapter after repeated updateView calls.
            pageState?.let { listViewData ->
                onAttachStateChangeListener?.let { listener ->
                    listener.onViewDetachedFromWindow(this)
                    removeOnAttachStateChangeListener(listener)
                }
                val attachStateListener = AttachStateListener(
                    Ref.ObjectRef<Job?>(),
                    viewData = listViewData,
                    lifecycleOwner = componentListener.lifecycleScope,
                    callback = { event ->
                        adapter?.let { pageViewPagerAdapter ->
                            when (event) {
                                is RefreshEvent -> {
                                    // A refresh drops every id before notifying a full data
                                    // change.
                                    pageViewPagerAdapter.itemIds.clear()
                                    pageViewPagerAdapter.notifyDataSetChanged()
                                }

                                is InsertEvent -> {
                                    // New ids are inserted at positionStart through stop minus
                                    // one. For example, start 2 and count 3 add ids at 2, 3 and 4,
                                    // pushing the old entries right.
                                    val stop = event.positionStart + event.itemCount
                                    for (i in event.positionStart until stop) {
                                        // Each id is a random UUID string's 32-bit hash widened to
                                        // Long, so two ids can still collide.
                                        pageViewPagerAdapter.itemIds.add(
                                            i,
                                            UUID.randomUUID().toString().hashCode()
                                                .toLong(),
                                        )
                                    }
                                    pageViewPagerAdapter.notifyItemRangeInserted(
                                        event.positionStart,
                                        event.itemCount,
                                    )
                                }

                                is UpdateEvent -> {
                                    // Updated positions get fresh ids in place, so the list size
                                    // stays the same.
                                    val stop = event.positionStart + event.itemCount
                                    for (i in event.positionStart until stop) {
                                        pageViewPagerAdapter.itemIds[i] =
                                            UUID.randomUUID().toString().hashCode().toLong()
                                    }
                                    pageViewPagerAdapter.notifyItemRangeChanged(
                                        event.positionStart,
                                        event.itemCount,
                                    )
                                }

                                is DeleteEvent -> {
                                    // Removing at positionStart itemCount times deletes the whole
                                    // range. For example, start 1 and count 2 remove the id at 1
                                    // twice.
                                    val stop = event.positionStart + event.itemCount
                                    for (i in event.positionStart until stop) {
                                        // Later ids shift down after each removal
                                        pageViewPagerAdapter.itemIds.removeAt(event.positionStart)
                                    }
                                    pageViewPagerAdapter.notifyItemRangeRemoved(
                                        event.positionStart,
                                        event.itemCount,
                                    )
                                }

                                is MoveEvent -> {
                                    // A move removes the id and reinserts it, so ids between the
                                    // two positions shift by one. For example, moving 0 to 2 turns
                                    // [a, b, c] into [b, c, a].
                                    val fromElement =
                                        pageViewPagerAdapter.itemIds.removeAt(event.fromPosition)
                                    pageViewPagerAdapter.itemIds.add(
                                        event.toPosition,
                                        fromElement,
                                    )
                                    pageViewPagerAdapter.notifyItemMoved(
                                        event.fromPosition,
                                        event.toPosition,
                                    )
                                }

                                is SelectEvent -> {
                                    // A select event only changes the current page and leaves the
                                    // id list untouched.
                                    pager?.setCurrentItem(event.position, event.smoothScroll)
                                }

                                else -> Unit
                            }
                        }
                    },
                )
                // The listener is called directly and also registered, so it gets its attach call
                // now rather than only on a later attach.
                attachStateListener.onViewAttachedToWindow(this)
                addOnAttachStateChangeListener(attachStateListener)
                onAttachStateChangeListener = attachStateListener
            }
        }
    }

    /**
     * The handler goes to the binder only when pageState and its handler exist. The cast expects a
     * ZPPageView or null binder.
     */
    override fun bindData() {
        pageState?.handler?.let { listViewHandler ->
            (binder as ZPPageView?)?.onPageViewHandler(listViewHandler)
        }
    }

    override fun onDetachedFromWindow() {
        // The ids are saved under the same key that updateView reads. A null adapter stores null,
        // so no ids are restored next time.
        componentListener.bundle?.putLongArray(
            "VIEW_PAGER_ITEM_IDS${item.key}",
            adapter?.itemIds?.toLongArray(),
        )
        super.onDetachedFromWindow()
    }
}
