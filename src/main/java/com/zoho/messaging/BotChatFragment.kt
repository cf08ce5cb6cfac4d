/*
 * Hosts a bot conversation screen on top of AttachmentChatFragment and routes its user actions,
 * attachments and data queries to a ChatViewModel. initChatStore builds that view model: it maps
 * the current locale to a language code, builds two Retrofit clients against two derived base
 * URLs, and passes both configs plus the local stores to ChatViewModelFactory. onViewCreated
 * themes the input bar, the detached attachment sheet and the agent-transfer icon, then subscribes
 * small observer and listener classes to the view model's LiveData. The view-model observers are
 * registered only if chatViewModel is already set when onViewCreated runs, so initChatStore must
 * run first. Handlers that need the view model reach it through ?.let, so calls made while it is
 * null do nothing.
 */
package com.zoho.messaging

import config.ChatConfig
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import com.zoho.bm.chat.AttachmentChatFragment
import com.zoho.bm.chat.messageLookupCoroutine
import com.zoho.bm.chat.R
import com.zoho.bm.chat.util.ChatUiState
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import androidx.lifecycle.ViewModelProvider
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.ZDArticleMeta
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZConfigUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.gc.gc_base.ZohoNetworkProvider
import app.manager.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loaders.BotProgressObserver
import java.io.File
import java.util.Locale

/**
 * Supplies the handlers the base fragment calls (onAction, sendAttachment, onDataFetch,
 * initChatStore). getCustomHolder returns null, so this class adds no custom view holders.
 */
class BotChatFragment: AttachmentChatFragment() {

    /**
     * Bot-specific Properties and function
     */

    var chatViewModel: ChatViewModel? = null

    val messageLimit: Int = 1600


