/*
 * Requests the unreplied topics list: once the base task has run without leaving an exception,
 * getUnrepliedTopics is enqueued with the inherited params and auth token, and a
 * CommunityTopicsAdapter holding this task receives the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UnrepliedTopics extends BaseRequestTask {

    public final ZDPortalCallback.CommunityTopicsCallback unrepliedCallback;

    /**
     * exceptionCallback goes to the base task, and unrepliedCallback is kept in the field of that
     * name.
     */
    public UnrepliedTopics(CommunityRepository communityRepository, HashMap paramsMap, ZDPortalCallback.CommunityTopicsCallback exceptionCallback, ZDPortalCallback.CommunityTopicsCallback unrepliedCallback) {
        super(communityRepository, paramsMap, exceptionCallback);
        this.unrepliedCallback = unrepliedCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.getUnrepliedTopics(params, authToken).enqueue(new CommunityTopicsAdapter(this));
    }
}
