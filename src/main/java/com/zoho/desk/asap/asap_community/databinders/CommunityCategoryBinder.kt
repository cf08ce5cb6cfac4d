/*
 * Drives the header of a community category screen: bindItems fills the title, description, follow
 * button and follower and topic counts from categData, and keeps references to the follow, count
 * and separator views. doPerform handles the follow and followers actions.
 * updateFollowViewAndCount rewrites the kept views and pushes them to the collapsing header in one
 * call. initialize must run before communityDB is read, and resumeFromBackStack reloads categData
 * only after the header has been bound once.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Header values are read from categData and categoryId through null-safe calls, so while either is
 * null the fields get null or zero instead of failing.
 */
abstract class CommunityCategoryBinder(c: Context): ZDPortalListBinder(c, ZDPCommonConstants.COMMUNITY_ID) {

    var categData: CommunityCategoryEntity? = null

    var categoryId : String? = null

    internal lateinit var communityDB: DeskCommunityDatabase

    var communityRepository : CommunityAPIRepo

    private var followView : ZPlatformViewData? = null

    /**
     * Set by bindItems; resumeFromBackStack refreshes the header only when this is true, so no
     * reload happens before any header view exists.
     */
    private var hasHeader = false

    private var topicLabelView : ZPlatformViewData? = null

    private var followCountView : ZPlatformViewData? = null

    private var followSeparatorView : ZPlatformViewData? = null

    var isLocked: Boolean = false

    init {
        // Assigned in the constructor, so the repository is usable before initialize runs, unlike
        // communityDB.
        this.communityRepository = CommunityAPIRepo.getInstance(c)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {

        // The base class handles the action first, and the keys below are checked after it.
        super.doPerform(actionKey, data)

        if (actionKey == "zpFollowButtonClicked") {
            // When no category is loaded, a follow click does nothing.
            categData?.let {
                val toFollow = !it.isFollowing

                //Update Ui and count
                updateFollowViewAndCount(toFollow)

                // The views change before the request is sent. The failure callback calls
                // updateFollowViewAndCount with the opposite value, which restores the label and
                // undoes the one-step change to the count. The success callback is empty because
                // the screen already shows the new state.
                communityRepository.followCategory(categoryId, !it.isFollowing, {
                }, {

                    //Reset views
                    updateFollowViewAndCount(!toFollow)
                })
            }
        } else if (actionKey == "zpFollowersClicked") {
            // A category without a parentCategoryId is reported as the forums list, and a child
            // category as the topics list.
            triggerAnEvent(ZDPEvents.EventName.COMMUNITY_FOLLOWERS_CLICK, if(categData?.parentCategoryId == null) ZDPEvents.EventScreen.FORUMS_LIST else ZDPEvents.EventScreen.TOPICS_LIST)
            navHandler?.startNavigation(
                ZPlatformNavigationData.Builder()
                    .add().passData(Bundle().apply {
                        // The next screen gets the category id and a title built from the singular
                        // and plural follower label resources, with the formatted count and the
                        // numeric count (0 when null).
                        this.putString("communityCategId", categData?.id)
                        this.putString(
                            "screenTitle",
                            deskCommonUtil.getString(context, R.string.DeskPortal_Community_follower_label_sing, R.string.DeskPortal_Community_follower_label_multi, deskCommonUtil.getFormattedCount(categData?.followersCount.toString()), categData?.followersCount ?: 0)
                        )
                    }).build())
        }

    }

    /**
     * isFollowing always changes, but followersCount moves only when the count view has been
     * bound. For example, with followersCount 4, isFollow true gives 5 and the button reads
     * unfollow, while isFollow false gives 3. Views that are not yet bound are left out of the UI
     * update.
     */
    fun updateFollowViewAndCount(isFollow: Boolean) {
        categData?.let {
            it.isFollowing = isFollow

            val viewsToUpdate = arrayListOf<ZPlatformViewData>()

            followView?.let { followView ->
                followView.setData(deskCommonUtil.getString(context, if (it.isFollowing)
                    R.string.DeskPortal_Community_Options_unfollow else
                        R.string.DeskPortal_Community_Options_follow))
                viewsToUpdate.add(followView)
            }

            followCountView?.let { followCountView ->
                var count = it.followersCount ?: 0
                if (isFollow) count++ else count--
                it.followersCount = count
                var countStr = deskCommonUtil.getString(context, R.string.DeskPortal_Community_follower_label_sing, R.string.DeskPortal_Community_follower_label_multi, deskCommonUtil.getFormattedCount(it.followersCount.toString()),  it.followersCount ?: 0)
                followCountView.setData(countStr)
                viewsToUpdate.add(followCountView)

                // The separator hides when the new follower text is null or empty. It is refreshed
                // only inside this branch, so it changes only when the count view exists.
                followSeparatorView?.let { followSeperatorView ->
                    followSeperatorView.isHide = countStr.isNullOrEmpty()
                    viewsToUpdate.add(followSeperatorView)
                }
            }

            // All changed views go to the collapsing header in one call; if no views were bound,
            // an empty list is still sent.
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader, viewsToUpdate)
        }
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        hasHeader = true
        super.bindItems(data, items)

        items.forEach {

            when(it.key) {

                "categoryTitle" -> {
                    it.setData(categData?.name)
                }

                "categoryDesc" -> {
                    it.setData(categData?.description)
                }

                "zpFollowButton" -> {
                    followView = it

                    // The label comes from the repository's isCategoryFollowing for categoryId,
                    // not from categData.isFollowing, whereas later toggles go through categData.
                    it.setData(deskCommonUtil.getString(context, if(communityRepository.isCategoryFollowing(categoryId))
                        R.string.DeskPortal_Community_Options_unfollow else
                            R.string.DeskPortal_Community_Options_follow))

                    // Hidden for a locked category and for a signed-out user, so following is
                    // offered only to a signed-in user on an unlocked category.
                    it.isHide = isLocked || !prefUtil.isUserSignedIn()
                }

                "zpFollowerCount" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_follower_label_sing, R.string.DeskPortal_Community_follower_label_multi, deskCommonUtil.getFormattedCount(categData?.followersCount.toString()), categData?.followersCount ?: 0))

                    // Kept so updateFollowViewAndCount can change the count later without
                    // rebinding.
                    followCountView = it
                }

