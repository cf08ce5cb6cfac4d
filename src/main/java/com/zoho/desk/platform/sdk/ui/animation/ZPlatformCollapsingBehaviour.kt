/*
 * Interpolates one child view of a CoordinatorLayout between a captured collapsed state and a
 * captured expanded state. The two-view constructor reads tints and rounded-background shapes. The
 * capture methods read window position, size, padding, background color and text metrics from each
 * state's view. refreshLayout then places the bound view where positionMode points. The view is
 * bound on the first onDependentViewChanged call. The companion apply functions take the behaviour
 * plus a progress value, where 0 yields the expanded value and 1 the collapsed one, and most of
 * them write to the view only on a change.
 */
package com.zoho.desk.platform.sdk.ui.animation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ImageViewCompat
import com.zoho.desk.platform.sdk.ui.classic.EdgeInsets
import com.zoho.desk.platform.sdk.ui.util.DrawableWrapper
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedCornerDelegate
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.math.ceil

class ZPlatformCollapsingBehaviour : CoordinatorLayout.Behavior<View> {

    var collapsedScaleType : ImageView.ScaleType? = null

    var expandedScaleType : ImageView.ScaleType? = null

    var collapsedMaxLines : Int = 1

    var expandedMaxLines : Int = 1

    var collapsedTextSize : Float = 0f

    var expandedTextSize : Float = 0f

    var collapsedTextColor: Int = 0

    var expandedTextColor: Int = 0

    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Default color of the view's image tint list, read by the two-view constructor; stays 0 for a
     * view with no tint or one that is not an ImageView.
     */
    var collapsedImageTint : Int = 0

    var expandedImageTint : Int = 0

    /**
     * The view being animated. onDependentViewChanged sets it only while it is null, and until it
     * is set the apply functions write nothing.
     */
    var dependentView : View? = null

    /**
     * Subtracted from every computed window x before it is written to the view's x; offsetY does
     * the same for y.
     */
    var offsetX : Float = 0f

    var offsetY : Float = 0f

    // 0 follows the collapsed position, 1 the expanded one
    var positionMode : Int = 1

    /**
     * When true, the next updateExpandedPosition subtracts scrollRange from the captured y once
     * and then clears the flag.
     */
    var firstLayoutPending : Boolean = false

    var scrollRange : Int = 0

    var collapsedPadding = EdgeInsets(0, 0, 0, 0)

    var expandedPadding = EdgeInsets(0, 0, 0, 0)

    /**
     * Filled by getLocationInWindow, with index 0 holding x and index 1 holding y, in window
     * pixels.
     */
    val collapsedLocation = IntArray(2)

    val expandedLocation = IntArray(2)

    /**
     * Copied out of the location arrays by the update methods; applyTranslation interpolates
     * between these copies, not between the arrays.
     */
    var collapsedLocationX : Int = 0

    var expandedLocationX = 0

    var collapsedLocationY : Int = 0

    var expandedLocationY : Int = 0

    var collapsedWidth : Int = 0

    var expandedWidth : Int = 0

    var collapsedHeight : Int = 0

    var expandedHeight : Int = 0

    /**
     * Stays 0, a fully transparent color, when the state view had neither a ColorDrawable nor a
     * recorded rounded drawable.
     */
    var collapsedBackgroundColor : Int = 0

    var expandedBackgroundColor : Int = 0

    /**
     * Rounded background found on the state view, either directly or inside a DrawableWrapper;
     * refreshLayout installs the expanded one.
     */
    var collapsedDrawable : RoundedDrawable? = null

    var expandedDrawable : RoundedDrawable? = null

    var collapsedCornerRadius : Float = 0f

    var expandedCornerRadius : Float = 0f

    /**
     * Per-corner radii for applyCornerRadii. They are null when no rounded drawable was found, and
     * lerpNullable then treats each missing corner as 0.
     */
    var collapsedCornerRadii: CornerRadii? = null

    var expandedCornerRadii : CornerRadii? = null

