package com.zoho.platform.appstart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** PlatformApp loads the demo app's definition, runs its start and draws the screen the start navigates to. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlatformAppTest {

    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(view: View): List<String> =
        nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun tap(view: View, text: String) {
        val node = nodes(view).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            all(n).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun drawsTheStartScreenAndNavigatesToSettingsAndBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["asap_demo_app"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        activity.setContent { PlatformApp("asap_demo_app") }
        val root = activity.window.decorView
        waitFor { "Help desk demo" in texts(root) && "Knowledge base" in texts(root) }
        tap(root, "Theme and font")
        waitFor { "Blue theme" in texts(root) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "Help desk demo" in texts(root) }
        assertFalse("Blue theme" in texts(root))
    }
}
