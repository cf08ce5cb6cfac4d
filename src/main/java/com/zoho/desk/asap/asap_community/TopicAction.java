/*
 * Holds a topic id or permalink until a completion callback fires, then opens that topic with its
 * retry already marked as done.
 */
package com.zoho.desk.asap.asap_community;

import android.app.Activity;

import com.zoho.desk.asap.asap_community.utils.CompletionCallback;

public final class TopicAction implements CompletionCallback {
    public final int mode;
    public final Activity activity;
    public final String topic;

    public TopicAction(Activity activity, String topic, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                ZDPortalCommunity.openTopicById(activity, topic);
                return;
            // Any mode other than 0 treats topic as a permalink; showTopicWithPermaLink passes 1.
            default:
                ZDPortalCommunity.openTopicByPermaLink(activity, topic);
                return;
        }
    }
}
