/*
 * Handles the outcome of the user-info exchange that AccountsHandler$1 starts. On success it
 * deletes the stored token row and user row for userId and the fixed zuid string, sets
 * migration_3_4 to false and forwards the new token. On failure it forwards an IAMToken rebuilt
 * from the stored row, so the caller still receives a token. Start events are ignored.
 */
package com.zoho.accounts.externalportal;

import com.zoho.accounts.externalportal.database.TokenDao;
import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.accounts.externalportal.prefutil.NewSharedPref;

/**
 * Finishes the migration exchange on behalf of the caller's callback. A null callback drops the
 * result.
 */
class AccountsHandler$2 implements IAMTokenCallback {
    public final String userId;
    public final IAMTokenCallback callback;
    public final TokenTable table;

    public AccountsHandler$2(String userId, IAMTokenCallback callback, TokenTable table) {
        this.userId = userId;
        this.callback = callback;
        this.table = table;
    }

    @Override
    public final void onTokenFetchInitiated() {
    }

    @Override
    public final void onTokenFetchComplete(IAMToken iAMToken) {
        TokenDao tokenDao = AccountsHandler.dbHelper.database.tokenDao();
        String userId = this.userId;
        // Once the user row is gone, AccountsHandler$1 finds no user for this id and forwards
        // later tokens directly.
        tokenDao.deleteByPortalIdAndZuid(userId, "zohouserZuid");
        DBHelper.database.userDao().deleteUser(userId, "zohouserZuid");
        new NewSharedPref(AccountsHandler.context).putBooleanPref("migration_3_4", Boolean.FALSE);
        if (this.callback != null) {
            this.callback.onTokenFetchComplete(iAMToken);
        }
    }

    @Override
    public final void onTokenFetchFailed(IAMErrorCodes iAMErrorCodes) {
        // Keep using the stored token when the migration request fails.
        IAMToken iAMToken = new IAMToken(this.table.token, this.table.expiry);
        if (this.callback != null) {
            this.callback.onTokenFetchComplete(iAMToken);
        }
    }
}
