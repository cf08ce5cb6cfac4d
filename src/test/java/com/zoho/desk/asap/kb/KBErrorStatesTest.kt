/*
 * Opens help-center screens through the ZDPortalKB facade against the shared DeskServer and waits
 * until an error or empty-state text shows. It also calls KBAPIRepo and
 * ArticleRelatedArticlesBinder directly with a permalink missing from the server data, and checks
 * that their failure callbacks run. Set-up, the 15-second waitFor and the open and top helpers
 * come from KBScreenTest.
 */
package com.zoho.desk.asap.kb

import android.net.ConnectivityManager
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.kb.databinders.ArticleRelatedArticlesBinder
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.zoho.desk.asap.common.R as CommonR

/** The error states the article screen draws: server error 106, no network 101 (the category list too);
 *  the comments list of an article without comments, no data 104; related articles of an article the server does
 *  not hold, a server error (the repository's call and the list). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class KBErrorStatesTest : KBScreenTest() {
    /**
     * Resolves the resource against the application, so each check matches the text the screen
     * draws in the current locale rather than a copied literal.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun anArticleTheServerDoesNotHoldShowsTheFetchError() {
        val missing = open { ZDPortalKB.showArticleWithPermalink(it, "no-such-article") }
        // texts skips views that are not VISIBLE, so the message must be shown on the topmost
        // screen fragment, not merely present in the layout.
        waitFor { string(R.string.DeskPortal_Errormsg_article_fetch_failed) in texts(top(missing)) }
    }

    @Test
    fun relatedArticlesTheServerCannotListReachTheFailureCallback() {
        var error: ZDPortalException? = null
        // The fourth argument is the success callback and is ignored. Only the fifth, the failure
        // callback, sets error, so a success makes waitFor time out after 15 seconds.
        KBAPIRepo(RuntimeEnvironment.getApplication()).getRelatedArticles("no-such-article", "en", null, {}, { error = it })
        waitFor { error != null }
    }

    @Test
    fun relatedArticlesTheServerCannotListReportTheError() {
        var state: ZPlatformUIProtoConstants.ZPUIStateType? = null
        ArticleRelatedArticlesBinder(RuntimeEnvironment.getApplication(), "no-such-article", "en", false, null, {}, {})
            .getZPlatformListData({}, { state = it }, null, false)
        // Waits for any state first and only then compares it, so a wrong state fails on the
        // assertion with both values rather than on a timeout.
        waitFor { state != null }
        assertEquals(ZPlatformUIProtoConstants.ZPUIStateType.dataError, state)
    }

    @Test
    fun withoutANetworkTheArticleScreenSaysSo() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Set before open, so the screen's first load already finds no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val article = open { ZDPortalKB.showArticleWithPermalink(it, "how-to-place-an-order") }
        waitFor { string(CommonR.string.DeskPortal_Error_message_noInternet) in texts(top(article)) }
    }

    @Test
    fun withoutANetworkTheCategoryListSaysSo() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val list = open { ZDPortalKB.show(it) }
        waitFor { string(CommonR.string.DeskPortal_Error_message_noInternet) in texts(top(list)) }
    }

    @Test
    fun anArticleWithoutCommentsShowsTheNoCommentsState() {
        val article = open { ZDPortalKB.showArticleWithPermalink(it, "changing-a-delivery-address") }
        // The title shows only once the article has loaded. The comments icon is looked up with !!
        // and would throw if tapped before it exists.
        waitFor { "Changing a delivery address" in texts(top(article)) }
        tapKey(article, "zpCommentsIcon")
        waitFor { string(CommonR.string.DeskPortal_errormsg_no_comments_header) in texts(top(article)) }
    }
}
