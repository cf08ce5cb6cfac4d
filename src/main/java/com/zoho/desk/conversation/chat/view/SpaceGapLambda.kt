/*
 * Appends one Space item after the last item of the list and inserts nothing elsewhere.
 */
package com.zoho.desk.conversation.chat.view

import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.Message

class SpaceGapLambda {

    suspend operator fun invoke(previousObj: NewChatModel?, nextObj: NewChatModel?): NewChatModel.Space? {
        // Only the boundary after the last item has a previous item but no next one.
        if(previousObj != null && nextObj == null) {
            var message = Message()
            message.chat =  Chat()
            message.chat.index = Long.MAX_VALUE
            return NewChatModel.Space(message)
        }else{
            return null
        }
    }
}