    /**
     * Overridden Methods
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would attach it a second time.
        return inflater.inflate(R.layout.fragment_bm_chat, container, false)
    }

    override fun getCustomHolder(
        parent: ViewGroup,
        viewType: Int,
        actionListeners: ZDChatActionsInterface
    ): RecyclerView.ViewHolder? {
        // Returns null for every viewType, so this subclass never supplies a holder of its own.
        return null
    }

    override fun onAction(chatAction: ZDChatAction) {
        // Four action types are handled here: two through a message lookup, one through the hook
        // and one through a ticket lambda. Every other action is forwarded unchanged to
        // chatUseCases.handleAction.
        when (chatAction) {
            is ZDChatAction.UploadFile -> {
                chatViewModel?.let { viewModel ->
                    val messageId = chatAction.messageId
                    // The callback is built with the original action, so the code that runs after
                    // the lookup still has the upload request.
                    val callback = ChatActionCallback(0, this, chatAction)
                    // viewModelScope ties the lookup to the view model rather than the view, so it
                    // survives view recreation and is cancelled only when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        messageLookupCoroutine(viewModel, messageId, callback)
                    }
                }
            }

            is ZDChatAction.OpenKB -> {
                chatViewModel?.let { viewModel ->
                    val sessionId = chatAction.sessionId
                    // Uses the same lookup helper as UploadFile, keyed by the session id instead
                    // of a message id, with a ChatUiCallbackLambda as the receiver.
                    val callback = ChatUiCallbackLambda(this, 0)
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        messageLookupCoroutine(viewModel, sessionId, callback)
                    }
                }
            }

            is ZDChatAction.OpenKbWithUrl -> {
                val source = chatAction.source
                // botId is used when useBot is true, otherwise flowId. initChatStore and
                // onDataFetch make the same choice.
                val asapHook = ZInternalUtil.getASAPHook(if (useBot) botId else flowId)
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when this action arrives.
                asapHook.showKbDetails(requireActivity(), source)
            }

            is ZDChatAction.MoreAssistance -> {
                val subject = chatAction.subject
                // lifecycleScope cancels the submission when the fragment is destroyed, unlike the
                // viewModelScope launches above.
                lifecycleScope.launch(Dispatchers.IO, block = TicketSubmitLambda(this, subject, 1))
            }

            else -> {
                chatViewModel?.let { viewModel ->
                    CoroutineScope(viewModel.ioDispatcher).launch {
                        viewModel.chatUseCases.handleAction(chatAction)
                    }
                }
            }
        }
    }

    /**
     * super.onViewCreated runs first so the base class finishes its own setup before the
     * progressBar and chatLayout fields are assigned and themed here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_loader)
        chatLayout = view.findViewById(R.id.welcome_view)
        view.findViewById<View>(com.zoho.desk.filechooser.R.id.send)

        // The !! throws if the layout has no progress_loader view. The indeterminate spinner is
        // tinted with the theme accent.
        androidx.core.graphics.drawable.DrawableCompat.setTint(
            progressBar!!.indeterminateDrawable,
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
        )

        view.apply {
            setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
            // Forces the chat group visible whatever visibility the layout declares.
            findViewById<ConstraintLayout>(R.id.chat_group).visibility = View.VISIBLE
            val menuIcon: ImageView = findViewById(R.id.menu)
            val attachmentIcon: ImageView = findViewById(R.id.attachment)
            val sendIcon: ConstraintLayout = findViewById(R.id.send_button)
            val sendBg: ImageView = findViewById(R.id.send_bg)
            val transferToAgentIcon: ImageView = findViewById(R.id.transfer_to_agent)
            val chatGroupLayout: ConstraintLayout = findViewById(R.id.chat_group)
            val chatActionView: Group = findViewById(R.id.chat_action)
            val chatBox: EditText = findViewById(R.id.chat_box)
            val reInitView: TextView = findViewById(R.id.re_init)
            val poweredByAsapView: TextView = findViewById(R.id.powered_by_asap)
            val reInitIcon: ImageView = findViewById(R.id.reinit_icon)
            val loader: FrameLayout = findViewById(R.id.loader)

            val loaderProgress: ProgressBar = findViewById(R.id.loader_progress)

            // The attachment sheet is inflated without a parent, so it is not in the fragment's
            // hierarchy. Its option views are therefore found on customViewVer, not on the
            // fragment view, and the sheet is handed to the attachment click listener below.
            val customViewVer: View =
                LayoutInflater.from(requireContext())
                    .inflate(
                        R.layout.custom_attachment_options_layout,
                        null, false
                    )
            val attachmentOptions: LinearLayout = customViewVer.findViewById(R.id.attachment_part)
            findViewById<View>(R.id.attachment_area)
            val cameraOption: LinearLayout = customViewVer.findViewById(R.id.layoutCamera)
            val galleryOption: LinearLayout = customViewVer.findViewById(R.id.layoutGallery)
            val documentOption: LinearLayout = customViewVer.findViewById(R.id.layoutDocument)
            val title: TextView = findViewById(R.id.title)
            val hint: TextView = findViewById(R.id.hint)
            val cameraText: TextView = customViewVer.findViewById(R.id.textCamera)
            val galleryText: TextView = customViewVer.findViewById(R.id.textGallery)
            val documentText: TextView = customViewVer.findViewById(R.id.textDocument)
            val imageCamera: ImageView = customViewVer.findViewById(R.id.imageCamera)
            val imageGallery: ImageView = customViewVer.findViewById(R.id.imageGallery)
            val imageFile: ImageView = customViewVer.findViewById(R.id.imageFile)

            loaderProgress.setIndeterminateTintList(
                ZDUIUtil.getTintColorList(
                    ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
                )
            )

            reInitView.apply {
                text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.RESTART_CHAT)
                setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
            }

            menuIcon.setImageTintList(
                ZDUIUtil.getTintColorList(
                    ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)
                )
            )

            poweredByAsapView.setTextColor(
                ZDThemeUtil.getColor(
                    ZDThemeUtil.ZDColorEnum.HINT)
            )
            sendBg.imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
            // The send button starts disabled. The ChatInputWatcher registered below receives this
            // same view.
            sendIcon.isEnabled = false
            chatGroupLayout.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
            chatBox.apply {
                setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
                // Assigning background replaces the color set on the previous line, so the stroked
                // rounded drawable is what shows.
                background = this@BotChatFragment.resources.getDrawable(R.drawable.chat_box_rounded_bg_stroke)
            }

            val radius = view.context.resources.getDimension(com.zoho.desk.conversation.R.dimen.input_view_corner_radius)
            // Eight values are one x/y radius pair per corner (top-left, top-right, bottom-right,
            // bottom-left). All equal gives uniformly rounded corners.
            val cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

            val myBackgroundDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setCornerRadii(cornerRadii)
                setColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
                // The stroke width of 2 is in pixels, not dp, so the border looks thinner on
                // denser screens.
                setStroke(2, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER))
            }

            attachmentOptions.background = myBackgroundDrawable



            title.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
            hint.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
            cameraText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
            galleryText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
            documentText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))

            imageCamera.setImageTintList(
                ZDUIUtil.getTintColorList(
                    ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ICON_TINT)
                )
            )

            imageGallery.setImageTintList(
                ZDUIUtil.getTintColorList(
                    ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ICON_TINT)
                )
            )

            imageFile.setImageTintList(
                ZDUIUtil.getTintColorList(
                    ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ICON_TINT)
                )
            )

            attachmentIcon.setImageTintList(
                ZDUIUtil.getTintColorList(
                    ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ICON_TINT)
                )
            )

            val enabledDrawable = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.agent_transfer)
            enabledDrawable?.setTint(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ICON_TINT))

            // Load disabled drawable
            val disabledDrawable = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.agent_transfer_inactive)
            disabledDrawable?.setTint(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))

            // A StateListDrawable shows the first state set that matches. Enabled and not selected
            // shows the tinted transfer icon, and disabled shows the hint-tinted inactive icon.
            // Enabled and selected matches neither entry, so no drawable is shown.
            val stateListDrawable = StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected),
                    enabledDrawable
                )
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    disabledDrawable
                )
            }

            transferToAgentIcon.setImageDrawable(stateListDrawable)

            val footerContent = ZConfigUtil.getFooterContent()
            // A null or empty footer hides the label. Otherwise the text comes from a second
            // getFooterContent() call.
            if (footerContent.isNullOrEmpty()) {
                poweredByAsapView.visibility = View.GONE
            } else {
                val isConfigLoaded = ChatUiState.isConfigLoaded
                poweredByAsapView.visibility = View.VISIBLE
                poweredByAsapView.setText(ZConfigUtil.getFooterContent())
            }

            // The input starts disabled with the MESSAGE_DISABLED hint. Later state comes from the
            // observers below that receive chatBox.
            chatBox.apply {
                isClickable = false
                isEnabled = false
                setHint(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_DISABLED))
                setHintTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
                setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
            }

            // Text class with the multi-line flag lets Enter insert a newline. setMaxLines(6) caps
            // the box's height, and longer text scrolls inside it.
            chatBox.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            chatBox.setSingleLine(false);
            chatBox.setMaxLines(6); // Set maximum number of lines
            chatBox.addTextChangedListener(
                ChatInputWatcher(chatBox, sendIcon, this@BotChatFragment, chatBox)
            )

            // The listener receives both the icon and the action group, so one click can update
            // both.
            menuIcon.setOnClickListener(MenuToggleClickListener(menuIcon, chatActionView))

            // The attachment click listener gets the detached sheet and its three option rows. The
            // restart listener below is the same class built with different views and a different
            // last argument.
            attachmentIcon.setOnClickListener(
                ChatMenuClickListener(
                    this@BotChatFragment, customViewVer, cameraOption,
                    galleryOption, documentOption, 0
                )
            )

            // Restart text and icon share one listener
            val reInitClickListener = ChatMenuClickListener(
                this@BotChatFragment, chatActionView, menuIcon, loader, chatBox, 1
            )
            reInitView.setOnClickListener(reInitClickListener)
            reInitIcon.setOnClickListener(reInitClickListener)

            sendIcon.setOnClickListener(SendClickListener(this@BotChatFragment))

            // Observers use the view's lifecycle owner, not the fragment, so they are removed when
            // the view is destroyed. Re-creating the view then does not stack duplicate observers.
            val viewLifecycleOwner = this@BotChatFragment.viewLifecycleOwner
            // If chatViewModel is still null, none of the view-model observers in this block are
            // registered.
            chatViewModel?.let {
                it.statusLiveData?.observe(
                    viewLifecycleOwner,
                    InputTextObserver(chatBox)
                )
            }

            // Fragment.view is already set when onViewCreated runs, so these lookups return the
            // same views found above, only typed as nullable.
            val currentAttachment =
                this@BotChatFragment.view?.findViewById<ImageView>(R.id.attachment)
            val currentTransferIcon =
                this@BotChatFragment.view?.findViewById<ImageView>(R.id.transfer_to_agent)
            val currentLoader =
                this@BotChatFragment.view?.findViewById<FrameLayout>(R.id.loader)

            chatViewModel?.chatUseCases?.loadingLiveData?.apply {
                // The loading stream goes to the same ChatUiCallbackLambda class as OpenKB and
                // errors, told apart by its second argument.
                observe(viewLifecycleOwner, Observer(ChatUiCallbackLambda(this@BotChatFragment, 1)))
            }

            // The input state: the controller's input-type mediator.
            chatViewModel?.chatUseCases?.inputTypeMediator?.apply {
                // BotSessionObserver receives the input box, the attachment icon and the send
                // button, so the input-type state can change all three together.
                observe(viewLifecycleOwner, BotSessionObserver(chatBox, currentAttachment, sendIcon))
            }

            // The transfer to an agent (BotTransferToAgentClick 2): the icon is disabled and the loader shown.
            currentTransferIcon?.setOnClickListener(TransferToAgentClickListener(this@BotChatFragment, currentLoader))

            // The end-chat confirmation on the chat menu's end-chat value.
            ZDUtil.endChat.observe(viewLifecycleOwner, ChatStateObserver(this@BotChatFragment, 0))

            // The chat menu's reload (the typing flag) starts the conversation again.
            ChatUiState.isTyping.observe(viewLifecycleOwner, ChatStateObserver(this@BotChatFragment, 1))

            // The attachment state is the controller's agent-chat flag (MessageInputTypeResolver's repository.d).
            chatViewModel?.chatUseCases?.agentChatLiveData?.apply {
                // The agent-chat stream reuses ChatActionCallback, the class used for uploads,
                // constructed with the attachment icon instead of an action.
                observe(viewLifecycleOwner, Observer(ChatActionCallback(1, this@BotChatFragment, currentAttachment)))
            }

            chatViewModel?.chatUseCases?.loaderState?.apply {
                // Loader visibility follows loaderState through BotProgressObserver, which
                // receives the loader frame.
                observe(viewLifecycleOwner, Observer(BotProgressObserver(currentLoader, 19)))
            }

            // The transfer icon is driven by two streams, isChatVisible and transferState, through
            // the same view toggle on the same view. Whichever emits last decides its state.
            ChatUiState.isChatVisible.observe(viewLifecycleOwner, Observer(ViewToggleLambda(currentTransferIcon, 0)))
            chatViewModel?.chatUseCases?.agentTransfer?.transferState?.apply {
                observe(viewLifecycleOwner, Observer(ViewToggleLambda(currentTransferIcon, 1)))
            }

            chatViewModel?.chatUseCases?.errorLiveData?.apply {
                // Errors go to the same ChatUiCallbackLambda class as loading and OpenKB, selected
                // by its second argument.
                observe(viewLifecycleOwner, Observer(ChatUiCallbackLambda(this@BotChatFragment, 2)))
            }
        }
        view.findViewById<FloatingActionButton>(R.id.voice)
    }




    /**
     * Local Chat/ AI Store Methods
     */

