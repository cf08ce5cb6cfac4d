/*
 * Builds a chat Message from a loosely typed message table, and manages the app-private files and
 * preferences that back a bot conversation. toMessage copies the scalar fields into Chat and Actor
 * and reads the actor through a Gson round trip. For LAYOUT messages it also expands the layout
 * rows into two parallel lists: Layout for rendering and ChatLayout for per-message state, with
 * selections taken from the GC_SELECTED meta entry. downloadToFile streams a response body into a
 * folder under filesDir. clearBotData asks ZDChatSDK to clear the bot's data, then deletes local
 * folders through clearCroppedFiles and clearAttachmentFiles, and finally wipes the shared
 * preferences.
 */
package com.zoho.answerbot.chat.util

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import java.lang.reflect.Type
import java.util.Hashtable
import java.util.Locale

object ChatUtil {

    /**
     * Each field is set only when its key is present, so absent keys keep whatever Chat and Actor
     * hold by default. Most values go through toString, so a Double 12.0 in the table becomes the
     * text "12.0".
     */
    fun toMessage(msgTable: Hashtable<String, Any>, sessionId: String, appId: String): Message {
        val message = Message()
        message.chat = Chat()
        message.actor = Actor()
        message.chat!!.appId = appId
        val gson = Gson()
        // The same id string fills both messageId and localIndex.
        if (msgTable.containsKey("id")) {
            message.chat!!.messageId = msgTable["id"].toString()
            message.chat!!.localIndex = msgTable["id"].toString()
        }
        if (msgTable.containsKey("displayMessage")) {
            message.chat!!.message = msgTable["displayMessage"].toString()
        }
        if (msgTable.containsKey("index")) {
            // Only Int, Double and Long are accepted. A Double is truncated by toLong (7.9 becomes
            // 7), and any other type, such as a String, leaves index unset.
            if (msgTable["index"] is Int) {
                message.chat!!.index = msgTable["index"].toString().toLong()
            } else if (msgTable["index"] is Double) {
                message.chat!!.index = (msgTable["index"] as Double).toLong()
            } else if (msgTable["index"] is Long) {
                message.chat!!.index = msgTable["index"] as Long
            }
        }
        if (msgTable.containsKey("type")) {
            message.chat!!.type = msgTable["type"].toString()
        }
        if (msgTable.containsKey("createdTime")) {
            message.chat!!.createdTime = msgTable["createdTime"].toString()
        }
        if (msgTable.containsKey("direction")) {
            message.chat!!.direction = msgTable["direction"].toString()
        }
        if (msgTable.containsKey("status")) {
            message.chat!!.status = msgTable["status"].toString()
        }

        if (msgTable.containsKey("meta")) {
            // Meta is stored as text: a String is kept as it is, and anything else is serialized
            // to JSON. The GC_SELECTED scan below later parses this text as a JSON array.
            message.chat!!.meta = if (msgTable["meta"] is String) msgTable["meta"].toString() else gson.toJson(msgTable["meta"])
        }

        if (msgTable.containsKey("actor")) {
            // Serializing and re-reading the actor turns whatever map or object it holds into a
            // HashMap of plain values.
            val actorMap: HashMap<String, Any> =
                gson.fromJson<Any>(gson.toJson(msgTable["actor"]), HashMap::class.java) as HashMap<String, Any>

            if (actorMap.containsKey("service")) {
                message.actor!!.service = actorMap["service"].toString()
            }
            if (actorMap.containsKey("name")) {
                message.actor!!.name = actorMap["name"].toString()
            }
            if (actorMap.containsKey("type")) {
                message.actor!!.type = actorMap["type"].toString()
            }
            if (actorMap.containsKey("id")) {
                // The id value must be a String for this cast. It is also copied into
                // chat.actorId.
                message.actor!!.id = actorMap["id"]!! as String
                message.chat!!.actorId = message.actor!!.id
            }

            if (actorMap.containsKey("photoURL")) {
                message.actor!!.photoUrl = actorMap["photoURL"].toString()
            }
            // Checked after photoURL, so when both keys exist, photoUrl wins.
            if (actorMap.containsKey("photoUrl")) {
                message.actor!!.photoUrl = actorMap["photoUrl"].toString()
            }
            message.actor!!.appId = message.chat!!.appId

        }

        message.chat!!.sessionId = sessionId

        // The type is lowercased and every "_x" pair is uppercased, so "QUICK_REPLY" becomes
        // "quick_Reply". The table key must match that exact form for typeObject to be filled.
        val chatType =
            "_[a-z]".toRegex().replace(message.chat!!.type.lowercase(Locale.ROOT)) {
                it.value.uppercase(Locale.ROOT)
            }
        if (msgTable.containsKey(chatType)) {
            message.chat!!.typeObject = gson.toJson(msgTable[chatType])
        }
        if (message.chat!!.type == "LAYOUT") {
            // Each value in the layout map is a list of rows. The keys are only used to fetch
            // those lists.
            val layoutData = msgTable["layout"] as Map<String, Any>?
            val layoutList: ArrayList<Layout> = ArrayList()
            val layoutListChat: ArrayList<ChatLayout> = ArrayList()
            if (layoutData != null) {
                for (key in layoutData.keys) {
                    val gson1 = Gson()
                    // Each row list is re-read through the type from NewLayoutListTypeToken into a
                    // list of HashMaps.
                    val type: Type = NewLayoutListTypeToken().type
                    val layouts: ArrayList<HashMap<String, Any>> = gson1.fromJson(gson1.toJson(layoutData[key]), type)
                    val selectedArray = ArrayList<String>()
                    // Value of the "GC_SELECTED" meta entry; its list form marks the selected options
                    val value = if (message.chat!!.meta.length > 0) {
                        var selected = ""
                        val metaArray = ZDUtil.safeParseJsonArray(message.chat!!.meta)
                        for (k in 0 until (metaArray?.length() ?: 0)){
                            val meta = metaArray?.optJSONObject(k)
                            val name = meta?.optString("name") ?: ""
                            if (name == "GC_SELECTED") {
                                selected = (meta?.get("value")).toString()
                                try {
                                    val selectedList: ArrayList<*> =
                                        gson1.fromJson(selected, ArrayList::class.java) as ArrayList<*>
                                    for (value in selectedList) {
                                        selectedArray.add(value.toString())
                                    }
                                } catch (e: Exception) {

                                }
                                // Only the first GC_SELECTED entry counts.
                                break
                            }

                        }
                        selected
                    } else {
                        ""
                    }

                    for (i in layouts.indices) {
                        val layout = layouts[i]
                        val arrangement = layout["arrangement"].toString()
                        // A row must hold a "columns" list. Its index j, together with the row
                        // index i, forms the positional ids below.
                        val columnList = layout["columns"] as ArrayList<*>
                        for (j in 0 until columnList.size) {
                            val column = gson.fromJson<HashMap<String, Any>>(
                                gson.toJson(columnList[j]),
                                HashMap::class.java
                            )
                            val layoutModel: Layout = Layout()
                            val layoutModelChat: ChatLayout = ChatLayout()
                            layoutModel.arrangement = arrangement
                            // Zia bot messages always get positional ids. Other messages use the
                            // column's own id, with CARD ids suffixed by messageId. Positional ids
                            // are used when the column has no id. For example, messageId "m1",
                            // row 2, column 0 gives "m1_2_0".
                            var id =
                                if (message.actor!!.service == "DESK_ZIA_BOT" || ZInternalUtil.serviceMap[message.chat!!.appId] == ZInternalUtil.ZDServiceType.ZIA) {
                                    message.chat!!.messageId + "_" + i + "_" + j
                                } else if (column.containsKey("id")) {
                                    if (column["type"].toString() == "CARD") column["id"].toString() + "_" + message.chat!!.messageId else column["id"].toString()
                                } else {
                                    message.chat!!.messageId + "_" + i + "_" + j
                                }
                            layoutModel.id = id
                            if (column.containsKey("type")) {
                                // A URL column gets the "_LAST" suffix only when it is the final
                                // column of its row. For example, in a three-column row, URL at
                                // j=2 becomes "URL_LAST" while URL at j=0 stays "URL".
                                layoutModel.type =
                                    if (column["type"] == "URL" && j == columnList.size - 1) {
                                        column["type"].toString() + "_LAST"
                                    } else column["type"].toString()
                            }
                            layoutModel.rowIndex = i
                            layoutModel.appId = message.chat!!.appId

                            // Content comes from the key named after the lowercased raw type, so
                            // "BUTTON" reads column["button"]. Because the raw type is used, a
                            // URL_LAST column still reads "url".
                            if (column.containsKey(column["type"].toString().lowercase(Locale.ROOT))) {
                                layoutModel.content = Gson().toJson(
                                    column[column["type"].toString()
                                        .lowercase(Locale.ROOT)]
                                )

                            }
                            layoutModelChat.id = layoutModel.id
                            layoutModelChat.messageId = message.chat!!.messageId
                            // Only INPUT layouts receive the GC_SELECTED value.
                            if (layoutModel.type == "INPUT") {
                                layoutModelChat.value = value
                            }
                            var selected = false
                            // An option is selected when its content's "value" string appears in
                            // selectedArray. Content without a value yields "", which matches only
                            // if the list itself holds "".
                            val content = ZDUtil.safeParseJson(layoutModel.content)
                            val contentValue = content?.optString("value")?: ""
                            if (selectedArray.contains(contentValue)) {
                                selected = true
                            }
                            layoutModelChat.isSelected = selected
                            // Both lists grow together, so entry k of layouts and entry k of
                            // chatLayouts share the same id.
                            layoutList.add(layoutModel)
                            layoutListChat.add(layoutModelChat)
                        }

                    }
                }
            }


            // Set only for LAYOUT messages. The lists hold every row of every key, in the map's
            // iteration order.
            message.layouts = layoutList
            message.chatLayouts = layoutListChat
        }


        return message
    }

