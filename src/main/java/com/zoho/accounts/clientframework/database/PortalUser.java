/*
 * Plain holder of a user's id, display name and email, all as public fields.
 */
package com.zoho.accounts.clientframework.database;

public class PortalUser {

    public String userId;

    public String displayName;

    public String email;

}
