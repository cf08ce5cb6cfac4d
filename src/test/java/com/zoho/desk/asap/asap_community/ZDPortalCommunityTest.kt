package com.zoho.desk.asap.asap_community

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.zoho.desk.asap.asap_community.utils.ZDTopicType
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The community screens, opened by the facade's calls, against the help-desk stand-in. */
class ZDPortalCommunityTest : CommunityScreenTestBase() {
    private fun topicOnServer(id: String) = server.data().getAsJsonArray("topics").map { it.asJsonObject }.first { it["id"].asString == id }

    @Test
    fun showLeadsFromCategoriesToTopicsToATopicWithItsComments() {
        signInUser()
        open { ZDPortalCommunity.show(it) }
        shows("Replies") // a category's counts: Food lovers' one reply
        tapText("Food lovers")
        tapText("Best pizza topping?")
        shows("Robin Eats")
        shows("Follow")
        // The topic's bottom bar is one row as wide as the screen: votes, replies and share side by side.
        val keyed = { key: String -> find(top()) { (it.tag as? ZPlatformUILiveData)?.key == key }!! }
        val bar = keyed("zpReplyHolder").parent as View
        assertTrue(bar.width == top().width && listOf("zpThumpsUpHolder", "zpShareHolder").all { keyed(it).parent == bar })
        val settle = System.currentTimeMillis() + 1000 // the topic's own loads finish before the tap
        waitFor("screen settled") { System.currentTimeMillis() > settle }
        tap("zpFollowButton")
        waitFor("follow on server") { topicOnServer("4100")["followers"].toString().contains("5000") }
        shows("Unfollow")
        tap("zpThumpsUpHolder")
        waitFor("vote on server") { topicOnServer("4100")["likeCount"].asString == "4" }
        shows("4")
        tap("zpReplyHolder")
        shows("02 Nov 2026 12:00 PM") // the server's comment, by Alex Cook
        shows("Alex Cook") // the commenter's name stands outside the row's status labels
        // a comment: empty is refused; once the error shows, typed text clears it but only send sends it; then edited and deleted
        tap("zpaddtopic")
        tap("zpsend")
        shows("Reply cannot be empty")
        type("<div>Olives too</div>")
        waitFor("error cleared") { "Reply cannot be empty" !in texts(top()) }
        val typed = System.currentTimeMillis() + 1000
        waitFor("typing settled") { System.currentTimeMillis() > typed }
        assertTrue(comments().none { it.contains("Olives") })
        tap("zpsend")
        waitFor("comment on server") { comments().any { it.contains("Olives too") } }
        waitFor("new row") { texts(top()).count { it == "Alex Cook" } == 2 }
        tap("moreIconHolder")
        tapText("Edit")
        type("<div>Olives and basil</div>")
        tap("zpsend")
        waitFor("edit on server") { comments().any { it.contains("Olives and basil") } && comments().none { it.contains("Olives too") } }
        tap("moreIconHolder")
        tapText("Delete")
        waitFor("alert") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("delete on server") { comments().none { it.contains("Olives") } }
        waitFor("row gone") { texts(top()).count { it == "Alex Cook" } == 1 }
        // The deleted top-level comment is a reply to the topic: the delete is told as such.
        waitFor("delete toast") { ShadowToast.getTextOfLatestToast() == "Reply deleted" }
    }