    companion object {

        /**
         * Returns x2 at percent 0 and x1 at percent 1, so callers pass the collapsed value first;
         * lerp(10, 30, 0.25) = 30 - 20 * 0.25 = 25.
         */
        fun lerp(x1 : Int, x2 : Int, percent : Float) : Float {
            return x2-((x2-x1)*percent)
        }

        /**
         * Equal inputs, including two nulls, return x1 (or 0) with false. Otherwise a null end
         * counts as 0, so (null, 8f, 0.5) gives 8 - 8 * 0.5 = 4 with true.
         */
        fun lerpNullable(x1 : Float?, x2 : Float?, percent : Float) : Pair<Float, Boolean> {
            var differs = false
            if (x1 != x2) {
                differs = true
                val start = x1 ?: 0f
                val end = x2 ?: 0f
                return Pair((end - ((end - start) * percent)), differs)
            }
            return Pair(x1 ?: 0f, differs)
        }

        /**
         * Each ARGB channel is interpolated on its own and truncated, so alphas 0 and 255 at 0.5
         * give 127.5, stored as 127.
         */
        fun lerpColor(color1: Int, color2: Int, percent: Float): Int {
            val a = lerp(Color.alpha(color1), Color.alpha(color2), percent).toInt()
            val r = lerp(Color.red(color1), Color.red(color2), percent).toInt()
            val g = lerp(Color.green(color1), Color.green(color2), percent).toInt()
            val b = lerp(Color.blue(color1), Color.blue(color2), percent).toInt()
            return Color.argb(a, r, g, b)
        }

        /**
         * A background that is not a RoundedDrawable, a plain ColorDrawable included, is replaced
         * by a new RoundedDrawable carrying the interpolated color.
         */
        fun applyBackgroundColor(cb : ZPlatformCollapsingBehaviour, percent : Float) {
            val color = lerpColor(cb.collapsedBackgroundColor, cb.expandedBackgroundColor, percent)
            val dependentView = cb.dependentView
            val background = dependentView?.background as? RoundedDrawable
            if (background != null) {
                if (background.color?.defaultColor != color) {
                    background.setColor(color)
                }
            } else {
                dependentView?.let {
                    val newDrawable = RoundedDrawable().apply {
                        if (this.color?.defaultColor != color) {
                            this.setColor(color)
                        }
                    }
                    it.background = newDrawable
                }
            }
        }

        /**
         * Does nothing unless at least one corner differs between the two states. In that case it
         * writes all four corners on every call and replaces a non-rounded background.
         */
        fun applyCornerRadii(cb : ZPlatformCollapsingBehaviour, percent : Float) {
            val bottomLeft = lerpNullable(cb.collapsedCornerRadii?.bottomLeft, cb.expandedCornerRadii?.bottomLeft, percent)
            val bottomRight = lerpNullable(cb.collapsedCornerRadii?.bottomRight, cb.expandedCornerRadii?.bottomRight, percent)
            val topLeft = lerpNullable(cb.collapsedCornerRadii?.topLeft, cb.expandedCornerRadii?.topLeft, percent)
            val topRight = lerpNullable(cb.collapsedCornerRadii?.topRight, cb.expandedCornerRadii?.topRight, percent)
            if (bottomLeft.second || bottomRight.second || topLeft.second || topRight.second) {
                val dependentView = cb.dependentView
                // Each corner takes an x and a y slot, in the order topLeft, topRight,
                // bottomRight, bottomLeft.
                val radii = floatArrayOf(topLeft.first,topLeft.first,topRight.first,topRight.first,bottomRight.first,bottomRight.first,bottomLeft.first,bottomLeft.first)
                val currentDrawable =  dependentView?.background as? RoundedDrawable
                if(currentDrawable != null){
                    currentDrawable.cornerRadii = radii
                }else{
                    dependentView?.let {
                        val newDrawable = RoundedDrawable().apply {
                            this.cornerRadii = radii
                        }
                        it.background = newDrawable
                    }
                }
            }
        }

        fun applyCornerRadius(cb : ZPlatformCollapsingBehaviour, percent : Float) {
            val cornerRadius = cb.expandedCornerRadius-((cb.expandedCornerRadius - cb.collapsedCornerRadius)*percent)
            var updated = false
            val dependentView = cb.dependentView
            val currentDrawable =  dependentView?.background as? RoundedDrawable
            if(currentDrawable != null){
                // Comparing integer parts skips changes within one whole pixel: a current 4.2 and
                // a target 4.9 both truncate to 4, so nothing is written.
                updated = currentDrawable.cornerRadius.toInt() != cornerRadius.toInt()
                if (updated) currentDrawable.cornerRadius = cornerRadius
            }else{
                dependentView?.let {
                    val newDrawable = RoundedDrawable()
                    updated = newDrawable.cornerRadius.toInt() != cornerRadius.toInt()
                    if (updated) newDrawable.cornerRadius = cornerRadius
                    it.background = newDrawable
                }
            }
            if (updated) {
                (dependentView?.background as? RoundedDrawable)?.let {
                    it.cornerRadius = cornerRadius
                }
                // The image inside a PlatformImageView gets the same radius through its
                // rounded-corner delegate, followed by requestLayout.
                val delegate: RoundedCornerDelegate? = (dependentView as? PlatformImageView)?.imageView
                if (delegate != null) {
                    delegate.radius = cornerRadius
                    delegate.requestLayout()
                }
            }
        }

        fun applyMaxLines(cb : ZPlatformCollapsingBehaviour, percent: Float) {
            val maxLinesPreNormalized = lerp(cb.collapsedMaxLines, cb.expandedMaxLines, percent)
            // The count rounds up only once its fraction reaches 0.75, since smaller fractions are
            // shifted down by 0.75 before ceil. With 1 and 3 lines, 0.4 gives 2.2, then 1.45, then
            // 2; 0.1 gives 2.8, which becomes 3.
            val maxLines = if(maxLinesPreNormalized%1f != 0f && (maxLinesPreNormalized%1f < .75f)){
                (maxLinesPreNormalized - .75f)
            }else{
                maxLinesPreNormalized
            }.let { ceil(it) }.toInt()
            val txtView = cb.dependentView as? TextView
            if(txtView != null && txtView.maxLines != maxLines){
                txtView.maxLines = maxLines
            }
        }

        fun applyPadding(cb : ZPlatformCollapsingBehaviour, percent : Float) {
            val top = lerp(cb.collapsedPadding.top, cb.expandedPadding.top, percent).toInt()
            // The insets' left and right values are applied through setPaddingRelative as start
            // and end, so in a right-to-left layout they land on the mirrored sides.
            val start = lerp(cb.collapsedPadding.left, cb.expandedPadding.left, percent).toInt()
            val bottom = lerp(cb.collapsedPadding.bottom, cb.expandedPadding.bottom, percent).toInt()
            val end = lerp(cb.collapsedPadding.right, cb.expandedPadding.right, percent).toInt()
            cb.dependentView?.let {
                val needs = (it.paddingEnd != end || it.paddingBottom != bottom || it.paddingStart != start || it.paddingTop != top)
                if (needs) {
                    it.setPaddingRelative(start, top, end, bottom)
                }
            }
        }

        fun applyTranslation(cb : ZPlatformCollapsingBehaviour, percent : Float) {
            // Interpolated window coordinate minus the offset: collapsed x 40, expanded x 100,
            // percent 0.5 and offsetX 20 give 100 - 60 * 0.5 - 20 = 50.
            val transX = lerp(cb.collapsedLocationX, cb.expandedLocationX, percent)  - cb.offsetX
            val transY = lerp(cb.collapsedLocationY, cb.expandedLocationY, percent) - cb.offsetY
            // The view is moved only when a dependent view is bound.
            val hasAnimation = cb.dependentView != null
            if (hasAnimation) {
                val dependentView = cb.dependentView
                if (dependentView != null) {
                    if (dependentView.x != transX) {
                        dependentView.x = transX
                    }
                    if (dependentView.y != transY) {
                        dependentView.y = transY
                    }
                }
            }
        }

    }

