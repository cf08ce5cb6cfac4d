/*
 * Parses the UI definition assets into one ZPApp and checks the tickets module's screen graph
 * without starting any activity. It asserts that the listed ticket screens exist. It also checks
 * that every ticket navigation, and every navigation an action names, leads to a defined screen,
 * and that every included pattern is defined. Finally it checks that the property editor offers a
 * row pattern for each listed field type and that the nested pick list's bar holds only back,
 * title and search items.
 */
package com.zoho.desk.asap.asap_tickets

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
class TicketScreenDataTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Gathers the actions of an item and of all its nested items, recursing depth-first.
     */
    private fun actionsOf(item: ZPItem): List<ZPAction> = item.actionsList + item.itemsList.flatMap { actionsOf(it) }

    @Test
    fun ticketScreensTheBridgeMapsAreDefinedAndTheirActionsLeadToDefinedScreens() {
        // the module files ZDPBaseActivity hands to the data bridge, with the shared ones
        val app: ZPApp = ZPlatformProtoUtil.parseProtoBufInputStream(
            listOf("ASAP_HOME.dat", "ASAP_KB.dat", "ASAP_TICKETS.dat", "ASAP_COMMUNITY.dat", "ASAP_COMMON.dat", "ASAP_STYLE.dat").map { context.assets.open(it) }
        )!!
        val screens = app.screensList.map { it.uid }.toSet()
        listOf("ticketDashboardScreen", "ticketListScreen", "ticketChildListScreen", "ticketDetailScreen", "ticketDetailPreviewScreen",
            "ticketConversationListScreen", "ticketReplyEditorScreen", "ticketCommentEditorScreen", "ticketPropertyListScreen",
            "ticketPropertyEditorScreen", "ticketDepartmentScreen", "ticketLayoutScreen", "ticketFilterScreen",
            "ticketNestedPickListScreen", "asapLookupScreen").forEach { assertTrue(it, it in screens) }
        // every navigation the home drawer and search name for tickets now has its screen
        assertEquals(emptyList<String>(), app.navigationsList.map { it.destinationId }.filter { it.startsWith("ticket") && it !in screens })

        val tickets = app.screensList.filter { it.module == "tickets" }
        val navigations = app.navigationsList.associateBy { it.navigationUid }
        val patterns = app.uiPatternsList.associateBy { it.patternUid }
        // Global UI patterns are scanned along with the ticket screens' patterns, since a ticket
        // screen may include them.
        val items = tickets.flatMap { s -> s.segmentsList.flatMap { it.patternsList } } + app.uiPatternsList.flatMap { it.patternsList }
        val named = items.flatMap { actionsOf(it) }.flatMap { it.navigationIDsList }
        // An id missing from the navigation map yields a null destination, which isn't in screens,
        // so unknown ids are reported too.
        assertEquals(emptyList<String>(), named.filterNot { navigations[it]?.destinationId in screens })
        // An empty includePatternId means nothing is included, so it is filtered out.
        fun includes(item: ZPItem): List<String> = listOf(item.includePatternId).filter { it.isNotEmpty() } + item.itemsList.flatMap { includes(it) }
        val included = tickets.flatMap { s -> s.segmentsList.flatMap { seg -> listOf(seg.includePatternId).filter { it.isNotEmpty() } + seg.patternsList.flatMap { includes(it) } } }
        assertEquals(emptyList<String>(), included.filterNot { it in patterns })

        // the ticket form offers a row pattern for each field type AddEditTicketBinder binds by key
        val form = tickets.single { it.uid == "ticketPropertyEditorScreen" }.segmentsList.single { it.segmentType.name == "listItem" }
        val formKeys = form.patternsList.map { it.key }
        listOf("Text", "Textarea", "Picklist", "Multiselect", "LookUp", "Date", "DateTime", "Boolean", "Captcha").forEach { assertTrue(it, it in formKeys) }

        // the nested pick list's binder (a pick-list sheet's) binds no language keys: its bar has no language slot
        val pickBar = tickets.single { it.uid == "ticketNestedPickListScreen" }.segmentsList.single { it.segmentType.name == "topNavigationBar" }
        // The bar's item keys are compared in order, so an extra slot, such as a language one,
        // fails the test.
        assertEquals(listOf("zpback", "zpscreentitle", "zpsearchicon"), pickBar.patternsList.single().itemsList.map { it.key })
    }
}
