package com.zoho.accounts.externalportal;

import android.content.Context;

import androidx.room.B_2;
import androidx.room.r_2;

import com.zoho.accounts.externalportal.database.AppDatabase;
import com.zoho.accounts.externalportal.database.User;
import com.zoho.accounts.externalportal.prefutil.NewSharedPref;
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

public class DBHelper {
    public static AppDatabase database;

    public static final X1.a_2 migration2To3 = new X1.a_2(2,3) {

        @Override
        public void a(b2.b_2 database) {

            // Table constraints can't be altered in place, so each table is copied into a _new
            // table, dropped and renamed. SELECT * relies on the _new columns keeping the old
            // order.
            String USER_NEW_TABLE = "CREATE TABLE `USER_new` (`ZUID` TEXT NOT NULL DEFAULT 'zohouserZuid', `portalId` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `FIRSTNAME` TEXT, `LASTNAME` TEXT, `CLIENT_SECRET` TEXT, PRIMARY KEY(`ZUID`,`portalId`), FOREIGN KEY(`portalId`) REFERENCES `PORTAL`(`portalId`))";
            String IAMOAuthTokens_NEW_TABLE = "CREATE TABLE `IAMOAuthTokens_new` (`ZUID` TEXT NOT NULL, `portalId` TEXT NOT NULL, `token` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `enhancedVersion` INTEGER NOT NULL, `tokenType` TEXT, PRIMARY KEY(`ZUID`, `refreshToken`, `portalId`), FOREIGN KEY(`ZUID`,`portalId`) REFERENCES `USER`(`ZUID`,`portalId`))";

            // executes the four statements in order
            ChatAdapterUtils.addFourStrings(database,"PRAGMA foreign_keys=OFF",USER_NEW_TABLE,"INSERT INTO `USER_new` SELECT * FROM `USER`","DROP TABLE `USER`");
            // Dropping USER also dropped its index, so the index is created again after the
            // rename.
            ChatAdapterUtils.addFourStrings(database,"ALTER TABLE `USER_new` RENAME TO `USER`","CREATE UNIQUE INDEX IF NOT EXISTS `index_USER_portalId_ZUID` ON `USER` (`portalId`, `ZUID`)",IAMOAuthTokens_NEW_TABLE,"INSERT INTO `IAMOAuthTokens_new` SELECT * FROM `IAMOAuthTokens`");

            database.o("DROP TABLE `IAMOAuthTokens`");
            database.o("ALTER TABLE `IAMOAuthTokens_new` RENAME TO `IAMOAuthTokens`");
            database.o("PRAGMA foreign_keys=ON");
        }
    };

    public static final X1.a_2 migration3To4 = new X1.a_2(3,4) {

        @Override
        public void a(b2.b_2 database) {
            // CLIENT_ID is the last column, matching where ADD COLUMN put it, so the SELECT * copy
            // lines up.
            String USER_TABLE = "CREATE TABLE `USER_new` (`ZUID` TEXT NOT NULL DEFAULT 'zohouserZuid', `portalId` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `FIRSTNAME` TEXT, `LASTNAME` TEXT, `CLIENT_SECRET` TEXT, `CLIENT_ID` TEXT, PRIMARY KEY(`ZUID`,`portalId`))";

            // Users with no matching PORTAL row get a NULL CLIENT_ID. PORTAL is dropped only after
            // the copy, and the new USER has no foreign key to it.
            ChatAdapterUtils.addFourStrings(database,"ALTER TABLE USER ADD COLUMN CLIENT_ID TEXT","UPDATE USER SET CLIENT_ID = ( SELECT clientId FROM PORTAL WHERE PORTAL.portalId = USER.portalId)","DROP TABLE PORTAL",USER_TABLE);
            ChatAdapterUtils.addFourStrings(database,"INSERT INTO `USER_new` SELECT * FROM `USER`","DROP TABLE `USER`","ALTER TABLE `USER_new` RENAME TO `USER`","CREATE UNIQUE INDEX IF NOT EXISTS `index_USER_portalId_ZUID` ON `USER` (`portalId`, `ZUID`)");

        }
    };

    public static final Object lock = new Object();
    public static DBHelper instance;

