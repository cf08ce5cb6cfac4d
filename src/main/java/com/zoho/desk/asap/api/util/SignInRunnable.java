/*
 * Runs the sign-in steps after a login token arrives, and reaches shared state through the
 * LoginTokenCallback it wraps.
 */
package com.zoho.desk.asap.api.util;

import android.text.TextUtils;

public final class SignInRunnable implements Runnable {

    public final LoginTokenCallback tokenCallback;

    public SignInRunnable(LoginTokenCallback logInTokenCallback) {
        this.tokenCallback = logInTokenCallback;
    }

    @Override
    public void run() {
        // The signed-in flag is set before the profile loads, and nothing here undoes it if
        // SignInUserCallback later reports an exception.
        tokenCallback.api.prefUtil.setUserSignedIn(true);
        tokenCallback.api.baseAPIRepository.getProfileInfo(new SignInUserCallback(this));
        if (!TextUtils.isEmpty(tokenCallback.api.prefUtil.getFcmToken()) && !tokenCallback.api.prefUtil.isPushRegistered() && tokenCallback.api.prefUtil.isPushAllowed()) {
            String token = tokenCallback.api.prefUtil.getFcmToken();
            tokenCallback.api.baseAPIRepository.getInsId(new InstallationIdCallbackImpl(tokenCallback.api, token));
        }
    }
}
