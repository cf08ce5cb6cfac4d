/*
 * Serves knowledge-base categories, articles, comments, attachments, votes and search results to
 * the help-center screens by combining a local Room cache with remote ZDPortalKBAPI requests. Most
 * list methods first pass cached rows to the caller's onSuccess and then start a network request
 * whose callback object is given this repository and the same onSuccess, so one call can produce
 * more than one delivery. Every request takes its locale from the shared KBCommonHelper, and some
 * add the department id from the preference utility when one is stored. parseCategories writes a
 * downloaded category list into the database, then reads the stored rows back and delivers them.
 */
package com.zoho.desk.asap.kb.repositorys

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalKBAPI
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ArticleComment
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.api.response.KBCategoriesList
import com.zoho.desk.asap.api.response.KBCategory
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.repositorys.CommunityResultCallback
import com.zoho.desk.asap.asap_community.repositorys.MoveFeedbackCallback
import com.zoho.desk.asap.kb.entities.DataConverter
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import com.zoho.desk.asap.kb.localdata.ArticleDaoImpl
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase
import com.zoho.desk.asap.kb.utils.KBCommonHelper
import androidx.room.util.getColumnIndex

/**
 * Keeps the constructor's context for locale resolution and uses it once to open the database and
 * preferences.
 */
internal class KBAPIRepo(private val context: Context) {

    /**
     * All three lateinit fields are assigned in init, so they are set before any method can run;
     * they are public vars and can be replaced from outside.
     */
    lateinit var kbDatabase : DeskKBDatabase
    lateinit var prefUtil: ZohoDeskPrefUtil
    lateinit var gsonObj: Gson

    init {
        // Every cached read and write in this class goes through this database instance, including
        // the raw query in searchArticles.
        kbDatabase = DeskKBDatabase.getInMemoryDatabaseDeskKBDatabase(context)
        prefUtil = ZohoDeskPrefUtil.getInstance(context)
        gsonObj = Gson()
    }

    companion object {
        /**
         * Holds the single repository; the context from the first getInstance call is kept for the
         * life of this object.
         */
        private var instance: KBAPIRepo? = null

        /**
         * Later calls return the existing instance and ignore the context they pass.
         */
        fun getInstance(c: Context): KBAPIRepo{
            if (instance == null) {
                instance = KBAPIRepo(c)
            }
            return instance!!
        }
    }

    /**
     * Loads one page of root categories. With fromIdx 1 the cached root list is shown first, then
     * the server is asked for the same page. For example, fromIdx 1 and limit 20 send from "1" and
     * limit "20".
     */
    fun getRootCategories(fromIdx : Int, limit : Int, onSuccess: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit, onFailure: (ZDPortalException) -> Unit){

        // Passing isRefreshing true means an empty cache raises no error here, so the first page
        // waits silently for the server; a non-empty cache is delivered as (list, true, false).
        if(fromIdx == 1) fetchLocalCategories(null , onSuccess, onFailure, true, false)

        val inputMap = HashMap<String, String>()
        inputMap["locale"] = kbCommonHelper().resolveKbLocale(context)

        // The callback is set up through its fields, and all of them are assigned before the
        // request is sent.
        val rootCategoriesCallback = RootCategoriesCallback()

        rootCategoriesCallback.repo = this
        rootCategoriesCallback.successCallback = onSuccess
        rootCategoriesCallback.errorCallback = onFailure
        rootCategoriesCallback.fromIdx = fromIdx
        rootCategoriesCallback.limit = limit

        // Department id is sent only when non-empty; the !! depends on the second getDepartmentId
        // call returning the same value as the check.
        if(!TextUtils.isEmpty(prefUtil.getDepartmentId()))
            inputMap["departmentId"] = prefUtil.getDepartmentId()!!

        inputMap["from"] = fromIdx.toString()
        inputMap["limit"] = limit.toString()
        inputMap["hasArticles"] = "true"
        // Asks the server to include section and article counts with each category.
        inputMap["include"] = "sectionsCount,articlesCount,allArticleCount"

        ZDPortalKBAPI.geRootKBCategories(rootCategoriesCallback, inputMap)

    }

