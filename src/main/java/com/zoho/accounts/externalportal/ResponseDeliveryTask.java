/*
 * Runs on the handler's thread to pass a token response, possibly null, to handleTokenResponse
 * along with the static IAMClientSDK.tokenCallback, then shuts down the executor that produced the
 * response. NativeTokenTask uses mode 0 and CodeExchangeTask uses mode 1, and both branches do the
 * same work.
 */
package com.zoho.accounts.externalportal;

import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;

import java.util.concurrent.ExecutorService;

public final class ResponseDeliveryTask implements Runnable {

	public final int mode;
	public final IAMClientSDK sdk;
	public final NetworkingUtil.Response response;
	public final ExecutorService executorService;

	public ResponseDeliveryTask(IAMClientSDK iamClientSDK, NetworkingUtil.Response response, ExecutorService executorService, int mode) {
		this.mode = mode;
		this.sdk = iamClientSDK;
		this.response = response;
		this.executorService = executorService;
	}

	@Override
	public final void run() {
		switch (mode) {
		case 0: {
			IAMTokenCallback tokenCallback = IAMClientSDK.tokenCallback;
			sdk.handleTokenResponse(response, tokenCallback);
			executorService.shutdownNow();
			break;
		}
		default: {
			IAMTokenCallback tokenCallback = IAMClientSDK.tokenCallback;
			sdk.handleTokenResponse(response, tokenCallback);
			executorService.shutdownNow();
			break;
		}
		}
	}
}
