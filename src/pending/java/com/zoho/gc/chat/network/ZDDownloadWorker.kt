/*
 * Downloads a media file in the background and points a stored chat message at the saved copy.
 * doWork reads its parameters from the input data, launches IO coroutines and returns at once. The
 * coroutine first gathers request headers from the app's token hook. It then builds a
 * MediaDownloadService whose base is the url's scheme and host, fetches the url and saves the body
 * to a file. Depending on the target kind, the saved path replaces either a matching chat layout
 * value or the attachment url in the message's chat.
 */
package com.zoho.gc.chat.network

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.pojo.ZDAttachment
import com.zoho.gc.chat.util.ChatUtils
import com.zoho.gc.chat.util.ChatUtils2
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.gc.gc_base.ZohoNetworkProvider
import F9.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ZDDownloadWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        // Only url stays nullable and is checked below; every other key falls back to an empty
        // string.
        val url = inputData.getString("url")
        val fileName: String = inputData.getString("fileName") ?: ""
        val messageId: String = inputData.getString("messageId") ?: ""
        val layoutId: String = inputData.getString("layoutId") ?: ""
        val downloadFor: String = inputData.getString("downloadFor") ?: ""
        val appId: String = inputData.getString("appId") ?: ""
        val domain: String = inputData.getString("domain") ?: ""
        // A missing or empty url skips all work, yet the method still returns success.
        if (url != null && url.length > 0) {
            // This scope is not tied to the worker, so doWork returns before any of this runs.
            CoroutineScope(Dispatchers.IO).launch {
                // Request headers come from the app's token hook when one is registered
                val map = suspendCoroutine<HashMap<String, Any>> { continuation ->
                    if (ZInternalUtil.tokenHookMap.containsKey(appId)) {
                        // The hook receives the continuation wrapped in a TokenHookCallback, and
                        // this coroutine stays suspended until that continuation is resumed with
                        // the header map.
                        ZInternalUtil.tokenHookMap[appId]!!.invoke(
                            TokenHookCallback(
                                continuation,
                                4
                            )
                        )
                    } else {
                        // Apps with no registered hook send the request with no extra headers.
                        continuation.resume(HashMap())
                    }
                }
                Logger.checkAndLogMessage("media url to be downloaded $url")
                ChatNetworkProvider()
                var domainUrl: String? = null
                try {
                    // The base keeps only scheme and host, dropping port, path and query.
                    val parsedUrl = URL(url)
                    domainUrl = parsedUrl.protocol + "://" + parsedUrl.host
                } catch (e: Exception) {
                    // A malformed url throws here, and the download is abandoned without any
                    // result.
                    return@launch
                }
                // domainUrl is non-null at this point because the catch block returns.
                val baseUrl = domainUrl!!
                val client = ZohoNetworkProvider.clientBuilder
                val hostRewriteInterceptor = HostRewriteInterceptor(baseUrl, 2)
                // The interceptor is added before build() so that the built client includes it.
                client.interceptors().add(hostRewriteInterceptor)
                val okHttpClient = client.build()
                val service =
                    Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(a_2.c())
                        .client(okHttpClient)
                        .build()
                        .create(
                            MediaDownloadService::class.java
                        )

                CoroutineScope(Dispatchers.IO).launch {
                    // Any failure in the fetch, parse or save is swallowed. Exceptions inside the
                    // store-update coroutines launched below arise in separate scopes and are not
                    // caught by this try.
                    try {
                        val parser = ChatUtils.errorParser
                        val response = service.fetchMedia(url, HashMap(), map)
                        // A failed Result ends the download quietly, and nothing is saved.
                        val result = parser.checkAndReturnSuccess(response)
                        if (result.isFailure) return@launch
                        val path =
                            ChatUtils2.saveStreamToFile(applicationContext, appId, fileName, result.getOrNull()!!)
                        // Any other downloadFor value leaves the file saved but updates no record.
                        if (downloadFor == "LAYOUT") {
                            CoroutineScope(Dispatchers.IO).launch {
                                val chatDSI: NewChatDataStoreInterface = NewChatDataStoreFactory.create(
                                    applicationContext
                                )
                                val message: Message? = chatDSI.findMessage(messageId)
                                if (message != null) {
                                    // If the message or a layout with this id is absent, the store
                                    // is left unchanged.
                                    val layout =
                                        message.chatLayouts.find { it.id == layoutId }
                                    if (layout != null) {
                                        layout.value = path
                                        chatDSI.updateChatLayout(listOf(layout))
                                    }
                                }
                            }
                        } else if (downloadFor == "ATTACHMENT") {
                            CoroutineScope(Dispatchers.IO).launch {
                                val chatDSI =
                                    NewChatDataStoreFactory.create(
                                        applicationContext
                                    )
                                val message: Message? =
                                    chatDSI.findMessage(messageId)
                                if (message != null) {
                                    val chat: Chat =
                                        message.chat
                                    val gson = Gson()
                                    // typeObject holds the attachment as JSON. It is parsed, its
                                    // url is swapped for the local path and then serialized back
                                    // before the chat is saved.
                                    val attachment =
                                        gson.fromJson(
                                            chat.typeObject,
                                            ZDAttachment::class.java
                                        )
                                    attachment.url = path
                                    chat.typeObject = gson.toJson(
                                        attachment
                                    )
                                    chatDSI.updateChat(chat)
                                }
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
        // Success is reported regardless of how the launched download turns out.
        return Result.success()
    }
}
