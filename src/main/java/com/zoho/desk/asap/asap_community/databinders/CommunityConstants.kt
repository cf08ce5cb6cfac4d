/*
 * String keys for the community data binders; CATEGORY_ID and ALLTOPICS hold the same value.
 */
package com.zoho.desk.asap.asap_community.databinders

object CommunityConstants {
    const val TOPIC_CATEGORIES = "topicCategories"
    const val CATEGORY_ID = "ALLTOPICS"
    const val ID = "id"
    const val DISPLAY_NAME = "displayName"
    const val ALLTOPICS = "ALLTOPICS"
}
