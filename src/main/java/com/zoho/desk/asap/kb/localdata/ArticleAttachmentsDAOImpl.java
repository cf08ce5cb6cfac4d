/*
 * Runs the attachment delete through a reusable prepared statement created against the shared
 * database object. It binds the category id, or SQL NULL when the id is null, executes the delete
 * inside a transaction, and then hands the statement back so later calls can acquire it again.
 */
package com.zoho.desk.asap.kb.localdata;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.answerbot.chat.database.EntityInsertAdapter;
import com.zoho.answerbot.chat.database.DeleteStatement;

public final class ArticleAttachmentsDAOImpl extends ArticleAttachmentsDAO {
    public final DeskKBDatabase_Impl __db;

    public final EntityInsertAdapter __insertAdapterOfKBArticleAttachmentEntity;

    public final DeleteStatement __deleteStatementOfDeleteAttachments;

    public final DeleteStatement __preparedStmtOfClearTables;

    public ArticleAttachmentsDAOImpl(final DeskKBDatabase_Impl __db) {
        this.__db = __db;
        // the number picks which statement the shared class provides
        this.__insertAdapterOfKBArticleAttachmentEntity = new EntityInsertAdapter(__db, 13);
        this.__deleteStatementOfDeleteAttachments = new DeleteStatement(__db, 20);
        this.__preparedStmtOfClearTables = new DeleteStatement(__db, 21);
    }

    @Override
    public final void deleteAttachments(final String categoryId) {
        // Checked before the statement is acquired, so a call from a disallowed context fails
        // without holding the statement.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteStatementOfDeleteAttachments.acquire();
        int _argIndex = 1;
        // A null id is bound as SQL NULL instead of being passed to bindString.
        if (categoryId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Ending the transaction rolls it back unless it was marked successful. The statement
            // is released on both paths so it can be acquired again.
            __db.endTransaction();
            __deleteStatementOfDeleteAttachments.release(_stmt);
        }
    }
}
