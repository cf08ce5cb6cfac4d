package com.zoho.desk.asap.asap_community;

import android.app.Activity;
import android.content.Intent;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.utils.CommunityDataClearer;
import com.zoho.desk.asap.asap_community.utils.CommunityManager;
import com.zoho.desk.asap.asap_community.utils.ZDPCommunityConfiguration;
import com.zoho.desk.asap.asap_community.utils.ZDTopicType;
import com.zoho.desk.asap.common.ZDPortalConfiguration;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPEvents;

/**
 * 
 * The class which exposing methods for launching ZohoDesk SDK Community module related activities.
 * 
 *
 */
public class ZDPortalCommunity {

	/**
	 * Initializes the community module and registers its clear data contract once.
	 */
	public static void init() {
		// init() changes nothing unless the core SDK reports it is initialized, so it must be
		// called after that.
		if (ZohoDeskAPIImpl.checkInit()) {
			ZDPortalConfiguration.init();
			// The initialized flag is set whenever checkInit() passes, even if the clear-data
			// registration below is skipped.
			CommunityManager.getInstance().initialized = true;
			CommunityManager manager = CommunityManager.getInstance();
			// The contract is registered at most once per CommunityManager. The flag is set only
			// after a non-null API instance took the contract, so a call made while getInstance()
			// returns null leaves it false and a later init() registers it.
			if (!manager.clearDataRegistered && ZohoDeskAPIImpl.getInstance() != null) {
				ZohoDeskAPIImpl.getInstance().registerClearDataContract(new CommunityDataClearer());
				manager.clearDataRegistered = true;
			}
		}
	}

	/**
	 * Sets the community configuration if the community module is initialized.
	 *
	 * @param communityConfiguration configuration of the community module.
	 */
	public static void setConfiguration(ZDPCommunityConfiguration communityConfiguration) {
		// A configuration passed before the module is initialized is dropped rather than kept for
		// later, so it has to be set again after init().
		if (CommunityManager.getInstance().checkInitialized()) {
			CommunityManager.getInstance().configuration = communityConfiguration;
		}
	}

	/**
	 * Launches categories activity of community without syncing the config again.
	 * 
	 * @param activity for launching categories activity.
	 */
	public static void openCategories(Activity activity) {
		// Passing true means an unavailable community is only logged and no config sync starts.
		// The sync callbacks use this entry, so they cannot start another sync.
		openCategories(activity, true);
	}

	/**
	 * Launches categories activity of community after a config sync, without syncing again.
	 *
	 * @param activity for launching categories activity.
	 */
	public static void reopenCategories(Activity activity) {
		// Same effect as openCategories(Activity). CommunityAction mode 1 calls it after the retry
		// sync.
		openCategories(activity, true);
	}

	/**
	 * Launches categories activity of community if the user is set to sdk.
	 * If the user is not set to SDK and the help center is public, then launches categories activity.
	 * Otherwise does nothing.
	 *
	 * Does nothing if the community module is not initialized.
	 *
	 * @param activity for launching categories activity.
	 */
	public static void show(Activity activity) {
		if (CommunityManager.getInstance().checkInitialized()) {
			// Either way at most one checkAndSyncASAPConfig call is made per show(). If the
			// initial fetch is done, synced=false lets openCategories sync once and retry.
			// Otherwise the sync runs first and its callback opens with synced=true.
			if(ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
				openCategories(activity, false);
			} else {
				//callback runs after checkAndSyncASAPConfig resolves initialisation
				CommunityAction action = new CommunityAction(activity, 0);
				ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(new ConfigSyncCallback(action));
			}
		}
	}

