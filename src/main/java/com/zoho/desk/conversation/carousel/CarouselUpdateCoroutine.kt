/*
 * Mode 0 puts a copy of the layouts on the view model's live data; other modes save them through
 * the data store.
 */
package com.zoho.desk.conversation.carousel

import com.zoho.desk.conversation.pojo.ChatLayout

class CarouselUpdateCoroutine(private val mode:Int, private val viewModel:CarouselViewModel, private val chatLayouts:List<ChatLayout>) {

    suspend fun update(){
        if(mode == 0) viewModel.chatLayoutsLiveData.value = chatLayouts.toList()
        else{
            viewModel.newChatDataStore.updateChatLayout(chatLayouts)
        }
    }
}
