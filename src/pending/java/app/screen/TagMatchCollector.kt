package app.screen

import W.j0_2
import app.viewaction.Binding
import app.viewaction.ParallaxEffect

class TagMatchCollector(val tag: String, val doSetScrollPosition: j0_2) {
    suspend fun emit(value: Binding){
        // Only ParallaxEffect values whose viewKey equals tag are forwarded; all others are
        // ignored.
        if (value is ParallaxEffect) {

            if (value.viewKey == tag) {
                doSetScrollPosition.h(value.parallaxTranslation)
            }
        }
    }
}
