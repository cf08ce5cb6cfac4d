/*
 * Loads the users taking part in a community topic. The base run goes first, and any exception it
 * leaves stops the request. Otherwise the call is queued with the topic id, the params and the
 * auth token, and UsersDownloadHandler receives this task to report through.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TopicParticipantsTask extends BaseRequestTask {

    public final String topicId;
    public final ZDPortalCallback.UsersCallback participantsCallback;

    public TopicParticipantsTask(CommunityRepository updateRepository, HashMap params, ZDPortalCallback.UsersCallback usersCallback, String topicId, ZDPortalCallback.UsersCallback participantsCallback) {
        super(updateRepository, params, usersCallback);
        this.topicId = topicId;
        this.participantsCallback = participantsCallback;
    }

    @Override
    public final void run() {

        super.run();
        if(exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopicParticipants(topicId,params,authToken).enqueue(new UsersDownloadHandler(this));

    }
}
