/*
 * Builds and holds the app's single Room database of users and OAuth tokens, and carries its
 * schema migrations from version 1 up to 4. getInstance creates the database once through
 * initDatabase, under a lock. The static database field is then shared by getUser and the
 * instance's userDao. The three migrations are registered together, so a database at version 1, 2
 * or 3 is stepped forward one version at a time, and any version change with no registered path
 * falls back to recreating the database.
 */
package com.zoho.accounts.externalportal;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.accounts.externalportal.database.AppDatabase;
import com.zoho.accounts.externalportal.database.User;
import com.zoho.accounts.externalportal.database.UserDao;
import com.zoho.accounts.externalportal.prefutil.NewSharedPref;

public class DBHelper {
    /**
     * Set only by initDatabase and null until it has run, so getUser and userDao need getInstance
     * or initDatabase to be called first.
     */
    public static AppDatabase database;

    /**
     * Rebuilds USER and IAMOAuthTokens with the same columns but with foreign keys that no longer
     * cascade on update or delete, as the version 1 to 2 step declared them. Each table is copied
     * with SELECT *, which works only because each new table lists its columns in the same order
     * and count as the old one (7 for USER, 8 for IAMOAuthTokens).
     */
    public static final Migration migration2To3 = new Migration(2,3) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {

            String USER_NEW_TABLE = "CREATE TABLE `USER_new` (`ZUID` TEXT NOT NULL DEFAULT 'zohouserZuid', `portalId` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `FIRSTNAME` TEXT, `LASTNAME` TEXT, `CLIENT_SECRET` TEXT, PRIMARY KEY(`ZUID`,`portalId`), FOREIGN KEY(`portalId`) REFERENCES `PORTAL`(`portalId`))";
            String IAMOAuthTokens_NEW_TABLE = "CREATE TABLE `IAMOAuthTokens_new` (`ZUID` TEXT NOT NULL, `portalId` TEXT NOT NULL, `token` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `enhancedVersion` INTEGER NOT NULL, `tokenType` TEXT, PRIMARY KEY(`ZUID`, `refreshToken`, `portalId`), FOREIGN KEY(`ZUID`,`portalId`) REFERENCES `USER`(`ZUID`,`portalId`))";

            // executes the four statements in order
            for (String sql : new String[] {"PRAGMA foreign_keys=OFF",USER_NEW_TABLE,"INSERT INTO `USER_new` SELECT * FROM `USER`","DROP TABLE `USER`"}) database.execSQL(sql);
            // Dropping the old USER table also dropped its index, so the index is recreated on the
            // renamed table.
            for (String sql : new String[] {"ALTER TABLE `USER_new` RENAME TO `USER`","CREATE UNIQUE INDEX IF NOT EXISTS `index_USER_portalId_ZUID` ON `USER` (`portalId`, `ZUID`)",IAMOAuthTokens_NEW_TABLE,"INSERT INTO `IAMOAuthTokens_new` SELECT * FROM `IAMOAuthTokens`"}) database.execSQL(sql);

            database.execSQL("DROP TABLE `IAMOAuthTokens`");
            database.execSQL("ALTER TABLE `IAMOAuthTokens_new` RENAME TO `IAMOAuthTokens`");
            // Foreign key checks are turned back on only after both rebuilt tables are in place.
            database.execSQL("PRAGMA foreign_keys=ON");
        }
    };

    /**
     * Moves each portal's clientId into a new CLIENT_ID column of USER and then removes PORTAL.
     * The subquery matches rows by portalId: a user with portalId 'p1' and a PORTAL row ('p1',
     * 'c1') gets 'c1', and a user whose portalId has no PORTAL row gets NULL.
     */
    public static final Migration migration3To4 = new Migration(3,4) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The rebuilt USER has no foreign key, because the PORTAL table it referenced is
            // dropped in this step.
            String USER_TABLE = "CREATE TABLE `USER_new` (`ZUID` TEXT NOT NULL DEFAULT 'zohouserZuid', `portalId` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `FIRSTNAME` TEXT, `LASTNAME` TEXT, `CLIENT_SECRET` TEXT, `CLIENT_ID` TEXT, PRIMARY KEY(`ZUID`,`portalId`))";

            for (String sql : new String[] {"ALTER TABLE USER ADD COLUMN CLIENT_ID TEXT","UPDATE USER SET CLIENT_ID = ( SELECT clientId FROM PORTAL WHERE PORTAL.portalId = USER.portalId)","DROP TABLE PORTAL",USER_TABLE}) database.execSQL(sql);
            // SELECT * lines up because ADD COLUMN appended CLIENT_ID as the last column, which is
            // also its place in USER_new.
            for (String sql : new String[] {"INSERT INTO `USER_new` SELECT * FROM `USER`","DROP TABLE `USER`","ALTER TABLE `USER_new` RENAME TO `USER`","CREATE UNIQUE INDEX IF NOT EXISTS `index_USER_portalId_ZUID` ON `USER` (`portalId`, `ZUID`)"}) database.execSQL(sql);

        }
    };

    /**
     * Guards first creation in getInstance. initDatabase runs before instance is assigned, so once
     * getInstance returns, database has been built.
     */
    public static final Object lock = new Object();
    public static DBHelper instance;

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
        // Using the application context keeps the database from holding on to the caller's
        // Activity.
        RoomDatabase.Builder<AppDatabase> roomDatabseBuilder = Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase.class, "iam-client-portal-oauthlib.db");

        // Room would otherwise reject queries made on the main thread.
        roomDatabseBuilder.allowMainThreadQueries();
        // When no registered migration covers a version change, Room drops and recreates the
        // database, which loses the stored users and tokens.
        roomDatabseBuilder.fallbackToDestructiveMigration();
        // Replaces the APPUSER table with USER and PORTAL and keys tokens by user. Each new USER
        // row gets the default ZUID 'zohouserZuid', and the added token ZUID column gets the same
        // default, so the copied token row matches its USER row on (ZUID, portalId).
        roomDatabseBuilder.addMigrations(new Migration(1,2) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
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

                        String ALTER_TABLE_IAMOAuthTokens = "ALTER TABLE `IAMOAuthTokens` ADD COLUMN `ZUID` TEXT NOT NULL DEFAULT 'zohouserZuid'";
                        String IAMOAUTH_TABLE = "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT NOT NULL,`portalId` TEXT NOT NULL, `token` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `enhancedVersion` INTEGER NOT NULL, `tokenType` TEXT, PRIMARY KEY(`ZUID`,`refreshToken`,`portalId`), FOREIGN KEY(`ZUID`,`portalId`) REFERENCES `USER`(`ZUID`,`portalId`) ON UPDATE CASCADE ON DELETE CASCADE)";

                        for (String sql : new String[] {USER_TABLE,INDEX_USER_TABLE,USER_QUERY,PORTAL_TABLE}) database.execSQL(sql);
                        for (String sql : new String[] {PORTAL_QUERY,PORTAL_TABLE_DROP,ALTER_TABLE_IAMOAuthTokens,IAMOAUTH_TABLE}) database.execSQL(sql);

                        // Only the token row with the latest expiry is kept. For example, of two
                        // rows expiring at 100 and 200, only the row expiring at 200 is copied.
                        database.execSQL("INSERT INTO `IAMOAuthTokens2`(ZUID, portalId, token, refreshToken,scopes, expiry, enhancedVersion,tokenType) SELECT ZUID, portalId, token, refreshToken,scopes, expiry, enhancedVersion,tokenType FROM IAMOAuthTokens order by expiry Desc limit 1");
                        database.execSQL("DROP TABLE IAMOAuthTokens;");
                        database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                        // Records a migration_3_4 flag through the context passed to initDatabase,
                        // not through the application context.
                        new NewSharedPref(context).putBooleanPref("migration_3_4", true);
                    }
                },migration2To3,migration3To4);
        database = roomDatabseBuilder.build();
    }

    /**
     * Static shortcut to the DAO lookup by ZUID and portal id; it needs the database to be built
     * first.
     */
    public static User getUser(String ZUID,String PORTAL_ID){
        return database.userDao().getUser(ZUID,PORTAL_ID);
    }

    public UserDao userDao() {
        return database.userDao();
    }

}
