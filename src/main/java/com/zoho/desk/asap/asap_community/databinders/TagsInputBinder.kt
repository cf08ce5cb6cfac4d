/*
 * Tag-entry list binder for community topics, built on TopicTagListBinder. The list shows the
 * existing tags followed by an editable cell, and text typed or submitted in that cell goes
 * through validateAndAddTag. Valid text becomes a CommunityTopicTag, which is appended to tags and
 * inserted into the UI, and the field is then cleared. tagsCallback receives (message, false) to
 * show an error and ("", true) to clear it. isErrorShowing makes sure a clear is sent only when an
 * error is up. Removing a chip removes the tag from both tags and the UI.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class TagsInputBinder(c: Context, list: ArrayList<CommunityTopicTag>?, private val tagsCallback: ((String, Boolean) -> Unit)?): TopicTagListBinder(c, list) {

    /**
     * The editable cell is keyed "editableCell". onFocusChange matches on that key, and it is the
     * target when the field is cleared after a tag is added.
     */
    private val editableCellData2 = ZPlatformContentPatternData("editableCell", null, "editableCell")


    override fun getZPlatformListData(
        onListSuccess: ((ArrayList<ZPlatformContentPatternData>) -> (Unit)),
        onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> (Unit)),
        moduleName: String?,
        isLoadMore: Boolean
    ) {
        // The editable cell is handed to the parent loader so it is listed along with the existing
        // tags.
        return loadTagList(onListSuccess, editableCellData2)
    }


    override fun onTextSubmit(
        recordId: String,
        fieldName: String,
        text: String?
    ) {
        super.onTextSubmit(recordId, fieldName, text)
        // A submit validates with submit = true, so text without a comma can still become a tag.
        validateAndAddTag(text?.trim(), true)
    }


    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        super.onFocusChange(recordId, fieldName, hasFocus)
        // Only gaining focus on the editable cell is reported. The navigation handler receives a
        // bundle with tagsViewHasFocus set to true.
        if (recordId == "editableCell" && hasFocus) {
            navHandler?.setResult("tagsViewHasFocus", Bundle().let {
                it.putBoolean("tagsViewHasFocus", true)
                it
            })
        }
    }

    /**
     * Holds the text last seen by onTextChange. It is reset to empty when a tag is added.
     */
    var lastText: String? = ""
    override fun onTextChange(recordId: String, fieldName: String, text: String?) {
        // Repeated change events with the same text are ignored. Validation while typing adds a
        // tag only once a comma is present.
        if (text != lastText) {
            super.onTextChange(recordId, fieldName, text)
            lastText = text
            validateAndAddTag(text?.trim(), false)
        }
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // When a chip is cleared, its tag is removed from tags and its row is removed from the UI.
        if (actionKey == "clearCcChip") {
            (data as ZPlatformContentPatternData?)?.let { platformData ->
                tags?.remove(platformData.data as CommunityTopicTag?)
                uiHandler?.removeData(platformData)
            }
        }
    }

    fun validateAndAddTag(tag: String?, submit: Boolean): Boolean {
        val withDelimiterReplaced = tag?.replace("", ",")?.trim()
        // Empty text counts as valid and clears any error being shown.
        if (tag?.isEmpty() == true) {
            if (isErrorShowing) {
                isErrorShowing = false
                tagsCallback?.invoke("", true)
            }
            return true
        }
        // letters, digits and spaces only, optionally ending with a comma
        if (!tag!!.matches("[a-zA-Z0-9 ]*,?".toRegex())) {
            // The checks run in a fixed order: characters first, then the five-tag limit, then
            // length. The first check that fails sets the message.
            tagsCallback?.invoke(
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Community_Errormsg_tags_spl_characters
                ), false
            )
        } else if (tags?.size == 5) {
            // At most five tags are allowed, so a sixth is refused even when its text is otherwise
            // valid.
            tagsCallback?.invoke(
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Community_Errormsg_tags_reach_maximum
                ), false
            )
        } else if (tag.length > 50) {
            // The 50-character limit counts the whole trimmed input, including a trailing comma.
            tagsCallback?.invoke(
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Community_Errormsg_tags_length_exceeds
                ), false
            )
        } else if (tag.contains(",").not() && submit.not()) {
            // While the user is typing, text with no comma is only checked, not added. For
            // example, "kotlin" stays in the field until "," is typed or the text is submitted.
            if (isErrorShowing) {
                isErrorShowing = false
                tagsCallback?.invoke("", true)
            }
            return true
        } else if (tags?.find { it.getName() == if (withDelimiterReplaced != null && withDelimiterReplaced.contains(",")) withDelimiterReplaced.replace("",",") else withDelimiterReplaced } != null) {
                // A duplicate name is refused and returns false straight away, marking the error
                // as shown.
                tagsCallback?.invoke(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Errormsg_tags_duplicate), false)
                isErrorShowing = true
                return false
        } else if (withDelimiterReplaced!!.length > 1) {
            // The new tag is appended, and the editable cell is cleared. lastText is reset so the
            // next change event is not skipped.
            val topicTag = CommunityTopicTag()
            topicTag.setName(withDelimiterReplaced)
            lastText = ""
                tags?.add(topicTag)
                editableCellData?.setData("")?.let {
                    uiHandler?.updateData(editableCellData2, it)
                }
                // The row goes at the last index of the grown list, with a floor of 0, and its key
                // is the new size as text. For example, with 3 tags after the add, it is inserted
                // at index 2 with key "3".
                var index = tags!!.size - 1
                index = if (index > 0) index else 0
                uiHandler?.insertData(
                    ZPlatformContentPatternData(
                        tags?.size.toString(),
                        topicTag
                    ), index
                )
                if (isErrorShowing) {
                    isErrorShowing = false
                    tagsCallback?.invoke("", true)
                }
            return true
        } else
            tagsCallback?.invoke(
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Community_Errormsg_tags_length_short
                ),
                false,
            )
        // The character, count, length and too-short branches end here. The error is marked as
        // shown so that a later valid input sends the clear.
        isErrorShowing = true
        return false
    }
}
