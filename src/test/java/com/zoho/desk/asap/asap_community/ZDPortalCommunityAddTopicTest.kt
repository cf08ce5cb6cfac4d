package com.zoho.desk.asap.asap_community

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Issue 10, job 3: ZDPortalCommunity.showAddTopic's editor against the help-desk stand-in. */
class ZDPortalCommunityAddTopicTest : CommunityScreenTestBase() {
    private fun posted(subject: String) = server.data().getAsJsonArray("topics").map { it.asJsonObject }.singleOrNull { it["subject"].asString == subject }

    @Test
    fun aNewTopicIsPostedInACategoryTheUserMayPostInAndThenListed() {
        signInUser()
        open { ZDPortalCommunity.showAddTopic(it) }
        shows("Food lovers") // the first category the user may post in, and its sub-forum
        shows("Recipes")
        tap("zpsend")
        shows("Add title") // an empty title is refused
        assertTrue(server.requests().none { it.startsWith("POST communityTopics") })
        (find(top()) { it is EditText } as EditText).setText("Garlic bread ideas")
        type("<div>Share yours</div>")
        tap("zpsend")
        waitFor("topic on server") { posted("Garlic bread ideas") != null }
        assertEquals("4001", posted("Garlic bread ideas")!!["categoryId"].asString)
        shows("Alex Cook") // the posted topic opens, with its creator
        open { ZDPortalCommunity.showMyTopics(it) }
        shows("Garlic bread ideas")
    }

    @Test
    fun theCategoryLookupOffersOnlyCategoriesTheUserMayPostIn() {
        signInUser()
        open { ZDPortalCommunity.showAddTopic(it) }
        tapText("Food lovers")
        waitFor("pick list") { texts(top()).containsAll(listOf("Field category", "Food lovers")) }
        assertTrue("News" !in texts(top())) // locked, and only readable
    }

    @Test
    fun aCommunityWhoseCategoriesAreAllLockedRefusesANewTopic() {
        server.data().getAsJsonArray("communityCategories").forEach { it.asJsonObject.addProperty("isLocked", true) }
        signInUser()
        open { ZDPortalCommunity.showAddTopic(it) }
        shows("Locked category error label")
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
        waitFor("draft on server") { posted("Pizza night plans")?.get("isDraft")?.asBoolean == true }
        open { ZDPortalCommunity.showAddTopic(it) }
        tap("zpdraftholder")
        shows("Pizza night plans")
        var row = find(top()) { it is TextView && it.text.toString() == "Pizza night plans" }
        while (row != null && !row.isLongClickable) row = row.parent as? View
        row!!.performLongClick() // selects it for deletion
        tap("zpDelete")
        waitFor("alert") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("draft deleted") { posted("Pizza night plans") == null }
    }
}
