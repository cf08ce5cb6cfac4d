/*
 * Fetches chat configuration and label resources over the network interface and copies the results
 * into shared settings holders (ZDUtil, ChatPreferences) that the rest of the chat reads.
 * loadGcInfo picks the bot or flow endpoint by isBotEnabled, and both calls send orgId plus the
 * headers returned by the token hook for appId. fetchLabels needs ZDUtil.selectedLanguage, which
 * the flow branch of loadGcInfo sets when it is still null, so labels should be fetched after a
 * successful flow load. Thrown exceptions come back as Result.failure instead of propagating.
 */
package com.zoho.gc.usecases

import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.database.ZDLabelEntity
import com.zoho.desk.conversation.pojo.resources.ZDGCBOT
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.pojo.ZDGCInfo
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.ChatUtils
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.gc.network.ZDGCInfoNetworkInterface
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatConfigLoader(
    val appId: String,
    val defaultLocale: String,
    gcDomain: String,
    val isBotEnabled: Boolean,
    val orgId: String,
    val networkHolder: ZDGCInfoNetworkInterface,
    val localDataStore: ZDChatLocalDataStore?,
    val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Scope for fire-and-forget label writes; work launched here is not tied to the calling
     * coroutine and is not cancelled with it.
     */
    private val coroutineScope =
        CoroutineScope(ioDispatcher)

    /**
     * Loads ZDGCInfo. For bots only the server URL is applied; for flows the
     * language, logo and footer settings are applied as well.
     */
    suspend fun loadGcInfo(): Result<ZDGCInfo> {
        return try {
            // The hook result is copied into a mutable map; a null or non-Map result sends empty
            // headers.
            val authToken = HashMap<String, Any>((ChatUtils.awaitTokenHook(appId) as? Map<String, Any>) ?: emptyMap())

            if (isBotEnabled) {
                val commandSession = networkHolder.getBotInfo(
                    appId,
                    options = hashMapOf<String, Any>("orgId" to orgId),
                    headerParams = authToken
                )

                // The parsed result is returned unchanged; apply only adds side effects on
                // success, and a null body sets serverUrl to "".
                ChatUtils.errorParser.parseErrorResult<ZDGCInfo>(commandSession).apply {
                    if (isSuccess) {
                        com.zoho.gc.gc_base.ZDUtil.serverUrl = getOrNull()?.serverUrl ?: ""
                    }
                }
            } else {
                val commandSession = networkHolder.getFlowInfo(
                    appId,
                    options = hashMapOf<String, Any>("orgId" to orgId),
                    headerParams = authToken
                )

                ChatUtils.errorParser.parseErrorResult<ZDGCInfo>(commandSession).apply {
                    if (isSuccess) {
                        val info = getOrNull()
                        com.zoho.gc.gc_base.ZDUtil.serverUrl = info?.serverUrl ?: ""
                        info?.defaultLanguage?.let { ZDUtil.defaultLanguage = it }
                        // Each flag is true only for the exact string "allowed"; a missing value
                        // sets false.
                        ChatPreferences.isLanguageSelectionEnabled = info?.properties?.languageSelection == "allowed"
                        // postValue delivers the change to observers later on the main thread, not
                        // immediately.
                        ChatPreferences.agentTransferVisibility.postValue(info?.properties?.poweredBy == "allowed")
                        ZDUtil.logoType = getOrNull()?.properties?.welcomeScreen?.logo?.type
                        ZDUtil.logoUrl = info?.properties?.welcomeScreen?.logo?.let {
                            // The URL is kept only for type "custom" with a non-empty value; any
                            // other logo gives null.
                            if (it.type == "custom") it.value.takeIf { v -> v.isNotEmpty() } else null
                        }
                        // The list is live data: it is set on the main thread.
                        withContext(Dispatchers.Main) { ZDUtil.updateLanguageList(info?.languages ?: emptyList()) }
                        // Builds a key such as "en_us" to match language codes; a null preference
                        // locale yields "null_null", which matches no code.
                        val defaultLocale = "${ChatPreferences.defaultLocale?.language}_${ChatPreferences.defaultLocale?.country}".lowercase(Locale.ROOT)
                        val selectedLocale = ChatPreferences.selectedLanguage?.lowercase(Locale.ROOT)
                        val selectedLanguage = info?.languages?.find { it.code == selectedLocale }
                        val defaultLanguage = info?.languages?.find { it.code == defaultLocale }
                        // The language is chosen only once, so later refreshes keep the existing
                        // selection.
                        if (ZDUtil.selectedLanguage == null) {
                            // Example: saved "fr_fr" is absent from the list and "en_us" is
                            // present, so "en_us" is chosen; with nothing saved, the default match
                            // or ZDUtil.defaultLanguage is used.
                            val language = if (ChatPreferences.selectedLanguage.isNullOrEmpty() == true) defaultLanguage ?: ZDUtil.defaultLanguage else
                                selectedLanguage ?: defaultLanguage ?: ZDUtil.defaultLanguage
                            ZDUtil.selectedLanguage = language

                            // The whole code, e.g. "en_us", is passed as the Locale language
                            // argument.
                            com.zoho.gc.gc_base.ZDUtil.locale = Locale(language!!.code)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Appends one entity per map key to the caller's list; locale is the selected language code,
     * or the constructor default when none is selected.
     */
    fun buildLabelEntities(
        labels: ArrayList<ZDLabelEntity>,
        labelHashMap: HashMap<String, String>
    ) {
        ArrayList(labelHashMap.keys).forEach { labelKey ->
            labels.add(ZDLabelEntity().apply {
                appId = this@ChatConfigLoader.appId
                key = labelKey
                value = labelHashMap[labelKey]
                locale = ZDUtil.selectedLanguage?.code?:defaultLocale
            })
        }
    }

    suspend fun fetchLabels(): Result<ZDGCBOT> {
        return try {
            // The query uses the selected language code; a null selection throws here and is
            // returned as a failure.
            val commandSession = networkHolder.getResources(
                options = hashMapOf<String, Any>(
                    "language" to ZDUtil.selectedLanguage!!.code,
                    "type" to "labels"
                ),
                headerParams = hashMapOf()
            )
            ChatUtils.errorParser.parseErrorResult<ZDGCBOT>(commandSession).apply {
                getOrNull()?.let { result ->
                    val labels: ArrayList<ZDLabelEntity> = arrayListOf<ZDLabelEntity>()
                    val labelHashMap = result.labels
                    buildLabelEntities(labels, labelHashMap)
                    // The store write runs separately, so the result is returned before it
                    // finishes; with a null store nothing is saved.
                    coroutineScope.launch(ioDispatcher) {
                        localDataStore?.updateResource(labels)
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Repeats the full load; the selected language survives because it is set only when null.
     */
    suspend fun refreshGcInfo(): Result<ZDGCInfo> = loadGcInfo()
}
