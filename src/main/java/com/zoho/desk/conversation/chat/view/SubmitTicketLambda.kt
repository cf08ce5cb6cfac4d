package com.zoho.desk.conversation.chat.view

import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.util.ZDUtil

class SubmitTicketLambda(private val viewModel: ChatViewModel) {

    suspend operator fun invoke(
        previousObj: NewChatModel?,
        nextObj: NewChatModel?,
    ): NewChatModel.SubmitTicketOutMessage? {
        // Offer ticket submission only when the first reaction in the chat meta is negative
        if (previousObj == null || previousObj.message.chat.meta.length <= 0) return null
        
        val metadata = ZDUtil.safeParseJsonArray(previousObj.message.chat.meta)
        var negativeReaction = false
        try {
            val metaArray = metadata?.length() ?: 0
            for (i in 0 until metaArray) {
                // get() throws when an entry has no "name" key; the catch below turns that into no
                // message.
                if (metadata?.optJSONObject(i)?.get("name").toString() == "REACTION"){
                    if(metadata?.optJSONObject(i)?.optString("value") == "0"){
                        // A reaction with value "0" is negative feedback
                        negativeReaction = true
                        break
                    }else{
                        // Reaction exists but value is not "0"
                        return null
                    }
                }
            }
        }catch (e: Exception){
            // Malformed meta gives no submit-ticket message rather than an error.
            return null
        }
        // No reaction found
        if (!negativeReaction) return null
        // The offer is built from the reacted message, so it takes that message's actor and
        // session.
        val outArticleObj = viewModel.createSubmitTicketMessage(previousObj.message)
        return NewChatModel.SubmitTicketOutMessage(outArticleObj)
    }
}
