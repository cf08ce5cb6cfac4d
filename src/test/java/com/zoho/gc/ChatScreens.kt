package com.zoho.gc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.zoho.desk.conversation.chat.database.ZDChatDb
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The screens a chat test opens, destroyed at its end, and the wait for the work they started. A chat's loads, Paging,
 * database writes, calls and image loads run on pool threads (coroutine workers, Room's arch_disk_io, Glide's, OkHttp's
 * call threads); a test lets them end while its databases and servers are still there, so none runs on into the next
 * test. Made when the test starts: work that was already running then is not the test's own.
 */
class ChatScreens(private vararg val servers: String) {
    private val opened = mutableListOf<ActivityController<*>>()
    private val before = working()

    /** Builds and sets up a screen; [ahead] runs ahead of its creation (e.g. to set its theme). */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null, ahead: (T) -> Unit = {}): T = build(type, intent, ahead).get()

    /** As [open], giving the screen's controller (for a test that moves it through its lifecycle itself). */
    fun <T : Activity> build(type: Class<T>, intent: Intent? = null, ahead: (T) -> Unit = {}): ActivityController<T> {
        val controller = Robolectric.buildActivity(type, intent)
        opened += controller
        ahead(controller.get())
        return controller.setup()
    }

    /** Destroys the opened screens, the last opened first, and waits until the work they started has ended. */
    fun close() {
        opened.asReversed().forEach { it.close() }
        opened.clear()
        awaitWorkDone()
    }

    /** Closes the chat database the test opened (the app-wide one, on the test's own files), its work done. */
    fun closeChatDb() {
        ZDChatDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .also { (it.get(null) as ZDChatDb?)?.close() }.set(null, null)
    }

    /**
     * Waits until none of the test's work runs and the main looper is idle, three checks in a row (a finished step
     * often hands the next one to another thread or to the main looper).
     */
    fun awaitWorkDone() {
        val end = System.currentTimeMillis() + 15000
        var quiet = 0
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(20)
            val busy = working().filter { (thread, at) -> before[thread] != at }
            quiet = if (busy.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
            if (System.currentTimeMillis() > end) throw AssertionError("work still running: $busy")
        }
    }

    /**
     * Pool threads in the SDK's, Room's, SQLite's, Paging's or Glide's code, and OkHttp calls to the test's servers;
     * a pool thread waiting for its next task is not working.
     */
    private fun working(): Map<Thread, StackTraceElement> = Thread.getAllStackTraces().mapNotNull { (thread, frames) ->
        val at = frames.firstOrNull { f -> WORK.any { f.className.startsWith(it) } }
        when {
            thread === Thread.currentThread() -> null
            frames.any { f -> WAITING.any { (type, method) -> f.className == type && f.methodName == method } } -> null
            servers.any { thread.name.startsWith("OkHttp $it") } -> (at ?: frames.firstOrNull())?.let { thread to it }
            at != null && POOLS.any { thread.name.startsWith(it) } -> thread to at
            else -> null
        }
    }.toMap()

    private companion object {
        val POOLS = listOf("DefaultDispatcher-worker", "arch_disk_io", "glide-")
        val WORK = listOf("com.zoho.", "androidx.room.", "android.database.", "androidx.paging.", "com.bumptech.glide.")
        val WAITING = listOf("java.util.concurrent.ThreadPoolExecutor" to "getTask", "java.lang.ref.ReferenceQueue" to "remove",
            "kotlinx.coroutines.scheduling.CoroutineScheduler\$Worker" to "park")
    }
}
