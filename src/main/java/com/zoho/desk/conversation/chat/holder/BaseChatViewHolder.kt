package com.zoho.desk.conversation.chat.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.chat.util.ZDUtil
import com.zoho.desk.conversation.util.ZDDateUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZInternalUtil

/**
 * Base class for chat view holders
 * Provides common functionality for message rendering, actor info, and styling
 */
abstract class BaseChatViewHolder(
    view: View,
    val actionListener: ZDChatActionsInterface
) : ErrorViewHolder(view) {

    /** Common UI components shared by the holders */
    val senderName: TextView = view.findViewById(R.id.sender_name)
    val date: TextView = view.findViewById(R.id.date)
    val actorPicture: ImageView = view.findViewById(R.id.actor_picture)

    /** Container for message bubbles */
    open val container: ViewGroup = view.findViewById(R.id.container)

    /** Current message being bound */
    lateinit var messageModel: NewChatModel

    /**
     * Main binding method - called when holder is bound
     * Sets up all common UI elements and delegates to subclass for content
     */
    fun bind(messageModel: NewChatModel) {
        // Store the model first, because bindActorInfo and bindErrorState read this property. A
        // lateinit read before this assignment throws.
        this.messageModel = messageModel
        val chat = messageModel.message.chat

        // Only the bottom message stays clickable
        messageModel.isClickable = messageModel.isClickable && messageModel.isBottom

        // This runs after the isClickable update, since bindErrorState decides whether to show the
        // error from isClickable.
        bindActorInfo()
        bindErrorState()
        bindContent() // Subclass-specific content binding
    }

    /**
     * Partial update method - called when only specific parts change
     */
    fun bindWithPayloads(payloads: MutableList<Any>, messageModel: NewChatModel) {
        this.messageModel = messageModel
        val chat = messageModel.message.chat

        // This is ANDed with its own old value, so once a model turns non-clickable it stays so
        // across rebinds. Unlike bind, a skipped message also loses clickability here.
        messageModel.isClickable =
            messageModel.isClickable && messageModel.isBottom && !ZDSkipUtil.isSkipped(messageModel)

        // On payload updates, content is bound before actor info and error state. A full bind
        // binds content last.
        bindPayloadContent() // Subclass-specific partial content binding
        bindActorInfo()
        bindErrorState()
    }

    /**
     * Subclass-specific content binding
     * Each holder type implements this to handle its specific message type
     */
    abstract fun bindContent()

    /**
     * Subclass-specific partial content binding
     * Called during payload-based updates
     */
    abstract fun bindPayloadContent()

    /**
     * Handles actor information display (name, avatar, date)
     * Applies consistent styling across all message types
     */
    fun bindActorInfo() {
        val message = messageModel.message
        val chat = message.chat

        // Common actor picture styling
        val options = RequestOptions().placeholder(
            if ((message.actor?.name ?: "").isNotEmpty()) ZDUtil.getTextAvatar(
                itemView, message.actor?.name ?: ""
            ) else null
        ).transform(CircleCrop())

        // Only show sender name if this is the top message and has valid sender name
        val isTop = if (messageModel.isTop && (message.actor?.name?.length
                ?: 0) > 0
        ) View.VISIBLE else View.GONE
        // The name shows only on the top message of a group, and only when the actor name is
        // non-empty. The text is set even while hidden.
        senderName.visibility = isTop
        senderName.text = message.actor?.name ?: ""
        senderName.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
        // The avatar shows on the top message, or on any skipped message regardless of position.
        val pictureVisibility =
            if (messageModel.isTop || ZDSkipUtil.isSkipped(messageModel)) View.VISIBLE else View.GONE
        actorPicture.visibility = pictureVisibility
        Glide.with(actorPicture).clear(actorPicture)
        actorPicture.setImageDrawable(null)
        // Avatar loading runs only when both actor and photoUrl are non-null. An empty photoUrl
        // falls back by service type from serviceMap.
        message.actor?.let {
            it.photoUrl?.let { photoUrl ->
                if (photoUrl.isNotEmpty()) {
                    // Load actor photo if available
                    Glide.with(actorPicture).load(photoUrl)
                        .apply(options).circleCrop().into(actorPicture)
                } else {
                    // Handle system/bot messages without photos
                    if (ZInternalUtil.serviceMap[chat.appId] == ZInternalUtil.ZDServiceType.ZIA) {
                        // ZIA Bot avatar
                        actorPicture.setImageResource(R.drawable.zd_zia_bot)
                    } else if (ZInternalUtil.serviceMap[chat.appId] == ZInternalUtil.ZDServiceType.GC) {
                        // GC service avatar handling
                        when (com.zoho.desk.conversation.util.ZDUtil.logoType) {
                            "default" -> {
                                // Default GC bot avatar
                                actorPicture.setImageResource(R.drawable.zd_gc_bot)
                            }

                            "custom" -> {
                                // Load custom logo with progress indicator
                                val loadingIndicator =
                                    itemView.findViewById<ProgressBar>(R.id.image_loader)
                                // The loader follows the same visibility rule as the avatar, so it
                                // never shows beside a hidden picture.
                                loadingIndicator.visibility =
                                    if (messageModel.isTop || ZDSkipUtil.isSkipped(messageModel)) View.VISIBLE else View.GONE
                                Glide.with(
                                    actorPicture
                                ).load(com.zoho.desk.conversation.util.ZDUtil.logoUrl).transform(CircleCrop())
                                    .listener(
                                        AvatarLoadListener(
                                            loadingIndicator,
                                            this,
                                            message
                                        )
                                    )
                                    .into(actorPicture)
                            }
                        }
                    } else {
                        // Default text-based avatar (initials)
                        Glide.with(actorPicture)
                            .load(if ((message.actor?.name ?: "").isNotEmpty()) ZDUtil.getTextAvatar(
                                itemView, message.actor?.name ?: ""
                            ) else null)
                            .circleCrop()
                            .into(actorPicture)
                    }
                }
            }
        }

        // Format and display message timestamp
        val messageDate = if (messageModel.isBottom || ZDSkipUtil.isSkipped(messageModel)) View.VISIBLE else View.GONE
        // The time shows on the bottom message of a group, or on any skipped message.
        date.visibility = messageDate
        // The pattern "hh:mm a" gives a 12-hour time, e.g. 14:05 becomes "02:05 PM". An empty
        // messageId leaves the date blank.
        date.text =
            if (chat.messageId.isNotEmpty()) ZDDateUtil.convertMillisToString(
                chat.createdTime,
                "hh:mm a"
            ) else ""
        date.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
    }

    /**
     * Handles error state display
     */
    fun bindErrorState() {
        val chat = messageModel.message.chat
        val isError = chat.status == "ERROR"
        // The nullable view is read once into a local. Every branch tolerates its absence.
        val errorMessageView = this.errorMessageView

        // The skipped check wins over clickability. A skipped error message always shows the error
        // with a click handler, even when not clickable.
        if (isError && ZDSkipUtil.isSkipped(messageModel)) {
            // Set up error message with click handling
            val inflater = LayoutInflater.from(itemView.context)

            errorMessageView?.apply {
                visibility = View.VISIBLE
                text = chat.message
                // The listener gets this holder and an inflater built from the item's context.
                setOnClickListener(RetryClickListener(this@BaseChatViewHolder, inflater))
                setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR))
            }
        } else if (isError && messageModel.isClickable) {
            // Display standard error message
            errorMessageView?.apply {
                visibility = View.VISIBLE
                text = chat.message
                setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR))
            }
        } else {
            // Hide error view
            errorMessageView?.visibility = View.GONE
        }
    }
}
