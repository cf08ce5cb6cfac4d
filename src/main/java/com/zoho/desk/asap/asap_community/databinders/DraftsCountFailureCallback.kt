/*
 * On a failed drafts-count fetch, reports a count of zero to the AddEditTopicLambda, and runs the
 * form reset action only while the binder is editing a draft.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

/**
 * Failure callback of AddEditTopicBinder's drafts count fetch.
 */
class DraftsCountFailureCallback(
    val target: AddEditTopicLambda,
    val extra: AddEditTopicBinder,
    val extra2: TopicFormResetAction
) : (ZDPortalException) -> Unit {

    override fun invoke(p1: ZDPortalException) {
                (target).invoke(0)
                if ((extra).isDraft) {
                    (extra2).invoke()
                }
    }
}
