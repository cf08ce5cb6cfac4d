/*
 * Handles a fetched topic for TopicDetailsBinder. When the binder still needs the topic's
 * category, the topic goes to fetchCategoryAndCheckPermissions, with TopicCategoryApplyCallback as
 * the next step and TopicFetchFailureCallback for failure. Otherwise needRefresh takes the
 * modified flag and the topic is shown at once.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Success callback of TopicDetailsBinder's topic fetch: checks the topic's category first when
 * needed, then shows the topic.
 */
class TopicFetchCallback(
    val target: TopicDetailsBinder,
    val arg: (ZPlatformContentPatternData) -> Unit,
    val handler: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (TopicEntity?, Boolean) -> Unit {

    override fun invoke(p1: TopicEntity?, p2: Boolean) {
                // The cast throws on a null topic, although the signature allows null.
                val response = p1 as TopicEntity
                val isRespModified = p2
                val binder = target
                val onSuccess = arg
                if (binder.isNeedToFetchCategory) {
                    // Permissions are skipped only when there is no permalink but a subject is
                    // set. A null permalink with a subject gives false, and any permalink gives
                    // true.
                    val checkPermissions = if (binder.topicPermaLink == null && binder.topicSubject != null) false else true
                    val onCategoryFetched = TopicCategoryApplyCallback(binder, response, onSuccess, isRespModified)
                    val onFailure = handler
                    binder.fetchCategoryAndCheckPermissions(
                        response,
                        checkPermissions,
                        onCategoryFetched,
                        TopicFetchFailureCallback(binder, onFailure, 0)
                    )
                } else {
                    binder.needRefresh = (isRespModified)
                    binder.invokeSuccess(response, onSuccess)
                }
    }
}
