package com.zoho.desk.asap.common.databinders

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits [delayMillis], then hands the typed text to the page shown in the search tabs, under that page's
 * module id (the key its list binder reads "searchString" from).
 */
internal fun DelayedSearchAction(delayMillis: Long, binder: GlobalSearchBinder): suspend CoroutineScope.() -> Unit = {
    delay(delayMillis)
    withContext(Dispatchers.Main) {
        binder.searchIds.getOrNull((binder.pageIndex ?: binder.searchIds.indexOf(binder.currentModule)).coerceAtLeast(0))?.let {
            setNavigationResult(binder, it, Bundle().apply { putString("searchString", binder.searchText) })
        }
    }
}
