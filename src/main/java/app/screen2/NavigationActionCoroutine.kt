/*
 * Runs one navigation action. The id "openDrawer" opens the drawer, and any other id goes to
 * actionHandler.
 */
package app.screen2

class NavigationActionCoroutine(
    private val action: NavigationInfo?,
    private val onOpenDrawer: () -> Unit,
    private val actionHandler: (NavigationInfo) -> Unit,
    private val onComplete: () -> Unit
) {
    operator fun invoke() {
        action?.let {
            if (it.navigationId == "openDrawer") {
                onOpenDrawer()
            }else {
                actionHandler(it)
            }
            // onComplete runs after either branch, but never when action is null.
            onComplete()
        }
    }
}
