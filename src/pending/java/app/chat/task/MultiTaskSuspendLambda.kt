package app.chat.task

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.platform.sync.TableInvalidationTracker
import com.bumptech.glide.Glide
import com.zoho.desk.asap.activity.MainActivity
import com.zoho.desk.asap.asap_community.databinders.TopicDetailsBinder
import com.zoho.desk.asap.asap_community.databinders.TopicDetailsVisibilityHandler
import com.zoho.desk.asap.asap_tickets.databinders.ContactSearchBinder
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.gc.ChatFlowManager
import com.zoho.gc.gc_base.ZFlow
import com.zoho.gc.gc_base.ZFlowDetails
import com.zoho.platform.base.manager.DownloadStatus
import com.zoho.platform.base.notification.NotificationUtils
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream

/**
 * One suspend body serves several callers. `case` picks the branch, and `value` must be the type
 * that branch casts to, or a ClassCastException is thrown.
 */
class MultiTaskSuspendLambda(
    val value: Any?,
    val case: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            1 -> {
                val binder = value as TopicDetailsBinder
                val uiHandler: ZPlatformOnDetailUIHandler? = binder.uiHandler
                if (uiHandler != null) {
                    uiHandler.getViewOffsetTop(
                        ZPlatformUIProtoConstants.ZPSegmentType.container,
                        binder.webView,
                        TopicDetailsVisibilityHandler(binder, 1)
                    )
                }
            }
            2 -> {
                val uiHandler2: ZPlatformOnListUIHandler? = (value as ContactSearchBinder).uiHandler
                if (uiHandler2 != null) {
                    uiHandler2.clearData()
                }
            }
            3 -> {
                Glide.get(value as Context).clearDiskCache()
            }
            4 -> {
                ZDResourceUtil.setLablesList(value as List<Nothing>)
            }
            5 -> {
                val chatFlowManager = value as ChatFlowManager
                val repository = chatFlowManager.repository
                val message = Message()
                val chat = Chat()
                // Every field here is fixed, so each call builds the same synthetic chat. All
                // layouts below point back to message id "1".
                chat.setSessionId("CUSTOM_FLOW")
                chat.setMessageId("1")
                chat.setDirection("out")
                chat.setType("LAYOUT")
                chat.setAppId("GC_CUSTOM_FLOW")
                chat.setTypeObject("{}")

                // Layout and ChatLayout lists
                val layoutList = ArrayList<Layout>()
                val chatLayoutList = ArrayList<ChatLayout>()
                // The welcome text is added only when it is non-empty. It takes id "0", and flow
                // buttons start at 1, so the two never collide.
                if (ZFlowDetails.welcomeMessage.length > 0) {
                    val layout = Layout()
                    layout.setId("0")
                    layout.setType("TEXT")
                    layout.setArrangement("list")

                    // Prepare content for TEXT type layout
                    val contentJson = JSONObject()
                    contentJson.put("action", "REPLY")
                    contentJson.put("text", ZFlowDetails.welcomeMessage)
                    contentJson.put("value", ZFlowDetails.welcomeMessage)
                    // Convert content JSON object to string
                    val contentString = contentJson.toString()
                    layout.setContent(contentString)

                    layoutList.add(layout)

                    val chatLayout = ChatLayout()
                    chatLayout.setId("0")
                    chatLayout.setMessageId("1")
                    chatLayoutList.add(chatLayout)
                }

                // Iterate through flows dynamically
                var counter = 1
                // Ids follow flow order. With two flows the buttons get "1" and "2", and submit
                // gets "submit". Each Layout gets a ChatLayout with the same id.
                for (flow: ZFlow in ZFlowDetails.flows) {
                    val layout = Layout()
                    val chatLayout = ChatLayout()
                    layout.setId(counter.toString())
                    layout.setType("BUTTON")
                    layout.setArrangement("list")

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
                    layout.setContent(contentString)

                    layoutList.add(layout)

                    chatLayout.setId(counter.toString())
                    chatLayout.setMessageId("1")
                    chatLayoutList.add(chatLayout)

                    counter++
                }

                // Submit is always appended last, even when there are no flows and no welcome
                // text.
                val submitLayout = Layout()
                submitLayout.setId("submit")
                submitLayout.setType("SUBMIT")
                submitLayout.setArrangement("list")

                // Prepare content for SUBMIT type layout
                val contentJson = JSONObject()
                contentJson.put("action", "REPLY")
                contentJson.put("text", "Submit")
                contentJson.put("value", "Submit")
                // Convert content JSON object to string
                val contentString = contentJson.toString()
                submitLayout.setContent(contentString)

                layoutList.add(submitLayout)

                val viewLayout = ChatLayout()
                viewLayout.setId("submit")
                viewLayout.setMessageId("1")
                chatLayoutList.add(viewLayout)

                // Chat (message set chat)
                message.setChat(chat)

                // Message set actor
                val actor = Actor()
                actor.setName(ZFlowDetails.botName)
                actor.setType("BOT")
                message.setActor(actor)

                // Message set layout list
                message.setLayouts(layoutList)
                message.setChatLayouts(chatLayoutList)
                (repository.secondary as NewChatDataStoreInterface).insertMessage(message)
            }

        }
    }
}
