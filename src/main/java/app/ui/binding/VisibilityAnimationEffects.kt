/*
 * Builds the enter and exit effect lists of a visibility animation, each entry made by
 * createAppearanceEffect with the given lookup and scope.
 */
package app.ui.binding

import app.effects.createAppearanceEffect
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.VisibilityAnimation
import kotlinx.coroutines.CoroutineScope

class VisibilityAnimationEffects {
    val enterEffects: List<ContextSource>
    val exitEffects: List<ContextSource>

    constructor(
        protoAnimation: VisibilityAnimation,
        getStateVariable: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope
    ) {
        // Entries for which createAppearanceEffect returns null are dropped, so a list can be
        // shorter than the proto's.
        enterEffects = protoAnimation.enter.mapNotNull {
            createAppearanceEffect(it, getStateVariable, coroutineScope)
        }
        exitEffects = protoAnimation.exit.mapNotNull {
            createAppearanceEffect(it, getStateVariable, coroutineScope)
        }
    }

    /**
     * With no animation, both lists are empty.
     */
    constructor() {
        enterEffects = ArrayList()
        exitEffects = ArrayList()
    }
}
