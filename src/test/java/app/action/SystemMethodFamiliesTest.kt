/*
 * Runs one system method at a time through MethodEngine and checks the value it leaves. The
 * families covered are arithmetic, strings, logic, lists and maps, conversions and dates, files
 * and the theme flag. The @Before step builds a live activity, initializes an AppManager with it
 * and registers it under "families_test". That is the app id eval hands to MethodEngine, so the
 * registration must come before any eval. The helpers v, int, text, bool, list and obj build the
 * static inputs and the expected TypedValues.
 */
package app.action

import androidx.activity.ComponentActivity
import app.action3.TriggerModel.TriggeredActionType
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.systemMethod.*
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeMode
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.TimeZone

// Each system method family, run as a one-action method through MethodEngine: its value goes to "out", which is returned.
@RunWith(RobolectricTestRunner::class)
class SystemMethodFamiliesTest {
    /**
     * Rebuilt before every test, so no activity state carries from one test to the next.
     */
    private lateinit var activity: ComponentActivity

    @Before
    fun registerApp() {
        // setup() drives the activity through its lifecycle, so the manager is initialized with a
        // created, resumed activity.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val manager = AppManager()
        // The callback takes three arguments, all ignored here.
        manager.initialize(activity) { _, _, _ -> }
        // AppRegistry.instances is shared and not cleared by this class; each @Before replaces the
        // entry, so isDarkTheme's mutation of the manager does not leak into later tests.
        AppRegistry.instances["families_test"] = manager
    }

    /**
     * Every call on this LogicHandler throws UnsupportedOperationException carrying the called
     * method's name. A system method that reaches the handler therefore fails its test instead of
     * producing a value.
     */
    private val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as LogicHandler

    // a method that writes "out" itself (its output) keeps no returnValue, whose write would come last
    private fun eval(method: ZPSystemMethod, returned: Boolean = true): TypedValue? {
        // Action "a" runs the system method and chains to "r" through nextAction. With returned =
        // true, a copy of the method gets returnValue "out" at method scope.
        val m = ZPMethod(name = "f", firstAction = "a", action = mapOf(
            "a" to ZPMethodAction(nextAction = "r", systemAction = if (returned) method.copy(returnValue = ZPOutput("out", ZPScope.Method)) else method),
            "r" to ZPMethodAction(returnAction = ZPInputParam(name = "out", scope = ZPScope.Method))))
        // Only the method map, the app id, the throwing handler and the strings "s1" and "Screen"
        // are given; the other arguments are empty or null. The method runs with an empty
        // parameter map, so the result is whatever "r" reads from "out", or null when nothing
        // wrote it.
        return MethodEngine(mapOf("f" to m), emptyMap(), "families_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Screen")
            .executeMethod("f", hashMapOf(), TriggeredActionType.Unknown)
    }

    /**
     * A static-scope input that carries its literal value, which int, text and bool wrap.
     */
    private fun v(t: TypedValue) = ZPInputParam(value_ = t, scope = ZPScope.Static)
    private fun int(i: Int) = v(TypedValue(intValue = i))
    private fun text(s: String) = v(TypedValue(stringValue = s))
    private fun bool(b: Boolean) = v(TypedValue(boolValue = b))
    /**
     * Returns a TypedValue rather than an input, so it serves both as an expected result and,
     * wrapped in v, as an input.
     */
    private fun list(vararg s: String) = TypedValue(jsonArray = ListValue(s.map { TypedValue(stringValue = it) }))
    /**
     * mapOf keeps the pairs in the given order.
     */
    private fun obj(vararg e: Pair<String, TypedValue>) = TypedValue(jsonObject = Struct(mapOf(*e)))

