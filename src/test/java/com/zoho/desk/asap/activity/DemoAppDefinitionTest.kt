/*
 * Reads the demo app definition from the test assets and follows it as the platform would at
 * start. The start method's first action gives a navigation id, and the navigation graph maps that
 * id to a screen, which must be home. On that screen, each stacked button's tap method leads
 * through its first action to a native call. The test checks that these calls come in the listed
 * order and that a single executor class serves all of them.
 */
package com.zoho.desk.asap.activity

import com.zoho.desk.platform.proto.app.ZPApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DemoAppDefinitionTest {

    @Test
    fun assetStartsOnHomeWhoseButtonsCallTheSdkScreens() {
        val context = RuntimeEnvironment.getApplication()
        val app = context.assets.open("asap_demo_app.platform").use { ZPApp.ADAPTER.decode(it) }

        assertEquals("asap_demo_app", app.appId)
        val appStart = app.appStart!!
        val start = appStart.onStartMethod[appStart.onStartMethodId]!!
        val navigationId = start.action[start.firstAction]!!.navigationAction!!.navigate!!.navigationId
        val startScreen = app.navigationGraph!!.paths.single { it.navigationId == navigationId }.toScreen
        assertEquals("home", startScreen)

        val home = app.screens.single { it.screenId == startScreen }.normalScreen!!
        val items = home.layout!!.container!!.containerSegment!!.item!!.vStack!!.items
        // Each mapNotNull step drops something: items that are not buttons, taps without a method,
        // ids missing from the screen's methods, and first actions that are not native calls.
        val nativeCalls = items.mapNotNull { it.button?.action?.onTap?.methodId }
            .mapNotNull { home.method[it] }
            .mapNotNull { it.action[it.firstAction]?.nativeMethod }
        assertEquals(
            listOf("showHelpCenter", "showKnowledgeBase", "showCommunity", "showMyTickets", "showSubmitTicket",
                "showGuidedConversation", "showAnswerBot", "showBusinessMessaging"),
            nativeCalls.map { it.methodId }
        )
        assertEquals(setOf("com.zoho.desk.asap.platform.AsapPlatformMethodExecutor"),
            nativeCalls.map { it.frameworkClassName }.toSet())
    }
}
