/*
 * Does its work only once the Transition over back stack entries has settled, that is, when its
 * current state equals its target state; while it is still moving, run does nothing. It then
 * reports every entry in the items state to the ComposeNavigator as having finished its
 * transition. After that it removes from the shared entries map every key other than the target
 * entry's id.
 */
package app.compose

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

// Once the transition has settled, completes the visible entries and drops map entries of other ids.
class TopicsCleanupCoroutine(
    val stateHolder: Transition<NavBackStackEntry>,
    val entries: MutableMap<Any?, Any?>,
    val items: State<*>,
    val manager: ComposeNavigator,
) {
    suspend fun run() {
        if (stateHolder.currentState == stateHolder.targetState) {
            for (topic in items.value as List<NavBackStackEntry>) {
                manager.onTransitionComplete(topic)
            }

            // Keys are copied out first and removed in a second loop, so the map is never changed
            // while its own iterator is live, which would throw ConcurrentModificationException.
            val result: MutableMap<Any?, Any?> = mutableMapOf()
            val iterator = entries.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.key != stateHolder.targetState.id) {
                    result[entry.key] = entry.value
                }
            }
            for (item in result.entries) {
                entries.remove(item.key)
            }
        }
    }

}
