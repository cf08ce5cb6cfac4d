/*
 * Marks where runs of messages from one sender start and end by setting isTop and isBottom on
 * neighbouring items; every call returns null, so this pass inserts nothing.
 */
package com.zoho.desk.conversation.chat.view

import com.zoho.desk.conversation.chat.NewChatModel

class MessageGroupingLambda {

    suspend operator fun invoke(prevChatObj: NewChatModel?, nextChatObj: NewChatModel?): Any? {
        if(prevChatObj == null && nextChatObj == null){
            return null
        }
        else if(nextChatObj == null){
            prevChatObj?.isBottom = true
        }
        else if(prevChatObj == null){
            nextChatObj.isTop = true
        }
        else {
            // A null actor yields "null_null"; direction is added only for an empty, non-null
            // photoUrl, so the same id and name with "in" versus "out" still split the run.
            val prevKey = prevChatObj.message.actor?.id + "_" + prevChatObj.message.actor?.name + (if(prevChatObj.message.actor?.photoUrl?.length == 0) prevChatObj.message.chat.direction else "")
            val nextKey = nextChatObj.message.actor?.id + "_" + nextChatObj.message.actor?.name + (if(nextChatObj.message.actor?.photoUrl?.length == 0) nextChatObj.message.chat.direction else "")
            // After an info-style item, the next one starts a new group; the previous item's
            // isBottom is left as it was.
            if(prevChatObj.message.chat.type == "EXTERNAL_INFO" || prevChatObj.message.chat.type == "INFO" || prevChatObj.message.chat.type == "ACTION"){
                nextChatObj.isTop = true
            }
            else if(nextChatObj.message.chat.type == "EXTERNAL_INFO"){
                prevChatObj.isBottom = true
            }
            else {
                // Messages from the same sender are grouped together
                val separate = prevKey != nextKey
                prevChatObj.isBottom = separate
                nextChatObj.isTop = separate
            }
        }
        return null
    }
}
