/*
 * Runs the steps that follow a signup token, and reaches shared state through the
 * SignupTokenCallback it wraps; the steps match the sign-in runnable apart from the profile
 * callback.
 */
package com.zoho.desk.asap.api.util;

import android.text.TextUtils;

public final class SignupRunnable implements Runnable {

    public final SignupTokenCallback tokenCallback;

    public SignupRunnable(SignupTokenCallback logInTokenCallback) {
        this.tokenCallback = logInTokenCallback;
    }

    @Override
    public void run() {
        tokenCallback.api.prefUtil.setUserSignedIn(true);
        tokenCallback.api.baseAPIRepository.getProfileInfo(new SignupUserCallback(this));
        // An installation id is requested only when a push token is stored, push is not yet
        // registered and push is allowed.
        if (!TextUtils.isEmpty(tokenCallback.api.prefUtil.getFcmToken()) && !tokenCallback.api.prefUtil.isPushRegistered() && tokenCallback.api.prefUtil.isPushAllowed()) {
            String token = tokenCallback.api.prefUtil.getFcmToken();
            tokenCallback.api.baseAPIRepository.getInsId(new InstallationIdCallbackImpl(tokenCallback.api, token));
        }
    }
}
