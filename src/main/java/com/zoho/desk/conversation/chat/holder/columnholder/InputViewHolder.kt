/*
 * Binds a free-text input inside a chat column: it styles the box and its error line, limits the
 * visible lines for text content and shows validation errors. chatModel, chatLayout and layout are
 * assigned from outside after construction, so updateMaxLines and updateErrorState must run after
 * them. init can only set neutral styling, because those fields are still null at that point. Each
 * run of updateErrorState replaces the border set in init.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.desk.conversation.chat.util.ZDSkipUtil
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil

class InputViewHolder(
    itemView: View,
    val actionListener: ZDChatActionsInterface
) : ColumnViewHolder(itemView) {

    var chatModel: NewChatModel? = null
    var chatLayout: ChatLayout? = null

    val inputBox: EditText = itemView.findViewById(R.id.input_box)
    /**
     * Nullable because the item layout may lack this view, so every use of it goes through a
     * null-safe call.
     */
    val errorView: TextView? = itemView.findViewById(R.id.input_error_message)
    var layout: Layout? = null

    companion object {
        const val DEFAULT_TYPE = 0
    }

    fun updateMaxLines() {
        // Only content whose JSON type is exactly TEXT changes the limit; when the content is
        // missing, an empty string is parsed instead.
        val contentTypes = ZDUtil.safeParseJson(layout?.content ?: "")?.optString("type") ?: ""
        if (contentTypes == "TEXT") {
            // A clickable box grows without limit. A read-only one shows at most 5 lines, and
            // moving its cursor to 0 scrolls it back to the start.
            val maxLines = if (inputBox.isClickable) Int.MAX_VALUE else 5
            if (!inputBox.isClickable) {
                inputBox.setSelection(0)
            }
            inputBox.maxLines = maxLines
        }
    }

    fun updateErrorState() {
        // Does nothing until a chatModel is bound.
        val model = chatModel ?: return
        val chat = model.message.chat

        val enabledBorderColor: Int

        // Order matters. A skipped message with a validation error takes the first branch even
        // when it is clickable, so it gets the click listener. A clickable message that is not
        // skipped shows the error without the listener. Every other case hides the error line.
        when {
            chat.status in arrayOf("VALIDATION_ERROR", "LENGTH_VALIDATION_ERROR") &&
                    ZDSkipUtil.isSkipped(model) -> {
                val inflater = LayoutInflater.from(itemView.context)
                errorView?.apply {
                    visibility = View.VISIBLE
                    text = chat.message
                    setOnClickListener(ColumnClickListener(1))
                    setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR))
                }
                enabledBorderColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR)
            }

            chat.status in arrayOf("VALIDATION_ERROR", "LENGTH_VALIDATION_ERROR") &&
                    model.isClickable -> {
                errorView?.apply {
                    visibility = View.VISIBLE
                    text = chat.message
                    setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR))
                }
                enabledBorderColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR)
            }

            else -> {
                // GONE rather than INVISIBLE, so the error line takes no space when there is no
                // error.
                errorView?.visibility = View.GONE
                enabledBorderColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER)
            }
        }

        // Normal and selected strokes get the same colour, so the border does not change with the
        // selection state.
        BubbleDrawableUtil.applyStrokeSelectorBackground(
            fillColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND),
            strokeColorNormal = enabledBorderColor,
            strokeColorSelected = enabledBorderColor,
            view = inputBox
        )
    }

    init {
        val chat = chatModel?.message?.chat

        // Starting accent border, shown until updateErrorState first applies the error colour or
        // the form-field colour.
        BubbleDrawableUtil.applyStrokeSelectorBackground(
            fillColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND),
            strokeColorNormal = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT),
            strokeColorSelected = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT),
            view = inputBox
        )
        inputBox.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        inputBox.setHintTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))

        val cursorColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
        val cursorDrawable = ContextCompat.getDrawable(inputBox.context, R.drawable.zd_cursor)
        if (cursorDrawable != null) {
            DrawableCompat.setTint(cursorDrawable, cursorColor)
        }

        errorView?.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR))
        errorView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_ic_error, 0, 0, 0)
        errorView?.let {
            ZDUIUtil.setTextViewDrawableColor(it, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR))
        }
    }
}
