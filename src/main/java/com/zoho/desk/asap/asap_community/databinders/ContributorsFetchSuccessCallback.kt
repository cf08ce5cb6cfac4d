/*
 * Rebuilds the binder's top-contributor section from a fetched user list. The section becomes a
 * header row followed by one row per user. The callback then leaves the dispatcher group so that
 * whatever waits on the group can continue.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ContributorsFetchSuccessCallback(
    private val binder: CategoriesListBinder,
    private val group: ASAPDispatcherGroup
) : Function1<List<ASAPUser>?, Unit> {

    override fun invoke(users: List<ASAPUser>?) {
        // A null list is treated as empty, which leaves only the header row.
        val usersList = users.orEmpty()
        binder.topContributor.clear()
        binder.topContributor.add(
            ZPlatformContentPatternData(
                binder.TOP_CONTRIB,
                R.string.DeskPortal_Community_top_contributor,
                "zpSectionHeaderPattern"
            )
        )
        // Only the last user gets the shadow pattern. For example, with 3 users, indices 0 and 1
        // get zpContributorPattern and index 2 gets zpContributorWithShadowPattern.
        usersList.forEachIndexed { index, user ->
            binder.topContributor.add(
                ZPlatformContentPatternData(
                    user.id,
                    user,
                    if (index == usersList.size - 1) "zpContributorWithShadowPattern" else "zpContributorPattern"
                )
            )
        }
        // Leaving the group is the last step, done only after the section is fully rebuilt.
        group.leave()
    }

}
