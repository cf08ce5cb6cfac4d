/*
 * Immutable result passed to token callbacks, holding the token string, a time value and a status.
 * The status-only constructor yields a null token with -1, and the two-argument one sets status
 * OK.
 */
package com.zoho.accounts.externalportal;

/**
 * Model class that represents the token response of the Api
 */

public final class IAMToken {

    public final String token;
    public final long expiresIn;
    public final IAMErrorCodes status;

    public IAMToken(IAMErrorCodes status) {
        this(null, -1L, status);
    }

    public IAMToken(String token, long expiresIn, IAMErrorCodes status) {
        this.token = token;
        this.expiresIn = expiresIn;
        this.status = status;
    }

    public IAMToken(String token, long expiresIn) {
        this(token, expiresIn, IAMErrorCodes.OK);
    }

    @Override
    public final String toString() {
        return "token='" + token + ", expiresIn=" + expiresIn + ", status=" + status;
    }
}
