/*
 * Success callback for one home-widget fetch chosen by index: it stores the fetched list under
 * that widget's key through the topic or article saver, then leaves the dispatcher group. Indexes
 * line up with WidgetDeleteErrorHandler, so one fetch's success and failure touch the same key.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class WidgetTopicsSuccessHandler(
    private val dispatcherGroup: ASAPDispatcherGroup,
    private val repository: HomeWidgetRepository,
    private val index: Int
) : Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // p1 must be a List and p2 and p3 non-null Booleans; the casts run before the switch, so a
        // mismatch throws before anything is saved or leave is called.
        val list = p1 as List<Nothing>
        val b1 = p2 as Boolean
        @Suppress("UNUSED_VARIABLE") val b2 = p3 as Boolean
        when (index) {
            0 -> { HomeWidgetRepository.saveTopicWidgets(repository, list, "COMMUNITY_ANNOUNCEMENTS"); dispatcherGroup.leave() }
            1 -> { HomeWidgetRepository.saveTopicWidgets(repository, list, "MOST_DISCUSSED_TOPICS"); dispatcherGroup.leave() }
            2 -> { HomeWidgetRepository.saveArticleWidgets(repository, list, "MOST_LIKED_ARTICLES"); dispatcherGroup.leave() }
            3 -> { HomeWidgetRepository.saveArticleWidgets(repository, list, "MOST_VIEWED_ARTICLES"); dispatcherGroup.leave() }
            4 -> { HomeWidgetRepository.saveTopicWidgets(repository, list, "POPULAR_TOPICS"); dispatcherGroup.leave() }
            5 -> { HomeWidgetRepository.saveArticleWidgets(repository, list, "RECENT_ARTICLES"); dispatcherGroup.leave() }
            6 -> { HomeWidgetRepository.saveTopicWidgets(repository, list, "RECENT_TOPICS"); dispatcherGroup.leave() }
            else -> { HomeWidgetRepository.saveTopicWidgets(repository, list, "STICKY_POSTS"); dispatcherGroup.leave() }
        }
    }
}
