/*
 * Reads and writes User rows through one shared database object, and getUserWithToken joins a user
 * with its IAMOAuthTokens row by ZUID. Writes run inside a beginTransaction,
 * setTransactionSuccessful and endTransaction bracket, so a failure undoes them. Reads bind
 * arguments into a pooled RoomSQLiteQuery, copy cursor columns into User objects, and close the
 * cursor and release the query in finally. getUserWithToken first collects the ZUIDs of its rows
 * into a map, lets loadTokens fill that map, then pairs the first row's user with its entry. Each
 * UserDao method calls assertNotSuspendingTransaction before it touches the database.
 */
package com.zoho.accounts.externalportal.database;




import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import androidx.collection.ArrayMap;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements UserDao. Every statement runs against __db, and the statement holders are built once
 * in the constructor and reused for each call.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * The database that every query and transaction in this class goes through; it is also handed to
   * each statement holder.
   */
  public final AppDatabase_Impl __db;

  /**
   * Holds the INSERT OR REPLACE statement from UserDao_Impl$1; saveUser's insert call binds the
   * User into it and runs it.
   */
  public final EntityInsertionAdapter __insertionAdapterOfUser;

  /**
   * Holds the two-key DELETE from UserDao_Impl$4. deleteUser acquires it, binds ZUID then
   * portalId, and releases it so later calls can reuse the compiled statement.
   */
  public final SharedSQLiteStatement __deletionAdapterOfUser;

  public UserDao_Impl(AppDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new UserDao_Impl$1(__db);
    new UserDao_Impl$2(__db);
    new UserDao_Impl$3(__db);
    this.__deletionAdapterOfUser = new UserDao_Impl$4(__db);
  }

  /**
   * Inserts or replaces one user inside its own transaction. endTransaction in finally commits
   * only if setTransactionSuccessful was reached, so an exception from insert undoes the write and
   * then reaches the caller.
   */
  @Override
  public final void saveUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The parameters arrive as (portalId, ZUID), but the SQL lists ZUID first, so deleteUser("p1",
   * "z1") binds "z1" to placeholder 1 and "p1" to placeholder 2. A null argument binds NULL, and
   * since NULL = NULL is never true in SQL, such a call deletes nothing.
   */
  @Override
  public final void deleteUser(final String portalId, final String ZUID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deletionAdapterOfUser.acquire();
    int _argIndex = 1;
    if (ZUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ZUID);
    }
    _argIndex = 2;
    if (portalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portalId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after the transaction ends, so the statement goes back to its holder
      // even when the delete throws.
      __deletionAdapterOfUser.release(_stmt);
    }
  }

  /**
   * Returns the first row matching ZUID and portalId as a new User, or null when nothing matches.
   * The arguments are swapped into SQL order as in deleteUser, and a null key matches no row
   * because the query compares with =.
   */
  @Override
  public final User getUser(final String portalId, final String ZUID) {
    final String _sql = "SELECT * FROM User WHERE ZUID =? AND portalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ZUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ZUID);
    }
    _argIndex = 2;
    if (portalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portalId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside any explicit transaction. The cursor and the pooled query are freed in finally
    // on every path, including a failed column lookup.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Columns are found by name, so the reads below do not depend on the table's column order; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfZUID = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfEMAIL = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfFIRSTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRSTNAME");
      final int _cursorIndexOfLASTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME");
      final int _cursorIndexOfCLIENTSECRET = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_SECRET");
      final int _cursorIndexOfCLIENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_ID");
      final User _result;
      // Only the first row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new User();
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
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _result.displayName = null;
        } else {
          _result.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _result.firstName = null;
        } else {
          _result.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _result.lastName = null;
        } else {
          _result.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfCLIENTSECRET)) {
          _result.clientSecret = null;
        } else {
          _result.clientSecret = _cursor.getString(_cursorIndexOfCLIENTSECRET);
        }
        if (_cursor.isNull(_cursorIndexOfCLIENTID)) {
          _result.clientId = null;
        } else {
          _result.clientId = _cursor.getString(_cursorIndexOfCLIENTID);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one user of the given portal, or null if there is none. The query has no ORDER BY, so
   * when several ZUIDs share the portal, the row returned is whichever one SQLite yields first.
   */
  @Override
  public final User getUserByPortalId(final String portalId) {
    final String _sql = "SELECT * FROM User WHERE portalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (portalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfZUID = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfEMAIL = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfFIRSTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRSTNAME");
      final int _cursorIndexOfLASTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME");
      final int _cursorIndexOfCLIENTSECRET = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_SECRET");
      final int _cursorIndexOfCLIENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_ID");
      final User _result;
      if (_cursor.moveToFirst()) {
        _result = new User();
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
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _result.displayName = null;
        } else {
          _result.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _result.firstName = null;
        } else {
          _result.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _result.lastName = null;
        } else {
          _result.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfCLIENTSECRET)) {
          _result.clientSecret = null;
        } else {
          _result.clientSecret = _cursor.getString(_cursorIndexOfCLIENTSECRET);
        }
        if (_cursor.isNull(_cursorIndexOfCLIENTID)) {
          _result.clientId = null;
        } else {
          _result.clientId = _cursor.getString(_cursorIndexOfCLIENTID);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the user for ZUID and portalId together with its token row, and returns null when no
   * user row matches. The User query and the token query in loadTokens run inside one transaction,
   * so both read the same state of the two tables.
   */
  @Override
  public final UserWithToken getUserWithToken(final String portalId, final String ZUID) {
    final String _sql = "SELECT * FROM User WHERE ZUID = ? AND portalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ZUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ZUID);
    }
    _argIndex = 2;
    if (portalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portalId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfZUID = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
        final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
        final int _cursorIndexOfEMAIL = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
        final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
        final int _cursorIndexOfFIRSTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRSTNAME");
        final int _cursorIndexOfLASTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME");
        final int _cursorIndexOfCLIENTSECRET = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_SECRET");
        final int _cursorIndexOfCLIENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_ID");
        // First pass: each row's ZUID becomes a key with a null value, so duplicates collapse and
        // loadTokens asks for each ZUID once. Rows with ZUIDs z1, z1 and z2 give the map {z1=null,
        // z2=null}.
        final ArrayMap<String, TokenTable> _collectionTokens = new ArrayMap<String, TokenTable>(0);
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfZUID);
          _collectionTokens.put(_tmpKey, null);
        }
        // Rewinds the cursor to before the first row, because the rows are read again below.
        _cursor.moveToPosition(-1);
        // Replaces the null values with TokenTable objects for the ZUIDs that have a token row;
        // ZUIDs without one stay mapped to null.
        loadTokens(_collectionTokens);
        final UserWithToken _result;
        if (_cursor.moveToFirst()) {
          final User _tmpUser;
          // A User is built only if at least one of its eight columns is non-null; an all-null row
          // yields a UserWithToken whose user is null.
          if (!((_cursor.isNull(_cursorIndexOfZUID) && _cursor.isNull(_cursorIndexOfPortalId) && _cursor.isNull(_cursorIndexOfEMAIL) && _cursor.isNull(_cursorIndexOfDISPLAYNAME) && _cursor.isNull(_cursorIndexOfFIRSTNAME) && _cursor.isNull(_cursorIndexOfLASTNAME) && _cursor.isNull(_cursorIndexOfCLIENTSECRET) && _cursor.isNull(_cursorIndexOfCLIENTID)))) {
            _tmpUser = new User();
            if (_cursor.isNull(_cursorIndexOfZUID)) {
              _tmpUser.zuid = null;
            } else {
              _tmpUser.zuid = _cursor.getString(_cursorIndexOfZUID);
            }
            if (_cursor.isNull(_cursorIndexOfPortalId)) {
              _tmpUser.portalId = null;
            } else {
              _tmpUser.portalId = _cursor.getString(_cursorIndexOfPortalId);
            }
            if (_cursor.isNull(_cursorIndexOfEMAIL)) {
              _tmpUser.email = null;
            } else {
              _tmpUser.email = _cursor.getString(_cursorIndexOfEMAIL);
            }
            if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
              _tmpUser.displayName = null;
            } else {
              _tmpUser.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
            }
            if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
              _tmpUser.firstName = null;
            } else {
              _tmpUser.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
            }
            if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
              _tmpUser.lastName = null;
            } else {
              _tmpUser.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
            }
            if (_cursor.isNull(_cursorIndexOfCLIENTSECRET)) {
              _tmpUser.clientSecret = null;
            } else {
              _tmpUser.clientSecret = _cursor.getString(_cursorIndexOfCLIENTSECRET);
            }
            if (_cursor.isNull(_cursorIndexOfCLIENTID)) {
              _tmpUser.clientId = null;
            } else {
              _tmpUser.clientId = _cursor.getString(_cursorIndexOfCLIENTID);
            }
          } else {
            _tmpUser = null;
          }
          final TokenTable _tmpTokens;
          final String _tmpKey_1;
          // The lookup uses the same ZUID key as the first pass, so a user with no token row gets
          // null tokens.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfZUID);
          _tmpTokens = _collectionTokens.get(_tmpKey_1);
          _result = new UserWithToken(_tmpUser,_tmpTokens);
        } else {
          _result = null;
        }
        // Reached only after the result is built. If anything above throws, this is skipped, and
        // endTransaction in the outer finally ends the transaction without a commit.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every User row in a new list, which is empty when the table has no rows. The capacity
   * is preset to the cursor's row count, so the list does not grow while it fills.
   */
  @Override
  public final ArrayList<User> getAll() {
    final String _sql = "SELECT * FROM User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfZUID = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfEMAIL = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfFIRSTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRSTNAME");
      final int _cursorIndexOfLASTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME");
      final int _cursorIndexOfCLIENTSECRET = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_SECRET");
      final int _cursorIndexOfCLIENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_ID");
      final ArrayList<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _item.zuid = null;
        } else {
          _item.zuid = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _item.portalId = null;
        } else {
          _item.portalId = _cursor.getString(_cursorIndexOfPortalId);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _item.displayName = null;
        } else {
          _item.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _item.firstName = null;
        } else {
          _item.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _item.lastName = null;
        } else {
          _item.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfCLIENTSECRET)) {
          _item.clientSecret = null;
        } else {
          _item.clientSecret = _cursor.getString(_cursorIndexOfCLIENTSECRET);
        }
        if (_cursor.isNull(_cursorIndexOfCLIENTID)) {
          _item.clientId = null;
        } else {
          _item.clientId = _cursor.getString(_cursorIndexOfCLIENTID);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills each ZUID key of the map with its row from IAMOAuthTokens, 999 keys per query at most.
  public final void loadTokens(final ArrayMap<String, TokenTable> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    final Set<String> _keyMap = __mapKeySet;
    // An empty key set runs no query and leaves the map unchanged.
    if (_keyMap.isEmpty()) {
      return;
    }
    // Above 999 keys the map is split into chunks of 999. Each chunk is loaded by a recursive call
    // that takes the direct path below, and its filled values are copied back with putAll. For
    // 2500 keys the chunks hold 999, 999 and 502 keys: the first two are flushed inside the loop
    // when _tmpIndex reaches 999, and the last by the check after it.
    if (_map.size() > 999) {
      ArrayMap<String, TokenTable> _tmpInnerMap = new ArrayMap<String, TokenTable>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadTokens(_tmpInnerMap);
          _map.putAll((Map<String, TokenTable>) _tmpInnerMap);
          // Starts a fresh map for the next chunk, since the previous one has just been copied
          // into _map.
          _tmpInnerMap = new ArrayMap<String, TokenTable>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadTokens(_tmpInnerMap);
        _map.putAll((Map<String, TokenTable>) _tmpInnerMap);
      }
      return;
    }
    // Direct path: builds one IN list with a placeholder for each key. For the keys z1, z2 and z3,
    // appendPlaceholders adds "?,?,?" and the SQL ends in "IN (?,?,?)".
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `ZUID`,`portalId`,`token`,`refreshToken`,`scopes`,`expiry`,`enhancedVersion`,`tokenType` FROM `IAMOAuthTokens` WHERE `ZUID` IN (");
    final int _inputSize = _keyMap.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding walks the same key set in its iteration order, so placeholder n receives the n-th
    // key. A null key binds NULL, which an IN test never matches.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ZUID");
      // If no ZUID column is found, the map keeps the values it came in with.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the order of the SELECT list above, so reordering that list
      // means changing these numbers.
      final int _cursorIndexOfZUID = 0;
      final int _cursorIndexOfPortalId = 1;
      final int _cursorIndexOfAccessToken = 2;
      final int _cursorIndexOfRefreshToken = 3;
      final int _cursorIndexOfScope = 4;
      final int _cursorIndexOfExpiry = 5;
      final int _cursorIndexOfEnhancedVersion = 6;
      final int _cursorIndexOfTokenType = 7;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose ZUID is a requested key are stored. When several token rows share a
        // ZUID, each put replaces the one before, so the last such row the cursor returns is kept.
        if (_map.containsKey(_tmpKey)) {
          final TokenTable _item_1;
          _item_1 = new TokenTable();
          if (_cursor.isNull(_cursorIndexOfZUID)) {
            _item_1.zuid = null;
          } else {
            _item_1.zuid = _cursor.getString(_cursorIndexOfZUID);
          }
          if (_cursor.isNull(_cursorIndexOfPortalId)) {
            _item_1.portalId = null;
          } else {
            _item_1.portalId = _cursor.getString(_cursorIndexOfPortalId);
          }
          if (_cursor.isNull(_cursorIndexOfAccessToken)) {
            _item_1.token = null;
          } else {
            _item_1.token = _cursor.getString(_cursorIndexOfAccessToken);
          }
          if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
            _item_1.refreshToken = null;
          } else {
            _item_1.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
          }
          if (_cursor.isNull(_cursorIndexOfScope)) {
            _item_1.scopes = null;
          } else {
            _item_1.scopes = _cursor.getString(_cursorIndexOfScope);
          }
          // expiry and enhancedVersion are read without the null check that the string columns
          // get.
          _item_1.expiry = _cursor.getLong(_cursorIndexOfExpiry);
          _item_1.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
          if (_cursor.isNull(_cursorIndexOfTokenType)) {
            _item_1.tokenType = null;
          } else {
            _item_1.tokenType = _cursor.getString(_cursorIndexOfTokenType);
          }
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the ZUID column is
      // missing.
      _cursor.close();
    }
  }
}
