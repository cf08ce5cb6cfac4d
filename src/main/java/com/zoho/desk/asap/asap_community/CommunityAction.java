/*
 * Defers a community screen launch until a completion callback fires. The mode chosen at
 * construction picks which launcher onComplete calls, and each launcher it reaches passes synced
 * as true, so no further config sync starts.
 */
package com.zoho.desk.asap.asap_community;

import android.app.Activity;

import com.zoho.desk.asap.asap_community.utils.CompletionCallback;

public final class CommunityAction implements CompletionCallback {
    public final int mode;
    public final Activity activity;

    public CommunityAction(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                ZDPortalCommunity.openCategories(activity);
                return;
            case 1:
                ZDPortalCommunity.reopenCategories(activity);
                return;
            case 2:
                ZDPortalCommunity.openAddTopic(activity);
                return;
            case 3:
                ZDPortalCommunity.reopenMyTopics(activity);
                return;
            case 4:
                ZDPortalCommunity.openMyTopics(activity);
                return;
            // Any mode outside 0 to 4 lands here. For example, mode 5, which openAddTopic passes
            // after a failed check, reopens add topic.
            default:
                ZDPortalCommunity.reopenAddTopic(activity);
                return;
        }
    }
}
