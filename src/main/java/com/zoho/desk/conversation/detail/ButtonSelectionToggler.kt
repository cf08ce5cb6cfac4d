/*
 * Flips the selected state of a tapped button inside a stored chat message and writes the
 * message's chat layouts back to the store. It runs as a suspend operator from a coroutine, and
 * nothing changes if the store finds no message with the selection's id.
 */
package com.zoho.desk.conversation.detail

import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.util.ZDUtil

class ButtonSelectionToggler(private val viewModel: ChatViewModel, private val selection: ZDChatAction.ButtonSelection) {

    suspend operator fun invoke(){
        val messageId = selection.messageId
        val store = viewModel.newChatDataStore
        store.findMessage(messageId)?.let { message ->
            val selectedState = selection.selectedState
            // The flag is set only on SELECT buttons, and only the tapped one changes.
            val newSelectedState = !selectedState
            val chatLayouts = message.chatLayouts
            message.combineLayout().forEach { combined ->
                val layout = combined.first
                val chatLayout = combined.second
                // Layout types outside this list are skipped and keep their state.
                when(layout.type){
                    "URL_BUTTON", "CARD", "AUDIO", "EMOJI", "IMAGE", "VIDEO", "BUTTON" -> {
                    }
                    else ->{
                        return@forEach
                    }
                }
                val contentJson = ZDUtil.safeParseJson(layout.content)
                val isReply = contentJson?.optString("action") == "REPLY"
                if(isReply){
                    // Reply buttons are exclusive: only the tapped one can end up selected
                    chatLayout.isSelected = chatLayout.id == selection.buttonId && !selectedState
                }else if(contentJson?.optString("action").equals("SELECT", false) && chatLayout.id == selection.buttonId){
                    chatLayout.isSelected = newSelectedState
                }
            }
            // Saves the whole chatLayouts list in one call, after every pair has been visited.
            store.updateChatLayout(chatLayouts)
        }
    }
}