    override fun initChatStore(
        callback: AnswerBotSessionStore,
        chatDataStore: NewChatDataStoreInterface,
        store: ZDChatLocalDataStore
    ) {
        // domain is stored in the shared AppUtils.defaultLabel and read back below as both
        // deployment keys, so both clients start from the same value.
        val asapBaseUrl = domain
        AppUtils.defaultLabel = asapBaseUrl

        var locale: Locale?
        locale = ZConfigUtil.locale
        // A configured ZConfigUtil.locale takes priority. Otherwise the first locale of the
        // current resource configuration is used.
        if (locale == null) {
            locale = androidx.core.os.ConfigurationCompat.getLocales(resources.configuration).get(0)
        }
        val isConfigLoaded = ChatUiState.isConfigLoaded
        // Locale.toString gives language_COUNTRY, so Locale("en","GB") becomes "en_gb" and hits an
        // underscore key. Locale.ROOT keeps the lowercasing independent of the device locale, for
        // example Turkish dotless i.
        val localeText = locale.toString().lowercase(Locale.ROOT)
        // Only lowercase keys can match because localeText is lowercased. Each locale has a
        // bare-language key, a hyphen key and an underscore key. Values keep the language_COUNTRY
        // casing until the final lowercase.
        val asapLocaleMap = mapOf(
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
        // A missing key falls back to the en_us entry, so the !! never throws. For example,
        // "en_gb" gives "en_GB", lowercased to "en_gb". "pt_br" is not a key and yields "en_us".
        // "zh_TW_#Hant", which Locale.toString produces for a script-tagged locale, also falls
        // back to "en_us".
        val asapLanguageCode = (
                if (asapLocaleMap.containsKey(localeText)) asapLocaleMap.get(localeText)
                else asapLocaleMap.get("en_us"))!!.lowercase(Locale.ROOT)

        // Same bot-or-flow choice as in onAction.
        val imInstanceIdentifier = if (useBot) {
            botId
        } else {
            flowId
        }
        val imOrg = orgId
        val imDeploymentKey = AppUtils.defaultLabel

        val asapToken = imInstanceIdentifier

        ChatNetworkProvider()
        val networkClient = ZohoNetworkProvider.getClientBuilder()
        // The interceptor is added to the builder's list before build(), so the client built next
        // includes it.
        networkClient.interceptors().add(HostRewriteInterceptor(imDeploymentKey))

        val client = networkClient.build()


        // Retrofit.baseUrl throws IllegalArgumentException if the string is not a valid http or
        // https URL, so domain must be a full URL.
        val networkInterface = retrofit2.Retrofit.Builder()
            .baseUrl(imDeploymentKey)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .client(client)
            .build().create(
            ZDASAPGCNetworkInterface::class.java
        )

        // The token is passed to the constructor and assigned again as appId. The language code is
        // the lowercased value from the map lookup.
        val config = ChatConfig(asapToken, networkInterface)

        config.appId = asapToken
        config.integOrgId = imOrg
        config.integOrgType = "ZOHO_DESK"
        config.language = asapLanguageCode

        val bmInstanceIdentifier = if (useBot) {
            botId
        } else {
            flowId
        }
        val bmOrg = orgId
        var bmDeploymentKey = AppUtils.defaultLabel

        val asapToken1 = bmInstanceIdentifier

        // Only the scheme and first host label of this default are kept by the rewrite below.
        var asapBaseUrl1 = "https://im.service.example"

        val baseUrlPattern = Regex("(https?://[^.]+\\.).*")

        val matchResult = baseUrlPattern.find(asapBaseUrl1)

        // Keep the first host label of the default URL and append the configured domain without its own first label
        if (matchResult != null) {
            val subDomain = matchResult.groupValues[1]
            bmDeploymentKey = bmDeploymentKey.substringAfter("https://").substringAfter(".")
            asapBaseUrl1 = subDomain + bmDeploymentKey
        }


        ChatNetworkProvider()
        val networkClient2 = ZohoNetworkProvider.getClientBuilder()
        // The second client rewrites hosts against the derived URL instead of the configured
        // domain.
        networkClient2.interceptors().add(HostRewriteInterceptor(asapBaseUrl1))

        val client2 = networkClient2.build()


        val networkInterface2 = retrofit2.Retrofit.Builder()
            .baseUrl(asapBaseUrl1)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .client(client2)
            .build().create(
            ZDASAPGCNetworkInterface::class.java
        )

        // config2 matches config in token, org, org type and language, and differs only in its
        // network interface and base URL.
        val config2 = ChatConfig(asapToken1, networkInterface2)

        config2.appId = asapToken1
        config2.integOrgId = bmOrg
        config2.integOrgType = "ZOHO_DESK"
        config2.language = asapLanguageCode


        val chatBotId = if (useBot) {
            botId
        } else {
            flowId
        }
        val chatDomain = domain
        val chatDb = ZDChatDb.getInstance(requireContext())

        val assetFilePath = requireContext().filesDir.absolutePath
        // config goes in as sessionScope and config2 as appScope. The language code is passed as
        // orgId and the files-directory path as userId. WorkManager fills remoteRepository.
        val factory = ChatViewModelFactory(
            remoteRepository = WorkManager.getInstance(
                requireContext()
            ),
            localRepository = callback,
            sessionScope = config,
            appScope = config2,
            newChatDataStore = chatDataStore,
            chatDb = chatDb,
            localDataStore = store,
            appId = chatBotId,
            orgId = asapLanguageCode,
            domain = chatDomain,
            userId = assetFilePath,
            ioDispatcher = Dispatchers.IO,
            mainDispatcher = Dispatchers.Main,
        )

        // The provider is keyed on the fragment's own viewModelStore, so an existing ChatViewModel
        // is reused across configuration changes. The factory is called only when none is stored
        // under the key.
        val factoryProvider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)

        // canonicalName is null for local and anonymous classes. The error mirrors the one
        // ViewModelProvider raises in that case.
        val tag = ChatViewModel::class.java.canonicalName ?: throw IllegalArgumentException(
            "Local and anonymous classes can not be ViewModels"
        )

        // The key matches the default key that ViewModelProvider.get(Class) builds, so a plain
        // get(ChatViewModel::class.java) on this store returns this same instance.
        val viewModel = factoryProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$tag", ChatViewModel::class.java
        )