    /**
     * A null article sends a null id. The server is asked for at most 6 neighbouring articles in
     * the resolved locale.
     */
    fun getPrevNextArticles(articleData : KBArticleEntity?, onSuccess: (List<KBArticleEntity>, Boolean, Boolean) -> Unit, onFailure: (ZDPortalException) -> Unit){
        val inputMap = HashMap<String, String>()
        val kbLocale = kbCommonHelper().resolveKbLocale(context)
        inputMap["limit"] = "6"
        val prevNextCallback = ArticleListCallback(this, onFailure, onSuccess, 1)

        ZDPortalKBAPI.getPrevNextArticles(articleData?.id, kbLocale, prevNextCallback, inputMap)
    }

    /**
     * Shows cached children of categoryId, then fetches the category tree. isFirstNav is passed as
     * isRefreshing, so when it is false an empty cache produces error 104 and no request is sent.
     */
    fun getCategories(categoryId : String, isFirstNav : Boolean, onSuccess: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit, onFailure: (ZDPortalException) -> Unit){

        fetchLocalCategories(categoryId, onSuccess, onFailure, isFirstNav, false)

        val inputMap = HashMap<String, String>()
        inputMap["locale"] = kbCommonHelper().resolveKbLocale(context)
        inputMap["hasArticles"] = "true"

        val categoriesCallback = KBCategoriesDownloadCallback(this, categoryId, onSuccess, onFailure)

        if(isFirstNav){
            inputMap["include"] = "sectionsCount,articlesCount,allArticleCount"
            ZDPortalKBAPI.getKBCategoriesTree(categoriesCallback, categoryId, inputMap)
        }
    }

    /**
     * Resolves a category from its permalink with a direct server request; no cached data is
     * consulted.
     */
    fun getCategoryWithPermaLink(permaLink : String, onSuccess: (KBCategory?) -> Unit, onFailure: (ZDPortalException) -> Unit){
        val inputMap = HashMap<String, String>()
        inputMap["permalink"] = permaLink
        inputMap["include"] = "sectionsCount,articlesCount,allArticleCount"
        inputMap["locale"] = kbCommonHelper().resolveKbLocale(context)
        inputMap["hasArticles"] = "true"

        val kbCategory = KBArticleDownloadCallback(this, onFailure, onSuccess, 1)

        ZDPortalKBAPI.getKBCategoryWithPermalink(kbCategory, inputMap)
    }

    /**
     * Feedback is sent straight to the server, and both outcomes go through MoveFeedbackCallback.
     */
    fun articleFeedback(articleId:String?, localeId:String?, data:HashMap<String,String>, onSuccess: () -> Unit, onFailure: (ZDPortalException) -> Unit){
        ZDPortalKBAPI.articleFeedback(MoveFeedbackCallback(onSuccess, onFailure, 1),articleId,localeId,data,null)
    }

    /**
     * Here onFailure takes no exception, unlike the other methods.
     */
    fun getArticleAttchments(articleId:String?,localeId:String?,onSuccess: (ArrayList<ASAPAttachment>) -> Unit, onFailure: () -> Unit){
        ZDPortalKBAPI.getArticleAttachments(ArticleAttachmentsCallback(onSuccess, this, articleId, onFailure), articleId, localeId, null)
    }

    /**
     * Pages through comments 50 at a time starting at from, using the sortBy value
     * "-commentedTime".
     */
    fun getArticleComments(articleId:String?,localeId:String?, from: Int, onSuccess: (ArrayList<ArticleComment>, Boolean) -> Unit, onFailure: (ZDPortalException) -> Unit){
        val inputMap = HashMap<String,String>()
        inputMap["from"] = from.toString()
        inputMap["limit"] = "50"
        inputMap["sortBy"] = "-commentedTime"

        ZDPortalKBAPI.getArticleComments(CommentsDownloadCallback(onSuccess, onFailure), articleId, localeId, inputMap)
    }

