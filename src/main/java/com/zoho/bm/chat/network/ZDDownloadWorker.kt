/*
 * Downloads one file under WorkManager and writes its local path into a stored chat message. It
 * reads its inputs, gets request headers from the app's token hook, and derives a base URL from
 * the file URL to build a Retrofit client. After a parsed success, the body is saved through
 * downloadFile. The saved path then replaces either a chat layout's value or an attachment's url.
 * Nested coroutines report the outcome through the shared workResult.
 */
package com.zoho.bm.chat.network

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.bm.chat.util.ChatUiState
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.bm.chat.util.downloadFile
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.ZDAttachment
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.gc.gc_base.ZohoNetworkProvider
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ZDDownloadWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

	override fun doWork(): Result {
		val url = inputData.getString("url")
		// The fileName input becomes the saved file's name; every missing key falls back to an
		// empty string.
		val fileId = inputData.getString("fileName")?:""
		val messageId = inputData.getString("messageId")?: ""
		val layoutId = inputData.getString("layoutId")?: ""
		val downloadFor = inputData.getString("downloadFor")?: ""
		val mAppId = inputData.getString("appId")?: ""
		val mDomain = inputData.getString("domain")?: ""
		// Stays success when url is null or empty, so such work ends without downloading anything.
		var workResult = Result.success()
		if (url?.isNotEmpty() == true) {
			// Work blocks until the download ends, so WorkManager sees its outcome.
			runBlocking<Unit>(Dispatchers.IO) {
				// Request headers come from the app's token hook; without one, no headers are sent
				val headerMap: HashMap<String, Any> = suspendCoroutine {
					if(ZInternalUtil.tokenHookMap.containsKey(mAppId)){
						// The coroutine stays suspended, holding the worker thread, until the
						// hook's callback resumes it.
						ZInternalUtil.tokenHookMap[mAppId]!!.invoke(TokenHookCallback(it, 3))
					}else{
						it.resume(hashMapOf())
					}
				}
				Logger.checkAndLogMessage("media url to be downloaded $url")
				ChatNetworkProvider()
				val baseUrl = try {
					val parsedUrl = URL(url)
					parsedUrl.protocol + "://" + parsedUrl.host
				} catch (e: Exception) {
					null
				} ?: run { workResult = Result.failure(); return@runBlocking }
				val clientBuilder = ZohoNetworkProvider.getClientBuilder()
				clientBuilder.addInterceptor(HostRewriteInterceptor(baseUrl))
				val zohoLRClient = clientBuilder.build()
				val attachmentService = Retrofit.Builder()
					.baseUrl(baseUrl)
					.addConverterFactory(GsonConverterFactory.create())
					.client(zohoLRClient)
					.build()
					.create(AttachmentService::class.java)
				// runBlocking waits for this child and the launches nested in it, so workResult is
				// final when doWork returns.
				launch {
					try {
						val apiResponse = attachmentService.downloadAttachment(url, hashMapOf<String,Any>(), headerMap)
						val parser = AttachmentUtils.resultParser
						val result = parser.parseResult(apiResponse)
						// A result the parser rejects fails the work without retry, unlike a
						// thrown exception.
						if (result.isSuccess) {
							val data = result.getOrThrow()
							val appId = mAppId
							val attachmentName = fileId
							val isConfigLoaded = ChatUiState.isConfigLoaded
							val filePath = downloadFile(applicationContext, appId, attachmentName, apiResponse)
							// Matching is case-sensitive; any other downloadFor value saves the
							// file but updates no stored record.
							if(downloadFor.equals("LAYOUT")) {
								launch {
									val dataStore =
										NewChatDataStoreFactory.create(applicationContext)
									val message = dataStore.findMessage(messageId)
									if (message != null) {
										val layout: ChatLayout? =
											message.chatLayouts.firstOrNull { it.id == layoutId }
										if (layout != null) {
											layout.value = filePath
											dataStore.updateChatLayout(arrayListOf(layout))
										}
									}
								}
							}else if(downloadFor.equals("ATTACHMENT")) {
								launch {
									val dataStore =
										NewChatDataStoreFactory.create(applicationContext)
									val message = dataStore.findMessage(messageId)
									if (message != null) {
										val chat = message.chat
										// The attachment is stored as JSON in typeObject, so it is
										// decoded, given the local path and re-encoded before the
										// chat is saved.
										val attachment = Gson().fromJson(chat.typeObject, ZDAttachment::class.java)
										attachment.url = filePath
										chat.typeObject = Gson().toJson(attachment)
										dataStore.updateChat(chat)
									}
								}
							}
						} else workResult = Result.failure()
					} catch (e: Exception) {
						// Download failures are retried
						Logger.checkAndLogMessage("media download failed for $url: ${e.message}")
						workResult = Result.retry()
					}
				}
			}
		}
		return workResult
	}
}
