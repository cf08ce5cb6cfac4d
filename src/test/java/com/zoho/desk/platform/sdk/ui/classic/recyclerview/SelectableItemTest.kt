/*
 * Covers the swipe-to-reveal SelectableItem and its SwipeDragCallback, the SelectionState that
 * keeps one row of a group open, and several list helpers. Those helpers are PatternAdapter's
 * diff-based updates with a header row, TextWeightLayout's sharing of spare width, and a recycled
 * check box bound to a new record. The rows are measured and laid out at 400 by 100 with a 120 px
 * actions view, so drag limits and thresholds come from real sizes. The adapter helper logs change
 * and removal notifications, so positions can be checked with the header included.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData as Row
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.customviews.TextWeightLayout
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.AdapterData
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.PatternAdapter
import com.zoho.desk.platform.sdk.ui.classic.views.bindCompoundButton
import com.zoho.desk.platform.sdk.util.ZPUIData
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectableItemTest {

    // A 400x100 row whose actions view is 120 px wide
    private fun row(): SelectableItem = SelectableItem(RuntimeEnvironment.getApplication()).apply {
        // The actions view is the part revealed when the content slides left, so its width of 120
        // limits the drag.
        val actions = LinearLayout(context).apply { layoutParams = FrameLayout.LayoutParams(120, MATCH_PARENT) }
        val content = LinearLayout(context).apply { layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, 100) }
        addView(actions)
        addView(content)
        // The secondary view holds the revealed actions and the main view is the content that
        // slides. Both must be set before any drag or open.
        mSecondaryView = actions
        mMainView = content
        // The row is measured and laid out with exact sizes, so its children have real widths and
        // left edges to clamp against.
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 100)
    }

    @Test
    fun dragIsClampedToTheActionsWidthAndReleaseSettlesByHalfway() {
        val row = row()
        val main = row.mMainView!!
        val callback = SwipeDragCallback(row)
        // Any drag further left than the actions width stops at -120.
        assertEquals(-120, callback.clampViewPositionHorizontal(main, -500, -500))
        // A drag to the right stops at 0, so the row cannot be pulled past its resting place.
        assertEquals(0, callback.clampViewPositionHorizontal(main, 50, 50))

        // Opening without animation moves the content straight to -120 and gives state 2.
        row.open(false)
        assertEquals(-120, main.left)
        assertEquals(2, row.state)
        row.close(false)
        assertEquals(0, main.left)

        // past half the actions width the row opens, short of it the row closes
        main.offsetLeftAndRight(-70)
        callback.onViewReleased(main, 0f, 0f)
        assertEquals(3, row.state)
        row.close(false)
        // A drag of -50 falls short of 60, so releasing it closes the row and the state becomes 1.
        main.offsetLeftAndRight(-50)
        callback.onViewReleased(main, 0f, 0f)
        assertEquals(1, row.state)
    }

    @Test
    fun openingOneRowClosesTheOtherOpenRowOfTheGroup() {
        // The shared state maps each row id to its view in items and to its last reported state in
        // values.
        val state = SelectionState()
        val first = row()
        val second = row()
        state.items["a"] = first
        state.items["b"] = second
        // Each row's listener knows its own id, so it writes into the shared values under that id.
        first.setDragStateChangeListener(SelectionUpdater(state, "a", first))
        second.setDragStateChangeListener(SelectionUpdater(state, "b", second))
        first.open(false)
        // The first row is marked open by hand, which is how the group finds an open row to close.
        state.values["a"] = 2

        // Opening the second row with animation makes the group close the first.
        second.open(true)

        // reset to 0, then the other row's own listener records it closing (1)
        assertEquals(1, state.values["a"])
        // The row being opened records state 3.
        assertEquals(3, state.values["b"])
        assertEquals(1, first.state)
    }

    // A header row, rows "a" and "b", a diff util comparing ids and data; notifications are logged
    private fun adapter(log: MutableList<String>): PatternAdapter {
        val provider = object : ZPlatformDataProvider {
            override fun prepareUIData(onSuccess: (ZPUIData) -> Unit, onFail: () -> Unit) = onFail()
            override fun prepareBinder(screenRId: String, screenType: ZPScreenType, module: String, arguments: Bundle?) = null
        }
        val listener = ScreenViewModel(AppDataHolder("list", ZPApp.getDefaultInstance(), provider))
        return PatternAdapter(null, ZPSegment.getDefaultInstance(), null, AdapterData({ _, _ -> null }, { _, _ -> null }, null, listener, null, 0, null)).apply {
            // With a header, data index i sits at adapter position i + 1.
            hasHeader = true
            // Each Row is built from a unique id and data, here "a" and "b", both with data 1.
            dataList.addAll(listOf(Row("a", 1), Row("b", 1)))
            // Rows are the same item when their ids match, and their contents are the same when
            // their data match.
            diffUtil = object : ZPlatformDiffUtil {
                override fun isItemSame(oldItem: Row, newItem: Row) = oldItem.uniqueId == newItem.uniqueId
                override fun isContentSame(oldItem: Row, newItem: Row) = oldItem.data == newItem.data
            }
            // Only the start position of each notification is logged, which is enough to see the
            // header offset.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(start: Int, count: Int) { log += "changed $start" }
                override fun onItemRangeRemoved(start: Int, count: Int) { log += "removed $start" }
            })
        }
    }

    @Test
    fun setItemWithADiffUtilRedrawsTheChangedRowPastTheHeader() {
        val log = mutableListOf<String>()
        // Index 1 holds "b". Its id is unchanged but its data goes from 1 to 2, so the adapter
        // reports a change at position 1 + 1 = 2.
        adapter(log).setItem(1, Row("b", 2))
        assertEquals(listOf("changed 2"), log)
    }

    @Test
    fun removeItemWithADiffUtilRemovesTheRowPastTheHeader() {
        val log = mutableListOf<String>()
        // "a" is at index 0, so the removal is reported at position 0 + 1 = 1.
        adapter(log).removeItem(Row("a"))
        assertEquals(listOf("removed 1"), log)
    }

    @Test
    fun insertItemPastTheEndAppendsTheRow() {
        val adapter = adapter(mutableListOf())
        // Index 5 is past the two rows, so the row is appended at the end and nothing is thrown.
        adapter.insertItem(5, Row("c", 1))
        assertEquals("c", (adapter.dataList.last() as Row).uniqueId)
    }

    @Test
    fun slackLeftByANarrowColumnIsSharedNotGivenToEachLaterColumn() {
        val layout = TextWeightLayout(RuntimeEnvironment.getApplication())
        val caps = IntArray(3)
        // The private maxWidths array is swapped for the test's own array, so the capped widths
        // that redistributeWidths writes can be read back.
        TextWeightLayout::class.java.getDeclaredField("maxWidths").apply { isAccessible = true }.set(layout, caps)
        // Sixty pixels split over three flagged columns gives 20 each. Column 0 needs only 5,
        // which leaves 15 spare, and integer division shares it as 7 each for the other two
        // columns. That makes 27 each, not 35 each.
        layout.redistributeWidths(60, intArrayOf(5, 100, 100), SparseBooleanArray().apply { put(0, true); put(1, true); put(2, true) })
        assertArrayEquals(intArrayOf(5, 27, 27), caps)
    }

    @Test
    fun aRecycledCheckBoxReportsOnlyTheUsersChangeUnderItsNewRow() {
        val changes = mutableListOf<String>()
        val provider = object : ZPlatformDataProvider {
            override fun prepareUIData(onSuccess: (ZPUIData) -> Unit, onFail: () -> Unit) = onFail()
            override fun prepareBinder(screenRId: String, screenType: ZPScreenType, module: String, arguments: Bundle?) = null
        }
        // The input bridge records each reported change as "recordId isChecked".
        val listener = ScreenViewModel(AppDataHolder("list", ZPApp.getDefaultInstance(), provider), inputActionBridge = object : ZPlatformInputActionBridge {
            override fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) { changes += "$recordId $isChecked" }
        })
        val box = CheckBox(RuntimeEnvironment.getApplication())
        // The first binding has no data and attaches the box to record "a", field "done".
        box.bindCompoundButton(null, "a", "done", listener, ZPItem.getDefaultInstance())
        val checked = ZPlatformViewData("done").apply { dataValue = ZPlatformViewData.DataValue(rawData = true) }
        // Rebinding the same box to record "b" with checked data sets the box in code, and that
        // change is not reported.
        box.bindCompoundButton(checked, "b", "done", listener, ZPItem.getDefaultInstance())
        // Only this later change is reported, under the box's current record "b". The first
        // binding and the rebind report nothing, and record "a" gets no report.
        box.isChecked = false
        assertEquals(listOf("b false"), changes)
    }
}