    /**
     * Lets the behaviour be declared in layout XML, where CoordinatorLayout creates it
     * reflectively through this signature; the attributes are ignored.
     */
    constructor(context : Context, attributeSet : AttributeSet) : this()

    constructor() : super()

    constructor(expandedView: View, collapsedView: View) : this() {
        if(collapsedView is ImageView) ImageViewCompat.getImageTintList(collapsedView)?.let { collapsedImageTint = it.defaultColor }
        if(expandedView is ImageView) ImageViewCompat.getImageTintList(expandedView)?.let { expandedImageTint = it.defaultColor }
        // A background that is neither rounded nor a wrapped rounded drawable leaves the drawable
        // null and the radii at their defaults.
        var collapsedRoundedDrawable : RoundedDrawable?
        if(collapsedView.background is RoundedDrawable){
            collapsedRoundedDrawable =  collapsedView.background as RoundedDrawable
        }else{
            collapsedRoundedDrawable = (collapsedView.background as? DrawableWrapper)?.drawable as? RoundedDrawable
        }
        collapsedRoundedDrawable?.let {
            it.cornerRadius.apply {
                collapsedCornerRadius = this
                collapsedCornerRadii = CornerRadiiFactory.fromRadii(it.cornerRadii)
                // A single nonzero radius with no per-corner radii becomes uniform CornerRadii, so
                // applyCornerRadii still has values to interpolate.
                if (collapsedCornerRadius != 0f && collapsedCornerRadii?.isEmpty() == true) {
                    collapsedCornerRadii = CornerRadii(collapsedCornerRadius)
                }
            }
        }
        collapsedDrawable = collapsedRoundedDrawable
        var expandedRoundedDrawable : RoundedDrawable?
        if(expandedView.background is RoundedDrawable){
            expandedRoundedDrawable =  expandedView.background as RoundedDrawable
        }else{
            expandedRoundedDrawable = (expandedView.background as? DrawableWrapper)?.drawable as? RoundedDrawable
        }
        expandedRoundedDrawable?.let {
            it.cornerRadius.apply {
                expandedCornerRadius = this
                expandedCornerRadii = CornerRadiiFactory.fromRadii(it.cornerRadii)
                if (expandedCornerRadius != 0f && expandedCornerRadii?.isEmpty() == true) {
                    expandedCornerRadii = CornerRadii(expandedCornerRadius)
                }
            }
        }
        expandedDrawable = expandedRoundedDrawable
    }

