/*
 * Runs one hard-coded batch of SQL statements per migration, chosen by the integer given to the
 * constructor, so one class serves every version step. Room hands migrate the open database, the
 * when block picks a case, and that case calls execSQL in a fixed order, sometimes through
 * addFourStrings. Several cases rebuild a table by creating a new one, copying rows, dropping the
 * old one and renaming, so those steps must stay in that order. A failing statement throws and
 * skips the rest of its case.
 */
package com.zoho.answerbot.chat.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * old and new go straight to Migration as the start and end versions, and variable is kept only to
 * pick the case, so the same version pair could run different SQL; for example
 * SchemaMigration(2,3,1) moves version 2 to 3 by running case 1.
 */
class SchemaMigration (old : Int,new : Int,private val variable : Int) : Migration(old,new) {

    /**
     * Statements run on the given db in written order, nothing is returned and no exception is
     * caught, so a failed statement leaves the later statements of its case unrun.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // variable selects which set of schema statements this migration runs
        when(variable){
            // KeyValue has a composite primary key, so each appId may hold each key once; IF NOT
            // EXISTS lets this run on a database that already has the table.
            0 -> {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `KeyValue` (`appId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`appId`, `key`))"

                )
            }
            // Moves rows from zd_gc_sessions into a new sessions table keyed by sessionId.
            1 -> {
                val SESSION_TABLE = "CREATE TABLE IF NOT EXISTS `sessions` (`sessionId` TEXT NOT NULL, `isInitiated` INTEGER NOT NULL, `scopeId` TEXT NOT NULL, `appId` TEXT NOT NULL, `wmsId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`sessionId`))"
                // status is left out of the column list, so every copied row gets the default ''.
                val copyQuery = "INSERT INTO `sessions` (sessionId, isInitiated, scopeId, appId, wmsId, type) SELECT sessionId, isInitiated, scopeId, appId, wmsId, type FROM `zd_gc_sessions`"
                val deleteOldTable = "DROP TABLE `zd_gc_sessions`"

                db.execSQL(SESSION_TABLE)
                db.execSQL(copyQuery)

                // The old table is dropped only after the copy has read its rows; DROP without IF
                // EXISTS throws if zd_gc_sessions is missing, as the INSERT already would.
                db.execSQL(deleteOldTable)
            }
            // Rebuilds sessions with appId as the primary key, since SQLite cannot change a
            // primary key in place: create sessions_temp, copy, drop, rename.
            2 -> {

                val SESSION_TABLE =  "CREATE TABLE IF NOT EXISTS `sessions_temp` (`sessionId` TEXT NOT NULL, `isInitiated` INTEGER NOT NULL, `scopeId` TEXT NOT NULL, `appId` TEXT NOT NULL, `wmsId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`appId`))"
                // A plain INSERT fails on a key conflict, so if two existing rows share an appId
                // the copy throws and the drop and rename do not run.
                val addCopyQuery =  "INSERT INTO `sessions_temp` (sessionId, isInitiated, scopeId, appId, wmsId, type) SELECT sessionId, isInitiated, scopeId, appId, wmsId, type FROM `sessions`"
                val deleteQuery = "DROP TABLE sessions"
                // The rename comes after the drop because the name sessions must be free first.
                val renameFinal = "ALTER TABLE sessions_temp RENAME TO sessions"

                db.execSQL(SESSION_TABLE)
                db.execSQL(addCopyQuery)
                db.execSQL(deleteQuery)
                db.execSQL(renameFinal)
            }
            // Same statement as case 0.
            3 -> {
               db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValue` (`appId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`appId`, `key`))")
            }
            // Same steps as case 1, with the statements written inline.
            4->{
                db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`sessionId` TEXT NOT NULL, `isInitiated` INTEGER NOT NULL, `scopeId` TEXT NOT NULL, `appId` TEXT NOT NULL, `wmsId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`sessionId`))")
                val copyQuery = "INSERT INTO `sessions` (sessionId, isInitiated, scopeId, appId, wmsId, type) SELECT sessionId, isInitiated, scopeId, appId, wmsId, type FROM `zd_gc_sessions`"
                db.execSQL(copyQuery)
                db.execSQL("DROP TABLE `zd_gc_sessions`")
            }
            // Same steps as case 2.
            5->{
                val SESSION_TABLE =  "CREATE TABLE IF NOT EXISTS `sessions_temp` (`sessionId` TEXT NOT NULL, `isInitiated` INTEGER NOT NULL, `scopeId` TEXT NOT NULL, `appId` TEXT NOT NULL, `wmsId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`appId`))"
                val addCopyQuery =  "INSERT INTO `sessions_temp` (sessionId, isInitiated, scopeId, appId, wmsId, type) SELECT sessionId, isInitiated, scopeId, appId, wmsId, type FROM `sessions`"
                val deleteQuery = "DROP TABLE sessions"
                val renameFinal = "ALTER TABLE sessions_temp RENAME TO sessions"

                db.execSQL(SESSION_TABLE)
                db.execSQL(addCopyQuery)
                db.execSQL(deleteQuery)
                db.execSQL(renameFinal)
            }
            6->{
                // Existing rows read the new nullable permission column as NULL.
                db.execSQL("ALTER TABLE DeskCommunityCategory ADD COLUMN permission TEXT")
            }
            7->{
                // The table is replaced outright, so its existing rows are lost, and the DROP
                // needs the table to exist.
                db.execSQL("DROP TABLE DeskCommunityCategory")
                db.execSQL("CREATE TABLE DeskCommunityCategory(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, photoUrl TEXT NOT NULL, lock INTEGER NOT NULL, name TEXT NOT NULL, description TEXT NOT NULL, postCount INTEGER NOT NULL, parentId TEXT, categoryId TEXT NOT NULL, commentCount INTEGER NOT NULL, forumCount INTEGER NOT NULL, isFollowing INTEGER NOT NULL, followerCount INTEGER NOT NULL, permissions TEXT )")
                // The unique index lets each categoryId appear in only one row.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskCommunityCategory_categoryId ON DeskCommunityCategory (categoryId)")
                // Creates the topic and topic comment tables, each followed by a unique index on
                // its id column; SQLite unique indexes admit many NULLs, so several comments with
                // a NULL commentId can coexist.
                addFourStrings(db,"CREATE TABLE DeskCommunityTopic(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, topicId TEXT NOT NULL, subject TEXT,content TEXT,status TEXT,createdTime TEXT,isFollowing INTEGER NOT NULL,followersCount TEXT,isVoted INTEGER NOT NULL,categoryId TEXT,commentCount TEXT,likeCount TEXT,viewCount TEXT,type TEXT,isDraft INTEGER NOT NULL,isLocked INTEGER NOT NULL,webUrl TEXT,label TEXT,latestCommentTime TEXT,lastCommenter TEXT,bestCommentId TEXT,tag TEXT,attachments TEXT,notifyMe INTEGER NOT NULL,creator TEXT,isDetailsFetched INTEGER NOT NULL,isSticky INTEGER NOT NULL,ticketMeta TEXT)","CREATE UNIQUE INDEX IF NOT EXISTS index_DeskCommunityTopic_topicId ON DeskCommunityTopic (topicId)","CREATE TABLE DeskCommunityTopicComment(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, commentId TEXT,status TEXT, content TEXT,createdTime TEXT,modifiedTime TEXT,attachments TEXT,creator TEXT,topicId TEXT )","CREATE UNIQUE INDEX IF NOT EXISTS index_DeskCommunityTopicComment_commentId ON DeskCommunityTopicComment (commentId)")
            }
            8->{
                // The unique index is on the pair (topicId, widgetType), so one topic can be
                // stored once per widget type.
                db.execSQL("CREATE TABLE DeskCommunityWidgetTopics(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, topicId TEXT NOT NULL, subject TEXT, content TEXT, status TEXT, createdTime TEXT, isFollowing INTEGER NOT NULL, followersCount TEXT, isVoted INTEGER NOT NULL, categoryId TEXT, commentCount TEXT, likeCount TEXT, viewCount TEXT, type TEXT, isDraft INTEGER NOT NULL, isLocked INTEGER NOT NULL, webUrl TEXT, label TEXT, latestCommentTime TEXT, lastCommenter TEXT, bestCommentId TEXT, tag TEXT, attachments TEXT, notifyMe INTEGER NOT NULL, creator TEXT, isDetailsFetched INTEGER NOT NULL, isSticky INTEGER NOT NULL, ticketMeta TEXT, widgetType TEXT)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskCommunityWidgetTopics_topicId_widgetType ON DeskCommunityWidgetTopics (topicId, widgetType)")
            }
            9->{
                // The three ticket tables are dropped and rebuilt, discarding all their rows; each
                // DROP needs its table to exist.
                db.execSQL("DROP TABLE DeskTickets")
                db.execSQL("DROP TABLE DeskTicketThread")
                db.execSQL("DROP TABLE DeskTicketComment")
                // Recreates DeskTickets and DeskTicketThread, each followed by a unique index on
                // ticketId and threadId respectively.
                addFourStrings(db,"CREATE TABLE DeskTickets(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ticketnumber TEXT, modifiedTime TEXT, subject TEXT, dueDate TEXT, departmentId TEXT, channel TEXT, threadCount TEXT, priority TEXT, assigneeId TEXT, closedTime TEXT, commentCount TEXT, createdTime TEXT, ticketId TEXT, status TEXT, responseDueDate TEXT, phone TEXT, resolution TEXT, productId TEXT, contactId TEXT, email TEXT, classification TEXT, descriptionData TEXT, category TEXT, creatorName TEXT, creatorPhotoURL TEXT, assigneeName TEXT, assigneephotoURL TEXT, modifiedByUserID TEXT, modifiedByUsername TEXT, modifiedByUserphotoURL TEXT, hasBluePrint INTEGER NOT NULL, layoutId TEXT, filterStatus TEXT, filterType TEXT, attachments TEXT, language TEXT, accountId TEXT)","CREATE UNIQUE INDEX IF NOT EXISTS index_DeskTickets_ticketId ON DeskTickets (ticketId)","CREATE TABLE DeskTicketThread(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, threadId TEXT, summary TEXT, isDraft INTEGER NOT NULL, createdTime TEXT, direction TEXT, responderId TEXT, channel TEXT, content TEXT, ticketId TEXT, fromEmail TEXT, hasAttach INTEGER NOT NULL, responderName TEXT, responderPhotoURL TEXT, type TEXT, attachment TEXT )","CREATE UNIQUE INDEX IF NOT EXISTS index_DeskTicketThread_threadId ON DeskTicketThread (threadId)")
                // Recreates DeskTicketComment and creates DeskDepartment; DeskDepartment is
                // created without IF NOT EXISTS, so this throws if that table is already there.
                addFourStrings(db,"CREATE TABLE DeskTicketComment(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, commenterId TEXT, content TEXT, commentId TEXT, commentedTime TEXT, direction TEXT, modifiedTime TEXT, type TEXT, ticketId TEXT, commenterName TEXT, commenterPhotoURL TEXT, attachment TEXT )","CREATE UNIQUE INDEX IF NOT EXISTS index_DeskTicketComment_commentId ON DeskTicketComment (commentId)","CREATE TABLE DeskDepartment(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, photoURL TEXT, name TEXT, description TEXT, deptId TEXT, layoutCount INTEGER NOT NULL, nameInCustomerPortal TEXT)","CREATE UNIQUE INDEX IF NOT EXISTS index_DeskDepartment_deptId ON DeskDepartment (deptId)")
            }
            10->{
                // The unique indexes make (fieldAPIName, localeCode) and (fieldAPIName,
                // fieldValue, localeCode) distinct, so a field or a pick-list value holds one
                // translation per locale.
                db.execSQL("CREATE TABLE DeskTicketFieldTranslation(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, fieldAPIName TEXT, fieldDisplayName TEXT, localeCode TEXT)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskTicketFieldTranslation_fieldAPIName ON DeskTicketFieldTranslation (fieldAPIName, localeCode)")
                db.execSQL("CREATE TABLE DeskTicketFieldPickListTranslation(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, fieldAPIName TEXT, fieldValue TEXT, fieldTranslatedValue TEXT, localeCode TEXT)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskTicketFieldPickListTranslation_fieldAPIName ON DeskTicketFieldPickListTranslation (fieldAPIName, fieldValue, localeCode)")
            }
            11->{
                db.execSQL("DROP TABLE KBCategoryDetails")
                // The self-referencing foreign key ties parentCategoryId to another row's
                // categoryId; when SQLite foreign key enforcement is on, deleting a parent
                // category deletes its children too.
                db.execSQL("CREATE TABLE KBCategoryDetails(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, categoryId TEXT, parentCategoryId TEXT, title TEXT, departmentId TEXT, articlesCount TEXT, logoUrl TEXT, description TEXT, translatedName TEXT, sectionsCount TEXT, position INTEGER NOT NULL, locale TEXT, rootCategId TEXT, FOREIGN KEY (parentCategoryId) REFERENCES KBCategoryDetails(categoryId) ON DELETE CASCADE)")
                // categoryId must be unique, which SQLite requires of a foreign key's parent
                // column.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_KBCategoryDetails_categoryId  ON KBCategoryDetails (categoryId)")
                // Adds localeId and permaLink, then swaps the solutionId index for a unique one on
                // (solutionId, localeId) so an article can be stored once per locale; existing
                // rows get a NULL localeId, and since SQLite treats NULLs as distinct they cannot
                // clash under the new index.
                addFourStrings(db,"ALTER TABLE SolutionDetails ADD COLUMN localeId TEXT ","ALTER TABLE SolutionDetails ADD COLUMN permaLink TEXT ","DROP INDEX IF EXISTS index_SolutionDetails_solutionId ","CREATE UNIQUE INDEX IF NOT EXISTS index_SolutionDetails_solutionId_localeId ON SolutionDetails(solutionId, localeId)")
                // ArticleAttachments gets the same nullable localeId.
                db.execSQL("ALTER TABLE ArticleAttachments ADD COLUMN localeId TEXT ")
            }
            12->{
                // Drops and recreates the three knowledge base tables, discarding their rows, with
                // the locale columns built in; SolutionDetails also gains author, tags, webUrl,
                // categoryName and rootCategoryId.
                db.execSQL("DROP TABLE KBCategoryDetails")
                db.execSQL("DROP TABLE SolutionDetails")
                db.execSQL("DROP TABLE ArticleAttachments")
                addFourStrings(db,"CREATE TABLE KBCategoryDetails(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, categoryId TEXT, parentCategoryId TEXT, title TEXT, departmentId TEXT, articlesCount TEXT, logoUrl TEXT, description TEXT, translatedName TEXT, sectionsCount TEXT, position INTEGER NOT NULL, locale TEXT, rootCategId TEXT, FOREIGN KEY (parentCategoryId) REFERENCES KBCategoryDetails(categoryId) ON DELETE CASCADE)","CREATE UNIQUE INDEX IF NOT EXISTS index_KBCategoryDetails_categoryId ON KBCategoryDetails (categoryId)","CREATE TABLE SolutionDetails(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, modifiedTime TEXT, solution TEXT, summary TEXT, disLikeVotes INTEGER NOT NULL, createdTime TEXT, likeVotes INTEGER NOT NULL, solutionId TEXT, solutionTitle TEXT, categoryId TEXT, likeOrDislike INTEGER NOT NULL, localeId TEXT, permaLink TEXT, author TEXT, tags TEXT, webUrl TEXT, categoryName TEXT, rootCategoryId TEXT )","CREATE UNIQUE INDEX IF NOT EXISTS index_SolutionDetails_solutionId_localeId ON SolutionDetails (solutionId,localeId)")
                db.execSQL("CREATE TABLE ArticleAttachments(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, size INTEGER NOT NULL, name TEXT, attachmentId TEXT, articleId TEXT, localeId TEXT )")
                // Attachments stay unique by attachmentId alone, not per locale.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ArticleAttachments_attachmentId ON ArticleAttachments (attachmentId)")
            }
            13->{
                // WidgetArticles repeats the SolutionDetails columns plus widgetType, and its
                // unique index on (solutionId, localeId, widgetType) keeps one article once per
                // locale per widget type.
                db.execSQL("CREATE TABLE WidgetArticles(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, modifiedTime TEXT, solution TEXT, summary TEXT, disLikeVotes INTEGER NOT NULL, createdTime TEXT, likeVotes INTEGER NOT NULL, solutionId TEXT, solutionTitle TEXT, categoryId TEXT, likeOrDislike INTEGER NOT NULL, localeId TEXT, permaLink TEXT, author TEXT, tags TEXT, webUrl TEXT, categoryName TEXT, rootCategoryId TEXT, widgetType TEXT)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_WidgetArticles_solutionId ON WidgetArticles (solutionId, localeId, widgetType)")
            }
            14->{
                // Same statement as cases 0 and 3.
                db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValue` (`appId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`appId`, `key`))")
            }
            15->{
                // Same steps as cases 1 and 4.
                val SESSION_TABLE =  "CREATE TABLE IF NOT EXISTS `sessions` (`sessionId` TEXT NOT NULL, `isInitiated` INTEGER NOT NULL, `scopeId` TEXT NOT NULL, `appId` TEXT NOT NULL, `wmsId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`sessionId`))"
                val  copyQuery =  "INSERT INTO `sessions` (sessionId, isInitiated, scopeId, appId, wmsId, type) SELECT sessionId, isInitiated, scopeId, appId, wmsId, type FROM `zd_gc_sessions`"
                val  deleteOldTable = "DROP TABLE `zd_gc_sessions`"
                db.execSQL(SESSION_TABLE)
                db.execSQL(copyQuery)
                db.execSQL(deleteOldTable)

            }
            16->{
                // Same steps as cases 2 and 5.
                val SESSION_TABLE =  "CREATE TABLE IF NOT EXISTS `sessions_temp` (`sessionId` TEXT NOT NULL, `isInitiated` INTEGER NOT NULL, `scopeId` TEXT NOT NULL, `appId` TEXT NOT NULL, `wmsId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`appId`))"
                val addCopyQuery =  "INSERT INTO `sessions_temp` (sessionId, isInitiated, scopeId, appId, wmsId, type) SELECT sessionId, isInitiated, scopeId, appId, wmsId, type FROM `sessions`"
                val deleteQuery = "DROP TABLE sessions"
                val renameFinal = "ALTER TABLE sessions_temp RENAME TO sessions"

                db.execSQL(SESSION_TABLE)
                db.execSQL(addCopyQuery)
                db.execSQL(deleteQuery)
                db.execSQL(renameFinal)

            }
            17->{
                // Creates SystemIdInfo, copies each alarmInfo row's alarm_id into it as system_id,
                // then drops alarmInfo, so the copy must run first; INSERT OR IGNORE then adds
                // each workspec row's worker_class_name as a tag, skipping any row that would
                // break a constraint instead of throwing.
                addFourStrings(db,"CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )","INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo","DROP TABLE IF EXISTS alarmInfo","INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec")
            }
            18->{
                // Sets schedule_requested_at from -1 to 0 where state is not 2, 3 or 5 and
                // interval_duration is non-zero; a row with state 0, schedule_requested_at -1 and
                // interval_duration 900000 becomes 0, while one with interval_duration 0 keeps -1.
                val updateWorkSpec = "UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0"
                db.execSQL(updateWorkSpec)
            }
            19->{
                // SQLite needs a non-null default to add a NOT NULL column, so every existing row
                // gets -1 for both new columns.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
            }
            20->{
                // WorkProgress holds one progress blob per work_spec_id, deleted or rekeyed along
                // with its WorkSpec row through the cascading foreign key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            }
            21->{
                // IF NOT EXISTS makes a repeat run of this index creation a no-op.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)")
            }
            22->{
                // Existing rows get run_in_foreground 0.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
            }
            else->{
                // Reached for any variable outside 0 to 22, negatives included; existing rows get
                // 0, and the ALTER throws if out_of_quota_policy already exists.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}

/**
 * Runs the four statements on db in argument order with no catching, so if one throws the later
 * ones are not run and the exception leaves migrate.
 */
private fun addFourStrings(db: SupportSQLiteDatabase, first: String, second: String, third: String, fourth: String) {
    db.execSQL(first)
    db.execSQL(second)
    db.execSQL(third)
    db.execSQL(fourth)
}
