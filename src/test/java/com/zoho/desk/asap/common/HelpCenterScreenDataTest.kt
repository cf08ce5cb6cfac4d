/*
 * Parses the help center's UI definition from four asset files into one ZPApp and checks that it
 * is consistent. Every navigation id an action names must be declared, and every pattern id that a
 * segment or item includes must exist. The named screens and all kb navigation destinations must
 * be real screens, and the category list's first pattern must be the category cell.
 */
package com.zoho.desk.asap.common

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
class HelpCenterScreenDataTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Four assets merge into one app; !! fails the test if parsing returns null.
     */
    private fun helpCenterApp(): ZPApp = ZPlatformProtoUtil.parseProtoBufInputStream(
        listOf("ASAP_HOME.dat", "ASAP_KB.dat", "ASAP_COMMON.dat", "ASAP_STYLE.dat").map { context.assets.open(it) }
    )!!

    /**
     * Gathers an item's actions and, recursively, those of all nested items.
     */
    private fun actionsOf(item: ZPItem): List<ZPAction> = item.actionsList + item.itemsList.flatMap { actionsOf(it) }

    @Test
    fun everyNavigationAnActionNamesIsDeclaredAndEveryIncludedPatternExists() {
        val app = helpCenterApp()
        val navigations = app.navigationsList.map { it.navigationUid }.toSet()
        val patterns = app.uiPatternsList.map { it.patternUid }.toSet()
        // Starting items are the patterns under every screen segment plus those inside each UI
        // pattern.
        val items = app.screensList.flatMap { screen -> screen.segmentsList.flatMap { it.patternsList } } +
            app.uiPatternsList.flatMap { it.patternsList }
        // Each screen's passOnAction is checked along with the item actions.
        val actions = items.flatMap { actionsOf(it) } + app.screensList.map { it.passOnAction }
        val named = actions.flatMap { it.navigationIDsList }
        // Guards against a pass with nothing to check.
        assertTrue(named.isNotEmpty())
        // Comparing with an empty list makes a failure print the undeclared ids.
        assertEquals(emptyList<String>(), named.filterNot { it in navigations })
        // Walks nested items and drops empty include ids.
        fun includes(item: ZPItem): List<String> = listOf(item.includePatternId).filter { it.isNotEmpty() } + item.itemsList.flatMap { includes(it) }
        val included = app.screensList.flatMap { s -> s.segmentsList.flatMap { seg -> listOf(seg.includePatternId).filter { it.isNotEmpty() } + seg.patternsList.flatMap { includes(it) } } }
        assertEquals(emptyList<String>(), included.filterNot { it in patterns })
    }

    @Test
    fun theStartScreensAndTheKnowledgeBaseDestinationsAreDefined() {
        val app = helpCenterApp()
        val screens = app.screensList.map { it.uid }.toSet()
        listOf("ASAPHomeWithHeaderScreen", "globalSearch", "kbCategoryListScreen", "kbArticleDetailScreen").forEach {
            assertTrue(it, it in screens)
        }
        // Every navigation whose destination starts with "kb" must land on a declared screen.
        app.navigationsList.filter { it.destinationId.startsWith("kb") }.forEach {
            assertTrue(it.destinationId, it.destinationId in screens)
        }
        // rows the category binder adds without a pattern key take the first pattern: the category cell
        val categoryRows = app.screensList.single { it.uid == "kbCategoryListScreen" }.segmentsList.single { it.segmentType.name == "listItem" }
        assertEquals("zpCategoryPattern", categoryRows.patternsList.first().key)
    }
}
