/*
 * Receives the profile fetched after a successful token exchange and turns it into a stored
 * session. onSuccess saves the user unless the portal already has that zuid, makes it current
 * through switchUser, then stores the access and refresh tokens with the SDK's fixed scope list
 * and reports an IAMToken to the sign-in callback. onFailure only forwards a mapped error code.
 * All fields are fixed at construction, so the stored tokens are those of one single reply.
 */
package com.zoho.accounts.externalportal;

import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.database.User;
import com.zoho.accounts.externalportal.database.UserData;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.accounts.externalportal.listeners.IAMUserCallback;

class SsoLoginCallback
implements IAMUserCallback {
    public final IAMClientSDK sdk;
    public final String clientSecret;
    public final String clientId;
    public final String accessToken;
    public final String refreshToken;
    public final Long expiresAt;
    public final String tokenType;
    public final IAMTokenCallback callback;

    public SsoLoginCallback(IAMClientSDK sdk, String clientSecret, String clientId, String accessToken, String refreshToken, Long expiresAt, String tokenType, IAMTokenCallback callback) {
        this.sdk = sdk;
        this.clientSecret = clientSecret;
        this.clientId = clientId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
        this.tokenType = tokenType;
        this.callback = callback;
    }

    @Override
    public final void onFailure(IAMErrorCodes status) {
        if (this.callback != null) {
            // The code is turned into its description and matched back by name, so whenever the
            // description differs from every code name the result is general_error.
            this.callback.onTokenFetchFailed(Util.toErrorCode(status.getDescription()));
        }
    }

    @Override
    public final void onSuccess(UserData userData) {
        String currentPortal = IAMClientSDK.getPortalId();
        String zuid = userData.getZuid();

        User user = new User();
        user.zuid = zuid;
        user.portalId = currentPortal;
        user.clientSecret = this.clientSecret;
        user.displayName = userData.getDisplayName();
        user.firstName = userData.getFirstName();
        user.lastName = userData.getLastName();
        user.email = userData.getEmail();
        user.clientId = this.clientId;

        // An existing row for this portal and zuid is not overwritten, so a profile saved earlier
        // keeps its stored names and email.
        if (DBHelper.getInstance(sdk.context).getUser(currentPortal, userData.getZuid()) == null) {
            DBHelper.getInstance(sdk.context);
            DBHelper.database.userDao().saveUser(user);
        }

        // Runs after the save so switchUser finds the row and sets currentUser.
        this.sdk.switchUser(currentPortal, userData.getZuid());
        // add token to table
        String scopes = IAMClientSDK.instance.scope;
        String portalId = IAMClientSDK.getPortalId();
        String accessToken = this.accessToken;
        String refreshToken = this.refreshToken;
        String zuid1 = userData.getZuid();

        TokenTable entity = new TokenTable();
        entity.token = accessToken;
        entity.refreshToken = refreshToken;
        entity.scopes = scopes;
        entity.expiry = this.expiresAt;
        entity.portalId = portalId;
        entity.zuid = zuid1;
        entity.tokenType = tokenType;

        DBHelper.getInstance(sdk.context);
        DBHelper.database.tokenDao().insertToken(entity);
        if (this.callback != null) {
            // A token within 60 seconds of expiry is reported as null: with expiry at now plus 30
            // s, the token is null and expiresIn is about 30000 ms.
            IAMToken tokenModel = new IAMToken(entity.expiry - 60000L < System.currentTimeMillis() ? null : entity.token, entity.expiry - System.currentTimeMillis());
            this.callback.onTokenFetchComplete(tokenModel);
        }
    }
}
