/*
 * Stores a downloaded community preference on CommunityAPIRepo and passes its topic types list to
 * the success callback. Failures go straight to the error callback.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityPreference

/**
 * The community preference (CommunityAPIRepo.syncPreferences): kept in the repository, and its
 * topic types handed on.
 */
class PreferenceCallback(
    val target: CommunityAPIRepo,
    val extra: (ArrayList<String?>) -> Unit,
    val arg: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommunityPreferenceCallback {

    override fun onCommunityPreferenceDownloaded(communityPreference: CommunityPreference) {
        val repo = target
        repo.preference = communityPreference
        val preference = repo.preference!!
        val topicTypes = preference.topicTypes
        extra.invoke(topicTypes)
    }

    override fun onException(exception: ZDPortalException?) {
        // The non-null assertion throws if the API reports a null exception, so arg never receives
        // null.
        arg.invoke(exception!!)
    }
}
