/*
 * Builds a Wire ZPApp message that fills in an app-start auth block, two screens whose buttons tap
 * into methods, a navigation graph and one method for each action kind, then checks that encoding
 * and decoding give back an equal object and identical bytes. The helpers nest into one another:
 * text, number and arg make parameters, method wraps any action as a method's single "first"
 * action, screen builds a layout around a tap, and app assembles everything. The second test
 * appends a length-delimited field with tag 999 after the encoded bytes. It checks that the
 * decoder keeps that field in unknownFields and writes it out again unchanged.
 */
package com.zoho.desk.platform.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoWriter
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.appStart.ClientPortalAuth
import com.zoho.desk.platform.proto.appStart.ZPAppStart
import com.zoho.desk.platform.proto.appStart.ZPAuth
import com.zoho.desk.platform.proto.businessLogic.ApiAction
import com.zoho.desk.platform.proto.businessLogic.ClearStorage
import com.zoho.desk.platform.proto.businessLogic.DatabaseAction
import com.zoho.desk.platform.proto.businessLogic.InvokeMethodCall
import com.zoho.desk.platform.proto.businessLogic.Methods
import com.zoho.desk.platform.proto.businessLogic.NavigationAction
import com.zoho.desk.platform.proto.businessLogic.PersistentStorageAction
import com.zoho.desk.platform.proto.businessLogic.PreDefinedApi
import com.zoho.desk.platform.proto.businessLogic.ShowToast
import com.zoho.desk.platform.proto.businessLogic.ZPConditionAction
import com.zoho.desk.platform.proto.businessLogic.ZPCustomMethod
import com.zoho.desk.platform.proto.businessLogic.ZPExpression
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPNativeMethod
import com.zoho.desk.platform.proto.businessLogic.ZPNavigation
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction
import com.zoho.desk.platform.proto.businessLogic.ZPParallel
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.businessLogic.ZPSubscriberAction
import com.zoho.desk.platform.proto.businessLogic.ZPSwitchAction
import com.zoho.desk.platform.proto.businessLogic.ZPSwitchConditionAction
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.businessLogic.ZPUIAction
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.navigation.ZPNavigationGraph
import com.zoho.desk.platform.proto.screen.ZPNormalScreen
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.screen.ZPScreenAction
import com.zoho.desk.platform.proto.systemMethod.Add
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.ZPContainer
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroup
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroupProperty
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroupView
import com.zoho.desk.platform.proto.ui.ZPLayout
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPButton
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import okio.Buffer
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ZPAppRoundTripTest {
    /**
     * Every literal parameter goes through these wrappers: a string lands in
     * TypedValue.stringValue and an int in intValue. So text("in") and number(2) differ only in
     * which oneof field of the TypedValue is set.
     */
    private fun text(value: String) = ZPInputParam(value_ = TypedValue(stringValue = value))
    private fun number(value: Int) = ZPInputParam(value_ = TypedValue(intValue = value))
    private fun arg(name: String, value: String) = ZPArgument(argumentName = name, param_ = text(value))
    /**
     * This is a single output target shared by the system, custom, native, database and
     * invokeMethodCall actions, so equal values reappear at many places in the message.
     */
    private val out = ZPOutput(name = "result", scope = ZPScope.Screen)

    /** One method per action kind that ActionExecutor dispatches, each a single first action. */
    private val actionsByKind: Map<String, ZPMethodAction> = mapOf(
        "system" to ZPMethodAction(systemAction = ZPSystemMethod(add = Add(number(2), number(3)), returnValue = out)),
        "custom" to ZPMethodAction(customAction = ZPCustomMethod("greet", listOf(arg("who", "you")), out)),
        "native" to ZPMethodAction(nativeMethod = ZPNativeMethod("Host", "openFaq", listOf(arg("id", "7")), out, "asap")),
        "navigation" to ZPMethodAction(navigationAction = NavigationAction(navigate = ZPNavigation("toDetail", "detail", listOf(arg("ticket", "42"))))),
        "os" to ZPMethodAction(osAction = ZPOsAction(copyToClipboard = ZPOsAction.CopyToClipBoard(text("copied")))),
        "ui" to ZPMethodAction(uiAction = ZPUIAction(showToast = ShowToast(text("hello")))),
        "api" to ZPMethodAction(apiAction = ApiAction(preDefinedApi = PreDefinedApi("tickets", queryParams = listOf(arg("limit", "10"))), returnValue = null, successAction = "ok", errorAction = "fail")),
        "condition" to ZPMethodAction(conditionAction = ZPConditionAction(ZPExpression(ZPExpression.ZPOperator.OR, listOf(ZPMethodAction(returnAction = text("x"))), listOf(ZPExpression())), "yes", "no")),
        "setResult" to ZPMethodAction(setResultAction = ZPResult("done", listOf(arg("status", "ok")))),
        "subscribe" to ZPMethodAction(subscribeAction = ZPSubscriberAction("onTicket", "tickets")),
        "return" to ZPMethodAction(returnAction = number(1)),
        "switch" to ZPMethodAction(switchAction = ZPSwitchAction(listOf(ZPSwitchConditionAction(ZPExpression(), "case1")), "fallback")),
        "parallel" to ZPMethodAction(parallelAction = ZPParallel(listOf(ZPMethodAction(name = "a", returnAction = number(1)), ZPMethodAction(name = "b", returnAction = number(2))))),
        "fireAndForget" to ZPMethodAction(fireAndForgetAction = ZPMethodAction(invokeMethodCall = InvokeMethodCall("sync"))),
        "database" to ZPMethodAction(databaseAction = DatabaseAction("readTickets", listOf(arg("status", "open")), returnValue = out, isFlowable = true)),
        "invokeMethodCall" to ZPMethodAction(invokeMethodCall = InvokeMethodCall("refresh", listOf(arg("force", "yes")), out)),
        "persistentStorage" to ZPMethodAction(persistentStorageAction = PersistentStorageAction(clearStorage = ClearStorage())),
    )

    /**
     * The action is renamed to "first" so its name matches both its map key and firstAction. For
     * example, method("return", ZPMethodAction(returnAction = number(1))) gives a method named
     * "return" whose only entry is "first", with name "first" and returnAction 1. Each method also
     * takes the single input parameter text("in").
     */
    private fun method(kind: String, action: ZPMethodAction) =
        ZPMethod(name = kind, inputParams = listOf(text("in")), firstAction = "first", action = mapOf("first" to action.copy(name = "first")))

    /**
     * The button's onTap calls whatever methodId is passed in and carries the argument from = id.
     * For example, screen("detail", "api") taps into "api" with from = "detail". initialMethodId
     * "system" and the screen action "ui" name keys of actionsByKind, so every reference points at
     * a method that exists.
     */
    private fun screen(id: String, methodId: String) = ZPScreen(
        screenId = id,
        name = id,
        normalScreen = ZPNormalScreen(
            layout = ZPLayout(
                rUid = "$id-layout",
                container = ZPContainer(
                    fabGroupView = ZPContainerFABGroupView(listOf(ZPContainerFABGroup("fabs", property_ = ZPContainerFABGroupProperty(fabMargin = number(8))))),
                    containerSegment = ZPSegment(
                        ZPItem(
                            key = "$id-button",
                            button = ZPButton(text = text("Open"), action = ZPCommonAction(onTap = ZPAction("tap", methodId, arguments = listOf(arg("from", id))))),
                        ),
                    ),
                ),
            ),
            initialMethodId = "system",
            actions = listOf(ZPScreenAction(methodId = "ui")),
        ),
    )

    private fun app(): ZPApp {
        // The pairs keep the insertion order of mapOf, so the Methods map has exactly the keys of
        // actionsByKind, which the first test compares after decoding.
        val methods = actionsByKind.map { (kind, action) -> kind to method(kind, action) }.toMap()
        // The start method sits in appStart, apart from Methods, and navigates through "toHome" to
        // "home". The graph holds only the "toDetail" path, matching the navigation action in
        // actionsByKind.
        return ZPApp(
            appId = "demo",
            appStart = ZPAppStart(
                auth = ZPAuth(clientPortalAuth = ClientPortalAuth("client", "secret", "portal", listOf("Desk.tickets.READ"), "demo", "https://accounts.localhost", ByteString.EMPTY)),
                onStartMethodId = "start",
                onStartMethod = mapOf("start" to method("start", ZPMethodAction(navigationAction = NavigationAction(navigate = ZPNavigation("toHome", "home"))))),
            ),
            screens = listOf(screen("home", "navigation"), screen("detail", "api")),
            navigationGraph = ZPNavigationGraph(listOf(NavigationPath("toDetail", "home", "detail"))),
            methods = Methods(methods),
            protoVersion = "1",
        )
    }

    @Test
    fun appWithStartScreensItemActionAndEveryActionKindDecodesBackEqual() {
        val app = app()
        // The result of this one-shot encoding is the reference bytes that every other encoding
        // path is compared against.
        val bytes = ZPApp.ADAPTER.encodeByteString(app)
        val decoded = ZPApp.ADAPTER.decode(bytes)

        // Wire messages compare field by field, so this equality covers every nested action,
        // screen and map entry.
        assertEquals(app, decoded)
        // Re-encoding the decoded copy must give the same bytes, so nothing is lost or reordered
        // on a second trip.
        assertEquals(bytes, ZPApp.ADAPTER.encodeByteString(decoded))
        // The streaming path through ProtoWriter into a Buffer must agree byte for byte with
        // encodeByteString.
        assertEquals(bytes, Buffer().also { ZPApp.ADAPTER.encode(ProtoWriter(it), app) }.readByteString())
        // The size the adapter computes ahead of writing must match the real length, or length
        // prefixes of enclosing messages would be wrong.
        assertEquals(bytes.size, ZPApp.ADAPTER.encodedSize(app))
        // The keys are compared as sets, so this checks that all 17 kinds survive but not their
        // order.
        assertEquals(actionsByKind.keys, decoded.methods!!.method.keys)
        // screens[1] is the "detail" screen built with "api", so this follows the deepest path in
        // the message, down to the tap's method id.
        assertEquals("api", decoded.screens[1].normalScreen!!.layout!!.container!!.containerSegment!!.item!!.button!!.action!!.onTap!!.methodId)
    }

    @Test
    fun fieldOfUnknownTagSurvivesTheRoundTrip() {
        val known = ZPApp.ADAPTER.encodeByteString(app())
        // This writes a hand-made field: a tag of 999 with the length-delimited wire type, then a
        // varint length of 5, then the 5 ASCII bytes of "later". The length must equal the byte
        // count or the decoder would read past the field.
        val extra = Buffer().also { buffer ->
            val writer = ProtoWriter(buffer)
            writer.writeTag(999, FieldEncoding.LENGTH_DELIMITED)
            writer.writeVarint32(5)
            writer.writeBytes(ByteString.of(*"later".toByteArray()))
        }.readByteString()
        // Protobuf fields can simply be concatenated, so the extra bytes after a complete message
        // are read as one more top-level field of ZPApp.
        val withUnknown = Buffer().write(known).write(extra).readByteString()

        val decoded = ZPApp.ADAPTER.decode(withUnknown)

        // The decoder keeps the unrecognised field's raw bytes, tag and length included, exactly
        // as they were appended.
        assertEquals(extra, decoded.unknownFields)
        // unknownFields takes part in equality, so the decoded message no longer equals a fresh
        // app().
        assertNotEquals(app(), decoded)
        // The unknown bytes are written after the known fields, which reproduces the input
        // exactly, since the extra field was appended at the end.
        assertEquals(withUnknown, ZPApp.ADAPTER.encodeByteString(decoded))
        // Once the unknown bytes are cleared, the known fields compare equal, so the extra field
        // did not disturb their decoding.
        assertEquals(app(), decoded.copy(unknownFields = ByteString.EMPTY))
    }
}
