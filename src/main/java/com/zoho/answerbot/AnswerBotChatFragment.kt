/*
 * Hosts the answer bot chat screen. It inflates and themes the input bar, sends typed messages and
 * chat actions to an AnswerBotViewModel, and answers the chat's data queries. The viewModel field
 * starts null and is never assigned in this class, so every call made through it is skipped until
 * something sets it. Knowledge base, SalesIQ and ticket actions go to the ASAP hook chosen by
 * botId in bot mode or flowId otherwise. All other actions go to the view model's use case.
 */
package com.zoho.answerbot

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import androidx.recyclerview.widget.RecyclerView
import com.zoho.answerbot.chat.ChatAttachmentFragment
import com.zoho.answerbot.chat.R
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDResourceUtil.ZDResourceName
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZConfigUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum.COLOR_ACCENT
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum.HINT
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND
import com.zoho.gc.gc_base.ZDThemeUtil.getColor
import com.zoho.gc.gc_base.ZInternalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnswerBotChatFragment : ChatAttachmentFragment() {

    /**
     * Stays null until set from outside. Every use below goes through a safe call or an early
     * return, so nothing happens while it is null.
     */
    var viewModel: AnswerBotViewModel? = null

    override fun setupChatStore(
        chatCacheStore: AnswerBotSessionStore,
        chatDataStore: NewChatDataStoreInterface,
        localDataStore: ZDChatLocalDataStore
    ) {
        // Loading runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed first. The loader receives this fragment and all three stores.
        lifecycleScope.launch {
            ChatViewModelLoader(this@AnswerBotChatFragment, chatCacheStore, localDataStore, chatDataStore).loadViewModel()
        }
    }

    override fun getCustomHolder(
        parent: ViewGroup,
        viewType: Int,
        actionListeners: ZDChatActionsInterface
    ): RecyclerView.ViewHolder? {
        // Returning null means no custom view holder is supplied for any viewType.
        return null
    }

    override fun onAction(chatAction: ZDChatAction) {
        // The hook key is botId in bot mode and flowId otherwise. onDataFetch and onViewCreated
        // use the same rule.
        val hookId = if (isBotMode) botId else flowId
        when (chatAction) {
            is ZDChatAction.OpenKB -> {
                // Without a view model the knowledge base request is dropped.
                val model = viewModel ?: return
                // The action's sessionId is passed on as the message id for the article lookup.
                val messageId = chatAction.sessionId
                // This callback is handed to the use case. It opens the article whose id it
                // receives through the hook.
                val openArticle: (String) -> Unit = { articleId ->
                    ZInternalUtil.getASAPHook(hookId).showKbDetails(requireActivity(), articleId)
                }
                // The lookup runs on Dispatchers.IO inside the view model's scope, so it is
                // cancelled when the view model is cleared.
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.useCase.fetchKbArticle(messageId, openArticle)
                }
            }

            is ZDChatAction.OpenKbWithUrl -> {
                // The action's source string goes straight to showKbDetails in the place where the
                // OpenKB branch passes an article id.
                ZInternalUtil.getASAPHook(hookId).showKbDetails(requireActivity(), chatAction.source)
            }

            is ZDChatAction.MoreAssistance -> {
                // SalesIQ chat takes precedence. Only when it is off does the submit-ticket screen
                // open, with the action's subject and an empty second argument; its callback
                // finishes the host activity.
                if (ZInternalUtil.getASAPHook(hookId).isSaleIqEnabled()) {
                    ZInternalUtil.getASAPHook(hookId).showSaleIqChat(requireActivity())
                } else {
                    ZInternalUtil.getASAPHook(hookId)
                        .showSubmitTicket(requireActivity(), chatAction.subject, "") {
                            requireActivity().finish()
                        }
                }
            }

            else -> {
                viewModel?.run {
                    // This job is launched in a new CoroutineScope on the view model's
                    // ioDispatcher, so it is not cancelled with viewModelScope.
                    CoroutineScope(ioDispatcher).launch { useCase.handleAction(chatAction) }
                }
            }
        }
    }

    override fun onDataFetch(chatQuery: ZDChatQuery, callback: (ZDChatData) -> Unit) {
        // Only SalesIqConfig is answered, and the reply echoes the query's session and message
        // ids. For any other query the callback is never invoked.
        when (chatQuery) {
            is ZDChatQuery.SalesIqConfig -> {
                callback.invoke(
                    ZDChatData.SalesIqEnabled(
                        sessionId = chatQuery.sessionId,
                        messageId = chatQuery.messageId,
                        isEnabled = ZInternalUtil.getASAPHook(
                            if (isBotMode) botId else flowId
                        ).isSaleIqEnabled()
                    )
                )
            }
            else -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_zia_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(getColor(WINDOW_BACKGROUND))
        progressBar = view.findViewById(R.id.progress_loader)
        // progressBar is a base-class field. The !! assumes the inflated layout contains
        // progress_loader.
        DrawableCompat.setTint(progressBar!!.indeterminateDrawable, getColor(COLOR_ACCENT))
        val chatId = if (isBotMode) botId else flowId
        val sendBtn = view.findViewById<ConstraintLayout>(R.id.send_button)
        val sendBg = view.findViewById<ImageView>(R.id.send_bg)
        val powerBy = view.findViewById<TextView>(R.id.powered_by_asap)
        val editText = view.findViewById<EditText>(R.id.chat_box)
        val transferToAgentTV = view.findViewById<ImageView>(R.id.transfer_to_agent)
        editText.setBackgroundColor(getColor(WINDOW_BACKGROUND))
        editText.background = resources?.getDrawable(R.drawable.chat_box_rounded_bg_stroke)
        sendBg.imageTintList = ZDUIUtil.getTintColorList(getColor(COLOR_ACCENT))
        powerBy.setTextColor(getColor(HINT))
        // The send button starts disabled. The edit text, the button and this fragment are then
        // handed to InputTextWatcher.
        sendBtn?.isEnabled = false
        editText.hint = ZDResourceUtil.renderLabel(ZDResourceName.TEXT_PLACEHOLDER)
        editText.setHintTextColor(getColor(HINT))
        editText.setTextColor(getColor(TEXT_COLOR_PRIMARY))
        // Multi-line text input, with the box growing to at most 6 visible lines.
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        editText.isSingleLine = false
        editText.maxLines = 6
        editText.addTextChangedListener(InputTextWatcher(editText, sendBtn, this))
        sendBtn.setOnClickListener {
            // The text is read before input_text is cleared, so the typed message is what gets
            // submitted. Submission runs on ioDispatcher in viewModelScope.
            val chatBox = requireView().findViewById<EditText>(R.id.chat_box)
            val text = chatBox.text.toString()
            viewModel?.run { viewModelScope.launch(ioDispatcher) { useCase.submitMessage(text) } }
            viewModel?.input_text?.value = ""
        }
        // Both observers attach only if viewModel is already set when the view is created. They
        // are bound to viewLifecycleOwner, so they stop with the view.
        viewModel?.input_text?.observe(viewLifecycleOwner, EditTextSyncAction(editText, 0)::invoke)
        // The loader is shown only for true; false or null hide it.
        viewModel?.useCase?.statusLiveData?.observe(viewLifecycleOwner) { isLoading ->
            progressBar?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        // Enabled state shows the active agent icon, disabled state the inactive one
        val transferToAgentTVSelector = StateListDrawable()
        transferToAgentTVSelector.addState(
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected),
            ContextCompat.getDrawable(requireContext(), R.drawable.agent_transfer)?.apply { setTint(getColor(TEXT_COLOR_PRIMARY)) })
        transferToAgentTVSelector.addState(
            intArrayOf(-android.R.attr.state_enabled),
            ContextCompat.getDrawable(requireContext(), R.drawable.agent_transfer_inactive)
                ?.apply { setTint(getColor(HINT)) })

        transferToAgentTV.setImageDrawable(transferToAgentTVSelector)
        val content = ZConfigUtil.getFooterContent()
        // The footer shows only when its content is non-null and non-empty.
        if (!content.isNullOrEmpty()) {
            powerBy.visibility = View.VISIBLE
            powerBy.text = ZConfigUtil.getFooterContent()
        } else {
            powerBy.visibility = View.GONE
        }

        // The click listener is set only when SalesIQ is enabled. Otherwise the icon keeps the
        // visibility the layout gives it.
        if (ZInternalUtil.getASAPHook(chatId).isSaleIqEnabled()) {
            transferToAgentTV.visibility = View.VISIBLE
            transferToAgentTV.setOnClickListener {
                ZInternalUtil.getASAPHook(chatId
                ).showSaleIqChat(requireActivity())
            }
        }
    }

    /**
     * Selected attachments are ignored.
     */
    override fun onAttachmentSelected(path: String, message: String) {}
}
