package com.zoho.desk.asap

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun committedRIdsResolveInTheLinkedTable() {
        assertEquals("app_name", context.resources.getResourceEntryName(R.string.app_name))
        assertEquals(context.getString(R.string.app_name), context.getString(com.zoho.desk.asap.api.R.string.app_name))
    }
}
