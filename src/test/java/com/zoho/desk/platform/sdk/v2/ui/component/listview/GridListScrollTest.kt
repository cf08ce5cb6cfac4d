/*
 * Configures a bare RecyclerView from an item style whose list style asks for a grid, then reads
 * back the layout manager that ListViewConfigurator set on it: its span count comes from the grid
 * column count, and its vertical scrolling follows the scroll style flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScrollStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A grid list gets a DynamicGridLayoutManager: its columns, and scrolling only when its scroll style allows. */
@RunWith(RobolectricTestRunner::class)
class GridListScrollTest {

    /**
     * columns is the float grid column count, three unless a test passes another.
     */
    private fun grid(scrollEnabled: Boolean, columns: Float = 3f): GridLayoutManager {
        val view = RecyclerView(RuntimeEnvironment.getApplication())
        ListViewConfigurator.configure(view, ZPItemStyle.newBuilder()
            .setListStyle(ZPListStyle.newBuilder().setLayoutType(ZPListStyle.ZPListLayoutType.grid).setGridColumnCount(columns))
            .setScrollStyle(ZPScrollStyle.newBuilder().setIsScrollEnabled(scrollEnabled))
            .build())
        return view.layoutManager as GridLayoutManager
    }

    @Test
    fun aGridScrollsOnlyWhenItsScrollStyleAllows() {
        val scrolling = grid(true)
        // 3f columns give a span count of 3.
        assertEquals(3, scrolling.spanCount)
        assertTrue(scrolling.canScrollVertically())
        assertFalse(grid(false).canScrollVertically())
    }

    @Test
    fun aColumnCountBelowOneGivesOneColumn() {
        // A count of 0.5 gives a span count of 1, not zero.
        assertEquals(1, grid(true, 0.5f).spanCount)
    }
}
