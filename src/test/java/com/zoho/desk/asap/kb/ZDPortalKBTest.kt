package com.zoho.desk.asap.kb

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.zoho.desk.asap.common.ZDPortalConfiguration
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** ZDPortalKB: categories → articles → the article in the web view; permalinks; votes, feedback and comments. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZDPortalKBTest : KBScreenTest() {
    @Test
    fun showLeadsFromTheRootCategoriesToAnArticleInTheWebView() {
        val activity = open { ZDPortalKB.show(it) }
        waitFor { "How to order" in texts(top(activity)) }
        assertTrue(server.requests().any { it.contains("kbRootCategories") })
        tapText(activity, "Ordering")
        waitFor { "Payments" in texts(top(activity)) }
        // the category's own articles are listed under its sections
        waitFor { "How to place an order" in texts(top(activity)) }
        tapText(activity, "Payments")
        waitFor { "Accepted payment methods" in texts(top(activity)) }
        tapText(activity, "Accepted payment methods")
        waitFor { webContent(activity)?.contains("We accept cards and cash on delivery.") == true }
        // The article read is cached in the local KB database.
        val cached = DeskKBDatabase.getInMemoryDatabaseDeskKBDatabase(activity).deskKBArticleDAO().getArticle("3102", "en")
        assertTrue(cached?.answer!!.contains("We accept cards"))
    }

    @Test
    fun backLeavesTheArticleForItsListAndTheFirstScreenLeavesTheActivity() {
        val activity = open { ZDPortalKB.show(it) }
        waitFor { "How to order" in texts(top(activity)) }
        tapText(activity, "Ordering")
        waitFor { "Payments" in texts(top(activity)) }
        tapText(activity, "Payments")
        waitFor { "Accepted payment methods" in texts(top(activity)) }
        tapText(activity, "Accepted payment methods")
        waitFor { webContent(activity) != null }
        tapKey(activity, "zpback") // the top bar's arrow: the article leaves, its list shows again
        waitFor { find(top(activity)) { it is WebView } == null && "Accepted payment methods" in texts(top(activity)) }
        activity.onBackPressed() // the system's back: the sections, then the root categories
        waitFor { "Payments" in texts(top(activity)) && "Accepted payment methods" !in texts(top(activity)) }
        activity.onBackPressed()
        waitFor { "How to order" in texts(top(activity)) }
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun permalinksOpenTheCategoryAndTheArticle() {
        val list = open { ZDPortalKB.showCategoryWithPermalink(it, "payments") }
        waitFor { "Accepted payment methods" in texts(top(list)) }
        assertTrue(server.requests().any { it.contains("categoryTreeByPermalink") })

        val article = open { ZDPortalKB.showArticleWithPermalink(it, "how-to-place-an-order") }
        waitFor { webContent(article)?.contains("Check out") == true }
        assertTrue("How to place an order" in texts(top(article)))
    }

    @Test
    fun anEmptyRootCategoryListRestrictsNoArticle() {
        val prefs = com.zoho.desk.asap.api.util.ZohoDeskPrefUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        ReflectionHelpers.setField(prefs, "kbRootCategoryIds", emptySet<String>()) // the portal lists no root categories
        try {
            val article = open { ZDPortalKB.showArticleWithPermalink(it, "how-to-place-an-order") }
            waitFor { "How to place an order" in texts(top(article)) }
        } finally { ReflectionHelpers.setField(prefs, "kbRootCategoryIds", null) }
    }

    @Test
    fun aLikeReachesTheServerAndTheCommentsAreListed() {
        val activity = open { ZDPortalKB.showArticleWithPermalink(it, "how-to-place-an-order") }
        waitFor { "4" in texts(top(activity)) }
        tapKey(activity, "zpThumpsUpHolder")
        waitFor { "5" in texts(top(activity)) }
        assertTrue(server.requests().contains("POST kbArticles/3100/locale/en/like"))

        tapKey(activity, "zpCommentsIcon")
        waitFor { "Very clear, thanks." in texts(top(activity)) }
        assertTrue("Robin Eats" in texts(top(activity)))
    }

    @Test
    fun aDislikeOpensTheFeedbackFormWhoseTextReachesTheServer() {
        val activity = open { ZDPortalKB.showArticleWithPermalink(it, "changing-a-delivery-address") }
        waitFor { webContent(activity) != null && "1" in texts(top(activity)) }
        tapKey(activity, "zpThumpsDownHolder")
        waitFor { find(top(activity)) { it is EditText && it.isShown } != null }
        assertTrue(server.requests().contains("POST kbArticles/3101/locale/en/dislike"))
        // The form's bar is one row (back, title, send) as wide as the screen: nothing of the article's bar shows beside it.
        val bar = top(activity).findViewWithTag<View>(ZPlatformUILiveData(key = "zpscreentitle")).parent as View
        assertTrue(bar.width == top(activity).width && listOf("zpback", "zpsend").all { top(activity).findViewWithTag<View>(ZPlatformUILiveData(key = it)).parent == bar })

        // Sending with no description shows the form's error and posts nothing.
        tapKey(activity, "zpsend")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.data().getAsJsonArray("articleFeedbacks").isEmpty)

        (find(top(activity)) { it is EditText } as EditText).setText("The address field is hard to find.")
        tapKey(activity, "zpsend")
        waitFor { !server.data().getAsJsonArray("articleFeedbacks").isEmpty }
        val posted = server.data().getAsJsonArray("articleFeedbacks")[0].asJsonObject
        assertEquals("3101", posted["articleId"].asString)
        assertEquals("The address field is hard to find.", posted["feedback"].asString)
        waitFor { find(top(activity)) { it is EditText && it.isShown } == null && "Changing a delivery address" in texts(top(activity)) } // sent, the form leaves for the article
    }

    @Test
    fun theArticlesShareMenuStartsTheShareChooserWithItsLink() {
        val activity = open { ZDPortalKB.showArticleWithPermalink(it, "how-to-place-an-order") }
        waitFor { webContent(activity) != null }
        tapKey(activity, "zpShareHolder")
        waitFor { "Share" in texts(top(activity)) }
        tapText(activity, "Share")
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(server.baseUrl() + "portal/en/kb/articles/how-to-place-an-order", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun findTextCountsTheArticlesMatchesAndStepsThroughThem() {
        val activity = open { ZDPortalKB.showArticleWithPermalink(it, "accepted-payment-methods") }
        waitFor { webContent(activity) != null }
        assertFalse(shown(activity, "zpInArticleSearchContainer"))
        tapKey(activity, "zpShareHolder")
        waitFor { "Find text" in texts(top(activity)) }
        tapText(activity, "Find text")
        waitFor { shown(activity, "zpInArticleSearchContainer") }

        // typing asks the page to mark the matches, and the page answers with their count
        (top(activity).findViewWithTag<View>(ZPlatformUILiveData(key = "zpInArticleSearchInput")) as EditText).setText("ca")
        waitFor { script(activity) == "javascript:highlightMatchedWords(\"ca\",0)" }
        page(activity).totalWordCount(2, 0)
        waitFor { "1 / 2" in texts(top(activity)) }
        tapKey(activity, "zpDownItemIcon")
        waitFor { script(activity) == "javascript:highlightMatchedWords(\"ca\",1)" }
        page(activity).totalWordCount(2, 0)
        waitFor { "2 / 2" in texts(top(activity)) }

        tapKey(activity, "zpCloseItemIcon")
        waitFor { !shown(activity, "zpInArticleSearchContainer") }
    }

    @Test
    fun listenReadsTheArticleAloudAndPausesAndStops() {
        val activity = open { ZDPortalKB.showArticleWithPermalink(it, "accepted-payment-methods") }
        waitFor { webContent(activity) != null }
        // the page says its content is loaded; asked for its text, it gives it
        val native = shadowOf(find(top(activity)) { it is WebView } as WebView).getJavascriptInterface("ZDWebViewNativeHandler")
        native.javaClass.getMethod("onContentLoaded", String::class.java).invoke(native, "")
        waitFor { script(activity) == "javascript:getPlainText(\"\")" }
        val text = "We accept cards and cash on delivery."
        page(activity).onPlainTextFetched(text, "<p>$text</p>")
        waitFor { shown(activity, "zpListenButtonHolder") }
        // Robolectric's web view draws no page and measures 0 high: here it is as high as a long article's page
        val web = find(top(activity)) { it is WebView }!!
        web.layoutParams.height = 2000
        web.requestLayout()

        tapKey(activity, "zpListenButtonHolder")
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(text, tts.lastSpokenText)
        // Robolectric's engine would end each utterance once the looper runs: here the test reports for it instead
        val engine = tts.utteranceProgressListener
        ShadowTextToSpeech.getLastTextToSpeechInstance().setOnUtteranceProgressListener(null)
        engine.onRangeStart("0", 10, 15, 0)
        waitFor { script(activity) == "javascript:highlight(\"cards\")" }
        // the page marks the spoken word and answers with its place and its html from the word on
        val rest = "<p><span class=\"zdp-highlight\">cards</span> and cash on delivery.</p>"
        page(activity).wordCoordinates(0, 600, rest)
        // the body scrolls the word's line (600 dp down the page) to half the screen's height; Robolectric draws no
        // frame, so the test steps the body's smooth scroll (its computeScroll) until it settles
        val body = top(activity).findViewWithTag<NestedScrollView>(ZPlatformUILiveData(key = "scrollViewHolder"))
        waitFor { val y = body.scrollY; body.computeScroll(); y != 0 && y == body.scrollY }
        val metrics = activity.resources.displayMetrics
        assertEquals(metrics.heightPixels / 2, IntArray(2).also { web.getLocationInWindow(it) }[1] + (600 * metrics.density).toInt())
        // paused, the engine says it stopped; resumed, reading goes on from the word
        tapKey(activity, "zpTtsPlayIcon")
        assertTrue(tts.isStopped)
        engine.onStop("0", true)
        tapKey(activity, "zpTtsPlayIcon")
        waitFor { script(activity) == "javascript:getPlainText(${JSONObject.quote(rest)})" }
        page(activity).onPlainTextFetched("cards and cash on delivery.", rest)
        assertEquals("cards and cash on delivery.", tts.lastSpokenText)
        // replay reads the article again from its start
        tapKey(activity, "zpTtsResetIcon")
        waitFor { script(activity) == "javascript:getPlainText(${JSONObject.quote("<p>$text</p>")})" }
        page(activity).onPlainTextFetched(text, "<p>$text</p>")
        assertEquals(text, tts.lastSpokenText)
        // a rate change stops the reading (the engine had reached "cards") and speaks on at the new rate
        engine.onRangeStart("0", 10, 15, 0)
        tapKey(activity, "zpTtsSpeechRateLabel")
        assertTrue(tts.isStopped)
        engine.onStop("0", true)
        waitFor { tts.lastSpokenText == "and cash on delivery." }
        assertTrue("1.5x" in texts(top(activity)))
        assertEquals(150, ReflectionHelpers.getField<Bundle>(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams").getInt("rate"))
        tapKey(activity, "zpTtsCancelIcon")
        waitFor { shown(activity, "zpListenButtonHolder") && !shown(activity, "zpPlayButtonHolder") }
    }

    @Test
    fun listenPausedOnTheArticlesLastWordKeepsTheBar() {
        val activity = open { ZDPortalKB.showArticleWithPermalink(it, "accepted-payment-methods") }
        waitFor { webContent(activity) != null }
        val native = shadowOf(find(top(activity)) { it is WebView } as WebView).getJavascriptInterface("ZDWebViewNativeHandler")
        native.javaClass.getMethod("onContentLoaded", String::class.java).invoke(native, "")
        waitFor { script(activity) == "javascript:getPlainText(\"\")" }
        // an article whose text ends on a word
        val text = "We accept cards and cash on delivery"
        page(activity).onPlainTextFetched(text, "<p>$text</p>")
        waitFor { shown(activity, "zpListenButtonHolder") }
        tapKey(activity, "zpListenButtonHolder")
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        val engine = tts.utteranceProgressListener
        ShadowTextToSpeech.getLastTextToSpeechInstance().setOnUtteranceProgressListener(null)
        // paused while the engine speaks "delivery", the last word
        engine.onRangeStart("0", 28, 36, 0)
        tapKey(activity, "zpTtsPlayIcon")
        assertTrue(tts.isStopped)
        engine.onStop("0", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(activity, "zpTtsPlayIcon"))
        tapKey(activity, "zpTtsCancelIcon")
        waitFor { shown(activity, "zpListenButtonHolder") && !shown(activity, "zpPlayButtonHolder") }
    }

    @Test
    fun theArticleToldItResumedReloadsInTheLanguageSetMeanwhile() {
        val activity = open { ZDPortalKB.showArticleWithPermalink(it, "accepted-payment-methods") }
        waitFor { webContent(activity) != null }
        tapKey(activity, "zpShareHolder")
        waitFor { "Find text" in texts(top(activity)) }
        val fetched = server.requests().count { it == "GET kbArticles/articleByPermalink" }
        try {
            ZDPortalConfiguration.setLanguage("fr")
            // the sheet leaves the back stack; the article under it is told it resumed and restarts in French
            tapText(activity, "Find text")
            waitFor { server.requests().count { it == "GET kbArticles/articleByPermalink" } > fetched }
        } finally {
            ZDPortalConfiguration.setLanguage(null)
        }
    }

    @Test
    fun theSearchIconOpensTheGlobalSearch() {
        val activity = open { ZDPortalKB.show(it) }
        waitFor { "How to order" in texts(top(activity)) }
        tapKey(activity, "zpsearchicon")
        waitFor { "Start typing to search" in texts(top(activity)) }
    }

    @Test
    fun theLanguageChooserReloadsTheCategoriesInThePickedLanguage() {
        val activity = open { ZDPortalKB.show(it) }
        waitFor { "How to order" in texts(top(activity)) }
        val fetched = server.requests().count { it == "GET kbRootCategories" }
        try {
            tapKey(activity, "zpLanguageHolder")
            waitFor { "Français" in texts(top(activity)) }
            // the pick sets the language and closes the sheet; the list under it is told it resumed and reloads
            tapText(activity, "Français")
            waitFor { server.requests().count { it == "GET kbRootCategories" } > fetched && texts(top(activity)).let { "Français" in it && "English" !in it } }
        } finally {
            ZDPortalConfiguration.setLanguage(null)
        }
    }
}
