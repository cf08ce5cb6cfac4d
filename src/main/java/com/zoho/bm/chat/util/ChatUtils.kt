/*
 * Converts a message hashtable into the SDK's Message, filling its Chat and Actor and, for LAYOUT
 * messages, two parallel lists of Layout and ChatLayout entries. downloadFile streams a Retrofit
 * response body into a file under the app's files directory. The clearing helpers each list a
 * folder, delete its direct entries, then the folder itself, and swallow any exception.
 * clearBotData starts the SDK's data clear, removes the bot folder, the cropped files and the
 * attachments, and then wipes the "ZohoGCPreferences" shared preferences.
 */
package com.zoho.bm.chat.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.answerbot.chat.util.ClearDataCallback
import com.zoho.desk.conversation.ZDChatSDK
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Hashtable
import org.json.JSONArray

/**
 * Each field is copied only when its key is present, so absent keys leave the Chat and Actor
 * defaults in place; a Hashtable cannot hold null values, so toString here is called on a real
 * value.
 */
fun Hashtable<String, Any>.toChatMessage(sessionId: String, appId: String): Message {
    val chatMessage = Message()
    val chat = Chat()
    val actor = Actor()
    chat.appId = appId
    val gson = Gson()

    if (this.containsKey("id")) {
        chat.messageId = this["id"].toString()
        // The same id serves as both messageId and localIndex.
        chat.localIndex = this["id"].toString()
    }
    if (this.containsKey("displayMessage")) {
        chat.message = this["displayMessage"].toString()
    }
    // The index may arrive as Int, Double or Long, and any other type leaves it unset; a Double is
    // truncated, so 12.9 becomes 12.
    if (this.containsKey("index")) {
        if(this["index"] is Int) {
            chat.index = this["index"].toString().toLong()
        } else if(this["index"] is Double) {
            chat.index = (this["index"] as Double).toLong()
        } else if(this["index"] is Long) {
            chat.index = this["index"] as Long
        }
    }
    if (this.containsKey("type")) {
        chat.type = this["type"].toString()
    }
    if (this.containsKey("createdTime")) {
        chat.createdTime = this["createdTime"].toString()
    }
    if (this.containsKey("direction")) {
        chat.direction = this["direction"].toString()
    }
    if(this.containsKey("status")) {
        chat.status = this["status"].toString()
    }
    if (this.containsKey("meta")) {
        // A String meta is kept as is and any other value is serialized to JSON, so the
        // GC_SELECTED lookup below always reads JSON text.
        chat.meta = if (this["meta"] is String) this["meta"].toString() else gson.toJson(this["meta"])
    }
    if (this.containsKey("actor")) {
        // Round-tripping the actor through JSON lets any map or object shape be read by key.
        val actorMap = gson.fromJson(gson.toJson(this["actor"]), HashMap::class.java)
        if (actorMap.containsKey("service")) {
            actor.service = actorMap["service"].toString()
        }
        if (actorMap.containsKey("name")) {
            actor.name = actorMap["name"].toString()
        }
        if (actorMap.containsKey("type")) {
            actor.type = actorMap["type"].toString()
        }
        if (actorMap.containsKey("id")) {
            actor.id = actorMap["id"] as String
            chat.actorId = actor.id
        }
        if (actorMap.containsKey("photoURL")) {
            actor.photoUrl = actorMap["photoURL"].toString()
        }
        // When both photoURL and photoUrl are present, photoUrl wins because it is written second.
        if (actorMap.containsKey("photoUrl")) {
            actor.photoUrl = actorMap["photoUrl"].toString()
        }
        // The actor gets the appId only when an actor entry exists.
        actor.appId = chat.appId
    }
    chat.sessionId = sessionId

    // The key for the type-specific payload is the lowercased type with each
    // underscore-plus-letter match passed through UppercaseMatch; "LAYOUT" has no such match and
    // stays "layout".
    val typeKey = Regex("_[a-z]").replace(chat.type.lowercase(), UppercaseMatch)
    if (this.containsKey(typeKey)) {
        chat.typeObject = gson.toJson(this[typeKey])
    }

    // Each key of the layout map holds a list of rows, and each row holds an arrangement and a
    // list of columns.
    if (chat.type == "LAYOUT") {
        val layoutData = this["layout"] as Map<String, Any>?

        val layouts = ArrayList<Layout>()
        val chatLayouts = ArrayList<ChatLayout>()

        if (layoutData != null) {
            for (layoutIndex in layoutData.keys) {
                // The selection state is reset and meta is parsed again for every layout key.
                val defaultSelectedList = ArrayList<String>()
                var selectedVal = ""
                val inputGson = Gson()
                val type = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                val rows = inputGson.fromJson(
                    inputGson.toJson(layoutData[layoutIndex]),
                    type
                ) as ArrayList<Any>
                var jsonArray: JSONArray? = null
                // Preselected values are kept in the chat meta under "GC_SELECTED"
                if(chat.meta.isNotEmpty()) {
                    // Meta is read as a JSON array of name/value objects; if parsing gives null,
                    // count is 0 and nothing is preselected.
                    jsonArray = ZDUtil.safeParseJsonArray(chat.meta)
                    val count = jsonArray?.length() ?: 0
                    for(i in 0 until count) {
                        val obj = jsonArray?.optJSONObject(i)
                        val key = obj?.optString("name") ?: ""
                        if(key == "GC_SELECTED") {
                            // Only the first GC_SELECTED entry counts; a value such as ["a","b"]
                            // fills the list with a and b, while a value that is not a JSON array
                            // leaves the list empty but keeps the raw text in selectedVal.
                            selectedVal = obj?.get("value").toString()
                            try {
                                val selectedList =  inputGson.fromJson(selectedVal, ArrayList::class.java)
                                for(sVal in selectedList) {
                                    defaultSelectedList.add(sVal.toString())
                                }
                            } catch (e: Exception) {}
                            break
                        }
                    }
                }

                for (rowIndex in 0 until rows.count()) {
                    val row = rows[rowIndex] as HashMap<String, Any>
                    val arrangement = row["arrangement"].toString()
                    val columns = row["columns"] as ArrayList<Any>
                    // The index of the last column is used below to tag a trailing URL column.
                    val columnMaxIndex = columns.count() - 1
                    for (columnIndex in 0 until columns.count()) {
                        val column =
                            inputGson.fromJson(inputGson.toJson(columns[columnIndex]), HashMap::class.java)
                        val chatLayout = Layout()
                        val selectedLayout = ChatLayout()
                        chatLayout.arrangement = arrangement
                        // Zia bot layouts get positional ids
                        chatLayout.id = if(actor.service == "DESK_ZIA_BOT" || (ZInternalUtil.serviceMap[chat.appId] == ZInternalUtil.ZDServiceType.ZIA)) {
                            chat.messageId + "_" + rowIndex + "_" + columnIndex
                        } else if (column.containsKey("id")) {
                            if (column["type"].toString() == "CARD") {
                                column["id"].toString() + "_" + chat.messageId
                            } else {
                                column["id"].toString()
                            }
                        } else {
                            chat.messageId + "_" + rowIndex + "_" + columnIndex
                        }
                        if (column.containsKey("type")) {
                            // Only a URL in the last column of its row becomes "URL_LAST"; URLs
                            // elsewhere stay "URL".
                            chatLayout.type = if (column["type"] == "URL" && columnIndex == columnMaxIndex) {
                                column["type"].toString() + "_LAST"
                            } else {
                                column["type"].toString()
                            }
                        }
                        chatLayout.rowIndex = rowIndex
                        chatLayout.appId = chat.appId
                        // The content lives under the lowercased type, so a column of type
                        // "BUTTON" supplies its "button" entry as JSON.
                        val contentKey = column["type"].toString().lowercase()
                        if (column.containsKey(contentKey)) {
                            chatLayout.content = Gson().toJson(column[contentKey])
                        }
                        // The ChatLayout shares the Layout's id and is added at the same position,
                        // so the two lists stay index-aligned.
                        selectedLayout.id = chatLayout.id
                        selectedLayout.messageId = chat.messageId
                        if(chatLayout.type == "INPUT") {
                            // Only INPUT columns receive the raw GC_SELECTED text as their value.
                            selectedLayout.value = selectedVal
                        }
                        // A column is marked selected when the "value" field of its content
                        // appears in the preselected list.
                        selectedLayout.isSelected = defaultSelectedList.contains(ZDUtil.safeParseJson(chatLayout.content)?.optString("value") ?: "")
                        layouts.add(chatLayout)
                        chatLayouts.add(selectedLayout)
                    }
                }
            }
        }
        // Both lists are set only for LAYOUT messages, with one entry per column across all layout
        // keys and rows.
        chatMessage.layouts = layouts
        chatMessage.chatLayouts = chatLayouts
    }
    chatMessage.actor = actor
    chatMessage.chat = chat
    return chatMessage
}

