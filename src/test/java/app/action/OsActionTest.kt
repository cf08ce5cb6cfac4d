/*
 * These Robolectric tests run OS actions through MethodEngine: opening the share sheet, opening a
 * file with the default app, and text-to-speech speak, pause, resume, stop and configuration,
 * including the error paths. Each engine holds the OS-action methods under test plus five marker
 * methods. A marker writes its own name into the global heard, and the speech callbacks name these
 * markers, so heard shows which callback ran. The shadow TextToSpeech never starts by itself. Each
 * test reports onInit or an utterance error by hand and then idles the main looper until the
 * expected marker appears.
 */
package app.action

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.activity.ComponentActivity
import app.action3.TriggerModel.TriggeredActionType
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.platform.session.AppLogicHandler
import app.platform.session.AppViewModel
import app.platform.session.PlatformSession
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction
import com.zoho.desk.platform.proto.businessLogic.ZPShareSheet
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.businessLogic.ZPTextToSpeechAction
import com.zoho.desk.platform.proto.systemMethod.Concat
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPResource
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import kotlin.jvm.internal.Ref

// OS actions as the app's engine dispatches them: ActionExecutor → AppLogicHandler.dispatch → the view model's OsActionHandler.
@RunWith(RobolectricTestRunner::class)
class OsActionTest {
    /**
     * The activity is rebuilt in setUp for each test, along with a new AppManager registered under
     * os_test.
     */
    private lateinit var activity: ComponentActivity

    private fun text(s: String) = ZPInputParam(value_ = TypedValue(stringValue = s), scope = ZPScope.Static)

