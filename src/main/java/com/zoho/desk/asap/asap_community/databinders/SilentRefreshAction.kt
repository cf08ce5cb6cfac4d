package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

/**
 * Refreshes TopicsListBinder silently when the sync after an added topic fails.
 */
internal class SilentRefreshAction(private val target: TopicsListBinder) : (ZDPortalException) -> Unit {

    override fun invoke(p1: ZDPortalException) {
        target.handleSilentRefresh()
    }
}