    /**
     * The method is synchronized and also locks on lock. initDatabase runs before instance is set,
     * so a non-null instance means database is already built and initDatabase runs at most once.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    initDatabase(context);
                    instance = new DBHelper();
                }
            }
        }
        return instance;
    }

    public static void initDatabase(Context context) {
        // Uses the application context so the database never holds on to the caller's activity.
        r_2 roomDatabseBuilder = B_2.d(context.getApplicationContext(),
                AppDatabase.class, "iam-client-portal-oauthlib.db");

        roomDatabseBuilder.h = true;
        roomDatabseBuilder.j = false;
        roomDatabseBuilder.k = true;
        roomDatabseBuilder.a(new X1.a_2(1,2) {
                    @Override
                    public void a(b2.b_2 database) {
                        // APPUSER is split into PORTAL (clientId) and USER (CLIENT_SECRET). Copied
                        // users get only CLIENT_SECRET and portalId, so every one of them takes
                        // the default ZUID.
                        String USER_TABLE = "CREATE TABLE `USER` (`ZUID` TEXT NOT NULL DEFAULT 'zohouserZuid', `portalId` TEXT " +
                                " NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, " +
                                " `FIRSTNAME` TEXT, `LASTNAME` TEXT," +
                                "`CLIENT_SECRET` TEXT, " +
                                " PRIMARY KEY(`ZUID`,`portalId`),FOREIGN KEY(`portalId`) REFERENCES `PORTAL`(`portalId`) ON UPDATE CASCADE ON DELETE CASCADE)";
                        String INDEX_USER_TABLE = "CREATE UNIQUE INDEX IF NOT EXISTS `index_USER_portalId_ZUID` ON `USER` (`portalId`, `ZUID`)";
                        String USER_QUERY = "INSERT INTO `USER` (`CLIENT_SECRET`, `portalId`) SELECT `clientSecret`, `portalId` FROM `APPUSER`;";

                        String PORTAL_TABLE = "CREATE TABLE IF NOT EXISTS `PORTAL` (`portalId` TEXT NOT NULL, `clientId` TEXT, PRIMARY KEY(`portalId`)) ";
                        String PORTAL_QUERY = "INSERT INTO `PORTAL` (`portalId`, `clientId`) SELECT `portalId`, `clientId` FROM `APPUSER`;";

                        String PORTAL_TABLE_DROP = "DROP TABLE APPUSER;";

                        // The added ZUID gets the same default as USER.ZUID, so existing tokens
                        // still match their user rows on (ZUID, portalId).
                        String ALTER_TABLE_IAMOAuthTokens = "ALTER TABLE `IAMOAuthTokens` ADD COLUMN `ZUID` TEXT NOT NULL DEFAULT 'zohouserZuid'";
                        String IAMOAUTH_TABLE = "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT NOT NULL,`portalId` TEXT NOT NULL, `token` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `enhancedVersion` INTEGER NOT NULL, `tokenType` TEXT, PRIMARY KEY(`ZUID`,`refreshToken`,`portalId`), FOREIGN KEY(`ZUID`,`portalId`) REFERENCES `USER`(`ZUID`,`portalId`) ON UPDATE CASCADE ON DELETE CASCADE)";

                        // PORTAL must be filled from APPUSER before APPUSER is dropped in the next
                        // group.
                        ChatAdapterUtils.addFourStrings(database,USER_TABLE,INDEX_USER_TABLE,USER_QUERY,PORTAL_TABLE);
                        ChatAdapterUtils.addFourStrings(database,PORTAL_QUERY,PORTAL_TABLE_DROP,ALTER_TABLE_IAMOAuthTokens,IAMOAUTH_TABLE);

                        // Only the single token with the latest expiry survives; every other row
                        // in IAMOAuthTokens is discarded.
                        database.o("INSERT INTO `IAMOAuthTokens2`(ZUID, portalId, token, refreshToken,scopes, expiry, enhancedVersion,tokenType) SELECT ZUID, portalId, token, refreshToken,scopes, expiry, enhancedVersion,tokenType FROM IAMOAuthTokens order by expiry Desc limit 1");
                        database.o("DROP TABLE IAMOAuthTokens;");
                        database.o("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                        new NewSharedPref(context).putBooleanPref("migration_3_4", true);
                    }
                },migration2To3,migration3To4);
        database = (AppDatabase) roomDatabseBuilder.b();
    }

    /**
     * Needs getInstance to have run first, because database is only assigned in initDatabase.
     */
    public static User getUser(String ZUID,String PORTAL_ID){
        return database.getUserDao().findUser(ZUID,PORTAL_ID);
    }

}
