/*
 * Room DAO implementation for IAMOAuthTokens that runs each operation against the shared
 * AppDatabase_Impl. Inserts go through the insertion adapter; deletes and updates acquire a shared
 * statement, bind arguments, execute inside a transaction and release the statement. Reads build a
 * one-off pooled query, map the first matching row into a TokenTable and return null when none
 * matches. Every method asserts it is not inside a suspending transaction before touching the
 * database.
 */
package com.zoho.accounts.externalportal.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

public final class TokenDao_Impl implements TokenDao {
  /**
   * Owning database; every transaction, query and statement here goes through it.
   */
  public final AppDatabase_Impl database;

  /**
   * Holds an INSERT OR REPLACE, so inserting a token whose (ZUID, refreshToken, portalId) already
   * exists overwrites that row.
   */
  public final EntityInsertionAdapter insertAdapter;

  /**
   * Acquire may hand back a cached compiled statement, so each use must be released in a finally
   * block.
   */
  public final SharedSQLiteStatement deleteStatement;

  /**
   * Binds token, scopes and expiry, then portalId and ZUID as the WHERE keys.
   */
  public final SharedSQLiteStatement updateStatement;

  public TokenDao_Impl(@NonNull final AppDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new TokenInsertionAdapter(database);
    // The remaining statements are created but never kept
    new TokenDeletionAdapter (database);
    new TokenUpdateAdapter( database);
    this.deleteStatement = new DeleteByPortalIdAndZuidStatement(database);
    new UpdateTokenByPortalIdStatement(database);
    this.updateStatement = new UpdateTokenStatement(database);
    new DeleteByPortalIdStatement(database);
    new DeleteByZuidStatement(database);
  }

  @Override
  public void insertToken(final TokenTable token) {
    // Fails fast when called inside a suspending transaction, since this method blocks.
    this.database.assertNotSuspendingTransaction();
    // The transaction makes the replace atomic; if insert throws, for instance when the USER
    // foreign key rejects the row, setTransactionSuccessful is skipped and endTransaction rolls
    // back.
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(token);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public TokenTable getTokenByPortalId(final String portalId) {
    // No ORDER BY: a portal holding several rows, for different users or refresh tokens, returns
    // whichever row SQLite yields first.
    final String _sql = "SELECT * FROM IAMOAuthTokens WHERE portalId = ? ";
    // Pooled query with one argument slot, returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null portalId binds SQL NULL, and portalId = NULL matches nothing, so the method returns
    // null.
    if (portalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portalId);
    }
    this.database.assertNotSuspendingTransaction();
    final TokenTable _result;
    final Cursor _cursor = this.database.query(_statement, null);
    try {
      // Indexes are resolved by name once before reading; getColumnIndexOrThrow throws if the
      // result lacks a column.
      final int _cursorIndexOfZUID = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "enhancedVersion");
      final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
      if (_cursor.moveToFirst()) {
        _result = new TokenTable();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _result.zuid = null;
        } else {
          _result.zuid = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _result.portalId = null;
        } else {
          _result.portalId = _cursor.getString(_cursorIndexOfPortalId);
        }
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _result.token = null;
        } else {
          _result.token = _cursor.getString(_cursorIndexOfToken);
        }
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _result.refreshToken = null;
        } else {
          _result.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        if (_cursor.isNull(_cursorIndexOfScopes)) {
          _result.scopes = null;
        } else {
          _result.scopes = _cursor.getString(_cursorIndexOfScopes);
        }
        // expiry and enhancedVersion are NOT NULL integer columns, so they are read without a null
        // check.
        _result.expiry = _cursor.getLong(_cursorIndexOfExpiry);
        _result.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        if (_cursor.isNull(_cursorIndexOfTokenType)) {
          _result.tokenType = null;
        } else {
          _result.tokenType = _cursor.getString(_cursorIndexOfTokenType);
        }
      } else {
        // No row for the portal yields null, not an empty TokenTable.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByPortalIdAndZuid(final String portalId, final String zuid) {
    this.database.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; the statement is released in finally
    // whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so the delete removes nothing.
    if (portalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portalId);
    }
    _argIndex = 2;
    if (zuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zuid);
    }
    this.database.beginTransaction();
    try {
      // The deleted-row count is discarded; removing no rows is not treated as an error.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public void updateToken(final String portalId, final String zuid, final String scopes,
      final String token, final long expiry) {
    this.database.assertNotSuspendingTransaction();
    // Binding follows the SQL, not the parameter list: token 1, scopes 2, expiry 3, then portalId
    // 4 and zuid 5 in the WHERE clause.
    final SupportSQLiteStatement _stmt = this.updateStatement.acquire();
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    _argIndex = 2;
    if (scopes == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scopes);
    }
    _argIndex = 3;
    // expiry is a primitive long, so there is no null case to bind.
    _stmt.bindLong(_argIndex, expiry);
    _argIndex = 4;
    if (portalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portalId);
    }
    _argIndex = 5;
    if (zuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zuid);
    }
    this.database.beginTransaction();
    try {
      // Changes every row with this portalId and ZUID, which can be several when they hold
      // different refresh tokens; no match changes nothing.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateStatement.release(_stmt);
    }
  }
}
