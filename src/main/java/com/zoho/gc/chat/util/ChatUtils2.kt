/*
 * Turns a message table decoded from JSON into a Message with its Chat, Actor and, for layout
 * messages, one Layout and one ChatLayout per cell. It also writes a downloaded response body to
 * app storage and removes locally stored bot data. parseMessage fills chat.meta before the layout
 * loop, because that loop reads the GC_SELECTED selections from it. clearBotData asks the SDK to
 * clear the bot's data, then deletes the bot folder, the cropped files and the attachments, and
 * last clears the shared preferences file. Each folder cleanup deletes the folder's direct
 * children, then the folder, and swallows any exception.
 */
package com.zoho.gc.chat.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.gc.chat.util.SessionClearDataCallback
import com.zoho.desk.conversation.ZDChatSDK
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.Hashtable

/**
 * Each field is copied only when its key is present, so absent keys leave the defaults of Chat and
 * Actor. The shown code returns a Message on every path.
 */
fun parseMessage(msgTable: Hashtable<String, Any>, sessionId: String, appId: String): Message? {
    val message = Message()
    val chat = Chat()
    val actor = Actor()
    val layouts: MutableList<Layout>
    val chatLayouts: MutableList<ChatLayout>
    chat.appId = appId
    val gson = Gson()
    if (msgTable.containsKey("id")) {
        // The same id fills both messageId and localIndex.
        chat.messageId = msgTable["id"].toString()
        chat.localIndex = msgTable["id"].toString()
    }
    if(msgTable.containsKey("displayMessage")){
        chat.message = (msgTable["displayMessage"].toString())
    }
    // An Int or Long index is kept as is, and a Double is truncated, so 12.0 gives 12. Any other
    // type leaves index unset.
    if (msgTable.containsKey("index")) {
        val index = msgTable["index"]
        if (index is Int) {
            chat.index = index.toString().toLong()
        } else if (index is Double) {
            chat.index = index.toLong()
        } else if (index is Long) {
            chat.index = index
        }
    }
    msgTable["type"]?.let {
        chat.type = it.toString()
    }
    msgTable["createdTime"]?.let {
        chat.createdTime = it.toString()
    }
    msgTable["direction"]?.let {
        chat.direction = it.toString()
    }
    msgTable["status"]?.let {
        chat.status = it.toString()
    }
    if (msgTable.containsKey("meta")) {
        val meta = msgTable["meta"]
        meta?.let {
            // A string meta is kept as it is, and any other value is serialized, so a list becomes
            // JSON array text, which is parsed again as an array in the layout loop.
            chat.meta = (if (it is String) {
                it
            } else {
                gson.toJson(it)
            })
        }
    }
    if (msgTable.containsKey("actor")) {
        // The actor value goes through Gson and back into a HashMap, so its fields can be read
        // whatever map type it arrived as.
        val actorMap = gson.fromJson(gson.toJson(msgTable["actor"]),HashMap::class.java)
        if (actorMap.containsKey("service")) {
            actor.service = (actorMap["service"].toString())
        }
        if (actorMap.containsKey("name")) {
            actor.name = (actorMap["name"].toString())
        }
        if (actorMap.containsKey("type")) {
            actor.type = (actorMap["type"].toString())
        }
        if (actorMap.containsKey("id")) {
            // Unlike the other actor fields, id is cast rather than converted with toString, so
            // the value must already be a String.
            actor.id = actorMap["id"] as String
            chat.actorId = (actor.id)
        }
        if (actorMap.containsKey("photoURL")) {
            actor.photoUrl = (actorMap["photoURL"].toString())
        }
        // This check runs after photoURL, so photoUrl wins when both keys are present.
        if (actorMap.containsKey("photoUrl")) {
            actor.photoUrl = (actorMap["photoUrl"].toString())
        }
        actor.appId = (chat.appId)
    }
    chat.sessionId = sessionId
    // Converts the snake_case message type into the camelCase key of its payload
    val key =  chat.type.lowercase().replace("_[a-z]".toRegex(), UpperCaseMatchLambda)
    // The key is the lower-cased type with each underscore and letter replaced by the letter
    // upper-cased, so QUICK_REPLY gives quickReply.
    if (msgTable.containsKey(key)) {
        // The payload under the derived key is stored in typeObject as JSON text.
        var value = msgTable[key]

        value?.let {
            chat.typeObject = gson.toJson(value)
        }

    }
    // Only LAYOUT messages get layouts and chatLayouts. For other types both stay unassigned on
    // the Message.
    if (chat.type == "LAYOUT") {
        val layoutHashMap = msgTable["layout"] as Map<String?, Any>?
        if(layoutHashMap == null){
            layouts = ArrayList()
            chatLayouts = ArrayList()
        }else{
            layouts = ArrayList<Layout>()
            chatLayouts = ArrayList<ChatLayout>()
            // Each key of the layout map holds a list of rows. Rows from all keys go into the same
            // two lists, and rowIndex starts again at 0 for each key.
            for (key1 in layoutHashMap.keys) {
                val localGson = Gson()
                val listType = object : TypeToken<ArrayList<HashMap<*, *>>>() {}.type
                val layoutsList = localGson.fromJson<ArrayList<HashMap<*,*>>>(localGson.toJson(layoutHashMap[key1]),listType)
                var selectedValue = ""
                val selectedValues = ArrayList<String>()
                // The first meta entry named GC_SELECTED gives its raw value to INPUT cells and,
                // parsed as a JSON list, gives the selected values. If parsing fails, the list
                // stays empty but the raw string is still kept.
                if (chat.meta.isNotEmpty()) {
                    val metas = ZDUtil.safeParseJsonArray(chat.meta)
                    val len = metas?.length() ?: 0
                    for (i in 0..<len) {
                        val metadata = metas?.optJSONObject(i)
                        val name = metadata?.optString("name") ?: ""
                        if (name == "GC_SELECTED") {
                            selectedValue = metadata?.get("value").toString()
                            try {
                                val dd = localGson.fromJson(selectedValue,ArrayList::class.java)
                                for (item in dd) {
                                    selectedValues.add(item.toString())
                                }
                            } catch (_: Exception){}
                            break
                        }

                    }
                }
                for (i in layoutsList.indices) {
                    var newLayout = layoutsList[i]
                    var arrangement = newLayout["arrangement"].toString()
                    // columns must be a list, because the cast fails on any other type.
                    var columns = newLayout["columns"] as ArrayList<*>
                    for (j in columns.indices) {
                        val column = localGson.fromJson<HashMap<String, Any>>(localGson.toJson(columns[j]),HashMap::class.java)
                        val layout = Layout()
                        val chatLayout = ChatLayout()
                        layout.arrangement = (arrangement)
                        var id = ""
                        // Positional ids take the form messageId_row_column, so message m1, row 0,
                        // column 2 gives m1_0_2. Without this service or the ZIA service type, the
                        // column's own id is used instead, with the positional form as the
                        // fallback.
                        if (actor.service == "DESK_ZIA_BOT" || ZInternalUtil.serviceMap[chat.appId] == ZInternalUtil.ZDServiceType.ZIA) {
                            id = chat.messageId+"_"+i+"_"+j
                        } else {
                            id = if (column.containsKey("id")) {
                                // A CARD column gets the message id appended, so card c7 in
                                // message m1 becomes c7_m1.
                                if (column["type"].toString() == "CARD") {
                                    column["id"].toString() + "_" + chat.messageId
                                } else {
                                    column["id"].toString()
                                }
                            } else {
                                chat.messageId+"_"+i+"_"+j
                            }

                        }
                        layout.id = id
                        if (column.containsKey("type")) {
                            // A URL column that is the last in its row is typed URL_LAST. A URL
                            // column anywhere else keeps the type URL.
                            layout.type = if (column["type"] == "URL" && j == columns.size - 1) {
                                column["type"].toString() + "_" + "LAST"
                            } else {
                                column["type"].toString()
                            }
                        }
                        layout.rowIndex = i
                        layout.appId = (chat.appId)
                        // The content key is the raw column type in lower case, so BUTTON reads
                        // "button". URL_LAST cells still read "url".
                        val conType = column["type"].toString().lowercase()
                        if (column.containsKey(conType)) {
                            val contents = column[conType]
                            layout.content = Gson().toJson(contents)
                        }

                        chatLayout.id = (layout.id)
                        chatLayout.messageId = ((chat.messageId))
                        // INPUT cells receive the whole raw GC_SELECTED string, not one parsed
                        // item.
                        if (layout.type == "INPUT") {
                            chatLayout.value = (selectedValue)
                        }
                        val valueManager = ZDUtil.safeParseJson(layout.content)
                        val value = valueManager?.optString("value") ?: ""
                        // A cell is selected when the "value" field of its content is one of the
                        // parsed selections. Missing content gives an empty value.
                        chatLayout.isSelected = (selectedValues.contains(value))
                        layouts.add(layout)
                        chatLayouts.add(chatLayout)
                    }
                }
            }


        }

        message.layouts = layouts
        message.chatLayouts = (chatLayouts)
    }
    message.actor = (actor)
    message.chat = (chat)
    return message
}


