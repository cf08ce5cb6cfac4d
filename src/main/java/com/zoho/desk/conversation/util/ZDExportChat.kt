/*
 * Renders the chat messages held in the adapter's snapshot as a styled HTML transcript and loads
 * it into an off-screen WebView driven by PdfExportWebViewClient. parseMessage turns each item
 * into a ChatMessage with the sender, text, timestamp and whether it is plain text, using
 * extractMessageValue for LAYOUT messages. exportChatToPdf then writes a header and one bubble per
 * message, escaping message text with Jsoup Entities. Attachment rows carry a "name,size" string
 * that parseMessage packs and exportChatToPdf unpacks, so both sides must change together.
 */
package com.zoho.desk.conversation.util

import android.content.Context
import android.webkit.WebView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.ZDChatData.ChatMessage
import com.zoho.desk.conversation.chat.adapter.ZDNewChatAdapter
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Entities

object ZDExportChat {

    /**
     * Walks rows[].columns[] and, for each column, collects the "value" of any button, card,
     * image, video, audio or emoji object and the "text" of any url_button, in that order. Because
     * optString returns "" for a missing key, a present object without that key adds an empty
     * string. A null json, or one without rows, gives an empty list.
     */
    private fun extractMessageValue(json: JSONObject?): List<String> {
        val values = mutableListOf<String>()
        // For example,
        // {"rows":[{"columns":[{"button":{"value":"Yes"}},{"button":{"value":"No"}}]}]} gives
        // ["Yes","No"], which parseMessage joins as "Yes, No".
        val rows = json?.optJSONArray("rows") ?: return emptyList()
        if (rows.length() == 0) return emptyList()
        for (i in 0 until rows.length()) {
            // Rows without a columns array are skipped instead of ending the walk.
            val columns = rows.optJSONObject(i)?.optJSONArray("columns") ?: continue
            for (j in 0 until columns.length()) {
                columns.optJSONObject(j)?.optJSONObject("button")?.optString("value")?.let { values.add(it) }
                columns.optJSONObject(j)?.optJSONObject("card")?.optString("value")?.let { values.add(it) }
                columns.optJSONObject(j)?.optJSONObject("image")?.optString("value")?.let { values.add(it) }
                columns.optJSONObject(j)?.optJSONObject("video")?.optString("value")?.let { values.add(it) }
                columns.optJSONObject(j)?.optJSONObject("audio")?.optString("value")?.let { values.add(it) }
                columns.optJSONObject(j)?.optJSONObject("emoji")?.optString("value")?.let { values.add(it) }
                columns.optJSONObject(j)?.optJSONObject("url_button")?.optString("text")?.let { values.add(it) }
            }
        }
        return values
    }

    private fun parseMessage(chatAdapter: ZDNewChatAdapter): MutableList<ChatMessage> {
        val messageList = mutableListOf<ChatMessage>()
        // Only items in the adapter's current snapshot are exported, and items with an empty
        // direction are dropped.
        chatAdapter.snapshot().items.filter { it.message.chat.direction.isNotEmpty() }
            .forEach {
                var message: String? = null
                var isTextMessageType = true
                val messageData = it.message.chat.typeObject
                val messageDataJson = ZDUtil.safeParseJson(messageData)
                // "out" messages are sent by the bot, everything else by the user
                val isUser = it.message.chat.direction != "out"
                if (!isUser) {
                    // Bot text comes from chat.message rather than typeObject, and Jsoup text()
                    // strips the HTML tags, leaving plain text.
                    message = Jsoup.parse(it.message.chat.message).text()
                } else if (it.message.chat.type == "ATTACHMENT") {
                    // Attachments are packed as "name,size". exportChatToPdf splits on the last comma
                    // and reads index 0 as the name and index 1 as the size.
                    message =
                        "${messageDataJson?.optString("name")}," + "${messageDataJson?.optString("size")}"
                    // A false flag makes exportChatToPdf draw a file card instead of a text
                    // bubble.
                    isTextMessageType = false
                } else if (it.message.chat.type == "LAYOUT") {
                    message = extractMessageValue(messageDataJson).joinToString(", ")
                } else {
                    message = messageDataJson?.optString("message")
                }
                messageList.add(
                    ChatMessage(
                        isUser = isUser,
                        message = message.toString(),
                        timestamp = ZDUtil.convertTimestamp(it.message.chat.createdTime),
                        isTextMessageType = isTextMessageType
                    )
                )
            }
        return messageList
    }

