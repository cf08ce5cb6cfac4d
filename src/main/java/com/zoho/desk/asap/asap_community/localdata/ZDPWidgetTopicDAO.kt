/*
 * An abstract storage contract for WidgetTopicEntity rows, in which widgetType selects which rows
 * are read or deleted.
 */
package com.zoho.desk.asap.asap_community.localdata

import com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity

abstract class ZDPWidgetTopicDAO {
    abstract fun deleteWidgetTopics()

    abstract fun deleteWidgetTopics(widgetType: String?)

    abstract fun insertWidgetTopics(entities: ArrayList<WidgetTopicEntity>)

    abstract fun getWidgetTopics(widgetType: String?): List<WidgetTopicEntity>
}
