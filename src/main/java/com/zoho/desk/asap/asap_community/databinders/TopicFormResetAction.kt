/*
 * Empties AddEditTopicBinder's topic form: ids, names, title, content, type, the notify and draft
 * flags, tags and attachments. It then refreshes the UI so the emptied form is drawn.
 */
package com.zoho.desk.asap.asap_community.databinders

/**
 * Clears AddEditTopicBinder's form so the next topic starts empty.
 */
class TopicFormResetAction(val target: AddEditTopicBinder) : () -> Unit {

    override fun invoke() {
        (target).run {
                topicData = null
                currentCategId = null
                currentSubCategId = null

                this.currentTopicId = null
                this.currentCategName = null
                this.currentSubCategName = null
                currentTitle = null
                currentContent = null
                currentType = null
                currentNotify = false
                isDraft = false
                // Tags get a new empty list rather than null.
                tagList = ArrayList()
                clearAttachments()
                // The refresh runs last, once all the fields are cleared.
                uiHandler?.refresh()
            }
    }
}
