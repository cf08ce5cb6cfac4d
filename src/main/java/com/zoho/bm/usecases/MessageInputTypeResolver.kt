/*
 * Uses the first two entries of a message list to set the controller's shared agent-chat flag and
 * to choose the input mode emitted to the LiveData scope. Index 0 is read as the latest message
 * and index 1 as the one before it. The flag is written first, then the input type is computed and
 * emitted. Both decisions test actor type and service pairs plus the subType, type and action
 * fields of each chat's parsed typeObject.
 */
package com.zoho.bm.usecases

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import com.zoho.bm.chat.InputType
import com.zoho.bm.chat.util.ChatFlags
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil

class MessageInputTypeResolver(
    private val repository: ChatSessionController,
    private val _inputType: LiveDataScope<InputType>,
) {
    suspend operator fun invoke(messages: List<Message>) {
        // A one-item list leaves previousByOrder null. Null actor or direction checks then fail in
        // ways each branch accounts for.
        val latest = messages.firstOrNull()
        val previousByOrder = messages.getOrNull(1)
        // A missing chat or typeObject leaves the parsed object null, which the second flag branch
        // below matches.
        val latestTypeObj = latest?.chat?.typeObject?.let { ZDUtil.safeParseJson(it) }
        val previousTypeObj = previousByOrder?.chat?.typeObject?.let { ZDUtil.safeParseJson(it) }

        // Flag derived from the last two messages; left untouched when the latest carries another subType.
        @Suppress("UNCHECKED_CAST")
        val agentChat = repository.agentChatLiveData as MutableLiveData<Boolean>
        // Only the first matching branch runs. With no messages, only the second branch matches,
        // so the flag ends equal to noDefaultBot (a channel with no default bot lets the user type first).
        when {
            (previousByOrder?.chat?.direction == "in" && latest?.chat?.direction == "in") ||
                (latest?.actor?.service == "ZOHO_DESK" && latest?.actor?.type == "AGENT") ||
                (latest?.chat?.direction == "in" && previousByOrder?.chat?.message.isNullOrEmpty()) ||
                (latest?.chat?.direction == "in" &&
                    previousByOrder?.actor?.service == "ZOHO_DESK" &&
                    previousByOrder?.actor?.type == "AGENT") -> {
                // This branch covers two incoming chats in a row, an agent as the latest actor, or
                // an incoming chat after an empty or agent message.
                agentChat.value = true
            }

            // With a parsed type that lacks subType, the flag is true only for an end-user chat
            // message right after an agent transfer.
            latestTypeObj == null || !latestTypeObj.has("subType") -> {
                if (latest?.actor?.type == "END_USER" &&
                    latest?.actor?.service == "IM_TALK" &&
                    previousTypeObj != null &&
                    previousTypeObj.has("subType") &&
                    "AGENT" == previousTypeObj.optString("subType") &&
                    "TRANSFER" == previousTypeObj.optString("type")
                ) {
                    agentChat.value = true
                } else {
                    // For any non-null latest message this writes false.
                    agentChat.value = latest == null && ChatFlags.noDefaultBot.value == true
                }
            }

            "AGENT" == latestTypeObj.optString("subType") && "TRANSFER" == latestTypeObj.optString("type") -> {
                // The latest message is itself an agent transfer.
                agentChat.value = true
            }
        }

        // Branches are tried in order, so a BLOCK_SESSION action wins over every actor rule. For
        // example, a bot message with that action still yields TAP_TO_CHAT.
        val computedInputType = when {
            latestTypeObj != null &&
                latestTypeObj.has("action") &&
                latestTypeObj.optString("action") == "BLOCK_SESSION" -> {
                InputType.TAP_TO_CHAT
            }

            (latest == null && ChatFlags.noDefaultBot.value == true) ||
                (latest?.actor?.type == "END_USER" &&
                    latest?.actor?.service == "IM_TALK" &&
                    previousByOrder?.actor?.type == "END_USER" &&
                    previousByOrder?.actor?.service == "IM_TALK") ||
                (latest?.actor?.type == "END_USER" &&
                    latest?.actor?.service == "IM_TALK" &&
                    previousTypeObj != null &&
                    previousTypeObj.has("subType") &&
                    "AGENT" == previousTypeObj.optString("subType") &&
                    "TRANSFER" == previousTypeObj.optString("type")) ||
                (latest?.actor?.type == "END_USER" &&
                    latest?.actor?.service == "IM_TALK" &&
                    previousByOrder?.actor?.type == "AGENT" &&
                    previousByOrder?.actor?.service == "ZOHO_DESK") ||
                (latestTypeObj != null &&
                    latestTypeObj.has("subType") &&
                    "AGENT" == latestTypeObj.optString("subType") &&
                    "TRANSFER" == latestTypeObj.optString("type")) ||
                (latest?.actor?.type == "BOT" &&
                    latest?.actor?.service == "DESK_ZIA_BOT") ||
                (latest?.actor?.type == "AGENT" &&
                    latest?.actor?.service == "ZOHO_DESK") ||
                (latest?.actor?.type == "END_USER" &&
                    latest?.actor?.service == "IM_TALK" &&
                    previousByOrder?.actor?.type == "BOT" &&
                    previousByOrder?.actor?.service == "DESK_ZIA_BOT") -> {
                // Typing opens after a bot or agent message, after a transfer, or when an end user
                // follows an agent, bot or another end user on the chat channel.
                InputType.ENTER_INPUT
            }

            // This branch catches INFO or TICKET chats and end-user messages from any service that
            // the previous branch missed. An example is an end user with no previous actor.
            // Anything else falls to TAP_TO_CHAT.
            latest?.chat?.type == "INFO" ||
                latest?.chat?.type == "TICKET" ||
                (latest?.actor?.type == "END_USER" &&
                    previousByOrder?.actor?.type == "END_USER") ||
                (latest?.actor?.type == "END_USER" && previousByOrder?.actor == null) ||
                (latest?.actor?.type == "END_USER" &&
                    previousByOrder?.actor?.type == "AGENT") -> {
                InputType.ENTER_INPUT
            }

            else -> InputType.TAP_TO_CHAT
        }

        // The emitted value depends only on the list and noDefaultBot, not on the flag written
        // above.
        _inputType.emit(computedInputType)
    }
}
