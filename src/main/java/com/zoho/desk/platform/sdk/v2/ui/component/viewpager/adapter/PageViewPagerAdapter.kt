/*
 * Feeds a ViewPager2 one screen fragment per page: pageView gives the page count and page data,
 * the data's key picks an entry of navigationList, and the navigation manager turns that entry's
 * destination id into a DrawerFragment. Each position gets a random item id that stays the same
 * across rebinds, and pageView decides whether bound holders may be recycled.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.viewpager.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

import com.zoho.desk.platform.binder.core.ZPPageView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.fragments.DrawerFragment
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData

import java.util.UUID

internal class PageViewPagerAdapter(identifier: String, private val viewGenerationData: ZPViewGenerationData, fragmentManager: FragmentManager, lifecycle: Lifecycle, private val pageView: ZPPageView, private val navigationList: ArrayList<ZPlatformUIProto.ZPNavigation>) : FragmentStateAdapter(fragmentManager,lifecycle){
    /**
     * One random id per page, built on first use and extended when more pages appear, so a position
     * keeps the same id across rebinds.
     */
    val itemIds by lazy {
        ArrayList<Long>().apply {
            for (position in 0 until pageView.numberOfPages()) {
                val uuid = UUID.randomUUID().toString()
                add(uuid.hashCode().toLong())
            }
        }
    }
    override fun getItemCount():Int {
        return pageView.numberOfPages()
    }
    /**
     * A page with a pageKey must match an entry in navigationList, or this throws. A page with no
     * data or no key falls back to the first entry, and an empty list throws.
     */
    override fun createFragment(position: Int): Fragment {
        val data = pageView.providePageData(position)
        data?.pageKey?.let { key ->
            val navigation = navigationList.find { it.navigationKey == key }
            navigation?.destinationId?.let { destinationId ->
                return createScreenFragment(position, key, destinationId, data.arguments)
            } ?: throw Exception("Oops! Looks like $key this navigation key does not exist in json.")
        }
        val defaultNav = navigationList.firstOrNull() ?: throw Exception("Navigation should not be empty")
        return createScreenFragment(position, defaultNav.navigationKey, defaultNav.destinationId, data?.arguments)
    }

    override fun getItemId(position: Int): Long {
        // Pads the list with fresh ids up to the given position: with 3 ids and position 5, ids
        // for 3, 4 and 5 are added.
        while (itemIds.size <= position) {
            itemIds.add(UUID.randomUUID().toString().hashCode().toLong())
        }
        return itemIds!![position]
    }


    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // When pageView asks for caching, the holder is marked not recyclable, so RecyclerView
        // keeps it out of its pool.
        holder.setIsRecyclable(!pageView.isItemCacheNeeded())
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * The default check only accepts ids in 0 until itemCount, which the random ids above would
     * fail, so every id is reported as present.
     */
    override fun containsItem(itemId: Long): Boolean {
        return true
    }

    private fun createScreenFragment(position: Int,pageKey: String,destinationId: String,bundle: Bundle?): DrawerFragment {
        // This fires before the lookup, so it runs even when the lookup throws; key "tab" at
        // position 2 sends "tab2".
        viewGenerationData.componentListener.onPageChanged?.invoke(pageKey + position)
        return viewGenerationData.componentListener.appDataProvider.navigationManager.value.findScreenFragment(
            destinationId,
            bundle
        ) ?: throw Exception("Oops! Looks like $destinationId this screen id does not exist in json.")
    }


}
