package app.screen2

import androidx.navigation.NavHostController
import app.navigation.findParent
import app.navigation.navigateTo

/**
 * Navigation callback bound to a nav controller. Variants 0 to 2 navigate on the controller alone,
 * the other variants also hand over the controller's parent.
 */
class NavigateOnParentFunction(
    val navHost: NavHostController,
    val paths: List<*>,
    val onNavigate: Function1<*, *>,
    val variant: Int
) : (Navigation) -> Unit {
    override fun invoke(info: Navigation) {
        when (variant) {
            // Variants 0 to 2 never call findParent; the others call it on every invocation rather
            // than once at construction.
            0, 1, 2 -> navigateTo(navHost, paths, info, onNavigate, null)
            else -> navigateTo(navHost, paths, info, onNavigate, findParent(navHost))
        }
    }
}
