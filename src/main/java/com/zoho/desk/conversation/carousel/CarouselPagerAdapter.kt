/*
 * Supplies one page fragment per layout from the adapter's mutable message, layouts and
 * chatLayouts fields, which must be set before the pager asks for pages. getCount reads layouts,
 * and getItem pairs layouts and chatLayouts by the same index and packs both into the fragment's
 * arguments.
 */
package com.zoho.desk.conversation.carousel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message

/**
 * The carousel's pages (for ZDCarouselActivity and CarouselMessageLambda, with the arguments the
 * page fragments read): an IMAGE layout is an
 * ImageCarouselFragment, any other (AUDIO, VIDEO) a VideoCarouselFragment.
 */
class CarouselPagerAdapter(fm: FragmentManager, private val isClickable: Boolean) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var message: Message? = null
    var layouts: List<Layout>? = null
    var chatLayouts: List<ChatLayout>? = null

    /**
     * A null layouts list gives zero pages, so the pager stays empty until layouts is assigned.
     */
    override fun getCount(): Int = layouts?.size ?: 0

    override fun getItem(position: Int): Fragment {
        val layout = layouts!![position]
        val fragment = if (layout.type == "IMAGE") ImageCarouselFragment() else VideoCarouselFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("layout", layout)
            // chatLayouts must be non-null and at least as long as layouts, or this lookup throws.
            putParcelable("chatLayout", chatLayouts!![position])
            putParcelable("message", message)
            // "position" is a 1-based label, e.g. index 0 of 3 pages gives "1/3", while "pos"
            // keeps the 0-based index.
            putString("position", "" + (position + 1) + "/" + count)
            putBoolean("isClickable", isClickable)
            putInt("pos", position)
            putString("type", layout.type)
        }
        return fragment
    }
}