        // The base class's chatHandler and this class's chatViewModel point to the same instance.
        chatHandler = viewModel
        chatViewModel = viewModel
    }

    override fun sendAttachment(path: String, mimeType: String) {
        // With no view model the attachment is dropped. Otherwise ChatMessageLambda runs on the
        // view model's IO dispatcher in an unowned scope and is invoked with that coroutine scope.
        chatViewModel?.let { viewModel ->
            File(path)
            // The second argument is the preview's caption (AttachmentChatFragment passes displayMessage).
            CoroutineScope(viewModel.ioDispatcher).launch { ChatMessageLambda(viewModel, path, mimeType)(this) }
        }

    }

    /**
     * Article details and the SalesIQ flag are answered here. Every other query is validated and
     * answered through the view model.
     */
    override fun onDataFetch(chatQuery: ZDChatQuery, callback: (ZDChatData) -> Unit) {
        when (chatQuery) {
            is ZDChatQuery.GetArticleDetail -> {
                // The string template turns a missing url entry into the text "null", which is
                // then used as both the cache key and the request URL.
                var url = "${chatQuery.queryData["url"]}"
                chatViewModel?.let { viewModel ->
                    viewModel.cache?.let { cache ->
                        if (cache.containsKey(url)) {
                            // A cache hit replies synchronously on the calling thread. The cast
                            // throws ClassCastException if the cached value is not a
                            // ZDArticleMeta.
                            val articleMeta = cache.get(url)!! as ZDArticleMeta
                            callback.invoke(
                                ZDChatData.ZDArticlesDetails(
                                    chatQuery.sessionId,
                                    chatQuery.messageId,
                                    articleMeta.articleUrl,
                                    articleMeta.title,
                                    articleMeta.description
                                )
                            )
                        } else {
                            // On a miss the hook fetches the article asynchronously, and
                            // ArticleDetailsCallback is given the url, the cache, the original
                            // callback and the query. If the view model or its cache is null, the
                            // callback is never invoked.
                            ZInternalUtil.getASAPHook(if (useBot) botId else flowId)
                                .getArticleDetails(url, ArticleDetailsCallback(url, cache, callback, chatQuery))
                        }
                    }
                }
            }

            is ZDChatQuery.SalesIqConfig -> {
                // Answered synchronously from the hook for the current bot or flow id.
                callback.invoke(
                    ZDChatData.SalesIqEnabled(
                        chatQuery.sessionId,
                        chatQuery.messageId,
                        ZInternalUtil.getASAPHook(if (useBot) botId else flowId).isSaleIqEnabled()
                    )
                )
            }

            else -> {
                chatViewModel?.let { viewModel ->
                    CoroutineScope(viewModel.ioDispatcher).launch {
                        // Runs on the view model's IO dispatcher in an unowned scope. If
                        // chatViewModel is null, the callback is never called.
                        ValidateChatQueryLambda(viewModel, chatQuery, callback).execute()
                    }
                }
            }
        }
    }

}
