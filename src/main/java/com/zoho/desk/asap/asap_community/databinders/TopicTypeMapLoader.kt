/*
 * Callback that receives the allowed topic type codes and fills the add/edit binder's
 * communityTypes map. QUESTION, IDEA, PROBLEM and DISCUSSION are mapped to localized labels, and
 * any other code is ignored. If no current type is chosen yet, it first takes the repository's
 * default. It leaves the dispatcher group at the end.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class TopicTypeMapLoader(val binder:AddEditTopicBinder, val dispatcherGroup: ASAPDispatcherGroup):Function1<ArrayList<String?>, kotlin.Unit> {
    override fun invoke(it: ArrayList<String?>) {
        val types = it
        if (binder.currentType == null) {
            binder.currentType = binder.communityRepository.getDefaultTopicType()
        }
        types.forEach { type ->
            when (type) {
                "QUESTION" -> {
                    binder.communityTypes["QUESTION"] = binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_topic_type_question)
                }
                "IDEA" -> {
                    binder.communityTypes["IDEA"] = binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_topic_type_idea)
                }
                "PROBLEM" -> {
                        binder.communityTypes["PROBLEM"] = binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_topic_type_problem)
                }
                "DISCUSSION" -> {
                    binder.communityTypes["DISCUSSION"] = binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_topic_type_discussion)
                }
            }
        }
        // The group is left only after the map is filled, so work waiting on the group sees every
        // label.
        dispatcherGroup.leave()
    }
}
