package com.zoho.desk.asap.api.util;

import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.desk.asap.api.repositorys.ApiMarker;

/**
 * Holds sign-in parameters for the shared IAMClientSDK. ZohoDeskAPIImpl.instance must be set
 * before either sign-in method runs.
 */
public final class SignInRequest implements ApiMarker {
    public final String clientId;
    public final String clientSecret;
    public final String redirectUri;
    public final String scope;
    public final String portalId;

    public SignInRequest(String clientId, String clientSecret, String redirectUri, String scope, String portalId) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.portalId = portalId;
    }

    public void signIn(){
        IAMClientSDK iamClientSDK = ZohoDeskAPIImpl.instance.iamClientSDK;
        iamClientSDK.initialize(
                clientId, clientSecret, redirectUri, scope, portalId, "ZohoSupport"
        );
    }

    /**
     * Same as signIn, but the caller's service string replaces the fixed one.
     */
    public void signInWithScope(String service){
        IAMClientSDK iamClientSDK = ZohoDeskAPIImpl.instance.iamClientSDK;
        iamClientSDK.initialize(
                clientId, clientSecret, redirectUri, scope, portalId, service
        );
    }
}
