/*
 * Collects a message from the data store by id and sends each emission to the view model's
 * LiveData on the main thread. Mode 0 publishes the whole message to messages. Any other mode
 * keeps only the layout pairs whose text, read from their JSON content, contains the search query,
 * and publishes the result to filteredMessage. invoke suspends for as long as the flow is
 * collected, so every new emission is published again.
 */
package com.zoho.desk.conversation.detail

import androidx.lifecycle.viewModelScope
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MessageLoader(private val mode: Int, private val viewModel: ChatViewModel, private val messageId: String) {

    suspend operator fun invoke() {
        viewModel.newChatDataStore.getMessage(messageId).collectLatest {
            // LiveData values are set on Main. The launch is a separate viewModelScope job, so
            // collectLatest does not cancel it when a newer emission arrives.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                val message: Message? = it
                when(mode){
                    0 -> viewModel.messages.value = message
                    else -> {
                        val query = viewModel.searchQuery.value
                        // An empty query publishes the unfiltered message to both LiveData fields.
                        // A null query filters against "", which every layout contains.
                        if(query == null || query.length > 0){
                            message?.let { message->
                                val filteredLayoutList = message.combineLayout().filter { combinedLayout ->
                                    val layout = combinedLayout.first
                                    val content = layout.content
                                    val contentJson = ZDUtil.safeParseJson(content)
                                    // Chooses the searchable text for each layout type. Other
                                    // types give "" and never match a non-empty query.
                                    val filteredText = when(layout.type){
                                        "IMAGE", "AUDIO", "VIDEO", "BUTTON" ->
                                            contentJson?.optString("text").orEmpty()
                                        "CARD" -> {
                                            val filteredBuilder = StringBuffer()
                                            val source = contentJson?.optJSONObject("source")?.optJSONArray("rows")
                                            filteredBuilder.append(contentJson?.optString("text").orEmpty())
                                            // Appends the text of each TEXT column in
                                            // source.rows[].columns[]. With no separators, text
                                            // "Order" and columns "Shipped" and "Today" give
                                            // "OrderShippedToday", so "dershi" matches.
                                            for (i in 0 until (source?.length() ?: 0)){
                                                val row = source?.optJSONObject(i)?.optJSONArray("columns")
                                                for(itr in 0 until (row?.length() ?: 0)){
                                                    val column = row?.optJSONObject(itr)?.optString("type")
                                                    if(column == "TEXT"){
                                                        val columnText = row?.optJSONObject(itr)?.optJSONObject("text")?.optString("text").orEmpty()
                                                        filteredBuilder.append(columnText)
                                                    }
                                                }
                                            }
                                            filteredBuilder.toString()
                                        }
                                        "EMOJI" -> {
                                            // For example, emoji "🙂" and text "Thanks" give "🙂
                                            // Thanks".
                                            contentJson?.optJSONObject("labels")?.optString("emoji").orEmpty() + " "+ contentJson?.optString("text").orEmpty()
                                        }
                                        else -> ""
                                    }
                                    // getFilteredMessageById stores the query lowercased, so a
                                    // query set there matches regardless of case.
                                    filteredText.lowercase().contains(viewModel.searchQuery.value.orEmpty())
                                }
                                // Replaces the lists on the emitted Message itself and keeps
                                // layouts and chatLayouts aligned index for index.
                                message.layouts = filteredLayoutList.map { it.first }
                                message.chatLayouts = filteredLayoutList.map { it.second }
                                viewModel.filteredMessage.value = message
                            }
                        }else{
                            // Both fields get the same Message object.
                            viewModel.filteredMessage.value = message
                            viewModel.messages.value = message
                        }
                    }
                }
            }
        }
    }
}
