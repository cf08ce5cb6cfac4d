/*
 * Defines the fixed vocabulary for analytics-style events: three enums give the screen an event
 * happened on, where it came from, and what it was, and each constant carries the exact string
 * that leaves the code through its value property. The enums never refer to each other, so a
 * caller can combine any screen, source and name. The companion holds three string keys, two of
 * whose texts match enum class names. No state or call order is involved; everything is
 * compile-time data.
 */
package com.zoho.desk.asap.common.utils

/**
 * Holds only nested types and constants, so references read as ZDPEvents.EventScreen.HOME and the
 * like, and nothing here needs an instance.
 */
class ZDPEvents {

    /**
     * The value of each screen is the text sent out, not the constant name, so callers must read
     * value. For most entries the value is the name in title case, for example TOPIC_DETAIL gives
     * "Topic_Detail".
     */
    enum class EventScreen(val value: String) {

        /**
         * HOME keeps its value fully upper case, unlike the other screens, so a reverse lookup
         * from a received string must compare against value exactly rather than rebuild it from
         * the name.
         */
        HOME("HOME"),
        CATEGORIES_LIST("Categories_List"),
        GLOBAL_SEARCH("Global_Search"),
        SECTIONS_LIST("Sections_List"),
        ARTICLES_LIST("Articles_List"),
        ARTICLE_DETAIL("Article_Detail"),
        ATTACHMENT_PREVIEW("Attachment_Preview"),
        TAGS_ARTICLES_LIST("Tags_Articles_List"),
        ARTICLE_FEEDBACK("Article_Feedback"),
        /**
         * Name and value differ in wording here: LANGUAGES_SCREEN sends "Languages_List", so a
         * search for "Languages_Screen" finds no match.
         */
        LANGUAGES_SCREEN("Languages_List"),
        MODULES_MENU("Modules_Menu"),
        TOPICS_LIST("Topics_List"),
        RECENT_TOPIC_LIST("Recent_Topic_List"),
        FORUMS_LIST("Forums_List"),
        TOPIC_DETAIL("Topic_Detail"),
        TAGS_TOPICS_LIST("Tags_Topics_List"),
        STICKY_TOPICS_LIST("Sticky_Topics_List"),
        ANNOUNCEMENT_TOPICS_LIST("Announcement_Topics_List"),
        TOPIC_COMMENTS("Topic_Comments"),
        TOPIC_EDITOR("Topic_Editor"),
        TICKETS_LIST("Tickets_List"),
        TICKET_CONVERSATION("Ticket_Conversation"),
        TICKET_PROPERTIES("Ticket_Properties"),
        TICKET_EDITOR("Ticket_Editor"),
        TICKET_DEPARTMENTS_LIST("Ticket_Departments_List"),
        TICKET_LAYOUTS_LIST("Ticket_Layouts_List")
    }

    /**
     * Source values mostly follow the title-case pattern, but the text cannot be derived
     * mechanically from the name. valueOf("Topics_Sort_By") throws because valueOf matches
     * constant names, so mapping a string back needs something like values().first { it.value == s
     * }.
     */
    enum class EventSource(val value: String) {
        TOPICS_TYPE_FILTER("Topics_Type_Filter"),
        TOPICS_SORT_BY("Topics_Sort_By"),
        POPULAR_ARTICLES("Popular_Articles"),
        RECENT_ARTICLES("Recent_Articles"),
        PREVIOUS_NEXT_ARTICLES("Previous_Next_Articles"),
        RELATED_ARTICLES("Related_Articles"),
        CAROUSEL("Carousel"),
        LAUNCH_WITH_PERMALINK("Launch_With_Permalink"),
        STICKY_POSTS("Sticky_Posts"),
        MOST_DISCUSSED_TOPICS("Most_Discussed_Topics"),
        ANNOUNCEMENT_TOPICS("Announcement_Topics"),
        /**
         * The abbreviation stays upper case in the value, giving "Launch_With_ID". A title-case
         * conversion of the name would give "Launch_With_Id" instead, which matches nothing.
         */
        LAUNCH_WITH_ID("Launch_With_ID"),
        LAUNCH_WITH_TOPIC_TYPE("Launch_With_Topic_Type"),
        LAUNCH_WITH_TICKET_STATUS("Launch_With_Ticket_Status"),
        USER_TOPICS("User_Topics"),
        TICKETS_SORT_BY("Tickets_Sort_By"),
        TICKET_TYPE("Ticket_Type"),
        TICKET_DEPARTMENT("Ticket_Department"),
        TICKET_ACCOUNTS("Ticket_Accounts"),
        EMPTY_TICKETS_VIEW("Empty_Tickets_View")
    }

