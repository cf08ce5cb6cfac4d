package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.ui.classic.applyListInset
import com.zoho.desk.platform.sdk.ui.classic.applyMargins
import com.zoho.desk.platform.sdk.ui.classic.createLinearLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.PatternAdapter
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard

/**
 * Builds the RecyclerView of a list segment inside its container.
 */
internal object RecyclerSegmentRenderer {

    /**
     * Replaces the content of `containerLayout` with a RecyclerView bound to
     * `dataAdapter` and `layoutManager`, sized from `segment`, with the list
     * inset and margins of `margin` applied (`setClipToPadding(false)` when the
     * inset is present), and passes it to `onLayoutRendered`.
     *
     * The RecyclerView's id is derived from `zpScreen.rUid`.
     */
    @JvmStatic
    fun renderSegment(
        containerLayout: FrameLayout,
        segment: ZPSegment?,
        margin: ZPSegment?,
        dataAdapter: PatternAdapter,
        layoutManager: RecyclerView.LayoutManager,
        onLayoutRendered: (RecyclerView) -> Unit,
        zpScreen: ZPScreen
    ) {
        // Clears earlier content so that repeated renders do not stack RecyclerViews.
        containerLayout.removeAllViews()
        val containerContext= containerLayout.context
        val rView= RecyclerView(containerContext,null).apply {
            // The same rUid always gives the same id, so the list keeps one id across re-renders
            // of its screen.
            id = ("${zpScreen.rUid}Z_PLATFORM_RECYCLER_VIEW").hashCode()
            val sizeAttribute=segment?.segmentSizeAttribute
            // Without a size attribute, the list fills its parent.
            val layoutParams= if (sizeAttribute!=null){
                createLinearLayoutParams(sizeAttribute)
            }else{
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            this.layoutParams=layoutParams
            this.layoutManager=layoutManager
            this.adapter=dataAdapter
            setOnTouchListener(ConsumeTouchListener())
            margin?.style?.listStyle?.listInset?.let {
                // Lets rows draw into the inset padding while scrolling instead of being clipped
                // at it.
                if (margin.style.listStyle.hasListInset()){
                    clipToPadding=false
                }
                applyListInset(it)
            }
        }

        // Margins come from the margin segment, not from segment.
        margin?.segmentSizeAttribute?.let {
            rView.applyMargins(it)
        }
        containerLayout.addView(rView)
        // Called only after the view is attached to the container.
        onLayoutRendered.invoke(rView)
    }

    /**
     * Hides the keyboard when the list is touched; the touch itself is not
     * consumed.
     */
    private class ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            v.hideKeyboard(true)
            return false
        }
    }
}
