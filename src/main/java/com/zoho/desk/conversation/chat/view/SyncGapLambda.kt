/*
 * Inserts a SyncMessage between two neighbours whose chat indices are not consecutive, carrying
 * the later message and the number of indices missing between them.
 */
package com.zoho.desk.conversation.chat.view

import com.zoho.desk.conversation.chat.NewChatModel

class SyncGapLambda {

    suspend operator fun invoke(
        previousObj: NewChatModel?,
        nextObj: NewChatModel?,
    ): NewChatModel.SyncMessage? {
        try {
            // Equal or falling indices, e.g. 5 then 5, get no marker.
            if (previousObj != null && nextObj != null && nextObj.message.chat.index != null && previousObj.message.chat.index != null && previousObj.message.chat.index!! >= nextObj.message.chat.index!!) {
                return null
            }
            if(previousObj != null && nextObj != null && nextObj.message.chat.index != null && previousObj.message.chat.index != null && (previousObj.message.chat.index != nextObj.message.chat.index!!-1)){
                val syncObj =  NewChatModel.SyncMessage(nextObj.message)
                // E.g. indices 3 and 7 give 7 - 3 - 1 = 3 missing.
                syncObj.syncCount = nextObj.message.chat.index!! - previousObj.message.chat.index!!-1
                return syncObj
            }
        }catch (e:Exception){

        }

        return null
    }
}
