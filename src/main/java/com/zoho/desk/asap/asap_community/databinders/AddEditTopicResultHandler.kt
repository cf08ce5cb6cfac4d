/*
 * Handles the results of the add/edit topic binder, with the branch fixed by the mode given at
 * construction. Mode 0 passes a tag error message and an autocomplete flag to enableDisableError.
 * Any other mode treats the result as a loaded topic and takes the screen out of its loading
 * state.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class AddEditTopicResultHandler(private val binder: AddEditTopicBinder, private val mode: Int) : (Any?,Any?) -> Unit {

    override fun invoke(result: Any?, param: Any?) {
        when(mode) {
            0 -> {
                val message = result as String
                val isAutoComplete = param as Boolean
                binder.enableDisableError(binder.ID_TAGS, message, isAutoComplete)
            }
            else -> {
                val topic = result as TopicEntity
                // The cast only checks that param is a Boolean; any other value throws
                // ClassCastException.
                param as Boolean
                // The loading flag is cleared before the top bar is re-rendered, and topicData is
                // stored before loadExistingTopic receives the same topic.
                binder.isdataloading = false
                binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                binder.hideLoader()
                binder.topicData = topic
                binder.loadExistingTopic(topic)
            }
        }
    }
}
