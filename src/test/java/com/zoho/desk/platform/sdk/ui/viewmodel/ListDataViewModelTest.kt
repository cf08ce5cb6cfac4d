/*
 * Checks, under Robolectric, that a list binder set as a ListDataViewModel's delegate is handed a
 * list UI handler once restoreState runs, and that calls made through that handler reach the view
 * model: a rendered state lands in uiState and an inserted row in dataSubject. It also checks that
 * the view model's getZPlatformListData answers with the binder's rows and reports no failure.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListDataViewModelTest {

    /**
     * Answers every list request with the single row "row-1" and keeps the handler given to
     * initialize, so the test can call back into the view model through it.
     */
    private class RowsBinder : ZPlatformListDataBridge {
        var uiHandler: ZPlatformOnListUIHandler? = null
        override fun getZPlatformListData(
            onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
            onFail: (ZPUIStateType) -> Unit,
            search: String?,
            isLoadMore: Boolean
        ) {
            onListSuccess(arrayListOf(ZPlatformContentPatternData("row-1", "first", "rowPattern")))
        }

        override fun initialize(
            arguments: Bundle?,
            onSuccess: () -> Unit,
            onFail: (ZPUIStateType) -> Unit,
            listUIHandler: ZPlatformOnListUIHandler,
            navigationHandler: ZPlatformOnNavigationHandler
        ) {
            uiHandler = listUIHandler
            onSuccess()
        }
    }

    @Test
    fun binderReachesTheViewModelThroughItsListHandler() {
        val factory = ZPlatformViewModelFactory()
        val viewModel = factory.create(ListDataViewModel::class.java)
        // A second create for the same class returns the same instance.
        assertSame(viewModel, factory.create(ListDataViewModel::class.java))
        val binder = RowsBinder()
        viewModel.delegate = binder

        val states = ArrayList<ZPUIStateType>()
        viewModel.restoreState(null, UnrecognizedStateAction(viewModel), UiStateSetter(viewModel))
        // Subscribed before insertData, so the inserted row is counted; exactly one value is
        // expected.
        val inserted = viewModel.dataSubject.test()
        // Relies on restoreState having run initialize; otherwise uiHandler would still be null
        // here.
        binder.uiHandler!!.renderUIState(ZPUIStateType.load, true, null)
        binder.uiHandler!!.insertData(ZPlatformContentPatternData("row-2", "second", "rowPattern"))

        var rows: List<ZPlatformContentPatternData> = emptyList()
        viewModel.getZPlatformListData({ rows = it }, { states.add(it) }, null, false)

        assertEquals(ZPUIStateType.load, viewModel.uiState.value?.first)
        inserted.assertValueCount(1)
        // Only row-1 comes back, because row-2 went in through insertData and not through the
        // binder's list answer.
        assertEquals(listOf("row-1"), rows.map { it.uniqueId })
        assertEquals(emptyList<ZPUIStateType>(), states)
    }
}