/**
 * Copies the response body to filesDir/folderName/fileName, replacing any earlier content. mkdir
 * creates only that one folder level. Both streams are closed in finally, and errors on close are
 * ignored. A failed copy gives null.
 */
fun saveStreamToFile(context: Context, folderName: String, fileName: String, response: Response<ResponseBody>): String? {
    // Only one folder level below filesDir is created, so folderName must not need missing
    // parents.
    val filesDir = File(context.filesDir.absolutePath, folderName)
    if (!filesDir.exists()) filesDir.mkdir()
    val downloadedFile = File(filesDir, fileName)
    var inputStream: InputStream? = null
    var out: OutputStream? = null
    try {
        // createNewFile does nothing if the file already exists, and FileOutputStream then
        // truncates the file.
        downloadedFile.createNewFile()
        val buffer = ByteArray(4 * 1024)
        // A null body throws here, and the catch turns that into a null result.
        inputStream = response.body()!!.byteStream()
        out = FileOutputStream(downloadedFile)
        var size = 0
        // read returns -1 at the end of the stream. Only the count actually read is written, so a
        // short final chunk is handled.
        while ((inputStream.read(buffer).also { size = it }) != -1) {
            out.write(buffer, 0, size)
        }
        out.flush()
        // The finally block still runs after this return, so both streams are closed before the
        // path reaches the caller.
        return downloadedFile.absolutePath
    } catch (e: Exception) {

    } finally {
        try {
            inputStream?.close()
        } catch (ignored: IOException) {
        }
        try {
            out?.close()
        } catch (ignored: IOException) {
        }
    }
    return null
}