    /**
     * Returns the file path, or null if the copy failed.
     */
    fun downloadToFile(
        context: Context,
        folderName: String,
        fileName: String,
        body: Response<ResponseBody>
    ): String? {
        // mkdir creates only the last folder level. If folderName has a missing parent,
        // createNewFile throws below, and the method returns null.
        val destinationFolder = File(context.filesDir.absolutePath, folderName)
        if (!destinationFolder.exists()) {
            destinationFolder.mkdir()
        }
        val fileImage = File(destinationFolder, fileName)
        var outputStream: OutputStream? = null
        var inputStream: InputStream? = null
        try {
            // createNewFile just returns false for an existing file. The FileOutputStream below
            // then truncates that file, so an earlier download is overwritten.
            fileImage.createNewFile()
            val data = ByteArray(4096)
            var count: Int
            // A null body throws here, and the catch turns that into the null return.
            inputStream = body.body()!!.byteStream()

            outputStream = FileOutputStream(fileImage)
            // The body is copied in 4096-byte chunks until read reports -1 at end of stream.
            while (inputStream.read(data).also { count = it } != -1) {
                outputStream.write(data, 0, count)
            }
            outputStream.flush()
            // The finally block still closes both streams before this path is returned.
            return fileImage.absolutePath
        } catch (ignored: Exception) {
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
        // Reached only after an exception in the copy.
        return null
    }

    /**
     * Deletes the direct children of cropped_folder and then the folder itself, ignoring every
     * exception. File.delete fails on a non-empty subfolder, so the folder survives if it contains
     * one. When the folder is missing, listFiles is null and the final delete does nothing.
     */
    fun clearCroppedFiles(context: Context) {
        try {
            val croppedFiles = File(context.filesDir.absolutePath, "cropped_folder")
            if (croppedFiles.listFiles() != null) {
                val listOfFile: Array<File> = croppedFiles.listFiles()!!
                for (file in listOfFile) {
                    file.delete()
                }
            }
            croppedFiles.delete()
            Logger.checkAndLogMessage("Cropped Files Cleared")
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * The SDK clear is only started here, with a ClearDataCallback wrapping the caller's callback.
     * Local deletion proceeds right away without waiting for it. Deletion covers the botId folder
     * under filesDir, then the cropped and attachment folders, each one level deep.
     */
    fun clearBotData(context: Context, botId: String, callback: ZDChatCallback.ZDClearDataCallback) {
        ZDChatSDK.clearData(botId, context, ClearDataCallback(context, botId, callback, 0))
        try {
            val botFiles = File(context.filesDir.absolutePath, botId)
            if (botFiles.listFiles() != null) {
                val listOfFile: Array<File> = botFiles.listFiles()!!
                for (file in listOfFile) {
                    file.delete()
                }
            }
            botFiles.delete()
            clearCroppedFiles(context)
            clearAttachmentFiles(context)
            Logger.checkAndLogMessage("Local Files Cleared")
        } catch (e: java.lang.Exception) {
        }
        // This runs even when file deletion threw, because the catch ends before it. apply updates
        // the in-memory preferences at once and writes them to disk in the background. Every key
        // in ZohoGCPreferences is removed, not only this bot's.
        var preferences = context.getSharedPreferences("ZohoGCPreferences", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Uses the same shallow deletion as clearCroppedFiles, on the folder named by
     * ZDUtil.attachmentsFolder. It also logs the same message as clearBotData, so the two cannot
     * be told apart in the log.
     */
    fun clearAttachmentFiles(context: Context) {
        try {
            val attachmentFile = File(context.filesDir.absolutePath, ZDUtil.attachmentsFolder)
            if (attachmentFile.listFiles() != null) {
                val listOfFile: Array<File> = attachmentFile.listFiles()!!
                for (file in listOfFile) {
                    file.delete()
                }
            }
            attachmentFile.delete()
            Logger.checkAndLogMessage("Local Files Cleared")
        } catch (e: java.lang.Exception) {
        }
    }
}
