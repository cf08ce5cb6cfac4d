/*
 * Makes an image view show its placeholder text as a toast when tapped. On a click,
 * showPlaceholderToast measures the tapped view's centre against the root view's centre. It then
 * generates child views into a vertical LinearLayout, using the shared generation data with the
 * layout as parent and a DataValueSetter over the text. Finally it shows that layout as a short
 * toast, shifted by the measured offset.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.generateChildViews
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.resolveWidth
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData

class ToastPlaceholderPresenter(
    private val imageView: ImageView,
    private val item: ZPlatformUIProto.ZPItem,
    private val viewGenerationData: ZPViewGenerationData
) : (String?) -> Unit {
    override fun invoke(placeholder: String?) {
        // A null placeholder installs nothing, leaving any earlier click listener on the view in
        // place.
        if (placeholder != null) {
            imageView.setOnClickListener {
                showPlaceholderToast(
                    item,
                    placeholder,
                    viewGenerationData,
                    it
                )
            }
        }
    }

    companion object {
        fun showPlaceholderToast(
            item: ZPlatformUIProto.ZPItem,
            placeHolderText: String,
            viewGenerationData: ZPViewGenerationData,
            view: View
        ) {
            val imageViewGlobalRect = Rect()
            // Requires the view's parent to be a View, since the cast throws otherwise.
            val parentHeight = (view.parent as View).height
            // Offset of the view's centre from the root view's centre, moved up by the parent's height
            val offset = if (view.getGlobalVisibleRect(imageViewGlobalRect)) {
                val globalRect = view.rootView
                // Halving the root's right and bottom edges gives its centre: a 1080x2340 root
                // gives 540 and 1170.
                val screenWidth = globalRect.right / 2
                val screenHeight = globalRect.bottom / 2
                val centerXOfImageIcon =
                    (imageViewGlobalRect.right - imageViewGlobalRect.left) / 2 + imageViewGlobalRect.left
                val centerYOfImageIcon =
                    (imageViewGlobalRect.bottom - imageViewGlobalRect.top) / 2 + imageViewGlobalRect.top
                // Both branches reduce to centreY minus half-height minus parentHeight: centre
                // 300, half 1170 and parent 100 give -970.
                val y = if (centerYOfImageIcon <= screenHeight)
                    -(screenHeight - centerYOfImageIcon) - parentHeight
                else
                    centerYOfImageIcon - screenHeight - parentHeight

                // Together with horizontalOffset, this always yields centreX minus half-width: an
                // icon centred at 200 on a 1080-wide root gives -340.
                val xValue =
                    if (centerXOfImageIcon < screenWidth)
                        -(screenWidth - centerXOfImageIcon)
                    else
                        0
                val horizontalOffset =
                    if (centerXOfImageIcon >= screenWidth)
                        (centerXOfImageIcon - screenWidth)
                    else
                        xValue
                Pair(horizontalOffset, y)
            } else
                Pair(0, 0)
            val (xOffset, yOffset) = offset
            // With no first child or no size attribute, the width wraps its content.
            val firstItem = item.itemsList?.firstOrNull()
            val width = firstItem?.let {
                firstItem.itemSizeAttribute?.let { sizeAttribute -> sizeAttribute.resolveWidth(view.context) }
            } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val layoutParams =
                LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

            val linearLayout = LinearLayout(view.context)
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.layoutParams = layoutParams

            linearLayout.generateChildViews(
                viewGenerationData.copy(parent = linearLayout, prepareData = DataValueSetter(placeHolderText)),
                null
            )
            val toast = Toast(view.context)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = linearLayout
            // Only a MATCH_PARENT width stretches the toast horizontally. Any other width centres
            // it, and the offsets then shift it from that point.
            val gravity =
                if (width == ViewGroup.LayoutParams.MATCH_PARENT) Gravity.FILL_HORIZONTAL or Gravity.CENTER_VERTICAL else Gravity.CENTER
            toast.setGravity(
                gravity,
                xOffset,
                yOffset
            )
            toast.show()
        }
    }
}
