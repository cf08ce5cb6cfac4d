/*
 * Receives the user data a request yields, or an error code when it fails.
 */
package com.zoho.accounts.externalportal.listeners;

import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.database.UserData;

public interface IAMUserCallback {
    void onSuccess(UserData userData);

    void onFailure(IAMErrorCodes status);
}
