/*
 * Downloads one chat media file in a WorkManager worker and records the saved file's path on the
 * matching stored chat message. doWork reads the url, file name, message id, layout or card id,
 * target kind and app id from its input data. It then gets request headers from the app's token
 * hook and builds a Retrofit client rooted at the url's scheme and host. The response body is
 * saved through downloadBody, and the returned path is written into either a chat layout or the
 * chat's attachment JSON. The single result variable starts as success and is overwritten from
 * inside the coroutines; runBlocking waits for its child launches before doWork returns it.
 */
package com.zoho.answerbot.chat.network

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.zoho.answerbot.chat.util.downloadBody
import com.zoho.answerbot.chat.util.responseHandler
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.pojo.ZDAttachment
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.gc.gc_base.ZohoNetworkProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ZDDownloadWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * Gives success without any request when the url is null or empty, failure on an unparsable
     * url or a failed response parse, and retry when the download or saving throws.
     */
    override fun doWork(): Result {

        val downloadUrl = inputData.getString("url")
        val downloadFileName = inputData.getString("fileName") ?: ""
        val downloadMessageId = inputData.getString("messageId") ?: ""
        val downloadLayoutOrCardId = inputData.getString("layoutId") ?: ""
        val downloadFor = inputData.getString("downloadFor") ?: ""
        val appId = inputData.getString("appId") ?: ""
        val domain = inputData.getString("domain") ?: ""
        // Left unchanged on the success path, so a completed download and store update report an
        // empty success.
        var result: Result = Result.Success(Data.EMPTY)
        if (downloadUrl != null && downloadUrl.isNotEmpty()) {

            runBlocking<Unit>(Dispatchers.IO) {

                // Request headers come from the token hook registered for this app, if any
                val headers = suspendCoroutine<HashMap<String, Any>> { continuation ->
                    if (ZInternalUtil.tokenHookMap.containsKey(appId)) {
                        // The coroutine stays suspended until the hook hands its header map to
                        // this callback, and the whole blocking call waits with it.
                        ZInternalUtil.tokenHookMap[appId]!!.invoke { header ->
                            continuation.resume(header)
                        }
                    } else {
                        // With no hook for this appId, the request carries no extra headers.
                        continuation.resume(hashMapOf())
                    }
                }
                Logger.checkAndLogMessage("media url to be downloaded $downloadUrl")
                NetworkClient()
                val baseUrl = (try {
                    val parsedUrl = URL(downloadUrl)
                    "${parsedUrl.protocol}://${parsedUrl.host}"
                } catch (e: Exception) {
                    null
                }) ?: run {
                    // Leaves runBlocking at once with failure, so no client is built and no
                    // request is made.
                    Logger.checkAndLogMessage("invalid media url $downloadUrl")
                    result = Result.failure()
                    return@runBlocking
                }
                val okHttpClient = ZohoNetworkProvider.getClientBuilder()
                // The interceptor must be added before build() below, or the built client would
                // not include it.
                okHttpClient
                    .interceptors().add(HostRewriteInterceptor(baseUrl))
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient.build())
                    .build()
                val attachmentService = retrofit.create(AttachmentService::class.java)
                // runBlocking does not return until this child and the children it launches
                // finish, so result is final when doWork returns.
                launch {
                    try {
                        val attachmentResponse =
                            attachmentService.downloadAttachment(
                                downloadUrl,
                                hashMapOf(),
                                headers
                            )
                        val parsedAttachment = responseHandler.parseResponse(attachmentResponse)
                        // A failed parse stops here before any file is written or record changed.
                        if (parsedAttachment.isFailure) {
                            result = Result.failure()
                            return@launch
                        }
                        val filePath = downloadBody(
                            applicationContext,
                            appId,
                            downloadFileName,
                            parsedAttachment.getOrNull()!!
                        )
                        // Any downloadFor other than LAYOUT or ATTACHMENT keeps the saved file but
                        // updates no stored record.
                        if (downloadFor == "LAYOUT") {
                            launch {
                                val dataStore = NewChatDataStoreFactory.create(applicationContext)
                                val message = dataStore.findMessage(downloadMessageId)
                                if (message != null) {
                                    // Only the first layout with a matching id gets the path. A
                                    // missing message or layout leaves the store untouched.
                                    val layout = message.chatLayouts.firstOrNull {
                                        it.id == downloadLayoutOrCardId
                                    }
                                    if (layout != null) {
                                        layout.value = filePath
                                        dataStore.updateChatLayout(arrayListOf(layout))
                                    }
                                }
                            }
                        } else if (downloadFor == "ATTACHMENT") {
                            launch {
                                val dataStore = NewChatDataStoreFactory.create(applicationContext)
                                val message = dataStore.findMessage(downloadMessageId)
                                if (message != null) {
                                    val chat = message.chat
                                    val gson = Gson()
                                    // The chat's typeObject is read as ZDAttachment JSON, its url
                                    // replaced with the local file path, and written back as JSON.
                                    val attachment =
                                        gson.fromJson(chat.typeObject, ZDAttachment::class.java)
                                    attachment.url = filePath
                                    chat.typeObject = gson.toJson(attachment)
                                    dataStore.updateChat(chat)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Logger.checkAndLogMessage("media download failed for $downloadUrl: ${e.message}")
                        // Any exception here asks WorkManager to run the work again instead of
                        // failing it.
                        result = Result.retry()
                        return@launch
                    }
                }
            }

        }
        return result
    }

}
