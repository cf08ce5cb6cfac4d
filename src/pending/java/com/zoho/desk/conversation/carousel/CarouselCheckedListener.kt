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
     * kinds 0 and 1 expect a fragment, 3 a CheckedChangeLambda, and any
     * other value a Chip. A target that does not match its kind throws ClassCastException.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                    val fragment = this.target as VideoCarouselFragment
                    // Only presses by the user pass this check. Setting isChecked in code, as when
                    // the state is restored from chatLayout, leaves the selection alone.
                    if (buttonView!!.isPressed) {
                        // If any of these fields is missing, the press is dropped and nothing is
                        // reported.
                        if (fragment.message != null && fragment.layout != null && fragment.chatLayout != null) {
                            AppUtils.updateChatLayoutSelection(
                                fragment.message!!,
                                fragment.layout!!,
                                fragment.viewModel as CarouselViewModel,
                                !fragment.chatLayout!!.isSelected()
                            )
                        }
                    }
            }
            1 -> {
                    val fragment = this.target as CarouselPageFragment
                    if (buttonView!!.isPressed) {
                        if (fragment.message != null && fragment.layout != null && fragment.chatLayout != null) {
                            AppUtils.updateChatLayoutSelection(
                                fragment.message!!,
                                fragment.layout!!,
                                fragment.viewModel as CarouselViewModel,
                                !fragment.chatLayout!!.isSelected()
                            )
                        }
                    }
            }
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
