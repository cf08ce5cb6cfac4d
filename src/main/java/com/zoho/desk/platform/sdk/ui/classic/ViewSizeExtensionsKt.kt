/*
 * Converts size, padding, position, accessibility and animation attributes from the UI proto into
 * Android layout parameters and view properties. Size data flows from a ZPSizeAttribute through
 * resolvePadding and measureSizes into a (width, height, weight) triple. createLayoutParams then
 * turns that triple into parent-specific params for ConstraintLayout, Toolbar, FrameLayout, or
 * LinearLayout by default. Stack positions become either Gravity flags through toGravity or
 * ConstraintSet connections through constrainStackPosition. Several helpers edit the view's
 * existing layoutParams in place, so the view must already have params before applyWidth,
 * applyHeight, applyMargins or applyDetentHeight run.
 */
package com.zoho.desk.platform.sdk.ui.classic

import com.zoho.desk.platform.sdk.ui.util.zeroToNullFloat
import com.zoho.desk.platform.sdk.ui.util.dpToPxInt
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPPadding
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSize
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSize.ZPSizeValueType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSizeAttribute
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSizeAttribute.ZPZStackPosition
import com.zoho.desk.platform.sdk.ZPlatformConfiguration
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.ui.classic.customviews.TextWeightLayout
import java.util.Locale

/**
 * Builds a (width, height, weight) triple of pixel sizes or LayoutParams constants. For
 * stretchToParent, a value that zeroToNullFloat keeps gives size 0 plus that weight; otherwise the
 * axis is MATCH_PARENT. For staticValue, the value is truncated to whole dp, converted through
 * dpToPxInt, and the pixel inset for that axis is added. Any other type, including a null spec, is
 * WRAP_CONTENT. Example: width staticValue 100.7 with 8px left and 8px right insets gives
 * dpToPxInt(100f) + 16.
 */
