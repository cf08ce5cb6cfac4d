/*
 * Looks up a community category once the base task's run has left exception null, sending only
 * params and the inherited authToken. The reply goes to a CommunityCategoryResponseAdapter given
 * this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class GetCommunityCategoryTask extends BaseRequestTask {

    public final ZDPortalCallback.CommunityCategoryCallback categoryCallback;

    public GetCommunityCategoryTask(CommunityRepository repository, HashMap params, ZDPortalCallback.CommunityCategoryCallback callback, ZDPortalCallback.CommunityCategoryCallback categoryCallback) {
        super(repository, params, callback);
        this.categoryCallback = categoryCallback;
    }

    @Override
    public void run() {
        super.run();
        if (exception != null) {
            return;
        }
        // Any value that identifies the category has to travel inside params, since no other
        // argument is passed.
        DeskBaseAPIRepository.networkInterface.getCommunityCategoryWithPermalink(params, authToken).enqueue(new CommunityCategoryResponseAdapter(this));
    }
}
