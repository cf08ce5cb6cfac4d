/*
 * Stores community categories in an encrypted Room database and answers category lookups for
 * listing, posting and following. The shared instance from getInMemoryDatabase must be obtained
 * before any DAO or helper is used. Server category trees enter through the public
 * syncCommunityCategories, which can filter by id. They are then flattened depth-first and swapped
 * into the table in one transaction. Reads and updates go through the category DAO, and each DAO
 * call runs on the caller's thread.
 */
package com.zoho.desk.asap.asap_community.localdata

import android.content.Context
import android.text.TextUtils
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.google.gson.Gson
import com.zoho.answerbot.chat.database.SchemaMigration
import com.zoho.desk.asap.api.response.CommunityCategory
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicCommentEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity
import io.reactivex.Flowable
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import java.nio.charset.StandardCharsets

/**
 * Room compares version 7 with the version stored in the file to decide which registered
 * migrations to run.
 */
@Database(
    entities = [TopicEntity::class, TopicCommentEntity::class,
        WidgetTopicEntity::class, CommunityCategoryEntity::class],
    version = 7,
    exportSchema = false
)
internal abstract class DeskCommunityDatabase : RoomDatabase() {

    companion object {
        private const val DB_NAME = "ASAPCommunity_Encrypted.db"
        private const val PASS_PHRASE = "YOUR_DATABASE_PASSPHRASE"
        /**
         * Single shared database, created lazily under the companion's lock.
         */
        private var instance: DeskCommunityDatabase? = null
        val MIGRATION_1_2: Migration = SchemaMigration(1, 2, 6)
        private val MIGRATION_2_3: Migration = SchemaMigration(2, 3, 7)
        private val MIGRATION_3_4: Migration = SchemaMigration(3, 4, 8)

        /**
         * Synchronized so that concurrent first calls build only one database. The application
         * context is used so that no short-lived context is held.
         */
        @JvmStatic
        @Synchronized
        fun getInMemoryDatabase(context: Context): DeskCommunityDatabase {
            if (instance == null) {
                // The native SQLCipher library is loaded before the builder so that
                // SupportOpenHelperFactory can open the encrypted file named DB_NAME.
                System.loadLibrary("sqlcipher")
                instance =
                    Room.databaseBuilder(
                        context.applicationContext, DeskCommunityDatabase::class.java,
                        DB_NAME
                    )
                        .allowMainThreadQueries()
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                        .openHelperFactory(SupportOpenHelperFactory(PASS_PHRASE.toByteArray(StandardCharsets.UTF_8)))
                        .build()
            }

            instance.let {
                return it!!
            }
        }
    }

    abstract fun deskCommunityCategoryDAO(): CommunityCategoryDao

    abstract fun deskTopicDAO(): DeskCommunityTopicDAO

    abstract fun deskWidgetTopicDAO(): ZDPWidgetTopicDAO

    /**
     * Used only to convert API category objects into entities.
     */
    private val gson: Gson = Gson()

    /**
     * The tree is flattened outside the transaction. If insert throws inside runInTransaction, the
     * deleteAll is rolled back and the old rows remain.
     */
    private fun syncCommunityCategories(
        categoryResponses: List<CommunityCategory>
    ) {
        val categoryChildrenList =
            addCommunityChildrenCategories(
                categoryResponses,
                ArrayList()
            )
        runInTransaction {
            deskCommunityCategoryDAO().deleteAll()
            deskCommunityCategoryDAO().insert(categoryChildrenList)
        }
    }

    /**
     * A null id selects the top-level categories, and any other id selects that category's direct
     * subcategories.
     */
    fun getCommunityCategories(categoryId: String?): List<CommunityCategoryEntity> {
        return if (categoryId == null) {
            deskCommunityCategoryDAO().allParentCategories
        } else {
            deskCommunityCategoryDAO().getSubCategories(categoryId)
        }
    }

    /**
     * A category is offered for posting when it is unlocked, has a viewable subcategory or no
     * subcategories, and its permissions are null or contain "POST". For example, an unlocked
     * category with 3 subcategories and 0 viewable is skipped, while one with 0 subcategories is
     * kept. Each candidate costs two count queries.
     */
    fun getCreateTopicCommunityList(cId: String?): ArrayList<CommunityCategoryEntity> {
        val array = ArrayList<CommunityCategoryEntity>()
        val categoryList = getCommunityCategories(cId)
        if (categoryList.isNotEmpty()) {
            for (entity in categoryList) {
                val subCatCount = deskCommunityCategoryDAO().getCategoryCount(entity.id)
                val subPermissionCount = deskCommunityCategoryDAO().getViewableCategoryCount(entity.id)
                if ((subPermissionCount > 0 || subCatCount <= 0) && !entity.isLocked) {
                    if (entity.permissions == null || entity.permissions!!
                            .contains("POST")
                    ) {
                        array.add(entity)
                    }
                }
            }
        }
        return array
    }

