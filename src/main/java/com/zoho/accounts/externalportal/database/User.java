/*
 * A stored user record: zuid and portal ids, email and names, and a client id and secret.
 */
package com.zoho.accounts.externalportal.database;

public class User {
    public String zuid;
    public String portalId;
    public String email;
    public String displayName;
    public String firstName;
    public String lastName;
    public String clientSecret;
    public String clientId;
}
