/*
 * Builds a fresh in-memory DeskKBDatabase for each test and closes it afterwards. Category tests
 * parse a JSON tree with Gson, pass it to syncKBCategories, then read it back flattened through
 * KbCategoryDaoImpl.getCategoriesByRoot with a null root. Article tests store rows with
 * updateKBArticle and read them back through the article DAO and getRelatedArticles.
 */
package com.zoho.desk.asap.kb.localdata

import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.response.KBCategory
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The knowledge-base cache in memory: SQLCipher's native library has no Robolectric backing. */
@RunWith(RobolectricTestRunner::class)
class DeskKBDatabaseTest {
    /**
     * The tests run queries on Robolectric's main thread, which Room refuses unless main-thread
     * queries are allowed.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DeskKBDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson builds KBCategory objects,
     * nested children included.
     */
    private fun tree(json: String): ArrayList<KBCategory> = Gson().fromJson(json, object : TypeToken<ArrayList<KBCategory>>() {}.type)

    private fun rootCategories(): List<KBCategoryEntitiy> =
        @Suppress("UNCHECKED_CAST") (KbCategoryDaoImpl.getCategoriesByRoot(db.deskKBDAO() as KbCategoryDaoImpl, null) as List<KBCategoryEntitiy>)

    @Test
    fun rootCategorySyncFlattensTheTreeAndDropsCategoriesTheServerNoLongerLists() {
        // Food's own count is "0" while its allArticleCount is "7". Cakes is nested under Food,
        // and Drinks is a second root.
        db.syncKBCategories(null, null, tree("""[{"id":"1","name":"Food","articlesCount":"0","allArticleCount":"7",
            "child":[{"id":"2","name":"Cakes","parentCategoryId":"1","articlesCount":"3"}]},{"id":"3","name":"Drinks","articlesCount":"2"}]"""), false)
        val first = rootCategories()
        // The tree is flattened depth-first: a parent, then its children, then the next root.
        assertEquals(listOf("1", "2", "3"), first.map { it.id })
        // an empty count takes the count with sub-categories; a child is numbered after its parent
        assertEquals(listOf("7", "3", "2"), first.map { it.articlesCount })
        // Traced: Food 0, Cakes 1 (after its parent), Drinks 1 (the second root).
        assertEquals(listOf(0, 1, 1), first.map { it.position })

        db.syncKBCategories(null, null, tree("""[{"id":"1","name":"Food & more","articlesCount":"7",
            "child":[{"id":"2","name":"Cakes","parentCategoryId":"1","articlesCount":"3"}]}]"""), false)
        val second = rootCategories()
        // Drinks (id 3) is missing from the second tree, so it is deleted.
        assertEquals(listOf("1", "2"), second.map { it.id })
        assertEquals("Food & more", second[0].name)
        // The same rowId shows that Food's row was updated in place, not deleted and inserted
        // again.
        assertEquals(first[0].rowId, second[0].rowId)
    }

    @Test
    fun articleUpdatesReuseTheStoredRowVotesCountAndRelatedArticlesLeaveTheArticleOut() {
        fun article(id: String, title: String) = KBArticleEntity().apply { this.id = id; this.title = title; locale = "en"; categoryId = "2" }
        // The return value is 0 when the article is new and 1 when a stored row with that id and
        // locale was replaced.
        assertEquals(0, db.updateKBArticle(article("50", "Pasta"), "en"))
        assertEquals(1, db.updateKBArticle(article("50", "Pasta al dente"), "en"))
        // A like on the stored article raises likeCount from 0 to 1 and records the vote as 1 in
        // likeOrDislike.
        db.updateArticleVoteCount("50", true, "en")
        val stored = db.deskKBArticleDAO().getArticle("50", "en")
        assertEquals("Pasta al dente", stored.title)
        assertEquals(1, stored.likeCount)
        assertEquals(1, stored.likeOrDislike)

        db.updateKBArticle(article("51", "Pasta sauce"), "en")
        db.updateKBArticle(article("52", "Lemonade"), "en")
        // "pasta" matches the titles "Pasta" and "Pasta sauce", but article 50 is passed as the
        // current one and left out. Lemonade does not match, so only 51 comes back, under the
        // "solutionList" key.
        assertEquals(listOf("51"), db.getRelatedArticles(arrayOf("pasta"), "50", "en")["solutionList"]!!.map { it.id })
        // All three articles are in category "2" and locale "en", so the widget list includes 50
        // as well.
        assertEquals(listOf("50", "51", "52"), db.deskKBArticleDAO().getWidgetArticles("2", "en").map { it.id })
    }

    @Test
    fun relatedArticlesForThreeKeywordsMatchTheFirstKeywordInTitles() {
        fun article(id: String, title: String) = KBArticleEntity().apply { this.id = id; this.title = title; locale = "en"; categoryId = "2" }
        db.updateKBArticle(article("50", "Pasta"), "en")
        db.updateKBArticle(article("51", "Pasta sauce"), "en")
        db.updateKBArticle(article("52", "Lemonade"), "en")
        // "rice" and "bread" occur in no title, so only "Pasta sauce" is returned, and 50 again
        // stays out as the current article.
        assertEquals(listOf("51"), db.getRelatedArticles(arrayOf("pasta", "rice", "bread"), "50", "en")["solutionList"]?.map { it.id })
    }
}