    // a method that writes its own name into the global "heard", so a run shows which event came
    private fun mark(name: String) = ZPMethod(name = name, firstAction = "a", action = mapOf("a" to ZPMethodAction(
        systemAction = ZPSystemMethod(concat = Concat(listOf(text(name))), returnValue = ZPOutput("heard", ZPScope.Global)))))

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val manager = AppManager()
        manager.initialize(activity) { _, _, _ -> }
        // heard is declared as a global variable so that globalStates holds an entry for it.
        manager.setApp(ZPApp(appId = "os_test", resources = ZPResource(globalVariable = mapOf("heard" to ZPResourceData(name = "heard")))))
        AppRegistry.instances["os_test"] = manager
    }

    // one engine and view model for the given OS-action methods; each run goes through the engine as a method call
    private fun engine(vararg actions: Pair<String, ZPOsAction>): MethodEngine {
        val model = AppViewModel("os_test", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "os_test"))
        val ref = Ref.ObjectRef<MethodEngine?>()
        // Each pair becomes a method with the given id and a single OS action keyed a. The markers
        // are added so that every callback methodId used in speak resolves to a method.
        val methods = actions.map { (id, a) -> ZPMethod(name = id, firstAction = "a", action = mapOf("a" to ZPMethodAction(osAction = a))) } +
            listOf("done", "failed", "paused", "resumed", "stopped").map { mark(it) }
        return MethodEngine(methods.associateBy { it.name }, emptyMap(), "os_test", AppLogicHandler(model, ref), emptyMap(), null, null, emptyMap(), "s1", null, "Screen")
            .also { ref.element = it }
    }

    /**
     * The main looper is idled once, so work posted to it, such as starting the chooser, is done
     * before the test asserts.
     */
    private fun MethodEngine.run(id: String) {
        executeMethod(id, hashMapOf(), TriggeredActionType.Unknown)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * This is a shortcut that builds a new engine holding the action as method m, runs it, and
     * returns the engine.
     */
    private fun run(action: ZPOsAction): MethodEngine = engine("m" to action).also { it.run("m") }

    /**
     * Polls every 20 ms for up to 5 seconds until heard equals expected. It returns whatever value
     * heard holds at the end, so a timeout shows up in assertEquals as the actual value.
     */
    private fun heard(engine: MethodEngine, expected: String): String? {
        val deadline = System.currentTimeMillis() + 5_000
        while (engine.globalStates["heard"]?.value?.stringValue != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return engine.globalStates["heard"]?.value?.stringValue
    }

    @Test
    fun shareTextAndOpenUrlOpenTheShareSheetWithTheirText() {
        // Both the text case and the url case are expected to appear as EXTRA_TEXT of the intent
        // wrapped in the chooser.
        for ((sheet, expected) in listOf(ZPShareSheet(text = text("hello")) to "hello", ZPShareSheet(url = text("https://example.com/a")) to "https://example.com/a")) {
            run(ZPOsAction(openShareSheet = sheet))
            // nextStartedActivity returns the recorded started intents one by one, oldest first.
            val chooser = shadowOf(activity.application).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals(expected, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun openFileWithDefaultAppHandsTheFileOutThroughTheAppsFileProvider() {
        val file = java.io.File(activity.cacheDir, "guide.pdf").apply { writeText("%PDF") }
        // The file value carries the name and the parent directory separately.
        run(ZPOsAction(openFileWithDefaultApp = ZPOsAction.OpenFileWithDefaultApp(
            ZPInputParam(value_ = TypedValue(fileValue = com.zoho.desk.platform.proto.type.File(fileName = file.name, filePath = file.parent!!)), scope = ZPScope.Static),
            text("application/pdf"))))
        val view = shadowOf(activity.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The viewer receives a content URI from the app's file provider rather than a file path.
        assertEquals("content://com.zoho.desk.asap.platform.fileprovider/cache/guide.pdf", view.data.toString())
        assertEquals("application/pdf", view.type)
    }



    /**
     * Every callback names a marker, and the speech id is t1. Passing complete = null leaves out
     * onComplete, so the done marker never runs.
     */
    private fun speak(words: String = "Hello there", complete: String? = "done") = ZPOsAction(textToSpeechAction = ZPTextToSpeechAction(speak = ZPTextToSpeechAction.ZPSpeak(
        textToSpeechId = text("t1"), text = text(words),
        onComplete = complete?.let { ZPAction(actionKey = "k", methodId = it) }, onError = ZPAction(actionKey = "e", methodId = "failed"),
        onPause = ZPAction(actionKey = "p", methodId = "paused"), onResume = ZPAction(actionKey = "r", methodId = "resumed"),
        onStop = ZPAction(actionKey = "s", methodId = "stopped"))))

    @Test
    fun pauseResumeAndStopRunTheirMethodsAndResumeSpeaksAgain() {
        fun tts(a: ZPTextToSpeechAction) = ZPOsAction(textToSpeechAction = a)
        // speak is built without onComplete, so heard changes only when the pause, resume and stop
        // markers run.
        val engine = engine("speak" to speak(complete = null), "pause" to tts(ZPTextToSpeechAction(pause = text("t1"))),
            "resume" to tts(ZPTextToSpeechAction(resume = text("t1"))), "stop" to tts(ZPTextToSpeechAction(stop = text("t1"))))
        engine.run("speak")
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The test reports a successful init itself, and spoken text is checked only after this
        // point.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        // Each step must show its marker before the next step runs. The second check for paused
        // cannot pass early, because resumed lies in between.
        for (step in listOf("pause" to "paused", "resume" to "resumed", "pause" to "paused", "stop" to "stopped")) {
            engine.run(step.first)
            assertEquals(step.second, heard(engine, step.second))
        }
        // The text is spoken twice: once by the first speak and once by resume. The second pause
        // and the stop add no entries.
        assertEquals(listOf("Hello there", "Hello there"), tts.spokenTextList)
    }

    @Test
    fun speakSpeaksTheTextAndItsEndRunsTheOnCompleteMethod() {
        val engine = run(speak())
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Hello there", tts.lastSpokenText)
        assertEquals("done", heard(engine, "done"))
    }

    @Test
    fun aTextOver3000CharactersIsSpokenInChunksCutAfterASentence() {
        // first is 2001 characters ending in a period, and rest is 1501 characters starting with a
        // space, so the total of 3502 is over 3000. The expected cut falls right after the period,
        // and rest keeps its leading space.
        val first = "a".repeat(2000) + "."
        val rest = " " + "b".repeat(1500)
        val engine = run(speak(first + rest))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(first, rest), tts.spokenTextList)
        assertEquals("done", heard(engine, "done"))
    }

    @Test
    fun aSpeakAfterTheSpeechConfigurationRunsItsOnCompleteMethod() {
        // Configuring t1 with pitch 1.5 creates the speech instance whose shadow is read next. The
        // later speak is checked on that same shadow.
        val configure = ZPOsAction(textToSpeechAction = ZPTextToSpeechAction(configuration = ZPTextToSpeechAction.ZPConfiguration(
            textToSpeechId = text("t1"), pitch = ZPInputParam(value_ = TypedValue(floatValue = 1.5f), scope = ZPScope.Static))))
        val engine = engine("configure" to configure, "speak" to speak())
        engine.run("configure")
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        engine.run("speak")
        assertEquals("Hello there", tts.lastSpokenText)
        assertEquals("done", heard(engine, "done"))
    }

    @Test
    fun aSynthesisErrorRunsTheOnErrorMethod() {
        val engine = run(speak(complete = null))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        // The error is reported for the utterance id t1, which is the speech id given in speak.
        tts.utteranceProgressListener.onError("t1")
        assertEquals("failed", heard(engine, "failed"))
    }

    @Test
    fun aSpeechEngineThatFailsToStartRunsTheOnErrorMethodAfterTheWatchdog() {
        val engine = run(speak())
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.ERROR)
        // idleFor moves the main looper clock 12 seconds ahead, so delayed work within that span
        // runs. After this, onError's marker must have run and nothing has been spoken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertEquals("failed", heard(engine, "failed"))
        assertEquals(null, tts.lastSpokenText)
    }
}
