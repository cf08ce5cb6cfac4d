/*
 * Wraps a navigation controller and back callback as a function object that passes each route to
 * handleNavigation.
 */
package app.screen2

import androidx.navigation.NavController
import app.ui.list.handleNavigation

class BackPressRef(
    private val navController: NavController,
    private val onBack: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(route: String) {
        handleNavigation(navController, onBack, route)
    }
}
