package com.zoho.accounts.externalportal.database;

import dbaccess.HashCodes;

import app.manager.AppUtils;

import app.crypto.keys.ArgumentCheckUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Set;

import collection.ActionCallbackLite;
import collection.MapKeySet;
import collection.PagerParams;

import app.utils.CommonUtils;

import sqlite.SqliteStatement;

/**
 * Access to the User table. Reads map each column by name, and getUserWithToken also attaches the
 * matching IAMOAuthTokens row by ZUID.
 */
public final class UserDao_Impl implements UserDao {
  public final AppDatabase_Impl __db;

  public final EntityInsertionAdapter __insertionAdapterOfUser;

  public final SharedSQLiteStatement __deletionAdapterOfUser;

  public UserDao_Impl(AppDatabase_Impl __db) {
    this.__db = __db;
    // Insert adapter that replaces conflicting rows; UserDao_Impl$1 holds the column binding
    // order.
    this.__insertionAdapterOfUser = new UserDao_Impl$1(__db);
    new UserDao_Impl$2(__db);
    new UserDao_Impl$3(__db);
    // This delete matches on ZUID and portalId together.
    this.__deletionAdapterOfUser = new UserDao_Impl$4(__db);
  }

  /**
   * The write runs inside a transaction. If it throws, setTransactionSuccessful is skipped and
   * endTransaction rolls it back.
   */
  @Override
  public final void saveUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.h(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row matching both keys. A null key binds SQL NULL, and "= NULL" never matches, so
   * nothing is deleted.
   */
  @Override
  public final void deleteUser(final String portalId, final String ZUID) {
    __db.assertNotSuspendingTransaction();
    final SqliteStatement _stmt = __deletionAdapterOfUser.a();
    // ZUID binds to placeholder 1 and portalId to 2. This follows the SQL order, not the parameter
    // order.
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
      __deletionAdapterOfUser.c(_stmt);
    }
  }