                "zpTopicCount" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_label_sing, R.string.DeskPortal_Community_topic_label_multi, deskCommonUtil.getFormattedCount(categData?.postCount.toString()), categData?.postCount ?: 0))

                    // Kept so resumeFromBackStack can refresh the topic count in place.
                    topicLabelView = it
                }

                "zpDotSeparator" -> {
                    followSeparatorView = it
                }

            }

        }

        // Runs after every item is bound, so both texts are set by then. The separator shows only
        // when both the follower and the topic text are non-empty.
        followSeparatorView?.let { followSeparatorView ->

            followSeparatorView.isHide = followCountView?.dataValue?.data.isNullOrEmpty() || topicLabelView?.dataValue?.data.isNullOrEmpty()

        }

        return items
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)

        // Until this line runs, reading communityDB throws; isDBInitialized lets callers check
        // this first.
        communityDB = DeskCommunityDatabase.getInMemoryDatabase(context)
    }

    fun isDBInitialized():Boolean {
        return ::communityDB.isInitialized
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()

        // Copied to a local val so the null check still holds for the DAO call, since categoryId
        // is a mutable property.
        val currentCategoryId = categoryId
        if (hasHeader && currentCategoryId != null) {
            // Reloads so the topic count reflects changes made while this screen was on the back
            // stack. Only the topic label is pushed to the UI, and the follower views keep their
            // values.
            categData = DeskCommunityDatabase.getInMemoryDatabase(context).deskCommunityCategoryDAO().getCategoryById(currentCategoryId)
            topicLabelView?.let {
                it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_label_sing, R.string.DeskPortal_Community_topic_label_multi, deskCommonUtil.getFormattedCount(categData?.postCount.toString()), categData?.postCount ?: 0))
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader,it)
            }
        }
    }

    fun syncCategIdToSideMenu(categoryId: String?, subCategId: String?) {
        Bundle().apply {
            // With a category id, both ids go into the bundle. Without one, subCategId is stored
            // under the communityCategId key instead.
            categoryId?.let {
                putString(
                    "communityCategId",
                    it
                )
                putString("communitySubCategoryId", subCategId)
            } ?: putString("communityCategId", subCategId)
            // The bundle is returned under the request key reqCommunityCategId; nothing is sent
            // when navHandler is null.
            navHandler?.setResult(
                "reqCommunityCategId",
                this)
        }
    }
}
