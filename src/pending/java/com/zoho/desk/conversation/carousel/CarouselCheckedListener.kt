package com.zoho.desk.conversation.carousel

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.zoho.desk.asap.asap_tickets.databinders.ChipSelectionCallback
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.platform.sdk.ui.classic.ClassicViewExtensions
import com.zoho.desk.platform.sdk.ui.classic.views.CheckedChangeLambda
import app.widget.holder.TaggedHolder
import app.manager.AppUtils
import model.ChatModelUtils

/**
 * Checked-change handler shared by several targets; [kind] selects the target type and action.
 */
class CarouselCheckedListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * kind 3 expects a CheckedChangeLambda, and any other value a Chip (kinds 0 and 1, the
     * carousel pages', stand in CarouselPageCheckedListener). A target that does not match its kind throws ClassCastException.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            3 -> {
                    ClassicViewExtensions.invokeCheckedChange(
                        this.target as CheckedChangeLambda,
                        buttonView,
                        isChecked
                    )
            }
            else -> {
                    val chip = this.target as Chip
                    val holder = chip.j
                    // With no holder, the selection callbacks are skipped, but the forwarding
                    // below still runs.
                    if (holder != null) {
                        val callback = (holder as TaggedHolder).value as ChipSelectionCallback
                        val shouldNotify = if (isChecked) {
                            callback.selectChip(chip)
                        } else {
                            callback.deselectChip(chip, callback.reloadOnChange)
                        }
                        // notifySelection runs only when selectChip or deselectChip returns true.
                        if (shouldNotify) {
                            callback.notifySelection()
                        }
                    }
                    chip.i?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
