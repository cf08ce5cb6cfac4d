/*
 * Routes the outcome of a CommunityPreferencesRequest to its preferenceCallback: onFailure
 * forwards the ZDPortalException to onException, and onSuccess casts the response to
 * CommunityPreference before calling onCommunityPreferenceDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityPreference;

public final class CommunityPreferenceResponseHandler extends NetworkCallback {
    /**
     * The request is held rather than its callback, so preferenceCallback is read from it when a
     * result arrives.
     */
    public final CommunityPreferencesRequest request;

    public CommunityPreferenceResponseHandler(CommunityPreferencesRequest communityPreferencesRequest) {
        this.request = communityPreferencesRequest;
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        request.preferenceCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object response) {
        CommunityPreference communityPreference = (CommunityPreference) response;
        request.preferenceCallback.onCommunityPreferenceDownloaded(communityPreference);
    }
}
