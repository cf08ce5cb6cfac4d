/*
 * Reads and writes the label table through Room: a flow of all rows, deletes by app id or of every
 * row, and bulk inserts. Each write runs inside its own database transaction. The delete
 * statements are shared compiled SQL taken from ChatSqlStatement and released after each use.
 */
package com.zoho.desk.conversation.chat.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zoho.answerbot.chat.database.EntityInsertAdapter;

import java.util.ArrayList;

public final class ChatDaoImpl
  extends ZDChatDao
{
  public final ZDChatDb_Impl database;
  public final EntityInsertAdapter insertAdapter;
  public final ChatSqlStatement deleteStatement;
  public final ChatSqlStatement deleteAllStatement;
  
  public ChatDaoImpl(ZDChatDb_Impl chatDb)
  {
    database = chatDb;
    insertAdapter = new EntityInsertAdapter(chatDb, 16);
    deleteStatement = new ChatSqlStatement(chatDb, 3);
    deleteAllStatement = new ChatSqlStatement(chatDb, 5);
  }
  
  @Override
  public final kotlinx.coroutines.flow.Flow getResources()
  {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM label", 0);
    // The flow reruns the query callable whenever Room reports that the label table changed, and
    // it runs outside a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] { "label" }, new ChatQueryCallable(this, query, 0));
  }
  
  @Override
  public final void delete(String appId)
  {
    RoomDatabase db = database;
    db.assertNotSuspendingTransaction();
    ChatSqlStatement statement = deleteStatement;
    androidx.sqlite.db.SupportSQLiteStatement boundStatement = statement.acquire();
    // Binding NULL gives the condition appId=NULL, which matches no row in SQL, so a null id
    // deletes nothing.
    if (appId == null) {
      boundStatement.bindNull(1);
    } else {
      boundStatement.bindString(1, appId);
    }
    db.beginTransaction();
    try
    {
      boundStatement.executeUpdateDelete();
      db.setTransactionSuccessful();
      return;
    }
    finally
    {
      db.endTransaction();
      // The statement is released only after the transaction ends, so the next call can reuse it.
      statement.release(boundStatement);
    }
  }
  
  @Override
  public final void deleteAllResources()
  {
    RoomDatabase db = database;
    db.assertNotSuspendingTransaction();
    ChatSqlStatement statement = deleteAllStatement;
    androidx.sqlite.db.SupportSQLiteStatement boundStatement = statement.acquire();
    db.beginTransaction();
    try
    {
      boundStatement.executeUpdateDelete();
      db.setTransactionSuccessful();
      return;
    }
    finally
    {
      db.endTransaction();
      statement.release(boundStatement);
    }
  }
  
  @Override
  public final void updateResource(ArrayList resources)
  {
    RoomDatabase db = database;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try
    {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // every row.
      insertAdapter.insert(resources);
      db.setTransactionSuccessful();
      return;
    }
    finally
    {
      db.endTransaction();
    }
  }
}
