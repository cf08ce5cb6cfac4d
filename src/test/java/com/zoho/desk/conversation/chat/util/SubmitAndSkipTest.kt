/*
 * Tests SubmitClickListener and ZDSkipUtil on a model with two layouts: a, with only a flowId, and
 * b, with a flowId, orgId and domain, where only b is selected. A session of "CUSTOM_FLOW" makes
 * Submit send a CustomFlowSubmit carrying the selected layout's flow details. Any other session
 * sends a SubmitAction with the session and message ids. isSkipped reads the chat's meta JSON.
 */
package com.zoho.desk.conversation.chat.util

import android.widget.Button
import android.view.ViewGroup
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubmitAndSkipTest {

    private val sent = mutableListOf<ZDChatAction>()
    private val host = object : ZDChatActionsInterface {
        override fun onAction(chatAction: ZDChatAction) { sent += chatAction }
        override fun onDataFetch(chatQuery: ZDChatQuery, callback: (ZDChatData) -> Unit) {}
        override fun getCustomHolder(parent: ViewGroup, viewType: Int, actionListeners: ZDChatActionsInterface) = null
    }

    /**
     * The session argument becomes the chat's sessionId, which selects the kind of submit.
     */
    private fun model(session: String, meta: String = "") = NewChatModel.InMessage(Message().apply {
        chat = Chat().apply { sessionId = session; messageId = "m1"; this.meta = meta }
        layouts = listOf(Layout().apply { id = "a"; content = """{"flowId":"f1"}""" },
            Layout().apply { id = "b"; content = """{"flowId":"f2","orgId":"o2","domain":"d2"}""" })
        chatLayouts = listOf(ChatLayout().apply { id = "a" }, ChatLayout().apply { id = "b"; isSelected = true })
    })

    @Test
    fun submitSendsTheSelectedFlowOrTheMessageAndDisablesTheButton() {
        val button = Button(RuntimeEnvironment.getApplication())
        SubmitClickListener(button, model("CUSTOM_FLOW"), host).onClick(button)
        // The expected session and message values are the literals "sessionId" and "1", not the
        // model's. Flow, org and domain come from the selected layout b.
        assertEquals(ZDChatAction.CustomFlowSubmit("sessionId", "1", "f2", "o2", "d2"), sent.single())
        // After a submit, the button no longer takes clicks.
        assertFalse(button.isClickable)

        // Reuses the same button with an ordinary session id.
        SubmitClickListener(button, model("s9"), host).onClick(button)
        assertEquals(ZDChatAction.SubmitAction("s9", "m1"), sent.last())
    }

    @Test
    fun aMessageIsSkippedOnlyByItsGcSkippedMetaEntry() {
        // Meta is a JSON array of name and value pairs. Only GC_SKIPPED with the value "TRUE"
        // counts as skipped; any other value, or text that does not parse, gives false.
        assertTrue(ZDSkipUtil.isSkipped(model("s", """[{"name":"GC_SKIPPED","value":"TRUE"}]""")))
        assertFalse(ZDSkipUtil.isSkipped(model("s", """[{"name":"GC_SKIPPED","value":"no"}]""")))
        assertFalse(ZDSkipUtil.isSkipped(model("s", "not json")))
    }
}
