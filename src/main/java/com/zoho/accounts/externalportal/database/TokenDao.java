/*
 * Operations on stored tokens: insert, look up by portal, delete by portal and zuid, and update
 * token fields.
 */
package com.zoho.accounts.externalportal.database;

public interface TokenDao {
    void insertToken(TokenTable token);

    TokenTable getTokenByPortalId(String portalId);

    void deleteByPortalIdAndZuid(String portalId,String zuid);

    void updateToken(String portalId,String zuid, String scopes,String token, long expiry);
}