    @Test
    fun arithmetic() {
        // 10 − 4 = 6.
        assertEquals(6, eval(ZPSystemMethod(subtract = Subtract(int(10), int(4))))?.intValue)
        // 7 mod 3 = 1.
        assertEquals(1, eval(ZPSystemMethod(modulo = Modulo(int(7), int(3))))?.intValue)
        assertEquals(9, eval(ZPSystemMethod(max = Max(int(3), int(9))))?.intValue)
        // The rounded value is accepted as an int, long or double: 2.6 rounds to 3.
        assertEquals(3, eval(ZPSystemMethod(round = Round(v(TypedValue(doubleValue = 2.6)))))?.let { it.intValue ?: it.longValue?.toInt() ?: it.doubleValue?.toInt() })
        // a zero denominator or a text operand gives an empty value
        assertEquals(null, eval(ZPSystemMethod(subtract = Subtract(text("a"), int(1)))))
    }

    @Test
    fun strings() {
        // The end index is exclusive: indices 0 to 3 of "platform" give the four characters
        // "plat".
        assertEquals("plat", eval(ZPSystemMethod(substring = Substring(text("platform"), int(0), int(4))))?.stringValue)
        assertEquals(3, eval(ZPSystemMethod(length = Length(text("abc"))))?.intValue)
        assertEquals("cba", eval(ZPSystemMethod(reverseString = ReverseString(text("abc"))))?.stringValue)
        // The third argument true lets "ELL" match "ell" in "Hello"; with false the match fails.
        assertEquals(true, eval(ZPSystemMethod(contains = Contains(text("Hello"), text("ELL"), bool(true))))?.boolValue)
        assertEquals(false, eval(ZPSystemMethod(contains = Contains(text("Hello"), text("ELL"), bool(false))))?.boolValue)
        // The whole result is compared as a JSON array of three strings.
        assertEquals(list("a", "b", "c"), eval(ZPSystemMethod(split = Split(text("a,b,c"), text(","), bool(false)))))
    }

    @Test
    fun logicAndComparisons() {
        assertEquals(false, eval(ZPSystemMethod(and = And(bool(true), bool(false))))?.boolValue)
        assertEquals(true, eval(ZPSystemMethod(or = Or(bool(true), bool(false))))?.boolValue)
        // true xor false is true.
        assertEquals(true, eval(ZPSystemMethod(xor = Xor(bool(true), bool(false))))?.boolValue)
        assertEquals(false, eval(ZPSystemMethod(not = Not(bool(true))))?.boolValue)
        assertEquals(true, eval(ZPSystemMethod(isEqual = IsEqual(text("a"), text("a"))))?.boolValue)
        // 5 lies in 1..10 and 11 does not; the bounds themselves are not exercised.
        assertEquals(true, eval(ZPSystemMethod(between = Between(int(5), int(1), int(10))))?.boolValue)
        assertEquals(false, eval(ZPSystemMethod(between = Between(int(11), int(1), int(10))))?.boolValue)
    }

    @Test
    fun listsAndMaps() {
        val abc = v(list("a", "b", "c"))
        // The index is zero-based: 1 picks "b".
        assertEquals("b", eval(ZPSystemMethod(getFromList = GetFromList(abc, int(1))))?.stringValue)
        assertEquals(3, eval(ZPSystemMethod(listSize = ListSize(abc)))?.intValue)
        assertEquals(true, eval(ZPSystemMethod(containsInList = ContainsInList(abc, text("c"))))?.boolValue)
        // The end is exclusive: indices 1 and 2 give "b" and "c".
        assertEquals(list("b", "c"), eval(ZPSystemMethod(subList = SubList(abc, int(1), int(3)))))
        // The second list's items follow the first's.
        assertEquals(list("a", "b", "c", "d"), eval(ZPSystemMethod(mergeLists = MergeLists(abc, v(list("d"))))))
        val map = v(obj("k" to TypedValue(intValue = 1), "n" to obj("deep" to TypedValue(stringValue = "x"))))
        assertEquals(true, eval(ZPSystemMethod(containsKey = ContainsKey(map, text("k"))))?.boolValue)
        // Removing "k" leaves only "n", and the whole remaining object is compared.
        assertEquals(obj("n" to obj("deep" to TypedValue(stringValue = "x"))), eval(ZPSystemMethod(removeFromJsonObject = RemoveFromJsonObject(map, text("k")))))
        // the path's first segment names the object itself
        assertEquals("x", eval(ZPSystemMethod(getNestedValue = GetNestedValue(map, text("map.n.deep"))))?.stringValue)
    }

