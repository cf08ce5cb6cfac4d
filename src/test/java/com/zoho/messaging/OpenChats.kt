package com.zoho.messaging

import android.app.Activity
import android.os.Looper
import com.zoho.bm.chat.GCChatActivity
import com.zoho.bm.usecases.ChatSessionController
import com.zoho.desk.asap.TestDatabases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The bm chats a test opens, ended with the test: [close] destroys their activities (the chat's view model
 * disconnects its realtime socket); once the stand-in has stopped too, [awaitEnded] waits for the realtime sockets'
 * threads, the calls in flight and the chats' loads to end, so that nothing writes to the databases the test closes
 * next, nor runs on into the next test.
 */
internal class OpenChats {
    private val activities = ArrayList<ActivityController<out Activity>>()
    private val controllers = ArrayList<ChatSessionController>()

    /** The chat screen BusinessMessaging.show starts from a host activity ([show] is given the host). */
    fun start(show: (Activity) -> Unit): BotChatFragment {
        val host = Robolectric.buildActivity(Activity::class.java).also { activities += it }.setup().get()
        TestDatabases.chatStart(host) { show(host) }
        val chat = Robolectric.buildActivity(GCChatActivity::class.java, shadowOf(host).nextStartedActivity)
            .also { activities += it }.setup().get()
        return (chat.supportFragmentManager.findFragmentByTag("chat") as BotChatFragment)
            .also { controllers += it.chatViewModel!!.chatUseCases }
    }

    /**
     * Destroys the activities, the chat's before its host. The looper runs on past the 5 s after which the chat's
     * input-type load (a liveData block following the last message) is cancelled once nothing observes it.
     */
    fun close() {
        activities.asReversed().forEach { it.close() }
        activities.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
    }

    /** Waits, after [close] and the stand-in's stop, until nothing the chats started is left running. */
    fun awaitEnded() {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            val left = Thread.getAllStackTraces().keys.map { it.name }
                .filter { it.startsWith("WebSocketV13-") || it.startsWith("OkHttp http") } +
                controllers.filter { c -> listOf(c.ioScope, c.messageFetcher.localStore as CoroutineScope)
                    .any { it.coroutineContext[Job]!!.children.any() } }.map { "loads of chat ${it.sessionManager.appId}" }
            if (left.isEmpty()) break
            if (System.currentTimeMillis() > end) throw AssertionError("left running: $left")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        controllers.clear()
    }
}

/** Runs [block] off the main thread (Room refuses the main thread) on an executor that ends with it. */
internal fun <T> off(block: () -> T): T = Executors.newSingleThreadExecutor().let { executor ->
    try { executor.submit(Callable { block() }).get() } finally { executor.shutdown() }
}