    /**
     * Each event value in this list is its constant name with a "ZDP_" prefix, for example
     * KB_ARTICLE_LIKE sends "ZDP_KB_ARTICLE_LIKE". Following that pattern when adding entries
     * keeps the outgoing names consistent.
     */
    enum class EventName(val value: String) {

        /**
         * Ordinals follow declaration order. Inserting an entry in the middle therefore shifts the
         * ordinal of every later entry, which matters to any code that stores or compares ordinals
         * or relies on the order of values().
         */
        HOME_KB_CLICK("ZDP_HOME_KB_CLICK"),
        KB_SEARCH_CLICK("ZDP_KB_SEARCH_CLICK"),
        HOME_SEARCH_CLICK("ZDP_HOME_SEARCH_CLICK"),
        SEARCH_ARTICLE_CLICK("ZDP_SEARCH_ARTICLE_CLICK"),
        SEARCH_FILTER_SELECTION("ZDP_SEARCH_FILTER_SELECTION"),
        KB_CATEGORY_CLICK("ZDP_KB_CATEGORY_CLICK"),
        KB_SECTION_CLICK("ZDP_KB_SECTION_CLICK"),
        KB_ARTICLE_CLICK("ZDP_KB_ARTICLE_CLICK"),
        KB_ARTICLE_LIKE("ZDP_KB_ARTICLE_LIKE"),
        KB_COMMENTS_CLICK("ZDP_KB_COMMENTS_CLICK"),
        KB_ARTICLE_SHARE("ZDP_KB_ARTICLE_SHARE"),
        KB_ARTICLE_DISLIKE("ZDP_KB_ARTICLE_DISLIKE"),
        KB_ARTICLE_TAG_CLICK("ZDP_KB_ARTICLE_TAG_CLICK"),
        KB_FEEDBACK_SUBMIT("ZDP_KB_FEEDBACK_SUBMIT"),
        KB_FEEDBACK_SKIP("ZDP_KB_FEEDBACK_SKIP"),
        KB_ARTICLE_LAUNCH("ZDP_KB_ARTICLE_LAUNCH"),
        KB_CATEGORY_LAUNCH("ZDP_KB_CATEGORY_LAUNCH"),
        KB_ARTICLE_NOT_AVAILABLE("ZDP_KB_ARTICLE_NOT_AVAILABLE"),
        LANGUAGE_CHANGE("ZDP_LANGUAGE_CHANGE"),
        KB_CATEGORY_NOT_AVAILABLE("ZDP_KB_CATEGORY_NOT_AVAILABLE"),
        KB_ARTICLE_LISTEN_CLICK("ZDP_KB_ARTICLE_LISTEN_CLICK"),
        KB_RELATED_ARTICLE_CLICK("ZDP_KB_RELATED_ARTICLE_CLICK"),
        KB_NAVIGATION_CLICK("ZDP_KB_NAVIGATION_CLICK"),
        MENU_KB_CLICK("ZDP_MENU_KB_CLICK"),
        MENU_COMMUNITY_CLICK("ZDP_MENU_COMMUNITY_CLICK"),
        MENU_TICKETS_CLICK("ZDP_MENU_TICKETS_CLICK"),
        MENU_SUBMIT_TICKET_CLICK("ZDP_MENU_SUBMIT_TICKET_CLICK"),
        MENU_ADD_TOPIC_CLICK("ZDP_MENU_ADD_TOPIC_CLICK"),
        MENU_AGENT_CHAT_CLICK("ZDP_MENU_AGENT_CHAT_CLICK"),
        MENU_GC_CLICK("ZDP_MENU_GC_CLICK"),
        MENU_ANSWER_BOT_CLICK("ZDP_MENU_ANSWER_BOT_CLICK"),
        MENU_BM_CLICK("ZDP_MENU_BM_CLICK"),
        HOME_COMMUNITY_CLICK("ZDP_HOME_COMMUNITY_CLICK"),
        HOME_TICKETS_LIST_CLICK("ZDP_HOME_TICKETS_LIST_CLICK"),
        HOME_TICKET_DETAIL_CLICK("ZDP_HOME_TICKET_DETAIL_CLICK"),
        HOME_SUBMIT_TICKET_CLICK("ZDP_HOME_SUBMIT_TICKET_CLICK"),
        HOME_ADD_TOPIC_CLICK("ZDP_HOME_ADD_TOPIC_CLICK"),
        HOME_AGENT_CHAT_CLICK("ZDP_HOME_AGENT_CHAT_CLICK"),
        HOME_GC_CLICK("ZDP_HOME_GC_CLICK"),
        HOME_ANSWER_BOT_CLICK("ZDP_HOME_ANSWER_BOT_CLICK"),
        HOME_BM_CLICK("ZDP_HOME_BM_CLICK"),
        HOME_LAUNCH("ZDP_HOME_LAUNCH"),
        /**
         * EventScreen also has an ATTACHMENT_PREVIEW, with value "Attachment_Preview". Importing
         * both members unqualified makes the bare name ambiguous, so qualify it with the enum
         * type; picking the wrong one changes the string sent.
         */
        ATTACHMENT_PREVIEW("ZDP_ATTACHMENT_PREVIEW"),
        ATTACHMENT_DOWNLOAD("ZDP_ATTACHMENT_DOWNLOAD"),
        COMMUNITY_SEARCH_CLICK("ZDP_COMMUNITY_SEARCH_CLICK"),
        SEARCH_TOPIC_CLICK("ZDP_SEARCH_TOPIC_CLICK"),
        COMMUNITY_CATEGORY_LAUNCH("ZDP_COMMUNITY_CATEGORY_LAUNCH"),
        COMMUNITY_TOPIC_LAUNCH("ZDP_COMMUNITY_TOPIC_LAUNCH"),
        COMMUNITY_ADD_TOPIC_LAUNCH("ZDP_COMMUNITY_ADD_TOPIC_LAUNCH"),
        COMMUNITY_TOPICS_LAUNCH("ZDP_COMMUNITY_TOPICS_LAUNCH"),
        TICKETS_LIST_LAUNCH("ZDP_TICKETS_LIST_LAUNCH"),
        TICKETS_ADD_TICKET_LAUNCH("ZDP_TICKETS_ADD_TICKET_LAUNCH"),
        TICKETS_DETAIL_LAUNCH("ZDP_TICKETS_DETAIL_LAUNCH"),
        COMMUNITY_CATEGORY_CLICK("ZDP_COMMUNITY_CATEGORY_CLICK"),
        COMMUNITY_TOPIC_CLICK("ZDP_COMMUNITY_TOPIC_CLICK"),
        COMMUNITY_FORUM_CLICK("ZDP_COMMUNITY_FORUM_CLICK"),
        COMMUNITY_CATEGORY_FOLLOW("ZDP_COMMUNITY_CATEGORY_FOLLOW"),
        COMMUNITY_CATEGORY_UNFOLLOW("ZDP_COMMUNITY_CATEGORY_UNFOLLOW"),
        COMMUNITY_FOLLOWERS_CLICK("ZDP_COMMUNITY_FOLLOWERS_CLICK"),
        COMMUNITY_FILTER_SELECTION("ZDP_COMMUNITY_FILTER_SELECTION"),
        COMMUNITY_TOPIC_FOLLOW("ZDP_COMMUNITY_TOPIC_FOLLOW"),
        COMMUNITY_TOPIC_UNFOLLOW("ZDP_COMMUNITY_TOPIC_UNFOLLOW"),
        COMMUNITY_TOPIC_LIKE("ZDP_COMMUNITY_TOPIC_LIKE"),
        COMMUNITY_TOPIC_SHARE("ZDP_COMMUNITY_TOPIC_SHARE"),
        COMMUNITY_COMMENTS_CLICK("ZDP_COMMUNITY_COMMENTS_CLICK"),
        COMMUNITY_ARTICLE_CLICK("ZDP_COMMUNITY_ARTICLE_CLICK"),
        COMMUNITY_TOPIC_LISTEN_CLICK("ZDP_COMMUNITY_TOPIC_LISTEN_CLICK"),
        COMMUNITY_TOPIC_TAG_CLICK("ZDP_COMMUNITY_TOPIC_TAG_CLICK"),
        COMMUNITY_TOPIC_EDIT("ZDP_COMMUNITY_TOPIC_EDIT"),
        COMMUNITY_TOPIC_DELETE("ZDP_COMMUNITY_TOPIC_DELETE"),
        COMMUNITY_REPLY_ADD("ZDP_COMMUNITY_REPLY_ADD"),
        COMMUNITY_REPLY_EDIT("ZDP_COMMUNITY_REPLY_EDIT"),
        COMMUNITY_REPLY_DELETE("ZDP_COMMUNITY_REPLY_DELETE"),
        COMMUNITY_COMMENT_ADD("ZDP_COMMUNITY_COMMENT_ADD"),
        COMMUNITY_COMMENT_DELETE("ZDP_COMMUNITY_COMMENT_DELETE"),
        COMMUNITY_COMMENT_EDIT("ZDP_COMMUNITY_COMMENT_EDIT"),
        COMMUNITY_TOPIC_FORM_CANCEL("ZDP_COMMUNITY_TOPIC_FORM_CANCEL"),
        ATTACHMENT_UPLOAD("ZDP_ATTACHMENT_UPLOAD"),
        ATTACHMENT_DELETE("ZDP_ATTACHMENT_DELETE"),
        COMMUNITY_TOPIC_ADD("ZDP_COMMUNITY_TOPIC_ADD"),
        COMMUNITY_TOPIC_PREVIEW("ZDP_COMMUNITY_TOPIC_PREVIEW"),
        COMMUNITY_DRAFT_ADD("ZDP_COMMUNITY_DRAFT_ADD"),
        COMMUNITY_DRAFT_DELETE("ZDP_COMMUNITY_DRAFT_DELETE"),
        COMMUNITY_DRAFT_SELECT("ZDP_COMMUNITY_DRAFT_SELECT"),
        COMMUNITY_PARTICIPANTS_CLICK("ZDP_COMMUNITY_PARTICIPANTS_CLICK"),
        TICKETS_DETAIL_CLICK("ZDP_TICKETS_DETAIL_CLICK"),
        SEARCH_TICKET_CLICK("ZDP_SEARCH_TICKET_CLICK"),
        TICKETS_ADD_TICKET_CLICK("ZDP_TICKETS_ADD_TICKET_CLICK"),
        TICKETS_FILTER_SELECTION("ZDP_TICKETS_FILTER_SELECTION"),
        TICKETS_REPLY_ADD("ZDP_TICKETS_REPLY_ADD"),
        TICKETS_COMMENT_ADD("ZDP_TICKETS_COMMENT_ADD"),
        TICKETS_COMMENT_UPDATE("ZDP_TICKETS_COMMENT_UPDATE"),
        TICKETS_COMMENT_DELETE("ZDP_TICKETS_COMMENT_DELETE"),
        TICKETS_REPLY_DRAFT_ADD("ZDP_TICKETS_REPLY_DRAFT_ADD"),
        TICKETS_REPLY_DRAFT_UPDATE("ZDP_TICKETS_REPLY_DRAFT_UPDATE"),
        TICKETS_CLOSE_TICKET("ZDP_TICKETS_CLOSE_TICKET"),
        TICKETS_EDIT_TICKET("ZDP_TICKETS_EDIT_TICKET"),
        TICKETS_DEPARTMENTS_CLICK("ZDP_TICKETS_DEPARTMENTS_CLICK"),
        TICKETS_LAYOUTS_CLICK("ZDP_TICKETS_LAYOUTS_CLICK"),
        TICKETS_SUBMIT_TICKET("ZDP_TICKETS_SUBMIT_TICKET"),
        TICKETS_SUBMIT_TICKET_CANCEL("ZDP_TICKETS_SUBMIT_TICKET_CANCEL"),
        TICKETS_SEARCH_CLICK("ZDP_TICKETS_SEARCH_CLICK")
    }

    /**
     * Two of these keys equal the simple names of the enum classes, for example EVENT_SCREEN is
     * "EventScreen", while EVENT_DATA has no matching enum here. Nothing in this file links a key
     * to its enum, so renaming one side does not update the other.
     */
    companion object {
        /**
         * As const val, each key is inlined at its use sites in Kotlin callers, so changing the
         * text requires recompiling the code that uses it.
         */
        const val EVENT_SCREEN = "EventScreen"
        const val EVENT_SOURCE = "EventSource"
        const val EVENT_DATA = "EventData"
    }
}
