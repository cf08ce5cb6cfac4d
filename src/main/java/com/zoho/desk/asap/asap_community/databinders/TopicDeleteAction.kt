/*
 * Runs after a topic is deleted: shows a toast, logs the delete event, and leaves the detail
 * screen.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPEvents

class TopicDeleteAction(val binder: TopicDetailsBinder):()->Unit {
    override fun invoke() {

        binder.uiHandler?.showToast(binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Toastmsg_topic_deleted))
        binder.triggerAnEvent(ZDPEvents.EventName.COMMUNITY_TOPIC_DELETE, ZDPEvents.EventScreen.TOPIC_DETAIL)

        // Set before onBackPressed, so the flag is already true when the screen is left.
        binder.needRefresh = true
        binder.navHandler?.onBackPressed()
    }
}
