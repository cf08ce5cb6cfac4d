/*
 * Runs one of two jobs, chosen by kind. Kind 0 completes every queued DeferredPermission with a
 * Boolean result and then empties items. Kinds 1 to 3 and any other kind choose a navigation
 * transition: enter, exit, pop enter or pop exit. They look for the first NavigationPath in items
 * whose navigationId matches the route of the target destination (enter kinds) or the initial
 * destination (exit kinds). The matching path's animation is mapped through TransitionMapper, and
 * TransitionMapper's default is used when nothing matches or the mapping gives null.
 */
package app.screen2

import animated.ContentTransitionScope
import com.zoho.desk.platform.proto.navigation.NavigationPath
import ui.navigation.BundleProvider
import permissions.DeferredPermission
import kotlin.collections.CollectionsKt

class NavTransitionLambda(
    val kind: Int,
    val items: MutableList<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val b = p1 as Boolean

                // Each element must be a DeferredPermission, or the cast throws before the list is
                // cleared.
                for (item in CollectionsKt.v1(items)) {
                    (item as DeferredPermission).complete(b)
                }

                // Clearing after completion means a later call does not complete the same
                // permissions again.
                items.clear()
                Unit
            }
            1 -> {
                val scope = p1 as ContentTransitionScope
                var path: NavigationPath? = null

                // Only the first match is used, so later paths with the same navigationId are
                // ignored. Every element up to the match must be a NavigationPath.
                for (item in items) {
                    if ((item as NavigationPath).navigationId == (scope.targetState as BundleProvider).destination.route) {
                        path = item
                        break
                    }
                }

                // A missing path, animation or enter value passes null to toEnterTransition, and
                // the fallback below then supplies the default.
                val transition = path?.animation?.enter

                TransitionMapper.toEnterTransition(transition) ?: TransitionMapper.enterTransition
            }
            2 -> {
                val scope = p1 as ContentTransitionScope
                var path: NavigationPath? = null

                for (item in items) {
                    // Exit transitions match on the initial state's route, because the screen
                    // being left is the one that animates out.
                    if ((item as NavigationPath).navigationId == (scope.initialState as BundleProvider).destination.route) {
                        path = item
                        break
                    }
                }

                val transition = path?.animation?.exit

                TransitionMapper.toExitTransition(transition) ?: TransitionMapper.exitTransition
            }
            3 -> {
                val scope = p1 as ContentTransitionScope
                var path: NavigationPath? = null

                for (item in items) {
                    if ((item as NavigationPath).navigationId == (scope.targetState as BundleProvider).destination.route) {
                        path = item
                        break
                    }
                }

                // Pop enter matches on the target route in the same way as kind 1 but reads
                // popEnter.
                val transition = path?.animation?.popEnter

                TransitionMapper.toEnterTransition(transition) ?: TransitionMapper.enterTransition
            }
            else -> {
                val scope = p1 as ContentTransitionScope
                var path: NavigationPath? = null

                for (item in items) {
                    if ((item as NavigationPath).navigationId == (scope.initialState as BundleProvider).destination.route) {
                        path = item
                        break
                    }
                }

                // Every unlisted kind runs this pop exit lookup on the initial route, falling back
                // to the default exit transition.
                val transition = path?.animation?.popExit

                TransitionMapper.toExitTransition(transition) ?: TransitionMapper.exitTransition
            }
        }
}