internal fun measureSizes(
    context: Context,
    attribute: ZPSizeAttribute,
    paddingInsets: EdgeInsets?
): Triple<Int, Int, Float?> {
    // Both axes write this one weight. If width and height both stretch with a value, the height's
    // value overwrites the width's.
    var weight: Float? = null

    val width: Int = when (attribute.width?.valueType) {
        ZPSizeValueType.stretchToParent -> {
            val match = attribute.width.value.zeroToNullFloat()
            if (match != null) {
                weight = match.toFloat()
                // A zero size paired with a weight lets a weighted parent such as LinearLayout
                // hand out the remaining space.
                0
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        // paddingInsets is already in pixels from resolvePadding, so it is added after the dp
        // conversion, not before.
        ZPSizeValueType.staticValue ->
            attribute.width.value.toInt().toFloat().dpToPxInt(context) + (paddingInsets?.horizontal ?: 0)

        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }

    val height: Int = when (attribute.height?.valueType) {
        ZPSizeValueType.stretchToParent -> {
            val match = attribute.height.value.zeroToNullFloat()
            if (match != null) {
                weight = match.toFloat()
                0
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        ZPSizeValueType.staticValue ->
            attribute.height.value.toInt().toFloat().dpToPxInt(context) + (paddingInsets?.vertical ?: 0)

        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }

    return Triple(width, height, weight)
}

/**
 * Applies the attribute's padding spec as outer margins, not as inner padding. It returns early
 * when padding is null. The view must already hold MarginLayoutParams, otherwise the cast throws.
 */
internal fun View.applyMargins(itemSizeAttribute: ZPSizeAttribute) {
    val padding = itemSizeAttribute.padding ?: return
    val paddingInsets = resolvePadding(padding, context)
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        setMargins(paddingInsets.left, paddingInsets.top, paddingInsets.right, paddingInsets.bottom)
        // Start and end are set from left and right too. Once relative margins are set, the layout
        // direction decides which physical side receives them.
        marginStart = paddingInsets.left
        marginEnd = paddingInsets.right
        // Assigning the params back goes through setLayoutParams, which requests a new layout;
        // editing the fields alone would not.
        layoutParams = this
    }
}

/**
 * Uses the same padding spec as inner padding, with left and right applied as start and end so
 * they mirror in right-to-left layouts.
 */
internal fun View.applyPadding(itemSizeAttribute: ZPSizeAttribute) {
    val padding = itemSizeAttribute.padding ?: return
    val paddingInsets = resolvePadding(padding, context)
    setPaddingRelative(paddingInsets.left, paddingInsets.top, paddingInsets.right, paddingInsets.bottom)
}

/**
 * Measures without padding, so static sizes are the dp value only. It sets minimum sizes on the
 * view as a side effect and uses weight 0f when neither axis stretched with a value.
 */
internal fun View.createLinearLayoutParams(itemSizeAttribute: ZPSizeAttribute): LinearLayout.LayoutParams {
    val sizes = measureSizes(context, itemSizeAttribute, null)

    applyMinSize(itemSizeAttribute)
    val params =
        LinearLayout.LayoutParams(sizes.first, sizes.second, sizes.third ?: 0f)
    return params
}

/**
 * Rewrites the width in place on the existing params, then the height and minimum sizes. Here
 * stretchToParent is always MATCH_PARENT and never a weight, and no padding is added. The value is
 * converted as a float without truncating first, unlike measureSizes.
 */
internal fun View.applyWidth(itemSizeAttribute: ZPSizeAttribute) {
    val width = when (itemSizeAttribute.width?.valueType) {
        ZPSizeValueType.stretchToParent -> ViewGroup.LayoutParams.MATCH_PARENT
        ZPSizeValueType.staticValue -> {
            val itemSize = itemSizeAttribute.width.value
            itemSize.toFloat().dpToPxInt(context)
        }

        ZPSizeValueType.wrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }

    layoutParams.width = width
    // applyHeight runs on every call, so any call to applyWidth also resets the height from the
    // same attribute.
    applyHeight(itemSizeAttribute)
    applyMinSize(itemSizeAttribute)
}

/**
 * Passes a null parent, so the result is always LinearLayout.LayoutParams with gravity from the
 * position. It also sets padding and minimum sizes on the view.
 */
internal fun View.createMarginParams(attribute: ZPSizeAttribute): ViewGroup.MarginLayoutParams {
    return createLayoutParamsForView(attribute, null)
}

/**
 * Unlike measureSizes, stretchToParent here never yields a weight, and no padding is added to
 * static widths.
 */
internal fun ZPSizeAttribute.resolveWidth(context: Context): Int {
    return when (width.valueType) {
        ZPSizeValueType.stretchToParent -> ViewGroup.LayoutParams.MATCH_PARENT
        ZPSizeValueType.staticValue -> width.value.toInt().toFloat().dpToPxInt(context)
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

/**
 * A missing height spec falls back to WRAP_CONTENT. The method returns the same params object it
 * edited.
 */
internal fun View.applyHeight(itemSizeAttribute: ZPSizeAttribute): ViewGroup.LayoutParams {
    val height = itemSizeAttribute.height?.let {
        when (it.valueType) {
            ZPSizeValueType.stretchToParent -> ViewGroup.LayoutParams.MATCH_PARENT
            ZPSizeValueType.staticValue -> {
                val itemSize = it.value
                itemSize.toFloat().dpToPxInt(context)
            }

            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
    } ?: ViewGroup.LayoutParams.WRAP_CONTENT
    layoutParams.height = height
    return layoutParams
}

/**
 * Returns null for a null attribute, a missing minHeight or an unlisted value type. A static value
 * keeps its fraction until after scaling: 10.5dp at density 2 gives 21.
 */
internal fun Context.resolveMinHeight(attribute: ZPSizeAttribute?): Int? {
    return attribute?.minHeight?.let {
        when (it.valueType) {
            ZPSizeValueType.stretchToParent -> ViewGroup.LayoutParams.MATCH_PARENT
            ZPSizeValueType.wrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
            ZPSizeValueType.staticValue -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, it.value, resources.displayMetrics
            ).toInt()
            else -> null
        }
    }
}

/**
 * Resolves start and end positions, in pixels or percentage-based units, against a target width.
 * The start and end specs follow identical rules: stretchToParent uses computeWidthOffset minus
 * the view's left offset in the window, wrapContent is read as a percentage of targetWidthDp, and
 * staticValue is converted from dp.
 */
internal fun resolveStartEnd(
    view: View,
    activity: Activity?,
    targetWidthDp: Int,
    start: ZPSize,
    end: ZPSize
): Pair<Float, Float> {
    val startVal = when (start.valueType) {
        ZPSizeValueType.stretchToParent -> {
            // Subtract the view's horizontal offset in the window
            val location = IntArray(2)
            // getLocationInWindow fills index 0 with x and index 1 with y. Only x is used, so the
            // result is relative to the view's own left edge.
            view.getLocationInWindow(location)
            val leftOffset = location[0]
            computeWidthOffset(
                start.value, targetWidthDp,
                activity = activity
            ) - leftOffset
        }

        // Example: value 25 with targetWidthDp 400 gives 100.
        ZPSizeValueType.wrapContent -> start.value / 100f * targetWidthDp
        // A static value needs an activity for display metrics; with a null activity the result is
        // 0f.
        ZPSizeValueType.staticValue -> activity?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, start.value, it.resources.displayMetrics
            )
        } ?: 0f

        else -> 0f
    }

    val endVal = when (end.valueType) {
        ZPSizeValueType.stretchToParent -> {
            // Subtract the view's horizontal offset in the window
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val leftOffset = location[0]
            computeWidthOffset(
                end.value, targetWidthDp,
                activity = activity
            ) - leftOffset
        }

        ZPSizeValueType.wrapContent -> end.value / 100f * targetWidthDp
        ZPSizeValueType.staticValue -> activity?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, end.value, it.resources.displayMetrics
            )
        } ?: 0f

        else -> 0f
    }

    return Pair(startVal, endVal)
}

/**
 * Scales the real display width by percent and subtracts the remaining share of targetWidth.
 * Example: widthPixels 1080, percent 50, targetWidth 400 gives 540 − 200 = 340, and percent 100
 * gives the full 1080. With a null activity the metrics stay at their zero defaults, so the result
 * is −(100 − percent)/100 × targetWidth.
 */
fun computeWidthOffset(percent: Float, targetWidth: Int, activity: Activity?): Float {
    val metrics = DisplayMetrics()
    // Activity.display exists only from API 30, so older versions read the display through the
    // WindowManager.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        @Suppress("DEPRECATION")
        activity?.display?.getRealMetrics(metrics)
    } else {
        @Suppress("DEPRECATION")
        activity?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
    }
    val screenWidthDp = metrics.widthPixels * percent / 100f
    val startOffsetDp = (100 - percent) / 100f * targetWidth
    val widthDp = screenWidthDp - startOffsetDp
    return widthDp
}