    /**
     * Gson is used to serialize each response and parse it back as an entity, which copies the
     * fields whose JSON names match. Categories are appended depth-first in pre-order into the
     * shared list, and subForumCount holds only the direct child count. For example, A with
     * children B(D) and C gives [A, B, D, C], and A.subForumCount is 2.
     */
    private fun addCommunityChildrenCategories(
        categoryResponses: List<CommunityCategory>,
        chlildrenCategoryResponse: ArrayList<CommunityCategoryEntity>
    ): ArrayList<CommunityCategoryEntity> {
        for (s in categoryResponses) {
            val categoryResponseStr = gson.toJson(s)
            val response = gson.fromJson(
                categoryResponseStr,
                CommunityCategoryEntity::class.java
            ) as CommunityCategoryEntity
            response.subForumCount = if (s.child != null) s.child.size else 0
            chlildrenCategoryResponse.add(response)
            if (s.child != null && s.child.isNotEmpty()) {
                addCommunityChildrenCategories(
                    s.child,
                    chlildrenCategoryResponse
                )
            }
        }
        return chlildrenCategoryResponse
    }

    fun canShowFollow(categId: String?): Boolean {
        return true;
    }

    fun getTopicCategory(categId: String?): CommunityCategoryEntity {
        return deskCommunityCategoryDAO().getCategoryById(categId)
    }

    fun getViewableCommunityCategories(categoryId: String?): List<CommunityCategoryEntity> {
        return if (categoryId == null) {
            deskCommunityCategoryDAO().allParentViewableCategories
        } else {
            deskCommunityCategoryDAO().getViewableSubCategories(categoryId)
        }
    }

    /**
     * Room Flowable queries emit again when the category table changes, so observers see later
     * syncs.
     */
    fun getViewableCommunityCategoriesFlowable(categoryId: String?): Flowable<List<CommunityCategoryEntity>> {
        return if (categoryId == null) {
            deskCommunityCategoryDAO().allParentViewableCategoriesFlowable
        } else {
            deskCommunityCategoryDAO().getViewableSubCategoriesFlowable(categoryId)
        }
    }

    /**
     * Returns false when no row matches the id.
     */
    fun isCategLocked(categId: String?): Boolean {
        val category: CommunityCategoryEntity? =
            deskCommunityCategoryDAO().getCategoryById(categId)
        return category?.isLocked ?: false
    }

    /**
     * With a positive numeric deptId and no id filter, nothing is written. A non-numeric deptId
     * makes Long.valueOf throw NumberFormatException. Only top-level entries are matched against
     * categoryIds, and their descendants come in through flattening. For example, ids {"a"} with
     * top-level a and b store a and its subtree. If none match, the table is emptied.
     */
    fun syncCommunityCategories(
        categoriesList: List<CommunityCategory>,
        categoryIds: Set<String>?,
        deptId: String?
    ) {
        if (!TextUtils.isEmpty(deptId) && java.lang.Long.valueOf(deptId!!) > 0 && (categoryIds == null || categoryIds.isEmpty())) {
            return
        }
        if (categoryIds == null || categoryIds.isEmpty()) {
            syncCommunityCategories(categoriesList)
        } else {
            val categories: ArrayList<CommunityCategory> =
                ArrayList<CommunityCategory>()
            for (category in categoriesList) {
                if (categoryIds.contains(category.id)) {
                    categories.add(category)
                }
            }
            if (categories.isNotEmpty()) syncCommunityCategories(categories)
            else deskCommunityCategoryDAO().deleteAll()
        }
    }

    /**
     * Writes the whole row back through insert, keeping the other fields as read.
     */
    fun updateCommunityCategoryIsFollowing(categoryId: String?, newStatus: Boolean) {
        val category =
            deskCommunityCategoryDAO().getCategoryById(categoryId)
        category.isFollowing = newStatus
        deskCommunityCategoryDAO().insert(category)
    }
}
