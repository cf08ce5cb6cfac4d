package com.zoho.gc.usecases

import android.support.v4.media.session.a_2
import com.google.android.gms.internal.location.b_2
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
import kotlinx.coroutines.launch

class ChatConfigLoader(
    val appId: String,
    val defaultLocale: String,
    gcDomain: String,
    val isBotEnabled: Boolean,
    val orgId: String,
    val networkHolder: b_2,
    val localDataStore: ZDChatLocalDataStore,
    val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Label writes launched in this scope are not tied to the fetchLabels call that starts them.
     */
    private val coroutineScope =
        CoroutineScope(ioDispatcher)

    /**
     * Loads ZDGCInfo. For bots only the server URL is applied; for flows the
     * language, logo and footer settings are applied as well.
     */
    suspend fun loadGcInfo(): Result<ZDGCInfo> {
        // Any exception, including a failed cast of networkHolder.b, is returned as a failure
        // instead of being thrown.
        return try {
            val authToken = ChatUtils.awaitTokenHook(appId, ZInternalUtil.ZDServiceType.GC)

            if (isBotEnabled) {
                val commandSession = (networkHolder.b as ZDGCInfoNetworkInterface).getBotInfo(
                    appId,
                    params = hashMapOf("orgId" to orgId),
                    headers = authToken
                )

                ChatUtils.errorParser.parseErrorResult<ZDGCInfo>(commandSession).apply {
                    if (isSuccess) {
                        // A missing server URL is stored as an empty string.
                        a_2.c = getOrNull()?.serverUrl ?: ""
                    }
                }
            } else {
                val commandSession = (networkHolder.b as ZDGCInfoNetworkInterface).getFlowInfo(
                    appId,
                    params = hashMapOf("orgId" to orgId),
                    headers = authToken
                )

                ChatUtils.errorParser.parseErrorResult<ZDGCInfo>(commandSession).apply {
                    if (isSuccess) {
                        val info = getOrNull()
                        a_2.c = info?.serverUrl ?: ""
                        // This is set before the selection below, so ZDUtil.defaultLanguage is the
                        // last fallback, taken from this response.
                        info?.defaultLanguage?.let { ZDUtil.defaultLanguage = it }
                        ChatPreferences.isLanguageSelectionEnabled = info?.properties?.languageSelection == "allowed"
                        ChatPreferences.isAgentTransferEnabled.value = info?.properties?.poweredBy == "allowed"
                        ZDUtil.logoType = getOrNull()?.properties?.welcomeScreen?.logo?.type
                        ZDUtil.logoUrl = info?.properties?.welcomeScreen?.logo?.let {
                            if (it.type == "custom") it.value.takeIf { v -> v.isNotEmpty() } else null
                        }
                        ZDUtil.updateLanguageList(info?.languages ?: emptyList())
                        // Built as language_country in lower case, so a default locale of en and
                        // US matches the code "en_us".
                        val defaultLocale = "${ChatPreferences.getDefaultLocale()?.language}_${ChatPreferences.getDefaultLocale()?.country}".lowercase(Locale.ROOT)
                        val selectedLocale = ChatPreferences.selectedLanguage?.lowercase(Locale.ROOT)
                        val selectedLanguage = info?.languages?.find { it.code == selectedLocale }
                        val defaultLanguage = info?.languages?.find { it.code == defaultLocale }
                        // This runs only when no language is selected yet, so a refresh keeps the
                        // current language.
                        if (ZDUtil.selectedLanguage == null) {
                            // With no stored choice, use the default-locale match. Otherwise
                            // prefer the stored match, then the default match, then the server
                            // default.
                            val language = if (ChatPreferences.selectedLanguage.isNullOrEmpty() == true) defaultLanguage ?: ZDUtil.defaultLanguage else
                                selectedLanguage ?: defaultLanguage ?: ZDUtil.defaultLanguage
                            ZDUtil.selectedLanguage = language

                            com.zoho.gc.gc_base.ZDUtil.locale = Locale(language!!.code)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    fun buildLabelEntities(
        labels: ArrayList<ZDLabelEntity>,
        labelHashMap: HashMap<String, String>
    ) {
        ArrayList(labelHashMap.keys).forEach { labelKey ->
            labels.add(ZDLabelEntity().apply {
                appId = this@ChatConfigLoader.appId
                key = labelKey
                value = labelHashMap[labelKey]
                // Falls back to the constructor locale while no language is selected.
                locale = ZDUtil.selectedLanguage?.code?:defaultLocale
            })
        }
    }

    suspend fun fetchLabels(): Result<ZDGCBOT> {
        return try {
            // A language must already be selected by loadGcInfo, or the throw comes back as a
            // failure.
            val commandSession = (networkHolder.b as ZDGCInfoNetworkInterface).getResources(
                params = hashMapOf(
                    "language" to ZDUtil.selectedLanguage!!.code,
                    "type" to "labels"
                ),
                headers = hashMapOf()
            )
            ChatUtils.errorParser.parseErrorResult<ZDGCBOT>(commandSession).apply {
                getOrNull()?.let { result ->
                    val labels: ArrayList<ZDLabelEntity> = arrayListOf<ZDLabelEntity>()
                    val labelHashMap = result.labels
                    buildLabelEntities(labels, labelHashMap)
                    // Not awaited, so the result returns before the labels are stored. A failed
                    // parse stores nothing.
                    coroutineScope.launch(ioDispatcher) {
                        localDataStore.clearAndInsert(
                            labels,
                            ZDUtil.selectedLanguage?.code
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun refreshGcInfo(): Result<ZDGCInfo> = loadGcInfo()
}