/**
 * Expanding detent states fill the height, while other states wrap content. The view must already
 * have layoutParams.
 */
fun ViewGroup.applyDetentHeight(screenPresentation: ZPDetentState) {
    val height = when (screenPresentation) {
        ZPDetentState.halfExpandable, ZPDetentState.autoExpandable, ZPDetentState.full -> {
            // Inside a ConstraintLayout, height 0 means match-constraint, so the height follows
            // the view's vertical constraints instead of MATCH_PARENT.
            if (parent is ConstraintLayout) 0 else ViewGroup.LayoutParams.MATCH_PARENT
        }

        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
    layoutParams.height = height
}

/**
 * Pads the list by its inset. The all value, when present, overrides the four sides. Sides are
 * truncated to whole dp before conversion and applied as relative start and end padding.
 */
internal fun RecyclerView.applyListInset(listInset: ZPListInset) {
    val insets = if (listInset.hasAll()) {
        val all = listInset.all.value.toInt()
        EdgeInsets(
            left = all.toFloat().dpToPxInt(context),
            top = all.toFloat().dpToPxInt(context),
            right = all.toFloat().dpToPxInt(context),
            bottom = all.toFloat().dpToPxInt(context)
        )
    } else {
        // The four side fields are read without presence checks, so any unset side uses the proto
        // default.
        EdgeInsets(
            left = listInset.left.toInt().toFloat().dpToPxInt(context),
            top = listInset.top.toInt().toFloat().dpToPxInt(context),
            right = listInset.right.toInt().toFloat().dpToPxInt(context),
            bottom = listInset.bottom.toInt().toFloat().dpToPxInt(context)
        )
    }
    setPaddingRelative(insets.left, insets.top, insets.right, insets.bottom)
}

/**
 * Only a static minWidth is applied. minHeight takes whatever resolveMinHeight returns, and it is
 * skipped only when that result is null.
 */
internal fun View.applyMinSize(attribute: ZPSizeAttribute) {
    attribute.minWidth.takeIf {
        it.valueType == ZPSizeValueType.staticValue
    }?.let {
        minimumWidth = it.value.toFloat().dpToPxInt(context)
    }
    context.resolveMinHeight(attribute)?.let {
        minimumHeight = it
    }
}

/**
 * Converts a padding spec into pixel insets. When all is present it wins and the per-side fields
 * are ignored. Otherwise each side present is truncated to whole dp and converted, and absent
 * sides are 0.
 */
internal fun resolvePadding(padding: ZPPadding, context: Context): EdgeInsets {
    if (padding.hasAll()) {
        val all = padding.all.value.toInt()
        return EdgeInsets(
            left = all.toFloat().dpToPxInt(context),
            right = all.toFloat().dpToPxInt(context),
            top = all.toFloat().dpToPxInt(context),
            bottom = all.toFloat().dpToPxInt(context)
        )
    }

    val left = if (padding.hasLeft()) {
        padding.left.value.toInt().toFloat().dpToPxInt(context)
    } else {
        0
    }

    val right = if (padding.hasRight()) {
        padding.right.value.toInt().toFloat().dpToPxInt(context)
    } else {
        0
    }

    val top = if (padding.hasTop()) {
        padding.top.value.toInt().toFloat().dpToPxInt(context)
    } else {
        0
    }

    val bottom = if (padding.hasBottom()) {
        padding.bottom.value.toInt().toFloat().dpToPxInt(context)
    } else {
        0
    }

    return EdgeInsets(
        left = left,
        right = right,
        bottom = bottom,
        top = top
    )
}

/**
 * Reports a maximum width through the callback so the caller chooses where it lands. The maximum
 * is the content width plus left and right padding in pixels. Example: 8dp of padding per side at
 * density 2 and a 200dp limit give 16 + 16 + 400 = 432.
 */
fun TextView.applyMaxWidth(
    itemSizeAttribute: ZPSizeAttribute,
    setMaxWidth: (Int) -> Unit
) {
    val padding = itemSizeAttribute.padding?.let {
        resolvePadding(it, context)
    }
    // A wrapContent width with a positive value acts as a cap.
    itemSizeAttribute.width?.let {
        if (it.valueType == ZPSizeValueType.wrapContent) {
            if (it.value > 0) {
                setMaxWidth(
                    (padding?.left ?: 0) + (padding?.right ?: 0) +
                            it.value.toFloat().dpToPxInt(context)
                )
            }
        }
    }
    // A positive static maxWidth is also reported. Because it runs second, it is the last value
    // the callback receives when both are set.
    itemSizeAttribute.maxWidth?.let {
        if (it.valueType == ZPSizeValueType.staticValue) {
            if (it.value > 0) {
                setMaxWidth(
                    (padding?.left ?: 0) + (padding?.right ?: 0) +
                            it.value.toFloat().dpToPxInt(context)
                )
            }
        }
    }
}

/**
 * Pins the child with viewId to the parent's edges according to the position. The none and
 * UNRECOGNIZED positions fall back to top-left. A null position matches no branch, so nothing is
 * connected, but the set is still applied.
 */
fun ConstraintLayout.constrainStackPosition(viewId: Int, position: ZPZStackPosition?) {
    val constraintSet = ConstraintSet()
    // Cloning starts from the layout's current constraints, so connections made earlier on other
    // sides of the view are kept.
    constraintSet.clone(this)

    when (position) {
        ZPZStackPosition.topLeft, ZPZStackPosition.UNRECOGNIZED, ZPZStackPosition.none -> {
            constraintSet.connect(
                viewId,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
        }

        ZPZStackPosition.topRight -> {
            constraintSet.connect(
                viewId,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
        }

        ZPZStackPosition.bottomLeft -> {
            constraintSet.connect(
                viewId,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
        }

        ZPZStackPosition.bottomRight -> {
            constraintSet.connect(
                viewId,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
        }

        // Connecting both opposite pairs of edges centres the view on each axis at the default
        // bias.
        ZPZStackPosition.center -> {
            constraintSet.connect(
                viewId,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
        }
        // Connecting start and end with only top gives horizontal centring along the top edge. The
        // bottomCenter, leftCenter and rightCenter branches follow the same pattern.
        ZPZStackPosition.topCenter ->{
            constraintSet.connect(
                viewId,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
        }
        ZPZStackPosition.bottomCenter ->{
            constraintSet.connect(
                viewId,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
        }
        ZPZStackPosition.leftCenter ->{
            constraintSet.connect(
                viewId,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
        }
        ZPZStackPosition.rightCenter ->{
            constraintSet.connect(
                viewId,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
        }
        else -> {
        }
    }

    // Nothing changes on screen until the edited set is applied back to this layout.
    constraintSet.applyTo(this)
}

/**
 * Builds parent-specific layout params and also styles the view itself with minimum sizes and
 * padding.
 */
internal fun View.createLayoutParamsForView(
    itemSizeAttribute: ZPSizeAttribute,
    parent: ViewGroup?
): ViewGroup.MarginLayoutParams {
    applyMinSize(itemSizeAttribute)
    // Padding is resolved before measuring because measureSizes adds it to static sizes.
    val paddingInsets = itemSizeAttribute.padding?.let {
        resolvePadding(it, context)
    }
    val sizes = measureSizes(context, itemSizeAttribute, paddingInsets)
    // The same insets also become the view's inner padding, so a static size grows by exactly the
    // padding it holds.
    paddingInsets?.let {
        setPaddingRelative(it.left, it.top, it.right, it.bottom)
    }

    return createLayoutParams(itemSizeAttribute, parent, sizes)
}

/**
 * Returns true when any action is a tap or a long press, and false for an empty action list.
 */
internal fun ZPItem.hasTapAction(): Boolean {
    return actionsList.any {
        it.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.tap || it.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.longPress
    }
}

/**
 * Maps a stack position to Gravity flags. Unlike constrainStackPosition, which treats none and
 * UNRECOGNIZED as top-left, every unlisted value here becomes BOTTOM.
 */
private fun ZPZStackPosition.toGravity(): Int {
    return when (this) {
        ZPZStackPosition.center -> Gravity.CENTER
        ZPZStackPosition.topCenter -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
        ZPZStackPosition.topLeft -> Gravity.TOP or Gravity.START
        ZPZStackPosition.topRight -> Gravity.TOP or Gravity.END
        ZPZStackPosition.bottomCenter -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ZPZStackPosition.bottomLeft -> Gravity.BOTTOM or Gravity.START
        ZPZStackPosition.bottomRight -> Gravity.BOTTOM or Gravity.END
        ZPZStackPosition.leftCenter -> Gravity.START or Gravity.CENTER_VERTICAL
        ZPZStackPosition.rightCenter -> Gravity.END or Gravity.CENTER_VERTICAL
        else -> Gravity.BOTTOM
    }
}

/**
 * Depth-first, pre-order search. It returns this item, or the first matching descendant in list
 * order, or null when nothing matches.
 */
internal fun ZPItem.findItemByType(type:ZPItemType) : ZPItem?{
    if(this.itemType == type){
        return this
    }else{
        itemsList.forEach {
            val matchedItem = it.findItemByType(type)
            if(matchedItem?.itemType == type){
                return matchedItem
            }
        }
    }
    return null
}

/**
 * Sums the pixel insets on one axis for adding to static sizes in measureSizes.
 */
private val EdgeInsets.horizontal get() = left + right
private val EdgeInsets.vertical get() = top + bottom

/**
 * Chooses the params class from the parent's type, checking in the order listed. The weight is
 * only used in the LinearLayout default branch, and a null weight there becomes 0f.
 */
private fun createLayoutParams(
    attribute: ZPSizeAttribute,
    parent: ViewGroup?,
    sizes: Triple<Int, Int, Float?>
): ViewGroup.MarginLayoutParams {
    return when (parent) {
        is ConstraintLayout -> {
            // Position is not applied here; ConstraintLayout placement comes from constraints such
            // as those set by constrainStackPosition.
            sizes.let { (width, height, weight) ->
                ConstraintLayout.LayoutParams(
                    width, height
                )
            }
        }

        is androidx.appcompat.widget.Toolbar -> {
            sizes.let { (width, height, weight) ->
                androidx.appcompat.widget.Toolbar.LayoutParams(width, height)
                    .apply { gravity = attribute.position.toGravity() }
            }
        }

        is FrameLayout -> {
            sizes.let { (width, height, weight) ->
                FrameLayout.LayoutParams(width, height)
                    .apply { gravity = attribute.position.toGravity() }
            }
        }

        else -> {
            // Any other parent, including null, gets LinearLayout params with gravity from the
            // position.
            sizes.let { (width, height, weight) ->
                LinearLayout.LayoutParams(width, height, weight ?: 0f)
                    .apply { gravity = attribute.position.toGravity() }
            }
        }
    }
}

/**
 * Maps each child's huggingPriority string to a setWeight call at the child's index: High 3,
 * Medium 2, Low 1. Any other string, including a different letter case, gives (false, 0).
 */
internal fun TextWeightLayout.applyHuggingPriorities(zpItem: ZPItem) {
    zpItem.itemsList.forEachIndexed { index, item ->
        when (item.itemSizeAttribute.huggingPriority) {
            "High" -> {
                setWeight(index, true, 3)
            }

            "Medium" -> {
                setWeight(index, true, 2)
            }

            "Low" -> {
                setWeight(index, true, 1)
            }

            else -> {
                setWeight(index, false, 0)
            }
        }
    }
}

/**
 * Applies minimum sizes and adds padding to static sizes, but does not set the padding on the
 * button itself. CoordinatorLayout and FrameLayout parents are handled here; every other parent
 * goes through createLayoutParams.
 */
internal fun FloatingActionButton.createFabLayoutParams(
    attribute: ZPSizeAttribute,
    parent: ViewGroup?
): ViewGroup.MarginLayoutParams {
    applyMinSize(attribute)
    val padding = attribute.padding?.let {
        resolvePadding(it, context)
    }
    val sizes = measureSizes(context, attribute, padding)

    return if (parent is CoordinatorLayout) {
        CoordinatorLayout.LayoutParams(sizes.first, sizes.second).apply {
            // In a CoordinatorLayout the position sets anchorGravity, which takes effect only
            // relative to an anchor view.
            anchorGravity = attribute.position.toGravity()
        }
    } else if (parent is FrameLayout) {
        FrameLayout.LayoutParams(sizes.first, sizes.second).apply {
            gravity = attribute.position.toGravity()
        }
    } else {
        createLayoutParams(attribute, parent, sizes)
    }
}

/**
 * Does nothing when accessibilityValue is null. Otherwise it copies the content description,
 * haptic feedback and importance onto the view.
 */
internal fun View.applyAccessibility(
    accessibilityValue: ZPlatformViewData.AccessibilityValue?,
    accessibilityConfiguration: ZPlatformConfiguration.Accessibility,
    isForDescendants: Boolean
) {
    accessibilityValue?.let { accessibility ->
        contentDescription = accessibility.contentDescription
        // A null per-view flag falls back to the configuration's default.
        isHapticFeedbackEnabled =
            accessibility.isHapticFeedbackEnabled ?: accessibilityConfiguration.enableHapticFeedback
        importantForAccessibility = when (accessibility.accessibilityStatus) {
            ZPlatformViewData.AccessibilityStatus.ENABLE_ACCESSIBILITY -> {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }

            ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY -> {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY_FOR_DESCENDANTS -> {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Keyboard navigation cluster properties exist only from API 26 and screen-reader
            // focus only from API 28. Either flag is on when the view asks for it, or when
            // isForDescendants is set and default accessibility config is enabled.
            isKeyboardNavigationCluster =
                accessibility.isKeyboardNavigationCluster || (isForDescendants && accessibilityConfiguration.enableDefaultAccessibilityConfig)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isScreenReaderFocusable =
                accessibility.isScreenReaderFocusable || (isForDescendants && accessibilityConfiguration.enableDefaultAccessibilityConfig)
        }
    }
}

/**
 * Sets layout and text direction from the locale. getLayoutDirectionFromLocale gives RTL for
 * right-to-left scripts and LTR otherwise, so a right-to-left locale gets TEXT_DIRECTION_RTL.
 */
internal fun View.applyLocaleDirection(locale: Locale) {
    val layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
    val textDirection = when (layoutDirection) {
        View.LAYOUT_DIRECTION_LTR -> View.TEXT_DIRECTION_LTR
        View.LAYOUT_DIRECTION_RTL -> View.TEXT_DIRECTION_RTL
        View.LAYOUT_DIRECTION_INHERIT -> View.TEXT_DIRECTION_INHERIT
        View.LAYOUT_DIRECTION_LOCALE -> View.TEXT_DIRECTION_LOCALE
        else -> View.TEXT_DIRECTION_LTR
    }
    this.layoutDirection = layoutDirection
    this.textDirection = textDirection
}

/**
 * Collects animations whose type is among the given types. Named patterns are looked up in app
 * data first; names with no entry, or a null map, are dropped. Inline animations follow in their
 * own order. Passing no types returns an empty list.
 */
internal fun ZPSegmentAnimation.filterAnimations(
    appDataProvider: AppDataHolder,
    vararg animations: ZPAnimation.ZPAnimationType
): MutableList<ZPAnimation> {
    val patternList = animationPatternsList.mapNotNull {
        appDataProvider.appData.animations?.get(it)?.animation
    }.filter {
        it.animationType in animations
    }.toMutableList()

    // Inline animations are appended after the pattern animations, so pattern results come first
    // in the returned list.
    patternList.addAll(animationsList.filter {
        it.animationType in animations
    })
    return patternList
}
