package app.ui.binding

import appearance.AppearanceEffectFactory
import com.zoho.desk.platform.proto.ui.item.VisibilityAnimation
import kotlinx.coroutines.CoroutineScope
import statevars.GetStateVariableLambda

class VisibilityAnimationEffects {
    val enterEffects: List<AppearanceSource>
    val exitEffects: List<AppearanceSource>

    constructor(
        protoAnimation: VisibilityAnimation,
        getStateVariable: GetStateVariableLambda,
        coroutineScope: CoroutineScope
    ) {
        // Entries the factory maps to null are dropped, so these lists can be shorter than the
        // proto's enter and exit lists.
        enterEffects = protoAnimation.enter.mapNotNull {
            AppearanceEffectFactory.createAppearanceEffect(it, getStateVariable, coroutineScope)
        }
        exitEffects = protoAnimation.exit.mapNotNull {
            AppearanceEffectFactory.createAppearanceEffect(it, getStateVariable, coroutineScope)
        }
    }

    /**
     * Variant with no animation, where both effect lists are empty.
     */
    constructor() {
        enterEffects = ArrayList()
        exitEffects = ArrayList()
    }
}
