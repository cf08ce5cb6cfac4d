/*
 * Writes single rows back to eleven Room tables through one update-or-delete adapter, with the
 * statement picked by the kind given at construction. Room's base class compiles the SQL from
 * createQuery() and calls bind() with each entity it is asked to handle, then executes the
 * statement. bind() casts the entity to the class that kind expects, binds the SET values in
 * column order, and binds the key value or values last. Nullable strings become SQL NULL, booleans
 * become 0 or 1, and some list or object fields are turned into JSON text first. The caller must
 * pass objects of the class matching kind; any other class fails at the cast.
 */
package com.zoho.bm.chat.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.api.response.CommunityTopicTag;
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.TopicBaseEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;
import com.zoho.desk.conversation.pojo.Chat;
import com.zoho.desk.conversation.pojo.ChatLayout;

import java.util.List;

/**
 * One adapter class covers eleven statements, chosen by kind. Kinds 0 to 9 each have their own
 * case, and every other value, including negatives, falls to the chatLayout default. createQuery() and bind()
 * must switch on kind in the same way, because bind() binds by position into whichever SQL string createQuery()
 * returned for that kind. If the two disagree, values land in the wrong columns.
 */
public final class MultiTableUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // Selects which table's statement this adapter builds and binds
    public final int kind;

    /**
     * Accepts any int for kind without a range check, so a value outside 0 to 9 quietly selects
     * the chatLayout statement rather than failing here.
     */
    public MultiTableUpdateAdapter(RoomDatabase database, int kind) {
        // The base class keeps this database and compiles the string from createQuery() against
        // it.
        super(database);
        // kind is fixed at construction, and both createQuery() and bind() read it on every call.
        this.kind = kind;
    }

    /**
     * The base class reads this string when it compiles the statement, so the same SQL text is
     * reused for every bind() on this adapter.
     */
    @Override
    public final String createQuery() {
        // Each statement lists its SET columns first and its key columns last. The placeholder
        // count is therefore the SET count plus the key count. For example, kind 1 has 13 SET
        // columns and one key, 14 placeholders in all, and bind() binds index 14 last. Adding,
        // removing or reordering a column here means renumbering every later index in the matching
        // bind() case.
        switch (kind) {
            // OR ABORT makes a constraint violation abort this statement with an exception. appId
            // is both set and matched, so an update here never moves the row to another appId.
            // There are 7 SET placeholders plus 1 key, 8 in all.
            case 0:
                return "UPDATE OR ABORT `sessions` SET `sessionId` = ?,`isInitiated` = ?,`scopeId` = ?,`appId` = ?,`wmsId` = ?,`type` = ?,`status` = ? WHERE `appId` = ?";
            // OR REPLACE lets SQLite delete any other row that would clash on a unique column and
            // then apply this update. The first column, id, is also the key.
            case 1:
                return "UPDATE OR REPLACE `DeskCommunityCategory` SET `id` = ?,`photoUrl` = ?,`lock` = ?,`name` = ?,`description` = ?,`postCount` = ?,`parentId` = ?,`categoryId` = ?,`commentCount` = ?,`forumCount` = ?,`isFollowing` = ?,`followerCount` = ?,`permissions` = ? WHERE `id` = ?";
            // 28 SET columns plus the id key give 29 placeholders, and case 2 of bind() binds
            // index 29 last.
            case 2:
                return "UPDATE OR REPLACE `DeskCommunityTopic` SET `id` = ?,`topicId` = ?,`subject` = ?,`content` = ?,`status` = ?,`createdTime` = ?,`isFollowing` = ?,`followersCount` = ?,`isVoted` = ?,`categoryId` = ?,`commentCount` = ?,`likeCount` = ?,`viewCount` = ?,`type` = ?,`isDraft` = ?,`isLocked` = ?,`webUrl` = ?,`label` = ?,`latestCommentTime` = ?,`lastCommenter` = ?,`bestCommentId` = ?,`tag` = ?,`attachments` = ?,`notifyMe` = ?,`creator` = ?,`isDetailsFetched` = ?,`isSticky` = ?,`ticketMeta` = ? WHERE `id` = ?";
            // 12 SET columns plus the _id key give 13 placeholders.
            case 3:
                return "UPDATE OR REPLACE `DeskTicketComment` SET `_id` = ?,`commenterId` = ?,`content` = ?,`commentId` = ?,`commentedTime` = ?,`direction` = ?,`modifiedTime` = ?,`type` = ?,`ticketId` = ?,`commenterName` = ?,`commenterPhotoURL` = ?,`attachment` = ? WHERE `_id` = ?";
            // 38 SET columns plus the _id key give 39 placeholders. This is the longest statement,
            // so any change to it means renumbering the most binds.
            case 4:
                return "UPDATE OR REPLACE `DeskTickets` SET `_id` = ?,`ticketnumber` = ?,`modifiedTime` = ?,`subject` = ?,`dueDate` = ?,`departmentId` = ?,`channel` = ?,`threadCount` = ?,`priority` = ?,`assigneeId` = ?,`closedTime` = ?,`commentCount` = ?,`createdTime` = ?,`ticketId` = ?,`status` = ?,`responseDueDate` = ?,`phone` = ?,`resolution` = ?,`productId` = ?,`contactId` = ?,`email` = ?,`classification` = ?,`descriptionData` = ?,`category` = ?,`creatorName` = ?,`creatorPhotoURL` = ?,`assigneeName` = ?,`assigneephotoURL` = ?,`modifiedByUserID` = ?,`modifiedByUsername` = ?,`modifiedByUserphotoURL` = ?,`hasBluePrint` = ?,`layoutId` = ?,`filterStatus` = ?,`filterType` = ?,`attachments` = ?,`language` = ?,`accountId` = ? WHERE `_id` = ?";
            // 16 SET columns plus the _id key give 17 placeholders.
            case 5:
                return "UPDATE OR REPLACE `DeskTicketThread` SET `_id` = ?,`threadId` = ?,`summary` = ?,`isDraft` = ?,`createdTime` = ?,`direction` = ?,`responderId` = ?,`channel` = ?,`content` = ?,`ticketId` = ?,`fromEmail` = ?,`hasAttach` = ?,`responderName` = ?,`responderPhotoURL` = ?,`type` = ?,`attachment` = ? WHERE `_id` = ?";
            // A single placeholder. Case 6 of bind() fills it from the row id and ignores every
            // other field.
            case 6:
                return "DELETE FROM `KBCategoryDetails` WHERE `_id` = ?";
            // Same table as kind 6, but this is an update. OR ABORT raises an exception on a
            // constraint clash instead of replacing the clashing row. 13 SET columns plus the key
            // give 14 placeholders.
            case 7:
                return "UPDATE OR ABORT `KBCategoryDetails` SET `_id` = ?,`categoryId` = ?,`parentCategoryId` = ?,`title` = ?,`departmentId` = ?,`articlesCount` = ?,`logoUrl` = ?,`description` = ?,`translatedName` = ?,`sectionsCount` = ?,`rootCategId` = ?,`position` = ?,`locale` = ? WHERE `_id` = ?";
            // A single placeholder, matched against messageId rather than a numeric row id.
            case 8:
                return "DELETE FROM `newchats` WHERE `messageId` = ?";
            // OR IGNORE skips a row whose update would break a constraint, and raises no error. 13
            // SET columns plus the messageId key give 14 placeholders.
            case 9:
                return "UPDATE OR IGNORE `newchats` SET `index` = ?,`sessionId` = ?,`localIndex` = ?,`messageId` = ?,`createdTime` = ?,`message` = ?,`type` = ?,`direction` = ?,`status` = ?,`typeObject` = ?,`actorId` = ?,`appId` = ?,`meta` = ? WHERE `messageId` = ?";
            // 4 SET columns plus 2 key columns give 6 placeholders, the only statement here with a
            // composite key.
            default:
                // The key is composite and the WHERE clause names messageId before id, the reverse
                // of the SET order. bind() must bind indices 5 and 6 in this reversed order.
                return "UPDATE OR IGNORE `chatLayout` SET `id` = ?,`messageId` = ?,`value` = ?,`isSelected` = ? WHERE `messageId` = ? AND `id` = ?";
        }
    }

    /**
     * Requires value to be of the class that kind selects. The cast is the first statement of each
     * case, so a mismatch throws ClassCastException before anything is bound.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Each case must end in return. Without it, control would fall into the next case, cast
        // the same object to another class and bind into the wrong statement.
        switch (kind) {
            case 0:
                {
                    // Kind 0 expects a session entity whose fields are read directly rather than
                    // through getters.
                    ZDGCSessionEntity entity = (ZDGCSessionEntity) value;
                    // Unlike the other cases, none of these strings is checked for null before
                    // binding, so each one is expected to be set.
                    statement.bindString(1, entity.sessionId);
                    // A boolean is stored as an integer: true binds 1 and false binds 0.
                    statement.bindLong(2, (long) (entity.isInitiated ? 1 : 0));
                    statement.bindString(3, entity.scopeId);
                    statement.bindString(4, entity.appId);
                    statement.bindString(5, entity.wmsId);
                    statement.bindString(6, entity.type);
                    statement.bindString(7, entity.status);
                    // appId is bound a second time as the WHERE key. The row is found by the same
                    // value it is set to, so its appId stays the same.
                    statement.bindString(8, entity.appId);
                    // The return keeps control from falling into case 1.
                    return;
                }
            case 1:
                {
                    CommunityCategoryEntity entity = (CommunityCategoryEntity) value;
                    // The numeric row id goes into the id column here and again as the key at
                    // index 14. A row id of 7 binds 7 at both places, so the statement reads SET
                    // id = 7 ... WHERE id = 7 and the key does not change.
                    statement.bindLong(1, entity.getRowId());
                    // Each nullable string is checked and then read again to bind it. A null binds
                    // SQL NULL instead of text. The same pattern repeats for every nullable column
                    // below.
                    if (entity.getPhotoUrl() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.getPhotoUrl());
                    }
                    statement.bindLong(3, (long) (entity.isLocked() ? 1 : 0));
                    if (entity.getName() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, entity.getName());
                    }
                    if (entity.getDescription() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, entity.getDescription());
                    }
                    // Counts are bound as integers with no null check, unlike the string columns.
                    statement.bindLong(6, entity.getPostCount());
                    if (entity.getParentCategoryId() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, entity.getParentCategoryId());
                    }
                    // The categoryId column is filled from getId(), while the id column holds the
                    // numeric row id.
                    if (entity.getId() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, entity.getId());
                    }
                    statement.bindLong(9, entity.getCommentCount());
                    // The forumCount column takes its value from getSubForumCount().
                    statement.bindLong(10, entity.getSubForumCount());
                    statement.bindLong(11, (long) (entity.isFollowing() ? 1 : 0));
                    statement.bindLong(12, entity.getFollowersCount());
                    List<String> permissions = entity.getPermissions();
                    // Gson turns a null list into the four-character text null, so a missing
                    // permissions list is stored as that text and not as SQL NULL. A non-null list
                    // is stored as a JSON array.
                    String permissionsJson = new Gson().toJson(permissions);
                    if (permissionsJson == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, permissionsJson);
                    }
                    // Index 14 is the WHERE key and must equal the value bound at index 1.
                    statement.bindLong(14, entity.getRowId());
                    return;
                }
            case 2:
                {
                    // The cast is to TopicEntity, so a plain TopicBaseEntity instance fails here
                    // even though only base-type getters are used below.
                    TopicBaseEntity entity = (TopicEntity) value;
                    // The id column gets the numeric row id, and topicId gets the string from
                    // getId() at index 2.
                    statement.bindLong(1, entity.getRowId());
                    if (entity.getId() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.getId());
                    }
                    if (entity.getSubject() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, entity.getSubject());
                    }
                    if (entity.getContent() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, entity.getContent());
                    }
                    if (entity.getStatus() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, entity.getStatus());
                    }
                    if (entity.getCreatedTime() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, entity.getCreatedTime());
                    }
                    statement.bindLong(7, (long) (entity.isFollowing() ? 1 : 0));
                    // followersCount, commentCount, likeCount and viewCount are bound as strings,
                    // so these columns hold text.
                    if (entity.getFollowersCount() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, entity.getFollowersCount());
                    }
                    statement.bindLong(9, (long) (entity.isVoted() ? 1 : 0));
                    if (entity.getCategoryId() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, entity.getCategoryId());
                    }
                    if (entity.getCommentCount() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, entity.getCommentCount());
                    }
                    if (entity.getLikeCount() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, entity.getLikeCount());
                    }
                    if (entity.getViewCount() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, entity.getViewCount());
                    }
                    if (entity.getType() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, entity.getType());
                    }
                    statement.bindLong(15, (long) (entity.isDraft() ? 1 : 0));
                    statement.bindLong(16, (long) (entity.isLocked() ? 1 : 0));
                    if (entity.getWebUrl() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, entity.getWebUrl());
                    }
                    if (entity.getLabel() == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, entity.getLabel());
                    }
                    if (entity.getLatestCommentTime() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, entity.getLatestCommentTime());
                    }
                    // The last commenter is passed through the community ListTypeConverter.save,
                    // and whatever text it returns is stored. A null result binds NULL.
                    String lastCommenterJson = com.zoho.desk.asap.asap_community.localdata.ListTypeConverter.save(entity.getLastCommenter());
                    if (lastCommenterJson == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, lastCommenterJson);
                    }
                    if (entity.getBestCommentId() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, entity.getBestCommentId());
                    }
                    List<CommunityTopicTag> tag = entity.getTag();
                    // The tag list is stored as Gson JSON text. As with permissions in kind 1, a
                    // null list becomes the text null.
                    String tagJson = new Gson().toJson(tag);
                    if (tagJson == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, tagJson);
                    }
                    List<ASAPAttachment> attachments = entity.getAttachments();
                    // Attachments are serialized with Gson in the same way as the tag list above.
                    String attachmentsJson = new Gson().toJson(attachments);
                    if (attachmentsJson == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, attachmentsJson);
                    }
                    // notifyMe is read through getNotifyMe() and stored as 1 or 0.
                    statement.bindLong(24, (long) (entity.getNotifyMe() ? 1 : 0));
                    // The creator is converted with the same ListTypeConverter.save call as
                    // lastCommenter.
                    String creatorJson = com.zoho.desk.asap.asap_community.localdata.ListTypeConverter.save(entity.getCreator());
                    if (creatorJson == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, creatorJson);
                    }
                    statement.bindLong(26, (long) (entity.isDetailsFetched() ? 1 : 0));
                    statement.bindLong(27, (long) (entity.isSticky() ? 1 : 0));
                    CommunityTopicTicketMeta ticket = entity.getTicket();
                    // The ticket object from getTicket() is stored in the ticketMeta column as
                    // Gson JSON.
                    String ticketJson = new Gson().toJson(ticket);
                    if (ticketJson == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, ticketJson);
                    }
                    // The key at index 29 repeats the row id bound at index 1.
                    statement.bindLong(29, entity.getRowId());
                    return;
                }
            case 3:
                {
                    // Kind 3 expects a ticket comment entity.
                    TicketCommentEntity entity = (TicketCommentEntity) value;
                    // The _id column and the key at index 13 both take the numeric row id.
                    statement.bindLong(1, entity.getRowId());
                    if (entity.getCommenterId() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.getCommenterId());
                    }
                    if (entity.getContent() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, entity.getContent());
                    }
                    // The commentId column is filled from getId().
                    if (entity.getId() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, entity.getId());
                    }
                    if (entity.getCommentedTime() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, entity.getCommentedTime());
                    }
                    if (entity.getDirection() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, entity.getDirection());
                    }
                    if (entity.getModifiedTime() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, entity.getModifiedTime());
                    }
                    if (entity.getType() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, entity.getType());
                    }
                    if (entity.getTicketId() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, entity.getTicketId());
                    }
                    if (entity.getCommenterName() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, entity.getCommenterName());
                    }
                    if (entity.getCommenterPhotoURL() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, entity.getCommenterPhotoURL());
                    }
                    // The attachment column takes getAttachmentsString(), which is already text,
                    // so no JSON conversion happens here.
                    if (entity.getAttachmentsString() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, entity.getAttachmentsString());
                    }
                    // This key must match index 1 for the update to keep the row in place.
                    statement.bindLong(13, entity.getRowId());
                    return;
                }
            case 4:
                {
                    // Kind 4 expects a ticket entity and binds 38 SET values.
                    TicketEntity entity = (TicketEntity) value;
                    // The row id fills _id at index 1 and the key at index 39.
                    statement.bindLong(1, entity.getRowId());
                    if (entity.getTicketNumber() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.getTicketNumber());
                    }
                    if (entity.getModifiedTime() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, entity.getModifiedTime());
                    }
                    if (entity.getSubject() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, entity.getSubject());
                    }
                    if (entity.getDueDate() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, entity.getDueDate());
                    }
                    if (entity.getDepartmentId() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, entity.getDepartmentId());
                    }
                    if (entity.getChannel() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, entity.getChannel());
                    }
                    if (entity.getThreadCount() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, entity.getThreadCount());
                    }
                    if (entity.getPriority() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, entity.getPriority());
                    }
                    if (entity.getAssigneeId() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, entity.getAssigneeId());
                    }
                    if (entity.getClosedTime() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, entity.getClosedTime());
                    }
                    if (entity.getCommentCount() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, entity.getCommentCount());
                    }
                    if (entity.getCreatedTime() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, entity.getCreatedTime());
                    }
                    // The ticketId column is filled from getId().
                    if (entity.getId() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, entity.getId());
                    }
                    if (entity.getStatus() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, entity.getStatus());
                    }
                    if (entity.getResponseDueDate() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, entity.getResponseDueDate());
                    }
                    if (entity.getPhone() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, entity.getPhone());
                    }
                    if (entity.getResolution() == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, entity.getResolution());
                    }
                    if (entity.getProductId() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, entity.getProductId());
                    }
                    if (entity.getContactId() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, entity.getContactId());
                    }
                    if (entity.getEmail() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, entity.getEmail());
                    }
                    if (entity.getClassification() == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, entity.getClassification());
                    }
                    // The descriptionData column takes getDescription().
                    if (entity.getDescription() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, entity.getDescription());
                    }
                    if (entity.getCategory() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, entity.getCategory());
                    }
                    if (entity.getCreatorName() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, entity.getCreatorName());
                    }
                    if (entity.getCreatorPhotoURL() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, entity.getCreatorPhotoURL());
                    }
                    if (entity.getAssigneeName() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, entity.getAssigneeName());
                    }
                    if (entity.getAssigneePhotoURL() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, entity.getAssigneePhotoURL());
                    }
                    if (entity.getModifiedByUserID() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, entity.getModifiedByUserID());
                    }
                    if (entity.getModifiedByUserName() == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, entity.getModifiedByUserName());
                    }
                    if (entity.getModifiedByUserPhotoURL() == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, entity.getModifiedByUserPhotoURL());
                    }
                    // hasBluePrint is read through isHasBlueprint() and stored as 1 or 0.
                    statement.bindLong(32, (long) (entity.isHasBlueprint() ? 1 : 0));
                    if (entity.getLayoutId() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, entity.getLayoutId());
                    }
                    if (entity.getFilterStatus() == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, entity.getFilterStatus());
                    }
                    if (entity.getFilterType() == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindString(35, entity.getFilterType());
                    }
                    // getAttachments() already returns text for this entity, so it is bound
                    // directly, unlike the list fields in kinds 1 and 2.
                    if (entity.getAttachments() == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindString(36, entity.getAttachments());
                    }
                    if (entity.getLanguage() == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindString(37, entity.getLanguage());
                    }
                    if (entity.getAccountId() == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, entity.getAccountId());
                    }
                    // The key at index 39 is the last placeholder of the longest statement.
                    statement.bindLong(39, entity.getRowId());
                    return;
                }
            case 5:
                {
                    // Kind 5 expects a ticket thread entity.
                    TicketThreadEntity entity = (TicketThreadEntity) value;
                    // The row id fills _id here and the key at index 17.
                    statement.bindLong(1, entity.getRowId());
                    if (entity.getId() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.getId());
                    }
                    if (entity.getSummary() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, entity.getSummary());
                    }
                    // isDraft is stored as 1 or 0.
                    statement.bindLong(4, (long) (entity.isDraft() ? 1 : 0));
                    if (entity.getCreatedTime() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, entity.getCreatedTime());
                    }
                    if (entity.getDirection() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, entity.getDirection());
                    }
                    if (entity.getResponderId() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, entity.getResponderId());
                    }
                    if (entity.getChannel() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, entity.getChannel());
                    }
                    if (entity.getContent() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, entity.getContent());
                    }
                    if (entity.getTicketId() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, entity.getTicketId());
                    }
                    if (entity.getFromEmail() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, entity.getFromEmail());
                    }
                    // hasAttach is bound straight from getHasAttachVal() as an integer, not
                    // converted from a boolean like the other flag columns.
                    statement.bindLong(12, entity.getHasAttachVal());
                    if (entity.getResponderName() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, entity.getResponderName());
                    }
                    // The responderPhotoURL column takes getResponderURL().
                    if (entity.getResponderURL() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, entity.getResponderURL());
                    }
                    if (entity.getType() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, entity.getType());
                    }
                    // The attachment column takes the entity's attachment text as it is.
                    if (entity.getAttachmentsString() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, entity.getAttachmentsString());
                    }
                    // The key at index 17 repeats the row id from index 1.
                    statement.bindLong(17, entity.getRowId());
                    return;
                }
            case 6:
                // The delete binds only the row id, so the other fields of the category have no
                // effect on which row is removed.
                statement.bindLong(1, ((KBCategoryEntitiy) value).getRowId());
                return;
            case 7:
                {
                    // Kind 7 uses the same entity class as kind 6, but updates every column
                    // instead of deleting.
                    KBCategoryEntitiy entity = (KBCategoryEntitiy) value;
                    statement.bindLong(1, entity.getRowId());
                    // The categoryId column is filled from getId(), and title at index 4 comes
                    // from getName().
                    if (entity.getId() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.getId());
                    }
                    if (entity.getParentCategoryId() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, entity.getParentCategoryId());
                    }
                    if (entity.getName() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, entity.getName());
                    }
                    if (entity.getDepartmentId() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, entity.getDepartmentId());
                    }
                    if (entity.getArticlesCount() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, entity.getArticlesCount());
                    }
                    if (entity.getLogoUrl() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, entity.getLogoUrl());
                    }
                    if (entity.getDescription() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, entity.getDescription());
                    }
                    if (entity.getTranslatedName() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, entity.getTranslatedName());
                    }
                    if (entity.getSectionsCount() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, entity.getSectionsCount());
                    }
                    if (entity.getRootCategId() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, entity.getRootCategId());
                    }
                    // position is bound as an integer with no null check.
                    statement.bindLong(12, entity.getPosition());
                    if (entity.getLocale() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, entity.getLocale());
                    }
                    // The key at index 14 repeats the row id from index 1.
                    statement.bindLong(14, entity.getRowId());
                    return;
                }
            case 8:
                {
                    Chat chat = (Chat) value;
                    // A null message id binds NULL. In SQL, messageId = NULL is never true, so the
                    // delete then removes no rows.
                    if (chat.getMessageId() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, chat.getMessageId());
                    }
                    return;
                }
            case 9:
                {
                    // Kind 9 expects a chat message and matches the row by its message id, not by
                    // index.
                    Chat chat = (Chat) value;
                    // index is the only chat column bound as an integer. A non-null value is
                    // unboxed to a long.
                    if (chat.getIndex() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, chat.getIndex());
                    }
                    if (chat.getSessionId() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, chat.getSessionId());
                    }
                    if (chat.getLocalIndex() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, chat.getLocalIndex());
                    }
                    // messageId is bound here as a SET value and again at index 14 as the key.
                    // With the same value in both, the update never changes a message's id.
                    if (chat.getMessageId() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, chat.getMessageId());
                    }
                    if (chat.getCreatedTime() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, chat.getCreatedTime());
                    }
                    if (chat.getMessage() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, chat.getMessage());
                    }
                    if (chat.getType() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, chat.getType());
                    }
                    if (chat.getDirection() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, chat.getDirection());
                    }
                    if (chat.getStatus() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, chat.getStatus());
                    }
                    if (chat.getTypeObject() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, chat.getTypeObject());
                    }
                    if (chat.getActorId() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, chat.getActorId());
                    }
                    if (chat.getAppId() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, chat.getAppId());
                    }
                    if (chat.getMeta() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, chat.getMeta());
                    }
                    // A null message id here binds NULL as the key, which matches no row, so
                    // nothing is updated.
                    if (chat.getMessageId() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, chat.getMessageId());
                    }
                    return;
                }
            default:
                {
                    // Every kind other than 0 to 9 treats value as a chat layout entry.
                    ChatLayout layout = (ChatLayout) value;
                    if (layout.getId() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, layout.getId());
                    }
                    if (layout.getMessageId() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, layout.getMessageId());
                    }
                    if (layout.getValue() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, layout.getValue());
                    }
                    // isSelected is stored as 1 or 0.
                    statement.bindLong(4, (long) (layout.isSelected() ? 1 : 0));
                    // The key binds messageId first and id second, following the WHERE clause. A
                    // layout with id "a" and message id "m" binds "a", "m", the value, the flag,
                    // "m", "a".
                    if (layout.getMessageId() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, layout.getMessageId());
                    }
                    if (layout.getId() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, layout.getId());
                    }
                    // As the last case, nothing follows it, but the return keeps the pattern the
                    // same as the other cases.
                    return;
                }
        }
    }
}