/**
 * Copies the response body into filesDir/path/fileName in 4096-byte chunks. On an error the partial
 * file is deleted and the error is thrown on.
 */
fun downloadFile(context: Context, path: String, fileName: String, response: Response<ResponseBody>): String {
    // path is relative to the app's internal files directory.
    val directory = File(context.filesDir.absolutePath, path)
    // mkdirs also creates any missing parent directories of path.
    if (!directory.exists()) {
        directory.mkdirs()
    }
    val file = File(directory, fileName)
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
    try {
        val fileReader = ByteArray(4096)

        // Because FileOutputStream truncates, an existing file with the same name is overwritten.
        file.createNewFile()

        // A missing body throws here, which lands in the catch and deletes the empty file.
        inputStream = response.body()!!.byteStream()
        outputStream = FileOutputStream(file)
        while (true) {
            val read: Int = inputStream.read(fileReader)
            if (read == -1) {
                break
            }
            outputStream.write(fileReader, 0, read)
        }

        outputStream.flush()
    } catch (e: Exception) {
        try {
            outputStream?.close()
        } catch (ignored: IOException) {
        }
        // Clearing the reference stops finally from closing the stream a second time.
        outputStream = null
        file.delete()
        throw e
    } finally {
        if (inputStream != null) {
            try {
                inputStream.close()
            } catch (ignored: IOException) {
            }
        }
        if (outputStream != null) {
            try {
                outputStream.close()
            } catch (ignored: IOException) {
            }
        }
    }
    // The path is returned only after the whole body has been written and flushed.
    return file.absolutePath
}

