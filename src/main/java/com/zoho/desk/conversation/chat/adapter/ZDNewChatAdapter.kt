/*
 * Turns paged chat models into RecyclerView rows, for a PagingDataAdapter whose item diff comes
 * from ChatDefaults. getItemViewType picks a view type from the runtime subtype of the item.
 * onCreateViewHolder turns that view type back into an inflated layout and a holder. Each
 * onBindViewHolder overload finds the holder class and casts the item at the same position to the
 * matching model. The casts hold only while the three methods stay paired: a new model type needs
 * a branch in each of them. The one shared state is actionListeners, which is handed to every
 * holder that reacts to user input.
 */
package com.zoho.desk.conversation.chat.adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.zoho.desk.conversation.chat.ChatDefaults

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.InAttachmentMessage
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.NewChatModel.ActionMessage
import com.zoho.desk.conversation.chat.NewChatModel.InAudioAttachmentMessage
import com.zoho.desk.conversation.chat.NewChatModel.InCardMessage
import com.zoho.desk.conversation.chat.NewChatModel.InFileAttachmentMessage
import com.zoho.desk.conversation.chat.NewChatModel.InMessage
import com.zoho.desk.conversation.chat.NewChatModel.InfoMessage
import com.zoho.desk.conversation.chat.NewChatModel.LayoutOutMessage
import com.zoho.desk.conversation.chat.NewChatModel.OutAttachmentMessage
import com.zoho.desk.conversation.chat.NewChatModel.OutCarouselMessage
import com.zoho.desk.conversation.chat.NewChatModel.OutMessage
import com.zoho.desk.conversation.chat.NewChatModel.OutOtherAttachmentMessage
import com.zoho.desk.conversation.chat.NewChatModel.SubmitTicketOutMessage
import com.zoho.desk.conversation.chat.NewChatModel.SyncMessage
import com.zoho.desk.conversation.chat.NewChatModel.TextOutMessage
import com.zoho.desk.conversation.chat.NewChatModel.TextSingleArticleOutMessage
import com.zoho.desk.conversation.chat.holder.ArticleViewHolder
import com.zoho.desk.conversation.chat.holder.AttachmentPreviewHolder
import com.zoho.desk.conversation.chat.holder.CardPagerHolder
import com.zoho.desk.conversation.chat.holder.DetailLayoutHolder
import com.zoho.desk.conversation.chat.holder.FileViewHolder
import com.zoho.desk.conversation.chat.holder.ImageAttachmentHolder
import com.zoho.desk.conversation.chat.holder.InfoTextViewHolder
import com.zoho.desk.conversation.chat.holder.InfoViewHolder
import com.zoho.desk.conversation.chat.holder.LayoutCardHolder
import com.zoho.desk.conversation.chat.holder.LayoutMessageViewHolder
import com.zoho.desk.conversation.chat.holder.PreviewFileHolder
import com.zoho.desk.conversation.chat.holder.SyncMessageViewHolder
import com.zoho.desk.conversation.chat.holder.TextMessageViewHolder
import com.zoho.desk.conversation.chat.holder.TextViewHolder
import com.zoho.desk.conversation.chat.holder.TicketPromptViewHolder
import com.zoho.desk.conversation.chat.holder.VideoHolder
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDThemeUtil
import kotlinx.coroutines.Dispatchers

/**
 * Paging adapter that maps each NewChatModel subtype to a view type and a holder. It passes
 * actionListeners to every holder that handles user actions. A new list's diff runs on the main
 * thread, in one go: the adapter takes the new list before its diff, and a diff on a worker thread
 * that the next list (each store of the conversation brings one) cancels is never dispatched, so
 * the rows would part from the items.
 */