  /**
   * Returns the first row matching both keys, or null when there is none; any extra rows are
   * ignored. A null argument never matches.
   */
  @Override
  public final User getUser(final String portalId, final String ZUID) {
    final String _sql = "SELECT * FROM User WHERE ZUID =? AND portalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(2, _sql);
    // Binding order is the same as in deleteUser: ZUID first, portalId second.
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
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Columns are found by name, so a missing column throws instead of filling the wrong field.
      final int _cursorIndexOfZUID = CommonUtils.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfPortalId = CommonUtils.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfEMAIL = CommonUtils.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = CommonUtils.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfFIRSTNAME = CommonUtils.getColumnIndexOrThrow(_cursor, "FIRSTNAME");
      final int _cursorIndexOfLASTNAME = CommonUtils.getColumnIndexOrThrow(_cursor, "LASTNAME");
      final int _cursorIndexOfCLIENTSECRET = CommonUtils.getColumnIndexOrThrow(_cursor, "CLIENT_SECRET");
      final int _cursorIndexOfCLIENTID = CommonUtils.getColumnIndexOrThrow(_cursor, "CLIENT_ID");
      final User _result;
      if (_cursor.moveToFirst()) {
        _result = new User();
        // A NULL column is copied as null rather than read, which keeps SQL NULL distinct from an
        // empty string.
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _result.ZUID = null;
        } else {
          _result.ZUID = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _result.portalId = null;
        } else {
          _result.portalId = _cursor.getString(_cursorIndexOfPortalId);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _result.EMAIL = null;
        } else {
          _result.EMAIL = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _result.DISPLAYNAME = null;
        } else {
          _result.DISPLAYNAME = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _result.FIRSTNAME = null;
        } else {
          _result.FIRSTNAME = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _result.LASTNAME = null;
        } else {
          _result.LASTNAME = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfCLIENTSECRET)) {
          _result.CLIENTSECRET = null;
        } else {
          _result.CLIENTSECRET = _cursor.getString(_cursorIndexOfCLIENTSECRET);
        }
        if (_cursor.isNull(_cursorIndexOfCLIENTID)) {
          _result.CLIENTID = null;
        } else {
          _result.CLIENTID = _cursor.getString(_cursorIndexOfCLIENTID);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  /**
   * Returns the first row for the portal, or null. With several users in one portal and no ORDER
   * BY, SQLite decides which row comes first.
   */
  @Override
  public final User getUserByPortalId(final String portalId) {
    final String _sql = "SELECT * FROM User WHERE portalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(1, _sql);
    int _argIndex = 1;
    if (portalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfZUID = CommonUtils.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfPortalId = CommonUtils.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfEMAIL = CommonUtils.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = CommonUtils.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfFIRSTNAME = CommonUtils.getColumnIndexOrThrow(_cursor, "FIRSTNAME");
      final int _cursorIndexOfLASTNAME = CommonUtils.getColumnIndexOrThrow(_cursor, "LASTNAME");
      final int _cursorIndexOfCLIENTSECRET = CommonUtils.getColumnIndexOrThrow(_cursor, "CLIENT_SECRET");
      final int _cursorIndexOfCLIENTID = CommonUtils.getColumnIndexOrThrow(_cursor, "CLIENT_ID");
      final User _result;
      if (_cursor.moveToFirst()) {
        _result = new User();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _result.ZUID = null;
        } else {
          _result.ZUID = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _result.portalId = null;
        } else {
          _result.portalId = _cursor.getString(_cursorIndexOfPortalId);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _result.EMAIL = null;
        } else {
          _result.EMAIL = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _result.DISPLAYNAME = null;
        } else {
          _result.DISPLAYNAME = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _result.FIRSTNAME = null;
        } else {
          _result.FIRSTNAME = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _result.LASTNAME = null;
        } else {
          _result.LASTNAME = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfCLIENTSECRET)) {
          _result.CLIENTSECRET = null;
        } else {
          _result.CLIENTSECRET = _cursor.getString(_cursorIndexOfCLIENTSECRET);
        }
        if (_cursor.isNull(_cursorIndexOfCLIENTID)) {
          _result.CLIENTID = null;
        } else {
          _result.CLIENTID = _cursor.getString(_cursorIndexOfCLIENTID);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  /**
   * The user and its token are read in one transaction so both come from the same state. Returns
   * null when no user matches. A user with no token row yields a UserWithToken holding a null
   * token.
   */
  @Override
  public final UserWithToken getUserWithToken(final String portalId, final String ZUID) {
    final String _sql = "SELECT * FROM User WHERE ZUID = ? AND portalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(2, _sql);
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
      final Cursor _cursor = HashCodes.query(__db, _statement);
      try {
        final int _cursorIndexOfZUID = CommonUtils.getColumnIndexOrThrow(_cursor, "ZUID");
        final int _cursorIndexOfPortalId = CommonUtils.getColumnIndexOrThrow(_cursor, "portalId");
        final int _cursorIndexOfEMAIL = CommonUtils.getColumnIndexOrThrow(_cursor, "EMAIL");
        final int _cursorIndexOfDISPLAYNAME = CommonUtils.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
        final int _cursorIndexOfFIRSTNAME = CommonUtils.getColumnIndexOrThrow(_cursor, "FIRSTNAME");
        final int _cursorIndexOfLASTNAME = CommonUtils.getColumnIndexOrThrow(_cursor, "LASTNAME");
        final int _cursorIndexOfCLIENTSECRET = CommonUtils.getColumnIndexOrThrow(_cursor, "CLIENT_SECRET");
        final int _cursorIndexOfCLIENTID = CommonUtils.getColumnIndexOrThrow(_cursor, "CLIENT_ID");
        // The first pass stores every ZUID as a key with a null value; loadTokens fills in the
        // values.
        final ActionCallbackLite<String, TokenTable> _collectionTokens = new ActionCallbackLite<String, TokenTable>(0);
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfZUID);
          _collectionTokens.put(_tmpKey, null);
        }
        // Rewinds after the key-collecting pass so the rows can be read again.
        _cursor.moveToPosition(-1);
        loadTokens(_collectionTokens);
        final UserWithToken _result;
        if (_cursor.moveToFirst()) {
          final User _tmpUser;
          // A User is built unless every column is NULL; the UserWithToken wrapper is created
          // either way.
          if (!((_cursor.isNull(_cursorIndexOfZUID) && _cursor.isNull(_cursorIndexOfPortalId) && _cursor.isNull(_cursorIndexOfEMAIL) && _cursor.isNull(_cursorIndexOfDISPLAYNAME) && _cursor.isNull(_cursorIndexOfFIRSTNAME) && _cursor.isNull(_cursorIndexOfLASTNAME) && _cursor.isNull(_cursorIndexOfCLIENTSECRET) && _cursor.isNull(_cursorIndexOfCLIENTID)))) {
            _tmpUser = new User();
            if (_cursor.isNull(_cursorIndexOfZUID)) {
              _tmpUser.ZUID = null;
            } else {
              _tmpUser.ZUID = _cursor.getString(_cursorIndexOfZUID);
            }
            if (_cursor.isNull(_cursorIndexOfPortalId)) {
              _tmpUser.portalId = null;
            } else {
              _tmpUser.portalId = _cursor.getString(_cursorIndexOfPortalId);
            }
            if (_cursor.isNull(_cursorIndexOfEMAIL)) {
              _tmpUser.EMAIL = null;
            } else {
              _tmpUser.EMAIL = _cursor.getString(_cursorIndexOfEMAIL);
            }
            if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
              _tmpUser.DISPLAYNAME = null;
            } else {
              _tmpUser.DISPLAYNAME = _cursor.getString(_cursorIndexOfDISPLAYNAME);
            }
            if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
              _tmpUser.FIRSTNAME = null;
            } else {
              _tmpUser.FIRSTNAME = _cursor.getString(_cursorIndexOfFIRSTNAME);
            }
            if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
              _tmpUser.LASTNAME = null;
            } else {
              _tmpUser.LASTNAME = _cursor.getString(_cursorIndexOfLASTNAME);
            }
            if (_cursor.isNull(_cursorIndexOfCLIENTSECRET)) {
              _tmpUser.CLIENTSECRET = null;
            } else {
              _tmpUser.CLIENTSECRET = _cursor.getString(_cursorIndexOfCLIENTSECRET);
            }
            if (_cursor.isNull(_cursorIndexOfCLIENTID)) {
              _tmpUser.CLIENTID = null;
            } else {
              _tmpUser.CLIENTID = _cursor.getString(_cursorIndexOfCLIENTID);
            }
          } else {
            _tmpUser = null;
          }
          final TokenTable _tmpTokens;
          final String _tmpKey_1;
          // The token is looked up by the first row's ZUID. It stays null when loadTokens found no
          // row for that ZUID.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfZUID);
          _tmpTokens = _collectionTokens.get(_tmpKey_1);
          _result = new UserWithToken(_tmpUser,_tmpTokens);
        } else {
          _result = null;
        }
        // The transaction is marked successful only after both reads finish; an exception rolls it
        // back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.i();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row, presized to the cursor's row count. An empty table gives an empty list,
   * never null.
   */
  @Override
  public final ArrayList<User> getAll() {
    final String _sql = "SELECT * FROM User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfZUID = CommonUtils.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfPortalId = CommonUtils.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfEMAIL = CommonUtils.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = CommonUtils.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfFIRSTNAME = CommonUtils.getColumnIndexOrThrow(_cursor, "FIRSTNAME");
      final int _cursorIndexOfLASTNAME = CommonUtils.getColumnIndexOrThrow(_cursor, "LASTNAME");
      final int _cursorIndexOfCLIENTSECRET = CommonUtils.getColumnIndexOrThrow(_cursor, "CLIENT_SECRET");
      final int _cursorIndexOfCLIENTID = CommonUtils.getColumnIndexOrThrow(_cursor, "CLIENT_ID");
      final ArrayList<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _item.ZUID = null;
        } else {
          _item.ZUID = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _item.portalId = null;
        } else {
          _item.portalId = _cursor.getString(_cursorIndexOfPortalId);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _item.EMAIL = null;
        } else {
          _item.EMAIL = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _item.DISPLAYNAME = null;
        } else {
          _item.DISPLAYNAME = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _item.FIRSTNAME = null;
        } else {
          _item.FIRSTNAME = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _item.LASTNAME = null;
        } else {
          _item.LASTNAME = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfCLIENTSECRET)) {
          _item.CLIENTSECRET = null;
        } else {
          _item.CLIENTSECRET = _cursor.getString(_cursorIndexOfCLIENTSECRET);
        }
        if (_cursor.isNull(_cursorIndexOfCLIENTID)) {
          _item.CLIENTID = null;
        } else {
          _item.CLIENTID = _cursor.getString(_cursorIndexOfCLIENTID);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  // Fills each ZUID key of the map with its row from IAMOAuthTokens, 999 keys per query at most.
  public final void loadTokens(final ActionCallbackLite<String, TokenTable> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    final PagerParams _keyMap = ((MapKeySet) __mapKeySet).map;
    // An empty map needs no lookup, so no query is issued.
    if (_keyMap.isEmpty()) {
      return;
    }
    // SQLite's default limit is 999 bound parameters per statement, so larger maps are split into
    // batches. Example: 2,500 keys go out as batches of 999, 999 and 502, and each batch is merged
    // back into _map.
    if (_map.count > 999) {
      ActionCallbackLite<String, TokenTable> _tmpInnerMap = new ActionCallbackLite<String, TokenTable>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.count;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried and merged, then a fresh batch is started.
        if (_tmpIndex == 999) {
          loadTokens(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new ActionCallbackLite<String, TokenTable>(999);
          _tmpIndex = 0;
        }
      }
      // Fewer than 999 leftover keys form the final batch.
      if (_tmpIndex > 0) {
        loadTokens(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = ArgumentCheckUtil.startBuilder("SELECT `ZUID`,`portalId`,`token`,`refreshToken`,`scopes`,`expiry`,`enhancedVersion`,`tokenType` FROM `IAMOAuthTokens` WHERE `ZUID` IN (");
    final int _inputSize = _keyMap.count;
    AppUtils.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys. The loop below binds them at indices 1 to n in
    // key-set order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.g(_argCount, _sql);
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
      final int _itemKeyIndex = CommonUtils.findColumnIndex(_cursor, "ZUID");
      // Without a ZUID column, no row can be matched to a key, so the map's values stay null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices follow the column order of the SELECT above. Changing that list means
      // renumbering them.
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
        // Rows for ZUIDs that are not in the map are skipped.
        if (_map.containsKey(_tmpKey)) {
          final TokenTable _item_1;
          _item_1 = new TokenTable();
          if (_cursor.isNull(_cursorIndexOfZUID)) {
            _item_1.aaid = null;
          } else {
            _item_1.aaid = _cursor.getString(_cursorIndexOfZUID);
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
            _item_1.scope = null;
          } else {
            _item_1.scope = _cursor.getString(_cursorIndexOfScope);
          }
          // expiry and enhancedVersion are read without a NULL check, unlike the text columns.
          _item_1.expiry = _cursor.getLong(_cursorIndexOfExpiry);
          _item_1.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
          if (_cursor.isNull(_cursorIndexOfTokenType)) {
            _item_1.tokenType = null;
          } else {
            _item_1.tokenType = _cursor.getString(_cursorIndexOfTokenType);
          }
          // If IAMOAuthTokens has several rows for one ZUID, the last row read replaces the
          // earlier ones.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
