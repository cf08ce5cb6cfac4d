/*
 * Resolves the enter or exit transition for a navigation animation. Kind 0 uses the target entry's
 * destination with enterFn and exitFn; every other kind uses the initial entry's destination with
 * popEnterFn and popExitFn. holder.flag chooses the side: when it is true the enter-side function
 * is asked, otherwise the exit-side one. The walk goes through DestinationHierarchy.of(dest) in
 * its order and returns the first non-null answer from a ComposeDestination. If none answers, it
 * returns enterFallback's or exitFallback's result for the same scope.
 */
package app.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import app.ui.navigation.DestinationHierarchy
import androidx.navigation.NavBackStackEntry

// Picks the first transition offered along the destination's hierarchy, else the fallback.
class DestinationLookupLambda(
    val holder: TransitionNavigator,
    val enterFallback: (Any?) -> Any?,
    val exitFallback: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val entry = p1 as AnimatedContentTransitionScope<NavBackStackEntry>

        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the target destination is not a
                // ComposeDestination.
                val dest = entry.targetState.destination as ComposeDestination
                if ((holder.flag.value as Boolean)) {
                    for (destination in DestinationHierarchy.of(dest)) {
                        // DialogDestination and any other type give null, so the walk moves on to
                        // the next destination in the hierarchy.
                        val enterResult = when (destination) {
                            is ComposeDestination -> destination.enterFn?.invoke(entry)
                            is DialogDestination -> null
                            else -> null
                        }
                        if (enterResult != null) return enterResult
                    }
                    // This is reached only when no destination in the hierarchy supplied an enter
                    // transition.
                    val fallbackResult = enterFallback.invoke(entry)
                    return fallbackResult
                }
                // With flag false, the same walk runs but asks exitFn.
                for (destination in DestinationHierarchy.of(dest)) {
                    val exitResult = when (destination) {
                        is ComposeDestination -> destination.exitFn?.invoke(entry)
                        is DialogDestination -> null
                        else -> null
                    }
                    if (exitResult != null) return exitResult
                }
                val exitFallbackResult = exitFallback.invoke(entry)
                return exitFallbackResult
            }
            else -> {
                // Pop transitions are looked up on the destination being left, taken from
                // initialState, not on the one being shown.
                val dest = entry.initialState.destination as ComposeDestination
                if ((holder.flag.value as Boolean)) {
                    for (destination in DestinationHierarchy.of(dest)) {
                        val enterResult = when (destination) {
                            is ComposeDestination -> destination.popEnterFn?.invoke(entry)
                            is DialogDestination -> null
                            else -> null
                        }
                        if (enterResult != null) return enterResult
                    }
                    // As in kind 0, the fallback runs only after every destination in the
                    // hierarchy returned null.
                    val fallbackResult = enterFallback.invoke(entry)
                    return fallbackResult
                }
                for (destination in DestinationHierarchy.of(dest)) {
                    val exitResult = when (destination) {
                        is ComposeDestination -> destination.popExitFn?.invoke(entry)
                        is DialogDestination -> null
                        else -> null
                    }
                    if (exitResult != null) return exitResult
                }
                val exitFallbackResult = exitFallback.invoke(entry)
                return exitFallbackResult
            }
        }
    }
}
