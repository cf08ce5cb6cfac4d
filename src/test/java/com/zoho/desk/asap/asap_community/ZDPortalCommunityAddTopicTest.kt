/*
 * Drives the add-topic editor opened by ZDPortalCommunity.showAddTopic through the shared
 * screen-test base, then checks both the redrawn screen and what the local help-desk server stored
 * or was asked. Each test signs in where it needs a user, opens the screen, taps views found by
 * their live-data key or text, and waits for server state or screen text before going on. Reads of
 * the server's data go through posted, which holds the server's monitor, as the other reads of its
 * data do.
 */
package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** ZDPortalCommunity.showAddTopic's editor (with an attachment) against the help-desk stand-in. */
@Config(qualifiers = "w480dp-h2000dp") // tall enough that the attachment screen lays out its uploaded row
class ZDPortalCommunityAddTopicTest : CommunityScreenTestBase() {
    /**
     * Returns the single topic with this subject, or null when there is none or more than one
     * (singleOrNull), so a duplicate post also reads as missing.
     */
    private fun posted(subject: String) = synchronized(server) { server.data().getAsJsonArray("topics").map { it.asJsonObject }.singleOrNull { it["subject"].asString == subject } }

    @Test
    fun aNewTopicIsPostedInACategoryTheUserMayPostInAndThenListed() {
        signInUser()
        open { ZDPortalCommunity.showAddTopic(it) }
        shows("Food lovers") // the first category the user may post in, and its sub-forum
        shows("Recipes")
        // Send is tried before any title is typed; the check that follows needs both the error
        // text and no topic POST in the server's request log.
        tap("zpsend")
        shows("Add title") // an empty title is refused
        assertTrue(server.requests().none { it.startsWith("POST communityTopics") })
        (find(top()) { it is EditText } as EditText).setText("Garlic bread ideas")
        type("<div>Share yours</div>")
        // the attachment screen: Files → the picker's result → uploaded, then Done back to the editor
        tap("zpmore")
        tapText("Add attachment")
        tapText("Files")
        // Files starts a picker for result; the test answers it with a file it writes into the
        // cache directory, as if the user had chosen it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val file = java.io.File(activity.cacheDir, "bread.txt").apply { writeText("garlic") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The name can show before the upload reply is handled, so the wait also needs the POST on
        // the server and no progress view left.
        waitFor("uploaded") { "bread.txt" in texts(activity.window.decorView) && server.requests().any { it.startsWith("POST communityAttachments") } &&
            find(activity.window.decorView) { (it.tag as? ZPlatformUILiveData)?.key == "zpProgressView" } == null } // the reply handled: send refuses while an upload is pending
        tap("zpDoneLabel")
        // The editor is back once no view keyed zpDoneLabel remains in the top screen.
        waitFor("editor back") { find(top()) { (it.tag as? ZPlatformUILiveData)?.key == "zpDoneLabel" } == null }
        tap("zpsend")
        waitFor("topic on server") { posted("Garlic bread ideas") != null }
        // The stored category is the sub-forum shown when the editor opened, not its parent.
        assertEquals("4001", posted("Garlic bread ideas")!!["categoryId"].asString)
        assertEquals("bread.txt", posted("Garlic bread ideas")!!.getAsJsonArray("attachments")[0].asJsonObject["name"].asString)
        shows("Alex Cook") // the posted topic opens, with its creator
        // My topics is opened afresh, so the new topic must come from the list's own load.
        open { ZDPortalCommunity.showMyTopics(it) }
        shows("Garlic bread ideas")
    }

    @Test
    fun theTopBarAttachmentIconOpensTheAttachmentScreen() {
        signInUser()
        open { ZDPortalCommunity.showAddTopic(it) }
        shows("Food lovers")
        // Done with nothing attached must still return to the editor with its category kept.
        tap("zpattachment")
        tap("zpDoneLabel")
        waitFor("editor back") { find(top()) { (it.tag as? ZPlatformUILiveData)?.key == "zpDoneLabel" } == null }
        shows("Food lovers")
    }

    @Test
    fun theCategoryLookupOffersOnlyCategoriesTheUserMayPostIn() {
        signInUser()
        open { ZDPortalCommunity.showAddTopic(it) }
        tapText("Food lovers")
        waitFor("pick list") { texts(top()).containsAll(listOf("Category", "Food lovers")) }
        assertTrue("News" !in texts(top())) // locked, and only readable
    }

    @Test
    fun aCommunityWhoseCategoriesAreAllLockedRefusesANewTopic() {
        // Every category in the server's seed is locked before sign-in, so the editor has nowhere
        // to post.
        server.data().getAsJsonArray("communityCategories").forEach { it.asJsonObject.addProperty("isLocked", true) }
        signInUser()
        open { ZDPortalCommunity.showAddTopic(it) }
        shows("No forum open for new topics")
    }

    @Test
    fun aDraftIsKeptAndThenDeletedFromTheDraftsList() {
        signInUser()
        open { ZDPortalCommunity.showAddTopic(it) }
        shows("Food lovers")
        (find(top()) { it is EditText } as EditText).setText("Pizza night plans")
        type("<div>Friday?</div>")
        tap("zpmore")
        tapText("Save as draft")
        // the reply handled (its toast comes with the drafts update the next editor counts), not only the draft stored
        waitFor("draft saved") { posted("Pizza night plans")?.get("isDraft")?.asBoolean == true && ShadowToast.getTextOfLatestToast() == "Draft saved" }
        // A second editor opens so its drafts holder can list the saved draft.
        open { ZDPortalCommunity.showAddTopic(it) }
        tap("zpdraftholder")
        shows("Pizza night plans")
        var row = find(top()) { it is TextView && it.text.toString() == "Pizza night plans" }
        // The title's text view may not take long clicks itself, so the search climbs its parents
        // to the row that does.
        while (row != null && !row.isLongClickable) row = row.parent as? View
        row!!.performLongClick() // selects it for deletion
        tap("zpDelete")
        waitFor("alert") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The draft's removal is checked on the server, after the positive button of the
        // confirmation.
        waitFor("draft deleted") { posted("Pizza night plans") == null }
    }
}