    @Test
    fun backLeavesATopicForItsListAndTheListForTheCategories() {
        open { ZDPortalCommunity.show(it) }
        tapText("Food lovers")
        tapText("Best pizza topping?")
        val onTopic = { find(top()) { (it.tag as? ZPlatformUILiveData)?.key == "zpReplyHolder" } != null }
        waitFor("the topic") { onTopic() }
        activity.onBackPressed() // the topic leaves: the category's list shows again
        waitFor("the list") { !onTopic() && "Best pizza topping?" in texts(top()) }
        activity.onBackPressed() // then the category leaves for the categories
        waitFor("the categories") { texts(top()).let { "News" in it && "Recipes" !in it } }
        activity.finish()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    private fun comments() = synchronized(server) { server.data().getAsJsonArray("topicComments").map { it.asJsonObject["content"].asString } }

    @Test
    fun topicOpensByIdAndByPermalink() {
        open { ZDPortalCommunity.showTopicWithId(it, "4101") }
        shows("Delivery payment tips")
        assertTrue(find(top()) { it is NestedScrollView && "Delivery payment tips" in texts(it) } != null) // the topic's body scrolls
        assertTrue("Views" !in texts(top())) // the stats start folded: their toggle shows and hides them
        tap("zpTopicStatsView")
        shows("Views") // the topic's view count (5 at the stand-in)
        tap("zpTopicStatsView")
        waitFor("stats folded") { "Views" !in texts(top()) }
        val settle = System.currentTimeMillis() + 1000 // the topic is loaded once: the binder asks for its container itself
        waitFor("screen settled") { System.currentTimeMillis() > settle }
        assertEquals(1, server.requests().count { it == "GET communityTopics/4101" })
        open { ZDPortalCommunity.showTopicWithPermaLink(it, "best-pizza-topping") }
        shows("Best pizza topping?")
    }

    @Test
    fun theBarsSearchIconOpensTheGlobalSearch() {
        open { ZDPortalCommunity.show(it) }
        shows("Food lovers")
        tap("zpsearchicon")
        shows("Start typing to search")
    }

    @Test
    fun aTopicsShareMenuStartsTheShareChooserWithItsLink() {
        open { ZDPortalCommunity.showTopicWithId(it, "4101") }
        shows("Delivery payment tips")
        tap("zpShareHolder")
        tapText("Share")
        waitFor("share chooser") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(server.baseUrl() + "portal/en/community/topic/delivery-payment-tips", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theUsersOwnTopicIsEditedAndDeletedFromItsMoreMenu() {
        signInUser()
        open { ZDPortalCommunity.showTopicWithId(it, "4101") } // Alex's own topic
        shows("Delivery payment tips")
        tap("moreIconHolder")
        tapText("Edit")
        shows("Edit topic")
        waitFor("title filled") { (find(top()) { it is EditText } as? EditText)?.text?.toString() == "Delivery payment tips" }
        (find(top()) { it is EditText } as EditText).setText("Delivery payment tricks")
        tap("zpsend")
        waitFor("edit on server") { topicOnServer("4101")["subject"].asString == "Delivery payment tricks" }
        shows("Delivery payment tricks") // the topic again, redrawn from the editor's result
        tap("moreIconHolder")
        tapText("Delete")
        waitFor("alert") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("delete on server") { synchronized(server) { server.data().getAsJsonArray("topics").none { it.asJsonObject["id"].asString == "4101" } } }
        waitFor("delete toast") { ShadowToast.getTextOfLatestToast() == "Topic deleted" }
    }

    @Test
    fun aForumsFilterScreenListsTheTypesAndATypesStatuses() {
        open { ZDPortalCommunity.show(it) }
        tapText("Food lovers")
        tapText("Recipes")
        shows("Delivery payment tips")
        tap("zpTopicTypeLabel")
        shows("Announcement")
        tapText("Question") // a type with statuses opens its status list
        shows("No status")
        shows("Most voted")
    }

    @Test
    fun aFilterOpenedWithoutANetworkSaysSo() {
        open { ZDPortalCommunity.show(it) }
        tapText("Food lovers")
        tapText("Recipes")
        shows("Delivery payment tips")
        shadowOf(activity.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap("zpTopicTypeLabel")
        shows(activity.getString(com.zoho.desk.asap.common.R.string.DeskPortal_Error_message_noInternet))
    }

    @Test
    fun aStatusPickedInTheFilterReachesTheForumsList() {
        open { ZDPortalCommunity.show(it) }
        tapText("Food lovers")
        tapText("Recipes")
        shows("Delivery payment tips")
        tap("zpTopicTypeLabel")
        tapText("Question")
        tapText("Answered") // the status list hands type and status back to the forum's list
        tap("zpTopicTypeLabel") // the list passes them on again: the filter opens with Question's statuses shown
        shows("Answered")
    }

    @Test
    fun aCategorysHeaderFollowsIt() {
        signInUser()
        open { ZDPortalCommunity.show(it) }
        tapText("Food lovers")
        shows("Talk about food")
        tap("zpFollowButton")
        waitFor("follow on server") { synchronized(server) { server.data().getAsJsonArray("communityCategories").first { it.asJsonObject["id"].asString == "4000" }.asJsonObject["followers"].toString().contains("5000") } }
        shows("Unfollow")
        shows("1 follower")
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // the contributors' section below the topics is laid out too
    fun aCategorysTopContributorsShowMoreOpensTheCategorysFollowers() {
        synchronized(server) { server.data().getAsJsonArray("communityCategories")[0].asJsonObject.getAsJsonArray("followers").add("5001") }
        open { ZDPortalCommunity.show(it) }
        tapText("Food lovers")
        waitFor("contributors' header") { find(top()) { it is ViewGroup && texts(it) == listOf("Top contributors", "Show more") } != null }
        var more = find(find(top()) { it is ViewGroup && texts(it) == listOf("Top contributors", "Show more") }!!) { it is TextView && it.text.toString() == "Show more" }
        while (!more!!.hasOnClickListeners()) more = more.parent as View
        more.performClick() // the binder sends the header's show more (uniqueId 104) to the category's followers
        waitFor("followers asked") { server.requests().contains("GET communityCategory/4000/followers") }
        waitFor("followers listed") { texts(top()).let { "Robin Eats" in it && "Top contributors" !in it } }
        activity.finish()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    @Test
    fun myTopicsListTheUsersTopicsAndShowTopicsOneType() {
        signInUser()
        open { ZDPortalCommunity.showMyTopics(it) }
        shows("Delivery payment tips")
        assertTrue(server.requests().any { it.contains("communityUsers/5000/topics") })
        open { ZDPortalCommunity.showTopics(it, ZDTopicType.QUESTION) }
        shows("Best pizza topping?")
        assertTrue("Delivery payment tips" !in texts(top()))
    }

    @Test
    fun aTopicsTagListsTheTopicsCarryingIt() {
        open { ZDPortalCommunity.showTopicWithId(it, "4100") }
        tapText("pizza") // the topic's tag
        waitFor("the tag's topics") { texts(top()).let { "Best pizza topping?" in it && "pizza" !in it } }
        assertTrue("Delivery payment tips" !in texts(top())) // no pizza tag
        activity.finish()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // the sticky list's six rows are laid out
    fun aTopicsStickyPostsShowTheCategorysStickyTopicsAndShowMoreListsThemAll() {
        synchronized(server) {
            val topics = server.data().getAsJsonArray("topics")
            for (i in 1..5) topics.add(topicOnServer("4101").deepCopy().apply { addProperty("id", "411$i"); addProperty("subject", "Sticky tip $i") })
        }
        open { ZDPortalCommunity.showTopicWithId(it, "4100") }
        shows("Sticky posts")
        shows("Delivery payment tips") // sticky, in the forum under the topic's category
        shows("Sticky tip 4")
        assertTrue("Sticky tip 5" !in texts(top())) // five shown; the sixth lies behind "Show more"
        tapText("Show more")
        waitFor("all sticky topics") { texts(top()).let { "Sticky tip 5" in it && "Delivery payment tips" in it && "Sticky posts" !in it } }
        assertTrue("Best pizza topping?" !in texts(top())) // not sticky
        activity.finish()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    private fun drawn(text: String) = waitFor("\"$text\" drawn") { find(top()) { it is TextView && it.text.toString() == text && it.height > 0 } != null }

    private fun userOnServer(id: String) = synchronized(server) { server.data().getAsJsonArray("communityUsers").map { it.asJsonObject }.first { it["id"].asString == id } }

    @Test
    fun aTopicsAuthorOpensTheirProfileToFollow() {
        signInUser()
        open { ZDPortalCommunity.showTopicWithId(it, "4100") }
        tapText("Robin Eats")
        shows("Profile")
        shows("Regular") // the author's dashboard: level and points from the stand-in
        shows("85")
        drawn("Good answer") // the dashboard page's badge row and scoreboard row, drawn in the pager's page
        drawn("Points for topics")
        waitFor("follow state") { server.requests().any { it.contains("me/followedCommunityUsers") } }
        val settle = System.currentTimeMillis() + 1000 // the follow state's answer reaches the binder before the tap
        waitFor("screen settled") { System.currentTimeMillis() > settle }
        tap("zpfollowicon") // the signed-in user follows Robin already (seed): the tap unfollows, the next follows again
        waitFor("unfollow on server") { !userOnServer("5001")["followers"].toString().contains("5000") }
        waitFor("unfollow toast") { ShadowToast.getTextOfLatestToast() == "You no longer follow this user" }
        tap("zpfollowicon")
        waitFor("follow on server") { userOnServer("5001")["followers"].toString().contains("5000") }
        waitFor("follow toast") { ShadowToast.getTextOfLatestToast() == "You follow this user now" }
    }

    @Test
    fun aTopicsParticipantsListOpensAParticipantsProfile() {
        open { ZDPortalCommunity.showTopicWithId(it, "4100") }
        tapText("View") // the recent participants' "View"
        shows("Participants")
        shows("Alex Cook") // the topic's author and its commenter, from the stand-in
        shows("Robin Eats")
        tapText("Alex Cook")
        shows("Member since 2026")
        tap("zpback") // back from the profile returns to the list
        shows("Robin Eats")
    }
}
