/*
 * Keeps the knowledge-base categories, articles and attachments in a Room database stored in an
 * SQLCipher-encrypted file, and adds operations built from several DAO calls. A single shared
 * instance comes from the companion object. Many methods cast a DAO to its generated Impl class
 * and call its database handle and adapters directly, wrapping each write in a begin,
 * mark-successful, end transaction. For category sync, addChildrenCategories first turns the
 * nested server tree into flat rows. syncKBCategories then compares those rows with the stored
 * ones to choose inserts and updates, and finally calls dropDisabledCategoryArticles to remove
 * articles of categories the server no longer returns.
 */
package com.zoho.desk.asap.kb.localdata

import android.content.Context
import android.database.sqlite.SQLiteException
import android.text.TextUtils
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.google.gson.Gson
import com.zoho.answerbot.chat.database.SchemaMigration
import com.zoho.desk.asap.api.response.KBCategory
import com.zoho.desk.asap.kb.entities.KBArticleAttachmentEntity
import com.zoho.desk.asap.kb.entities.KBArticleBaseEntity
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import androidx.room.util.getColumnIndexOrThrow
import java.nio.charset.StandardCharsets
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Room generates the concrete subclass. The four abstract accessors return the DAOs that the
 * helper methods below combine.
 */
internal abstract class DeskKBDatabase : RoomDatabase() {
    abstract fun deskKBDAO(): ArticleDao
    abstract fun deskKBArticleDAO(): KBArticleDAO
    abstract fun deskArticleAttachmentsDAO(): ArticleAttachmentsDAO
    abstract fun deskWidgetArticleDAO(): ZDPWidgetArticleDAO

    /**
     * Used only by syncKBCategories, to copy a KBCategory node into a KBCategoryEntitiy through a
     * JSON round trip.
     */
    private val gsonObj: Gson = Gson()
    /**
     * Reads both lists with the same categoryId and locale and puts each one in the map only when
     * it is non-empty. A category with no stored rows of either kind therefore gives an empty map
     * rather than empty lists.
     */
    fun getCategoryAndSolutionList(categoryId: String?, locale: String?): HashMap<String, Any> {
        val categoryList = deskKBDAO().findArticlesByCategory(categoryId, locale)
        val solutionList = deskKBArticleDAO().getWidgetArticles(categoryId, locale)
        val categoryCache = HashMap<String, Any>()
        if (categoryList.size > 0) {
            categoryCache["categoryList"] = categoryList
        }
        if (solutionList.size > 0) {
            categoryCache["solutionList"] = solutionList
        }
        return categoryCache
    }

    companion object {
        private const val DB_NAME = "ASAPKB_Encrypted.db"
        /**
         * Encoded as UTF-8 bytes and passed to SupportOpenHelperFactory as the key that opens
         * DB_NAME.
         */
        private const val PASS_PHRASE = "YOUR_DB_PASSPHRASE"
        /**
         * Set only inside the synchronized builder, so every caller after the first gets the same
         * database object.
         */
        private var instance: DeskKBDatabase? = null

        @Synchronized
        fun getInMemoryDatabaseDeskKBDatabase(context: Context): DeskKBDatabase {
            if (instance == null) {
                System.loadLibrary("sqlcipher")
                instance = Room.databaseBuilder(context.applicationContext,
                    DeskKBDatabase::class.java, DB_NAME).allowMainThreadQueries().addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_3_4).openHelperFactory(SupportOpenHelperFactory(PASS_PHRASE.toByteArray(StandardCharsets.UTF_8))).build()
            }
            return instance!!
        }

        /**
         * Registered on the builder together with MIGRATION_2_3 and MIGRATION_3_4.
         */
        private val MIGRATION_1_2 = SchemaMigration(1, 2, 11)

        private val MIGRATION_2_3 = SchemaMigration(2, 3, 12)

