/*
 * A TopicBaseEntity plus a widgetType field, read from the JSON key widgetType.
 */
package com.zoho.desk.asap.asap_community.entities

import com.google.gson.annotations.SerializedName

class WidgetTopicEntity : TopicBaseEntity() {
    @SerializedName("widgetType")
    var widgetType: String? = null
}
