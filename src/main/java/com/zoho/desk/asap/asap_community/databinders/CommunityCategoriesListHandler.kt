/*
 * Runs after a comment or reply is deleted on the topic comments screen. It marks the binder for
 * refresh, fires a delete event, removes the entry from the binder's list and shows a toast.
 * Whether a comment or a reply was deleted is read from commentIdRef: a null or blank id means a
 * reply.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.text.TextUtils
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPEvents
import kotlin.jvm.internal.Ref

class CommunityCategoriesListHandler(
    private val binder: TopicCommentsListBinder,
    private val commentIdRef: Ref.ObjectRef<String?>,
    private val fallbackIdRef: Ref.ObjectRef<String?>
) : Function0<Unit> {

    override fun invoke() {
        binder.needRefresh = true
        // For example, a null id logs COMMUNITY_REPLY_DELETE, and an id such as "42" logs
        // COMMUNITY_COMMENT_DELETE.
        val eventName = if (commentIdRef.element.isNullOrBlank()) {
            ZDPEvents.EventName.COMMUNITY_REPLY_DELETE
        } else {
            ZDPEvents.EventName.COMMUNITY_COMMENT_DELETE
        }
        binder.triggerAnEvent(eventName, ZDPEvents.EventScreen.TOPIC_COMMENTS)
        // The comment id is preferred. fallbackIdRef is used only when commentIdRef holds null, so
        // a non-null blank id is still passed on as it is.
        binder.checkAndRemoveComments(commentIdRef.element ?: fallbackIdRef.element)
        binder.uiHandler?.showToast(
            binder.deskCommonUtil.getString(
                binder.context,
                if (TextUtils.isEmpty(commentIdRef.element)) {
                    R.string.DeskPortal_Options_replyDeleted
                } else {
                    com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_comment_delete_success
                }
            )
        )
    }
}
