/*
 * Builds and drives a locally stored custom-flow picker message. initCustomFlow writes one bot
 * message with id "1", holding an optional welcome TEXT layout, one BUTTON per configured flow and
 * a closing SUBMIT layout. onDataFetch passes queries to MessageLayoutProcessor. onAction toggles
 * which flow is selected and, on submit, stores a local end-user reply carrying the chosen flow's
 * text. All state lives in the injected data store, so initCustomFlow must run before a selection
 * can find message "1".
 */
package com.zoho.gc

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.util.parseMessage
import com.zoho.gc.gc_base.ZFlow
import com.zoho.gc.gc_base.ZFlowDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone

/**
 * The custom flows' view model (ZohoGC.showFlows): one synthetic message lists the flows to choose
 * from; choosing one and submitting starts that flow.
 */
class ChatViewModel(val ioDispatcher: CoroutineDispatcher, mainDispatcher: MainCoroutineDispatcher, newChatDataStore: NewChatDataStoreInterface) : ViewModel() {
    val dataStore = newChatDataStore
    /**
     * Coroutines launched on this scope run on the main dispatcher passed in at construction.
     */
    val scope = CoroutineScope(mainDispatcher)

    fun initCustomFlow() {
        val message = Message()
        val chat = Chat()
        // These ids are fixed: session "CUSTOM_FLOW" and message "1". onAction looks up message
        // "1" for the flow options, so the two must stay in step.
        chat.sessionId = "CUSTOM_FLOW"
        chat.messageId = "1"
        chat.direction = "out"
        chat.type = "LAYOUT"
        chat.appId = "GC_CUSTOM_FLOW"
        chat.typeObject = "{}"

        // Layout and ChatLayout lists
        val layoutList = ArrayList<Layout>()
        val chatLayoutList = ArrayList<ChatLayout>()
        // The welcome TEXT layout is added only when a welcome message is set, and it takes id
        // "0", so the flow buttons start at 1.
        if (ZFlowDetails.welcomeMessage.length > 0) {
            val layout = Layout()
            layout.id = "0"
            layout.type = "TEXT"
            layout.arrangement = "list"

            // Prepare content for TEXT type layout
            val contentJson = JSONObject()
            contentJson.put("action", "REPLY")
            contentJson.put("text", ZFlowDetails.welcomeMessage)
            contentJson.put("value", ZFlowDetails.welcomeMessage)
            // Convert content JSON object to string
            val contentString = contentJson.toString()
            layout.content = contentString

            layoutList.add(layout)

            val chatLayout = ChatLayout()
            chatLayout.id = "0"
            chatLayout.messageId = "1"
            chatLayoutList.add(chatLayout)
        }

        // Iterate through flows dynamically
        var counter = 1
        // Each flow gets a BUTTON whose Layout and ChatLayout share the counter as id; three flows
        // give ids 1, 2 and 3. The JSON content carries flowId, which onAction compares with the
        // action's flowId to mark the selection.
        for (flow: ZFlow in ZFlowDetails.flows) {
            val layout = Layout()
            val chatLayout = ChatLayout()
            layout.id = counter.toString()
            layout.type = "BUTTON"
            layout.arrangement = "list"

            // Prepare content for BUTTON type layout
            val contentJson = JSONObject()
            contentJson.put("action", "REPLY")
            contentJson.put("flowId", flow.flowId)
            contentJson.put("text", flow.displayName)
            contentJson.put("value", flow.displayName)
            contentJson.put("domain", flow.domain)
            contentJson.put("orgId", flow.orgId)

            // Convert content JSON object to string
            val contentString = contentJson.toString()
            layout.content = contentString

            layoutList.add(layout)

            chatLayout.id = counter.toString()
            chatLayout.messageId = "1"
            chatLayoutList.add(chatLayout)

            counter++
        }

        // The SUBMIT layout always comes last, and it is added even when no flows are configured.
        val submitLayout = Layout()
        submitLayout.id = "submit"
        submitLayout.type = "SUBMIT"
        submitLayout.arrangement = "list"

        // Prepare content for SUBMIT type layout
        val contentJson = JSONObject()
        contentJson.put("action", "REPLY")
        contentJson.put("text", "Submit")
        contentJson.put("value", "Submit")
        // Convert content JSON object to string
        val contentString = contentJson.toString()
        submitLayout.content = contentString

        layoutList.add(submitLayout)

        val viewLayout = ChatLayout()
        viewLayout.id = "submit"
        viewLayout.messageId = "1"
        chatLayoutList.add(viewLayout)

        // Chat (message set chat)
        message.chat = chat

        // Message set actor
        val actor = Actor()
        actor.name = ZFlowDetails.botName
        actor.type = "BOT"
        message.actor = actor

        // Message set layout list
        message.layouts = layoutList
        message.chatLayouts = chatLayoutList
        // Each Layout has a ChatLayout with the same id under message "1", and the whole message
        // goes in with a single insert.
        dataStore.insertMessage(message)
    }

