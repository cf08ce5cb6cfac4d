package com.zoho.desk.asap.asap_community

import org.junit.Assert.assertTrue
import org.junit.Test

/** Issue 10, job 3: ZDPortalCommunity.showAddTopic's editor against the help-desk stand-in. */
class ZDPortalCommunityAddTopicTest : CommunityScreenTestBase() {
    @Test
    fun theEditorPicksACategoryTheUserMayPostInAndRefusesAnEmptyTitle() {
        signInUser()
        open { ZDPortalCommunity.showAddTopic(it) }
        shows("Food lovers") // the first category the user may post in, and its sub-forum
        shows("Recipes")
        tap("zpsend")
        shows("Add title") // an empty title is refused
        assertTrue(server.requests().none { it.startsWith("POST communityTopics") })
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
}
