/*
 * Error callback for one home-widget fetch chosen by index: it deletes that widget's cached topic
 * or article rows, then leaves the dispatcher group so whatever waits on the group can continue.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class WidgetDeleteErrorHandler(
    private val dispatcherGroup: ASAPDispatcherGroup,
    private val repository: HomeWidgetRepository,
    private val index: Int
) : Function1<ZDPortalException, Unit> {

    override fun invoke(exception: ZDPortalException) {
        // Indexes 0 to 6 map to the widget keys in order, and any other value, including a
        // negative one, goes to STICKY_POSTS; each branch calls leave exactly once, after the
        // delete.
        when (index) {
            0 -> { repository.widgetTopicDao.deleteWidgetTopics("COMMUNITY_ANNOUNCEMENTS"); dispatcherGroup.leave() }
            1 -> { repository.widgetTopicDao.deleteWidgetTopics("MOST_DISCUSSED_TOPICS"); dispatcherGroup.leave() }
            2 -> { repository.widgetArticleDao.deleteWidgetArticles("MOST_LIKED_ARTICLES"); dispatcherGroup.leave() }
            3 -> { repository.widgetArticleDao.deleteWidgetArticles("MOST_VIEWED_ARTICLES"); dispatcherGroup.leave() }
            4 -> { repository.widgetTopicDao.deleteWidgetTopics("POPULAR_TOPICS"); dispatcherGroup.leave() }
            5 -> { repository.widgetArticleDao.deleteWidgetArticles("RECENT_ARTICLES"); dispatcherGroup.leave() }
            6 -> { repository.widgetTopicDao.deleteWidgetTopics("RECENT_TOPICS"); dispatcherGroup.leave() }
            else -> { repository.widgetTopicDao.deleteWidgetTopics("STICKY_POSTS"); dispatcherGroup.leave() }
        }
    }
}
