/*
 * Robolectric tests of the engine's system requests, each on a one-screen app whose button runs
 * one screen method. start builds the activity, registers the AppManager under the app id, creates
 * the view model and draws AppContent at "toHome". It returns the manager so tests can read
 * resolvedValues, where outputs to the app's declared global variables land, with an empty
 * TypedValue meaning not yet set. Tests tap through semantics actions and then check Robolectric
 * shadows: activities started with or without a result, results fed back, toasts, permission
 * requests and log lines.
 */
package app.screen2

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.platform.session.AppViewModel
import app.platform.session.ViewModelFactoryLambda
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.businessLogic.*
import com.zoho.desk.platform.proto.navigation.*
import com.zoho.desk.platform.proto.screen.*
import com.zoho.desk.platform.proto.systemMethod.*
import com.zoho.desk.platform.proto.type.*
import com.zoho.desk.platform.proto.ui.*
import com.zoho.desk.platform.proto.ui.item.*
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The engine's show-system-picker action opens the file picker (SystemPickerHost); the picked files
 * reach the onSuccess method as "$data", a cancelled pick runs onFailure. A locale change runs the
 * screen's onLocaleChanged method. A show-toast action shows its toast; a snack bar shows until dismissed, and
 * an in-app browser action opens a custom tab. Enabling notifications asks for the
 * permission through the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScreenSystemRequestsTest {

    /**
     * Clears the shared registry so each test's manager does not outlive its activity.
     */
    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    /**
     * Measures and lays out each Compose root, then returns all its unmerged semantics nodes;
     * ViewGroups are descended and other views give nothing.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Exact match on any entry of the node's Text property; a node without Text never matches.
     */
    private fun SemanticsNode.has(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /**
     * Invokes the OnClick action of the first clickable node whose subtree has the text, and
     * throws if there is none.
     */
    private fun tap(root: View, text: String) {
        val node = nodes(root).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { it.has(text) } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Polls for up to 20 s; each round advances the main looper 10 ms and sleeps 10 ms so work on
     * other threads can finish.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun static(v: TypedValue) = ZPInputParam(value_ = v, scope = ZPScope.Static)
    private fun text(s: String) = static(TypedValue(stringValue = s))
    /**
     * The backslash keeps Kotlin from treating $data as a template, so the method-scope parameter
     * is literally named "$data".
     */
    private fun data() = ZPInputParam(name = "\$data", scope = ZPScope.Method)
    /**
     * An output written to the app-wide variable of that name, which shows up in
     * manager.resolvedValues.
     */
    private fun global(name: String) = ZPOutput(name, ZPScope.Global)
    /**
     * Chains system steps as s0, s1 and so on, the last with a null nextAction; three steps run
     * s0, then s1, then s2, then stop.
     */
    private fun method(name: String, vararg steps: ZPSystemMethod) = name to ZPMethod(
        name = name, firstAction = "s0",
        action = steps.mapIndexed { i, s -> "s$i" to ZPMethodAction(nextAction = if (i + 1 < steps.size) "s${i + 1}" else null, systemAction = s) }.toMap()
    )
    /**
     * Opens the file picker with multiple selection on or off; success runs "picked" and failure
     * runs "failed".
     */
    private fun picker(name: String, multiple: Boolean) = name to ZPMethod(name = name, firstAction = "a", action = mapOf("a" to ZPMethodAction(uiAction = ZPUIAction(
        showSystemPicker = ZPSystemPickerConfig(
            filePicker = ZPSystemPickerConfig.ZPFilePicker(allowMultipleSelection = static(TypedValue(boolValue = multiple))),
            onSuccess = ZPAction("picked", "picked"), onFailure = ZPAction("failed", "failed"))))))
    private fun button(title: String, method: String) = ZPItem(key = method, button = ZPButton(text = text(title), action = ZPCommonAction(onTap = ZPAction(method, method))))

    private fun start(app: ZPApp): Pair<ComponentActivity, AppManager> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val manager = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(app)
        }
        // Registered under the same app id that is passed to AppContent and used as the view model
        // key.
        AppRegistry.instances[app.appId] = manager
        val factory = ViewModelFactoryLambda(null, app.appId, activity.filesDir.path, null, activity.assets, null, hashMapOf(), activity)
        val model = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory(extras) as T
        })[app.appId, AppViewModel::class.java]
        model.navigationIdState.value = "toHome"
        activity.setContent {
            AppContent(app, app.appId, ZPlatformTheme.default, ZPThemeMode.System, ZPlatformFont.default, null, model.events, app.appId, model)
        }
        return activity to manager
    }

    /**
     * Each name in globals becomes a declared global variable, so methods have a slot to write to
     * and resolvedValues has an entry to read.
     */
    private fun app(id: String, screen: ZPNormalScreen, globals: List<String>) = ZPApp(appId = id,
        resources = ZPResource(globalVariable = globals.associateWith { ZPResourceData(name = it) }), screens = listOf(ZPScreen(screenId = "home", name = "Home", normalScreen = screen)),
        navigationGraph = ZPNavigationGraph(paths = listOf(NavigationPath(navigationId = "toHome", toScreen = "home"))))

    @Test
    fun pickedFilesReachTheOnSuccessMethodAndACancelledPickRunsOnFailure() {
        // "picked" stores the size of $data in count, item 1 of $data in the method-scope
        // "second", and that item's file name in name. "failed" stores "cancelled" upper-cased in
        // failure.
        val methods = mapOf(
            picker("attachMany", true), picker("attachOne", false),
            method("picked",
                ZPSystemMethod(listSize = ListSize(data()), returnValue = global("count")),
                ZPSystemMethod(getFromList = GetFromList(data(), static(TypedValue(intValue = 1))), returnValue = ZPOutput("second", ZPScope.Method)),
                ZPSystemMethod(getFileName = GetFileValue(ZPInputParam(name = "second", scope = ZPScope.Method)), returnValue = global("name"))),
            method("failed", ZPSystemMethod(toUpperCase = ToUpperCase(text("cancelled")), returnValue = global("failure"))))
        val layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = ZPItem(key = "c", vStack = ZPVStack(items = listOf(
            button("Attach files", "attachMany"), button("Attach one", "attachOne")))))))
        val (activity, manager) = start(app("picker_test", ZPNormalScreen(layout = layout, method = methods), listOf("count", "name", "failure")))
        val root = activity.window.decorView
        val shadow = shadowOf(activity)
        waitFor { nodes(root).any { it.has("Attach files") } }

        tap(root, "Attach files")
        // Waits for the picker's request to be recorded as an activity started for a result.
        waitFor { shadow.peekNextStartedActivityForResult() != null }
        val request = shadow.nextStartedActivityForResult.intent
        // The picker asks for documents with ACTION_OPEN_DOCUMENT, with multiple selection allowed
        // for "attachMany".
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val result = Intent().apply {
            // Two URIs in the clip data, so count becomes 2 and item 1 is photo.png.
            clipData = ClipData.newRawUri(null, Uri.parse("file:///sdcard/notes.txt")).apply { addItem(ClipData.Item(Uri.parse("file:///sdcard/photo.png"))) }
        }
        // Delivers RESULT_OK with the clip data to the activity's result callback.
        shadow.receiveResult(request, Activity.RESULT_OK, result)
        // name only changes after the last step of "picked", so once it is set the earlier steps
        // have run.
        waitFor { manager.resolvedValues["name"]?.value != TypedValue() }
        assertEquals(TypedValue(intValue = 2), manager.resolvedValues["count"]?.value)
        assertEquals(TypedValue(stringValue = "photo.png"), manager.resolvedValues["name"]?.value)
        // A successful pick never runs onFailure, so failure stays empty.
        assertEquals(TypedValue(), manager.resolvedValues["failure"]?.value)

        tap(root, "Attach one")
        waitFor { shadow.peekNextStartedActivityForResult() != null }
        val single = shadow.nextStartedActivityForResult.intent
        // "attachOne" leaves the multiple-selection extra absent or false.
        assertTrue(!single.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        // A cancelled pick with no data runs onFailure instead of onSuccess.
        shadow.receiveResult(single, Activity.RESULT_CANCELED, null)
        waitFor { manager.resolvedValues["failure"]?.value != TypedValue() }
        // "cancelled" upper-cased by the "failed" method.
        assertEquals(TypedValue(stringValue = "CANCELLED"), manager.resolvedValues["failure"]?.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aLocaleChangeRunsTheScreensOnLocaleChangedMethodWithTheNewLocale() {
        val methods = mapOf(
            method("toGerman", ZPSystemMethod(setLocale = SetLocale(text("de")))),
            method("onLocale", ZPSystemMethod(concat = Concat(listOf(text("locale "), ZPInputParam(name = "\$locale", scope = ZPScope.Method))), returnValue = global("seen"))))
        val layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = button("German", "toGerman"))))
        // Binds the screen's onLocaleChanged event to "onLocale".
        val screen = ZPNormalScreen(layout = layout, method = methods,
            actions = listOf(ZPScreenAction(actionType = ZPScreenAction.ZPScreenActionType.onLocaleChanged, methodId = "onLocale")))
        val (activity, manager) = start(app("locale_test", screen, listOf("seen")))
        val root = activity.window.decorView
        waitFor { nodes(root).any { it.has("German") } }
        // not run on the screen's first composition
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Still empty after 200 ms, which shows the first composition did not fire the locale
        // method.
        assertEquals(TypedValue(), manager.resolvedValues["seen"]?.value)
        tap(root, "German")
        waitFor { manager.resolvedValues["seen"]?.value != TypedValue() }
        // $locale carries the tag given to SetLocale.
        assertEquals(TypedValue(stringValue = "locale de"), manager.resolvedValues["seen"]?.value)
    }

    @Test
    fun aShowToastActionShowsItsTextForItsDuration() {
        // A toast with the text "Saved" and the long duration.
        val methods = mapOf("toast" to ZPMethod(name = "toast", firstAction = "a", action = mapOf("a" to ZPMethodAction(uiAction = ZPUIAction(
            showToast = ShowToast(text("Saved"), ShowToast.ZPToastDuration.Long))))))
        val layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = button("Save", "toast"))))
        val (activity, _) = start(app("toast_test", ZPNormalScreen(layout = layout, method = methods), emptyList()))
        val root = activity.window.decorView
        waitFor { nodes(root).any { it.has("Save") } }
        tap(root, "Save")
        // through ShowToastAction and the screen view model's eventChannel to ToastHost
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        // The long duration maps to Toast.LENGTH_LONG.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun aShowSnackBarActionShowsItsSnackBarUntilDismissedThenRunsOnDismiss() {
        val methods = mapOf(
            "show" to ZPMethod(name = "show", firstAction = "a", action = mapOf("a" to ZPMethodAction(uiAction = ZPUIAction(
                showSnackBar = ShowSnackBar(text("saved"), ShowSnackBar.ZPSnackBarDuration.Indefinite, ZPSnackBarPosition.bottom_snack, ZPAction("gone", "gone")))))),
            "hide" to ZPMethod(name = "hide", firstAction = "a", action = mapOf("a" to ZPMethodAction(uiAction = ZPUIAction(dismissSnackBar = DismissSnackBar())))),
            method("gone", ZPSystemMethod(toUpperCase = ToUpperCase(text("closed")), returnValue = global("closed"))))
        // The snack bar's key matches the "saved" text given to ShowSnackBar; its content is a
        // button that runs "hide".
        val layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = button("Show", "show"))),
            snackBars = mapOf("saved" to ZPSnackBar(item = button("Saved", "hide"))))
        val (activity, manager) = start(app("snack_test", ZPNormalScreen(layout = layout, method = methods), listOf("closed")))
        val root = activity.window.decorView
        waitFor { nodes(root).any { it.has("Show") } }
        tap(root, "Show")
        waitFor { nodes(root).any { it.has("Saved") } }
        // Tapping the snack bar's own button runs "hide", which dismisses it.
        tap(root, "Saved")
        // "gone" ran on dismiss and stored "closed" upper-cased.
        waitFor { manager.resolvedValues["closed"]?.value == TypedValue(stringValue = "CLOSED") }
        // The snack bar's nodes leave the tree once it is dismissed.
        waitFor { nodes(root).none { it.has("Saved") } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun anInAppBrowserActionOpensACustomTabForTheUrl() {
        val methods = mapOf("open" to ZPMethod(name = "open", firstAction = "a", action = mapOf("a" to ZPMethodAction(uiAction = ZPUIAction(
            launchInAppBrowser = ZPInAppBrowser(text("https://localhost/help"),
                static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = "336699"), darkColor = ZPColor(hexString = "112233"))))))))))
        val layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = button("Help", "open"))))
        val (activity, _) = start(app("browser_test", ZPNormalScreen(layout = layout, method = methods), emptyList()))
        val root = activity.window.decorView
        val shadow = shadowOf(activity)
        waitFor { nodes(root).any { it.has("Help") } }
        tap(root, "Help")
        // A custom tab launch is recorded as a plain started activity, not one started for a
        // result.
        waitFor { shadow.peekNextStartedActivity() != null }
        val intent = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://localhost/help", intent.dataString)
        // the app's System mode under a light system: the light colour
        assertEquals(0xFF336699.toInt(), intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0))
    }

    @Test
    fun enablingNotificationsAsksForThePermissionAndADenialEndsTheWait() {
        // The only step is the OS action that enables notifications.
        val methods = mapOf("on" to ZPMethod(name = "on", firstAction = "a", action = mapOf("a" to ZPMethodAction(osAction = ZPOsAction(enableNotification = ZPOsAction.EnableNotification())))))
        val layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = button("Notify me", "on"))))
        val (activity, _) = start(app("permission_test", ZPNormalScreen(layout = layout, method = methods), emptyList()))
        val root = activity.window.decorView
        val shadow = shadowOf(activity)
        waitFor { nodes(root).any { it.has("Notify me") } }
        tap(root, "Notify me")
        // the launcher asks through the activity's permission request
        waitFor { shadow.lastRequestedPermission != null }
        val asked = shadow.lastRequestedPermission
        // Exactly one permission is asked for, POST_NOTIFICATIONS.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), asked.requestedPermissions.toList())
        // The activity's permission callback is called directly; -1 is
        // PackageManager.PERMISSION_DENIED.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        // The wait ends when the "Notification" tag logs that the permission was not granted.
        waitFor { ShadowLog.getLogsForTag("Notification").any { it.msg == "enable notification -> isPermissionGranted=false" } }
    }
}