    /**
     * Positions come from the location arrays, so they reflect the last capture calls. The
     * expanded drawable then becomes the background, clearing it when none was found, and
     * TextViews get end ellipsizing.
     */
    fun refreshLayout() {
        updateCollapsedPosition()
        updateExpandedPosition()
        dependentView?.background = expandedDrawable
        if (dependentView is TextView) {
            (dependentView as TextView).ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun updateCollapsedPosition() {
        collapsedLocationX = collapsedLocation[0]
        collapsedLocationY = collapsedLocation[1]
        // Only mode 0 moves the view here; mode 1 is handled by updateExpandedPosition.
        if (positionMode == 0) {
            dependentView?.let {
                if (it.x != collapsedLocationX.toFloat()) {
                    it.x = (collapsedLocationX - offsetX)
                }
                if (it.y != collapsedLocationY.toFloat()) {
                    it.y = (collapsedLocationY - offsetY)
                }
            }
        }
    }

    fun updateExpandedPosition() {
        expandedLocationX = expandedLocation[0]
        // On the first layout, y is lowered by scrollRange once, e.g. 300 - 120 = 180. After that,
        // y is refreshed only while the stored value is 0 or less, so an earlier positive y is
        // kept.
        if (firstLayoutPending) {
            expandedLocationY = expandedLocation[1] - scrollRange
            firstLayoutPending = false
        } else if (expandedLocationY <= 0) {
            expandedLocationY = expandedLocation[1]
        }

        if (positionMode == 1) {
            dependentView?.let {
                if (it.x != expandedLocationX.toFloat()) {
                    it.x = (expandedLocationX - offsetX)
                }
                if (it.y != expandedLocationY.toFloat()) {
                    it.y = (expandedLocationY - offsetY)
                }
            }
        }
    }

    fun captureCollapsedLayout(collapsedView: View) {
        collapsedView.getLocationInWindow(collapsedLocation)
        collapsedHeight = collapsedView.measuredHeight
        collapsedWidth = collapsedView.width
        collapsedPadding = EdgeInsets(collapsedView.paddingStart, collapsedView.paddingTop, collapsedView.paddingEnd, collapsedView.paddingBottom)
        updateCollapsedPosition()
    }

    fun captureExpandedLayout(expandedView: View) {
        expandedView.getLocationInWindow(expandedLocation)
        // Only TextViews record their laid-out size. Other views store their layout params, which
        // can be the negative MATCH_PARENT or WRAP_CONTENT constants rather than pixels.
        if (expandedView is TextView) {
            expandedWidth = expandedView.width
            expandedHeight = expandedView.height
        } else {
            expandedHeight = expandedView.layoutParams.height
            expandedWidth = expandedView.layoutParams.width
        }
        expandedPadding = EdgeInsets(expandedView.paddingStart, expandedView.paddingTop, expandedView.paddingEnd, expandedView.paddingBottom)
        updateExpandedPosition()
    }

    fun captureCollapsedStyle(collapsedView: View) {
        val background = collapsedView.background as? ColorDrawable
        // A ColorDrawable background wins. Otherwise the default color of the rounded drawable
        // found by the two-view constructor is used, or 0 when there is none.
        collapsedBackgroundColor = background?.color ?: (collapsedDrawable?.color?.defaultColor ?: 0)
        if (collapsedView is TextView) {
            collapsedTextColor = collapsedView.currentTextColor
            collapsedMaxLines = collapsedView.maxLines
            collapsedTextSize = collapsedView.textSize
        }
    }

    fun captureExpandedStyle(expandedView: View) {
        val background = expandedView.background as? ColorDrawable
        expandedBackgroundColor = background?.color ?: (expandedDrawable?.color?.defaultColor ?: 0)
        if (expandedView is TextView) {
            expandedTextColor = expandedView.currentTextColor
            expandedMaxLines = expandedView.maxLines
            expandedTextSize = expandedView.textSize
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Every ViewGroup sibling counts as a dependency, so a change to any of them reaches
        // onDependentViewChanged.
        return dependency is ViewGroup
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {

        // Binds the child the first time any dependency changes and never rebinds it here;
        // returning true on every call reports the child as changed to CoordinatorLayout.
        if (dependentView == null) {
            dependentView = child
        }
        return true
    }
}
