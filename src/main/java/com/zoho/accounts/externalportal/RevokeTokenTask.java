/*
 * Revokes a stored refresh token on a worker thread, then hands the outcome to a LogoutTask posted
 * on the handler. The body is "token=" plus the refresh token, sent to the domain's token URL with
 * "/revoke" appended. Any exception, including a missing token row, leaves the response text null,
 * and LogoutTask treats null as a failed revoke.
 */
package com.zoho.accounts.externalportal;

import android.os.Handler;

import com.zoho.accounts.externalportal.database.UserWithToken;
import com.zoho.accounts.externalportal.listeners.OnLogoutListener;

import java.util.concurrent.ExecutorService;

public final class RevokeTokenTask implements Runnable {
	public final IAMClientSDK sdk;
	public final UserWithToken userWithToken;
	public final String domain;
	public final Handler handler;
	public final OnLogoutListener listener;
	public final String userId;
	public final boolean removeAll;
	public final ExecutorService executor;

	public RevokeTokenTask(IAMClientSDK iamClientSDK, UserWithToken userWithToken, String domain, Handler handler,
			OnLogoutListener onLogoutlistener, String userId, boolean all, ExecutorService executorService) {
		this.sdk = iamClientSDK;
		this.userWithToken = userWithToken;
		this.domain = domain;
		this.handler = handler;
		this.listener = onLogoutlistener;
		this.userId = userId;
		this.removeAll = all;
		this.executor = executorService;
	}

	@Override
	public final void run() {
		final UserWithToken userWithToken = this.userWithToken;
		final String portalId = this.domain;
		final IAMClientSDK sdk = this.sdk;
		// getClass() throws NullPointerException here when sdk is null, before the token row is
		// read.
		sdk.getClass();

		// stays null when the revoke request fails
		String responseText = null;
		try {
			final String refreshToken = userWithToken.tokenTable.refreshToken;
			final String revokeTokenUrl = URLUtil.buildTokenUrl(sdk.context, portalId) + "/revoke";
			final NetworkingUtil.Response response = NetworkingUtil.sendRequest(revokeTokenUrl, "token=" + refreshToken,
					null, false);
			responseText = response.body;
		} catch (Exception ignored) {
		}
		final OnLogoutListener onLogoutListener = this.listener;
		boolean removeall = this.removeAll;
		ExecutorService executorService = this.executor;
		String userId = this.userId;
		// The domain is passed as LogoutTask's userId and this task's userId as its sessionId, and
		// that pair selects the rows LogoutTask deletes.
		final LogoutTask logoutTask = new LogoutTask(sdk, responseText, onLogoutListener, portalId, userId, removeall,
				executorService);
		handler.post(logoutTask);
	}

}
