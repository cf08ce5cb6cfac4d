/*
 * A FragmentStateAdapter that creates every page fragment up front, in its constructor, and then
 * hands back the stored instance for each position. Each page's arguments are copied, given a
 * request key and passed to onTabChange along with the matching navigation's destination. Pages
 * with no matching navigation, no destination or a null fragment are logged and skipped, so the
 * item count can be smaller than the page count.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.ui.fragments.DrawerFragment
import com.zoho.desk.platform.sdk.util.PlatformUtils

class ViewPagerStateAdapter(val fragmentManager: FragmentManager, lifecycle: Lifecycle,
                            private val navigationList: Collection<ZPlatformUIProto.ZPNavigation>,
                            pages:ArrayList<ZPlatformPageContentPatternData>, private val uiData: (String)-> Any?,
                            val itemCacheNeeded: Boolean, private val pageCreatedListener:((name:String)-> Unit)?,
                            private val componentListener:ScreenViewModel):FragmentStateAdapter(fragmentManager, lifecycle) {


    /**
     * Fragments are kept in page order, without the skipped pages. The item count, createFragment
     * and the binder's index check all read this list.
     */
    internal val fragments = arrayListOf<Fragment>()

    init {
        pages.forEachIndexed { index, viewPagerPageUIData ->

            // Page arguments are copied so the request key can be added to them
            val options = (((uiData(viewPagerPageUIData.uniqueId) as ZPlatformViewData?)?.dataValue?.rawData as? Bundle)
                ?:viewPagerPageUIData.data)
                ?.run {
                    Bundle().apply { putAll(this@run) }
                }

            var newFragment : DrawerFragment? = null
            val navList = navigationList.find { it.navigationKey == viewPagerPageUIData.pageKey }
            if(navList!=null) {
                val destination = navList.destinationId
                if(destination!=null) {
                    // The request key is pageKey plus index, so "details" at index 1 gives
                    // "details1". The same string goes to the page-created listener.
                    pageCreatedListener?.invoke(viewPagerPageUIData.pageKey +index)

                    options?.putString(
                            "Z_PLATFORM_CHILD_FRAGMENT_REQUEST_KEY",
                            viewPagerPageUIData.pageKey +index
                    )

                    newFragment = componentListener.onTabChange?.invoke(destination, options) as DrawerFragment?
                }
            }

            if(newFragment != null) {
                fragments.add(newFragment)
            } else {
                PlatformUtils.logDebug(
                    componentListener.appDataHolder.appId,
                    "Oops! Looks like ${viewPagerPageUIData.pageKey} does not exist in json."
                )
            }
        }

    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {

        // The same instance built in init is returned each time for a position, rather than a new
        // fragment.
        val fragment = fragments[position]

        (fragment as? BaseScreenFragment)?.let {
            // The arguments are copied into a new Bundle with the restore flag set to false, and
            // that Bundle replaces the fragment's arguments.
            val options = Bundle().apply { putAll((fragment as? BaseScreenFragment)?.arguments) }
            options.putBoolean("Z_PLATFORM_RESTORE_STATE", false)

            it.arguments = options
        }

        return fragment
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        // When caching is needed, the holder is marked not recyclable, so it is not reused for
        // another position.
        holder.setIsRecyclable(!itemCacheNeeded)
        super.onBindViewHolder(holder, position, payloads)
    }
}