    /**
     * Creating a WebView requires the main thread, so this must be called there. The context is
     * used both for the WebView and for loading the bot icon.
     */
    fun exportChatToPdf(context: Context, chatAdapter: ZDNewChatAdapter) {
        val messageList = parseMessage(chatAdapter)
        // The icon is embedded as a base64 data URI, so the page needs no base URL to show it.
        val botEncodedIcon = ZDAttachmentUtil.encodeDrawableToBase64(
            context,
            R.drawable.zd_gc_bot
        )
        val htmlContent = StringBuilder()
        htmlContent.append(
            "<html><head><style>" +
                    "body { font-family: Arial, sans-serif; padding: 20px; background: #ffffff; }" +
                    "@page { margin: 20px 30px; }" +
                    ".header { display: flex; justify-content: space-between; align-items: center; margin-bottom: 20px; }" +
                    ".date-time { font-size: 12px; color: black; flex: 1; text-align: left; }" +
                    ".title { font-size: 16px; font-weight: bold; flex: 2; text-align: center; margin-right: 200px;}" +
                    ".chat-container { max-width: 500px; margin: start; }" +
                    ".message-bubble { padding: 12px; border-radius: 12px; border: 1px solid #d1d1d1; margin-bottom: 15px;max-width: 65%; font-size: 14px; background: #ffffff; position: relative; display: inline-block; min-width: fit-content; min-width: 110px;word-wrap: break-word; overflow-wrap: break-word; white-space: normal;}" +
                    ".bot-container { display: flex; align-items: flex-start; margin-bottom: 10px; }" +
                    ".bot-icon { width: 24px; height: 24px; margin-right: 10px; }" +
                    ".bot-text-container { display: flex; flex-direction: column; }" +
                    ".bot-name { font-weight: bold; margin-bottom: 8px; }" +
                    ".bot-message { border-bottom-left-radius: 0px; padding-bottom: 22px; }" +
                    ".user-header { font-weight: bold; margin-bottom: 8px; }" +
                    ".user-container { display: flex; flex-direction: column; align-items: flex-start; margin-bottom: 10px; margin-left: 34px; }" +
                    ".user-message { border-top-left-radius: 0px; padding-bottom: 22px; }" +
                    ".timestamp { font-size: 11px; color: gray; position: absolute; bottom: 5px; left: 10px; margin-top: 6px; white-space: nowrap;}" +
                    ".file-container { display: flex; align-items: center; padding: 10px; border: 1px solid #d1d1d1; border-radius: 12px; background: #ffffff; }" +
                    ".file-icon { width: 40px; height: 40px; border: 1px solid #d1d1d1; margin-right: 10px; display: flex; align-items: center; justify-content: center; }" +
                    ".file-info { display: flex; flex-direction: column; }" +
                    ".file-name { font-weight: bold; color: #007bff; }" +
                    ".file-size { font-size: 12px; color: gray; }" +
                    "</style></head><body><div class='header'>"
        )
        // The header time goes through the same convertTimestamp as each message's timestamp, so
        // both use one format.
        htmlContent.append("<div class='date-time'>${ZDUtil.convertTimestamp(ZDUtil.getCurrentUtcTime())}</div>")
        htmlContent.append("<div class='title'>Acme Chat Assistant</div>")
        htmlContent.append("</div><div class='chat-container'>")

        messageList.forEach { message ->
            if (message.isUser) {
                htmlContent.append(
                    "<div class='user-container'><div class='user-header'>You</div><div class='message-bubble user-message'>"
                )
                if (!(message.isTextMessageType)) {
                    // Splitting on the last comma keeps names that contain commas intact:
                    // "a,b.pdf,2048" gives the name "a,b.pdf" and the size "2048".
                    val fileDetails = listOf(message.message.substringBeforeLast(","), message.message.substringAfterLast(","))
                    htmlContent.append(
                        "<div class='file-container'><div class='file-icon'>\uD83D\uDCC4</div><div class='file-info'>"
                    )
                    // Names longer than 13 characters are cut to 13 plus "...", so
                    // "quarterly_report.pdf" becomes "quarterly_rep...". The name is escaped after
                    // it is cut.
                    htmlContent.append("<div class='file-name'>${Entities.escape(fileDetails[0].takeIf { it.length > 13 }?.let { it.take(13) + "..." } ?: fileDetails[0])}</div>")
                    // The size is parsed as a Double and truncated to whole bytes for bytesToMb. A
                    // non-numeric size, such as "" from a missing key, leaves the div empty.
                    htmlContent.append(
                        "<div class='file-size'>${
                            fileDetails[1].toDoubleOrNull()?.let {
                                com.zoho.desk.conversation.chat.util.ZDUtil.bytesToMb(
                                    it.toLong()
                                )
                            } ?: ""
                        }</div>"
                    )
                    htmlContent.append("</div></div>")
                } else {
                    // Escaping keeps user text from being read as markup inside the generated
                    // page.
                    htmlContent.append(Entities.escape(message.message))
                }
                htmlContent.append("<span class='timestamp'>${message.timestamp}</span>")
                htmlContent.append("</div></div>")
            } else {
                htmlContent.append("<div class='bot-container'>")
                htmlContent.append("<img class='bot-icon' src='data:image/png;base64,${botEncodedIcon}'/>")
                htmlContent.append("<div class='bot-text-container'>")
                htmlContent.append("<div class='bot-name'>Bot</div>")
                htmlContent.append("<div class='message-bubble bot-message'>${Entities.escape(message.message)} <span class='timestamp'>${message.timestamp}</span></div>")
                htmlContent.append("</div></div>")
            }
        }
        htmlContent.append("</div></body></html>")

        val webView = WebView(context)
        // The page is static HTML with no scripts to run.
        webView.settings.javaScriptEnabled = false
        // The client is attached before loading starts, so its callbacks see this page's load.
        webView.webViewClient = PdfExportWebViewClient(context, webView)
        webView.loadDataWithBaseURL(null, htmlContent.toString(), "text/html", "UTF-8", null)
    }
}
