package com.zoho.desk.asap.asap_community.utils

/**
 * This enum class represents the different types of topics available in the community.
 */
enum class ZDTopicType {
    /**
     * Declaration order fixes ordinal() and the order of values(). Reordering the entries changes
     * both.
     */
    IDEA,ANNOUNCEMENT,DISCUSSION, QUESTION, PROBLEM
}
