/*
 * Gets the carousel screen's CarouselViewModel from the activity's own ViewModelStore, built with
 * the factory held in viewModelLazy and the activity's default creation extras, so repeated calls
 * return the instance that the store already holds.
 */
package com.zoho.desk.conversation.carousel

import androidx.lifecycle.ViewModelProvider

/**
 * The carousel screen's view model, from the activity's own store and factory.
 */
class CarouselActivityViewModelLambda(private val target: ZDCarouselActivity) : () -> CarouselViewModel {
    override fun invoke(): CarouselViewModel = target.run {
                        val factory = viewModelLazy.value
                        val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
                        val modelClass = CarouselViewModel::class
                        // A class without a qualified name, such as a local or anonymous class,
                        // cannot be stored under a key, so it is rejected here.
                        val canonicalName = modelClass.qualifiedName
                            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                        // This key has the same form as the key ViewModelProvider uses for its
                        // plain class lookup, so this call and that lookup share one instance.
                        provider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                            modelClass,
                        )
                    }
}
