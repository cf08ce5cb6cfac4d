/*
 * Boots the app the way a launcher would under Robolectric and follows the chain of activities it
 * starts, printing each one's visible texts and saving a PNG of its window. launch begins with the
 * package's launch intent and moves on to whatever each activity starts next. texts collects
 * strings from TextViews and from Compose semantics trees, with nodes flattening such a tree.
 * screenshot draws the decor view into a bitmap.
 */
package com.zoho.desk.asap

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (excluded from the normal test run in the pom):
 *     mvn -B -q test -Dtest=LaunchApp
 * Starts the app as Android would under Robolectric: the manifest's application (FoodApplication), then its
 * MAIN/LAUNCHER activity (the splash), then the activity the splash starts (MainActivity); prints what is on
 * screen and writes target/run/<Activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], application = FoodApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage gives null when there is no launcher activity, and then the
        // loop never runs.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        while (intent != null) {
            // The intent must name a component: an implicit intent fails on the !! here.
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            // Until the activity starts the next one, or its screen shows texts (up to 15 s).
            var next: Intent? = null
            // The wait polls against a wall-clock deadline of 15000 ms. If nothing is started and
            // no text shows in time, next stays null and the chain ends after this activity.
            val end = System.currentTimeMillis() + 15000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // nextStartedActivity takes the intent off the shadow's queue, so each started
                // activity is seen once.
                next = shadowOf(activity).nextStartedActivity
                if (next != null || texts(activity.window.decorView).isNotEmpty()) break
                Thread.sleep(20)
            }
            println("Launched ${activity.javaClass.name}")
            texts(activity.window.decorView).forEach { println("  \"$it\"") }
            // The run.dir system property overrides the default target/run directory.
            val file = File(System.getProperty("run.dir", "target/run"), "${activity.javaClass.simpleName}.png")
            screenshot(activity, file)
            println("Screenshot: ${file.absolutePath}")
            intent = next
        }
    }

    /**
     * A view that is not VISIBLE adds nothing, and neither do its children. The Compose case comes
     * before ViewGroup because a Compose host is also a ViewGroup, but its texts live only in its
     * semantics tree.
     */
    private fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: the node itself, then each child's subtree depth first.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // createBitmap rejects a zero size, so a window that was never laid out still gives a 1x1
        // image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
