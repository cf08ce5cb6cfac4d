/*
 * A stored token row: the zuid and portal it belongs to, token values, scopes and expiry.
 */
package com.zoho.accounts.externalportal.database;

public class TokenTable {
    public String zuid;
    public String portalId;
    public String token;
    public String refreshToken;
    public String scopes;
    public long expiry;
    public int enhancedVersion;
    public String tokenType;
}
