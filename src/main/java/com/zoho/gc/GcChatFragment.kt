/*
 * Hosts the chat screen and routes the base fragment's data queries and user actions to up to two
 * view models. setupChatStore resolves a chat language code and builds the message view model
 * (chatViewModel, also handed to the base class as chatManager). onViewCreated builds the session
 * view model only when a custom flow is already loaded. Queries and actions are either handled
 * here, sent to one chosen view model, or sent to every view model present. Each launch uses its
 * own IO coroutine. observeViewModels runs from onActivityCreated, and any observer hung off a
 * view model that is still null at that moment is skipped rather than added later.
 */
package com.zoho.gc

import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.BaseChatFragment
import com.zoho.gc.chat.R
import com.zoho.gc.gc_base.ZConfigUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZFlowDetails
import com.zoho.gc.gc_base.ZInternalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class GcChatFragment : BaseChatFragment() {

    /**
     * Assigned only in onViewCreated when ZFlowDetails.isCustomFlowLoaded is true; while null,
     * every call routed through it is skipped by the safe-call lets.
     */
    var sessionViewModel: ChatViewModel? = null
    /**
     * Assigned in setupChatStore to the same instance given to chatManager, so the base class and
     * this fragment work with one view model.
     */
    var chatViewModel: GcChatViewModel? = null

    /**
     * The answer always comes back through callback. SalesIQ queries are answered synchronously
     * here; any other query is passed on, and the callback is called from whatever thread the view
     * model uses.
     */
    override fun onDataFetch(
        chatQuery: ZDChatQuery,
        callback: (chatData: ZDChatData) -> Unit
    ) {
        when (chatQuery) {
            is ZDChatQuery.SalesIqConfig -> {
                // The hook key is botId in bot mode and flowId otherwise, the same key
                // onViewCreated uses to decide whether to show the transfer icon.
                val enabled = ZInternalUtil
                    .getASAPHook(if (useBot) botId else flowId)
                    .isSaleIqEnabled()
                callback(
                    ZDChatData.SalesIqEnabled(
                        chatQuery.sessionId, chatQuery.messageId, enabled
                    )
                )
            }
            else -> {
                // When both view models exist, each receives the same query and callback, so the
                // callback can be invoked once per view model; with neither, it is never invoked.
                sessionViewModel?.let {
                    // A fresh CoroutineScope is created per call, so this work is not cancelled
                    // when the fragment or view model goes away.
                    CoroutineScope(Dispatchers.IO).launch {
                        it.onDataFetch(chatQuery, callback)
                    }
                }
                chatViewModel?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        it.onDataFetch(chatQuery, callback)
                    }
                }
            }
        }
    }

    /**
     * Custom flow submits go to the session view model, file uploads only to the message view
     * model, and every other action to each view model that exists.
     */
    override fun onAction(chatAction: ZDChatAction) {
        when (chatAction) {
            is ZDChatAction.CustomFlowSubmit -> {
                // These fields are overwritten before initDataStore is called, and useBot = false
                // makes later id lookups in this class use flowId instead of botId.
                orgId = chatAction.orgId
                domain = chatAction.domain
                flowId = chatAction.flowId
                useBot = false

                initDataStore()

                // Only the session view model sees the submit; chatViewModel does not receive this
                // action.
                sessionViewModel?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        it.onAction(chatAction)
                    }
                }
            }
            is ZDChatAction.UploadFile -> {
                // If chatViewModel is null the upload request is dropped with no feedback.
                chatViewModel?.let { viewModel ->
                    val messageId = chatAction.messageId
                    // The message lookup runs on IO inside viewModelScope, so it is cancelled
                    // along with the view model.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        val message = viewModel.findMessageById(messageId)
                        // The action carries the accepted types only: the picker opens for the
                        // message, and the picked file comes back through request 56.
                        message?.let {
                            // The picker is built and invoked on the main thread, because it
                            // starts UI work from the fragment. If no message matches the id,
                            // nothing opens.
                            withContext(Dispatchers.Main) {
                                com.zoho.gc.chat.AttachmentPickerLambda(this@GcChatFragment, chatAction).invoke(message)
                            }
                        }
                    }
                }
            }
            else -> {
                sessionViewModel?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        it.onAction(chatAction)
                    }
                }
                chatViewModel?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        it.onAction(chatAction)
                    }
                }
            }
        }
    }

    /**
     * Inflated with attachToRoot false; the fragment framework adds the returned view to the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_gc_chat, container, false)
    }

    /**
     * Observers are registered here, after view creation, because they bind to viewLifecycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModels()
    }

    /**
     * Example: with no configured locale and a device locale of fr-CA, the tag "fr-CA" lowercases
     * to "fr-ca", maps to "fr_CA", and is passed on as "fr_ca". An unlisted tag such as "es-mx"
     * falls back to "en_US", giving "en_us".
     */
    override fun setupChatStore(
        chatDataStore: NewChatDataStoreInterface,
        zdDatabaseManager: ZDChatLocalDataStore,
        chatDatabaseManager: AnswerBotSessionStore
    ) {
        // A locale set in ZConfigUtil takes precedence over the first device locale. If both are
        // null, the key matches no entry and the fallback is used.
        val lang = ZConfigUtil.locale
            ?: ConfigurationCompat.getLocales(resources.configuration)[0]
        val localeKey = lang?.toLanguageTag().orEmpty().lowercase(Locale.ROOT)

        // Maps locale tags to the supported chat language codes; unknown tags fall back to en_US.
        val languageCodes = hashMapOf(
            "af" to "af_ZA",
            "ar" to "ar_EG",
            "bg" to "bg_BG",
            "bn" to "bn_IN",
            "ca" to "ca_ES",
            "cs" to "cs_CZ",
            "da" to "da_DK",
            "de" to "de_DE",
            "el" to "el_GR",
            "en" to "en_US",
            "en-gb" to "en_GB",
            "es" to "es_ES",
            "fa" to "fa_IR",
            "fi" to "fi_FI",
            "fr" to "fr_FR",
            "fr-ca" to "fr_CA",
            "gu" to "gu_IN",
            "he" to "he_IL",
            "hi" to "hi_IN",
            "hr" to "hr_HR",
            "hu" to "hu_HU",
            "id" to "id_ID",
            "it" to "it_IT",
            "ja" to "ja_JP",
            "ka" to "ka_GE",
            "kk" to "kk_KZ",
            "kn" to "kn_IN",
            "ko" to "ko_KR",
            "ml" to "ml_IN",
            "mr" to "mr_IN",
            "ms" to "ms_MY",
            "nb" to "nb_NO",
            "nl" to "nl_NL",
            "pl" to "pl_PL",
            "pt" to "pt_PT",
            "ro" to "ro_RO",
            "ru" to "ru_RU",
            "sk" to "sk_SK",
            "sl" to "sl_SI",
            "sv" to "sv_SE",
            "ta" to "ta_IN",
            "te" to "te_IN",
            "th" to "th_TH",
            "tr" to "tr_TR",
            "uk" to "uk_UA",
            "ur" to "ur_PK",
            "vi" to "vi_VN",
            "zh" to "zh_CN",
            "zh-tw" to "zh_TW",
            "af-za" to "af_ZA",
            "ar-eg" to "ar_EG",
            "bg-bg" to "bg_BG",
            "bn-in" to "bn_IN",
            "ca-es" to "ca_ES",
            "cs-cz" to "cs_CZ",
            "da-dk" to "da_DK",
            "de-de" to "de_DE",
            "el-gr" to "el_GR",
            "en-us" to "en_US",
            "es-es" to "es_ES",
            "fa-ir" to "fa_IR",
            "fi-fi" to "fi_FI",
            "fr-fr" to "fr_FR",
            "gu-in" to "gu_IN",
            "he-il" to "he_IL",
            "hi-in" to "hi_IN",
            "hr-hr" to "hr_HR",
            "hu-hu" to "hu_HU",
            "id-id" to "id_ID",
            "it-it" to "it_IT",
            "ja-jp" to "ja_JP",
            "ka-ge" to "ka_GE",
            "kk-kz" to "kk_KZ",
            "kn-in" to "kn_IN",
            "ko-kr" to "ko_KR",
            "ml-in" to "ml_IN",
            "mr-in" to "mr_IN",
            "ms-my" to "ms_MY",
            "nb-no" to "nb_NO",
            "nl-nl" to "nl_NL",
            "pl-pl" to "pl_PL",
            "pt-pt" to "pt_PT",
            "ro-ro" to "ro_RO",
            "ru-ru" to "ru_RU",
            "sk-sk" to "sk_SK",
            "sl-si" to "sl_SI",
            "sv-se" to "sv_SE",
            "ta-in" to "ta_IN",
            "te-in" to "te_IN",
            "th-th" to "th_TH",
            "tr-tr" to "tr_TR",
            "uk-ua" to "uk_UA",
            "ur-pk" to "ur_PK",
            "vi-vn" to "vi_VN",
            "zh-cn" to "zh_CN",
            "af_za" to "af_ZA",
            "ar_eg" to "ar_EG",
            "bg_bg" to "bg_BG",
            "bn_in" to "bn_IN",
            "ca_es" to "ca_ES",
            "cs_cz" to "cs_CZ",
            "da_dk" to "da_DK",
            "de_de" to "de_DE",
            "el_gr" to "el_GR",
            "en_us" to "en_US",
            "es_es" to "es_ES",
            "fa_ir" to "fa_IR",
            "fi_fi" to "fi_FI",
            "fr_fr" to "fr_FR",
            "gu_in" to "gu_IN",
            "he_il" to "he_IL",
            "hi_in" to "hi_IN",
            "hr_hr" to "hr_HR",
            "hu_hu" to "hu_HU",
            "id_id" to "id_ID",
            "it_it" to "it_IT",
            "ja_jp" to "ja_JP",
            "ka_ge" to "ka_GE",
            "kk_kz" to "kk_KZ",
            "kn_in" to "kn_IN",
            "ko_kr" to "ko_KR",
            "ml_in" to "ml_IN",
            "mr_in" to "mr_IN",
            "ms_my" to "ms_MY",
            "nb_no" to "nb_NO",
            "nl_nl" to "nl_NL",
            "pl_pl" to "pl_PL",
            "pt_pt" to "pt_PT",
            "ro_ro" to "ro_RO",
            "ru_ru" to "ru_RU",
            "sk_sk" to "sk_SK",
            "sl_si" to "sl_SI",
            "sv_se" to "sv_SE",
            "ta_in" to "ta_IN",
            "te_in" to "te_IN",
            "th_th" to "th_TH",
            "tr_tr" to "tr_TR",
            "uk_ua" to "uk_UA",
            "ur_pk" to "ur_PK",
            "vi_vn" to "vi_VN",
            "zh_cn" to "zh_CN",
            "en_gb" to "en_GB",
            "fr_ca" to "fr_CA",
            "zh_tw" to "zh_TW"
        )
        // Lookup is an exact match on the whole lowercased tag. There is no stripping to the
        // language part, so "de-at" falls back to en_US rather than to de_DE.
        val matchedCode = if (languageCodes.containsKey(localeKey)) {
            languageCodes[localeKey]
        } else {
            languageCodes["en_us"]
        }
        // The non-null assertion holds because the fallback key "en_us" is always present in the
        // map. The final code is lowercased, so "en_US" becomes "en_us".
        val languageCode = matchedCode!!.lowercase(Locale.ROOT)

        // The app-private files directory serves as the attachment directory for this view model.
        val attachmentDirectoryPath = requireContext().filesDir.absolutePath
        // The flow key follows the same bot-or-flow rule as the SalesIQ hook. Both dispatchers are
        // injected so the view model does not pick its own threads.
        val factory = ChatViewModelFactory(
            chatDataStore,
            zdDatabaseManager,
            requireContext(),
            chatDatabaseManager,
            attachmentDirectoryPath,
            if (useBot) botId else flowId,
            orgId,
            domain,
            languageCode,
            Dispatchers.IO,
            Dispatchers.Main,
            useBot
        )
        // Scoped to this fragment's viewModelStore, so a repeat call returns the existing instance
        // and the factory is used only when none exists yet.
        val viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[GcChatViewModel::class.java]

        // The base fragment works with the same view model instance
        chatManager = viewModel
        chatViewModel = viewModel
    }

    /**
     * Returning null supplies no custom view holder for any view type.
     */
    override fun getCustomHolder(
        parent: ViewGroup, viewType: Int, actionListeners: ZDChatActionsInterface
    ): RecyclerView.ViewHolder? {
        return null
    }

    override fun openGalleryPicker() {
        // The picked image comes back through request 56, for the pending message.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, 56)
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
     * The ChatEndDialogHandler and ChatStateObserver instances differ only by the integer passed
     * with each source.
     */
    fun observeViewModels() {
        chatViewModel?.chatUseCases?.chatStateLiveData?.observe(viewLifecycleOwner, Observer<Any?>(ChatTitleUpdater(this)::invoke))
        chatViewModel?.uiState?.observe(viewLifecycleOwner, Observer<Any?>(ChatEndDialogHandler(this, 1)::invoke))
        chatViewModel?.chatUseCases?.sessionExpiredLiveData?.observe(viewLifecycleOwner, Observer<Any?>(ChatEndDialogHandler(this, 2)::invoke))
        ZDUtil.reinitSession.observe(viewLifecycleOwner, ChatStateObserver(this, 0))
        ZDUtil.endChat.observe(viewLifecycleOwner, ChatStateObserver(this, 1))
        chatViewModel?.chatUseCases?.dbErrorLiveData?.observe(viewLifecycleOwner, ChatStateObserver(this, 2))
        ZDUtil.exportChat.observe(viewLifecycleOwner, ChatStateObserver(this, 3))
        ZDUtil.languageList.observe(viewLifecycleOwner, LanguageOptionObserver())
        com.zoho.gc.gc_base.ZDUtil.isInitOperationCompletedForGC.observe(viewLifecycleOwner, ChatStateObserver(this, 4))
    }

    override fun sendAttachment(path: String, displayMessage: String) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
        // The loader must be looked up here, because both the custom-flow branch and the tint
        // below dereference progressBar.
        progressBar = view.findViewById(R.id.loader)

        // A loaded custom flow gets its session view model right away
        if (ZFlowDetails.isCustomFlowLoaded) {
            progressBar?.visibility = View.GONE
            val viewModel = ViewModelProvider(
                viewModelStore,
                ChatViewModelFactory2(
                    Dispatchers.IO,
                    Dispatchers.Main,
                    NewChatDataStoreFactory.create(requireContext())
                ),
                defaultViewModelCreationExtras
            )[ChatViewModel::class.java]
            sessionViewModel = viewModel
            // initCustomFlow runs on the view model's own IO dispatcher, in a scope not tied to
            // the fragment's lifecycle.
            CoroutineScope(viewModel.ioDispatcher).launch {
                viewModel.initCustomFlow()
            }
        }

        DrawableCompat.setTint(
            progressBar!!.indeterminateDrawable,
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT),
        )
        val txt = view.findViewById<TextView>(R.id.powered_by_asap)
        val transferIcon = view.findViewById<ImageView>(R.id.transfer_to_agent)

        txt.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))

        val activeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.agent_transfer)
        activeDrawable?.setTint(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)
        )

        val inactiveDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.agent_transfer_inactive)
        inactiveDrawable?.setTint(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT)
        )

        // Enabled and not selected shows the active drawable, and disabled shows the inactive one.
        // Enabled and selected matches neither entry, so no drawable is shown in that state.
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected),
            activeDrawable
        )
        stateListDrawable.addState(
            intArrayOf(-android.R.attr.state_enabled),
            inactiveDrawable
        )

        transferIcon.setImageDrawable(stateListDrawable)
        // The icon is made visible and clickable only when SalesIQ is enabled for the current flow
        // key; otherwise its visibility stays as set in the layout.
        if (ZInternalUtil.getASAPHook(if (useBot) botId else flowId).isSaleIqEnabled()) {
            transferIcon.visibility = View.VISIBLE
            transferIcon.setOnClickListener {
                // Taps do nothing unless the custom-flow session view model exists. The transfer
                // request goes only to that view model, never to chatViewModel.
                sessionViewModel?.let { viewModel ->
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.onAction(ZDChatAction.TransferChat("", ""))
                    }
                }
            }
        }
    }
}
