/*
 * Parses the bundled screen-definition assets into one ZPApp and checks the wiring of the
 * community screens. The six required community screen ids must exist, and every navigation id
 * named by an action in a community screen or in any UI pattern must lead to a defined screen.
 * Every pattern included by a community segment or its items must exist. The community top bar's
 * single row must hold exactly the back, title and search keys, in that order.
 */
package com.zoho.desk.asap.asap_community

import android.content.Context
import com.zoho.desk.platform.proto.ZPlatformProtoUtil
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommunityScreenDataTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Collects actions depth-first, an item's own actions before those of its nested items.
     */
    private fun actionsOf(item: ZPItem): List<ZPAction> = item.actionsList + item.itemsList.flatMap { actionsOf(it) }

    @Test
    fun communityActionsNameDeclaredNavigationsThatLeadToDefinedScreens() {
        // All six assets are parsed together, so navigations and patterns defined in one file
        // resolve against screens in another; the !! fails the test if parsing returns null.
        val app: ZPApp = ZPlatformProtoUtil.parseProtoBufInputStream(
            listOf("ASAP_HOME.dat", "ASAP_KB.dat", "ASAP_TICKETS.dat", "ASAP_COMMUNITY.dat", "ASAP_COMMON.dat", "ASAP_STYLE.dat").map { context.assets.open(it) }
        )!!
        val screens = app.screensList.map { it.uid }.toSet()
        val navigations = app.navigationsList.associateBy { it.navigationUid }
        val patterns = app.uiPatternsList.map { it.patternUid }.toSet()
        val community = app.screensList.filter { it.module == "community" }
        listOf("communityCategoryListParentScreen", "communityCategoryListScreen", "communityTopicCollapseListScreen",
            "communityTopicDetailScreen", "communityTopicCommentListScreen", "communityTopicEditorScreen").forEach {
            assertTrue(it, it in screens)
        }
        // An empty includePatternId means the item includes nothing, so it is filtered out before
        // recursing into nested items.
        fun includes(item: ZPItem): List<String> = listOf(item.includePatternId).filter { it.isNotEmpty() } + item.itemsList.flatMap { includes(it) }
        val items = community.flatMap { s -> s.segmentsList.flatMap { it.patternsList } } + app.uiPatternsList.flatMap { it.patternsList }
        val named = items.flatMap { actionsOf(it) }.flatMap { it.navigationIDsList }
        // An id missing from the navigation map gives a null destination, which is never in
        // screens, so unknown ids are listed too; comparing with an empty list prints the
        // offenders.
        assertEquals(emptyList<String>(), named.filterNot { navigations[it]?.destinationId in screens })
        val included = community.flatMap { s -> s.segmentsList.flatMap { seg -> listOf(seg.includePatternId).filter { it.isNotEmpty() } + seg.patternsList.flatMap { includes(it) } } }
        assertEquals(emptyList<String>(), included.filterNot { it in patterns })
        // the community bar's row carries only keys its screens' binders bind in the bar
        assertEquals(listOf("zpback", "zpscreentitle", "zpsearchicon"), app.uiPatternsList.single { it.patternUid == "communityTopBar" }.patternsList.single().itemsList.single().itemsList.map { it.key })
    }
}