/**
 * listFiles returns null when the folder is missing, in which case only the folder delete runs,
 * and it changes nothing.
 */
internal fun clearCroppedFiles(context: Context) {
    try {
        val localFile = File(context.filesDir.absolutePath, "cropped_folder")
        if(localFile.listFiles() != null) {
            localFile.listFiles().forEach {
                it.delete()
            }
        }
        localFile.delete()
        Logger.checkAndLogMessage("Cropped Files Cleared")
    } catch (ignored: Exception) {
    }
}

internal fun clearBotData(context: Context, botId: String, callback: ZDChatCallback.ZDClearDataCallback) {
    // The SDK clear reports through ClearDataCallback and is not awaited; local deletion runs
    // right after it starts.
    ZDChatSDK.clearData(botId, context, ClearDataCallback(context, botId, callback, 0))
    try {
        val localFile = File(context.filesDir.absolutePath, botId)
        if(localFile.listFiles() != null) {
            localFile.listFiles().forEach {
                it.delete()
            }
        }
        localFile.delete()
        // Cropped files and attachments are cleared only if deleting the bot folder did not throw
        // first.
        clearCroppedFiles(context)
        clearAttachments(context)
        Logger.checkAndLogMessage("Local Files Cleared")
    } catch (ignored: Exception) {
    }
    // The preferences are cleared outside the try, so they are wiped even when file deletion
    // fails.
    val sharedPreference = context.getSharedPreferences("ZohoGCPreferences", Context.MODE_PRIVATE)
    val editor = sharedPreference.edit()
    editor.clear()
    editor.apply()
}

/**
 * Clears the cropped folder under a given base path rather than the files directory.
 */
internal fun clearCroppedFilesAt(path: String) {
    try {
        val localFile = File(path, "cropped_folder")
        if(localFile.listFiles() != null) {
            localFile.listFiles().forEach {
                it.delete()
            }
        }
        localFile.delete()
        Logger.checkAndLogMessage("Cropped Files Cleared")
    } catch (ignored: Exception) {
    }
}

/**
 * Clears the attachments folder named by ZDUtil under the app's files directory.
 */
internal fun clearAttachments(context: Context) {
    try {
        val localFile = File(context.filesDir.absolutePath, ZDUtil.attachmentsFolder)
        if(localFile.listFiles() != null) {
            localFile.listFiles().forEach {
                it.delete()
            }
        }
        localFile.delete()
        Logger.checkAndLogMessage("Local Files Cleared")
    } catch (ignored: Exception) {
    }
}

/**
 * Clears the attachments folder under a given base path rather than the files directory.
 */
internal fun clearAttachmentsAt(path: String) {
    try {
        val localFile = File(path, ZDUtil.attachmentsFolder)
        if(localFile.listFiles() != null) {
            localFile.listFiles().forEach {
                it.delete()
            }
        }
        localFile.delete()
        Logger.checkAndLogMessage("Local Files Cleared")
    } catch (ignored: Exception) {
    }
}