        private val MIGRATION_3_4 = SchemaMigration(3, 4, 13)

    }

    /**
     * Finds articles in the given locale that match up to five keywords, excluding articleId. The
     * caller's array is changed in place: each term loses its single quotes and is wrapped in %
     * for LIKE. A null or empty array skips the query, and the result is an empty map. Results go
     * under "solutionList" only when at least one row matched.
     */
    fun getRelatedArticles(searchString: Array<String>?, articleId: String?, locale: String?): HashMap<String, Collection<KBArticleBaseEntity>> {
        val relatedArticles = HashMap<String, Collection<KBArticleBaseEntity>>()
        var articles: Collection<KBArticleBaseEntity> = ArrayList<KBArticleBaseEntity>()
        if (searchString != null && searchString.size != 0) {
            for (key in searchString.indices) {
                // Example: "it's" becomes "%its%", which matches any text containing "its".
                searchString[key] = "%" + searchString[key].replace("'", "", false) + "%"
            }
            // One or two terms use the DAO's own queries. For three or more terms, each term is
            // matched against summary, solution and solutionTitle, so it binds three LIKE
            // placeholders, followed by articleId and locale.
            articles = when (searchString.size) {
                1 -> deskKBArticleDAO().getArticles(articleId, searchString[0], locale)
                2 -> deskKBArticleDAO().getArticlesFiltered(articleId, searchString[0], searchString[1], locale)
                // Three terms give 3×3 + 2 = 11 arguments, in the same order as the placeholders.
                3 -> queryRelatedArticles(deskKBArticleDAO() as ArticleDaoImpl,
                    "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?) AND (localeId = ?)",
                    arrayOf(searchString[0], searchString[0], searchString[0], searchString[1], searchString[1], searchString[1],
                        searchString[2], searchString[2], searchString[2], articleId, locale))
                // Four terms give 14 arguments. In the else branch, five or more terms give 17
                // arguments, and only the first five terms are used.
                4 -> queryRelatedArticles(deskKBArticleDAO() as ArticleDaoImpl,
                    "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?)  AND (localeId = ?)",
                    arrayOf(searchString[0], searchString[0], searchString[0], searchString[1], searchString[1], searchString[1],
                        searchString[2], searchString[2], searchString[2], searchString[3], searchString[3], searchString[3],
                        articleId, locale))
                else -> queryRelatedArticles(deskKBArticleDAO() as ArticleDaoImpl,
                    "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?)  AND (localeId = ?)",
                    arrayOf(searchString[0], searchString[0], searchString[0], searchString[1], searchString[1], searchString[1],
                        searchString[2], searchString[2], searchString[2], searchString[3], searchString[3], searchString[3],
                        searchString[4], searchString[4], searchString[4], articleId, locale))
            }
        }
        // Leaving the key out when nothing matched lets callers tell "no results" apart by whether
        // "solutionList" is present.
        if(!articles.isEmpty()) {
            relatedArticles["solutionList"] = articles
        }
        return relatedArticles
    }

    /**
     * Runs a keyword LIKE query on SolutionDetails, binding the arguments in order
     * (null arguments are bound as NULL), and maps every row to an article entity.
     */
    private fun queryRelatedArticles(articleDao: ArticleDaoImpl, sql: String, args: Array<String?>): ArrayList<KBArticleBaseEntity> {
        // The generated converter turns the stored author and tags strings back into their object
        // forms.
        val converter = articleDao.__dataConverter
        // Takes a pooled query sized to the argument count. It is returned to the pool in the
        // finally block.
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        for (index in args.indices) {
            val arg = args[index]
            if (arg == null) {
                // SQLite bind indexes start at 1, so array slot 0 binds to placeholder 1.
                query.bindNull(index + 1)
            } else {
                query.bindString(index + 1, arg)
            }
        }
        val database = articleDao.__db
        // Room throws here if the calling thread is inside a suspending (coroutine) transaction.
        database.assertNotSuspendingTransaction()
        // The second argument is the cancellation signal, and none is given.
        val cursor = database.query(query, null)
        try {
            // Each lookup throws if SolutionDetails has no column with that name, so renaming a
            // column breaks this mapping at run time.
            val rowIdIndex = getColumnIndexOrThrow(cursor, "_id")
            val modifiedTimeIndex = getColumnIndexOrThrow(cursor, "modifiedTime")
            val solutionIndex = getColumnIndexOrThrow(cursor, "solution")
            val summaryIndex = getColumnIndexOrThrow(cursor, "summary")
            val dislikeVotesIndex = getColumnIndexOrThrow(cursor, "disLikeVotes")
            val createdTimeIndex = getColumnIndexOrThrow(cursor, "createdTime")
            val likeVotesIndex = getColumnIndexOrThrow(cursor, "likeVotes")
            val solutionIdIndex = getColumnIndexOrThrow(cursor, "solutionId")
            val solutionTitleIndex = getColumnIndexOrThrow(cursor, "solutionTitle")
            val categoryIdIndex = getColumnIndexOrThrow(cursor, "categoryId")
            val likeOrDislikeIndex = getColumnIndexOrThrow(cursor, "likeOrDislike")
            val localeIdIndex = getColumnIndexOrThrow(cursor, "localeId")
            val permaLinkIndex = getColumnIndexOrThrow(cursor, "permaLink")
            val authorIndex = getColumnIndexOrThrow(cursor, "author")
            val tagsIndex = getColumnIndexOrThrow(cursor, "tags")
            val webUrlIndex = getColumnIndexOrThrow(cursor, "webUrl")
            val categoryNameIndex = getColumnIndexOrThrow(cursor, "categoryName")
            val rootCategoryIdIndex = getColumnIndexOrThrow(cursor, "rootCategoryId")
            // Pre-sizes the list to the row count, because every row becomes exactly one entity.
            val articles = ArrayList<KBArticleBaseEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // Text columns are checked with isNull so SQL NULL becomes Kotlin null. The vote,
                // like state and row id integers are read without a null check.
                val entity: KBArticleBaseEntity = KBArticleEntity()
                entity.rowId = cursor.getInt(rowIdIndex)
                entity.modifiedTime = if (cursor.isNull(modifiedTimeIndex)) null else cursor.getString(modifiedTimeIndex)
                entity.answer = if (cursor.isNull(solutionIndex)) null else cursor.getString(solutionIndex)
                entity.summary = if (cursor.isNull(summaryIndex)) null else cursor.getString(summaryIndex)
                entity.dislikeCount = cursor.getInt(dislikeVotesIndex)
                entity.createdTime = if (cursor.isNull(createdTimeIndex)) null else cursor.getString(createdTimeIndex)
                entity.likeCount = cursor.getInt(likeVotesIndex)
                entity.id = if (cursor.isNull(solutionIdIndex)) null else cursor.getString(solutionIdIndex)
                entity.title = if (cursor.isNull(solutionTitleIndex)) null else cursor.getString(solutionTitleIndex)
                entity.categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                entity.likeOrDislike = cursor.getInt(likeOrDislikeIndex)
                entity.locale = if (cursor.isNull(localeIdIndex)) null else cursor.getString(localeIdIndex)
                entity.permalink = if (cursor.isNull(permaLinkIndex)) null else cursor.getString(permaLinkIndex)
                entity.author = converter.toAuthor(if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex))
                entity.tags = converter.toTags(if (cursor.isNull(tagsIndex)) null else cursor.getString(tagsIndex))
                entity.webUrl = if (cursor.isNull(webUrlIndex)) null else cursor.getString(webUrlIndex)
                entity.categoryName = if (cursor.isNull(categoryNameIndex)) null else cursor.getString(categoryNameIndex)
                entity.rootCategoryId = if (cursor.isNull(rootCategoryIdIndex)) null else cursor.getString(rootCategoryIdIndex)
                articles.add(entity)
            }
            return articles
        } finally {
            // Runs even when mapping throws, so the cursor is always closed and the pooled query
            // always released.
            cursor.close()
            query.release()
        }
    }

    /**
     * The list must be non-empty, because the root id is taken from its first element. If the
     * insert throws SQLiteException, the first flattened row has its parentCategoryId cleared and
     * the whole list is inserted once more. A second failure is passed on to the caller.
     */
    fun insertKBCategoriesByPermaLink(categoryResponses: ArrayList<KBCategory>){
        val deskCategories = addChildrenCategories(categoryResponses[0].rootCategoryId, categoryResponses, ArrayList(), 0)
        try {
            deskKBDAO().insertArticles(deskCategories)
        } catch (e: SQLiteException) {
            val deskCategory: KBCategoryEntitiy = deskCategories[0]
            deskCategory.parentCategoryId = null
            deskKBDAO().insertArticles(deskCategories)
        }
    }

    /**
     * Flattens the tree depth-first, parent before children, adding to deskCategories and
     * returning that same list. Every row gets rootCateId. position counts up across siblings, and
     * a child level starts from the parent's position + 1. The counter the children advance is
     * separate from the parent level's counter. Example: siblings A and D get 0 and 1, and A's
     * children start at 1.
     */
    private fun addChildrenCategories(rootCateId: String?, responseDeskCategories: List<KBCategory>, deskCategories: ArrayList<KBCategoryEntitiy>, position: Int): ArrayList<KBCategoryEntitiy> {
        var position = position
        val gsonObj = Gson()
        for (responseDeskCategory in responseDeskCategories) {
            var count: String? = responseDeskCategory.articlesCount
            // An articlesCount made only of digits that parses to 0 is replaced by
            // allArticleCount. For example, "0" takes allArticleCount, while "7" stays as it is.
            if (TextUtils.isDigitsOnly(count) && Integer.valueOf(count) == 0){
                count = responseDeskCategory.allArticleCount
            }
            // The JSON round trip copies every field whose name matches in both classes. Entity
            // fields with no matching name keep their defaults until they are set just below.
            val category = gsonObj.fromJson(gsonObj.toJson(responseDeskCategory), KBCategoryEntitiy::class.java)
            category.rootCategId = rootCateId
            category.position = position
            category.articlesCount = count
            deskCategories.add(category)
            position = position + 1
            // The recursive call adds to the same list. Its return value is ignored because it is
            // that same list.
            if (responseDeskCategory.child != null && !responseDeskCategory.child.isEmpty()) {
                addChildrenCategories(rootCateId, responseDeskCategory.child, deskCategories, position)
            }
        }
        return deskCategories
    }

    /**
     * @param existingCategories already available sub categories of a parent categ, from local DB
     * @param newCategories currently synced category list from server
     * Finds the categories of existingCategories that are not in newCategories
     * and deletes their articles from DB.
     */
    private fun dropDisabledCategoryArticles(existingCategories: List<KBCategoryEntitiy>,
                                             newCategories: List<KBCategoryEntitiy>){
        // Compares every stored category with every synced one by id. A stored category with a
        // null id never matches, so it always ends up in this list.
        val deletedCategories = ArrayList<KBCategoryEntitiy>()
        for (oldCategory in existingCategories){
            var contains = false
            for (newCategory in newCategories){
                if(oldCategory.id != null && (oldCategory.id == newCategory.id) ){
                    contains = true
                    break
                }
            }
            if(!contains) {
                deletedCategories.add(oldCategory)
            }
        }
        for (category in deletedCategories) {
            deskKBArticleDAO().deleteArticles(category.id)
        }
    }

    /**
     * Sets articleId on each given attachment, which changes the caller's objects too. It then
     * replaces the article's stored attachments. Because the delete and the insert share the outer
     * transaction, a failing insert rolls back the delete as well. An empty list removes all of
     * the article's attachments.
     */
    fun syncArticleAttachments(attachmentsList: ArrayList<KBArticleAttachmentEntity>, articleId: String?){
        val articleAttachments = java.util.ArrayList<KBArticleAttachmentEntity>()
        for (attachment in attachmentsList) {
            attachment.articleId=(articleId)
            articleAttachments.add(attachment)
        }
        val attachmentsDao = deskArticleAttachmentsDAO() as ArticleAttachmentsDAOImpl
        val database = attachmentsDao.__db
        database.beginTransaction()
        try {
            attachmentsDao.deleteAttachments(articleId)
            database.assertNotSuspendingTransaction()
            // The nested transaction joins the outer one. If it ends without being marked
            // successful, the outer transaction cannot commit either.
            database.beginTransaction()
            try {
                attachmentsDao.__insertAdapterOfKBArticleAttachmentEntity.insert(articleAttachments)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }


    /**
     * Acts as an upsert keyed on the article id and locale. When a stored row exists, its rowId is
     * copied into the incoming entity and the entity is written through the update adapter, and
     * the result is the number of rows that adapter reports. When no row exists, the entity is
     * inserted and the result stays 0.
     */
    fun updateKBArticle(updatedArticle : KBArticleEntity, locale: String?): Int {
        val obj = deskKBArticleDAO().getArticle(updatedArticle.id, locale)
        var count = 0
        if (obj != null) {
            updatedArticle.rowId = obj.rowId
            val articleDao = deskKBArticleDAO() as ArticleDaoImpl
            articleDao.__db.assertNotSuspendingTransaction()
            val database = articleDao.__db
            database.beginTransaction()
            try {
                count = articleDao.__updateAdapter.handle(updatedArticle)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } else {
            val articleDao = deskKBArticleDAO() as ArticleDaoImpl
            articleDao.__db.assertNotSuspendingTransaction()
            val database = articleDao.__db
            database.beginTransaction()
            try {
                articleDao.__insertionAdapter.insert(updatedArticle)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
        return count
    }

    /**
     * The article must already be stored for this locale, because the fetched object is used
     * without a null check. A like adds 1 to likeCount and sets likeOrDislike to 1; for example, 4
     * likes become 5. A dislike adds 1 to dislikeCount and sets likeOrDislike to 2. The whole
     * object is written back in one transaction.
     */
    fun updateArticleVoteCount(articleId: String?, like: Boolean, locale: String?) {
        val obj = deskKBArticleDAO().getArticle(articleId, locale)
        if(like){
            obj.likeCount = obj.likeCount+1
            obj.likeOrDislike = 1
        }else{
            obj.dislikeCount = obj.dislikeCount+1
            obj.likeOrDislike = 2
        }
        val articleDao = deskKBArticleDAO() as ArticleDaoImpl
        articleDao.__db.assertNotSuspendingTransaction()
        val database = articleDao.__db
        database.beginTransaction()
        try {
            articleDao.__updateAdapter.handle(obj)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns what findModifiedTime gives for id when that value is non-null and non-empty.
     * Otherwise it returns id itself, so the result is never empty unless id is.
     */
    fun getParentCategId(id: String): String {
        val id1 = deskKBDAO().findModifiedTime(id)
        if (!TextUtils.isEmpty(id1)) {
            return id1!!
        }
        return id
    }

    /**
     * Flattens categoryResponses with categId as the root id. With skipSync the rows are simply
     * inserted. Otherwise the stored rows under categId are loaded in a transaction, and the
     * stored ones whose id is absent from the new list are collected. The method returns the
     * flattened list in every branch, even if the inserts below failed.
     */
    fun syncKBCategories(categId: String?, categoryNode: KBCategory?, categoryResponses: ArrayList<KBCategory>, skipSync: Boolean): ArrayList<KBCategoryEntitiy>{
        val deskCategories = addChildrenCategories(categId, categoryResponses, ArrayList(), 0)
        if (skipSync) {
            deskKBDAO().insertArticles(deskCategories)
            return deskCategories
        }
        val categoryDao = deskKBDAO() as KbCategoryDaoImpl
        val database = categoryDao.__db
        database.beginTransaction()
        val deskCategoriesForRootCategories = try {
            val categories = KbCategoryDaoImpl.getCategoriesByRoot(categoryDao, categId) as ArrayList<KBCategoryEntitiy>
            database.setTransactionSuccessful()
            categories
        } finally {
            database.endTransaction()
        }
        val notAvailableList = ArrayList<KBCategoryEntitiy>()
        for (deskCat in deskCategoriesForRootCategories){
            var available = false
            // Also sets rootCategId on each new row, but only while there are stored rows to
            // compare against.
            for(j in deskCategories.indices) {
                deskCategories[j].rootCategId = categId
                if(deskCat.id != null && deskCat.id == deskCategories[j].id){
                    available = true
                }
            }
            if(!available){
                notAvailableList.add(deskCat)
            }
        }
        // A null or empty categId means the root level. The three lists are written in separate
        // transactions, so a failure in a later step leaves the earlier steps committed.
        if (TextUtils.isEmpty(categId)) {
            // Root level: existing rows are updated, new ones inserted and missing ones deleted
            val updateList = java.util.ArrayList<KBCategoryEntitiy>()
            val insertList = java.util.ArrayList<KBCategoryEntitiy>()
            for (categAdd in deskCategories) {
                var contains = false
                var updateCategory: KBCategoryEntitiy? = null
                for (existingCategory in deskCategoriesForRootCategories) {
                    if((categAdd.id != null) && (categAdd.id == existingCategory.id) ) {
                        updateCategory = existingCategory
                        contains = true
                    }
                }
                if (contains) {
                    // Copies the stored rowId so the update applies to the existing row instead of
                    // adding a second one.
                    categAdd.rowId = updateCategory!!.rowId
                    updateList.add(categAdd)
                } else {
                    insertList.add(categAdd)
                }
            }
            val deleteDao = deskKBDAO() as KbCategoryDaoImpl
            deleteDao.__db.assertNotSuspendingTransaction()
            val deleteDatabase = deleteDao.__db
            deleteDatabase.beginTransaction()
            try {
                deleteDao.__updateAdapterOfArticleEntitiy.handleMultiple(notAvailableList)
                deleteDatabase.setTransactionSuccessful()
            } finally {
                deleteDatabase.endTransaction()
            }
            deskKBDAO().insertArticles(insertList)
            val updateDao = deskKBDAO() as KbCategoryDaoImpl
            updateDao.__db.assertNotSuspendingTransaction()
            val updateDatabase = updateDao.__db
            updateDatabase.beginTransaction()
            try {
                updateDao.__updateAdapterOfArticleEntitiy_1.handleMultiple(updateList)
                updateDatabase.setTransactionSuccessful()
            } finally {
                updateDatabase.endTransaction()
            }
        } else {
            // Under a non-root category, the stored rows for categId are removed first and the
            // full new list is inserted. If that insert throws, the categoryNode itself, when
            // given, is inserted as a row, and the list is inserted again. Any failure in that
            // retry is swallowed.
            deskKBDAO().deleteArticle(categId)
            try {
                deskKBDAO().insertArticles(deskCategories)
            } catch (e: java.lang.Exception) {
                try {
                    if (categoryNode != null) {
                        val nodeDao = deskKBDAO()
                        val nodeCategories = java.util.ArrayList<KBCategoryEntitiy>()
                        val deskCategory: KBCategoryEntitiy = gsonObj.fromJson(gsonObj.toJson(categoryNode), KBCategoryEntitiy::class.java)
                        nodeCategories.add(deskCategory)
                        nodeDao.insertArticles(nodeCategories)
                    }
                    deskKBDAO().insertArticles(deskCategories)
                } catch (e: java.lang.Exception) {
                }
            }
        }
        // Only a non-root sync removes the articles of categories that were stored before but are
        // missing from this sync.
        if (!TextUtils.isEmpty(categId)) {
            dropDisabledCategoryArticles(deskCategoriesForRootCategories, deskCategories)
        }
        return deskCategories
    }
}
