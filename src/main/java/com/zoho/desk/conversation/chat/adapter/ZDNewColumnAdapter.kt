/*
 * Turns the interactive parts of one chat message into RecyclerView rows: buttons, text and number
 * inputs, sliders, date and date-time pickers, locations, attachments, cards, image, audio and
 * video choices, link buttons and a rating row. submitData filters the message's combined layouts
 * into two parallel lists, layouts and chatLayouts, diffs them against the previous lists and
 * dispatches the changes. getItemCount, getItemViewType and both onBindViewHolder overloads then
 * read those lists by the same position. getItemViewType maps each layout to a view type, and
 * onCreateViewHolder inflates the matching holder unless the action listener supplies its own. The
 * full bind sets texts, styles and listeners, while the payload bind only refreshes each holder's
 * model, layout and state.
 */
package com.zoho.desk.conversation.chat.adapter

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.chat.holder.columnholder.RatingActionClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.DateTimeDateSetListener
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.holder.columnholder.ColumnCardCheckedListener
import com.zoho.desk.conversation.chat.ChatLayoutDiffCallback
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.holder.columnholder.AttachmentClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.AttachmentUploadHolder
import com.zoho.desk.conversation.chat.holder.columnholder.ButtonSelectionHolder
import com.zoho.desk.conversation.chat.holder.columnholder.ButtonClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.ButtonSelectionClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.ButtonViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.ColumnCardHolder
import com.zoho.desk.conversation.chat.holder.columnholder.DateLayoutViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.DateTimeViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.DatePickerClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.IconButtonClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.IconButtonViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.ImageSelectionClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.MediaSelectionClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.SelectionClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.ImageColumnHolder
import com.zoho.desk.conversation.chat.holder.columnholder.InputTextWatcher
import com.zoho.desk.conversation.chat.holder.columnholder.InputViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.LayoutCheckedChangeListener
import com.zoho.desk.conversation.chat.holder.columnholder.LayoutClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.LocationColumnHolder
import com.zoho.desk.conversation.chat.holder.columnholder.MediaSelectionHolder
import com.zoho.desk.conversation.chat.holder.columnholder.MimeTypeClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.RatingClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.RatingViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.SelectionViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.SliderChangeListener
import com.zoho.desk.conversation.chat.holder.columnholder.SliderViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.DateLayoutDateSetListener
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.desk.conversation.chat.util.DecimalInputFilter
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDDateUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDResourceUtil.ZDResourceName
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum
import com.zoho.desk.conversation.chat.holder.columnholder.DateTimeTimeSetListener
import com.zoho.desk.conversation.chat.holder.columnholder.IntegerFormatter
import com.zoho.desk.conversation.chat.holder.columnholder.ColumnCardClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.LocationClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.TimeZonePickerClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.UrlButtonClickListener
import org.json.JSONObject
import app.timepicker.TimePickerClickListener
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.WeakHashMap

/**
 * Holds the current message model and its filtered layouts, and hands every holder the shared
 * actionListener. isDetailView decides whether SUBMIT and SKIP items survive submitData and
 * whether getItemCount caps anything. isCarousel only picks the dummy layout for unmatched view
 * types. Both are vars: getItemCount reads isDetailView on every call, but the lists are only
 * rebuilt from it on the next submitData.
 */
