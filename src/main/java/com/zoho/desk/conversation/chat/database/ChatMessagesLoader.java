/*
 * Runs a Room query over chat rows and turns each row into a Message holding its chat, its chat
 * layouts, its layouts and its actor. The cursor is read twice. The first pass gathers every
 * messageId and actorId as map keys, and those maps then go to the dao's load methods. The second
 * pass builds one Message per row and looks up its relations by key. Both values of queryKind run
 * the same steps, and finalize returns the query object to Room.
 */
package com.zoho.desk.conversation.chat.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zoho.desk.conversation.pojo.Actor;
import com.zoho.desk.conversation.pojo.Chat;
import com.zoho.desk.conversation.pojo.Message;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChatMessagesLoader
  implements Callable
{
  /**
   * Picks the branch in call and finalize; 0 has its own case, and every other value takes the
   * default, which does the same work.
   */
  public final int queryKind;
  public final ChatMessageDao_Impl dao;
  /**
   * Owned by this loader: finalize releases it, so it must not be used after that.
   */
  public final RoomSQLiteQuery roomSql;
  
  public ChatMessagesLoader(ChatMessageDao_Impl messageDao, RoomSQLiteQuery query, int kind)
  {
    queryKind = kind;
    dao = messageDao;
    roomSql = query;
  }
  
  @Override
  public final Object call()
  {
    switch (queryKind)
    {
      case 0:
      {
        ChatMessageDao_Impl messageDao = dao;
        // The false and null arguments mean the result is not copied into memory first and no
        // cancellation signal is used.
        Cursor cursor = DBUtil.query(messageDao.__db, roomSql, false, null);
        ArrayList messages;
        try
        {
          // Each lookup throws IllegalArgumentException if the query lacks that column, before any
          // row is read; the finally block still closes the cursor.
          int indexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "index");
          int sessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
          int localIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localIndex");
          int messageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
          int createdTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
          int messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message");
          int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          int directionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
          int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
          int typeObjectColumn = CursorUtil.getColumnIndexOrThrow(cursor, "typeObject");
          int actorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actorId");
          int appIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
          int metaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
          // The maps are keyed by messageId or actorId; ArrayMap accepts a null key, so rows with
          // a null id still get an entry.
          ArrayMap chatLayoutsByMessage = new ArrayMap(0);
          ArrayMap layoutsByMessage = new ArrayMap(0);
          ArrayMap actorsById = new ArrayMap(0);
          while (cursor.moveToNext())
          {
            String messageId = cursor.getString(messageIdColumn);
            // One list per distinct messageId: a second row with the same id keeps the list
            // already stored, so both Messages later get the same list object.
            if ((ArrayList)chatLayoutsByMessage.get(messageId) == null) {
              chatLayoutsByMessage.put(messageId, new ArrayList());
            }
            messageId = cursor.getString(messageIdColumn);
            if ((ArrayList)layoutsByMessage.get(messageId) == null) {
              layoutsByMessage.put(messageId, new ArrayList());
            }
            // Actor ids are only recorded here, each with a null value; a repeated id just
            // overwrites the same entry.
            actorsById.put(cursor.getString(actorIdColumn), null);
          }
          // Rewinds to before the first row so the second moveToNext loop starts again at row one.
          cursor.moveToPosition(-1);
          // The maps go to the dao after the key pass and before any Message is built, because the
          // second pass reads the lists and actors from them.
          messageDao.loadChatLayouts(chatLayoutsByMessage);
          messageDao.loadLayouts(layoutsByMessage);
          messageDao.loadActors(actorsById);
          // Sized to the row count so the list does not grow; one Message is added per row, even
          // for a row that is all NULL.
          messages = new ArrayList(cursor.getCount());
          while (cursor.moveToNext())
          {
            Chat chat = null;
            // A Chat is made only if at least one of the thirteen columns is non-null; a row with
            // every column NULL leaves chat null but still yields a Message.
            if ((!cursor.isNull(indexColumn)) || (!cursor.isNull(sessionIdColumn)) || (!cursor.isNull(localIndexColumn)) || (!cursor.isNull(messageIdColumn)) || (!cursor.isNull(createdTimeColumn)) || (!cursor.isNull(messageColumn)) || (!cursor.isNull(typeColumn)) || (!cursor.isNull(directionColumn)) || (!cursor.isNull(statusColumn)) || (!cursor.isNull(typeObjectColumn)) || (!cursor.isNull(actorIdColumn)) || (!cursor.isNull(appIdColumn)) || (!cursor.isNull(metaColumn)))
            {
              chat = new Chat();
              Long index = null;
              // index is the only numeric column; it is boxed to Long only when present, so a NULL
              // stays null instead of becoming a number.
              if (!cursor.isNull(indexColumn)) {
                index = Long.valueOf(cursor.getLong(indexColumn));
              }
              chat.setIndex(index);
              chat.setSessionId(cursor.isNull(sessionIdColumn) ? null : cursor.getString(sessionIdColumn));
              chat.setLocalIndex(cursor.isNull(localIndexColumn) ? null : cursor.getString(localIndexColumn));
              chat.setMessageId(cursor.isNull(messageIdColumn) ? null : cursor.getString(messageIdColumn));
              chat.setCreatedTime(cursor.isNull(createdTimeColumn) ? null : cursor.getString(createdTimeColumn));
              chat.setMessage(cursor.isNull(messageColumn) ? null : cursor.getString(messageColumn));
              chat.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
              chat.setDirection(cursor.isNull(directionColumn) ? null : cursor.getString(directionColumn));
              chat.setStatus(cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn));
              chat.setTypeObject(cursor.isNull(typeObjectColumn) ? null : cursor.getString(typeObjectColumn));
              chat.setActorId(cursor.isNull(actorIdColumn) ? null : cursor.getString(actorIdColumn));
              chat.setAppId(cursor.isNull(appIdColumn) ? null : cursor.getString(appIdColumn));
              chat.setMeta(cursor.isNull(metaColumn) ? null : cursor.getString(metaColumn));
            }
            // Looked up by this row's messageId; when the map has no list for it, an empty one is
            // used, so the message never gets a null list.
            ArrayList chatLayouts = (ArrayList)chatLayoutsByMessage.get(cursor.getString(messageIdColumn));
            if (chatLayouts == null) {
              chatLayouts = new ArrayList();
            }
            ArrayList layouts = (ArrayList)layoutsByMessage.get(cursor.getString(messageIdColumn));
            if (layouts == null) {
              layouts = new ArrayList();
            }
            // No fallback here: if the map holds null for this actorId, the Message's actor is
            // null.
            Actor actor = (Actor)actorsById.get(cursor.getString(actorIdColumn));
            Message message = new Message();
            message.setChat(chat);
            message.setChatLayouts(chatLayouts);
            message.setLayouts(layouts);
            message.setActor(actor);
            messages.add(message);
          }
        }
        finally
        {
          // Closes the cursor on every exit, including a missing column or a load method that
          // throws.
          cursor.close();
        }
        return messages;
      }
      // Same reading as case 0, column for column; a change to the mapping has to be made in both
      // branches to keep the two kinds alike.
      default: 
      {
        ChatMessageDao_Impl messageDao = dao;
        Cursor cursor = DBUtil.query(messageDao.__db, roomSql, false, null);
        ArrayList messages;
        try
        {
          int indexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "index");
          int sessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
          int localIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localIndex");
          int messageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
          int createdTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
          int messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message");
          int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          int directionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
          int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
          int typeObjectColumn = CursorUtil.getColumnIndexOrThrow(cursor, "typeObject");
          int actorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actorId");
          int appIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
          int metaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
          ArrayMap chatLayoutsByMessage = new ArrayMap(0);
          ArrayMap layoutsByMessage = new ArrayMap(0);
          ArrayMap actorsById = new ArrayMap(0);
          while (cursor.moveToNext())
          {
            String messageId = cursor.getString(messageIdColumn);
            if ((ArrayList)chatLayoutsByMessage.get(messageId) == null) {
              chatLayoutsByMessage.put(messageId, new ArrayList());
            }
            messageId = cursor.getString(messageIdColumn);
            if ((ArrayList)layoutsByMessage.get(messageId) == null) {
              layoutsByMessage.put(messageId, new ArrayList());
            }
            actorsById.put(cursor.getString(actorIdColumn), null);
          }
          // Without this rewind, the second loop would find the cursor past the last row and build
          // no Messages.
          cursor.moveToPosition(-1);
          messageDao.loadChatLayouts(chatLayoutsByMessage);
          messageDao.loadLayouts(layoutsByMessage);
          messageDao.loadActors(actorsById);
          messages = new ArrayList(cursor.getCount());
          while (cursor.moveToNext())
          {
            Chat chat = null;
            // Example: a row whose only non-null column is meta gives a Chat with meta set and its
            // twelve other fields null.
            if ((!cursor.isNull(indexColumn)) || (!cursor.isNull(sessionIdColumn)) || (!cursor.isNull(localIndexColumn)) || (!cursor.isNull(messageIdColumn)) || (!cursor.isNull(createdTimeColumn)) || (!cursor.isNull(messageColumn)) || (!cursor.isNull(typeColumn)) || (!cursor.isNull(directionColumn)) || (!cursor.isNull(statusColumn)) || (!cursor.isNull(typeObjectColumn)) || (!cursor.isNull(actorIdColumn)) || (!cursor.isNull(appIdColumn)) || (!cursor.isNull(metaColumn)))
            {
              chat = new Chat();
              Long index = null;
              if (!cursor.isNull(indexColumn)) {
                index = Long.valueOf(cursor.getLong(indexColumn));
              }
              chat.setIndex(index);
              chat.setSessionId(cursor.isNull(sessionIdColumn) ? null : cursor.getString(sessionIdColumn));
              chat.setLocalIndex(cursor.isNull(localIndexColumn) ? null : cursor.getString(localIndexColumn));
              chat.setMessageId(cursor.isNull(messageIdColumn) ? null : cursor.getString(messageIdColumn));
              chat.setCreatedTime(cursor.isNull(createdTimeColumn) ? null : cursor.getString(createdTimeColumn));
              chat.setMessage(cursor.isNull(messageColumn) ? null : cursor.getString(messageColumn));
              chat.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
              chat.setDirection(cursor.isNull(directionColumn) ? null : cursor.getString(directionColumn));
              chat.setStatus(cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn));
              chat.setTypeObject(cursor.isNull(typeObjectColumn) ? null : cursor.getString(typeObjectColumn));
              chat.setActorId(cursor.isNull(actorIdColumn) ? null : cursor.getString(actorIdColumn));
              chat.setAppId(cursor.isNull(appIdColumn) ? null : cursor.getString(appIdColumn));
              chat.setMeta(cursor.isNull(metaColumn) ? null : cursor.getString(metaColumn));
            }
            // Trace: rows A (messageId m1), B (m1) and C (m2) make two map entries, so A and B
            // share the m1 list and C gets the m2 list.
            ArrayList chatLayouts = (ArrayList)chatLayoutsByMessage.get(cursor.getString(messageIdColumn));
            if (chatLayouts == null) {
              chatLayouts = new ArrayList();
            }
            ArrayList layouts = (ArrayList)layoutsByMessage.get(cursor.getString(messageIdColumn));
            if (layouts == null) {
              layouts = new ArrayList();
            }
            Actor actor = (Actor)actorsById.get(cursor.getString(actorIdColumn));
            Message message = new Message();
            message.setChat(chat);
            message.setChatLayouts(chatLayouts);
            message.setLayouts(layouts);
            message.setActor(actor);
            messages.add(message);
          }
        }
        finally
        {
          cursor.close();
        }
        return messages;
      }
    }
  }
  
  @Override
  public final void finalize()
  {
    // Both kinds release the query the same way, returning it to Room's shared pool of query
    // objects.
    switch (queryKind)
    {
      case 0:
        roomSql.release();
        return;
      default: 
        roomSql.release();
        return;
    }
  }
}
