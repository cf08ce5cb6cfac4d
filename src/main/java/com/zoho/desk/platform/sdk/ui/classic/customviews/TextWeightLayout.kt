/*
 * Shares the available width among children by capping the maxWidth of weighted TextViews when
 * their combined natural width does not fit. onMeasure lifts old caps, records each child's
 * natural width in widthsCopy and copies it into maxWidths, which setMaxWidths and
 * redistributeWidths then read and change. Weighted columns first get a share of the width left by
 * unweighted ones, in proportion to their natural widths, and fall back to their weight share.
 * Leftover width is then spread back toward natural sizes, and the caps are applied before the
 * normal LinearLayout measure runs.
 */
package com.zoho.desk.platform.sdk.ui.classic.customviews

import android.content.Context
import android.graphics.Rect
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

internal class TextWeightLayout(context: Context) : LinearLayout(context) {
    /**
     * Width cap per child index, rebuilt on every onMeasure; onMeasure, setMaxWidths and
     * redistributeWidths all work on this one array.
     */
    private var maxWidths: IntArray? = null

    /**
     * Child indexes registered as weighted by setWeight; it stays null until the first weighted
     * call, which keeps onMeasure on the plain path.
     */
    private var weightedChildren: SparseBooleanArray? = null
    private
    /**
     * Weight per child, read as weights[key] / weights.sum() to give a column its weight share.
     */
    val weights = arrayListOf<Int>()
    /**
     * Turns the caps in maxWidths into TextView.maxWidth for each registered weighted child, and
     * does nothing until both the registry and maxWidths exist.
     */
    private fun setMaxWidths(widthMeasureSpec: Int) {
        val weightedChildren = weightedChildren ?: return
        val maxWidths = maxWidths ?: return
        val size = weightedChildren.size()
        if(size > 0) {
            var i = 0
            do {
                val index = i ++
                val key = weightedChildren.keyAt(index)
                val value = weightedChildren.valueAt(index)
                val child = getChildAt(key)

                if(child is TextView) {
                    val lp = child.layoutParams as LinearLayout.LayoutParams
                    if(maxWidths[key] < 0)
                        maxWidths[key] = 0
                    child.measure(widthMeasureSpec, 0)
                    val childWidth = if (child is TextView) {
                        val textBounds = Rect()
                        // Width is the drawn text bounds plus start and end padding, not
                        // measuredWidth, so it matches what onMeasure stored in widthsCopy.
                        child.paint.getTextBounds(child.text.toString(), 0, child.text.length, textBounds)
                        val textWidth = textBounds.width()

                        val paddingStart = child.paddingStart
                        val paddingEnd = child.paddingEnd
                        val totalWidth = textWidth + paddingStart + paddingEnd

                        totalWidth
                    } else {
                        child.measuredWidth
                    }
                    // The cap is used only when it is below the text width and the text is wider
                    // than minWidth, so maxWidth never exceeds the text width; cap 80, text 120
                    // and minWidth 0 give 80.
                    val newWidth = if (maxWidths[key] < childWidth && childWidth > child.minWidth) {
                        maxWidths[key]
                    } else {
                        childWidth
                    }

                    child.maxWidth = newWidth
                }
            } while (i<size)
        }
    }
    /**
     * Registers a weight for the child at index; applyWeight also adds index to the weighted set
     * that onMeasure reads.
     */
    fun setWeight(index: Int, applyWeight: Boolean, weight: Int) {
        if(applyWeight) {
            if(weightedChildren == null) {
                weightedChildren = SparseBooleanArray()
            }
            weightedChildren?.put(index,true)
        }
        // An index past the end of weights is appended, so the weight lands at that index only
        // when calls come in order 0, 1, 2 and so on.
        if(weights.getOrNull(index) != null) {
            weights[index] = weight
        }else{
            weights.add(weight)
        }
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Caps from an earlier pass are lifted first; when the content now fits, no new caps are
        // set, and the old ones would otherwise still shrink the TextViews in super.onMeasure.
        children.forEach {
            it.apply {
                if(this is TextView) {
                    this.maxWidth = Int.MAX_VALUE
                }
            }
        }
        // Cleared so that the array below is always freshly allocated at the current child count.
        maxWidths = null
        val childCountTemp = childCount
        val widthsCopy = IntArray(childCountTemp)
        for(i in 0 until childCountTemp) {
            val child = getChildAt(i)
            if (child != null && child.visibility != View.GONE) {
                val lp = child.layoutParams as LinearLayout.LayoutParams
                // WRAP_CONTENT is bounded by this layout's spec, MATCH_PARENT gets spec 0
                // (UNSPECIFIED with size 0), and an exact size is kept; weighted children use this
                // layout's own specs instead.
                val w = when (lp.width) {
                    LayoutParams.WRAP_CONTENT -> ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.WRAP_CONTENT)
                    LayoutParams.MATCH_PARENT -> 0
                    else -> MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                }
                val h = when (lp.height) {
                    LayoutParams.WRAP_CONTENT -> ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT)
                    LayoutParams.MATCH_PARENT -> 0
                    else -> MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                }
                if(weightedChildren?.get(i, false) == true) {
                    child.measure(widthMeasureSpec, heightMeasureSpec)
                }else{
                    child.measure(w, h)
                }
                val childWidth = if (child is TextView) {
                    val textBounds = Rect()
                    child.paint.getTextBounds(child.text.toString(), 0, child.text.length, textBounds)
                    val textWidth = textBounds.width()

                    val paddingStart = child.paddingStart
                    val paddingEnd = child.paddingEnd
                    val totalWidth = textWidth + paddingStart + paddingEnd

                    totalWidth
                } else {
                    child.measuredWidth
                }
                // Each entry is the child's natural width plus horizontal margins, e.g. text 90 +
                // padding 10 + margins 8 = 108; GONE or missing children count 0.
                widthsCopy[i] = childWidth + lp.leftMargin + lp.rightMargin
            } else {
                widthsCopy[i] = 0
            }
        }
        val maxWidths = maxWidths
        val copyWidths = if (maxWidths == null || maxWidths.size != childCountTemp) {
            IntArray(childCountTemp).also { this.maxWidths = it }
        } else {
            maxWidths
        }
        widthsCopy.copyInto(copyWidths, 0, 0, childCountTemp)
        val weighted = weightedChildren
        if (weighted != null) {
            val maxWidthsColums = this.maxWidths
            if (maxWidthsColums != null) {
                val sumMax = maxWidthsColums.sum()
                // Inner width available to children: the width spec's size minus this layout's
                // padding.
                val usedLayoutWidthSize =
                    MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
                // Caps are computed only when the natural widths together overflow that width;
                // otherwise no caps are set.
                if (usedLayoutWidthSize < sumMax && weightedChildren != null) {
                    // get weighted widths
                    val maxWidthsTemp = this.maxWidths
                    if (maxWidthsTemp != null) {
                        val weightedMax = IntArray(childCount)
                        var widthAddedWithout = 0
                        var widthAddedWith=0
                        for (i in 0 until childCount) {
                            if (!weighted.get(i, false)) {
                                widthAddedWithout += maxWidthsTemp[i]
                            }else{
                                widthAddedWith+=maxWidthsTemp[i]
                            }
                        }
                        // Width left for weighted columns after every unweighted one takes its
                        // natural width; it can be negative if those alone overflow.
                        val widthRemain = usedLayoutWidthSize - widthAddedWithout

                        var minIndex = -1
                        var minValue = Int.MAX_VALUE
                        val size = weighted.size()
                        if(size > 0) {
                            var i = 0
                            do {
                                val index = i ++
                                val key = weighted.keyAt(index)
                                val value = weighted.valueAt(index)

                                if(value) {
                                    // Each weighted column's percent of the weighted natural
                                    // total, floored but rounded up instead when flooring would
                                    // give 0.
                                    val percentage = ((maxWidthsTemp[key].toFloat()/widthAddedWith)*100).toDouble()
                                    var percentageInt: Int = Math.floor(percentage).toFloat().toInt()
                                    if(percentageInt == 0) {
                                        percentageInt=Math.ceil(percentage).toFloat().toInt()
                                    }
                                    // weightedMax keeps the weight share as a fallback: weights 1
                                    // and 3 with widthRemain 200 give 50 and 150.
                                    weightedMax[key] = ((weights[key].toFloat()/weights.sum())*widthRemain).toInt()
                                    // Example: widthRemain 200 and weighted natural widths 150 and
                                    // 250 give 37% and 62%, so caps of 74 and 124.
                                    maxWidthsTemp[key] = widthRemain * percentageInt / 100
                                    if (maxWidthsTemp[key] < minValue) {
                                        minIndex = key
                                        minValue = maxWidthsTemp[key]
                                    }
                                }
                            } while (i<size)
                        }
                        if (minIndex != -1) {
                            // The rounding loss goes to the smallest weighted column: 100
                            // unweighted plus 74 and 124 in a width of 300 sum to 298, so 74
                            // becomes 76.
                            maxWidthsTemp[minIndex] += usedLayoutWidthSize-maxWidthsTemp.sum()
                        }

                        //check every, if weighted width taken is < existing width, then remove from list and re-measure

                        val copy = weighted.clone()
                        // A weighted TextView capped below its natural width takes its weight
                        // share if that is also smaller; otherwise it gets its full natural width
                        // and is marked false in the copy.
                        children.forEachIndexed { index, child ->
                            if(copy != null && copy.get(index) && maxWidthsTemp[index] < widthsCopy[index] && child is TextView) {
                                if(weightedMax[index] < widthsCopy[index]) {
                                    maxWidthsTemp[index] = weightedMax[index]
                                } else {
                                    copy.put(index, false)
                                    maxWidthsTemp[index] = widthsCopy[index]
                                }
                            }
                        }
                        setMaxWidths(widthMeasureSpec)
                        for(i in 0 until childCount){
                            if(copy != null) {
                                val copyEntryIndex = copy.indexOfKey(i)
                                if (copyEntryIndex >= 0 && !copy.valueAt(copyEntryIndex)) {
                                    copy.delete(i)
                                }
                            }
                        }
                        redistributeWidths(usedLayoutWidthSize, widthsCopy, copy)
                        setMaxWidths(widthMeasureSpec)
                    }
                }
            }
        }
        // The normal LinearLayout pass runs last, so it sees the maxWidth caps that were just
        // applied.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Spreads unused width evenly over entries still true, never past originalWidths. Slack 60
     * over three columns gives 20 each; one needing 5 leaves 15, which the next pass spreads over
     * the other two. Each recursion marks another entry false, so it ends.
     */
    fun redistributeWidths(usedLayoutWidthSize: Int, originalWidths: IntArray, nonWeightedColumns: SparseBooleanArray?) {
        val maxWidths = maxWidths ?: return
        // Distribute any remaining slack
        if (maxWidths.sum() < usedLayoutWidthSize) {
            val slack = usedLayoutWidthSize - maxWidths.sum()
            // Counts the entries still true; with a null map the count is 1, but no column is
            // visited, so nothing changes.
            val nonWeightedColumnCount = when(nonWeightedColumns){
                null -> 1
                else -> {
                    var nonWeightedColumnCount = 0
                    for(index in 0 until nonWeightedColumns.size()){
                        val key = nonWeightedColumns.keyAt(index)
                        val value = nonWeightedColumns.valueAt(index)

                        if(value){
                            nonWeightedColumnCount++
                        }
                    }
                    nonWeightedColumnCount
                }
            }
            // Integer division drops the remainder: slack 10 over 3 columns gives 3 each and
            // leaves 1 unassigned.
            val additionalWidthPerColumn = slack / nonWeightedColumnCount
            var repeat = false
            if(nonWeightedColumns != null) {
                val size = nonWeightedColumns.size()
                if (size > 0) {
                    var i = 0
                    do {
                        val index = i ++
                        val key = nonWeightedColumns.keyAt(index)
                        val value = nonWeightedColumns.valueAt(index)

                        if(value) {
                            // grow the column up to its original width; any surplus stays as slack for the next pass
                            if(maxWidths[key] + additionalWidthPerColumn < originalWidths[key]) {
                                maxWidths[key] += additionalWidthPerColumn
                            } else {
                                maxWidths[key] = originalWidths[key]
                                repeat = true
                                nonWeightedColumns.put(key, false)
                            }
                        }
                    } while (i<size)
                }
            }

            if (repeat) {
                redistributeWidths(usedLayoutWidthSize, originalWidths, nonWeightedColumns)
            }
        }
    }
}