class ZDNewColumnAdapter(
    val actionListener: ZDChatActionsInterface,
    var isDetailView: Boolean = false,
    var isCarousel: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Becomes true the first time the full bind meets a holder it does not match, such as the
     * dummy ChatViewHolder used for view type -1. Nothing here resets it. Image, audio and video
     * rows pass its value at bind time to LayoutClickListener as the skip-option flag, so that
     * flag depends on which rows were bound before them.
     */
    var htmlAvailable: Boolean = false
    /**
     * Starts as an empty outgoing message so that holders created or bound before the first
     * submitData get a non-null model. submitData replaces it only after dispatching the diff, and
     * the diff callback receives the value held here as the previous model.
     */
    private var messageModel: NewChatModel = NewChatModel.OutMessage(Message())
    /**
     * layouts and chatLayouts are parallel: index i of each describes the same row, because
     * submitData builds both from one filtered list of pairs. Every bind and getItemViewType index
     * both by position, so the two lists must always be replaced together and keep equal sizes.
     */
    private var layouts: List<Layout> = listOf()
    private var chatLayouts: List<ChatLayout> = listOf()
    /**
     * Keeps one watcher per input view. A recycled input box may still carry the watcher of the
     * layout it showed before, so the full bind uses this map to find and detach that watcher
     * before attaching a new one. Weak keys let entries go once their views are no longer
     * referenced elsewhere.
     */
    private val textWatchers = WeakHashMap<View, InputTextWatcher>()
    /**
     * View types are either the OUT_* constants or the layout resource ids returned by
     * getItemViewType. Each branch here must match one of those values, or the row falls through
     * to the dummy holder. RecyclerView pools holders by view type, so each holder created here is
     * later rebound to other rows of the same type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // A holder supplied by the action listener takes precedence over every built-in type,
        // including the dummy fallback.
        actionListener.getCustomHolder(parent, viewType, actionListener)?.let {
            return it
        }
        return when (viewType) {
            OUT_BUTTON_ITEM -> {
                val itemView: View =
                    inflater.inflate(R.layout.chat_button_view, parent, false)
                ButtonSelectionHolder(itemView, actionListener)
            }

            R.layout.chat_url_button_view -> {
                val itemView: View =
                    inflater.inflate(R.layout.chat_url_button_view, parent, false)
                ButtonViewHolder(itemView, actionListener)
            }

            OUT_SLIDER_INPUT_ITEM -> {
                val itemView: View =
                    inflater.inflate(R.layout.zd_seek_bar, parent, false)
                SliderViewHolder(itemView, actionListener)
            }

            OUT_TEXT_INPUT_ITEM -> {
                val itemView: View =
                    inflater.inflate(R.layout.zd_input_view, parent, false)
                InputViewHolder(itemView, actionListener)
            }

            R.layout.zd_date_view -> {
                val itemView: View =
                    inflater.inflate(R.layout.zd_date_view, parent, false)
                DateLayoutViewHolder(itemView, actionListener)
            }

            R.layout.zd_date_time_view -> {
                val itemView: View =
                    inflater.inflate(R.layout.zd_date_time_view, parent, false)
                DateTimeViewHolder(itemView, actionListener)
            }

            R.layout.zd_location_view -> {
                val itemView: View =
                    inflater.inflate(R.layout.zd_location_view, parent, false)
                LocationColumnHolder(itemView, actionListener)
            }

            OUT_INPUT_FILE_ITEM -> {
                val itemView: View =
                    inflater.inflate(R.layout.zd_input_file, parent, false)
                AttachmentUploadHolder(itemView, actionListener)
            }

            OUT_MEDIA_ITEM -> {
                val itemView: View =
                    inflater.inflate(R.layout.zd_image_item, parent, false)
                ImageColumnHolder(itemView, actionListener)
            }

            OUT_AUDIO_ITEM -> {
                val itemView: View =
                    inflater.inflate(R.layout.zd_audio_item, parent, false)
                MediaSelectionHolder(itemView, actionListener)
            }

            OUT_VIDEO_ITEM -> {
                val itemView: View =
                    inflater.inflate(R.layout.zd_video_item, parent, false)
                SelectionViewHolder(itemView, actionListener)
            }

            OUT_CARD_ITEM -> {
                val itemView: View =
                    inflater.inflate(R.layout.zd_new_card_item, parent, false)
                ColumnCardHolder(itemView, actionListener, true)
            }

            // This holder receives the adapter's messageModel when it is created. Neither bind
            // reassigns that model, so it keeps the model that was current at creation.
            R.layout.zd_url_view -> {
                IconButtonViewHolder(
                    messageModel,
                    inflater.inflate(R.layout.zd_url_view, parent, false), actionListener
                )
            }

            // The rating holder's own messageModel is set here and is refreshed by both the
            // payload bind and the full bind.
            R.layout.zd_url_rating_view -> {
                RatingViewHolder(
                    messageModel,
                    inflater.inflate(R.layout.zd_url_rating_view, parent, false), actionListener
                )
            }
            else -> {
                // Catches view type -1, used for SKIP buttons and unknown layout types, and any
                // view type without a branch above. One example is R.layout.zd_input_view, which
                // getItemViewType returns for an INPUT of an unlisted kind. The full bind of this
                // holder sets htmlAvailable.
                val itemView: View =
                    inflater.inflate(
                        if (isCarousel) R.layout.pager_chat_dummy else R.layout.chat_dummy,
                        parent,
                        false
                    )
                ChatViewHolder(itemView)
            }
        }

    }

    /**
     * submitData is the only place where the model and both lists change, so every other member
     * sees the state this method last set.
     */
    fun submitData(outMessageModel: NewChatModel) {
        // TEXT and HTML parts are dropped, so positions in this adapter index only the interactive
        // layouts. Outside the detail view, the SUBMIT and SKIP items that getItemCount leaves out
        // are dropped too, so the count and the positions cover the same items.
        val combinedLayout = outMessageModel.message.combineLayout().filter {
            // && binds tighter than ||, so the detail view keeps every non-TEXT, non-HTML layout.
            // Elsewhere, SUBMIT and button-like items whose content parses to action "SKIP" are
            // also dropped. Content that fails to parse yields null and the item is kept. Example:
            // a BUTTON with content {"action":"SKIP"} is dropped outside the detail view but kept
            // in it.
            it.first.type != "TEXT" && it.first.type != "HTML" && (isDetailView || it.first.type != "SUBMIT" &&
                !(it.first.type in listOf("BUTTON", "URL_BUTTON", "EMOJI", "URL_LAST", "URL") &&
                    ZDUtil.safeParseJson(it.first.content)?.optString("action") == "SKIP"))
        }
        val newLayout = combinedLayout.map { it.first }
        // layouts is replaced before dispatchUpdatesTo, while chatLayouts and messageModel are
        // replaced only after it. The callback is handed the old and new values directly, so its
        // comparison does not read these fields.
        layouts = newLayout
        val newChatLayout = combinedLayout.map { it.second }
        // The old chat layouts are passed as they stand and the new ones as an ArrayList copy. The
        // callback compares the two models as well as the two lists.
        val differ = DiffUtil.calculateDiff(
            ChatLayoutDiffCallback(
                messageModel,
                outMessageModel,
                chatLayouts,
                ArrayList(newChatLayout)
            )
        )
        // The notifications sent here make RecyclerView rebind the affected rows. It uses the
        // payload overload or the full overload, depending on what the callback reports as a
        // change payload.
        differ.dispatchUpdatesTo(this)
        chatLayouts = newChatLayout
        messageModel = outMessageModel
    }

    /**
     * With no payloads, the call goes to super, which RecyclerView routes to the two-argument full
     * bind. With any payload, its contents are ignored and each holder only gets its model and
     * layouts refreshed and its state redrawn. Listeners set by the last full bind stay in place,
     * together with the model they captured then.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Both lists are read at the same position, which must be inside the lists set by the
            // last submitData.
            val layout = layouts[position]
            val chatLayout = chatLayouts[position]
            when (holder) {
                is ButtonSelectionHolder -> {
                    holder.apply {
                        this.chatLayout = chatLayout
                        this.layout = layout
                        this.model = messageModel
                        // updateButtonState runs after all three fields are set, so it sees the
                        // new model and layouts.
                        updateButtonState()
                    }
                }
                is ButtonViewHolder -> {
                    holder.apply {
                        this.chatModel = messageModel
                        this.chatLayout = chatLayout
                        this.layout = layout
                        updateButtonState()
                    }
                }
                is SliderViewHolder -> {
                    holder.chatModel = messageModel
                    holder.chatLayout = chatLayout
                    // The slider accepts touches only while the message is clickable;
                    // holder.chatModel was assigned just above.
                    holder.seekBar.isClickable = messageModel.isClickable
                    holder.seekBar.isEnabled = holder.chatModel!!.isClickable
                    val sliderObj = ZDUtil.safeParseJson(
                        layout.content
                    )
                    // optInt gives 0 when "value" is absent, so a slider without one defaults to
                    // 0. Unlike the full bind, this default does not depend on "max" being
                    // present.
                    val defaultValue = sliderObj?.optInt("value") ?: 0
                    // Only a step of exactly "0.5" counts as decimal. Any other step, including
                    // "0.25", makes the slider show whole numbers.
                    val isDecimalValue = sliderObj?.optString("step") == "0.5"
                    holder.chatLayout?.let {
                        // The head text comes from the slider's current position, not the stored
                        // value. Whole-number sliders format with HALF_EVEN rounding and no
                        // fraction digits, so 2.5 shows "2" and 3.5 shows "4". Grouping commas are
                        // stripped, so 1234 shows "1234".
                        val value = holder.seekBar.value.let { sliderValue ->
                            if (isDecimalValue) sliderValue.toString()
                            else NumberFormat.getIntegerInstance()
                                .run {
                                    maximumFractionDigits = 0
                                    roundingMode = RoundingMode.HALF_EVEN
                                    return@run format(sliderValue)
                                }
                                .replace(",", "")
                        }
                        holder.headView.text = value
                        // A default is sent only while nothing is stored and the message still
                        // accepts input. Because the stored value is empty at this point, the
                        // value sent is the content's default. Example: content {"value":5} sends
                        // UserInput with "5".
                        if (it.value.isEmpty() && messageModel.isClickable) {
                            val chatModel = holder.chatModel!!
                            val inputValue = it.value.toString().ifEmpty {
                                defaultValue.toString()
                            }
                            mapOf("layoutId" to layout.id, "value" to inputValue)
                            holder.actionListener.onAction(
                                ZDChatAction.UserInput(
                                    chatModel.message.chat.messageId,
                                    chatModel.message.chat.sessionId,
                                    layout.id,
                                    inputValue
                                )
                            )
                        }
                    }
                }
                is InputViewHolder -> {
                    holder.apply {
                        chatModel = messageModel
                        this.layout = layout
                        this.chatLayout = chatLayout
                        inputBox.apply {
                            isClickable = messageModel.isClickable
                            isFocusable = chatModel!!.isClickable
                            isEnabled = chatModel!!.isClickable
                            isSelected = chatModel!!.isClickable
                            isFocusableInTouchMode = chatModel!!.isClickable
                        }
                        // The stored value is written back only while the box lacks focus, so a
                        // rebind does not replace text the user is typing.
                        if (!inputBox.isFocused) {
                            inputBox.setText(this.chatLayout?.value)
                        }
                        // updateMaxLines and updateErrorState run after the model and layouts are
                        // assigned, so they work on this row's data.
                        updateMaxLines()
                        updateErrorState()
                    }
                }
                is DateLayoutViewHolder -> {
                    holder.apply {
                        chatModel = messageModel
                        this.chatLayout = chatLayout
                        this.layout = layout
                        // bindDate runs after chatModel, chatLayout and layout are set. The date
                        // picker built by the full bind is left in place.
                        bindDate(layout)
                    }
                }
                is DateTimeViewHolder -> {
                    holder.apply {
                        this.mChatLayout = chatLayout
                        this.layout = layout
                        chatModel = messageModel
                        // bindDateTime runs after mChatLayout, layout and chatModel are set. The
                        // three pickers are then enabled only while the message is clickable.
                        bindDateTime()
                        val clickable = messageModel.isClickable
                        this.dateView.apply {
                            isEnabled = clickable
                            isClickable = clickable
                        }
                        this.timeView.apply {
                            isEnabled = clickable
                            isClickable = clickable
                        }
                        this.timeZoneView.apply {
                            isEnabled = clickable
                            isClickable = clickable
                        }
                    }
                }
                is LocationColumnHolder -> {
                    holder.apply {
                        chatModel = messageModel
                        // This follows the same rule as the full bind. An empty value shows the
                        // SEARCH_ADDRESS label in the hint colour, and a non-empty value shows
                        // itself in the primary text colour.
                        val colorEnum =
                            if (chatLayout.value.isEmpty()) {
                                locationView.setText(ZDResourceUtil.renderLabel(ZDResourceName.SEARCH_ADDRESS))
                                ZDColorEnum.HINT
                            } else {
                                locationView.setText(chatLayout.value)
                                ZDColorEnum.TEXT_COLOR_PRIMARY
                            }
                        locationView.setTextColor(ZDThemeUtil.getColor(colorEnum))
                        val clickable = this.chatModel!!.isClickable
                        locationView.isEnabled = clickable
                        locationView.isClickable = clickable
                    }
                }
                is AttachmentUploadHolder -> {
                    holder.apply {
                        this.chatModel = messageModel
                        this.chatLayout = chatLayout
                        // bindUploadState gets the model and both layouts as arguments as well as
                        // through the fields set above.
                        bindUploadState(messageModel, layout, chatLayout)
                        refreshErrorMessage()
                    }
                }
                is ColumnCardHolder -> {
                    holder.apply {
                        this.chatModel = messageModel
                        this.chatLayout = chatLayout
                        this.layout = layout
                        // Here bindColumns runs before updateVisibility, while the full bind calls
                        // updateVisibility first and bindColumns last.
                        bindColumns()
                        updateVisibility()
                    }
                }
                is ImageColumnHolder -> {
                    holder.apply {
                        this.chatLayout = chatLayout
                        this.layout = layout
                        chatModel = messageModel
                        bind()
                    }
                }
                is MediaSelectionHolder -> {
                    holder.apply {
                        this.chatLayout = chatLayout
                        this.layout = layout
                        this.model = messageModel
                        updateViewState()
                    }
                }
                is SelectionViewHolder -> {
                    holder.apply {
                        this.chatLayout = chatLayout
                        this.layout = layout
                        this.chatModel = messageModel
                        bind()
                    }
                }
                is IconButtonViewHolder -> {

                }
                is RatingViewHolder -> {
                    holder.apply {
                        // As in the full bind, the rating holder's model is brought up to the
                        // adapter's current messageModel.
                        this.messageModel = this@ZDNewColumnAdapter.messageModel
                        updateRating()
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * The full bind assigns the row's model and layouts to the holder, then sets texts, colours,
     * input types and listeners. Most listeners are built with messageModel as it is now. A later
     * payload bind refreshes holder state, but those listeners keep the model from this bind until
     * the row is fully rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layout = layouts[position]
        val chatLayout = chatLayouts[position]
        when (holder) {
            is ButtonSelectionHolder -> {
                holder.apply {
                    this.model = messageModel
                    this.chatLayout = chatLayout
                    this.layout = layout
                    // An unparsable content gives an empty label for every type.
                    val jsonObject: JSONObject? = ZDUtil.safeParseJson(layout.content)
                    val textContent = when (layout.type) {
                        "BUTTON" -> {
                            jsonObject?.optString("text") ?: ""
                        }
                        "EMOJI" -> {
                            // An EMOJI label reads "<emoji> <text>": emoji "X" and text "Yes" give
                            // "X Yes". Without a labels object, the emoji part is empty and the
                            // label starts with a space.
                            val emoji = jsonObject?.optJSONObject("labels")?.optString("emoji", "")
                            if (jsonObject == null) "" else "${emoji ?: ""} ${jsonObject.optString("text", "")}"
                        }
                        else -> {
                            jsonObject?.optString("text") ?: ""
                        }
                    }
                    button.apply {
                        text = textContent
                        setOnClickListener(
                            ButtonSelectionClickListener(holder, messageModel)
                        )
                    }
                    // updateButtonState runs after the text and listener are set.
                    holder.updateButtonState()
                }
            }
            is ButtonViewHolder -> {
                holder.apply {
                    this.chatModel = messageModel
                    this.chatLayout = chatLayout
                    this.layout = layout
                    // A null content is replaced by "" before parsing, so buttonObj is null and
                    // the button text is empty.
                    val buttonObj = ZDUtil.safeParseJson(
                        layout.content ?: ""
                    )
                    val buttonText = buttonObj?.optString("text") ?: ""
                    button.apply {
                        text = buttonText
                        setOnClickListener(
                            ButtonClickListener(holder, messageModel)
                        )
                    }
                    // UrlButtonClickListener receives the parsed object itself, which is null when
                    // the content does not parse.
                    openUrlIcon.setOnClickListener(
                        UrlButtonClickListener(buttonObj)
                    )
                    holder.updateButtonState()
                }
            }
            is SliderViewHolder -> {
                holder.apply {
                    this.chatModel = messageModel
                    this.chatLayout = chatLayout
                    val sliderObj = ZDUtil.safeParseJson(
                        layout.content
                    )
                    // optInt gives 0 for a missing min or max, so content with neither gives a
                    // 0..0 range.
                    val min = sliderObj?.optInt("min") ?: 0
                    val max = sliderObj?.optInt("max") ?: 0
                    // The content's "value" is used as the default only when "max" is present;
                    // otherwise the default is 0.
                    val defaultValue: Int = if (sliderObj?.has("max") == true)
                        sliderObj.optInt("value")
                    else 0
                    seekBar.isClickable = this.chatModel!!.isClickable
                    seekBar.isEnabled = this.chatModel!!.isClickable
                    minValueView.text = min.toString()
                    maxValueView.text = max.toString()
                    // Labels are looked up by the min and max as text: min 1 and max 10 read
                    // labels "1" and "10". A missing key gives an empty label, and without a
                    // labels object both label views are hidden.
                    if (sliderObj?.has("labels") == true) {
                        val labels = sliderObj.optJSONObject("labels")
                        val minLabel = labels?.optString(min.toString()) ?: ""
                        val maxLabel = labels?.optString(max.toString()) ?: ""
                        minLabelView.text = minLabel
                        maxLabelView.text = maxLabel
                        minLabelView.visibility = View.VISIBLE
                        maxLabelView.visibility = View.VISIBLE
                    } else {
                        minLabelView.visibility = View.GONE
                        maxLabelView.visibility = View.GONE
                    }
                    val isDecimalValue = sliderObj?.optString("step") == "0.5"
                    // A stored value wins over the default and must parse as a float: a stored "7"
                    // gives 7.0. An empty or null stored value falls back to defaultValue.
                    val selectedValue = if (!this.chatLayout?.value.isNullOrEmpty())
                        this.chatLayout?.value!!.toFloat()
                    else defaultValue.toFloat()
                    // The range is set first and the value after it, so the value is applied
                    // within the new bounds.
                    seekBar.valueFrom = min.toFloat()
                    seekBar.valueTo = max.toFloat()
                    seekBar.value = selectedValue
                    val model = this.chatModel!!
                    // Whole-number sliders send the value rounded HALF_EVEN with grouping off, so
                    // 7.0 sends "7" and 2.5 sends "2". Decimal sliders send Float.toString, for
                    // example "2.5" or "7.0".
                    val value = if (isDecimalValue)
                        selectedValue.toString()
                    else
                        NumberFormat.getIntegerInstance()
                            .run {
                                maximumFractionDigits = 0
                                roundingMode = RoundingMode.HALF_EVEN
                                isGroupingUsed = false
                                return@run format(selectedValue)
                            }
                            .replace(",", "")
                    mapOf("layoutId" to layout.id, "value" to value)
                    // Every full bind reports the shown value as user input. The stored value, or
                    // the default, is therefore sent again whenever this row is fully rebound.
                    this.actionListener.onAction(
                        ZDChatAction.UserInput(
                            model.message.chat.messageId,
                            model.message.chat.sessionId,
                            layout.id,
                            value
                        )
                    )
                    // Old listeners are cleared so a recycled holder does not keep the listener of
                    // its previous layout. The new listener is added only after the value is set,
                    // so setting the value above does not reach it.
                    seekBar.clearOnChangeListeners()
                    seekBar.addOnChangeListener(
                        SliderChangeListener(
                            holder,
                            isDecimalValue,
                            layout
                        )
                    )
                    if (isDecimalValue.not())
                        // Only whole-number sliders get IntegerFormatter for the value label.
                        seekBar.setLabelFormatter { value -> IntegerFormatter(value) }
                    // The head text repeats the value sent above. Grouping stays on here, and the
                    // replace strips the resulting commas.
                    headView.text =
                        if (isDecimalValue)
                            selectedValue.toString()
                        else NumberFormat.getIntegerInstance()
                            .run {
                                maximumFractionDigits = 0
                                roundingMode = RoundingMode.HALF_EVEN
                                return@run format(selectedValue)
                            }
                            .replace(",", "")
                }
            }
            is InputViewHolder -> {
                holder.apply {
                    chatModel = messageModel
                    this.layout = layout
                    this.chatLayout = chatLayout
                    // updateErrorState runs before the content is parsed; it reads the fields
                    // assigned just above.
                    updateErrorState()
                    val content = this.layout?.content
                    val inputObj = ZDUtil.safeParseJson(content ?: "")
                    // type is empty when the content is missing or not JSON, which selects the
                    // else branch below.
                    val type = inputObj?.optString("type") ?: ""
                    val hint = inputBox.let {
                        it.isClickable = this.chatModel!!.isClickable
                        it.isFocusable = this.chatModel!!.isClickable
                        it.isEnabled = this.chatModel!!.isClickable
                        it.isSelected = this.chatModel!!.isClickable
                        it.isFocusableInTouchMode = this.chatModel!!.isClickable
                        // Each full bind builds a new watcher for this layout and the model as it
                        // is now.
                        val textWatcher = InputTextWatcher(
                            holder,
                            messageModel,
                            layout
                        )
                        // The previous watcher is taken out of the map and detached from the view,
                        // whichever layout it belonged to.
                        textWatchers.remove(it)?.let { old -> it.removeTextChangedListener(old) }
                        // A watcher is attached only while the message is clickable. Non-clickable
                        // rows end up with none, and their map entry was already removed above.
                        if (this.chatModel!!.isClickable) {
                            // The watcher is attached before the setText calls in the branches
                            // below, so those calls reach the new watcher.
                            it.addTextChangedListener(textWatcher)
                            textWatchers[it] = textWatcher
                        }
                        // Each branch sets text, input type and filters, and ends with the label
                        // used as the hint. The when is an expression whose value becomes hint.
                        when (type) {
                            "NUMBER" -> {
                                it.setText(this.chatLayout?.value)
                                // For NUMBER, the step picks the keyboard, the filter and the
                                // hint. "any" gives a decimal keyboard and adds no filter. "0" or
                                // "0.0" gives a whole-number keyboard with a zero-digit
                                // DecimalInputFilter. Any other step gives a decimal keyboard with
                                // a filter sized by that step.
                                when (inputObj?.optString("step") ?: "") {
                                    "any" -> {
                                        it.inputType =
                                            InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                                        ZDResourceUtil.renderLabel(ZDResourceName.DECIMAL_NUMBER_HINT)
                                    }

                                    "0", "0.0" -> {
                                        it.inputType = InputType.TYPE_CLASS_NUMBER
                                        // The step is parsed as a double and truncated, so "0.0"
                                        // gives 0.0 and then 0 digits.
                                        val digits = inputObj?.optString("step")?.toDoubleOrNull()
                                            ?.toInt() ?: 0
                                        val filters = arrayOf(
                                            DecimalInputFilter(digits)
                                        )
                                        it.filters = filters
                                        ZDResourceUtil.renderLabel(ZDResourceName.NUMBER_HINT)
                                    }

                                    else -> {
                                        it.inputType =
                                            InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                                        // A fractional step gives its number of decimal places and
                                        // a whole step gives its value. For example, "2" gives 2
                                        // and "0.05" gives 2, while a step that does not parse gives 1.
                                        val digits = inputObj?.optString("step")?.toBigDecimalOrNull()?.stripTrailingZeros()
                                            ?.let { step -> if (step.scale() > 0) step.scale() else step.toInt() } ?: 1
                                        val filters = arrayOf(
                                            DecimalInputFilter(digits)
                                        )
                                        it.filters = filters
                                        ZDResourceUtil.renderLabel(ZDResourceName.DECIMAL_NUMBER_HINT)
                                    }
                                }
                            }

                            "EMAIL" -> {
                                // Text-like kinds drop any DecimalInputFilter left on a recycled
                                // view by a NUMBER or CURRENCY binding, and keep its other
                                // filters.
                                it.filters = it.filters.filterNot { f -> f is DecimalInputFilter }.toTypedArray()
                                it.setText(this.chatLayout?.value)
                                it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                                ZDResourceUtil.renderLabel(ZDResourceName.EMAIL_HINT)
                            }

                            "URL" -> {
                                val value = this.chatLayout?.value?.let { current ->
                                    if (current.isEmpty()) "https://" else current
                                }
                                it.filters = it.filters.filterNot { f -> f is DecimalInputFilter }.toTypedArray()
                                it.setText(value)
                                it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                                ZDResourceUtil.renderLabel(ZDResourceName.URL_PLACEHOLDER)
                            }

                            "TEXT" -> {
                                it.filters = it.filters.filterNot { f -> f is DecimalInputFilter }.toTypedArray()
                                it.inputType = InputType.TYPE_CLASS_TEXT
                                it.setText(this.chatLayout?.value)
                                ZDResourceUtil.renderLabel(ZDResourceName.TEXT_HINT)
                            }

                            "CURRENCY" -> {
                                it.setText(this.chatLayout?.value)
                                // CURRENCY uses the same step cases as NUMBER, but only the last
                                // case installs a filter and none of them sets a hint.
                                when (inputObj?.optString("step") ?: "") {
                                    "any" -> {
                                        it.inputType =
                                            InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                                    }

                                    "0", "0.0" -> {
                                        it.inputType = InputType.TYPE_CLASS_NUMBER
                                    }

                                    else -> {
                                        it.inputType =
                                            InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                                        val digits = inputObj?.optString("step")?.toBigDecimalOrNull()?.stripTrailingZeros()
                                            ?.let { step -> if (step.scale() > 0) step.scale() else step.toInt() } ?: 1
                                        val filters = arrayOf(
                                            DecimalInputFilter(digits)
                                        )
                                        it.filters = filters
                                    }
                                }
                                // The hint comes from labels.currency whenever a labels object
                                // exists; org.json's optString gives "" if it lacks "currency".
                                // TEXT_PLACEHOLDER is used only when there is no labels object or
                                // the content does not parse.
                                inputObj?.optJSONObject("labels")?.optString("currency")
                                    ?: ZDResourceUtil.renderLabel(ZDResourceName.TEXT_PLACEHOLDER)
                            }

                            else -> {
                                it.filters = it.filters.filterNot { f -> f is DecimalInputFilter }.toTypedArray()
                                it.setText(this.chatLayout?.value)
                                it.inputType = InputType.TYPE_CLASS_TEXT
                                ZDResourceUtil.renderLabel(ZDResourceName.TEXT_HINT)
                            }
                        }
                    }
                    // hint is the label produced by the when branch that matched above.
                    inputBox.hint = hint
                    // updateMaxLines runs after the input type and text are set.
                    updateMaxLines()
                }
            }
            is DateLayoutViewHolder -> {
                holder.apply {
                    this.chatModel = messageModel
                    this.chatLayout = chatLayout
                    this.layout = layout
                    val textColorPrimary = ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_PRIMARY)
                    dateText.apply {
                        setTextColor(textColorPrimary)
                    }
                    val backgroundTertiary = ZDThemeUtil.getColor(ZDColorEnum.TERTIARY_BACKGROUND)
                    // All three colours are the tertiary background, so the date field looks the
                    // same in every selector state.
                    BubbleDrawableUtil.applyStrokeSelectorBackground(
                        backgroundTertiary,
                        backgroundTertiary,
                        backgroundTertiary,
                        dateText
                    )
                    dateText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.zd_ic_date,
                        0,
                        0,
                        0
                    )
                    ZDUIUtil.setTextViewDrawableColor(dateText, ZDThemeUtil.getColor(ZDColorEnum.HINT))
                    // bindDate runs after the styling and before the picker is built from the
                    // holder's calendar.
                    bindDate(layout)
                    val layoutContent = layout.content
                    val dateViewObj = ZDUtil.safeParseJson(
                        layoutContent
                    )
                    // A missing "displayFormat" gives "dd/MM/yyyy". Content that does not parse
                    // gives null.
                    val displayFormat =
                        dateViewObj?.optString("displayFormat", "dd/MM/yyyy")
                    val datePickerListener = DateLayoutDateSetListener(
                        holder,
                        displayFormat,
                        layout
                    )
                    // The dialog is built once per full bind from the holder's calendar and reused
                    // by every click until the next full bind.
                    val datePickerDialog = ZDDateUtil.getDatePickerDialog(
                        dateText.context,
                        calendar,
                        datePickerListener
                    )
                    dateText.setOnClickListener(DatePickerClickListener(datePickerDialog, 0))
                }
            }
            is DateTimeViewHolder -> {
                holder.apply {
                    this.mChatLayout = chatLayout
                    this.layout = layout
                    chatModel = messageModel
                    bindDateTime()
                    val layoutContent = layout.content
                    val dateTimeViewObj = ZDUtil.safeParseJson(layoutContent)
                    // A missing "displayFormat" gives "dd/MM/yyyy hh:mm a". Content that does not
                    // parse gives null.
                    val displayFormat =
                        dateTimeViewObj?.optString("displayFormat", "dd/MM/yyyy hh:mm a")
                    val datePickerListener = DateTimeDateSetListener(
                        holder,
                        displayFormat
                    )
                    dateView.apply {
                        val datePickerDialog = ZDDateUtil.getDatePickerDialog(
                            dateView.context,
                            calendar,
                            datePickerListener
                        )
                        setOnClickListener(DatePickerClickListener(datePickerDialog, 1))
                    }
                    // The time listener receives only the holder. Its dialog is built from the
                    // holder's timeCalendar, separately from the date dialog's calendar.
                    val timePickerCallback = DateTimeTimeSetListener(
                        holder
                    )
                    timeView.apply {
                        val timePickerDialog = ZDDateUtil.getTimePickerDialog(
                            timeView.context,
                            timeCalendar,
                            timePickerCallback
                        )
                        setOnClickListener(TimePickerClickListener(timePickerDialog, 6))
                    }
                    timeZoneView.apply {
                        // The time-zone listener receives only the holder.
                        setOnClickListener(TimeZonePickerClickListener(holder))
                    }
                    // The pickers are enabled only while the message is clickable. Their listeners
                    // stay attached either way, but disabled views do not react to clicks.
                    val clickable = messageModel.isClickable
                    this.dateView.apply {
                        isEnabled = clickable
                        isClickable = clickable
                    }
                    this.timeView.apply {
                        isEnabled = clickable
                        isClickable = clickable
                    }
                    this.timeZoneView.apply {
                        isEnabled = clickable
                        isClickable = clickable
                    }
                }
            }
            is LocationColumnHolder -> {
                holder.apply {
                    chatModel = messageModel
                    val backgroundTertiary = ZDThemeUtil.getColor(ZDColorEnum.TERTIARY_BACKGROUND)
                    // Unlike the date field, the location field uses the accent colour as its
                    // third selector colour.
                    BubbleDrawableUtil.applyStrokeSelectorBackground(
                        backgroundTertiary,
                        backgroundTertiary,
                        ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT),
                        locationView
                    )
                    if (chatLayout.value.isEmpty()) {
                        locationView.text = ZDResourceUtil.renderLabel(ZDResourceName.SEARCH_ADDRESS)
                        locationView.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.HINT))
                    } else {
                        locationView.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_PRIMARY))
                        locationView.text = chatLayout.value
                    }
                    locationView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.zd_location,
                        0,
                        0,
                        0
                    )
                    ZDUIUtil.setTextViewDrawableColor(locationView, ZDThemeUtil.getColor(ZDColorEnum.HINT))
                    // LocationClickListener receives only the holder; chatLayout is not assigned
                    // to this holder here.
                    locationView.setOnClickListener(LocationClickListener(holder))
                    val clickable = this.chatModel!!.isClickable
                    locationView.apply {
                        isEnabled = clickable
                        isClickable = clickable
                    }
                }
            }
            is AttachmentUploadHolder -> {
                holder.apply {
                    chatModel = messageModel
                    this.chatLayout = chatLayout
                    // refreshErrorMessage runs before the content is parsed and the listeners are
                    // set.
                    refreshErrorMessage()
                    val inputObj = layout
                    val content = inputObj.content
                    val json = ZDUtil.safeParseJson(content)
                    val accept = json?.optString("accept") ?: ""
                    // MIME prefixes are stripped and the list is re-joined for display. Example:
                    // "image/png,image/jpeg" becomes "png,jpeg" and then "png, .jpeg". An empty
                    // accept gives an empty list.
                    val infoTextValue = accept.replace(
                        Regex("[a-zA-Z]+/"),
                        ""
                    ).replace(Regex(","), ", .")
                    val infoText = ZDResourceUtil.renderLabel(ZDResourceName.ACCEPTED_TYPE, infoTextValue)
                    val infoList = infoTextValue
                    infoText.let {
                        this.infoText.text = it
                        this.infoText.setOnClickListener(
                            MimeTypeClickListener(
                                holder,
                                infoList,
                                0
                            )
                        )
                    }
                    // The action button's listener gets mode 0. One shared listener with mode 1
                    // serves the three close buttons. Both receive the raw accept string and the
                    // layout as bound.
                    actionButton.setOnClickListener(
                        AttachmentClickListener(
                            holder,
                            inputObj,
                            chatLayout,
                            accept,
                            0
                        )
                    )
                    val cancelClickListener = AttachmentClickListener(
                        holder,
                        inputObj,
                        chatLayout,
                        accept,
                        1
                    )
                    closeButton.setOnClickListener(cancelClickListener)
                    audioCloseButton.setOnClickListener(cancelClickListener)
                    fileCloseButton.setOnClickListener(cancelClickListener)
                    // The preview listener gets the raw accept string with 1, while the info
                    // text's listener gets the stripped list with 0.
                    val previewListener = MimeTypeClickListener(
                        holder,
                        accept,
                        1
                    )
                    previewImage.setOnClickListener(previewListener)
                    // The first match wins, in the order image, video, audio:
                    // "video/mp4,image/png" shows UPLOAD_IMAGE. Anything else, including an empty
                    // accept, shows UPLOAD_FILE.
                    val text = if (accept.contains("image"))
                        ZDResourceUtil.renderLabel(ZDResourceName.UPLOAD_IMAGE)
                    else if (accept.contains("video"))
                        ZDResourceUtil.renderLabel(ZDResourceName.UPLOAD_VIDEO)
                    else if (accept.contains("audio"))
                        ZDResourceUtil.renderLabel(ZDResourceName.UPLOAD_AUDIO)
                    else
                        ZDResourceUtil.renderLabel(ZDResourceName.UPLOAD_FILE)
                    actionButton.text = text
                    // bindUploadState runs last, after every listener is attached.
                    bindUploadState(this.chatModel!!, layout, chatLayout)
                }
            }
            is ColumnCardHolder -> {
                holder.apply {
                    chatModel = messageModel
                    this.chatLayout = chatLayout
                    this.layout = layout
                    // updateVisibility runs first. Listeners are then attached, and the nested
                    // list gets the holder's adapter and a new LinearLayoutManager on every full
                    // bind. bindColumns fills that list last.
                    updateVisibility()
                    radioButton.setOnClickListener(ColumnCardClickListener(holder))
                    checkBox.setOnCheckedChangeListener(ColumnCardCheckedListener(holder))
                    columnList.apply {
                        this.adapter = holder.adapter
                        layoutManager = LinearLayoutManager(context)
                    }
                    bindColumns()
                }
            }
            is ImageColumnHolder -> {
                holder.apply {
                    // The flag is a snapshot of htmlAvailable taken when this row is bound.
                    val containSkipOption = htmlAvailable
                    this.chatLayout = chatLayout
                    this.layout = layout
                    chatModel = messageModel
                    val jsonObject = ZDUtil.safeParseJson(layout.content)
                    val description = jsonObject?.optString("text") ?: ""
                    // isReply is true only when the content's action is "REPLY". Unparsable
                    // content makes it false.
                    isReply = jsonObject?.optString("action") == "REPLY"
                    val textColorPrimary = ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_PRIMARY)
                    descriptionView.apply {
                        setTextColor(textColorPrimary)
                        text = description
                    }
                    // Image rows use the LayoutClickListener overload that takes holder, model,
                    // layout, flag and 1. Video rows pass 2 to the same overload, and audio rows
                    // use another overload that takes the layout first.
                    itemView.setOnClickListener(
                        LayoutClickListener(
                            holder,
                            messageModel,
                            layout,
                            containSkipOption,
                            1
                        )
                    )
                    radioButton.setOnClickListener(ImageSelectionClickListener(holder, messageModel))
                    val checkedChangeListener = LayoutCheckedChangeListener(
                        holder,
                        messageModel,
                        1
                    )
                    checkBox.setOnCheckedChangeListener(checkedChangeListener)
                    // bind runs after every listener is attached and the fields are set.
                    holder.bind()
                }
            }
            is MediaSelectionHolder -> {
                holder.apply {
                    val containSkipOption = htmlAvailable
                    this.chatLayout = chatLayout
                    this.layout = layout
                    this.model = messageModel
                    val jsonObject = ZDUtil.safeParseJson(layout.content)
                    val description = jsonObject?.optString("text") ?: ""
                    isReplyAction = jsonObject?.optString("action") == "REPLY"
                    descriptionText.apply {
                        setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_PRIMARY))
                        text = description
                    }
                    // This overload takes the layout first and no trailing number. The checked
                    // listener below passes 0, where image rows pass 1 and video rows 2.
                    itemView.setOnClickListener(
                        LayoutClickListener(
                            layout,
                            holder,
                            containSkipOption,
                            messageModel
                        )
                    )
                    radioButton.setOnClickListener(MediaSelectionClickListener(holder, messageModel))
                    val checkedChangeListener = LayoutCheckedChangeListener(
                        holder,
                        messageModel,
                        0
                    )
                    checkBox.setOnCheckedChangeListener(checkedChangeListener)
                    updateViewState()
                }
            }
            is SelectionViewHolder -> {
                holder.apply {
                    val containSkipOption = htmlAvailable
                    this.chatLayout = chatLayout
                    this.layout = layout
                    chatModel = messageModel
                    val jsonObject = ZDUtil.safeParseJson(layout.content)
                    val description = jsonObject?.optString("text") ?: ""
                    isReplyMode = jsonObject?.optString("action") == "REPLY"
                    descriptionText.apply {
                        setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_PRIMARY))
                        text = description
                    }
                    itemView.setOnClickListener(
                        LayoutClickListener(
                            holder,
                            messageModel,
                            layout,
                            containSkipOption,
                            2
                        )
                    )
                    radioButton.setOnClickListener(SelectionClickListener(holder, messageModel))
                    val checkedChangeListener = LayoutCheckedChangeListener(
                        holder,
                        messageModel,
                        2
                    )
                    checkBox.setOnCheckedChangeListener(checkedChangeListener)
                    // bind runs after every listener is attached and the fields are set.
                    holder.bind()
                }
            }
            is IconButtonViewHolder -> {
                holder.apply {
                    // The label comes from "text" and the listener gets "source". Both are empty
                    // when the content does not parse.
                    val obj = ZDUtil.safeParseJson(layout.content)
                    val source = obj?.optString("source") ?: ""
                    val buttonLabel = obj?.optString("text") ?: ""
                    val textColorAccent = ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT)
                    button.apply {
                        setTextColor(textColorAccent)
                        text = buttonLabel
                        setOnClickListener(
                            IconButtonClickListener(
                                source,
                                holder
                            )
                        )
                    }
                }
            }
            is RatingViewHolder -> {
                holder.apply {
                    this.messageModel = this@ZDNewColumnAdapter.messageModel
                    val model = this.messageModel
                    val chat = model.message.chat
                    val obj = ZDUtil.safeParseJson(layout.content)
                    val source = obj?.optString("source") ?: ""
                    val buttonLabel = obj?.optString("text") ?: ""
                    val background = ZDThemeUtil.getColor(ZDColorEnum.TERTIARY_BACKGROUND)
                    // The up and down buttons get the same three selector colours.
                    BubbleDrawableUtil.applyStrokeSelectorBackground(
                        background,
                        ZDThemeUtil.getColor(ZDColorEnum.COLOR_ON_PRIMARY),
                        ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT),
                        upButton
                    )
                    BubbleDrawableUtil.applyStrokeSelectorBackground(
                        ZDThemeUtil.getColor(ZDColorEnum.TERTIARY_BACKGROUND),
                        ZDThemeUtil.getColor(ZDColorEnum.COLOR_ON_PRIMARY),
                        ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT),
                        downButton
                    )
                    val accentColor = ZDThemeUtil.getColor(ZDColorEnum.COLOR_ACCENT)
                    actionButton.apply {
                        setTextColor(accentColor)
                        text = buttonLabel
                        setOnClickListener(
                            RatingActionClickListener(
                                holder,
                                chat,
                                source
                            )
                        )
                    }
                    // updateRating runs after the action button is set up and before the up and
                    // down listeners are attached.
                    updateRating()
                    // The up button passes 0 and the down button 1. Both listeners capture the
                    // chat as it was at this bind.
                    upButton.setOnClickListener(
                        RatingClickListener(
                            holder,
                            chat,
                            0
                        )
                    )
                    downButton.setOnClickListener(
                        RatingClickListener(
                            holder,
                            chat,
                            1
                        )
                    )
                    helpText.apply {
                        val textColorPrimary = ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_PRIMARY)
                        setTextColor(textColorPrimary)
                        // The help text depends on meta. Empty meta, a JSON array with no
                        // elements, meta that does not parse as an array, or any exception all
                        // give IS_HELPFUL. An array with at least one element gives
                        // THANKS_FOR_RATING. Example: "[]" shows IS_HELPFUL, and a one-element
                        // array shows THANKS_FOR_RATING.
                        text = if (model.message.chat.meta.isEmpty())
                            ZDResourceUtil.renderLabel(ZDResourceName.IS_HELPFUL)
                        else
                            try {
                                val ratings = ZDUtil.safeParseJsonArray(model.message.chat.meta)
                                if (ratings != null && ratings.length() == 0)
                                    ZDResourceUtil.renderLabel(ZDResourceName.IS_HELPFUL)
                                else if (ratings != null && ratings.length() > 0)
                                    ZDResourceUtil.renderLabel(ZDResourceName.THANKS_FOR_RATING)
                                else ZDResourceUtil.renderLabel(ZDResourceName.IS_HELPFUL)
                            }
                            catch (e: Exception){
                                ZDResourceUtil.renderLabel(ZDResourceName.IS_HELPFUL)
                            }
                    }
                }
            }
            else -> {
                // Any holder not matched above marks htmlAvailable, which affects image, audio and
                // video rows bound after it.
                htmlAvailable = true
            }
        }
    }

    /**
     * The detail view counts every layout. Elsewhere, button-like items are counted apart from the
     * rest. Example: 2 INPUT and 7 BUTTON layouts with no URL give 2 + 5 = 7. 1 INPUT and 2 URL
     * layouts give 2. Positions at or beyond the count are never bound, so capped items are the
     * ones at the end of the list.
     */
    override fun getItemCount(): Int {
        return if (isDetailView) layouts.size else {
            var layoutCount = 0
            var cardCount = 0
            layouts.forEach { layout ->
                val jsonObject = ZDUtil.safeParseJson(layout.content)
                when (layout.type) {
                    "SUBMIT" -> {}
                    "BUTTON",
                    "URL_BUTTON",
                    "EMOJI",
                    "URL_LAST",
                    "URL" -> {
                        // A button-like item counts only when its content's action is not "SKIP".
                        // Content that fails to parse counts.
                        cardCount += if (jsonObject?.optString("action") == "SKIP") 0
                        else 1
                    }
                    else -> layoutCount += 1
                }
            }
            // With a URL layout only the button-like items count; otherwise they are capped at five.
            if (layouts.any { it.type == "URL" }) cardCount
            else layoutCount + (if (cardCount > 5) 5 else cardCount)
        }
    }

    /**
     * SKIP BUTTON and EMOJI items and unknown layout types return -1, and onCreateViewHolder
     * answers -1 with the dummy holder. INPUT is split by the content's "type".
     */
    override fun getItemViewType(position: Int): Int {
        val layout = layouts[position]
        return when (layout.type) {
            "BUTTON",
            "EMOJI" -> {
                val jsonObject = ZDUtil.safeParseJson(layout.content)
                val action = jsonObject?.optString("action")
                if (action != "SKIP") {
                    OUT_BUTTON_ITEM
                } else -1
            }
            "URL_BUTTON" ->
                R.layout.chat_url_button_view
            "INPUT" -> {
                val jsonObject = ZDUtil.safeParseJson(layout.content)
                // Content that does not parse gives a null type, which falls to the else branch
                // like any unlisted kind.
                when (jsonObject?.optString("type")) {
                    "NUMBER",
                    "CURRENCY",
                    "TEXT",
                    "URL",
                    "EMAIL" -> {
                        OUT_TEXT_INPUT_ITEM
                    }
                    "LOCATION" -> {
                        R.layout.zd_location_view
                    }
                    "FILE" -> {
                        OUT_INPUT_FILE_ITEM
                    }
                    "DATE" -> {
                        R.layout.zd_date_view
                    }
                    "DATETIME" -> {
                        R.layout.zd_date_time_view
                    }
                    "SLIDER" -> {
                        OUT_SLIDER_INPUT_ITEM
                    }
                    else -> R.layout.zd_input_view
                }
            }
            "CARD" -> OUT_CARD_ITEM
            "IMAGE" -> OUT_MEDIA_ITEM
            "AUDIO" -> OUT_AUDIO_ITEM
            "VIDEO" -> OUT_VIDEO_ITEM
            "URL_LAST" ->
                R.layout.zd_url_rating_view
            "URL" ->
                R.layout.zd_url_view
            else -> -1
        }
    }

    /**
     * These view-type ids are distinct from each other. getItemViewType and onCreateViewHolder
     * must use the same constant for each row kind.
     */
    companion object {
        val OUT_BUTTON_ITEM = 1000
        val OUT_TEXT_INPUT_ITEM = 1001
        val OUT_SLIDER_INPUT_ITEM = 1002
        val OUT_CARD_ITEM = 1003
        val OUT_INPUT_FILE_ITEM = 1004
        val OUT_MEDIA_ITEM = 1005
        val OUT_AUDIO_ITEM = 1006
        val OUT_VIDEO_ITEM = 1007
    }
}
