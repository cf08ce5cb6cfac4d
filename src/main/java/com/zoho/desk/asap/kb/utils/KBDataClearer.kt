package com.zoho.desk.asap.kb.utils

import android.content.Context
import com.zoho.desk.asap.api.util.APIProviderContract
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase

/**
 * Registered by ZDPortalKB.init: on clear data the cached KB tables and the helper's article lists
 * are dropped.
 */
internal class KBDataClearer(private val helper: KBCommonHelper) : APIProviderContract.ClearDataContract {

    override fun clearData(context: Context) {
        DeskKBDatabase.getInMemoryDatabaseDeskKBDatabase(context).clearAllTables()
        helper.articleMap.clear()
        helper.categoryMap.clear()
        helper.tagMap.clear()
    }
}