class ZDNewChatAdapter(val actionListeners: ZDChatActionsInterface) :
    PagingDataAdapter<NewChatModel, RecyclerView.ViewHolder>(@Suppress("UNCHECKED_CAST") (ChatDefaults.instance as DiffUtil.ItemCallback<NewChatModel>), Dispatchers.Main, Dispatchers.Main) {

    var loading = false


    /**
     * The item is checked against the subtypes in order, and the first match wins. The audio and
     * file attachment checks come before the general InAttachmentMessage check, so they keep their
     * own layouts even if they also match it. For five models the result is a small constant. For
     * the rest it is the layout resource id itself, so onCreateViewHolder can inflate the view
     * type directly.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item is a placeholder that has not loaded yet. It is logged and falls through to
        // the else branch, so it gets the plain zd_chat_adapter_item row.
        if (item == null) {
            Logger.checkAndLogMessage("getItemViewType/getItem returns null")
        }
        // For example, an InMessage returns IN_MESSAGE (2), and onCreateViewHolder then inflates
        // chat_in_message and builds a TextMessageViewHolder for it.
        return when (item) {
            is OutMessage -> OUT_MESSAGE
            is NewChatModel.LayoutOutMessage -> LAYOUT_OUT_MESSAGE
            is OutCarouselMessage -> CAROUSEL_OUT_MESSAGE
            is InMessage -> IN_MESSAGE
            is InCardMessage -> IN_CARD_MESSAGE
            is InAudioAttachmentMessage -> R.layout.zd_chat_attachment_audio
            is InFileAttachmentMessage -> R.layout.zd_chat_attachment_files
            is InAttachmentMessage -> R.layout.zd_chat_attachment
            is ActionMessage -> R.layout.chat_action_message
            is InfoMessage -> R.layout.zd_chat_item_info
            is TextOutMessage -> R.layout.chat_text_out_message
            is OutAttachmentMessage -> R.layout.chat_attachment_out_message
            is OutOtherAttachmentMessage -> R.layout.zd_chat_out_attachment_files
            is TextSingleArticleOutMessage -> R.layout.zd_chat_out_single_article
            is SyncMessage -> R.layout.zd_sync_view
            is SubmitTicketOutMessage -> R.layout.chat_submit_ticket_view
            is NewChatModel.Space -> R.layout.zd_chat_item_bottom_space
            else -> R.layout.zd_chat_adapter_item
        }
    }

    companion object {


        /**
         * These codes share one space of view types with layout resource ids. Android resource ids
         * carry a package byte in their upper bits, so they cannot be 1 to 5, and the two kinds
         * never collide.
         */
        private const val OUT_MESSAGE = 1
        private const val IN_MESSAGE = 2
        private const val CAROUSEL_OUT_MESSAGE = 3
        private const val IN_CARD_MESSAGE = 4
        private const val LAYOUT_OUT_MESSAGE = 5
    }

    /**
     * The five constant types map to their own layout names. Every layout-id type is inflated
     * straight from viewType. Inflation uses attachToRoot = false because RecyclerView adds the
     * row to the parent itself. Only the two info holders and the empty holders are built without
     * actionListeners.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return  when (viewType) {
            OUT_MESSAGE -> {
                val view = inflater.inflate(R.layout.chat_out_message, parent, false)
                DetailLayoutHolder(view, actionListeners)
                }
            LAYOUT_OUT_MESSAGE -> {
                val view = inflater.inflate(R.layout.chat_layout_text_out_message, parent, false)
                LayoutMessageViewHolder(view, actionListeners)
            }
            CAROUSEL_OUT_MESSAGE -> {
                val view = inflater.inflate(R.layout.chat_carousel_out_message, parent, false)
                LayoutCardHolder(view, actionListeners)

            }
            IN_MESSAGE -> {
                val view = inflater.inflate(R.layout.chat_in_message, parent, false)
                TextMessageViewHolder(view, actionListeners)
            }
            IN_CARD_MESSAGE -> {
                val view = inflater.inflate(R.layout.in_card_message, parent, false)
                CardPagerHolder(view, actionListeners)
            }
            R.layout.zd_chat_attachment -> {
                // The view type is the layout id here, as returned by getItemViewType, so it can
                // be inflated as is.
                val view = inflater.inflate(viewType, parent, false)
                AttachmentPreviewHolder(view, actionListeners)
            }
            R.layout.zd_chat_attachment_audio -> {
                val view = inflater.inflate(viewType, parent, false)
                VideoHolder(view, actionListeners)
            }
            R.layout.zd_chat_attachment_files -> {
                val view = inflater.inflate(viewType, parent, false)
                PreviewFileHolder(view, actionListeners)
            }
            R.layout.chat_action_message -> {
                val view = inflater.inflate(viewType, parent, false)
                // This holder gets no listener: its text and colour are set directly in
                // onBindViewHolder.
                InfoViewHolder(view)
            }
            R.layout.zd_chat_item_info -> {
                val view = inflater.inflate(viewType, parent, false)
                InfoTextViewHolder(view)
            }
            R.layout.chat_text_out_message -> {
                val view = inflater.inflate(viewType, parent, false)
                TextViewHolder(view, actionListeners)
            }
            R.layout.chat_attachment_out_message -> {
                val view = inflater.inflate(viewType, parent, false)
                ImageAttachmentHolder(view, actionListeners)
            }
            R.layout.zd_chat_out_attachment_files -> {
                val view = inflater.inflate(viewType, parent, false)
                FileViewHolder(view, actionListeners)
            }
            R.layout.zd_chat_out_single_article -> {
                val view = inflater.inflate(viewType, parent, false)
                ArticleViewHolder(view, actionListeners)
            }
            R.layout.zd_sync_view -> {
                val view = inflater.inflate(viewType, parent, false)
                SyncMessageViewHolder(view, actionListeners)
            }
            R.layout.chat_submit_ticket_view -> {
                val view = inflater.inflate(viewType, parent, false)
                TicketPromptViewHolder(view, actionListeners)
            }
            R.layout.zd_chat_item_bottom_space -> {
                val view = inflater.inflate(viewType, parent, false)
                // The bottom spacer and the fallback row below both use EmptyViewHolder. Neither
                // overload of onBindViewHolder has a branch for it, so these rows are inflated
                // once and never bound.
                EmptyViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.zd_chat_adapter_item, parent, false)
                EmptyViewHolder(view)
            }
        }

    }

    /**
     * The holder class stands in for the view type: each holder class is created for exactly one
     * model type in onCreateViewHolder. That is what lets each branch cast getItem(position)
     * without a check.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is DetailLayoutHolder) {
            holder.bind(getItem(position) as OutMessage)
        }
        else if(holder is LayoutMessageViewHolder) {
            holder.bind(getItem(position) as LayoutOutMessage)
        }
        else if(holder is LayoutCardHolder) {
            holder.bind(getItem(position) as  OutCarouselMessage)
        } else if (holder is TextMessageViewHolder) {
            holder.bind(getItem(position) as InMessage)
        }
        else if (holder is CardPagerHolder) {
            holder.bind(getItem(position) as InCardMessage)
        }
        else if (holder is VideoHolder) {
            holder.bind(getItem(position) as InAudioAttachmentMessage)
        }
        else if (holder is PreviewFileHolder) {
            holder.bind(getItem(position) as InFileAttachmentMessage)
        }
        else if (holder is AttachmentPreviewHolder) {
            holder.bind(getItem(position) as InAttachmentMessage)
        }
        else if (holder is InfoViewHolder) {
            // Action rows carry their meaning in a JSON typeObject and not in the message text.
            // Nothing is changed unless the JSON parses and has both "type" and "subType".
            val item = getItem(position) as ActionMessage
            val message = item.message.chat
            val obj = ZDUtil.safeParseJson(message.typeObject)
            if (obj != null && obj.has("type") && obj.has("subType")) {
                val notConnectColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT)
                val actionView = holder.infoView
                actionView.setTextColor(notConnectColor)
                // The text is cleared before the check because holders are recycled; otherwise an
                // earlier label could stay on a row that does not match. For example,
                // {"type":"TRANSFER","subType":"AGENT"} shows the support-agent label, and
                // {"type":"TRANSFER","subType":"BOT"} shows empty text.
                actionView.text = ""
                // getString would throw on a missing key; the has() checks above rule that out.
                if ("AGENT" == obj.getString("subType")
                    && "TRANSFER" == obj.getString("type")) {
                    actionView.text =  ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUPPORT_AGENT)
                }
            }
        }
        else if (holder is InfoTextViewHolder) {
            val item = getItem(position) as InfoMessage
            val message = item.message
            // If parsing yields null, or "actor" or its "type" is missing, the safe-call chain and
            // the opt* lookups produce something other than "AGENT". The row is then hidden
            // instead of failing. For example, {"actor":{"type":"AGENT"}} shows the chat message,
            // and {"actor":{}} hides it.
            val obj = ZDUtil.safeParseJson(message.chat.typeObject)
            val hintColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT)
            val infoView = holder.infoView
            // Colour and visibility are set on every bind, since a recycled holder may come from a
            // row that was hidden.
            infoView.setTextColor(hintColor)
            // Info text is shown only when the actor is an agent
            if (obj?.optJSONObject("actor")?.optString("type") == "AGENT") {
                infoView.visibility = View.VISIBLE
                infoView.text = message.chat.message
            } else {
                infoView.visibility = View.GONE
            }
        }
        else if (holder is TextViewHolder) {
            holder.bind(getItem(position) as TextOutMessage)
        }
        else if (holder is ImageAttachmentHolder) {
            holder.bind(getItem(position) as OutAttachmentMessage)
        }
        else if (holder is FileViewHolder) {
            val fileMessage = getItem(position) as OutOtherAttachmentMessage
            holder.bind(fileMessage)

        }
        else if (holder is ArticleViewHolder) {
            val articleMessage = getItem(position) as TextSingleArticleOutMessage
            holder.bind(articleMessage)

        }
        else if (holder is SyncMessageViewHolder) {
            val syncMsg = getItem(position) as SyncMessage
            // Sync rows use bindSyncMessage in place of bind, here and in the payload overload.
            holder.bindSyncMessage(syncMsg)
        }
        else if (holder is TicketPromptViewHolder) {
            val message = getItem(position) as SubmitTicketOutMessage
            holder.bind(message)
        }
    }

    /**
     * RecyclerView calls this overload. An empty payload list means a full rebind: the super call
     * sends it to the two-argument onBindViewHolder. A non-empty list holds change payloads
     * produced by the diff callback, and each holder applies only those parts. Info and action
     * rows ignore payloads, so their text stays as it was last fully bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }else{
            if (holder is DetailLayoutHolder) {
                // The same holder-to-model pairing as in the full bind, so the cast matches what
                // onCreateViewHolder built.
                holder.bindWithPayloads(payloads,getItem(position) as OutMessage)
            }
            else if(holder is LayoutMessageViewHolder) {
                holder.bindWithPayloads(payloads,getItem(position) as LayoutOutMessage)
            }
            else if(holder is LayoutCardHolder) {
                holder.bindWithPayloads(payloads,getItem(position) as  OutCarouselMessage)
            } else if (holder is TextMessageViewHolder) {
                holder.bindPayloads(payloads,getItem(position) as InMessage)
            }
            else if (holder is CardPagerHolder) {
                holder.bindPayloads(payloads,getItem(position) as InCardMessage)
            }
            else if (holder is VideoHolder) {
                holder.bindPayloads(payloads,getItem(position) as InAudioAttachmentMessage)
            }
            else if (holder is PreviewFileHolder) {
                holder.bindPayloads(payloads,getItem(position) as InFileAttachmentMessage)
            }
            else if (holder is AttachmentPreviewHolder) {
                holder.bindPayloads(payloads,getItem(position) as InAttachmentMessage)
            }
            else if (holder is InfoViewHolder) {
            }
            else if (holder is InfoTextViewHolder) {
            }
            else if (holder is TextViewHolder) {
                holder.bindWithPayloads(payloads,getItem(position) as TextOutMessage)
            }
            else if (holder is ImageAttachmentHolder) {
                holder.bindWithPayloads(payloads,getItem(position) as OutAttachmentMessage)
            }
            else if (holder is FileViewHolder) {
                holder.bindWithPayloads(payloads,getItem(position) as OutOtherAttachmentMessage)
            }
            else if (holder is ArticleViewHolder) {
                holder.bindWithPayloads(payloads,getItem(position) as TextSingleArticleOutMessage)
            }
            else if (holder is SyncMessageViewHolder) {
                // Sync rows ignore the payload contents and are rebound in full from the current
                // item.
                holder.bindSyncMessage(getItem(position) as SyncMessage)
            }
        }

    }

}
