package com.zoho.answerbot.chat.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.conversation.database.ZDLabelEntity;
import com.zoho.desk.conversation.pojo.Actor;
import com.zoho.desk.conversation.pojo.Chat;
import com.zoho.desk.conversation.pojo.ChatLayout;
import com.zoho.desk.conversation.pojo.Layout;
import com.zoho.desk.conversation.pojo.SelectedLanguage;

/**
 * One insert adapter class for many entities; kind picks the table, and createQuery and bind
 * switch on it alike.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 16:
                return "INSERT OR REPLACE INTO `label` (`key`,`value`,`appId`,`locale`) VALUES (?,?,?,?)";
            case 17:
                return "INSERT OR REPLACE INTO `newchats` (`index`,`sessionId`,`localIndex`,`messageId`,`createdTime`,`message`,`type`,`direction`,`status`,`typeObject`,`actorId`,`appId`,`meta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 18:
                return "INSERT OR REPLACE INTO `actor` (`name`,`id`,`type`,`service`,`photoUrl`,`appId`) VALUES (?,?,?,?,?,?)";
            case 19:
                return "INSERT OR REPLACE INTO `chatLayout` (`id`,`messageId`,`value`,`isSelected`) VALUES (?,?,?,?)";
            case 20:
                return "INSERT OR REPLACE INTO `newlayout` (`id`,`type`,`rowIndex`,`arrangement`,`content`,`appId`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `selectedLanguage` (`appId`,`sessionId`,`language`,`code`) VALUES (?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, Object entity) {
        switch (kind) {
            case 16: {
                ZDLabelEntity label = (ZDLabelEntity) entity;
                bindString(stmt, 1, label.getKey());
                bindString(stmt, 2, label.getValue());
                bindString(stmt, 3, label.getAppId());
                bindString(stmt, 4, label.getLocale());
                return;
            }
            case 17: {
                Chat chat = (Chat) entity;
                if (chat.getIndex() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, chat.getIndex());
                }
                bindString(stmt, 2, chat.getSessionId());
                bindString(stmt, 3, chat.getLocalIndex());
                bindString(stmt, 4, chat.getMessageId());
                bindString(stmt, 5, chat.getCreatedTime());
                bindString(stmt, 6, chat.getMessage());
                bindString(stmt, 7, chat.getType());
                bindString(stmt, 8, chat.getDirection());
                bindString(stmt, 9, chat.getStatus());
                bindString(stmt, 10, chat.getTypeObject());
                bindString(stmt, 11, chat.getActorId());
                bindString(stmt, 12, chat.getAppId());
                bindString(stmt, 13, chat.getMeta());
                return;
            }
            case 18: {
                Actor actor = (Actor) entity;
                bindString(stmt, 1, actor.getName());
                bindString(stmt, 2, actor.getId());
                bindString(stmt, 3, actor.getType());
                bindString(stmt, 4, actor.getService());
                bindString(stmt, 5, actor.getPhotoUrl());
                bindString(stmt, 6, actor.getAppId());
                return;
            }
            case 19: {
                ChatLayout chatLayout = (ChatLayout) entity;
                bindString(stmt, 1, chatLayout.getId());
                bindString(stmt, 2, chatLayout.getMessageId());
                bindString(stmt, 3, chatLayout.getValue());
                stmt.bindLong(4, chatLayout.isSelected() ? 1 : 0);
                return;
            }
            case 20: {
                Layout layout = (Layout) entity;
                bindString(stmt, 1, layout.getId());
                bindString(stmt, 2, layout.getType());
                stmt.bindLong(3, layout.getRowIndex());
                bindString(stmt, 4, layout.getArrangement());
                bindString(stmt, 5, layout.getContent());
                bindString(stmt, 6, layout.getAppId());
                return;
            }
            default: {
                SelectedLanguage language = (SelectedLanguage) entity;
                bindString(stmt, 1, language.getAppId());
                bindString(stmt, 2, language.getSessionId());
                bindString(stmt, 3, language.getLanguage());
                bindString(stmt, 4, language.getCode());
            }
        }
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}
