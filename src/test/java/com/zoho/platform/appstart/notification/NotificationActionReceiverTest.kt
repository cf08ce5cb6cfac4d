/*
 * Exercises NotificationActionReceiver the way a notification button press arrives. Each case
 * posts a notification, then broadcasts an explicit intent carrying APP_ID, ACTION_ID,
 * NOTIFICATION_ID and ACTION_METHOD_ID. A DeskServer started once for the class is exposed through
 * the desk_domain system property. MainActivity is opened first, and the broadcasts wait until
 * AppRegistry holds a current app for asap_demo_app. Three cases are checked: no method named, a
 * method the app lacks, and a real method whose effect shows in the stored preferences.
 */
package com.zoho.platform.appstart.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.chat.task.AppRegistry
import com.zoho.desk.asap.FoodApplication
import com.zoho.desk.asap.TestDatabases
import com.zoho.desk.asap.activity.MainActivity
import com.zoho.desk.asap.data.AppPreferencesRepository
import com.zoho.desk.asap.data.dataStore
import deskserver.DeskServer
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** A notification's action button, as Android delivers it: the receiver runs the app method it names, then dismisses it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FoodApplication::class)
class NotificationActionReceiverTest {
    companion object {
        private lateinit var server: DeskServer

        @BeforeClass @JvmStatic
        fun startServer() {
            AndroidKeyStoreStandIn.install()
            server = DeskServer(0).start()
            // Points the app's desk calls at this server's base URL for the whole class; it is
            // cleared again in stopServer.
            System.setProperty("desk_domain", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("desk_domain")
            // The method is looked up by name and made accessible, and invoke(null) means it must
            // be static.
            Class.forName("com.zoho.desk.asap.api.DeskApiTest").getDeclaredMethod("resetSdk").apply { isAccessible = true }.invoke(null)
        }
    }

    /**
     * Each case gets fresh databases; TestDatabases.clear in tearDown undoes this.
     */
    @Before
    fun setUp() = TestDatabases.install(RuntimeEnvironment.getApplication())

    // the main activity the case opens: destroyed at its end, ahead of the databases' close
    private var opened: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Walks the opened activity through pause, stop and destroy; when a case opened none, the
        // safe calls do nothing.
        opened?.pause()?.stop()?.destroy()
        // Lets the destroy callbacks posted to the main looper run before the registry and
        // databases are cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppRegistry.instances.clear()
        TestDatabases.clear()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Posts a notification under the given id so its dismissal can be observed, then builds the
     * action intent for it; a null methodId leaves ACTION_METHOD_ID reading back as null.
     */
    private fun action(notificationId: Int, methodId: String?): Intent {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(notificationId, Notification.Builder(app, "default").setContentTitle("Ticket updated").build())
        return Intent(app, NotificationActionReceiver::class.java).putExtra("APP_ID", "asap_demo_app")
            .putExtra("ACTION_ID", "green").putExtra("NOTIFICATION_ID", notificationId).putExtra("ACTION_METHOD_ID", methodId)
    }

    @Test
    fun anActionRunsTheMethodItNamesAndDismissesTheNotification() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // setup() runs create, start and resume, and the case waits until the app is registered
        // before it sends anything.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened = it }.get()
        waitFor { AppRegistry.findApp("asap_demo_app")?.currentApp != null }
        val stored = AppPreferencesRepository(main.dataStore)

        // No method named: only dismissed. A method the app lacks: the failure is caught, still dismissed.
        app.sendBroadcast(action(8, null))
        app.sendBroadcast(action(9, "noSuchMethod"))
        // The broadcasts are delivered as waitFor idles the main looper; both notifications 8 and
        // 9 must be gone.
        waitFor { notifications.getNotification(8) == null && notifications.getNotification(9) == null }
        // Neither broadcast ran a method that changed the secondary value, so it is still unset.
        assertEquals(null, runBlocking { stored.secondaryFlow.first() })

        app.sendBroadcast(action(7, "notificationGreenTheme"))
        // The stored value must reach 0xFF388E3C and notification 7 must be dismissed, and both
        // are polled together.
        waitFor { runBlocking { stored.secondaryFlow.first() } == 0xFF388E3CL && notifications.getNotification(7) == null }
        // Clears the preferences this case wrote, so the secondary value does not carry over into
        // later cases.
        runBlocking { main.dataStore.edit { it.clear() } }
    }
}
