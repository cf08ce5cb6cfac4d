/*
 * Builds the ordered list of form fields for the add/edit topic screen and hands it to a callback
 * when the instance is invoked as a function. It first asks the binder to configure its
 * subcategory list, then pairs binder-defined ids with localized labels and field type strings. It
 * wraps each field as pattern data and passes the list to onResult. Only after that does it
 * refresh the drafts count and, if an error was showing, clear that flag and re-render the top
 * navigation bar.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPContentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType

class AddEditTopicFieldsBuilder(
    val binder: AddEditTopicBinder,
    val onResult: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : () -> Unit {

    override fun invoke() {
        // This runs before any field is built or delivered.
        binder.configureSubCategList()
        // The order of the add calls is the order the fields reach onResult.
        val fieldsArray = arrayListOf<ZDPContentData>().apply {
            add(
                ZDPContentData(
                    binder.ID_TYPE_LABEL, binder.deskCommonUtil.getString(
                        binder.context,
                        R.string.DeskPortal_Community_Label_topic_type
                    ), "LookUp",
                )
            )
            add(
                ZDPContentData(
                    binder.ID_TITLE, binder.deskCommonUtil.getString(
                        binder.context,
                        R.string.DeskPortal_Label_add_title_hint
                    ), "Text",
                )
            )
            add(
                ZDPContentData(
                    binder.ID_CONTENT, binder.deskCommonUtil.getString(
                        binder.context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Label_Description
                    ), "Textarea",

                    )
            )
            // Category and subcategory are skipped when the request comes from "topicEdit". An
            // edited topic therefore gets five fields (type, title, content, tags, notify), and
            // any other request gets seven.
            if (binder.requestFromId != "topicEdit") {
                add(
                    ZDPContentData(
                        binder.ID_CATEGORY, binder.deskCommonUtil.getString(
                            binder.context,
                            com.zoho.desk.asap.common.R.string.DeskPortal_Ticket_Field_category
                        ), "LookUp",
                    )
                )
                add(
                    ZDPContentData(
                        binder.ID_SUB_CATEGORY, binder.deskCommonUtil.getString(
                            binder.context,
                            R.string.DeskPortal_Label_sub_categ_hint
                        ), "LookUp",
                    )
                )
            }
            add(
                ZDPContentData(
                    binder.ID_TAGS, binder.deskCommonUtil.getString(
                        binder.context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Label_tags
                    ), "ChipForTag",
                )
            )

            add(
                ZDPContentData(
                    binder.ID_NOTIFY, binder.deskCommonUtil.getString(
                        binder.context,
                        R.string.DeskPortal_Label_notify_me_hint
                    ), "zpNotificationCell",
                )
            )

        }

        // Each field becomes pattern data keyed by its id, with the field itself as data and its
        // field type as the pattern key. The mapped list is cast to ArrayList to match onResult's
        // parameter type.
        onResult(fieldsArray.map {
            ZPlatformContentPatternData(
                it.id,
                it,
                it.fieldType
            )
        } as ArrayList<ZPlatformContentPatternData>)


        binder.updateDraftsCount()
        // The flag is cleared before re-rendering, so later invocations skip the re-render until
        // the flag is set again.
        if (binder.isErrorShowing) {
            binder.isErrorShowing = false
            binder.uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        }
    }
}
