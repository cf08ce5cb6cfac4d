/*
 * Shows the fixed list of statuses for one topic type and returns the status the user picks.
 * getZPlatformListData builds rows whose data is a Pair of status key and localized label.
 * bindListItem highlights the row whose key equals selectedStatus. On selectSubListItem, doPerform
 * sends topicType and the chosen key back under requestKey. initialize reports success at once,
 * because nothing has to be fetched.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList

/**
 * topicType picks which status list is built. selectedStatus is the key to highlight, and null
 * highlights nothing. requestKey names the result slot the choice is returned under. COMMUNITY_ID
 * is passed to the base list binder as currentModuleId.
 */
class TopicStatusFilterBinder(c: Context, private val topicType: String, private val selectedStatus: String?, private val requestKey: String) : ZDPortalListBinder(c, currentModuleId = ZDPCommonConstants.COMMUNITY_ID) {

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Row data is the Pair built in getZPlatformListData: the status key first, the display
        // label second.
        val item = data.data as Pair<String, String>?
        val isSelected = selectedStatus != null && selectedStatus == item?.first
        items.forEach {
            when (it.key) {
                "zpCommunityFilterItem" -> {
                    // The theme is read again for each row. Example: with selectedStatus solved,
                    // the row keyed solved gets listSelector and every other row gets
                    // itemBackground.
                    val theme = deskCommonUtil.getCurrentThemeBuilder()
                    it.dataColor = if (isSelected) theme.listSelector else theme.itemBackground
                }
                "zpSubItemTitle" -> {
                    // Only the label, the Pair's second value, is shown, and the key stays hidden.
                    it.setData(item?.second)
                }
                "zpTickIcon" -> {
                    // The tick always gets the Selected accessibility text and the select
                    // drawable. Only its visibility changes, and it shows only on the selected
                    // row.
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context,com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_Selected))
                    it.isHide = !isSelected
                    it.setImageData(null, deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_select))
                }

            }
        }
        // Returns the same list it received, with its views updated in place.
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The base action handling runs first for every action key, and only selectSubListItem
        // gets extra handling here.
        super.doPerform(actionKey, data)
        if (actionKey == "selectSubListItem")
            // With no navHandler, a selection produces no result and the screen stays open.
            navHandler?.let { handler ->
                val bundle = Bundle().apply {
                    // The topic type is echoed back unchanged, so the receiver knows which list
                    // the status came from.
                    putString("currentFilter", topicType)
                    // Only the status key is returned. Example: tapping the Solved row under
                    // PROBLEM gives currentFilter PROBLEM and currentFilterStatus solved.
                    putString("currentFilterStatus", ((data as? ZPlatformContentPatternData)?.data as Pair<String, String>).first)
                }
                // The bundle is delivered under the requestKey supplied at construction.
                handler.setResultAndFinish(requestKey, bundle)
            }
    }

    /**
     * Builds an in-memory list with no network call. tabName and isPullToRefresh are ignored, so a
     * pull to refresh returns the same rows.
     */
    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        tabName: String?,
        isPullToRefresh: Boolean
    ) {
        // Rows are added in display order, and that order is what the user sees.
        val data = arrayListOf<ZPlatformContentPatternData>()
        // Matching is by exact, case-sensitive string. Any other topicType matches no branch.
        when (topicType) {
            "PROBLEM" -> {
                // Problem statuses, nine rows. nostatus, mostvoted and workingonit also appear
                // under IDEA and QUESTION.
                data.add(
                    ZPlatformContentPatternData(
                        "PR_NO_STATUS",
                        Pair(
                            "nostatus",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_NOSTATUS
                            )
                        )
                    )
                )

                // Selection compares keys only, so a selectedStatus of mostvoted highlights this
                // row in whichever list is shown.
                data.add(
                    ZPlatformContentPatternData(
                        "PR_MOST_VOTED",
                        Pair(
                            "mostvoted",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_MOSTVOTED
                            )
                        )
                    )
                )
                data.add(
                    ZPlatformContentPatternData(
                        "PR_NOT_A_PROB",
                        Pair(
                            "notaproblem",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_NOTAPROBLEM
                            )
                        )
                    )
                )
                data.add(
                    ZPlatformContentPatternData(
                        "PR_TEMP_FIX",
                        Pair(
                            "temporaryfix",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_TEMPORARYFIX
                            )
                        )
                    )
                )
                // The row id PR_NO_SOLVED carries the key solved. Only the key reaches the result
                // bundle, so row ids can change without changing the returned status.
                data.add(
                    ZPlatformContentPatternData(
                        "PR_NO_SOLVED",
                        Pair(
                            "solved",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_SOLVED
                            )
                        )
                    )
                )
                // needmoreinfo is shared with the question list.
                data.add(
                    ZPlatformContentPatternData(
                        "PR_NO_NEED_MORE_INFO",
                        Pair(
                            "needmoreinfo",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_NEEDMOREINFO
                            )
                        )
                    )
                )
                // unsolved exists only for problems and is separate from the question-only
                // unanswered.
                data.add(
                    ZPlatformContentPatternData(
                        "PR_UNSOLVED",
                        Pair(
                            "unsolved",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_UNSOLVED
                            )
                        )
                    )
                )
                data.add(
                    ZPlatformContentPatternData(
                        "PR_ANALYSING",
                        Pair(
                            "analyzing",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_ANALYZING
                            )
                        )
                    )
                )
                // workingonit ends the problem list and is also offered for ideas and questions.
                data.add(
                    ZPlatformContentPatternData(
                        "PR_WORKING_ON_IT",
                        Pair(
                            "workingonit",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_WORKINGONIT
                            )
                        )
                    )
                )


            }
            "IDEA" -> {
                // Idea statuses, seven rows. Row ids differ from the problem list even where keys
                // repeat, as ID_NO_STATUS and PR_NO_STATUS both carry nostatus.
                data.add(
                    ZPlatformContentPatternData(
                        "ID_NO_STATUS",
                        Pair(
                            "nostatus",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_NOSTATUS
                            )
                        )
                    )
                )

                data.add(
                    ZPlatformContentPatternData(
                        "ID_MOST_VOTED",
                        Pair(
                            "mostvoted",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_MOSTVOTED
                            )
                        )
                    )
                )
                // maybelater, underreview, implemented and willnotimplement are offered only for
                // ideas.
                data.add(
                    ZPlatformContentPatternData(
                        "MAY_BE_LATER",
                        Pair(
                            "maybelater",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_MAYBELATER
                            )
                        )
                    )
                )
                data.add(
                    ZPlatformContentPatternData(
                        "ID_UNDER_REVIEW",
                        Pair(
                            "underreview",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_UNDERREVIEW
                            )
                        )
                    )
                )
                data.add(
                    ZPlatformContentPatternData(
                        "ID_WORKING_ON_IT",
                        Pair(
                            "workingonit",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_WORKINGONIT
                            )
                        )
                    )
                )
                data.add(
                    ZPlatformContentPatternData(
                        "ID_IMPLEMENTED",
                        Pair(
                            "implemented",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_IMPLEMENTED
                            )
                        )
                    )
                )
                data.add(
                    ZPlatformContentPatternData(
                        "ID_WILL_NOT_IMPLEMENT",
                        Pair(
                            "willnotimplement",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_WILLNOTIMPLEMENT
                            )
                        )
                    )
                )
            }
            "QUESTION" -> {
                // Question statuses, six rows. answered and unanswered appear only in this list.
                data.add(
                    ZPlatformContentPatternData(
                        "QN_NO_STATUS",
                        Pair(
                            "nostatus",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_NOSTATUS
                            )
                        )
                    )
                )

                data.add(
                    ZPlatformContentPatternData(
                        "QN_MOST_VOTED",
                        Pair(
                            "mostvoted",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_MOSTVOTED
                            )
                        )
                    )
                )
                data.add(
                    ZPlatformContentPatternData(
                        "QN_NEED_MORE_INFO",
                        Pair(
                            "needmoreinfo",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_NEEDMOREINFO
                            )
                        )
                    )
                )
                data.add(
                    ZPlatformContentPatternData(
                        "QN_ANSWERED",
                        Pair(
                            "answered",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_ANSWERED
                            )
                        )
                    )
                )
                data.add(
                    ZPlatformContentPatternData(
                        "QN_UN_ANSWERED",
                        Pair(
                            "unanswered",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_UNANSWERED
                            )
                        )
                    )
                )
                data.add(
                    ZPlatformContentPatternData(
                        "QN_WORKING_ON_IT",
                        Pair(
                            "workingonit",
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Community_topic_status_WORKINGONIT
                            )
                        )
                    )
                )
            }
        }
        // Called synchronously in every case. An unmatched topicType delivers an empty list, and
        // onFail is never called.
        onListSuccess(data)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Base setup runs before anything else here.
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // No data has to load, so success is reported straight after base setup.
        onSuccess()
        // Renders through the uiHandler property, not the listUIHandler parameter. The call is
        // skipped if that property is null.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }
}