	/**
	 * Launches categories activity of community if the user is set to sdk.
	 * If the user is not set to SDK and the help center is public, then launches categories activity.
	 * Otherwise syncs the config once and retries.
	 *
	 * @param activity for launching categories activity.
	 * @param synced whether the config was already synced for this launch.
	 */
	public static void openCategories(Activity activity, boolean synced) {
		ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext());
		// Opens only when the forum is visible, isCommunityAvailable() is true, and either the
		// help center is public or a user is signed in.
		if (!prefUtil.isForumVisible() || !(prefUtil.isHelpCenterPublic() || prefUtil.isUserSignedIn()) || !ZDPCommonUtil.Companion.getInstance(activity).isCommunityAvailable()) {
			// true selects the "help center is private" wording when sign-in is the only thing
			// missing.
			reportUnavailable(activity, prefUtil, true);
			if(!synced) {
				// Mode 1 comes back through reopenCategories with synced=true, so a second failure
				// after the sync is only logged and never loops.
				CommunityAction action = new CommunityAction(activity, 1);
				ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(new ConfigSyncCallback(action));
			}
			return;
		}
		Intent intent = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
		intent.putExtra("onLangChanged", "Community");
		activity.startActivity(intent);
		// The event is sent after startActivity, with no source and no data.
		DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.COMMUNITY_CATEGORY_LAUNCH, ZDPEvents.EventScreen.CATEGORIES_LIST, null, null);
	}

	/**
	 * Launches my topics activity of community without syncing the config again.
	 *
	 * @param activity for launching my topics activity.
	 */
	public static void openMyTopics(Activity activity) {
		openMyTopics(activity, true);
	}

	/**
	 * Launches my topics activity of community after a config sync, without syncing again.
	 *
	 * @param activity for launching my topics activity.
	 */
	public static void reopenMyTopics(Activity activity) {
		openMyTopics(activity, true);
	}

	/**
	 * Launches my topics activity of community if the user is set to sdk.
	 * Otherwise does nothing.
	 *
	 * Does nothing if the community module is not initialized.
	 *
	 * @param activity for launching my topics activity.
	 */
	public static void showMyTopics(Activity activity) {
		if(CommunityManager.getInstance().checkInitialized()) {
			if(ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
				openMyTopics(activity, false);
			} else {
				//callback runs after checkAndSyncASAPConfig resolves initialisation
				CommunityAction action = new CommunityAction(activity, 4);
				ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(new ConfigSyncCallback(action));
			}
		}
	}

	/**
	 * Launches my topics activity of community if the user is set to sdk.
	 * Otherwise syncs the config once and retries.
	 *
	 * @param activity for launching my topics activity.
	 * @param synced whether the config was already synced for this launch.
	 */
	public static void openMyTopics(Activity activity, boolean synced) {
		ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext());
		// A public help center is not enough here: my topics always needs a signed-in user. false
		// keeps the log to the plain "User is not set to SDK" message.
		if (!prefUtil.isForumVisible() || !prefUtil.isUserSignedIn() || !ZDPCommonUtil.Companion.getInstance(activity).isCommunityAvailable()) {
			reportUnavailable(activity, prefUtil, false);
			if(!synced) {
				// Mode 3 returns through reopenMyTopics with synced=true, so a launch triggers at
				// most one extra sync.
				CommunityAction action = new CommunityAction(activity, 3);
				ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(new ConfigSyncCallback(action));
			}
			return;
		}
		Intent intent = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
		intent.putExtra("isMyTopics", true);
		intent.putExtra("onLangChanged", "Community");
		activity.startActivity(intent);
		DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.COMMUNITY_TOPICS_LAUNCH, ZDPEvents.EventScreen.TOPICS_LIST, ZDPEvents.EventSource.USER_TOPICS, null);
	}

	/**
	 * Launches topic activity of community to view specified topic  if the user is set to sdk and
	 * communityVisibility is public/signed in. Otherwise does nothing.
	 *
	 * Does nothing if the community module is not initialized.
	 *
	 * @param activity for launching topic activity.
	 * @param topicId topic id of topic intending to be opened.
	 */
	public static void showTopicWithId(Activity activity, String topicId) {
		if (CommunityManager.getInstance().checkInitialized()) {
			if(ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
				// Topic launches retry without a new sync. retried=false only lets openTopic call
				// itself once more.
				openTopic(activity, topicId, false, false);
			} else {
				//callback runs after checkAndSyncASAPConfig resolves initialisation
				TopicAction action = new TopicAction(activity, topicId, 0);
				// Mode 0 makes TopicAction open by id; mode 1 makes it open by permalink.
				ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(new ConfigSyncCallback(action));
			}
		}
	}

	/**
	 * Launches topic activity of community to view specified topic  if the user is set to sdk and
	 * communityVisibility is public/signed in. Otherwise does nothing.
	 *
	 * @param activity for launching topic activity.
	 * @param topicId topic id of topic intending to be opened.
	 */
	public static void openTopicById(Activity activity, String topicId) {
		// Reached from the post-sync callback, so retried=true: a failure is logged and not
		// retried.
		openTopic(activity, topicId, false, true);
	}

	/**
	 * Launches topic activity of community to view specified topic  if the user is set to sdk and
	 * communityVisibility is public/signed in. Otherwise does nothing.
	 * 
	 * @param activity for launching topic activity.
	 * @param topicPermaLink permalink of topic intending to be opened. 
	 */
	public static void showTopicWithPermaLink(Activity activity, String topicPermaLink) {
		if (CommunityManager.getInstance().checkInitialized()) {
			if(ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
				openTopic(activity, topicPermaLink, true, false);
			} else {
				//callback runs after checkAndSyncASAPConfig resolves initialisation
				TopicAction action = new TopicAction(activity, topicPermaLink, 1);
				ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(new ConfigSyncCallback(action));
			}
		}
	}

	/**
	 * Launches topic activity of community to view specified topic  if the user is set to sdk and
	 * communityVisibility is public/signed in. Otherwise does nothing.
	 *
	 * @param activity for launching topic activity.
	 * @param permaLink permalink of topic intending to be opened.
	 */
	public static void openTopicByPermaLink(Activity activity, String permaLink) {
		openTopic(activity, permaLink, true, true);
	}

	/**
	 * Launches topic activity of community to view specified topic  if the user is set to sdk and
	 * communityVisibility is public/signed in. Otherwise retries once.
	 * 
	 * @param activity for launching topic activity.
	 * @param topicIDorPermalink topic id(communityTopicId) / permalink of topic intending to be opened.
	 * @param isPermalink specify whether it is topic id or permalink.
	 * @param retried whether this launch is already a retry.
	 */
	public static void openTopic(Activity activity, String topicIDorPermalink, boolean isPermalink, boolean retried) {
		ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext());
		// Same availability rule as categories: visible forum, available community, and a public
		// help center or a signed-in user.
		if (!prefUtil.isForumVisible() || (!prefUtil.isHelpCenterPublic() && !prefUtil.isUserSignedIn()) || !ZDPCommonUtil.Companion.getInstance(activity).isCommunityAvailable()) {
			reportUnavailable(activity, prefUtil, true);
			if(!retried) {
				// The retry re-reads the same preferences with no sync in between. retried=true
				// bounds the recursion to one extra call, so reportUnavailable runs twice on a
				// failing launch.
				openTopic(activity, topicIDorPermalink, isPermalink, true);
			}
			return;
		}
		Intent intent = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
		// Exactly one of the two keys is set per launch, chosen by isPermalink.
		intent.putExtra(isPermalink ? "kbPermaLink" : "communityTopicId",topicIDorPermalink);
		intent.putExtra("onLangChanged", "Community");
		// Unlike the other launchers, the event is sent before startActivity. It carries the
		// permalink or the topic id as data.
		DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.COMMUNITY_TOPIC_LAUNCH, ZDPEvents.EventScreen.TOPIC_DETAIL, isPermalink ? ZDPEvents.EventSource.LAUNCH_WITH_PERMALINK : ZDPEvents.EventSource.LAUNCH_WITH_ID, topicIDorPermalink);
		activity.startActivity(intent);
	}

	/**
	 * Opens topic type filtered topics list activity of community  if the user is set to sdk and
	 * communityVisibility is public/signed in. Otherwise does nothing.
	 *
	 * Does nothing if the community module is not initialized.
	 *
	 * @param activity app context for launching topics list filtered by type
	 * @param topicType type of topic: Question, Problem, Idea, Discussion, and Announcement.
	 */
	public static void showTopics(Activity activity, ZDTopicType topicType) {
		if (CommunityManager.getInstance().checkInitialized()) {
			// Unlike the other show methods, this one always goes through checkAndSyncASAPConfig
			// first, even when the initial fetch is already done.
			TopicTypeAction callback = new TopicTypeAction(activity, topicType);
			ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(new ConfigSyncCallback(callback));
		}
	}

	/**
	 * Opens topic type filtered topics list activity of community  if the user is set to sdk and
	 * communityVisibility is public/signed in. Otherwise does nothing.
	 *
	 * @param activity app context for launching topics list filtered by type
	 * @param topicType type of topic: Question, Problem, Idea, Discussion, and Announcement.
	 */
	public static void openTopicsOfType(Activity activity, ZDTopicType topicType) {
		openTopicsByType(activity, topicType);
	}

	/**
	 * Opens topic type filtered topics list activity of community  if the user is set to sdk and
	 * communityVisibility is public/signed in. Otherwise does nothing.
	 *
	 * @param activity app context for launching topics list filtered by type
	 * @param topicType type of topic: Question, Problem, Idea, Discussion, and Announcement.
	 */
	public static void openTopicsByType(Activity activity, ZDTopicType topicType) {
		ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext());
		// A topic type is required, and a signed-out user passes only when the help center is
		// public. There is no sync-and-retry path here; a failure is only logged.
		if (!prefUtil.isForumVisible() || topicType == null || (!prefUtil.isHelpCenterPublic() && !prefUtil.isUserSignedIn())  || !ZDPCommonUtil.Companion.getInstance(activity).isCommunityAvailable()) {
			reportUnavailable(activity, prefUtil, false);
			return;
		}
		Intent intent = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
		// The type travels by its enum name, both as the extra and as the event data.
		intent.putExtra("topicType", topicType.name());
		intent.putExtra("onLangChanged", "Community");
		activity.startActivity(intent);
		DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.COMMUNITY_TOPICS_LAUNCH, ZDPEvents.EventScreen.TOPICS_LIST, ZDPEvents.EventSource.LAUNCH_WITH_TOPIC_TYPE, topicType.name());
	}

	/**
	 * Launches add topic activity of community without syncing the config again.
	 *
	 * @param activity for launching add topic activity.
	 */
	public static void openAddTopic(Activity activity) {
		openAddTopic(activity, true);
	}

	/**
	 * Launches add topic activity of community after a config sync, without syncing again.
	 *
	 * @param activity for launching add topic activity.
	 */
	public static void reopenAddTopic(Activity activity) {
		openAddTopic(activity, true);
	}

	/**
	 * Launches add topic activity of community if the user is set to sdk.
	 * Otherwise does nothing.
	 *
	 * Does nothing if the community module is not initialized.
	 *
	 * @param activity for launching add topic activity.
	 */
	public static void showAddTopic(Activity activity) {
		if(CommunityManager.getInstance().checkInitialized()) {
			// Same one-sync rule as show(). synced=false allows one sync-and-retry, and the
			// pre-sync callback opens with synced=true.
			if (ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
				openAddTopic(activity, false);
			} else {
				//callback runs after checkAndSyncASAPConfig resolves initialisation
				CommunityAction action = new CommunityAction(activity, 2);
				ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(new ConfigSyncCallback(action));
			}
		}
	}

	/**
	 * Launches add topic activity of community if the user is set to sdk.
	 * Otherwise syncs the config once and retries.
	 *
	 * @param activity for launching add topic activity.
	 * @param synced whether the config was already synced for this launch.
	 */
	public static void openAddTopic(Activity activity, boolean synced) {
		ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext());
		// Adding a topic needs a signed-in user even when the help center is public.
		if (!prefUtil.isForumVisible() || !prefUtil.isUserSignedIn() || !ZDPCommonUtil.Companion.getInstance(activity).isCommunityAvailable()) {
			reportUnavailable(activity, prefUtil,false);
			if(!synced) {
				// Mode 5 has no case of its own in CommunityAction. It falls to the default
				// branch, which calls reopenAddTopic with synced=true.
				CommunityAction action = new CommunityAction(activity, 5);
				ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(new ConfigSyncCallback(action));
			}
			return;
		}
		Intent intent = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
		// This launcher passes "addTopic" as onLangChanged, while the others pass "Community".
		intent.putExtra("onLangChanged", "addTopic");
		activity.startActivity(intent);
		DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.COMMUNITY_ADD_TOPIC_LAUNCH, ZDPEvents.EventScreen.TOPIC_EDITOR, null, null);
	}

	/**
	 * Logs why the community screen could not be launched.
	 */
	public static void reportUnavailable(Activity activity, ZohoDeskPrefUtil prefUtil, Boolean helpCenterPrivate) {
		// Reasons are checked in order: forum visibility, then isCommunityAvailable(), then
		// sign-in. helpCenterPrivate only picks the wording of the last message.
		ZohoDeskPortalSDK.Logger.checkAndLogMessage(!prefUtil.isForumVisible() ? "Community is disabled for your portal" :
				!ZDPCommonUtil.Companion.getInstance(activity).isCommunityAvailable() ? "Community is disabled via ZDPortalConfiguration" : helpCenterPrivate ?
						"Help center is private. User is not set to SDK" : "User is not set to SDK");
	}
}
