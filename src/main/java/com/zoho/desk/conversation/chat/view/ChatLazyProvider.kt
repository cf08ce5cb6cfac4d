/*
 * Supplies ChatFragment's lazily built collaborators, chosen by kind. Kind 0 checks the parent
 * fragment first, then the activity, and logs and returns null when neither implements
 * ZDChatActionsInterface. Kind 1 builds a new adapter wired to the fragment's action listener. Any
 * other kind asks a ViewModelProvider over the fragment's store and factory for ChatViewModel.
 */
package com.zoho.desk.conversation.chat.view

import androidx.lifecycle.ViewModelProvider
import com.zoho.desk.conversation.chat.adapter.ZDNewChatAdapter
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.gc.gc_base.Logger

// kind 0: the host implementing ZDChatActionsInterface, 1: the chat adapter, otherwise: the chat view model
class ChatLazyProvider(private val fragment: ChatFragment,private val kind : Int) : () -> Any?
{
    override operator fun invoke(): Any? {
       when(kind)
       {
           0 -> {
               return if (fragment.parentFragment is ZDChatActionsInterface) {
                   fragment.parentFragment as ZDChatActionsInterface
               } else if (fragment.activity is ZDChatActionsInterface) {
                   fragment.activity as ZDChatActionsInterface
               } else {
                   Logger.checkAndLogMessage("${fragment.context} must implement ZDChatInteractionEventInterface")
                   null
               }
           }
           1 -> {
               return ZDNewChatAdapter(fragment.getActionListener())
           }
           else -> {
               val provider = ViewModelProvider(
                   fragment.viewModelStore,fragment.viewModelFactory,fragment.defaultViewModelCreationExtras
               )
               val modelClass = ChatViewModel::class
               // qualifiedName is null only for local or anonymous classes.
               val className = modelClass.qualifiedName
                   ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
               // The key has the same form as ViewModelProvider's class-only get, so those lookups
               // share the instance.
               return provider.get(
                   "androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java
               ) as ChatViewModel
           }
       }
    }
}
