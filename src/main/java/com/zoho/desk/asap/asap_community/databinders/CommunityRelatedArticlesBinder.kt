/*
 * Loads knowledge-base articles related to one community topic through the community repository,
 * for display by the shared related-articles base binder.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder

internal class CommunityRelatedArticlesBinder(val c: Context,val topicId: String, handler: TopicDetailsActionHandler, secondHandler: TopicDetailsActionHandler) :
    RelatedArticlesBaseBinder(c, handler, secondHandler) {


    val communityRepository: CommunityAPIRepo = CommunityAPIRepo.getInstance(
        context
    )

    /**
     * Sets the side-menu and pattern fields before each fetch. The key argument is ignored: the
     * lookup always uses topicId.
     */
    override fun fetchRelatedArticles(key: String?, onSuccess: (KBArticlesList) -> Unit, onFailure: (ZDPortalException) -> Unit) {
        isHideSideMenu = true
        lastArticlePattern = "lastArticlePattern"
        communityRepository.getRelatedArticlesByTopicID(c,topicId,onSuccess,onFailure)
    }
}
