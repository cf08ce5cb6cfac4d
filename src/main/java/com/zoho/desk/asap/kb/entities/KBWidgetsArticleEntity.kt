/*
 * An article row that also records the widgetType it was fetched for.
 */
package com.zoho.desk.asap.kb.entities

class KBWidgetsArticleEntity : KBArticleBaseEntity() {
    var widgetType: String? = null
}