    @Test
    fun conversionsAndDates() {
        assertEquals(42, eval(ZPSystemMethod(convertToInt = ToInt(text("42"))))?.intValue)
        assertEquals(true, eval(ZPSystemMethod(convertToBoolean = ToBoolean(text("true"))))?.boolValue)
        // 86,400,000 ms is exactly one day after the epoch, which is 1970-01-02 in UTC.
        val day = v(TypedValue(longValue = 86_400_000L))
        assertEquals("1970-01-02", eval(ZPSystemMethod(formatDate = FormatDate(day, text("yyyy-MM-dd"), text("UTC"))))?.stringValue)
        assertEquals(1970, eval(ZPSystemMethod(getYear = GetYear(day, text("UTC"))))?.intValue)
    }

    @Test
    fun aTimestampEndingInZIsReadAsUtc() {
        val zone = TimeZone.getDefault()
        // Kolkata is UTC+05:30, so reading the string as local time would give 86,400,000 −
        // 19,800,000 = 66,600,000 instead of 86,400,000.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            assertEquals(86_400_000L, eval(ZPSystemMethod(convertDateTimeIsoStringToMilliseconds =
                ConvertIsoDateTimeStringToMilliseconds(text("1970-01-02T00:00:00.000Z"))))?.longValue)
        } finally {
            // Restores the JVM-wide default zone, so later tests keep theirs.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun dateStringsWithAndWithoutATimeAreReadWhole() {
        // A date-only string is accepted, and May comes back as 5, so months count from one.
        assertEquals(5, eval(ZPSystemMethod(getMonth = GetMonth(text("2024-05-06"))))?.intValue)
        // The time part survives parsing: formatting with "HH:mm" gives "10:30".
        assertEquals("10:30", eval(ZPSystemMethod(formatDate = FormatDate(text("2024-05-06 10:30"), text("HH:mm"), text("UTC"))))?.stringValue)
    }

    @Test
    fun files() {
        // a path under the app's files directory
        val path = text("notes/note.txt")
        // The write's own result is not checked; the existence check that follows is the check.
        eval(ZPSystemMethod(writeToFile = WriteToFile(path, text("kept"))))
        assertEquals(true, eval(ZPSystemMethod(checkFileExists = CheckIfAFileExists(path)))?.boolValue)
        // reading gives the file as a file value (its uri, name and path)
        assertEquals("note.txt", eval(ZPSystemMethod(readFile = ReadFile(path)))?.fileValue?.fileName)
        // After the delete the same path must report false.
        eval(ZPSystemMethod(deleteFile = DeleteFile(path)))
        assertEquals(false, eval(ZPSystemMethod(checkFileExists = CheckIfAFileExists(path)))?.boolValue)
    }

    @Test
    fun isDarkThemeFollowsTheAppsThemeMode() {
        // isDarkTheme takes its output target itself, so eval runs it with returned = false.
        val dark = ZPSystemMethod(isDarkTheme = ZPOutput("out", ZPScope.Method))
        // A fresh manager's theme mode is not Dark.
        assertEquals(false, eval(dark, returned = false)?.boolValue)
        // Sets the registered manager's theme state; the next run reads the new mode.
        AppRegistry.instances["families_test"]!!.componentState().themeResources.themeMode.value = ZPThemeMode.Dark
        assertEquals(true, eval(dark, returned = false)?.boolValue)
    }
}
