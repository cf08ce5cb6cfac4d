/*
 * Initializer function for VideoCarouselFragment's lazy properties. Variant 0 fetches a
 * CarouselViewModel from the fragment's ViewModelStore, using the factory held in lazyAux. Any
 * other variant builds a ChatViewModelFactory from lazyProvider's value.
 */
package com.zoho.desk.conversation.carousel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory
import com.zoho.desk.conversation.chat.view.ChatViewModelFactory

class ZDCarouselViewModelLambda(private val owner: VideoCarouselFragment, private val variant: Int) : () -> Any {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val factory = owner.lazyAux.value as Factory
                val viewModelStore = owner.viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val provider = ViewModelProvider(viewModelStore, factory, extras)
                val modelClass = CarouselViewModel::class
                val className = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key follows ViewModelProvider's default key format, so this returns the same
                // instance as a plain get of CarouselViewModel on this store.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass)
            }
            else -> {
                return ChatViewModelFactory(owner.lazyProvider.value)
            }
        }
    }


}
