/*
 * Supplies the SQL for one shared statement, with the kind fixed at construction choosing the
 * text. Because kind is final, each instance keeps returning the same query from createQuery.
 * Kinds 0 to 28 are DELETE statements over the session, key-value, desk, article, solution and
 * widget tables, and every other kind is an update on chatLayout. Callers must bind any ?
 * parameters in the order they appear in the chosen text.
 */
package com.zoho.answerbot.chat.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
    /**
     * Picks the SQL returned by createQuery(). Values 0 to 28 map to fixed statements, and any other value
     * gives the chatLayout update.
     */
    public final int kind;

    /**
     * The database goes to the superclass. Kind is not range-checked, so negative or large values
     * reach the default update.
     */
    public DeleteStatement(RoomDatabase __db, int kind) {
        super(__db);
        this.kind = kind;
    }

    // The SQL statement is chosen by the kind passed at construction.
    @Override
    public final String createQuery() {
        final String _query;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 give identical SQL, and so do kinds 1 and 3.
                _query = "DELETE FROM sessions WHERE  appId=?";
                break;
            case 1:
                _query = "DELETE FROM KeyValue WHERE  appId=?";
                break;
            case 2:
                _query = "DELETE FROM sessions WHERE  appId=?";
                break;
            case 3:
                _query = "DELETE FROM KeyValue WHERE  appId=?";
                break;
            case 4:
                // Kinds with no ? bind nothing and clear the whole table.
                _query = "DELETE FROM ProfileDetails";
                break;
            case 5:
                _query = "DELETE FROM DeskCommunityCategory";
                break;
            case 6:
                _query = "DELETE FROM DeskCommunityTopic WHERE categoryId=?";
                break;
            case 7:
                _query = "DELETE FROM DeskCommunityTopic";
                break;
            case 8:
                _query = "DELETE FROM DeskCommunityTopic WHERE topicId=?";
                break;
            case 9:
                _query = "DELETE FROM DeskCommunityWidgetTopics WHERE widgetType=?";
                break;
            case 10:
                _query = "DELETE FROM DeskCommunityWidgetTopics";
                break;
            case 11:
                _query = "DELETE FROM DeskDepartment";
                break;
            case 12:
                _query = "DELETE FROM DeskTicketComment WHERE ticketId= ?";
                break;
            case 13:
                _query = "DELETE FROM DeskTicketComment";
                break;
            case 14:
                _query = "DELETE FROM DeskTicketComment WHERE commentId= ?";
                break;
            case 15:
                _query = "DELETE FROM DeskTickets";
                break;
            case 16:
                // Binds filterStatus first and filterType second.
                _query = "DELETE FROM DeskTickets WHERE filterStatus = ? AND filterType =?";
                break;
            case 17:
                // Binds three values: filterStatus, filterType, then departmentId.
                _query = "DELETE FROM DeskTickets WHERE filterStatus = ? AND filterType = ? AND departmentId = ?";
                break;
            case 18:
                _query = "DELETE FROM DeskTicketThread WHERE ticketId= ?";
                break;
            case 19:
                _query = "DELETE FROM DeskTicketThread";
                break;
            case 20:
                _query = "DELETE FROM ArticleAttachments WHERE articleId= ?";
                break;
            case 21:
                _query = "DELETE FROM ArticleAttachments";
                break;
            case 22:
                _query = "DELETE FROM SolutionDetails WHERE categoryId = ?";
                break;
            case 23:
                _query = "DELETE FROM SolutionDetails";
                break;
            case 24:
                _query = "DELETE FROM KBCategoryDetails";
                break;
            case 25:
                _query = "DELETE FROM KBCategoryDetails WHERE rootCategId=?";
                break;
            case 26:
                _query = "DELETE FROM WidgetArticles WHERE widgetType=?";
                break;
            case 27:
                _query = "DELETE FROM WidgetArticles";
                break;
            case 28:
                // 28 is the last fixed kind, so 29 and above fall to the default.
                _query = "DELETE from ASAPWidgets";
                break;
            default:
                // Binds six values: the new id, messageId, value and isSelected, then the row's
                // current messageId and id. With OR IGNORE, an update that hits a constraint
                // conflict is skipped instead of raising an error.
                _query = "UPDATE OR IGNORE `chatLayout` SET `id` = ?,`messageId` = ?,`value` = ?,`isSelected` = ? WHERE `messageId` =? AND id=?";
                break;
        }
        return _query;
    }
}
