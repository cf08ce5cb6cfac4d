package com.zoho.desk.asap.asap_community

import android.app.Activity
import com.zoho.desk.asap.asap_community.utils.CompletionCallback
import com.zoho.desk.asap.asap_community.utils.ZDTopicType

/**
 * Post-sync launch of ZDPortalCommunity.showTopics: opens the topics list filtered by the type.
 */
class TopicTypeAction(
    @JvmField val boundObj: Activity,
    @JvmField val rawObj: ZDTopicType
) : CompletionCallback {

    override fun onComplete() {
        ZDPortalCommunity.openTopicsOfType(boundObj, rawObj)
    }
}