    /**
     * Uses the article's own locale rather than the resolved one; categoryId narrows results only
     * when it is given. At most 5 related articles are requested.
     */
    fun getRelatedArticles(articleId: String?, articleLocale: String, categoryId: String?, onSuccess: (KBArticlesList) -> Unit, onFailure: (ZDPortalException) -> Unit){

        val inputMap = HashMap<String,String>()
        inputMap["locale"] = articleLocale
        inputMap["limit"] = "5"
        if(categoryId != null)
            inputMap["categoryId"] = categoryId

        ZDPortalKBAPI.getRelatedArticles(articleId, articleLocale, CommunityResultCallback(onFailure, onSuccess, 1), inputMap)
    }

    /**
     * Only the first page (from 1) also searches the local cache. Local hits are delivered as
     * (articles, false, true, searchString), and the server search runs in every case.
     */
    fun searchArticles(searchString : String, from : Int, categoryId: String? ,isKeywordMetricsNeeded : Boolean, onSuccess: (List<KBArticleEntity>, Boolean, Boolean, String) -> Unit, onFailure: (ZDPortalException) -> Unit){

        if(from == 1) {
            // Serve the first page from the locally cached articles before querying the server
            val articleDao = kbDatabase.deskKBArticleDAO()
            val kbLocale = kbCommonHelper().resolveKbLocale(context)
            // The cast reaches the DAO's database and DataConverter so the LIKE query can be run
            // by hand; it throws ClassCastException if the DAO is any other implementation.
            val articleDaoImpl = articleDao as ArticleDaoImpl
            val dataConverter: DataConverter = articleDaoImpl.__dataConverter
            // Four placeholders, matching the size passed to acquire: three search columns plus
            // the locale.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (localeId = ?)", 4)
            // The term is wrapped in % for substring matching, so "help" becomes "%help%"; any %
            // or _ in the input keeps its LIKE meaning.
            query.bindString(1, "%$searchString%")
            query.bindString(2, "%$searchString%")
            query.bindString(3, "%$searchString%")
            query.bindString(4, kbLocale)
            val database: RoomDatabase = articleDaoImpl.__db
            // Room throws here if this runs inside a suspending transaction; the query runs on the
            // calling thread.
            database.assertNotSuspendingTransaction()
            val cursor: Cursor = database.query(query, null)
            val articles = try {
                // Column positions are looked up by name once, before the loop, and each row is
                // then read by position.
                val rowIdIndex = getColumnIndex(cursor, "_id")
                val modifiedTimeIndex = getColumnIndex(cursor, "modifiedTime")
                val solutionIndex = getColumnIndex(cursor, "solution")
                val summaryIndex = getColumnIndex(cursor, "summary")
                val disLikeVotesIndex = getColumnIndex(cursor, "disLikeVotes")
                val createdTimeIndex = getColumnIndex(cursor, "createdTime")
                val likeVotesIndex = getColumnIndex(cursor, "likeVotes")
                val solutionIdIndex = getColumnIndex(cursor, "solutionId")
                val solutionTitleIndex = getColumnIndex(cursor, "solutionTitle")
                val categoryIdIndex = getColumnIndex(cursor, "categoryId")
                val likeOrDislikeIndex = getColumnIndex(cursor, "likeOrDislike")
                val localeIdIndex = getColumnIndex(cursor, "localeId")
                val permaLinkIndex = getColumnIndex(cursor, "permaLink")
                val authorIndex = getColumnIndex(cursor, "author")
                val tagsIndex = getColumnIndex(cursor, "tags")
                val webUrlIndex = getColumnIndex(cursor, "webUrl")
                val categoryNameIndex = getColumnIndex(cursor, "categoryName")
                val rootCategoryIdIndex = getColumnIndex(cursor, "rootCategoryId")
                // Capacity is set from the row count so the list does not need to grow while rows
                // are read.
                val list = ArrayList<KBArticleEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val entity = KBArticleEntity()
                    // Text columns go through isNull so SQL NULL stays null; integer columns are
                    // read directly with getInt.
                    entity.rowId = cursor.getInt(rowIdIndex)
                    entity.modifiedTime = if (cursor.isNull(modifiedTimeIndex)) null else cursor.getString(modifiedTimeIndex)
                    // Column names differ from field names: solution becomes answer, solutionId
                    // becomes id, solutionTitle becomes title, and the vote columns become the
                    // like and dislike counts.
                    entity.answer = if (cursor.isNull(solutionIndex)) null else cursor.getString(solutionIndex)
                    entity.summary = if (cursor.isNull(summaryIndex)) null else cursor.getString(summaryIndex)
                    entity.dislikeCount = cursor.getInt(disLikeVotesIndex)
                    entity.createdTime = if (cursor.isNull(createdTimeIndex)) null else cursor.getString(createdTimeIndex)
                    entity.likeCount = cursor.getInt(likeVotesIndex)
                    entity.id = if (cursor.isNull(solutionIdIndex)) null else cursor.getString(solutionIdIndex)
                    entity.title = if (cursor.isNull(solutionTitleIndex)) null else cursor.getString(solutionTitleIndex)
                    entity.categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                    entity.likeOrDislike = cursor.getInt(likeOrDislikeIndex)
                    entity.locale = if (cursor.isNull(localeIdIndex)) null else cursor.getString(localeIdIndex)
                    entity.permalink = if (cursor.isNull(permaLinkIndex)) null else cursor.getString(permaLinkIndex)
                    val authorValue = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                    // Author and tags are stored as strings and turned back into objects by the
                    // same DataConverter the DAO uses.
                    entity.author = dataConverter.toAuthor(authorValue)
                    val tagsValue = if (cursor.isNull(tagsIndex)) null else cursor.getString(tagsIndex)
                    entity.tags = dataConverter.toTags(tagsValue)
                    entity.webUrl = if (cursor.isNull(webUrlIndex)) null else cursor.getString(webUrlIndex)
                    entity.categoryName = if (cursor.isNull(categoryNameIndex)) null else cursor.getString(categoryNameIndex)
                    entity.rootCategoryId = if (cursor.isNull(rootCategoryIdIndex)) null else cursor.getString(rootCategoryIdIndex)
                    list.add(entity)
                }
                list
            } finally {
                cursor.close()
                query.release()
            }
            // When nothing matches locally, no callback fires here and the caller waits for the
            // server result.
            if(articles.isNotEmpty())
                onSuccess(articles, false, true, searchString)
        }

