/*
 * Binds rows of many entity types to INSERT OR REPLACE statements through one Room insertion
 * adapter. Room's EntityInsertionAdapter compiles the SQL from createQuery and calls bind for each
 * entity before running it, so for one kind both switches must agree on table, column order and
 * number of placeholders. A row matching an existing key replaces it. Strings go through
 * bindString, which writes NULL for null, and booleans are stored as 1 or 0.
 */
package com.zoho.answerbot.chat.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionPair;
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionRecord;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.kb.entities.KBArticleAttachmentEntity;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;
import com.zoho.desk.conversation.database.ZDLabelEntity;
import com.zoho.desk.conversation.pojo.Actor;
import com.zoho.desk.conversation.pojo.Chat;
import com.zoho.desk.conversation.pojo.ChatLayout;
import com.zoho.desk.conversation.pojo.Layout;
import com.zoho.desk.conversation.pojo.SelectedLanguage;

/**
 * One insert adapter class for many entities; kind picks the table, and createQuery and bind
 * switch on it alike (7 to 12: the tickets database's tables, 13 and 14: the knowledge base's, 16 to 20 and the default: chat).
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Set once at construction, so every statement this adapter builds targets one table.
     */
    public final int kind;

    /**
     * kind must match the type of entity later passed in: bind casts to that type, and any other
     * type throws ClassCastException.
     */
    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind not listed below, such as 15 or anything under 7, falls to the selectedLanguage
        // statement.
        switch (kind) {
            case 9:
                // The tickets and knowledge-base statements pass the first value through nullif(?,
                // 0): a bound row id of 0 puts NULL in _id, any other id is written as given.
                return "INSERT OR REPLACE INTO `DeskTicketComment` (`_id`,`commenterId`,`content`,`commentId`,`commentedTime`,`direction`,`modifiedTime`,`type`,`ticketId`,`commenterName`,`commenterPhotoURL`,`attachment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                // Thirty-eight columns and thirty-eight placeholders, one inside nullif; bind case
                // 10 fills positions 1 to 38 in this same order.
                return "INSERT OR REPLACE INTO `DeskTickets` (`_id`,`ticketnumber`,`modifiedTime`,`subject`,`dueDate`,`departmentId`,`channel`,`threadCount`,`priority`,`assigneeId`,`closedTime`,`commentCount`,`createdTime`,`ticketId`,`status`,`responseDueDate`,`phone`,`resolution`,`productId`,`contactId`,`email`,`classification`,`descriptionData`,`category`,`creatorName`,`creatorPhotoURL`,`assigneeName`,`assigneephotoURL`,`modifiedByUserID`,`modifiedByUsername`,`modifiedByUserphotoURL`,`hasBluePrint`,`layoutId`,`filterStatus`,`filterType`,`attachments`,`language`,`accountId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `DeskTicketThread` (`_id`,`threadId`,`summary`,`isDraft`,`createdTime`,`direction`,`responderId`,`channel`,`content`,`ticketId`,`fromEmail`,`hasAttach`,`responderName`,`responderPhotoURL`,`type`,`attachment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `DeskTicketFieldTranslation` (`_id`,`fieldAPIName`,`fieldDisplayName`,`localeCode`) VALUES (nullif(?, 0),?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `DeskDepartment` (`_id`,`photoURL`,`name`,`description`,`deptId`,`layoutCount`,`nameInCustomerPortal`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `DeskTicketFieldPickListTranslation` (`_id`,`fieldAPIName`,`fieldValue`,`fieldTranslatedValue`,`localeCode`) VALUES (nullif(?, 0),?,?,?,?)";
            case 13:
                return "INSERT OR REPLACE INTO `ArticleAttachments` (`_id`,`size`,`name`,`attachmentId`,`articleId`,`localeId`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `KBCategoryDetails` (`_id`,`categoryId`,`parentCategoryId`,`title`,`departmentId`,`articlesCount`,`logoUrl`,`description`,`translatedName`,`sectionsCount`,`rootCategId`,`position`,`locale`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 16:
                // The chat statements have no _id column and bind every value directly, so
                // replacement turns on the table's own primary key, here key, appId and locale
                // together.
                return "INSERT OR REPLACE INTO `label` (`key`,`value`,`appId`,`locale`) VALUES (?,?,?,?)";
            case 17:
                // A second row with the same messageId, the primary key of newchats, replaces the
                // first.
                return "INSERT OR REPLACE INTO `newchats` (`index`,`sessionId`,`localIndex`,`messageId`,`createdTime`,`message`,`type`,`direction`,`status`,`typeObject`,`actorId`,`appId`,`meta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 18:
                // The key is id, name and appId together, so an actor whose name changes is stored
                // as a new row.
                return "INSERT OR REPLACE INTO `actor` (`name`,`id`,`type`,`service`,`photoUrl`,`appId`) VALUES (?,?,?,?,?,?)";
            case 19:
                return "INSERT OR REPLACE INTO `chatLayout` (`id`,`messageId`,`value`,`isSelected`) VALUES (?,?,?,?)";
            case 20:
                return "INSERT OR REPLACE INTO `newlayout` (`id`,`type`,`rowIndex`,`arrangement`,`content`,`appId`) VALUES (?,?,?,?,?,?)";
            default:
                // appId alone is the key, so saving a language for an app replaces the one stored
                // before.
                return "INSERT OR REPLACE INTO `selectedLanguage` (`appId`,`sessionId`,`language`,`code`) VALUES (?,?,?,?)";
        }
    }

    /**
     * Positions start at 1 and follow the column list createQuery gives for the same kind; a
     * skipped or shifted position puts values in the wrong columns.
     */
    @Override
    protected void bind(SupportSQLiteStatement stmt, Object entity) {
        switch (kind) {
            case 9: {
                TicketCommentEntity row = (TicketCommentEntity) entity;
                // Row id at position 1, where nullif turns 0 into NULL.
                stmt.bindLong(1, row.getRowId());
                bindString(stmt, 2, row.getCommenterId());
                bindString(stmt, 3, row.getContent());
                // getId fills commentId, not _id.
                bindString(stmt, 4, row.getId());
                bindString(stmt, 5, row.getCommentedTime());
                bindString(stmt, 6, row.getDirection());
                bindString(stmt, 7, row.getModifiedTime());
                bindString(stmt, 8, row.getType());
                bindString(stmt, 9, row.getTicketId());
                bindString(stmt, 10, row.getCommenterName());
                bindString(stmt, 11, row.getCommenterPhotoURL());
                // Attachments are stored as their string form.
                bindString(stmt, 12, row.getAttachmentsString());
                return;
            }
            case 10: {
                TicketEntity row = (TicketEntity) entity;
                stmt.bindLong(1, row.getRowId());
                bindString(stmt, 2, row.getTicketNumber());
                bindString(stmt, 3, row.getModifiedTime());
                bindString(stmt, 4, row.getSubject());
                bindString(stmt, 5, row.getDueDate());
                bindString(stmt, 6, row.getDepartmentId());
                bindString(stmt, 7, row.getChannel());
                bindString(stmt, 8, row.getThreadCount());
                bindString(stmt, 9, row.getPriority());
                bindString(stmt, 10, row.getAssigneeId());
                bindString(stmt, 11, row.getClosedTime());
                bindString(stmt, 12, row.getCommentCount());
                bindString(stmt, 13, row.getCreatedTime());
                // getId fills ticketId; the row id went to _id at position 1.
                bindString(stmt, 14, row.getId());
                bindString(stmt, 15, row.getStatus());
                bindString(stmt, 16, row.getResponseDueDate());
                bindString(stmt, 17, row.getPhone());
                bindString(stmt, 18, row.getResolution());
                bindString(stmt, 19, row.getProductId());
                bindString(stmt, 20, row.getContactId());
                bindString(stmt, 21, row.getEmail());
                bindString(stmt, 22, row.getClassification());
                // getDescription fills the descriptionData column.
                bindString(stmt, 23, row.getDescription());
                bindString(stmt, 24, row.getCategory());
                bindString(stmt, 25, row.getCreatorName());
                bindString(stmt, 26, row.getCreatorPhotoURL());
                bindString(stmt, 27, row.getAssigneeName());
                bindString(stmt, 28, row.getAssigneePhotoURL());
                bindString(stmt, 29, row.getModifiedByUserID());
                bindString(stmt, 30, row.getModifiedByUserName());
                bindString(stmt, 31, row.getModifiedByUserPhotoURL());
                // A blueprint flag of true is stored as 1, false as 0.
                stmt.bindLong(32, (long) (row.isHasBlueprint() ? 1 : 0));
                bindString(stmt, 33, row.getLayoutId());
                bindString(stmt, 34, row.getFilterStatus());
                bindString(stmt, 35, row.getFilterType());
                bindString(stmt, 36, row.getAttachments());
                bindString(stmt, 37, row.getLanguage());
                bindString(stmt, 38, row.getAccountId());
                return;
            }
            case 11: {
                TicketThreadEntity row = (TicketThreadEntity) entity;
                stmt.bindLong(1, row.getRowId());
                bindString(stmt, 2, row.getId());
                bindString(stmt, 3, row.getSummary());
                // A draft is stored as 1, anything else as 0.
                stmt.bindLong(4, (long) (row.isDraft() ? 1 : 0));
                bindString(stmt, 5, row.getCreatedTime());
                bindString(stmt, 6, row.getDirection());
                bindString(stmt, 7, row.getResponderId());
                bindString(stmt, 8, row.getChannel());
                bindString(stmt, 9, row.getContent());
                bindString(stmt, 10, row.getTicketId());
                bindString(stmt, 11, row.getFromEmail());
                // hasAttach takes the numeric value from getHasAttachVal as it is.
                stmt.bindLong(12, row.getHasAttachVal());
                bindString(stmt, 13, row.getResponderName());
                // getResponderURL fills responderPhotoURL.
                bindString(stmt, 14, row.getResponderURL());
                bindString(stmt, 15, row.getType());
                bindString(stmt, 16, row.getAttachmentsString());
                return;
            }
            case 7: {
                // index is _id, name fieldAPIName, value fieldDisplayName, label localeCode
                TicketOptionPair row = (TicketOptionPair) entity;
                // Goes through nullif, so an index of 0 is written as NULL.
                stmt.bindLong(1, row.index);
                bindString(stmt, 2, row.name);
                bindString(stmt, 3, row.value);
                bindString(stmt, 4, row.label);
                return;
            }
            case 8: {
                DepartmentEntity row = (DepartmentEntity) entity;
                stmt.bindLong(1, row.getRowId());
                bindString(stmt, 2, row.getPhotoURL());
                bindString(stmt, 3, row.getName());
                bindString(stmt, 4, row.getDescription());
                // getId fills deptId; layoutCount follows as a number.
                bindString(stmt, 5, row.getId());
                stmt.bindLong(6, row.getLayoutCount());
                bindString(stmt, 7, row.getNameInCustomerPortal());
                return;
            }
            case 12: {
                // index is _id, name fieldAPIName, value fieldValue, label fieldTranslatedValue, extra localeCode
                TicketOptionRecord row = (TicketOptionRecord) entity;
                // As in case 7, an index of 0 becomes NULL through nullif.
                stmt.bindLong(1, row.index);
                bindString(stmt, 2, row.name);
                bindString(stmt, 3, row.value);
                bindString(stmt, 4, row.label);
                bindString(stmt, 5, row.extra);
                return;
            }
            case 13: {
                KBArticleAttachmentEntity row = (KBArticleAttachmentEntity) entity;
                stmt.bindLong(1, row.getRowId());
                // size is bound as a number, the other values as strings.
                stmt.bindLong(2, row.getSize());
                bindString(stmt, 3, row.getName());
                bindString(stmt, 4, row.getAttachmentId());
                bindString(stmt, 5, row.getArticleId());
                bindString(stmt, 6, row.getLocaleId());
                return;
            }
            case 14: {
                KBCategoryEntitiy row = (KBCategoryEntitiy) entity;
                stmt.bindLong(1, row.getRowId());
                // getId fills categoryId, and getName at position 4 fills title, apart from
                // translatedName at 9.
                bindString(stmt, 2, row.getId());
                bindString(stmt, 3, row.getParentCategoryId());
                bindString(stmt, 4, row.getName());
                bindString(stmt, 5, row.getDepartmentId());
                // The article and section counts are bound as strings, while position at 12 is a
                // number.
                bindString(stmt, 6, row.getArticlesCount());
                bindString(stmt, 7, row.getLogoUrl());
                bindString(stmt, 8, row.getDescription());
                bindString(stmt, 9, row.getTranslatedName());
                bindString(stmt, 10, row.getSectionsCount());
                bindString(stmt, 11, row.getRootCategId());
                stmt.bindLong(12, row.getPosition());
                bindString(stmt, 13, row.getLocale());
                return;
            }
            case 16: {
                // In the label table only value may be null; key, appId and locale are NOT NULL
                // columns.
                ZDLabelEntity label = (ZDLabelEntity) entity;
                bindString(stmt, 1, label.getKey());
                bindString(stmt, 2, label.getValue());
                bindString(stmt, 3, label.getAppId());
                bindString(stmt, 4, label.getLocale());
                return;
            }
            case 17: {
                Chat chat = (Chat) entity;
                // A null index binds NULL, which the newchats index column allows; an index of 5
                // binds 5.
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
                // A selected option is stored as 1, otherwise 0.
                stmt.bindLong(4, chatLayout.isSelected() ? 1 : 0);
                return;
            }
            case 20: {
                Layout layout = (Layout) entity;
                bindString(stmt, 1, layout.getId());
                bindString(stmt, 2, layout.getType());
                // rowIndex is the only number in this statement.
                stmt.bindLong(3, layout.getRowIndex());
                bindString(stmt, 4, layout.getArrangement());
                bindString(stmt, 5, layout.getContent());
                bindString(stmt, 6, layout.getAppId());
                return;
            }
            // Reached for every kind without its own case, so the entity must be a
            // SelectedLanguage here.
            default: {
                SelectedLanguage language = (SelectedLanguage) entity;
                bindString(stmt, 1, language.getAppId());
                bindString(stmt, 2, language.getSessionId());
                bindString(stmt, 3, language.getLanguage());
                bindString(stmt, 4, language.getCode());
            }
        }
    }

    /**
     * Picks bindNull for a null value instead of passing null to bindString; a ticket with no
     * phone, for example, gets NULL at position 17.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}
