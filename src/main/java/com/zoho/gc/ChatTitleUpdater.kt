/*
 * Updates the chat title once chat info arrives. It hides the loading shimmer, shows a shortened
 * name in the title view and the full name in the action bar, then observes the chat-view-loaded
 * flag with the case-0 end-dialog handler.
 */
package com.zoho.gc

import android.app.ActionBar
import android.app.Activity
import android.view.View
import android.widget.TextView

import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.answerbot.LambdaObserver
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.R
import com.zoho.gc.chat.pojo.ZDGCInfo

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ChatTitleUpdater(
    val fragment: GcChatFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val info = value as ZDGCInfo
        // An empty name leaves the shimmer running and registers no observer.
        if (info.name.length > 0) {
            val activity: Activity? = fragment.activity
            val shimmerLayout = activity?.findViewById<ShimmerFrameLayout>(R.id.helpcenter_title_shimmer)
            shimmerLayout?.stopShimmer()
            // The placeholder takes no space once the title shows.
            shimmerLayout?.setVisibility(View.GONE)
            
            val activity2: Activity? = fragment.activity
            val titleTextView = activity2?.findViewById<TextView>(R.id.helpcenter_title)
            titleTextView?.setVisibility(View.VISIBLE)
            
            val name = info.name
            // Long names are cut to 22 characters in the title view
            val displayName = if (name.length > 22) name.take(22) + "..." else name
            titleTextView?.setText(displayName)
            
            val activity3: Activity? = fragment.activity
            val actionBar: ActionBar? = activity3?.getActionBar()
            actionBar?.setTitle(info.name)
            
            // Each call with a non-empty name adds another observer.
            ZDUtil.isChatViewLoaded.observe(fragment.viewLifecycleOwner, LambdaObserver(5, ChatEndDialogHandler(fragment, 0)))
        }
    }
}