    fun onDataFetch(chatQuery: ZDChatQuery, callback: (ZDChatData) -> Unit) {
        MessageLayoutProcessor(this, chatQuery, callback).process()
    }

    suspend fun onAction(action: ZDChatAction) {
        // The method returns without effect if the action's message is not in the store.
        val message = dataStore.findMessage(action.messageId) ?: return
        if (action is ZDChatAction.CustomFlowSelection) {
            val selectedState = action.selectedState
            // The custom flow options live in the message with id "1"
            val flowMessage = dataStore.findMessage("1")
            if (flowMessage != null) {
                // This is the list written back after the loop sets the selection flags.
                val chatLayouts = flowMessage.chatLayouts
                for ((layout, chatLayout) in flowMessage.combineLayout()) {
                    // Only media and button layout types are considered; any other type, including
                    // TEXT and SUBMIT, is skipped.
                    when (layout.type) {
                        "URL_BUTTON", "CARD", "AUDIO", "EMOJI", "IMAGE", "VIDEO", "BUTTON" -> Unit
                        else -> continue
                    }
                    val content = ZDUtil.safeParseJson(layout.content)
                    val flowId = ZDUtil.safeParseJson(layout.content)?.optString("flowId")
                    // REPLY buttons work as a single choice. With selectedState false, the button
                    // matching the action's flowId becomes selected and every other REPLY button
                    // is cleared. With selectedState true, all of them are cleared.
                    if (content?.optString("action").equals("REPLY", false)) {
                        chatLayout.isSelected = flowId == action.flowId && !selectedState
                        continue
                    }
                    // SELECT layouts toggle on their own: only the one matching the flowId
                    // changes, and the rest keep their state.
                    if (content?.optString("action").equals("SELECT", false) && flowId == action.flowId) {
                        chatLayout.isSelected = !selectedState
                    }
                }
                dataStore.updateChatLayout(chatLayouts)
            }
        } else if (action is ZDChatAction.CustomFlowSubmit) {
            val chat = message.chat
            // Takes the first selected layout; if none is selected, the text is null and the
            // reply's message becomes an empty string.
            val selectedPair = message.combineLayout().firstOrNull { it.second.isSelected }
            val content = selectedPair?.first?.content
            val selectedContent = ZDUtil.safeParseJson(content ?: "")
            val text = selectedContent?.optString("text")
            val messageJson = JSONObject().put("message", text ?: "").toString()
            val gson = Gson()
            // Local copy of the end user's reply, shaped like a message from the server
            val messageData = Hashtable<String, Any>()
            messageData["status"] = "SAVED"
            messageData["displayMessage"] = ""
            messageData["type"] = "TEXT"
            val actor = HashMap<String, String>()
            actor["photoUrl"] = ""
            actor["service"] = "IM_TALK"
            actor["name"] = ""
            actor["id"] = ""
            actor["type"] = "END_USER"
            messageData["actor"] = actor
            // The formatter and the calendar both use UTC, so the literal 'Z' suffix matches the
            // time written.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            messageData["createdTime"] = dateFormat.format(calendar.time)
            // The reply is stored under the key "text" as a map parsed from {"message": text}.
            messageData["TEXT".lowercase(Locale.ROOT)] = gson.fromJson(messageJson, Map::class.java)
            messageData["direction"] = "in"
            // The id is the current epoch time in milliseconds, written as a string.
            messageData["id"] = Date().time.toString()
            // listOfNotNull drops a null result from parseMessage, and in that case nothing is
            // inserted.
            dataStore.insertMessages(
                listOfNotNull(parseMessage(messageData, chat.sessionId, action.flowId))
            )
        }
    }
}
