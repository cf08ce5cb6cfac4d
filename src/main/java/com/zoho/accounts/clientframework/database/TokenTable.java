/*
 * Mutable record of one token entry: both tokens, scope, token type, expiry time, clientId and
 * zuid.
 */
package com.zoho.accounts.clientframework.database;

public class TokenTable {

    public String accessToken;

    public String refreshToken;

    public String scope;

    public int tokenType;

    public long expiryTime;

    public String clientId;

    public String zuid;
}
