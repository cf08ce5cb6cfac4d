/*
 * Holds image-binding and placeholder-toast helpers. bindImage applies style through
 * ImageViewStyleAction, sets a placeholder image and wires a click handler, then applies
 * accessibility. The click handler captures the placeholder text from the data. On each tap,
 * showPlaceholderToast builds a new vertical layout from the item's child items, writes that text
 * into their matching data entries, and shows it as a toast offset toward the tapped view.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import androidx.core.content.ContextCompat
import com.zoho.desk.platform.sdk.ui.classic.addComponent
import com.zoho.desk.platform.sdk.ui.classic.collectItemData
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.hasTapAction
import com.zoho.desk.platform.sdk.ui.classic.resolveWidth

/**
 * Utility helpers shared across classic view binders that are not themselves
 * view builders.
 */
internal object ViewBindingUtils {

    /**
     * Binds [item]'s style, placeholder icon, placeholder popup action and
     * accessibility to [imageView].
     */
    fun bindImage(imageView: ImageView, dataBinding: ZPlatformViewData?, item: ZPItem, listener: ScreenViewModel) {
        // Style is applied before any placeholder logic, and also when dataBinding is null.
        item.applyItemStyle(listener, dataBinding, ImageViewStyleAction(imageView, dataBinding, item, listener))

        if (dataBinding != null) {
            val skipImageLoading = dataBinding.imageValue
            // An icon carried in the image value wins. Otherwise a drawable named by the item's
            // input placeholder is used. When that name is null or empty, no drawable is set and
            // the view keeps its current image.
            if (skipImageLoading?.placeHolderIcon != null) {
                imageView.setImageDrawable(skipImageLoading.placeHolderIcon)
            } else {
                val placeHolder = item.input?.placeholder
                var placeHolderResource = com.zoho.desk.platform.sdk.view.R.drawable.ic_zplatform_default
                if (placeHolder != null && placeHolder.isNotEmpty()) {
                    // The default icon is kept if the lookup throws or finds no drawable.
                    try {
                        // getIdentifier returns 0 for an unknown name, and takeIf turns that 0
                        // into null so the default stays. For example, a name with no matching
                        // drawable yields 0, and the default icon is shown.
                        placeHolderResource = imageView.context.resources.getIdentifier(
                            placeHolder, "drawable", imageView.context.packageName
                        ).takeIf { it != 0 } ?: placeHolderResource
                    } catch (e: Exception) {
                    }
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, placeHolderResource))
                }
            }

            val placeHolderAction = dataBinding.dataValue?.placeHolderData
            // The click listener is only attached when placeholder data is present; the text is
            // captured for later toasts.
            if (placeHolderAction != null) {
                imageView.setOnClickListener {
                    showPlaceholderToast(item, placeHolderAction, listener, it)
                }
            }
        }
        val hasAction = item.hasTapAction()
        imageView.applyAccessibility(dataBinding?.accessibilityValue, com.zoho.desk.platform.sdk.ZPlatformSDK.getConfiguration(listener.appDataHolder.appId).accessibility, hasAction)
    }

    /**
     * Shows a toast built from [item]'s child components, filled with
     * [placeHolderText] and positioned relative to [anchorView].
     */
    fun showPlaceholderToast(item: ZPItem, placeHolderText: String, listener: ScreenViewModel, anchorView: View) {
        var screenPosX = 0
        var screenPosY = 0
        val anchorRect = Rect()
        // This casts the anchor's parent to View. Its height is subtracted from the vertical
        // offset in both branches below.
        val parentHeight = (anchorView.parent as View).height
        // When the anchor is not visible, both offsets stay 0 and the toast sits at the plain
        // gravity position.
        if (anchorView.getGlobalVisibleRect(anchorRect)) {
            var screenBounds = anchorView.rootView
            // The root view's right and bottom edges serve as screen size, and their halves as the
            // screen centre.
            val halfScreenWidth = screenBounds.right / 2 //midX
            val halfScreenHeight = screenBounds.bottom / 2 //midY
            val viewWidth = anchorRect.right - anchorRect.left // view's actual Width
            val viewHeight = anchorRect.bottom - anchorRect.top //view's actual height
            val anchorX = (viewWidth / 2) + anchorRect.left // horizontal centre of the view
            val anchorY = (viewHeight / 2) + anchorRect.top // vertical centre of the view
            val isAnchorAtBottomHalf: Boolean = anchorY > halfScreenHeight
            val isAnchorAtRightHalf: Boolean = anchorX >= halfScreenWidth
            // Both branches reduce to anchor minus half-screen. For example, with a 1080×1920
            // root, an anchor rect of 800–1000 by 1500–1600 and a parent height of 100, anchorX is
            // 900 and anchorY is 1550. That gives x = 360 and y = 1550 − 960 − 100 = 490.
            screenPosX = when (isAnchorAtRightHalf) {
                true -> 0 + (anchorX - halfScreenWidth)
                else -> -(halfScreenWidth - anchorX)
            }
            screenPosY = when (isAnchorAtBottomHalf) {
                true -> 0 + (anchorY - halfScreenHeight - parentHeight)
                else -> -(halfScreenHeight - anchorY) - parentHeight
            }
        }
        // Width comes from the first child's size attribute. With no children or no attribute, it
        // falls back to WRAP_CONTENT.
        val placeHolderSizeAttribute = item.itemsList?.firstOrNull()?.itemSizeAttribute
        val placeHolderWidth =
            placeHolderSizeAttribute?.resolveWidth(anchorView.context) ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val linearLayout = LinearLayout(anchorView.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(placeHolderWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Data is collected once. Each child's uiData lookup returns the entry with a matching key
        // after setting the placeholder text into it, or null when no key matches.
        val data = collectItemData(item, listener.appDataHolder)
        item.itemsList?.forEach { item ->
            addComponent(item, linearLayout, "", uiData = { key ->
                data.firstOrNull { it.key == key }?.apply { setData(placeHolderText) }
            }, listener)
        }

        // A MATCH_PARENT width fills horizontally, so only vertical centring applies. Any other
        // width centres both ways, and the offsets are added to that gravity.
        val gravity = when (placeHolderWidth) {
            ViewGroup.LayoutParams.MATCH_PARENT -> Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL
            else -> Gravity.CENTER
        }
        // A new Toast and layout are created on every tap, shown for the short duration.
        Toast(anchorView.context).apply {
            duration = Toast.LENGTH_SHORT
            view = linearLayout
            setGravity(gravity, screenPosX, screenPosY)
            show()
        }
    }
}
