/*
 * Builds and installs the chat view model for an AnswerBotChatFragment in a fixed order. It first
 * resolves an auth type through a registered token hook, or uses "GUEST" when none is registered.
 * It then builds a Retrofit-backed ZiaChatService against the host's domain, maps the current
 * locale to a lowercase language code, and gets the view model from the host's ViewModelStore
 * through a factory. The host is read for its mode, ids, domain and resources, and is written at
 * the end, so loadViewModel must run after those host values are set.
 */
package com.zoho.answerbot

import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.answerbot.network.ZDZiaBotNetworkInterface
import com.zoho.answerbot.network.ZDZiaNetworkInterface
import com.zoho.answerbot.network.ZiaChatService
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.gc.gc_base.ZConfigUtil
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.gc.gc_base.ZohoNetworkProvider
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ChatViewModelLoader(
    private val host: AnswerBotChatFragment,
    private val repository: AnswerBotSessionStore,
    private val localStore: ZDChatLocalDataStore,
    private val chatStore: NewChatDataStoreInterface
) {

    /**
     * Suspends at the auth lookup until the hook answers. Every later step depends on the resolved
     * auth type.
     */
    suspend fun loadViewModel(){
        // The bot id in bot mode, or the flow id otherwise, is both the hook lookup key and the
        // first factory argument.
        val token = if(host.isBotMode) host.botId else host.flowId
        // The continuation is wrapped in a TokenHookCallback with 0, and the hook resumes it with
        // the auth type. With no hook registered under the key, the result is "GUEST" at once. A
        // continuation may be resumed only once; a second resume throws IllegalStateException.
        val authType = suspendCoroutine<String> { continuation ->
        if(ZInternalUtil.tokenHookMap.containsKey(token)) {
            (ZInternalUtil.tokenHookMap.get(token) as ZDChatCallback.ZDHook<ZDChatCallback.ZDTokenHook>?)
                ?.invoke(
                    TokenHookCallback(
                        continuation,
                        0
                    )
                )
            }else continuation.resume("GUEST")
        }
        // Only the exact string "LOGGEDIN" picks the bot interface; "GUEST" and any other value
        // build the Zia interface. Both branches set up the client the same way.
        val repo = if (authType == "LOGGEDIN") {
            val retrofit = ChatNetworkProvider()
            // host.domain serves as both the Retrofit base URL and the interceptor argument.
            // Retrofit throws IllegalArgumentException if it is not an http or https URL, or if it
            // has a path that does not end in a slash.
            val baseUrl = host.domain
            // The interceptor is added before the client is built, so requests from
            // this client pass through it.
            val clientBuilderWithInterceptors = ZohoNetworkProvider.getClientBuilder().apply {
                // Appends to the builder's interceptor list, so HostRewriteInterceptor runs after
                // any interceptors that getClientBuilder already added.
                interceptors().add(
                    HostRewriteInterceptor(
                        baseUrl
                    )
                )
            }
            val client = clientBuilderWithInterceptors.build()
            // The base URL and converter must be set before build(). The proxy is created from the
            // built Retrofit.
            val reter = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).client(client).build()
            // The proxy sends each call through the client built above, so every request passes
            // through HostRewriteInterceptor.
            val botNetworkInterface: ZDZiaBotNetworkInterface = reter.create(
                ZDZiaBotNetworkInterface::class.java)
            // This service becomes the repo handed to the factory.
            ZiaChatService(botNetworkInterface)
        } else {
            val retrofit = ChatNetworkProvider()
            val baseUrl = host.domain
            val clientBuilderWithInterceptors = ZohoNetworkProvider.getClientBuilder().apply {
                interceptors().add(
                    HostRewriteInterceptor(
                        baseUrl
                    )
                )
            }
            val client = clientBuilderWithInterceptors.build()
            // The base URL and converter must be set before build(). The proxy is created from the
            // built Retrofit.
            val reter = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).client(client).build()
            // Same client and Retrofit setup as the logged-in branch; only the proxied interface
            // differs.
            val ziaNetworkInterface: ZDZiaNetworkInterface = reter.create(
                ZDZiaNetworkInterface::class.java)

            ZiaChatService(ziaNetworkInterface)
        }

        // ZConfigUtil.locale takes precedence; only when it is null is the first locale of the
        // host's configuration used.
        val configLocale: Locale? = ZConfigUtil.locale ?:
                ConfigurationCompat.getLocales(host.getResources().configuration)[0]

        // Maps the locale to a supported language code, falling back to en_us
        val localeKey = configLocale.toString().lowercase(Locale.ROOT)
        // All keys are lowercase because localeKey is lowercased before lookup. Each value has the
        // language_COUNTRY form. A bare language maps to one fixed region, for example "pt" to
        // pt_PT.
        val map = HashMap<String, String>()
        map.put("af", "af_ZA")
        map.put("ar", "ar_EG")
        map.put("bg", "bg_BG")
        map.put("bn", "bn_IN")
        map.put("ca", "ca_ES")
        map.put("cs", "cs_CZ")
        map.put("da", "da_DK")
        map.put("de", "de_DE")
        map.put("el", "el_GR")
        map.put("en", "en_US")
        map.put("en-gb", "en_GB")
        map.put("es", "es_ES")
        map.put("fa", "fa_IR")
        map.put("fi", "fi_FI")
        map.put("fr", "fr_FR")
        map.put("fr-ca", "fr_CA")
        map.put("gu", "gu_IN")
        map.put("he", "he_IL")
        map.put("hi", "hi_IN")
        map.put("hr", "hr_HR")
        map.put("hu", "hu_HU")
        map.put("id", "id_ID")
        map.put("it", "it_IT")
        map.put("ja", "ja_JP")
        map.put("ka", "ka_GE")
        map.put("kk", "kk_KZ")
        map.put("kn", "kn_IN")
        map.put("ko", "ko_KR")
        map.put("ml", "ml_IN")
        map.put("mr", "mr_IN")
        map.put("ms", "ms_MY")
        map.put("nb", "nb_NO")
        map.put("nl", "nl_NL")
        map.put("pl", "pl_PL")
        map.put("pt", "pt_PT")
        map.put("ro", "ro_RO")
        map.put("ru", "ru_RU")
        map.put("sk", "sk_SK")
        map.put("sl", "sl_SI")
        map.put("sv", "sv_SE")
        map.put("ta", "ta_IN")
        map.put("te", "te_IN")
        map.put("th", "th_TH")
        map.put("tr", "tr_TR")
        map.put("uk", "uk_UA")
        map.put("ur", "ur_PK")
        map.put("vi", "vi_VN")
        map.put("zh", "zh_CN")
        map.put("zh-tw", "zh_TW")
        map.put("af-za", "af_ZA")
        map.put("ar-eg", "ar_EG")
        map.put("bg-bg", "bg_BG")
        map.put("bn-in", "bn_IN")
        map.put("ca-es", "ca_ES")
        map.put("cs-cz", "cs_CZ")
        map.put("da-dk", "da_DK")
        map.put("de-de", "de_DE")
        map.put("el-gr", "el_GR")
        map.put("en-us", "en_US")
        map.put("es-es", "es_ES")
        map.put("fa-ir", "fa_IR")
        map.put("fi-fi", "fi_FI")
        map.put("fr-fr", "fr_FR")
        map.put("gu-in", "gu_IN")
        map.put("he-il", "he_IL")
        map.put("hi-in", "hi_IN")
        map.put("hr-hr", "hr_HR")
        map.put("hu-hu", "hu_HU")
        map.put("id-id", "id_ID")
        map.put("it-it", "it_IT")
        map.put("ja-jp", "ja_JP")
        map.put("ka-ge", "ka_GE")
        map.put("kk-kz", "kk_KZ")
        map.put("kn-in", "kn_IN")
        map.put("ko-kr", "ko_KR")
        map.put("ml-in", "ml_IN")
        map.put("mr-in", "mr_IN")
        map.put("ms-my", "ms_MY")
        map.put("nb-no", "nb_NO")
        map.put("nl-nl", "nl_NL")
        map.put("pl-pl", "pl_PL")
        map.put("pt-pt", "pt_PT")
        map.put("ro-ro", "ro_RO")
        map.put("ru-ru", "ru_RU")
        map.put("sk-sk", "sk_SK")
        map.put("sl-si", "sl_SI")
        map.put("sv-se", "sv_SE")
        map.put("ta-in", "ta_IN")
        map.put("te-in", "te_IN")
        map.put("th-th", "th_TH")
        map.put("tr-tr", "tr_TR")
        map.put("uk-ua", "uk_UA")
        map.put("ur-pk", "ur_PK")
        map.put("vi-vn", "vi_VN")
        map.put("zh-cn", "zh_CN")
        map.put("af_za", "af_ZA")
        map.put("ar_eg", "ar_EG")
        map.put("bg_bg", "bg_BG")
        map.put("bn_in", "bn_IN")
        map.put("ca_es", "ca_ES")
        map.put("cs_cz", "cs_CZ")
        map.put("da_dk", "da_DK")
        map.put("de_de", "de_DE")
        map.put("el_gr", "el_GR")
        map.put("en_us", "en_US")
        map.put("es_es", "es_ES")
        map.put("fa_ir", "fa_IR")
        map.put("fi_fi", "fi_FI")
        map.put("fr_fr", "fr_FR")
        map.put("gu_in", "gu_IN")
        map.put("he_il", "he_IL")
        map.put("hi_in", "hi_IN")
        map.put("hr_hr", "hr_HR")
        map.put("hu_hu", "hu_HU")
        map.put("id_id", "id_ID")
        map.put("it_it", "it_IT")
        map.put("ja_jp", "ja_JP")
        map.put("ka_ge", "ka_GE")
        map.put("kk_kz", "kk_KZ")
        map.put("kn_in", "kn_IN")
        map.put("ko_kr", "ko_KR")
        map.put("ml_in", "ml_IN")
        map.put("mr_in", "mr_IN")
        map.put("ms_my", "ms_MY")
        map.put("nb_no", "nb_NO")
        map.put("nl_nl", "nl_NL")
        map.put("pl_pl", "pl_PL")
        map.put("pt_pt", "pt_PT")
        map.put("ro_ro", "ro_RO")
        map.put("ru_ru", "ru_RU")
        map.put("sk_sk", "sk_SK")
        map.put("sl_si", "sl_SI")
        map.put("sv_se", "sv_SE")
        map.put("ta_in", "ta_IN")
        map.put("te_in", "te_IN")
        map.put("th_th", "th_TH")
        map.put("tr_tr", "tr_TR")
        map.put("uk_ua", "uk_UA")
        map.put("ur_pk", "ur_PK")
        map.put("vi_vn", "vi_VN")
        map.put("zh_cn", "zh_CN")
        // These regional keys are needed because their bare languages map to other regions: "en"
        // gives en_US, while "en_gb" gives en_GB.
        map.put("en_gb", "en_GB")
        map.put("fr_ca", "fr_CA")
        map.put("zh_tw", "zh_TW")
        // Example: a locale of fr_CA becomes "fr_ca", which maps to fr_CA. A bare "de" maps to
        // de_DE. A locale with no key, such as pt_BR, falls back to en_US. A null configLocale
        // turns into the string "null", which also falls back.
        val language = if (map.containsKey(localeKey)) map.get(localeKey) else map.get("en_us")
        // The !! cannot throw because the fallback key "en_us" is always present. Locale.ROOT
        // keeps "ID_ID" lowercasing to "id_id" even under a Turkish default locale, where "I"
        // would become a dotless i.
        val languageCode = language!!.lowercase(Locale.ROOT)

        // The factory runs only when the store holds no view model under the key below. Any values
        // resolved on a later call are then ignored.
        val factory = AnswerBotViewModelFactory(
            token,
            host.isBotMode,
            host.orgId,
            languageCode,
            repository,
            localStore,
            chatStore,
            repo,
            Dispatchers.IO,
            Dispatchers.Main,
            )
        val modelClass = AnswerBotViewModel::class
        // qualifiedName is null only for local or anonymous classes, so this throw cannot happen
        // for AnswerBotViewModel.
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key uses ViewModelProvider's default-key prefix, so this returns the same instance
        // that a plain get(AnswerBotViewModel::class.java) on this store would return.
        val viewModel = ViewModelProvider(
            host.viewModelStore,
            factory,
            host.defaultViewModelCreationExtras
        ).get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass.java)

        // Both host fields point to one instance. InputTextWatcher reads host.viewModel, so this
        // assignment must happen before it handles edits.
        host.chat = viewModel
        host.viewModel = viewModel

    }

}
