/*
 * Back-stack callback that, for each entry it receives, sets the shared BooleanRef to true and
 * asks the controller to add the destination and arguments with an empty list.
 */
package ui.navigation

import android.os.Bundle

import kotlin.jvm.internal.Ref.BooleanRef

class BackStackLambda(
    @JvmField val navigated: BooleanRef,
    @JvmField val controller: BaseListBinder,
    @JvmField val destination: Destination,
    @JvmField val arguments: Bundle?
) : (BackStackEntry) -> Unit {

    override fun invoke(entry: BackStackEntry) {
        navigated.element = true
        controller.addToBackStack(destination, arguments, entry, emptyList())
    }

}
