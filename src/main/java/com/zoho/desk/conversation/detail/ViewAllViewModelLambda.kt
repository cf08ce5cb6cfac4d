package com.zoho.desk.conversation.detail

import androidx.lifecycle.ViewModelProvider

/**
 * Lazy initializer of ZDViewAllActivity's view model: a ChatViewModel from the activity's store, built by its
 * chat data store factory.
 */
class ViewAllViewModelLambda(private val target: ZDViewAllActivity) : () -> ChatViewModel {
    override fun invoke(): ChatViewModel = target.run {
                        val factory = chatDataStoreLazy
                        val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
                        val modelClass = ChatViewModel::class
                        // As above, the key needs a qualified name.
                        val canonicalName = modelClass.qualifiedName
                            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                        provider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                            modelClass.java,
                        )
                    }
}
