/*
 * Shared string ids for portal modules, plus bundle keys. As const vals, they are inlined at each
 * use.
 */
package com.zoho.desk.asap.common.utils

object ZDPCommonConstants {
    const val KB_ID = "kb"
    const val COMMUNITY_ID = "community"
    const val TICKETS_ID = "tickets"
    const val SUBMIT_TICKET_ID = "submitTicket"
    const val ADD_TOPIC_ID = "addTopic"
    const val LIVE_CHAT_ID = "liveChat"
    const val GC_ID = "gc"
    const val ALL_ID = "all"
    const val ATTACHMENTS_ID = "attachments"
    /**
     * Bundle keys for a selected id, its value and a global-search flag.
     */
    const val BUNDLE_KEY_SELECTED_ID = "selectedId"
    const val BUNDLE_KEY_SELECTED_VAL = "selectedVal"
    const val BUNDLE_KEY_IS_GLOBAL_SEARCH = "isGlobalSearch"
}
