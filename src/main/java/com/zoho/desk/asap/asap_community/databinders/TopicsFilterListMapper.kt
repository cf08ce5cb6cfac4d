/*
 * Builds the topic filter options from community type codes and hands them to onResult. ALLTOPICS
 * always comes first. Next comes one entry for each recognized code, in the order received, keyed
 * by the code and labelled with a localized string. UNREPLIEDPOSTS is added last when the binder
 * allows it.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class TopicsFilterListMapper(private val binder: TopicsFilterBinder, private val onResult: ((list: ArrayList<ZPlatformContentPatternData>) -> (Unit))): Function1<ArrayList<String?>, kotlin.Unit> {
    override fun invoke(communityTypes: ArrayList<String?>) {
        val list = arrayListOf<ZPlatformContentPatternData>()
        // ALLTOPICS is added whatever the input, so an empty code list still yields one option.
        list.add(ZPlatformContentPatternData("ALLTOPICS", binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_topic_filterLabel)))
        // Null and unrecognized codes are skipped, and duplicate codes produce duplicate entries.
        // QUESTION, DISCUSSION, ANNOUNCEMENT, IDEA and PROBLEM are recognized.
        communityTypes.forEach { type ->
            when (type) {
                "QUESTION" -> {

                            list.add(
                                ZPlatformContentPatternData(
                                    "QUESTION",
                                    binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_topic_type_question))
                            )

                    }
                "DISCUSSION" -> {
                        list.add(
                            ZPlatformContentPatternData(
                                "DISCUSSION",
                                binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_topic_type_discussion))
                        )
                    }
                "ANNOUNCEMENT" -> {
                        list.add(
                            ZPlatformContentPatternData(
                                "ANNOUNCEMENT",
                                binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_topic_type_announcement))
                        )
                }
                "IDEA" -> {
                        list.add(
                            ZPlatformContentPatternData(
                                "IDEA",
                                binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_topic_type_idea))
                        )
                }
                "PROBLEM" -> {
                        list.add(ZPlatformContentPatternData("PROBLEM", binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_topic_type_problem)))
                }
            }
        }
        // Both flags must be true. For example, codes [IDEA, null] with both flags set give
        // ALLTOPICS, IDEA, UNREPLIEDPOSTS. With either flag false, they give ALLTOPICS, IDEA.
        if (binder.isStatusAllowed && binder.isUnrepliedStatusAllowed) {
            list.add(ZPlatformContentPatternData("UNREPLIEDPOSTS", binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_topic_status_UNREPLIEDPOST)))
        }
        // onResult is called once, within this call, with the finished list.
        onResult.invoke(list)
    }
}
