/*
 * Empties the community data kept on the device: categories, then topics, then widget topics, then
 * whatever the API repository drops in clearOldData. The topic delete is run directly on the topic
 * DAO's shared delete statement, with the same acquire, transaction and release steps the DAO
 * methods use.
 */
package com.zoho.desk.asap.asap_community.utils;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.api.util.APIProviderContract;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;
import com.zoho.desk.asap.asap_community.localdata.TopicDao_Impl;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;

public class CommunityDataClearer implements APIProviderContract.ClearDataContract {

    @Override
    public void clearData(Context context) {
        DeskCommunityDatabase.getInMemoryDatabase(context).deskCommunityCategoryDAO().deleteAll();
        // Clears the stored topics through the topic DAO's shared delete statement
        TopicDao_Impl topicDao = (TopicDao_Impl) DeskCommunityDatabase.getInMemoryDatabase(context).deskTopicDAO();
        // Same guard the DAO methods use; it must run before the statement is taken from the pool.
        topicDao.db.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteAllTopics = topicDao.deleteAllTopics;
        SupportSQLiteStatement statement = deleteAllTopics.acquire();
        RoomDatabase db = topicDao.db;
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // Ending the transaction before releasing the statement matches the DAO pattern;
            // without setTransactionSuccessful having run, endTransaction rolls the delete back.
            db.endTransaction();
            deleteAllTopics.release(statement);
        }
        // Clears every widget topic row, whatever its widget type.
        DeskCommunityDatabase.getInMemoryDatabase(context).deskWidgetTopicDAO().deleteWidgetTopics();
        CommunityAPIRepo.Companion.getInstance(context).clearOldData();
    }
}
