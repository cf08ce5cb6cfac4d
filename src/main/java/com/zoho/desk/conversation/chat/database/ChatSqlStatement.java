/*
 * Supplies the SQL text for Room's shared compiled statements, chosen by a numeric id fixed at
 * construction. Callers such as ChatDaoImpl acquire a statement, bind its ? placeholders in order
 * and release it. The base class asks for the text when it compiles the statement.
 */
package com.zoho.desk.conversation.chat.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChatSqlStatement extends SharedSQLiteStatement
{
    /**
     * queryId picks the text createQuery returns, and ids 0 to 20 each have their own SQL.
     */
    public ChatSqlStatement(RoomDatabase database, int queryId)
    {
        super(database);
        this.queryId = queryId;
    }

    @Override
    public final String createQuery()
    {
        // Example: id 3 gives the label delete by appId used by ChatDaoImpl.delete, and id 5
        // deletes every label row.
        switch (queryId)
        {
            case 0:
                return "DELETE FROM newchats WHERE  appId=?";
            case 1:
                return "UPDATE OR IGNORE `newlayout` SET `id` = ?,`type` = ?,`rowIndex` = ?,`arrangement` = ?, `content` = ?, `appId`= ? WHERE `id` = ? AND `appId`= ?";
            case 2:
                return "DELETE FROM newlayout WHERE  appId=?";
            case 3:
                return "DELETE FROM label WHERE  appId=?";
            case 4:
                return "DELETE FROM actor WHERE  appId=?";
            case 5:
                return "DELETE FROM label";
            case 6:
                return "UPDATE `newchats` SET `status` = ? WHERE `messageId` =?";
            case 7:
                return "DELETE FROM selectedLanguage WHERE appId = ?";
            case 8:
                return "UPDATE newchats SET sessionId = ? WHERE appId = ?";
            case 9:
                // Thirteen placeholders: the twelve column values, then the messageId that picks
                // the row to update.
                return "UPDATE `newchats` SET `index` =?,`sessionId` = ?,`messageId` =?,`createdTime` = ?,`message` = ?,`type` = ?,`direction` = ?,`status` = ?,`typeObject` = ?,`actorId` = ?,`appId` = ?,`meta` = ? WHERE `messageId` =?";
            case 10:
                return "DELETE FROM sessions WHERE  appId=?";
            case 11:
                return "DELETE FROM KeyValue WHERE  appId=?";
            case 12:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 13:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 14:
                return "DELETE FROM WorkProgress";
            case 15:
                return "DELETE FROM workspec WHERE id=?";
            case 16:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 17:
                return "UPDATE workspec SET period_start_time=? WHERE id=?";
            case 18:
                // Adds one to the stored count in SQL itself, so only the id is bound.
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            case 19:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 20:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            default:
                break;
        }
        // Any id outside 0 to 20, negative ones included, falls through to this statement.
        return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
    }

    public final int queryId;

}