        // Server search: 50 results per page in the resolved locale, optionally limited to a
        // category and department.
        val inputMap = hashMapOf("searchStr" to searchString)
        inputMap["from"] = from.toString()
        inputMap["limit"] = "50"
        inputMap["locale"] = kbCommonHelper().resolveKbLocale(context)

        if(categoryId != null)
            inputMap["categoryId"] = categoryId
        if(!TextUtils.isEmpty(prefUtil.getDepartmentId()))
            inputMap["departmentId"] = prefUtil.getDepartmentId()!!

        ZDPortalKBAPI.searchArticles(ArticleSearchCallback(this, onSuccess, searchString, onFailure), isKeywordMetricsNeeded, inputMap)
    }

    /**
     * Reads the cache first. A hit requires both the row and its answer body, so a stored row
     * without an answer still triggers a download.
     */
    fun getArticle(articleId: String, isPermaLink: Boolean, onSuccess: (KBArticleEntity) -> Unit, onFailure: (ZDPortalException) -> Unit){
         val article = kbDatabase.deskKBArticleDAO().getArticle(articleId,kbCommonHelper().resolveKbLocale(context))

        if (article != null && article.answer != null)
            onSuccess(article)
        else{
            // With isPermaLink true, articleId is sent as the permalink and no locale is passed;
            // otherwise the id and resolved locale go to getArticleDetails.
            val articleDownloadCallback = KBArticleDownloadCallback(this, onSuccess, onFailure, 0)
            if(isPermaLink){
                val inputMap = HashMap<String, String>()
                inputMap["permalink"] = articleId
                ZDPortalKBAPI.getArticleDetailsWithPermalink(articleDownloadCallback, inputMap)
            }
            else{
                ZDPortalKBAPI.getArticleDetails(articleDownloadCallback, articleId, kbCommonHelper().resolveKbLocale(context),null)
            }
        }
    }

    /**
     * Delivers cached categories under categoryId in the resolved locale. Non-empty gives (list,
     * isRefreshing, isLoadMoreAvail). Empty while refreshing calls nothing, and empty while not
     * refreshing calls errorCallback with code 104.
     */
    private fun fetchLocalCategories(categoryId : String?, successCallback: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit, errorCallback: (ZDPortalException) -> Unit, isRefreshing: Boolean, isLoadMoreAvail : Boolean){

        val cachedData = kbDatabase.deskKBDAO().findArticlesByCategory(categoryId, kbCommonHelper().resolveKbLocale(context))

        if(cachedData.isNotEmpty()){
            successCallback(cachedData, isRefreshing, isLoadMoreAvail)
        }
        else if(!isRefreshing)
            errorCallback(ZDPortalException(104, "No data"))

    }

    /**
     * A non-empty server list is synced into the database. With skipSync the rows returned by the
     * sync are delivered at once; otherwise the stored rows are read back. A null or empty list
     * removes cached rows for this level before the read-back.
     */
    fun parseCategories(categoryId: String? , categoryNode : KBCategory? , kbCategoriesList: KBCategoriesList?, onSuccess: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit, onFailure: (ZDPortalException) -> Unit, skipSync: Boolean, isLoadMoreAvail: Boolean) {
        val gson = Gson()

        if (kbCategoriesList != null && !kbCategoriesList.data.isNullOrEmpty()) {

            val categories = kbDatabase.syncKBCategories(categoryId, categoryNode, kbCategoriesList.data!!, skipSync)

            if(skipSync){
                onSuccess(categories, false, isLoadMoreAvail)
                return
            }
        } else {
            // TextUtils.isEmpty treats both null and "" as the root level, where every cached row
            // is cleared; otherwise only the rows for categoryId are deleted.
            if(TextUtils.isEmpty(categoryId))
                kbDatabase.deskKBDAO().clearArticles()
            else
                kbDatabase.deskKBDAO().deleteArticle(categoryId)
        }

        // The read-back decides the outcome. For example, an empty server response for category
        // "c1" deletes c1's rows, this query finds none, and onFailure receives code 104.
        val categories = kbDatabase.deskKBDAO().findArticlesByCategory(categoryId, kbCommonHelper().resolveKbLocale(context))
        if (categories.isEmpty()) {
            onFailure(ZDPortalException(104, "No data"))
        }
        else {
            onSuccess(categories, false, isLoadMoreAvail)
        }
    }

    /**
     * Tag search pages through 50 articles at a time from from, optionally within one category.
     */
    fun getArticlesByTags(categoryId: String?, tag: String, from: Int, onSuccess: (List<KBArticleEntity>, Boolean, Boolean) -> Unit, onFailure: (ZDPortalException) -> Unit){
        val inputMap = HashMap<String,String>()
        inputMap["tag"] = tag
        inputMap["from"] = from.toString()
        if(categoryId != null)
            inputMap["categoryId"] = categoryId
        inputMap["limit"] = "50"
        inputMap["locale"] = kbCommonHelper().resolveKbLocale(context)

        val articleListCallback = ArticleListCallback(this, onFailure, onSuccess, 0)
        ZDPortalKBAPI.articlesSearchByTag(articleListCallback, inputMap)
    }

    /**
     * isLike picks the like or dislike request; the callback also receives isLike, the id and the
     * locale.
     */
    fun voteArticle(articleId: String?,localeId: String?,isLike: Boolean,onSuccess: () -> Unit, onFailure: (ZDPortalException) -> Unit){
        val articleVoteCallback = ArticleVoteCallback(this, articleId, isLike, localeId, onSuccess, onFailure)
        if (isLike)
            ZDPortalKBAPI.likeArticle(articleVoteCallback, articleId, localeId, null)
        else
            ZDPortalKBAPI.dislikeArticle(articleVoteCallback, articleId, localeId, null)
    }

    /**
     * On the first page, widget articles cached for this category are delivered as (list, false,
     * true) before the server list is requested 50 at a time.
     */
    fun getArticles(categoryId: String, from : Int, onSuccess: (List<KBArticleEntity>, Boolean, Boolean) -> Unit, onFailure: (ZDPortalException) -> Unit){

        if(from == 1){
            val widgetArticle = kbDatabase.deskKBArticleDAO().getWidgetArticles(categoryId, kbCommonHelper().resolveKbLocale(context))
            if (widgetArticle.isNotEmpty()){
                onSuccess(widgetArticle, false, true)
            }
        }
        val inputMap = hashMapOf("categoryId" to categoryId)
        inputMap["from"] = from.toString()
        inputMap["limit"] = "50"
        inputMap["locale"] = kbCommonHelper().resolveKbLocale(context)

        val articleListCallback = CategoryArticlesCallback(this, from, categoryId, onFailure, onSuccess)
        ZDPortalKBAPI.getArticlesList(articleListCallback, inputMap)
    }

    /**
     * Maps articleType to a sort key: "popularArticles" to -likeCount, "mostViewedArticles" to
     * -viewCount, and any other value, including "recentArticles", to -createdTime. For example,
     * mostViewedArticles with limit 5 and categoryId "-1" returns the helper's cached list if it
     * is non-empty; otherwise it requests sortBy -viewCount and limit 5 with no category filter.
     */
    fun getArticlesWithSortBy(categoryId: String?, from: Int, limit: Int, articleType: String,onSuccess: (List<KBArticleEntity>, Boolean, Boolean) -> Unit, onFailure: (ZDPortalException) -> Unit){

        val sortByStr: String

        if(articleType == "popularArticles") sortByStr = "-likeCount"
        else if(articleType == "mostViewedArticles") sortByStr = "-viewCount"
        else sortByStr = "-createdTime"

        // Five-item lists are served from the in-memory cache when it holds them
        if(limit==5){
            // Each type reads a different helper map keyed by categoryId (categoryMap, tagMap or
            // articleMap). A non-empty entry is delivered as (list, false, false) and ends the
            // call before any request is made.
            if(articleType == "recentArticles"){
                val recentArticles = kbCommonHelper().categoryMap[categoryId]
                if(recentArticles != null && recentArticles.isNotEmpty()){
                    onSuccess(recentArticles, false, false)
                    return
                }
            }
            else if(articleType == "mostViewedArticles"){
                val mostViewedArticles = kbCommonHelper().tagMap[categoryId]
                if(mostViewedArticles != null && mostViewedArticles.isNotEmpty()){
                    onSuccess(mostViewedArticles, false, false)
                    return
                }
            }
            else if(articleType == "popularArticles"){
                val popularArticles = kbCommonHelper().articleMap[categoryId]
                if(popularArticles != null && popularArticles.isNotEmpty()){
                    onSuccess(popularArticles, false, false)
                    return
                }
            }
        }

        val inputMap = HashMap<String,String>()
        inputMap["from"] = from.toString()
        inputMap["limit"] = limit.toString()
        inputMap["locale"] = kbCommonHelper().resolveKbLocale(context)
        inputMap["sortBy"] = sortByStr
        // Articles in child categories are included, so a parent category also lists its
        // descendants' articles.
        inputMap["includeChildCategoryArticles"] = "true"

        // Both null and "-1" mean no category filter is sent.
        if(categoryId != null && categoryId != "-1")
            inputMap["categoryId"] = categoryId

        // The callback receives limit, type and categoryId along with this repository.
        val articleListCallback = SortedArticlesCallback(this, limit, articleType, categoryId, onSuccess, onFailure)
        ZDPortalKBAPI.getArticlesList(articleListCallback, inputMap)
    }

    // Returns the shared helper, creating it on first use
    private fun kbCommonHelper(): KBCommonHelper {
        var helper = KBCommonHelper.instance
        if (helper == null) {
            // Stored back on KBCommonHelper.instance so its maps and locale resolution are shared
            // across calls and with other users of that instance.
            helper = KBCommonHelper()
            KBCommonHelper.instance = helper
        }
        return helper
    }
}