/**
 * Deletes cropped_folder under filesDir. The folder itself is removed only if every child was
 * deleted.
 */
fun clearCroppedFiles(context: Context) {
    try {
        val file = File(context.filesDir.absolutePath, "cropped_folder")
        // listFiles gives null when the folder is missing or is not a directory, so the loop is
        // skipped.
        if (file.listFiles() != null) {
            for (file1 in file.listFiles()) {
                file1.delete()
            }
        }
        file.delete()
        com.zoho.gc.gc_base.Logger.checkAndLogMessage("Cropped Files Cleared")
    } catch (ignored: Exception) {}
}

/**
 * The !! on callback throws before anything is cleared if no callback is passed. File deletion
 * starts as soon as clearData returns.
 */
fun clearBotData(context: Context, botId: String, callback: ZDChatCallback.ZDClearDataCallback?) {
    ZDChatSDK.clearData(botId, context, SessionClearDataCallback(context, botId, callback!!, 1))
    try {

        // The bot's files live in a folder named after botId directly under filesDir.
        val file = File(context.filesDir.absolutePath, botId)
        if (file.listFiles() != null) {
            for (file1 in file.listFiles()) {
                file1.delete()
            }
        }
        file.delete()
        clearCroppedFiles(context)
        clearAttachments(context)
        com.zoho.gc.gc_base.Logger.checkAndLogMessage("Local Files Cleared")

    } catch (ignored: Exception) {}

    // The preferences are cleared even when file deletion threw, because this code runs outside
    // the try. clear removes every key in the file, not only those of this bot, and apply writes
    // them in the background.
    val preference = context.getSharedPreferences("ZohoGCPreferences", Context.MODE_PRIVATE)
    val settings = preference.edit()
    settings.clear().apply()
}

/**
 * This overload takes a base directory path instead of a Context and deletes cropped_folder under
 * that path in the same way.
 */
fun clearCroppedFiles(cacheDir: String) {
    try {
        val file = File(cacheDir, "cropped_folder")
        if (file.listFiles() != null) {
            for (file1 in file.listFiles()) {
                file1.delete()
            }
        }
        file.delete()
        com.zoho.gc.gc_base.Logger.checkAndLogMessage("Cropped Files Cleared")
    } catch (ignored: Exception) {}
}

/**
 * Clears the attachments folder under filesDir, children first and then the folder, and ignores
 * any exception.
 */
fun clearAttachments(context: Context) {
    try {

        val file = File(context.filesDir.absolutePath, ZDUtil.attachmentsFolder)
        if (file.listFiles() != null) {
            for (file1 in file.listFiles()) {
                file1.delete()
            }
        }
        file.delete()
        com.zoho.gc.gc_base.Logger.checkAndLogMessage("Local Files Cleared")

    } catch (_: java.lang.Exception) {}
}

/**
 * This overload takes a base directory path instead of a Context and removes the attachments
 * folder under it the same way.
 */
fun clearAttachments(cacheDir: String) {
    try {

        val file = File(cacheDir, ZDUtil.attachmentsFolder)
        if (file.listFiles() != null) {
            for (file1 in file.listFiles()) {
                file1.delete()
            }
        }
        file.delete()
        com.zoho.gc.gc_base.Logger.checkAndLogMessage("Local Files Cleared")

    } catch (_: java.lang.Exception) {}
}
