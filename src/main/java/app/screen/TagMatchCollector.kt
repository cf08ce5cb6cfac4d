/*
 * Copies the parallax translation into the scroll-position state when a binding targets this tag.
 */
package app.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import app.viewaction.Binding
import app.viewaction.ParallaxEffect

class TagMatchCollector(val tag: String, val doSetScrollPosition: MutableFloatState) {
    suspend fun emit(value: Binding){
        if (value is ParallaxEffect) {

            // Other view keys and other binding kinds leave the value unchanged.
            if (value.viewKey == tag) {
                doSetScrollPosition.floatValue = value.parallaxTranslation
            }
        }
    }
}
