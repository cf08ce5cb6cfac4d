/*
 * Stored-user access: save, delete, and look up by portal id and ZUID, by portal id alone, with
 * its token, or all.
 */
package com.zoho.accounts.externalportal.database;

import java.util.ArrayList;

public interface UserDao {
    void saveUser(User user);

    void deleteUser(String portalId, String ZUID);

    User getUser(String portalId, String ZUID);

    User getUserByPortalId(String portalId);

    UserWithToken getUserWithToken(String portalId, String ZUID);

    ArrayList<User> getAll();
}
